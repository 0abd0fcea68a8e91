/*
 * Tests winding rules, curved edges, degenerate paths and flattening for Path. The square helper
 * draws an open square with three lineTo calls in either direction, so containment must treat the
 * open path as closed.
 */
package com.daltevex.igraphics;

import static com.daltevex.igraphics.GeometryTest.all;
import static com.daltevex.igraphics.GeometryTest.p;
import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import org.junit.Test;

public class PathTest {

    static Path square(Path path, boolean reversed) {
        return reversed ? path.moveTo(10, 10).lineTo(10, 0).lineTo(0, 0).lineTo(0, 10)
                : path.moveTo(10, 10).lineTo(0, 10).lineTo(0, 0).lineTo(10, 0);
    }

    @Test
    public void windingRules() {
        Path once = square(new Path(Path.WIND_EVEN_ODD), false);
        assertTrue(once.contains(p(5, 5)));
        assertFalse(once.contains(p(15, 5)));
        // Two squares drawn in the same direction wind around the centre twice. The centre is
        // inside under the default rule but outside under even-odd.
        Path twice = square(square(new Path(), false), false);
        assertTrue(twice.contains(p(5, 5)));
        twice.setWindingRule(Path.WIND_EVEN_ODD);
        assertFalse(twice.contains(p(5, 5)));
        // Squares drawn in opposite directions cancel to a winding of zero, so even the default
        // rule leaves the centre outside.
        assertFalse(square(square(new Path(), false), true).contains(p(5, 5)));
    }

    @Test
    public void quadAndCubic() {
        Path path = new Path().moveTo(0, 0).quadTo(50, 100, 100, 0).cubicTo(100, -50, 0, -50, 0, 0).close();
        // The quad peaks at y 50 in its middle. At x 20, t is 0.2 and the edge is at y 32.
        assertTrue(path.contains(p(20, 30)));
        assertFalse(path.contains(p(20, 35)));
        // The cubic's middle point is 50,-37.5.
        assertTrue(path.contains(p(50, -35)));
        assertFalse(path.contains(p(50, -40)));
        assertFalse(path.contains(p(150, 0)));
    }

    @Test
    public void degenerateInputs() {
        Path square = square(new Path(), false);
        // A NaN coordinate is never contained.
        assertFalse(square.contains(p(5, Double.NaN)));
        assertFalse(new Path().contains(p(5, 5)));
        assertFalse(new Path().close().contains(p(5, 5)));
    }

    @Test
    public void setSegmentsThenAppend() {
        Path path = new Path();
        path.setSegments(new Segment[] {new Segment(0, p(0, 0)), new Segment(1, p(10, 0)), new Segment(1, p(10, 10))});
        path.lineTo(0, 10).close();
        // Appending after setSegments extends the given segments rather than starting over.
        assertTrue(path.contains(p(2, 8)));
    }

    @Test
    public void flattenedQuad() {
        final Iterator<Segment> source = Arrays.asList(new Path().moveTo(0, 0).quadTo(50, 100, 100, 0).getSegments()).iterator();
        // An anonymous iterator over the path's segments feeds the flattener.
        List<Segment> s = all(new FlatteningPathIterator(new PathIterator() {
            public boolean hasNext() {
                return source.hasNext();
            }

            public Segment next() {
                return source.next();
            }
        }, 0.5));
        assertTrue(s.size() > 3);
        Point a = s.get(0).getPoints()[0];
        for (Segment seg : s.subList(1, s.size())) {
            assertEquals(1, seg.getType());
            Point b = seg.getPoints()[0];
            // Every vertex lies on the quad's curve, y equals 2x minus x squared over 50.
            assertEquals(2 * b.getX() - b.getX() * b.getX() / 50, b.getY(), 1e-9);
            double dx = b.getX() - a.getX();
            // The curve's vertical gap from a chord is dx * dx / 200 at its middle.
            assertTrue(dx * dx / 200 * dx / Math.hypot(dx, b.getY() - a.getY()) <= 0.5);
            a = b;
        }
        // The last vertex is the curve's end point.
        assertEquals(100, a.getX(), 0);
    }
}
