/*
 * Holds at most one selected object, using null for none, and a weak set of listeners. Every query
 * reads that one field. setSelected, which clearSelection also calls with null, tells a snapshot
 * of the listeners only when the new object is not equal to the old one.
 */
package com.daltevex.selection.implementation;

import com.daltevex.selection.MutableSingleSelection;
import com.daltevex.selection.SingleSelectionListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public class SimpleSingleSelection<O> implements MutableSingleSelection<O> {

    private O selected;
    private final Set<SingleSelectionListener<O>> listeners = Collections.newSetFromMap(new WeakHashMap<SingleSelectionListener<O>, Boolean>());

    @Override
    public boolean isActive() {
        return selected != null;
    }

    @Override
    public O getSelected() {
        return selected;
    }

    @Override
    public int getSelectedCount() {
        return selected != null ? 1 : 0;
    }

    @Override
    public boolean isSelected(Object object) {
        // Null is never reported as selected, even when isSelected is asked about null.
        return selected != null && selected.equals(object);
    }

    @Override
    public Iterator<O> iterator() {
        // Returns a single-element iterator over the selected object, or an empty one when nothing
        // is selected.
        return selected != null ? Collections.singleton(selected).iterator() : Collections.<O>emptyIterator();
    }

    /**
     * Null clears the selection. Listeners are told only when the selected object changes.
     */
    @Override
    public void setSelected(O object) {
        // Starting from null, any non-null object counts as a change; otherwise a change is any
        // object that is not equal to the current one. Selecting an equal object again changes
        // nothing, and the old reference stays selected.
        if (selected == null ? object != null : !selected.equals(object)) {
            selected = object;
            SingleSelectionEvent<O> e = new SingleSelectionEvent<>();
            // Iterates over a copy, so listeners may register others, or be collected, during the
            // loop.
            for (SingleSelectionListener<O> listener : new ArrayList<>(listeners)) {
                listener.selectionChanged(e);
            }
        }
    }

    @Override
    public void clearSelection() {
        // Goes through setSelected, so clearing an empty selection tells no one.
        setSelected(null);
    }

    @Override
    public void addWeakSingleSelectionListener(SingleSelectionListener<O> listener) {
        listeners.add(listener);
    }
}
