/*
 * Tests hit testing and outline iteration for ellipses and rectangles. The helpers drain a
 * PathIterator into segments or into a compact text, and measure how far a point lies from an
 * ellipse's edge in units of its half axes.
 */
package com.daltevex.igraphics;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import org.junit.Test;

public class GeometryTest {

    static Point p(double x, double y) {
        return new Point.Double(x, y);
    }

    static List<Segment> all(PathIterator it) {
        List<Segment> list = new ArrayList<>();
        while (it.hasNext()) {
            list.add(it.next());
        }
        return list;
    }

    static String trace(PathIterator it) {
        StringBuilder s = new StringBuilder();
        // Writes each segment's type number followed by its points, as in 0(2.0,3.0).
        for (Segment seg : all(it)) {
            s.append(seg.getType());
            for (Point q : seg.getPoints()) {
                s.append('(').append(q.getX()).append(',').append(q.getY()).append(')');
            }
        }
        return s.toString();
    }

    static double radius(Ellipse2D e, Point q) {
        // Normalised radius, which is 1 on the ellipse and below 1 inside. For the 10 by 10 circle
        // at 0,0, the point 0.5,0.5 gives about 1.27.
        return Math.hypot((q.getX() - e.getCenterX()) * 2 / e.getWidth(), (q.getY() - e.getCenterY()) * 2 / e.getHeight());
    }

    @Test
    public void ellipseContains() {
        Ellipse e = new Ellipse(0, 0, 10, 4);
        assertTrue(e.contains(p(5, 2)));
        // For the 10 by 4 ellipse at 0,0, point 9,2 lies at radius 0.8 and 10,2 lies exactly on
        // the edge, which counts as outside. Point 1,0.5 lies at about 1.10.
        assertTrue(e.contains(p(9, 2)));
        assertFalse(e.contains(p(10, 2)));
        assertFalse(e.contains(p(1, 0.5)));
        // A zero width or a zero height contains nothing.
        assertFalse(new Ellipse(0, 0, 0, 4).contains(p(0, 2)));
        assertFalse(new Ellipse(0, 0, 4, 0).contains(p(2, 0)));
    }

    @Test
    public void ellipse2DBoundsAndHitTests() {
        Ellipse2D e = new Ellipse2D.Double(0, 0, 10, 10);
        assertEquals("Rectangle2D.Double{x=0.0, y=0.0, width=10.0, height=10.0}", e.getBounds2D().toString());
        assertTrue(e.contains(p(5, 5)));
        assertFalse(e.contains(p(0.5, 0.5)));
        // This small box sits in the corner outside the circle. The next box reaches 2,2, at
        // radius about 0.85.
        assertFalse(e.intersects(new Rectangle2D.Double(0.4, 0.4, 0.2, 0.2)));
        assertTrue(e.intersects(new Rectangle2D.Double(1, 1, 1, 1)));
        assertTrue(e.intersects(new Rectangle2D.Double(-5, 4, 20, 1)));
        // Touching the circle only at x 10 does not count, and neither does a zero-width box
        // inside it.
        assertFalse(e.intersects(new Rectangle2D.Double(10, 4, 1, 2)));
        assertFalse(e.intersects(new Rectangle2D.Double(4, 4, 0, 2)));
        Ellipse2D flat = new Ellipse2D.Double(0, 0, 0, 10);
        assertFalse(flat.contains(p(0, 5)));
        assertFalse(flat.intersects(new Rectangle2D.Double(-1, 0, 2, 10)));
    }

    @Test
    public void ellipseOutline() {
        for (Ellipse2D e : new Ellipse2D[] {new Ellipse2D.Double(2, 3, 10, 4), new Ellipse2D.Double(-1, 0, 6, 6)}) {
            PathIterator it = e.getPathIterator();
            List<Segment> s = all(it);
            // The outline is one move, four cubic arcs and one close.
            assertEquals(6, s.size());
            assertEquals(0, s.get(0).getType());
            Point a = s.get(0).getPoints()[0];
            assertEquals(1, radius(e, a), 1e-12);
            for (Segment seg : s.subList(1, 5)) {
                Point[] q = seg.getPoints();
                assertEquals(3, seg.getType());
                assertEquals(1, radius(e, q[2]), 1e-12);
                // This is the cubic's value at t one half, from the Bézier weights 1, 3, 3, 1
                // divided by 8.
                Point middle = p((a.getX() + 3 * q[0].getX() + 3 * q[1].getX() + q[2].getX()) / 8,
                        (a.getY() + 3 * q[0].getY() + 3 * q[1].getY() + q[2].getY()) / 8);
                // The arcs only approximate the ellipse, so their middles get a looser tolerance
                // than their end points.
                assertEquals(1, radius(e, middle), 3e-4);
                a = q[2];
            }
            assertEquals(4, s.get(5).getType());
            try {
                it.next();
                fail();
            } catch (NoSuchElementException expected) {
            }
        }
    }

    @Test
    public void flattenedEllipseOutline() {
        Ellipse2D e = new Ellipse2D.Double(-20, 10, 100, 60);
        double flatness = 0.5;
        double area = 0;
        List<Segment> s = all(e.getPathIterator(flatness));
        assertEquals(0, s.get(0).getType());
        assertEquals(4, s.get(s.size() - 1).getType());
        Point a = s.get(0).getPoints()[0];
        for (Segment seg : s.subList(1, s.size() - 1)) {
            assertEquals(1, seg.getType());
            Point b = seg.getPoints()[0];
            assertEquals(1, radius(e, b), 3e-4);
            // (1 - r) times the smaller half axis is at most the distance from the ellipse.
            assertTrue((1 - radius(e, p((a.getX() + b.getX()) / 2, (a.getY() + b.getY()) / 2))) * 30 <= flatness);
            // These are shoelace terms: half their summed magnitude is the polygon's area, which
            // is compared with pi times the half axes 50 and 30.
            area += a.getX() * b.getY() - b.getX() * a.getY();
            a = b;
        }
        assertEquals(Math.PI * 50 * 30, Math.abs(area) / 2, 0.01 * Math.PI * 50 * 30);
    }

    @Test
    public void rectangleHitTestsAndOutline() {
        Rectangle2D r = new Rectangle2D.Double(2, 3, 4, 5);
        assertTrue(r.contains(p(2, 3)));
        // The left and top edges are inside; the right edge at x 6 and the bottom edge at y 8 are
        // outside.
        assertTrue(r.contains(p(5.9, 7.9)));
        assertFalse(r.contains(p(6, 5)));
        assertFalse(r.contains(p(4, 8)));
        assertFalse(r.contains(p(1.9, 5)));
        assertTrue(r.intersects(new Rectangle2D.Double(5, 7, 9, 9)));
        // Rectangles that only share the edge at x 6 do not intersect.
        assertFalse(r.intersects(new Rectangle2D.Double(6, 3, 1, 1)));
        assertFalse(r.intersects(new Rectangle2D.Double(3, 4, 0, 1)));
        assertFalse(new Rectangle2D.Double(3, 4, 0, 0).intersects(r));
        String outline = "0(2.0,3.0)1(6.0,3.0)1(6.0,8.0)1(2.0,8.0)4";
        assertEquals(outline, trace(r.getPathIterator()));
        // Straight edges need no flattening, so the flatness argument changes nothing.
        assertEquals(outline, trace(r.getPathIterator(0.1)));
    }
}
