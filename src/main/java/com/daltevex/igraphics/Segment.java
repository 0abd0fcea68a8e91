/*
 * A path piece: a type code with its points, as listed in the class comment. Iterators create
 * Segments, and FlatteningPathIterator reads them by type.
 */
package com.daltevex.igraphics;

import java.util.Arrays;

/**
 * One piece of a path: type 0 move, 1 line, 2 quad, 3 cubic or 4 close, holding 1, 1, 2, 3 and no
 * points respectively. The last point is the end point.
 */
public class Segment {

    private final int type;
    private final Point[] points;

    public Segment(int type, Point... points) {
        this.type = type;
        // The varargs array is kept as passed and returned by getPoints, so changing that array
        // changes the segment. The type is not checked against the number of points.
        this.points = points;
    }

    public int getType() {
        return type;
    }

    public Point[] getPoints() {
        return points;
    }

    @Override
    public String toString() {
        return "Segment{" +
                "type=" + type +
                ", points=" + Arrays.toString(points) +
                '}';
    }
}
