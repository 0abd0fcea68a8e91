/*
 * Adds changes in batches, which select or deselect many objects in one call.
 */
package com.daltevex.selection;

public interface MutableSelection<O> extends Selection<O> {

    void setSelected(Iterable<O> objects, boolean selected);
}
