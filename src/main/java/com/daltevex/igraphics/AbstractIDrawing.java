/*
 * An abstract base that adds nothing to IDrawing, so a subclass must still supply draw.
 */
package com.daltevex.igraphics;

public abstract class AbstractIDrawing implements IDrawing {
}
