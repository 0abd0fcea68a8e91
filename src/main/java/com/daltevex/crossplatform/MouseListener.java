/*
 * Declares no methods; CPCanvas accepts it through addMouseListener.
 */
package com.daltevex.crossplatform;

public interface MouseListener {
}
