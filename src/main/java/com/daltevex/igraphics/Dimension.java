/*
 * Gives a width and height as doubles in two immutable forms: Integer stores ints and widens them
 * on each read, while Double stores doubles as given. Neither form checks for negative sizes.
 */
package com.daltevex.igraphics;

public interface Dimension {

    double getWidth();
    double getHeight();

    /**
     * Inside Dimension this name hides java.lang.Integer, so code here that needs the boxed type
     * has to qualify it.
     */
    class Integer implements Dimension {

        private final int width;
        private final int height;

        public Integer(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public double getWidth() {
            return width;
        }

        @Override
        public double getHeight() {
            return height;
        }

        @Override
        public String toString() {
            return "Dimension.Integer{" +
                    "width=" + width +
                    ", height=" + height +
                    '}';
        }
    }

    /**
     * Likewise hides java.lang.Double within the interface.
     */
    class Double implements Dimension {

        private final double width;
        private final double height;

        public Double(double width, double height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public double getWidth() {
            return width;
        }

        @Override
        public double getHeight() {
            return height;
        }

        @Override
        public String toString() {
            return "Dimension.Double{" +
                    "width=" + width +
                    ", height=" + height +
                    '}';
        }
    }

}
