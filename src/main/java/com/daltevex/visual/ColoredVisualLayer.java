/*
 * A layer that combines a filter with a coloring; the coloring decides both membership and
 * activity.
 */
package com.daltevex.visual;

import com.daltevex.coloring.MutableColoring;
import com.daltevex.filter.MutableIndexFilter;

/**
 * The objects that the filter leaves in and the coloring gives a colour; active while the coloring
 * is.
 */
public class ColoredVisualLayer<O> extends ConditionalVisualLayer<O> {
    private final MutableColoring<?, O> coloring;

    public ColoredVisualLayer(VisualObjects<O> visualObjects, MutableIndexFilter<O> filter, MutableColoring<?, O> coloring) {
        super(visualObjects, filter);
        this.coloring = coloring;
    }

    @Override
    public boolean isActive() {
        return coloring.isActive();
    }

    @Override
    boolean accepts(O object) {
        // The && short-circuits, so getColor runs only for objects the filter keeps. A null colour
        // leaves the object out.
        return !filter.isFiltered(object) && coloring.getColor(object) != null;
    }
}
