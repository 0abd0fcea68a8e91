/*
 * Adds bounds, rectangle intersection and outline walking to the point test of Geometry.
 */
package com.daltevex.igraphics;

/**
 * A geometry with bounds and an outline that can be walked as segments.
 */
public interface Shape extends Geometry {

    Rectangle2D getBounds2D();

    boolean intersects(Rectangle2D rect);

    PathIterator getPathIterator();

    /**
     * The outline with every curve replaced by lines that stay within flatness of it.
     */
    PathIterator getPathIterator(double flatness);
}
