/*
 * CPCanvas takes IDrawings as plain, buffered, density and averaging layers.
 */
package com.daltevex.igraphics;

/**
 * Something that draws itself on the graphics of the given size, starting at the reference point.
 */
public interface IDrawing {

    void draw(IGraphics g, Point reference, double width, double height, Rectangle clipBounds);
}
