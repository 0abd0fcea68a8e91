/*
 * A layer that iterates the unfiltered objects and follows the colour mapping's active state.
 */
package com.daltevex.visual;

import com.daltevex.colormapping.MutableColorMapping;
import com.daltevex.filter.MutableIndexFilter;

/**
 * The objects that the filter leaves in; active while the colour mapping is.
 */
public class ColorMappedVisualLayer<O> extends ConditionalVisualLayer<O> {
    /**
     * Only isActive reads the mapping. Acceptance ignores it, so iteration matches
     * ActiveVisualLayer's for the same filter.
     */
    private final MutableColorMapping<?, O, ?> colorMapping;

    public ColorMappedVisualLayer(VisualObjects<O> visualObjects, MutableIndexFilter<O> filter, MutableColorMapping<?, O, ?> colorMapping) {
        super(visualObjects, filter);
        this.colorMapping = colorMapping;
    }

    @Override
    public boolean isActive() {
        return colorMapping.isActive();
    }

    @Override
    boolean accepts(O object) {
        // The mapping is never asked about individual objects.
        return !filter.isFiltered(object);
    }
}
