/*
 * Declares no methods; CPCanvas accepts it through addKeyListener.
 */
package com.daltevex.crossplatform;

public interface KeyListener {
}
