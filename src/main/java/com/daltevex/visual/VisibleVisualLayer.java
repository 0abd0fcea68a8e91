/*
 * A layer whose membership needs both the filter and the colour mapping, unlike
 * ColorMappedVisualLayer, where the mapping only sets activity.
 */
package com.daltevex.visual;

import com.daltevex.colormapping.MutableColorMapping;
import com.daltevex.filter.MutableIndexFilter;

/**
 * The objects that the filter leaves in and the colour mapping shows; always active.
 */
public class VisibleVisualLayer<O> extends ConditionalVisualLayer<O> {
    /**
     * isActive never reads the mapping.
     */
    private final MutableColorMapping<?, O, ?> colorMapping;

    public VisibleVisualLayer(VisualObjects<O> visualObjects, MutableIndexFilter<O> filter, MutableColorMapping<?, O, ?> colorMapping) {
        super(visualObjects, filter);
        this.colorMapping = colorMapping;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    boolean accepts(O object) {
        // isVisible is asked only for objects the filter keeps, because && short-circuits.
        return !filter.isFiltered(object) && colorMapping.isVisible(object);
    }
}
