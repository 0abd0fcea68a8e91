/*
 * Declares a point that always reads its coordinates as double. It has two immutable forms:
 * Integer, whose int fields are public, and Double, whose fields are reachable only through
 * getters. Transforms use Integer for screen pixels and Double for world positions. Neither form
 * overrides equals or hashCode, so two points with the same coordinates are still different keys
 * in a set or map.
 */
package com.daltevex.igraphics;

/**
 * Coordinates are always read as double, whichever nested form holds them.
 */
public interface Point {

    double getX();
    double getY();

    /**
     * Inside this interface the names Integer and Double mean these nested classes, not
     * java.lang.Integer and java.lang.Double.
     */
    class Integer implements Point {

        public final int x;
        public final int y;

        public Integer(int x, int y) {
            this.x = x;
            this.y = y;
        }

        @Override
        public double getX() {
            // An int widens to double exactly, so getX and getY lose nothing.
            return x;
        }

        @Override
        public double getY() {
            return y;
        }

        @Override
        public String toString() {
            return "Point.Integer{" +
                    "x=" + x +
                    ", y=" + y +
                    '}';
        }
    }

    class Double implements Point {

        /**
         * These fields stay private, so unlike Integer the coordinates are read only through getX
         * and getY.
         */
        private final double x;
        private final double y;

        public Double(double x, double y) {
            this.x = x;
            this.y = y;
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
        public String toString() {
            return "Point.Double{" +
                    "x=" + x +
                    ", y=" + y +
                    '}';
        }
    }

}
