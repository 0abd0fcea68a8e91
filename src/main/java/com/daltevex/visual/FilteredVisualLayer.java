/*
 * A layer that holds what the filter removes and is active when the filter is.
 */
package com.daltevex.visual;

import com.daltevex.filter.MutableIndexFilter;

/**
 * The objects that the filter filters out; active while the filter is.
 */
public class FilteredVisualLayer<O> extends ConditionalVisualLayer<O> {

    public FilteredVisualLayer(VisualObjects<O> visualObjects, MutableIndexFilter<O> filter) {
        super(visualObjects, filter);
    }

    @Override
    public boolean isActive() {
        return filter.isActive();
    }

    @Override
    boolean accepts(O object) {
        // This negates ActiveVisualLayer's test, so the two layers split the objects between them.
        return filter.isFiltered(object);
    }
}
