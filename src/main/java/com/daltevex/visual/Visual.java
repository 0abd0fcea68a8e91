/*
 * Defines what a visualization exposes: its objects, the mutable state objects for probing,
 * selection, filtering, coloring, color mapping and annotations, and the layers derived from that
 * state. SimpleVisual can build a new visual from these getters, and that visual then shares the
 * state objects with this one.
 */
package com.daltevex.visual;

import com.daltevex.coloring.MutableColoring;
import com.daltevex.colormapping.MutableColorMapping;
import com.daltevex.filter.MutableIndexFilter;
import com.daltevex.selection.MutableSelection;
import com.daltevex.selection.MutableSingleSelection;

public interface Visual<Color, O, C> {
    VisualObjects<O> getVisualObjects();

    MutableSingleSelection<O> getProbing();

    MutableSelection<O> getSelection();

    MutableIndexFilter<O> getFilter();

    MutableColorMapping<Color, O, C> getColorMapping();

    MutableSingleSelection<Object> getAnnotationProbing();

    MutableSelection<Object> getAnnotationSelection();

    MutableColoring<Color, O> getColoring();

    VisualLayer<O> getFiltered();

    VisualLayer<O> getVisible();

    VisualLayer<O> getActive();

    VisualLayer<O> getColorMapped();

    VisualLayer<O> getColored();

    VisualLayer<O> getSelected();

    VisualLayer<O> getSingleSelected();

    VisualLayer<O> getMultipleSelected();

    VisualLayer<O> getProbed();

    VisualLayer<Object> getProbedAnnotation();

    VisualLayer<Object> getSelectedAnnotation();
}
