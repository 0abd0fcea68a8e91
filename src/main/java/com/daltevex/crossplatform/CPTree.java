/*
 * Tree component contract that binds a single-node selection and a coloring, both typed by the
 * same Node parameter.
 */
package com.daltevex.crossplatform;

import com.daltevex.coloring.MutableColoring;
import com.daltevex.selection.MutableSingleSelection;

public interface CPTree<Component, Color, Node> extends CPComponent<Component> {

    void setSelection(final MutableSingleSelection<Node> selection);

    void setColoring(final MutableColoring<Color, Node> coloring);
}
