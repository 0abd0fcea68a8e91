/*
 * A layer whose isActive ignores the filter's own active state and whose iteration skips filtered
 * objects.
 */
package com.daltevex.visual;

import com.daltevex.filter.MutableIndexFilter;

/**
 * The objects that the filter leaves in; always active.
 */
public class ActiveVisualLayer<O> extends ConditionalVisualLayer<O> {

    public ActiveVisualLayer(VisualObjects<O> visualObjects, MutableIndexFilter<O> filter) {
        super(visualObjects, filter);
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    boolean accepts(O object) {
        // This is the opposite of FilteredVisualLayer's test for the same filter.
        return !filter.isFiltered(object);
    }
}
