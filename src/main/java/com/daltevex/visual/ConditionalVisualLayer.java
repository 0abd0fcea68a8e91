/*
 * Subclasses decide membership through accepts and activity through isActive. This base supplies
 * indexed access, ranged iteration and the link from the filter to the layer's listeners. Ranged
 * iteration must read objects from index 0 every time, because positions count accepted objects
 * only and cannot be jumped to directly.
 */
package com.daltevex.visual;

import com.daltevex.filter.FilterEvent;
import com.daltevex.filter.FilterListener;
import com.daltevex.filter.MutableIndexFilter;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Index access and count cover all visual objects; iteration goes in index order over those that
 * the layer accepts. Tells its listeners whenever the filter changes.
 */
abstract class ConditionalVisualLayer<O> extends AbstractVisualLayer<O> {
    private final VisualObjects<O> visualObjects;
    /**
     * The filter is package-visible so subclasses can test objects with it.
     */
    final MutableIndexFilter<O> filter;

    ConditionalVisualLayer(VisualObjects<O> visualObjects, MutableIndexFilter<O> filter) {
        this.visualObjects = visualObjects;
        this.filter = filter;

        // filterListener is already set here, because field initializers run before the
        // constructor body, wherever they sit in the source.
        filter.addFilterListener(filterListener);
    }

    abstract boolean accepts(O object);

    @Override
    public O getObject(int index) {
        return visualObjects.getObject(index);
    }

    @Override
    public int getObjectCount() {
        // A null source counts as empty, so iteration then yields nothing.
        return visualObjects != null ? visualObjects.getObjectCount() : 0;
    }

    @Override
    public Iterator<O> iterator() {
        return iterable(0, Integer.MAX_VALUE).iterator();
    }

    /**
     * Positions count only the accepted objects. Each iterator() call starts a fresh pass.
     */
    @Override
    public Iterable<O> iterable(final int from, final int to) {
        return new Iterable<O>() {
            @Override
            public Iterator<O> iterator() {
                return new Iterator<O>() {
                    private int index = 0;
                    private int position = 0;
                    private O next;
                    private boolean fetched = false;

                    @Override
                    public boolean hasNext() {
                        // The count is read again at each step, so objects added during a walk are
                        // reached. The walk stops once position reaches to, and from at or beyond
                        // to yields nothing.
                        while (!fetched && position < to && index < getObjectCount()) {
                            O object = getObject(index++);
                            // Position is compared before it grows, so accepted objects before
                            // from are counted but skipped. With from 1, to 3 and accepted indices
                            // 0, 2, 5 and 7, the walk yields indices 2 and 5.
                            if (accepts(object) && position++ >= from) {
                                next = object;
                                fetched = true;
                            }
                        }
                        return fetched;
                    }

                    @Override
                    public O next() {
                        if (!hasNext()) {
                            throw new NoSuchElementException();
                        }
                        fetched = false;
                        return next;
                    }
                };
            }
        };
    }

    private final FilterListener filterListener = new FilterListener() {
        public final void filterChanged(FilterEvent e) {
            notifyVisualChanged();
        }
    };
}
