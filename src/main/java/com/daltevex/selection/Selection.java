/*
 * Reports the selected objects, how many there are, and whether one is selected. Listeners are
 * held weakly.
 */
package com.daltevex.selection;

/**
 * Iterates the selected objects in the order they were selected.
 */
public interface Selection<O> extends Iterable<O> {

    /**
     * True while something is selected.
     */
    boolean isActive();

    /**
     * Equals the number of objects the iteration returns.
     */
    int getSelectedCount();

    boolean isSelected(Object object);

    /**
     * The listener is held weakly: the caller keeps it reachable for as long as it should be told.
     */
    void addWeakSelectionListener(SelectionListener<O> listener);
}
