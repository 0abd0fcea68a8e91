/*
 * Keeps the filtered-out objects in a hash set and a list of listeners. setFiltered adds or
 * removes a whole batch of objects and then tells every listener at most once, and only when the
 * set really changed. isActive and isFiltered read the same set, so they match as soon as
 * setFiltered returns.
 */
package com.daltevex.filter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The set of filtered-out objects; active while it holds any. Listeners are told once for each
 * change that changes something.
 */
public class SimpleIndexFilter<O> implements MutableIndexFilter<O> {

    private final Set<O> filtered = new HashSet<>();
    private final List<FilterListener> listeners = new ArrayList<>();

    @Override
    public boolean isActive() {
        return !filtered.isEmpty();
    }

    @Override
    public boolean isFiltered(Object object) {
        return filtered.contains(object);
    }

    @Override
    public void addFilterListener(FilterListener listener) {
        // Listeners are kept in a list, so adding the same one twice makes it hear each change
        // twice.
        listeners.add(listener);
    }

    @Override
    public void setFiltered(Iterable<O> objects, boolean filtered) {
        boolean changed = false;
        for (O object : objects) {
            // Set add and remove return true only when they change the set, so filtering Pune
            // twice sends one event. The |= operator still evaluates every object after the first
            // change, so the whole batch is applied.
            changed |= filtered ? this.filtered.add(object) : this.filtered.remove(object);
        }
        // An empty batch, or a batch that changes nothing, tells no listener.
        if (changed) {
            FilterEvent e = new FilterEvent();
            for (FilterListener listener : listeners) {
                listener.filterChanged(e);
            }
        }
    }
}
