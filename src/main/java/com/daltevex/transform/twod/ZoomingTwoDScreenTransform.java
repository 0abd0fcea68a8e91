/*
 * Maps between world and screen coordinates by pairing two one-dimensional zooming transforms, one
 * per axis; points and rectangles are converted axis by axis through them. Both world intervals
 * are listened to, so a change to either one is passed on as a transform-changed event, and
 * setIntervals moves that listener when the intervals are swapped. Screen size changes and the
 * aspect-ratio flag both go through updateScreenMargins, which reserves a margin on one axis so
 * world units keep the requested ratio, and then notify listeners.
 */
package com.daltevex.transform.twod;

import com.daltevex.annotations.GwtIncompatible;
import com.daltevex.igraphics.Point;
import com.daltevex.igraphics.Rectangle;
import com.daltevex.igraphics.Rectangle2D;
import com.daltevex.interval.BoundedInterval;
import com.daltevex.interval.Interval;
import com.daltevex.interval.IntervalEvent;
import com.daltevex.interval.IntervalListener;
import com.daltevex.transform.MutableOneDScreenTransform;
import com.daltevex.transform.ScreenTransformEvent;
import com.daltevex.transform.zoom.ZoomStrategy;
import com.daltevex.transform.zoom.ZoomingOneDScreenTransform;

import java.awt.Dimension;

/**
 * An affine transformation between world coordinates and screen coordinates. The transformation is bounded by zoom strategies.
 */
public class ZoomingTwoDScreenTransform extends AbstractMutableTwoDScreenTransform {
    /**
     * This class never writes into this object; setScreenSize replaces it with a fresh Dimension,
     * and updateScreenMargins reads it.
     */
    private Dimension screenSize;
    private Interval xWorldInterval;
    private Interval yWorldInterval;
    private final ZoomingOneDScreenTransform xTransform;
    private final ZoomingOneDScreenTransform yTransform;
    private boolean maintainAspectRatio = false;
    /**
     * Multiplies the screen height before it is compared with the width in updateScreenMargins; it
     * is 1.0 in the three-argument constructor.
     */
    private final double worldAspectRatio;

    public ZoomingTwoDScreenTransform(BoundedInterval x, BoundedInterval y, Dimension screenSize) {
        // Defaults are a world aspect ratio of 1.0, no zoom strategies and an inverted y axis.
        this(x, y, screenSize, 1.0, null, null, true);
    }

    public ZoomingTwoDScreenTransform(BoundedInterval x, BoundedInterval y, Dimension screenSize, double worldAspectRatio, ZoomStrategy zoomStrategyX, ZoomStrategy zoomStrategyY) {
        this(x, y, screenSize, worldAspectRatio, zoomStrategyX, zoomStrategyY, true);
    }

    public ZoomingTwoDScreenTransform(BoundedInterval x, BoundedInterval y, Dimension screenSize, double worldAspectRatio, ZoomStrategy zoomStrategyX, ZoomStrategy zoomStrategyY, boolean yInverted) {
        this.xWorldInterval = x;
        this.yWorldInterval = y;
        xTransform = new ZoomingOneDScreenTransform(x, screenSize.width);
        // Only the y axis receives the yInverted flag; the x axis uses the two-argument defaults
        // of the one-dimensional transform.
        yTransform = new ZoomingOneDScreenTransform(y, screenSize.height, yInverted, false);
        this.screenSize = screenSize;
        this.worldAspectRatio = worldAspectRatio;

        // The listener field is already set here even though it is declared at the end of the
        // class, because Java runs field initializers before the constructor body.
        xWorldInterval.addIntervalListener(intervalListener);
        yWorldInterval.addIntervalListener(intervalListener);

        // Strategies are applied only when both are given; if either is null, neither axis
        // receives one here.
        if (zoomStrategyX != null && zoomStrategyY != null) {
            setZoomStrategies(zoomStrategyX, zoomStrategyY);
        }
    }

    /**
     * Each axis keeps its own strategy, so x and y may zoom under different rules.
     */
    public void setZoomStrategies(ZoomStrategy zoomStrategyX, ZoomStrategy zoomStrategyY) {
        xTransform.setZoomStrategy(zoomStrategyX);
        yTransform.setZoomStrategy(zoomStrategyY);
    }

    @Override
    public void setIntervals(BoundedInterval xInterval, BoundedInterval yInterval) {
        // Detaching from the old intervals first stops them from raising events on this transform
        // once they are replaced.
        if (this.xWorldInterval != null) {
            this.xWorldInterval.removeIntervalListener(intervalListener);
        }
        if (this.yWorldInterval != null) {
            this.yWorldInterval.removeIntervalListener(intervalListener);
        }

        this.xWorldInterval = xInterval;
        this.yWorldInterval = yInterval;

        // A null interval is stored but is neither listened to nor passed on, so that axis keeps
        // mapping over its previous world interval.
        if (xInterval != null) {
            xWorldInterval.addIntervalListener(intervalListener);
            xTransform.setWorldInterval(xInterval);
        }
        if (yInterval != null) {
            yWorldInterval.addIntervalListener(intervalListener);
            yTransform.setWorldInterval(yInterval);
        }
    }

