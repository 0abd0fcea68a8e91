/*
 * Declares a single test: whether a point lies inside the geometry.
 */
package com.daltevex.igraphics;

public interface Geometry {

    boolean contains(Point point);
}
