/*
 * Stores a shape as an ordered list of segments with numeric types (0 move, 1 line, 2 quad, 3
 * cubic, 4 close) plus a winding rule, and tests whether a point lies inside it. The chained
 * builder methods append segments. contains walks the segments, tracking the start of the current
 * subpath and the current point, and sums signed crossings of a ray from the point toward
 * increasing x. The static helpers count lines directly and split curves in halves until a quick
 * bounding test decides. The winding rule then turns the crossing sum into the answer.
 */
package com.daltevex.igraphics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Path implements Geometry {

    /**
     * contains tests only for WIND_NON_ZERO; any other value, including an unknown one, is treated
     * as even-odd.
     */
    public static final int WIND_EVEN_ODD = 0;
    public static final int WIND_NON_ZERO = 1;

    private int windingRule = WIND_NON_ZERO;

    /**
     * Replaced by setSegments and appended to by the builders. getSegments hands out an array
     * copy, not this list.
     */
    private List<Segment> segments = new ArrayList<>();


    public Path() {
    }

    public Path(int windingRule) {
        this.windingRule = windingRule;
    }

    /**
     * Segments are added in the order given. An empty varargs leaves the path empty, and contains
     * then returns false.
     */
    public Path(int windingRule, Segment... segments) {
        this(windingRule);

        for (Segment segment : segments) {
            this.segments.add(segment);
        }
    }

    public Path(Segment... segments) {
        this(WIND_NON_ZERO, segments);
    }

    public final Path close() {
        // A close segment carries no points; contains uses it to draw the implicit line back to
        // the subpath start.
        segments.add(new Segment(4));

        return this;
    }

    public final Path cubicTo(double control1X, double control1Y, double control2X, double control2Y, double x, double y) {
        segments.add(new Segment(3,
                new Point.Double(control1X, control1Y),
                new Point.Double(control2X, control2Y),
                new Point.Double(x, y)));

        return this;
    }

    public int getWindingRule() {
        return windingRule;
    }

    public final Path lineTo(double x, double y) {
        segments.add(new Segment(1, new Point.Double(x, y)));

        return this;
    }

    public final Path moveTo(double x, double y) {
        segments.add(new Segment(0, new Point.Double(x, y)));

        return this;
    }

    public final Path quadTo(double controlX, double controlY, double x, double y) {
        segments.add(new Segment(2, new Point.Double(controlX, controlY), new Point.Double(x, y)));

        return this;
    }

    public void setWindingRule(int windingRule) {
        this.windingRule = windingRule;
    }

    /**
     * The segments are copied into a growable list, so the builder methods still append after this
     * call, and later writes to the array do not show up in the path.
     */
    public void setSegments(Segment[] segments) {
        this.segments = new ArrayList<>(Arrays.asList(segments));
    }

    public Segment[] getSegments() {
        // toArray into a sized array returns a new array, but the Segment objects in it are the
        // same ones the path holds.
        return segments.toArray(new Segment[segments.size()]);
    }

    @Override
    public boolean contains(Point point) {
        double x = point.getX();
        double y = point.getY();
        // Rejects NaN and infinite coordinates
        if (x * 0.0 + y * 0.0 == 0.0) {
            // A single segment encloses nothing, so fewer than two segments can never contain a
            // point.
            if (segments.size() < 2) {
                return false;
            }
            // Non-zero keeps all bits, so any non-zero sum counts as inside; even-odd keeps only
            // the low bit. A sum of 2 is inside under non-zero but outside under even-odd.
            int mask = ((windingRule == Path.WIND_NON_ZERO) ? -1 : 1);
            int cross = 0;
            Point point1;
            Point point2;
            // point1 is the start of the current subpath and point2 is the current end. The first
            // segment's first point starts both, whatever that segment's type.
            point2 = point1 = segments.get(0).getPoints()[0];
            for (int i = 1; i < segments.size(); i++) {
                Segment segment = segments.get(i);
                switch (segment.getType()) {
                    case 0: // move to
                        // A new move first closes the previous subpath with an implicit line back
                        // to its start. A horizontal closing line cannot cross the horizontal ray,
                        // so it is skipped.
                        if (point2.getY() != point1.getY()) {
                            cross += pointCrossingsForLine(x, y,
                                    point2.getX(),
                                    point2.getY(),
                                    point1.getX(),
                                    point1.getY());
                        }
                        point1 = point2 = segment.getPoints()[0];
                        break;
                    case 4: // close
                        if (point2.getY() != point1.getY()) {
                            cross += pointCrossingsForLine(x, y,
                                    point2.getX(),
                                    point2.getY(),
                                    point1.getX(),
                                    point1.getY());
                        }
                        // Setting point2 back to the start keeps the next implicit close, at a
                        // move or at the end, from counting this edge a second time.
                        point2 = point1;
                        break;
                    case 1: { // line to
                        Point end = segment.getPoints()[0];
                        cross += pointCrossingsForLine(x, y,
                                point2.getX(),
                                point2.getY(),
                                end.getX(), end.getY());
                        point2 = end;
                        break;
                    }
                    case 2: { // quad to
                        Point control = segment.getPoints()[0];
                        Point end = segment.getPoints()[1];
                        cross += pointCrossingsForQuad(x, y,
                                point2.getX(),
                                point2.getY(),
                                control.getX(), control.getY(),
                                end.getX(), end.getY(),
                                0);
                        point2 = end;
                        break;
                    }
                    case 3: { // cubic to
                        Point control1 = segment.getPoints()[0];
                        Point control2 = segment.getPoints()[1];
                        Point end = segment.getPoints()[2];
                        cross += pointCrossingsForCubic(x, y,
                                point2.getX(), point2.getY(),
                                control1.getX(), control1.getY(),
                                control2.getX(), control2.getY(),
                                end.getX(), end.getY(),
                                0);
                        point2 = end;
                        break;
                    }
                    default:
                        break;
                }
            }
            // The last subpath is closed implicitly too, whether or not it ended with a close
            // segment.
            if (point2.getY() != point1.getY()) {
                cross += pointCrossingsForLine(x, y,
                        point2.getX(),
                        point2.getY(),
                        point1.getX(),
                        point1.getY());
            }
            if ((cross & mask) != 0) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }


    /**
     * Returns +1 if the segment crosses the ray to the right of px,py while going toward
     * increasing y, -1 if going toward decreasing y, and 0 otherwise. The y range is half-open
     * with its low end included, so a vertex shared by two segments counts once. Example: segment
     * 0,0 to 10,10 has x-intercept 5 at py=5, so px=4 gives 1 and px=5 gives 0.
     */
    public static int pointCrossingsForLine(double px, double py,
                                            double x0, double y0,
                                            double x1, double y1) {
        if (py < y0 && py < y1) {
            return 0;
        }
        if (py >= y0 && py >= y1) {
            return 0;
        }
        if (px >= x0 && px >= x1) {
            return 0;
        }
        // When both ends lie right of the point, the y tests above already ensure the segment
        // spans py, so it crosses.
        if (px < x0 && px < x1) {
            return (y0 < y1) ? 1 : -1;
        }
        // A horizontal segment cannot reach here, because the two y tests return 0 for any py when
        // y0 equals y1, so the divisor is never zero.
        double xintercept = x0 + (py - y0) * (x1 - x0) / (y1 - y0);
        if (px >= xintercept) {
            return 0;
        }
        return (y0 < y1) ? 1 : -1;
    }

    /**
     * Counts crossings of a quadratic curve with the same ray and sign rule; callers start at
     * level 0. The curve lies within the hull of its three points, so the first tests settle most
     * cases without splitting.
     */
    public static int pointCrossingsForQuad(double px, double py,
                                            double x0, double y0,
                                            double xc, double yc,
                                            double x1, double y1,
                                            int level) {
        if (py < y0 && py < yc && py < y1) {
            return 0;
        }
        if (py >= y0 && py >= yc && py >= y1) {
            return 0;
        }
        if (px >= x0 && px >= xc && px >= x1) {
            return 0;
        }
        // With all three points right of the point, the net crossings depend only on the end
        // heights, just as for the chord.
        if (px < x0 && px < xc && px < x1) {
            if (py >= y0) {
                if (py < y1) {
                    return 1;
                }
            } else // py < y0
            {
                if (py >= y1) {
                    return -1;
                }
            }
            // py outside of y0->y1 range
            return 0;
        }
        // Past 52 levels the piece is treated as its straight chord, which bounds the recursion
        // depth.
        if (level > 52) {
            return pointCrossingsForLine(px, py, x0, y0, x1, y1);
        }
        // Splits at t=0.5 by repeated averaging (de Casteljau). For 0,0 2,4 4,0 the new controls
        // are 1,2 and 3,2, and the split point is 2,2.
        double x0c = (x0 + xc) / 2;
        double y0c = (y0 + yc) / 2;
        double xc1 = (xc + x1) / 2;
        double yc1 = (yc + y1) / 2;
        xc = (x0c + xc1) / 2;
        yc = (y0c + yc1) / 2;
        // Non-finite coordinates produce NaN here, and such a curve adds no crossings instead of
        // recursing further.
        if (Double.isNaN(xc) || Double.isNaN(yc)) {
            return 0;
        }
        return (pointCrossingsForQuad(px, py,
                x0, y0, x0c, y0c, xc, yc,
                level + 1) +
                pointCrossingsForQuad(px, py,
                        xc, yc, xc1, yc1, x1, y1,
                        level + 1));
    }

    public static int pointCrossingsForCubic(double px, double py,
                                             double x0, double y0,
                                             double xc0, double yc0,
                                             double xc1, double yc1,
                                             double x1, double y1,
                                             int level) {
        if (py < y0 && py < yc0 && py < yc1 && py < y1) {
            return 0;
        }
        if (py >= y0 && py >= yc0 && py >= yc1 && py >= y1) {
            return 0;
        }
        if (px >= x0 && px >= xc0 && px >= xc1 && px >= x1) {
            return 0;
        }
        if (px < x0 && px < xc0 && px < xc1 && px < x1) {
            if (py >= y0) {
                if (py < y1) {
                    return 1;
                }
            } else // py < y0
            {
                if (py >= y1) {
                    return -1;
                }
            }
            // py outside of y0->y1 range
            return 0;
        }
        if (level > 52) {
            return pointCrossingsForLine(px, py, x0, y0, x1, y1);
        }
        // Subdivide the curve in two halves and count each
        double xmid = (xc0 + xc1) / 2;
        double ymid = (yc0 + yc1) / 2;
        xc0 = (x0 + xc0) / 2;
        yc0 = (y0 + yc0) / 2;
        xc1 = (xc1 + x1) / 2;
        yc1 = (yc1 + y1) / 2;
        double xc0m = (xc0 + xmid) / 2;
        double yc0m = (yc0 + ymid) / 2;
        double xmc1 = (xmid + xc1) / 2;
        double ymc1 = (ymid + yc1) / 2;
        xmid = (xc0m + xmc1) / 2;
        ymid = (yc0m + ymc1) / 2;
        if (Double.isNaN(xmid) || Double.isNaN(ymid)) {
            return 0;
        }
        return (pointCrossingsForCubic(px, py,
                x0, y0, xc0, yc0,
                xc0m, yc0m, xmid, ymid,
                level + 1) +
                pointCrossingsForCubic(px, py,
                        xmid, ymid, xmc1, ymc1,
                        xc1, yc1, x1, y1,
                        level + 1));
    }

    @Override
    public String toString() {
        return "Path{" +
                "windingRule=" + windingRule +
                ", segments=" + segments +
                '}';
    }
}
