/*
 * A selection of at most one object, read directly through getSelected. Listeners are held weakly.
 */
package com.daltevex.selection;

/**
 * At most one object selected; iterates it, or nothing.
 */
public interface SingleSelection<O> extends Iterable<O> {

    boolean isActive();

    O getSelected();

    /**
     * Always 0 or 1.
     */
    int getSelectedCount();

    boolean isSelected(Object object);

    /**
     * The listener is held weakly: the caller keeps it reachable for as long as it should be told.
     */
    void addWeakSingleSelectionListener(SingleSelectionListener<O> listener);
}
