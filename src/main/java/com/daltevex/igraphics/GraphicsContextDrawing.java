/*
 * Declares no methods; CPCanvas accepts it as a layer.
 */
package com.daltevex.igraphics;

public interface GraphicsContextDrawing {
}