    @Override
    public Point screenToWorld(Point.Integer screenPoint) {
        return new Point.Double(xTransform.screenToWorld(screenPoint.x), yTransform.screenToWorld(screenPoint.y));
    }

    @Override
    public Rectangle2D screenToWorld(Rectangle screen) {
        // Both corners are mapped separately and the extents are their differences, so width and
        // height take whatever sign the per-axis mappings give.
        double left = xTransform.screenToWorld(screen.x);
        double top = yTransform.screenToWorld(screen.y);
        double right = xTransform.screenToWorld(screen.x + screen.width);
        double bottom = yTransform.screenToWorld(screen.y + screen.height);

        return new Rectangle2D.Double(left, top, right - left, bottom - top);
    }

    @Override
    public Point.Integer worldToScreen(Point world) {
        return new Point.Integer(xTransform.worldToScreen(world.getX()), yTransform.worldToScreen(world.getY()));
    }

    @Override
    public Rectangle worldToScreen(Rectangle2D world) {
        // The screen rectangle starts at bottom, the image of y + height, and its height is top -
        // bottom, which is non-negative when the y mapping decreases as world y grows. Example: if
        // y = 0 maps to 500 and y + height = 10 maps to 400, the result starts at 400 with height
        // 100.
        int left = xTransform.worldToScreen(world.getX());
        int top = yTransform.worldToScreen(world.getY());
        int right = xTransform.worldToScreen(world.getX() + world.getWidth());
        int bottom = yTransform.worldToScreen(world.getY() + world.getHeight());

        return new Rectangle(left, bottom, right - left, top - bottom);
    }

    @Override
    public Interval getXWorldInterval() {
        return xWorldInterval;
    }

    @Override
    public Interval getYWorldInterval() {
        return yWorldInterval;
    }

    @Override
    public boolean isAffine() {
        return true;
    }

    @Override
    @GwtIncompatible
    public void setScreenSize(Dimension screenSize) {
        setScreenSize(screenSize.width, screenSize.height);
    }

    @Override
    public void setScreenSize(int screenWidth, int screenHeight) {
        // Setting the same size again does nothing and raises no event.
        if (this.screenSize.width != screenWidth || this.screenSize.height != screenHeight) {
            this.screenSize = new Dimension(screenWidth, screenHeight);
            // This runs after the new size is stored, because updateScreenMargins reads the field.
            updateScreenMargins();

            xTransform.setScreenSize(screenSize.width);
            yTransform.setScreenSize(screenSize.height);

            notifyTransformChanged(new ScreenTransformEvent());
        }
    }

    @Override
    public MutableOneDScreenTransform getX() {
        return xTransform;
    }

    @Override
    public MutableOneDScreenTransform getY() {
        return yTransform;
    }

    @Override
    public void setMaintainAspectRatio(boolean maintainAspectRatio) {
        // Only a real change recomputes the margins and notifies listeners.
        if (this.maintainAspectRatio != maintainAspectRatio) {
            this.maintainAspectRatio = maintainAspectRatio;
            updateScreenMargins();

            notifyTransformChanged(new ScreenTransformEvent());
        }
    }


    /**
     * Puts a margin on the screen axis that is too long for the world ratio, equal to the length
     * left over once the other axis fixes the scale; the cast truncates to whole pixels. Example
     * with ratio 1 and an 800 by 600 screen: width 800 exceeds height 600, so x gets 800 - 600 =
     * 200 and y gets 0. With ratio 2 the same screen gives a height of 1200, so y gets 600 - 800 /
     * 2 = 200 and x gets 0.
     */
    private void updateScreenMargins() {
        double width = screenSize.width;
        double height = screenSize.height * worldAspectRatio;

        // When the flag is off or the sides already match, both margins go back to 0.
        if (maintainAspectRatio && width != height) {
            if (width < height) {
                xTransform.setScreenMargins(0);
                yTransform.setScreenMargins((int) (screenSize.height - screenSize.width / worldAspectRatio));
            } else {
                xTransform.setScreenMargins((int) (screenSize.width - screenSize.height * worldAspectRatio));
                yTransform.setScreenMargins(0);
            }
        } else {
            xTransform.setScreenMargins(0);
            yTransform.setScreenMargins(0);
        }
    }

    public ZoomStrategy getXZoomStrategy() {
        return xTransform.getZoomStrategy();
    }

    public ZoomStrategy getYZoomStrategy() {
        return yTransform.getZoomStrategy();
    }

    @Override
    public String toString() {
        return "ZoomingTwoDScreenTransform{" +
                "screenSize=" + screenSize +
                ", xInterval=" + xWorldInterval +
                ", yInterval=" + yWorldInterval +
                '}';
    }

    /**
     * A change to either world interval is forwarded as the same transform-changed event, with
     * nothing to say which axis moved.
     */
    private final IntervalListener intervalListener = new IntervalListener() {
        public final void intervalChanged(IntervalEvent e) {
            notifyTransformChanged(new ScreenTransformEvent());
        }
    };
}
