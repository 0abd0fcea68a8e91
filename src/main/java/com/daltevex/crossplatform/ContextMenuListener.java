/*
 * Declares no methods; CPCanvas accepts it through addContextMenuListener.
 */
package com.daltevex.crossplatform;

public interface ContextMenuListener {
}
