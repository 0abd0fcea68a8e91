/*
 * Layer that presents the single probed object: both iteration and getObject come from the single
 * selection, and its active state follows that selection. It registers a listener on the selection
 * at construction and reports every selection change as a visual change. Ranged iteration counts
 * positions over the selection's iterator, just as AnnonatedVisualLayer does.
 */
package com.daltevex.visual;

import com.daltevex.selection.SingleSelection;
import com.daltevex.selection.SingleSelectionListener;
import com.daltevex.selection.implementation.SingleSelectionEvent;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class ProbedVisualLayer<O> extends AbstractVisualLayer<O> {
    private final VisualObjects<O> visualObjects;
    final SingleSelection<O> selection;


    public ProbedVisualLayer(VisualObjects<O> visualObjects, SingleSelection<O> selection) {
        this.visualObjects = visualObjects;
        this.selection = selection;
        // This registers through the weak-listener method; the field below keeps the listener
        // object referenced for as long as the layer exists.
        selection.addWeakSingleSelectionListener(selectionListener);
    }

    @Override
    public boolean isActive() {
        return selection.isActive();
    }

    @Override
    public O getObject(int index) {
        // The index is ignored, and every index yields the currently selected object.
        return selection.getSelected();
    }

    @Override
    public int getObjectCount() {
        // The count is zero whenever the visual objects are null or nothing is probed, so a layer
        // built without visual objects reports 0 even while its selection is active.
        if (visualObjects != null && selection.isActive()) {
            return selection.getSelectedCount();
        } else {
            return 0;
        }
    }

    @Override
    public Iterator<O> iterator() {
        return selection.iterator();
    }

    @Override
    public Iterable<O> iterable(final int from, final int to) {
        return new Iterable<O>() {
            @Override
            public Iterator<O> iterator() {
                final Iterator<O> iterator = ProbedVisualLayer.this.iterator();
                return new Iterator<O>() {
                    private int index = 0;

                    @Override
                    public boolean hasNext() {
                        // Skip the objects preceding the requested range
                        while (index < from && iterator.hasNext()) {
                            iterator.next();
                            index++;
                        }
                        // A range from 0 to 1 yields the probed object; a range starting at 1 or
                        // later yields nothing when a single object is selected.
                        return index < to && iterator.hasNext();
                    }

                    @Override
                    public O next() {
                        if (!hasNext()) {
                            throw new NoSuchElementException();
                        }
                        index++;
                        return iterator.next();
                    }

                    @Override
                    public void remove() {
                        throw new UnsupportedOperationException();
                    }
                };
            }
        };
    }

    private final SingleSelectionListener<O> selectionListener = new SingleSelectionListener<O>() {
        public final void selectionChanged(SingleSelectionEvent<O> e) {
            notifyVisualChanged();
        }
    };
}
