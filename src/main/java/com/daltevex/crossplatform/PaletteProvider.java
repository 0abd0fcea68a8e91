/*
 * Declares no methods; CPCanvas takes it when it adds a density layer.
 */
package com.daltevex.crossplatform;

public interface PaletteProvider {
}
