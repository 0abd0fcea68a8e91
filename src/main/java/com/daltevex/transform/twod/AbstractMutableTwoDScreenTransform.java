/*
 * Declares a changeable two-d mapping between world coordinates and screen pixels. It maps both
 * points and rectangles, gives world intervals and per-axis transforms, and sets the screen size
 * and aspect handling. The base class itself only keeps the listeners. Subclasses implement the
 * mappings and call notifyTransformChanged after their state changes.
 */
package com.daltevex.transform.twod;

import com.daltevex.annotations.GwtIncompatible;
import com.daltevex.igraphics.Point;
import com.daltevex.igraphics.Rectangle;
import com.daltevex.igraphics.Rectangle2D;
import com.daltevex.interval.BoundedInterval;
import com.daltevex.interval.Interval;
import com.daltevex.transform.MutableOneDScreenTransform;
import com.daltevex.transform.ScreenTransformEvent;
import com.daltevex.transform.ScreenTransformListener;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the listeners of a changeable transform between world and screen coordinates.
 */
public abstract class AbstractMutableTwoDScreenTransform {

    /**
     * A plain list, so a listener added twice is told twice, and listeners are told in the order
     * they were added.
     */
    private final List<ScreenTransformListener> listeners = new ArrayList<>();

    public abstract void setIntervals(BoundedInterval xInterval, BoundedInterval yInterval);

    public abstract Point screenToWorld(Point.Integer screenPoint);

    public abstract Rectangle2D screenToWorld(Rectangle screen);

    public abstract Point.Integer worldToScreen(Point world);

    public abstract Rectangle worldToScreen(Rectangle2D world);

    public abstract Interval getXWorldInterval();

    public abstract Interval getYWorldInterval();

    public abstract boolean isAffine();

    /**
     * Takes java.awt.Dimension and so is marked for GWT; the int overload below serves where
     * java.awt is not available.
     */
    @GwtIncompatible
    public abstract void setScreenSize(Dimension screenSize);

    public abstract void setScreenSize(int screenWidth, int screenHeight);

    public abstract MutableOneDScreenTransform getX();

    public abstract MutableOneDScreenTransform getY();

    public abstract void setMaintainAspectRatio(boolean maintainAspectRatio);

    public void addScreenTransformListener(ScreenTransformListener listener) {
        listeners.add(listener);
    }

    /**
     * Subclasses decide when to call this; nothing here calls it on its own. The list is iterated
     * directly, so a listener must not add listeners while it is being told.
     */
    protected void notifyTransformChanged(ScreenTransformEvent e) {
        for (ScreenTransformListener listener : listeners) {
            listener.transformChanged(e);
        }
    }
}
