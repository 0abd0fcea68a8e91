/*
 * A mutable ellipse given by its bounding box, with a point test that maps the box onto a unit
 * square.
 */
package com.daltevex.igraphics;

public class Ellipse implements Geometry {

    private double x;
    private double y;
    private double width;
    private double height;

    /**
     * All fields start at zero, and contains returns false until a positive width and height are
     * set.
     */
    public Ellipse() {
    }

    public Ellipse(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    @Override
    public boolean contains(Point point) {
        //  Normalize the coordinates compared to the ellipse
        if (getWidth() <= 0.0) return false;
        // Maps the box onto the unit square with its centre moved to 0,0. With x=0 and width=4, a
        // point at x=2 gives dx=0 and one at x=4 gives 0.5.
        double dx = (point.getX() - getX()) / getWidth() - 0.5;

        if (getHeight() <= 0.0) return false;
        double dy = (point.getY() - getY()) / getHeight() - 0.5;

        // The strict comparison with the radius squared, 0.25, puts the boundary outside. For
        // example, the point 4,1 in the box 0,0,4,2 gives exactly 0.25 and is rejected.
        if ((dx * dx + dy * dy) < 0.25) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        return "Ellipse{" +
                "x=" + x +
                ", y=" + y +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}
