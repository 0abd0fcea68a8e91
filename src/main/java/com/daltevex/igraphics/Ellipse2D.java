/*
 * Describes an ellipse by its bounding box and offers bounds, containment, rectangle intersection
 * and path iteration over it. Double is its one immutable form. Double reuses Ellipse for the
 * point test and builds its outline through EllipsePathIterator, which can be wrapped by a
 * FlatteningPathIterator. Min and max values come straight from x plus width and y plus height
 * with no reordering, so a negative width gives a max below the min.
 */
package com.daltevex.igraphics;

public interface Ellipse2D extends Shape {

    double getX();
    double getY();
    double getWidth();
    double getHeight();

    double getMinX();
    double getMinY();
    double getMaxX();
    double getMaxY();

    double getCenterX();
    double getCenterY();

    class Double implements Ellipse2D {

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
            return new Rectangle2D.Double(x, y, width, height);
        }

        @Override
        public boolean intersects(Rectangle2D rect) {
            double x = rect.getX();
            double y = rect.getY();
            double w = rect.getWidth();
            double h = rect.getHeight();

            // An empty or inverted rectangle never intersects, even when its corner lies inside
            // the ellipse.
            if (w <= 0.0 || h <= 0.0) {
                return false;
            }

            //  Normalize the coordinates compared to the ellipse
            //  having a center at 0,0 and a radius of 0.5.
            if (getWidth() <= 0.0) {
                return false;
            }
            // nx1 to nx2 is the rectangle's x range in the unit space, where the ellipse becomes a
            // circle of radius 0.5 centred at 0,0.
            double nx1 = (x - getX()) / getWidth() - 0.5;
            double nx2 = nx1 + (w / getWidth());

            if (getHeight() <= 0.0) {
                return false;
            }
            double ny1 = (y - getY()) / getHeight() - 0.5;
            double ny2 = ny1 + (h / getHeight());

            //  Find nearest corner to 0,0
            double dx = nx1;
            // For each axis, picks the value in the rectangle's range that is nearest to 0. That
            // is the low edge if the range is all positive, the high edge if it is all negative,
            // and otherwise 0 itself.
            if (dx > 0.0) {
                dx = nx1;
            } else if (nx2 < 0.0) {
                dx = nx2;
            } else {
                dx = 0.0;
            }
            double dy = ny1;
            if (dy > 0.0) {
                dy = ny1;
            } else if (ny2 < 0.0) {
                dy = ny2;
            } else {
                dy = 0.0;
            }

            // Example: ellipse 0,0,10,10 and rectangle 9,9,2,2 give nx1=ny1=0.4, and
            // 0.16+0.16=0.32 means no intersection although the boxes overlap. Rectangle 4,4,2,2
            // straddles 0 on both axes and does intersect.
            if ((dx * dx + dy * dy) < 0.25) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * The same test as Ellipse.contains: a point on the edge or in a corner of the bounding box
         * is outside.
         */
        @Override
        public boolean contains(Point point) {
            return new Ellipse(x, y, width, height).contains(point);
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

        @Override
        public double getCenterX() {
            return getX() + getWidth() / 2;
        }

        @Override
        public double getCenterY() {
            return getY() + getHeight() / 2;
        }

        @Override
        public double getMinX() {
            return getX();
        }

        @Override
        public double getMinY() {
            return getY();
        }

        @Override
        public double getMaxX() {
            return getX() + getWidth();
        }

        @Override
        public double getMaxY() {
            return getY() + getHeight();
        }

        @Override
        public PathIterator getPathIterator() {
            return new EllipsePathIterator(this);
        }

        @Override
        public PathIterator getPathIterator(double flatness) {
            // Wraps the unflattened iterator and passes it the given flatness; the ellipse itself
            // is not changed.
            return new FlatteningPathIterator(getPathIterator(), flatness);
        }

        @Override
        public String toString() {
            return "Ellipse2D.Double{" +
                    "x=" + x +
                    ", y=" + y +
                    ", width=" + width +
                    ", height=" + height +
                    '}';
        }
    }

}
