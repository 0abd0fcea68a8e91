/*
 * Declares no methods; CPCanvas accepts listeners of this type through addCanvasListener.
 */
package com.daltevex.crossplatform;

public interface CanvasListener {
}
