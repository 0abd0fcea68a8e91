/*
 * Layer over the multi-object selection, which it can narrow to the probed object and to objects
 * the filter does not hide. iterator picks an empty iterator, the plain selection iterator, or a
 * FilteredIterable that tests each selected object, and iterable reuses FilteredIterable to cut a
 * range of positions out of that result. FilteredIterable looks one element ahead and uses null to
 * mark the end. Selection changes reach listeners as visual changes through the listener
 * registered in the constructor.
 */
package com.daltevex.visual;

import com.daltevex.filter.Filter;
import com.daltevex.selection.Selection;
import com.daltevex.selection.SelectionEvent;
import com.daltevex.selection.SelectionListener;
import com.daltevex.selection.SingleSelection;

import java.util.Collections;
import java.util.Iterator;

public class SelectedVisualLayer<O> extends AbstractVisualLayer<O> {
    private final VisualObjects<O> visualObjects;
    private final Selection<O> selection;
    private final SingleSelection<O> probing;
    /**
     * May be null; every use checks for null first, and a null filter counts as inactive.
     */
    private final Filter<O> filter;

    public SelectedVisualLayer(VisualObjects<O> visualObjects, Selection<O> selection, SingleSelection<O> probing, Filter<O> filter) {
        this.visualObjects = visualObjects;
        this.selection = selection;
        this.probing = probing;
        this.filter = filter;

        selection.addWeakSelectionListener(selectionListener);
    }

    @Override
    public boolean isActive() {
        return selection.isActive();
    }

    @Override
    public O getObject(int index) {
        return visualObjects.getObject(index);
    }

    @Override
    public int getObjectCount() {
        // This is the size of the whole object collection, not the number of selected objects; it
        // is zero when there are no visual objects or the selection is inactive.
        if (visualObjects != null && selection.isActive()) {
            return visualObjects.getObjectCount();
        } else {
            return 0;
        }
    }

    @Override
    public Iterator<O> iterator() {
        // Because the test goes through getObjectCount, null visual objects or an inactive
        // selection give an empty iterator even when the selection holds objects.
        if (getObjectCount() > 0) {
            // When a probe or filter is active, the selected objects are narrowed to those that
            // are probed and not filtered out. A null filter is treated as inactive.
            if (probing.isActive() || (filter != null && filter.isActive())) {
                return new FilteredIterable<O>(selection.iterator()) {
                    @Override
                    public boolean condition(O object) {
                        // Example: with the probe active on A and no active filter, only A passes;
                        // with only the filter active, every selected object it does not hide
                        // passes.
                        boolean satisfied = true;

                        if (probing.isActive()) {
                            satisfied = satisfied && probing.isSelected(object);
                        }
                        if (filter != null && filter.isActive()) {
                            satisfied = satisfied && !filter.isFiltered(object);
                        }

                        return satisfied;
                    }
                }.iterator();
            } else {
                return selection.iterator();
            }
        } else {
            return Collections.<O>emptyList().iterator();
        }
    }

    @Override
    public Iterable<O> iterable(final int from, final int to) {
        // The source iterator is taken once, when iterable is called, and every iterator from the
        // result draws from it. condition runs once per source element in order, so index is that
        // element's position: from 1 and to 3 keep positions 1 and 2. After position to - 1 every
        // element is rejected, so the search runs to the end of the source before reporting that
        // nothing is left.
        return new FilteredIterable<O>(iterator()) {
            private int index = 0;

            @Override
            public boolean condition(O object) {
                int current = index++;
                return current >= from && current < to;
            }
        };
    }

    protected abstract class FilteredIterable<O> implements Iterable<O> {
        private final Iterator<O> iterator;

        public FilteredIterable(Iterator<O> iterator) {
            this.iterator = iterator;
        }

        @Override
        public Iterator<O> iterator() {
            return new Iterator<O>() {
                // Null marks exhaustion, so a null element that passes condition also ends the
                // iteration.
                private O nextObject = null;
                private boolean needsFetch = true;

                @Override
                public final boolean hasNext() {
                    // At most one fetch happens per element, and the result is cached, so repeated
                    // hasNext calls do not advance the source.
                    if (needsFetch) {
                        nextObject = fetchNext();
                        needsFetch = false;
                    }
                    if (nextObject != null) {
                        return true;
                    } else{
                        return false;
                    }
                }

                @Override
                public final O next() {
                    // Without a prior hasNext the element is fetched here; needsFetch is then set
                    // so that the next call fetches anew. Past the end the result is null.
                    if (needsFetch) {
                        nextObject = fetchNext();
                    }
                    needsFetch = true;

                    return nextObject;
                }

                private O fetchNext() {
                    while (iterator.hasNext()) {
                        O object = iterator.next();

                        if (condition(object)) {
                            return object;
                        }
                    }

                    return null;
                }

                @Override
                public final void remove() {
                    throw new UnsupportedOperationException();
                }
            };
        }

        public abstract boolean condition(O object);
    }


    private final SelectionListener<O> selectionListener = new SelectionListener<O>() {
        public final void selectionChanged(SelectionEvent<O> e) {
            notifyVisualChanged();
        }
    };
}
