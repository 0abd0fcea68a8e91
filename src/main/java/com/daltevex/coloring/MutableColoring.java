/*
 * Lets callers give single objects a colour, take it away with null, and ask whether any colour is
 * set.
 */
package com.daltevex.coloring;

/**
 * Colours given to single objects.
 */
public interface MutableColoring<Color, O> {

    Color getColor(Object object);

    /**
     * A null color takes the object's colour away.
     */
    void setColor(O object, Color color);

    /**
     * True while some object has a colour.
     */
    boolean isActive();
}
