/*
 * Wraps a source PathIterator and returns its segments one at a time. Moves, lines and closes pass
 * through unchanged. Each quad or cubic is instead split recursively into a queue of lines, which
 * is drained before the source is read again. The pen position is tracked across calls, because a
 * curve segment carries only its control points and end point. The source must therefore begin
 * with a move before any curve.
 */
package com.daltevex.igraphics;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Passes the source's segments on, replacing each quad and cubic with lines. A curve is split in
 * halves until its control points lie within flatness of its chord, so every line stays within
 * flatness of the curve and every vertex lies on it. Splitting stops after LIMIT levels.
 */
public class FlatteningPathIterator implements PathIterator {

    /**
     * At most 10 levels of halving means at most 2^10 = 1024 lines per curve, whatever the
     * flatness.
     */
    private static final int LIMIT = 10;

    private final PathIterator source;
    private final double flatness;
    /**
     * Holds the segments of the source segment now being handed out; lines from a split curve wait
     * here in order.
     */
    private final Deque<Segment> pending = new ArrayDeque<>();
    /**
     * start is where the last move began, so a close returns the pen there; current is the pen
     * position that the next curve starts from.
     */
    private Point start;
    private Point current;

    public FlatteningPathIterator(PathIterator source, double flatness) {
        this.source = source;
        this.flatness = flatness;
    }

    @Override
    public boolean hasNext() {
        // Stays true while queued lines remain, even after the source is exhausted.
        return !pending.isEmpty() || source.hasNext();
    }

    @Override
    public Segment next() {
        // A new source segment is read only when the queue is empty, so lines from one curve are
        // never mixed with the next segment.
        if (pending.isEmpty()) {
            Segment segment = source.next();
            Point[] points = segment.getPoints();
            switch (segment.getType()) {
                case 0: // move to
                    start = current = points[0];
                    pending.add(segment);
                    break;
                case 2: // quad to
                    quadTo(current.getX(), current.getY(),
                            points[0].getX(), points[0].getY(),
                            points[1].getX(), points[1].getY(), 0);
                    current = points[1];
                    break;
                case 3: // cubic to
                    cubicTo(current.getX(), current.getY(),
                            points[0].getX(), points[0].getY(),
                            points[1].getX(), points[1].getY(),
                            points[2].getX(), points[2].getY(), 0);
                    current = points[2];
                    break;
                case 4: // close
                    current = start;
                    pending.add(segment);
                    break;
                // Any other type, lines included, passes through, and its last point becomes the
                // pen position.
                default: // line to
                    current = points[points.length - 1];
                    pending.add(segment);
                    break;
            }
        }
        // A curve always queues at least one line, because every branch of the recursion ends by
        // adding one, so the poll here is never empty after a source segment.
        return pending.poll();
    }

    private void quadTo(double x0, double y0, double xc, double yc, double x1, double y1, int level) {
        // A control point within flatness of the chord gives a single line to the end point. For
        // the quad (0, 0), (5, 10), (10, 0) with a flatness of 1, the control point lies 10 from
        // the chord, so the curve is split.
        if (level == LIMIT || distance(xc, yc, x0, y0, x1, y1) <= flatness) {
            pending.add(new Segment(1, new Point.Double(x1, y1)));
        } else {
            // Splits the curve at its middle from averages of neighbouring points. For the quad
            // above, the halves meet at (5, 5), the point on the curve at t = 1/2.
            double x0c = (x0 + xc) / 2;
            double y0c = (y0 + yc) / 2;
            double xc1 = (xc + x1) / 2;
            double yc1 = (yc + y1) / 2;
            double xmid = (x0c + xc1) / 2;
            double ymid = (y0c + yc1) / 2;
            quadTo(x0, y0, x0c, y0c, xmid, ymid, level + 1);
            quadTo(xmid, ymid, xc1, yc1, x1, y1, level + 1);
        }
    }

    private void cubicTo(double x0, double y0, double xc0, double yc0, double xc1, double yc1, double x1, double y1, int level) {
        // Both control points must lie within flatness of the chord; the farther one decides.
        if (level == LIMIT || Math.max(distance(xc0, yc0, x0, y0, x1, y1), distance(xc1, yc1, x0, y0, x1, y1)) <= flatness) {
            pending.add(new Segment(1, new Point.Double(x1, y1)));
        } else {
            // Three rounds of midpoints split the cubic at t = 1/2. (xmid, ymid) lies on the
            // curve, which is why every vertex lies on it, and the inner points become the control
            // points of the two halves.
            double x01 = (x0 + xc0) / 2;
            double y01 = (y0 + yc0) / 2;
            double xcc = (xc0 + xc1) / 2;
            double ycc = (yc0 + yc1) / 2;
            double x11 = (xc1 + x1) / 2;
            double y11 = (yc1 + y1) / 2;
            double x02 = (x01 + xcc) / 2;
            double y02 = (y01 + ycc) / 2;
            double x12 = (xcc + x11) / 2;
            double y12 = (ycc + y11) / 2;
            double xmid = (x02 + x12) / 2;
            double ymid = (y02 + y12) / 2;
            cubicTo(x0, y0, x01, y01, x02, y02, xmid, ymid, level + 1);
            cubicTo(xmid, ymid, x12, y12, x11, y11, x1, y1, level + 1);
        }
    }

    /**
     * Distance from (px, py) to the chord from (x0, y0) to (x1, y1).
     */
    private static double distance(double px, double py, double x0, double y0, double x1, double y1) {
        // Measures to the chord segment, not the infinite line. t is clamped to [0, 1], so for the
        // chord (0, 0) to (10, 0) the point (15, 3) gets t = 1.5, clamped to 1, and a distance of
        // hypot(5, 3) ≈ 5.83. A chord of zero length measures to its start point.
        double dx = x1 - x0;
        double dy = y1 - y0;
        double lengthSquared = dx * dx + dy * dy;
        double t = lengthSquared == 0.0 ? 0.0 : ((px - x0) * dx + (py - y0) * dy) / lengthSquared;
        t = Math.max(0.0, Math.min(1.0, t));
        return Math.hypot(px - (x0 + t * dx), py - (y0 + t * dy));
    }
}
