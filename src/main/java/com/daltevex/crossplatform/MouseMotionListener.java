/*
 * Declares no methods; CPCanvas accepts it through addMouseMotionListener.
 */
package com.daltevex.crossplatform;

public interface MouseMotionListener {
}
