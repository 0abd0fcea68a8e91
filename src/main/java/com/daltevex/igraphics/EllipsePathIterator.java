/*
 * Builds an ellipse's outline once, in the constructor, from the ellipse's centre and half axes,
 * as six segments: a move, four cubic quarter arcs and a close. next then hands these out in
 * order. Changes made to the ellipse after construction are not seen.
 */
package com.daltevex.igraphics;

import java.util.NoSuchElementException;

/**
 * An ellipse's outline: a move to its right-most point, four cubic quarter arcs through the points
 * where the axes meet it, and a close.
 */
public class EllipsePathIterator implements PathIterator {

    /**
     * Control point distance, as a share of the half axis, that makes a cubic closest to a
     * quarter circle.
     */
    private static final double CONTROL = 4.0 * (Math.sqrt(2.0) - 1.0) / 3.0;

    /**
     * The axis points in drawing order, in units of the half axes from the centre.
     */
    private static final double[][] AXES = {{1, 0}, {0, 1}, {-1, 0}, {0, -1}, {1, 0}};

    /**
     * Holds the move, the four arcs and the close; hasNext compares index with this length of six.
     */
    private final Segment[] segments = new Segment[6];
    private int index = 0;

    public EllipsePathIterator(Ellipse2D ellipse) {
        double centerX = ellipse.getCenterX();
        double centerY = ellipse.getCenterY();
        double radiusX = ellipse.getWidth() / 2;
        double radiusY = ellipse.getHeight() / 2;

        // The start is the right end of the horizontal axis, at (centreX + radiusX, centreY).
        segments[0] = new Segment(0, new Point.Double(centerX + radiusX, centerY));
        for (int i = 0; i < 4; i++) {
            double[] from = AXES[i];
            double[] to = AXES[i + 1];
            // Each arc leaves its start point heading toward the next axis point and reaches its
            // end point coming from the previous one. For the first quarter, from (1, 0) to (0,
            // 1), the control points are (1, 0.5523) and (0.5523, 1) in half-axis units. With y
            // pointing down on screen, the outline runs clockwise.
            segments[i + 1] = new Segment(3,
                    new Point.Double(centerX + (from[0] + CONTROL * to[0]) * radiusX, centerY + (from[1] + CONTROL * to[1]) * radiusY),
                    new Point.Double(centerX + (to[0] + CONTROL * from[0]) * radiusX, centerY + (to[1] + CONTROL * from[1]) * radiusY),
                    new Point.Double(centerX + to[0] * radiusX, centerY + to[1] * radiusY));
        }
        // The close carries no points and ends the outline at its start.
        segments[5] = new Segment(4);
    }

    @Override
    public boolean hasNext() {
        return index < segments.length;
    }

    @Override
    public Segment next() {
        // Once all six segments are returned, further calls throw NoSuchElementException, as
        // Iterator requires.
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return segments[index++];
    }
}
