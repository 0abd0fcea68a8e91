/*
 * Declares no methods; CPCanvas takes it for density and averaging layers.
 */
package com.daltevex.crossplatform;

public interface Rendering {
}
