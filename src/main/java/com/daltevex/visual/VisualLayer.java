/*
 * Contract for a layer of visual objects: activity, indexed access, ranged iteration and change
 * listeners.
 */
package com.daltevex.visual;

/**
 * Index access and count may cover more objects than iteration yields; see each layer.
 */
public interface VisualLayer<O> extends Iterable<O> {

    boolean isActive();

    O getObject(int index);

    int getObjectCount();

    /**
     * The iterated objects at positions from (inclusive) to to (exclusive).
     */
    Iterable<O> iterable(int from, int to);

    /**
     * Listeners hear of changes through visualChanged.
     */
    void addVisualListener(VisualListener listener);
}
