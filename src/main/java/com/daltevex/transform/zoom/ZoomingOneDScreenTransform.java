/*
 * Both conversions go from world to screen and back. worldToScreen rounds half up to an int, and
 * screenToWorld returns a double with no rounding or clipping, so a round trip holds only to
 * within half a pixel. The setters change the size, the margins or the interval for the next call
 * and tell no one.
 */
package com.daltevex.transform.zoom;

import com.daltevex.interval.BoundedInterval;
import com.daltevex.transform.MutableOneDScreenTransform;

/**
 * Maps the world interval's min to max linearly onto the screen less its margins, half of the
 * margin before and half after. Min and max are read at each call, so a change of the interval
 * shows at once. Inverted runs from the far end of the screen, and clipped keeps screen values
 * within 0 and the screen size.
 */
public class ZoomingOneDScreenTransform implements MutableOneDScreenTransform {

    private BoundedInterval worldInterval;
    private int screenSize;
    /**
     * The margin is split evenly: with size 100 and margins 20, world min maps to 10 and world max
     * maps to 90.
     */
    private int screenMargins = 0;
    private final boolean inverted;
    private final boolean clipped;
    /**
     * This field is only stored and returned by the accessors below; neither conversion reads it.
     */
    private ZoomStrategy zoomStrategy;

    public ZoomingOneDScreenTransform(BoundedInterval interval, int screenSize) {
        this(interval, screenSize, false, false);
    }

    public ZoomingOneDScreenTransform(BoundedInterval interval, int screenSize, boolean inverted, boolean clipped) {
        this.worldInterval = interval;
        this.screenSize = screenSize;
        this.inverted = inverted;
        this.clipped = clipped;
    }

    @Override
    public int worldToScreen(double world) {
        double min = worldInterval.getMin();
        // With interval 0 to 10, size 100 and no margins, world 2.5 gives 25. Values outside the
        // interval extrapolate, so -1 gives -10.
        double screen = screenMargins / 2.0 + (world - min) / (worldInterval.getMax() - min) * (screenSize - screenMargins);
        if (inverted) {
            screen = screenSize - screen;
        }
        // Inversion comes before rounding and clipping, so the clamp acts on the final screen
        // value.
        int rounded = (int) Math.round(screen);
        if (clipped) {
            rounded = Math.max(0, Math.min(screenSize, rounded));
        }
        return rounded;
    }

    @Override
    public double screenToWorld(int screen) {
        double min = worldInterval.getMin();
        // The inversion is undone first: on size 100, inverted screen 75 becomes position 25,
        // which is world 2.5.
        double position = inverted ? screenSize - screen : screen;
        return min + (position - screenMargins / 2.0) / (screenSize - screenMargins) * (worldInterval.getMax() - min);
    }

    public void setWorldInterval(BoundedInterval worldInterval) {
        this.worldInterval = worldInterval;
    }

    public void setScreenSize(int screenSize) {
        this.screenSize = screenSize;
    }

    public void setScreenMargins(int screenMargins) {
        this.screenMargins = screenMargins;
    }

    public ZoomStrategy getZoomStrategy() {
        return zoomStrategy;
    }

    public void setZoomStrategy(ZoomStrategy zoomStrategy) {
        this.zoomStrategy = zoomStrategy;
    }
}
