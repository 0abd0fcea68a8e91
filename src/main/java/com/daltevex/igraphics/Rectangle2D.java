/*
 * Declares a rectangle in double coordinates with the Shape operations. Its Double form is
 * immutable, and it answers intersection and containment with half-open edges. It walks its
 * outline as four lines, and its flattened outline reuses that same walk through
 * FlatteningPathIterator.
 */
package com.daltevex.igraphics;

import java.util.Arrays;
import java.util.Iterator;

public interface Rectangle2D extends Shape {

    double getX();
    double getY();
    double getWidth();
    double getHeight();

    /**
     * Immutable: every getter returns a constructor value.
     */
    class Double implements Rectangle2D {

        private final double x;
        private final double y;
        private final double width;
        private final double height;

        public Double(double x, double y, double width, double height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }

        @Override
        public Rectangle2D getBounds2D() {
            // The rectangle is its own bounds, and sharing it is harmless because it never
            // changes.
            return this;
        }

        /**
         * True only when the two overlap with an area, so an empty rectangle on either side
         * intersects nothing.
         */
        @Override
        public boolean intersects(Rectangle2D rect) {
            // A rectangle with zero or negative width or height is treated as empty on either
            // side.
            if (width <= 0.0 || height <= 0.0 || rect.getWidth() <= 0.0 || rect.getHeight() <= 0.0) {
                return false;
            }
            // The comparisons are strict, so rectangles that only touch do not intersect: (0, 0,
            // 10, 10) and (10, 0, 5, 5) fail because 10 < 10 is false.
            return rect.getX() < x + width && x < rect.getX() + rect.getWidth()
                    && rect.getY() < y + height && y < rect.getY() + rect.getHeight();
        }

        /**
         * Left and top edges count as inside; right and bottom edges do not.
         */
        @Override
        public boolean contains(Point point) {
            double px = point.getX();
            double py = point.getY();

            // (0, 0, 10, 10) contains (0, 0) but not (10, 5). A rectangle with zero or negative
            // width contains nothing, because x ≤ px < x + width cannot hold.
            return x <= px && y <= py && px < x + width && py < y + height;
        }

        @Override
        public double getX() {
            return x;
        }

        @Override
        public double getY() {
            return y;
        }

        @Override
        public double getWidth() {
            return width;
        }

        @Override
        public double getHeight() {
            return height;
        }

        /**
         * Moves to x, y, draws lines to the other three corners clockwise on screen, and closes.
         */
        @Override
        public PathIterator getPathIterator() {
            // Builds a fresh list on each call, so every walk of the outline is independent of the
            // others.
            final Iterator<Segment> outline = Arrays.asList(
                    new Segment(0, new Point.Double(x, y)),
                    new Segment(1, new Point.Double(x + width, y)),
                    new Segment(1, new Point.Double(x + width, y + height)),
                    new Segment(1, new Point.Double(x, y + height)),
                    new Segment(4)).iterator();
            // Wraps the list iterator so it can be returned as a PathIterator, since the list
            // iterator is not one itself.
            return new PathIterator() {
                @Override
                public boolean hasNext() {
                    return outline.hasNext();
                }

                @Override
                public Segment next() {
                    return outline.next();
                }
            };
        }

        @Override
        public PathIterator getPathIterator(double flatness) {
            // The outline holds only a move, lines and a close, which the flattener passes on
            // unchanged, so the flatness never changes the result.
            return new FlatteningPathIterator(getPathIterator(), flatness);
        }

        @Override
        public String toString() {
            return "Rectangle2D.Double{" +
                    "x=" + x +
                    ", y=" + y +
                    ", width=" + width +
                    ", height=" + height +
                    '}';
        }
    }

}
