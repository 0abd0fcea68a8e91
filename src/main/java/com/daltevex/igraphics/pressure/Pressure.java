/*
 * Declares no methods; CPCanvas takes it for density layers.
 */
package com.daltevex.igraphics.pressure;

public interface Pressure {
}
