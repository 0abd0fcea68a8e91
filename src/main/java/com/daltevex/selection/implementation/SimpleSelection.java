/*
 * Keeps the selected objects in an insertion-ordered set and the listeners in a set with weakly
 * held keys. setSelected copies its input, changes the set in one step and then tells a snapshot
 * of the listeners at most once. The queries and the iterator all read the same live set.
 */
package com.daltevex.selection.implementation;

import com.daltevex.selection.MutableSelection;
import com.daltevex.selection.SelectionEvent;
import com.daltevex.selection.SelectionListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class SimpleSelection<O> implements MutableSelection<O> {

    /**
     * Keeps the order of first selection and drops duplicates, so selecting an object again leaves
     * it at its old position.
     */
    private final Set<O> selected = new LinkedHashSet<>();
    /**
     * Keys are held weakly, so a listener that nothing else references drops out on its own.
     * Listeners that are equal by equals count only once.
     */
    private final Set<SelectionListener<O>> listeners = Collections.newSetFromMap(new WeakHashMap<SelectionListener<O>, Boolean>());

    @Override
    public boolean isActive() {
        return !selected.isEmpty();
    }

    @Override
    public int getSelectedCount() {
        return selected.size();
    }

    @Override
    public boolean isSelected(Object object) {
        return selected.contains(object);
    }

    @Override
    public Iterator<O> iterator() {
        // Returns the live set's iterator, so the selection must not change during a walk over it.
        // A change while walking makes the iterator throw ConcurrentModificationException.
        return selected.iterator();
    }

    /**
     * The objects are read in full before anything changes, so they may be drawn from this
     * selection itself. Listeners are told once, and only when something changed.
     */
    @Override
    public void setSelected(Iterable<O> objects, boolean selected) {
        List<O> list = new ArrayList<>();
        for (O object : objects) {
            list.add(object);
        }
        // addAll and removeAll return true when the set changed. Selecting Rome and Pune while
        // Rome is already selected counts as a change, because Pune is added.
        boolean changed = selected ? this.selected.addAll(list) : this.selected.removeAll(list);
        if (changed) {
            SelectionEvent<O> e = new SelectionEvent<>();
            // Iterates over a copy, so a listener can add listeners, or one can be collected,
            // without disturbing the loop.
            for (SelectionListener<O> listener : new ArrayList<>(listeners)) {
                listener.selectionChanged(e);
            }
        }
    }

    @Override
    public void addWeakSelectionListener(SelectionListener<O> listener) {
        listeners.add(listener);
    }
}
