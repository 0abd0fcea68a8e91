/*
 * Declares no methods; CPCanvas accepts it through addMouseWheelListener.
 */
package com.daltevex.crossplatform;

public interface MouseWheelListener {
}
