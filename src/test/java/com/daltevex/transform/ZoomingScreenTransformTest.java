/*
 * Tests the two-dimensional zooming transform and the one-dimensional one. A world from 0 to 10 on
 * both axes maps onto 800 by 600 pixels, with screen y growing downwards. A listener counts change
 * events, so each test can check exactly when the transform notifies.
 */
package com.daltevex.transform;

import static org.junit.Assert.*;

import com.daltevex.igraphics.Point;
import com.daltevex.igraphics.Rectangle;
import com.daltevex.igraphics.Rectangle2D;
import com.daltevex.interval.*;
import com.daltevex.transform.twod.ZoomingTwoDScreenTransform;
import com.daltevex.transform.zoom.*;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class ZoomingScreenTransformTest {

    /**
     * A bounded interval whose set replaces both bounds and then tells every listener.
     */
    static class Range implements BoundedInterval {
        private double min;
        private double max;
        private final List<IntervalListener> listeners = new ArrayList<>();

        Range(double min, double max) {
            this.min = min;
            this.max = max;
        }

        public double getMin() {
            return min;
        }

        public double getMax() {
            return max;
        }

        public void addIntervalListener(IntervalListener l) {
            listeners.add(l);
        }

        public void removeIntervalListener(IntervalListener l) {
            listeners.remove(l);
        }

        void set(double min, double max) {
            this.min = min;
            this.max = max;
            for (IntervalListener l : listeners) {
                l.intervalChanged(new IntervalEvent());
            }
        }
    }

    private final Range x = new Range(0, 10);
    private final Range y = new Range(0, 10);
    private final ZoomingTwoDScreenTransform t = new ZoomingTwoDScreenTransform(x, y, new Dimension(800, 600));
    private int events;

    {
        // This runs after the field initializers, so t already exists.
        t.addScreenTransformListener(e -> events++);
    }

    private void assertScreen(int sx, int sy, double wx, double wy) {
        Point.Integer p = t.worldToScreen(new Point.Double(wx, wy));
        assertEquals(sx, p.x);
        assertEquals(sy, p.y);
    }

    @Test
    public void mapsPointsWithYInverted() {
        assertScreen(0, 600, 0, 0);
        assertScreen(800, 0, 10, 10);
        Point w = t.screenToWorld(new Point.Integer(123, 456));
        // There are 80 pixels per unit across and 60 per unit down; the tolerance is one pixel's
        // worth of world.
        assertEquals(123 / 80.0, w.getX(), 10 / 800.0);
        assertEquals(10 - 456 / 60.0, w.getY(), 10 / 600.0);
    }

    @Test
    public void mapsRectanglesBothWays() {
        Rectangle r = t.worldToScreen(new Rectangle2D.Double(1, 1, 4, 3));
        // World y from 1 to 4 lands on screen 540 to 360, so the top is 360 and the height is 180.
        assertArrayEquals(new int[] {80, 360, 320, 180}, new int[] {r.x, r.y, r.width, r.height});
        Rectangle2D w = t.screenToWorld(r);
        assertEquals(1, w.getX(), 1e-9);
        assertEquals(4, w.getWidth(), 1e-9);
        // On the way back, y and height may come as the inverted pair, so only the span is
        // compared.
        assertEquals(1, Math.min(w.getY(), w.getY() + w.getHeight()), 1e-9);
        assertEquals(3, Math.abs(w.getHeight()), 1e-9);
    }

    @Test
    public void resizeFiresOnceAndChangesMapping() {
        t.setScreenSize(new Dimension(400, 300));
        assertEquals(1, events);
        assertScreen(400, 150, 10, 5);
        t.setScreenSize(400, 300);
        // Setting an unchanged size fires nothing.
        assertEquals(1, events);
    }

    @Test
    public void keepsAspectRatioWithMarginsAndTurnsItOff() {
        t.setMaintainAspectRatio(true);
        assertEquals(1, events);
        // Keeping the aspect ratio uses the smaller scale, 60 pixels per unit. The x axis then
        // spans 600 pixels, with 100 spare on each side.
        assertScreen(100, 600, 0, 0);
        assertScreen(700, 0, 10, 10);
        assertEquals(0, t.screenToWorld(new Point.Integer(100, 0)).getX(), 1e-9);
        t.setMaintainAspectRatio(false);
        assertEquals(2, events);
        assertScreen(800, 0, 10, 10);
    }

    @Test
    public void aspectMarginsFollowTheShape() {
        t.setMaintainAspectRatio(true);
        t.setMaintainAspectRatio(true);
        // Asking for a setting that is already in force fires nothing.
        assertEquals(1, events);
        t.setScreenSize(400, 600);
        // At 400 by 600 the scale drops to 40, leaving 100 spare above and below.
        assertScreen(0, 500, 0, 0);
        assertScreen(400, 100, 10, 10);
        t.setScreenSize(600, 600);
        assertScreen(0, 600, 0, 0);
        assertScreen(600, 0, 10, 10);
    }

    @Test
    public void intervalChangesFireAndSetIntervalsMovesListening() {
        x.set(0, 20);
        y.set(0, 20);
        assertEquals(2, events);
        // On the interval 0 to 20, world 10 lands at the screen centre.
        assertScreen(400, 300, 10, 10);
        Range x2 = new Range(0, 5);
        t.setIntervals(x2, new Range(0, 10));
        x.set(0, 10);
        y.set(0, 10);
        // The old intervals no longer reach the transform, and setIntervals itself fired nothing.
        assertEquals(2, events);
        x2.set(0, 40);
        assertEquals(3, events);
        // The new x interval, 0 to 40, puts 10 a quarter of the way across, at 200. The new y
        // interval, 0 to 10, puts 10 at the top.
        assertScreen(200, 0, 10, 10);
        t.setIntervals(null, null);
        t.setIntervals(x, y);
        x.set(0, 20);
        assertEquals(4, events);
        ZoomStrategy a = new ZoomStrategy() { }, b = new ZoomStrategy() { };
        // The last strategy argument becomes the Y zoom strategy.
        assertSame(b, new ZoomingTwoDScreenTransform(x, y, new Dimension(8, 6), 1, a, b).getYZoomStrategy());
    }

    @Test
    public void oneDimensionalRules() {
        Range r = new Range(0, 10);
        ZoomingOneDScreenTransform plain = new ZoomingOneDScreenTransform(r, 100);
        ZoomingOneDScreenTransform inverted = new ZoomingOneDScreenTransform(r, 100, true, true);
        assertEquals(25, plain.worldToScreen(2.5));
        // 0.6 pixels rounds to 1, and -1 gives -10 because this transform does not clip.
        assertEquals(1, plain.worldToScreen(0.06));
        assertEquals(-10, plain.worldToScreen(-1));
        assertEquals(75, inverted.worldToScreen(2.5));
        assertEquals(2.5, inverted.screenToWorld(75), 1e-9);
        // The transform inverts and then clips. World 11 gives 110, inverted to -10 and clamped to
        // 0; world -1 gives 110 after inversion, clamped to 100.
        assertEquals(0, inverted.worldToScreen(11));
        assertEquals(100, inverted.worldToScreen(-1));
        r.set(0, 20);
        // The transform reads the interval on each call, so the new bounds apply at once.
        assertEquals(25, plain.worldToScreen(5));
    }
}
