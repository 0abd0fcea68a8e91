/*
 * Layer whose object lookup and count come from the visual objects, while its iteration, ranged
 * iteration included, walks the annotation selection and its active state follows the annotation.
 * getObjectCount and the number of iterated objects can therefore differ.
 */
package com.daltevex.visual;

import com.daltevex.selection.Selection;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class AnnonatedVisualLayer<O> extends AbstractVisualLayer<O> {
    private final VisualObjects<O> visualObjects;
    final Selection<O> annotation;


    public AnnonatedVisualLayer(VisualObjects<O> visualObjects, Selection<O> annotation) {
        this.visualObjects = visualObjects;
        this.annotation = annotation;
    }

    @Override
    public boolean isActive() {
        return annotation.isActive();
    }

    @Override
    public O getObject(int index) {
        return visualObjects.getObject(index);
    }

    @Override
    public int getObjectCount() {
        return visualObjects.getObjectCount();
    }

    @Override
    public Iterator<O> iterator() {
        return annotation.iterator();
    }

    @Override
    public Iterable<O> iterable(final int from, final int to) {
        return new Iterable<O>() {
            @Override
            public Iterator<O> iterator() {
                // Each call starts a fresh pass over the annotation, and the range is applied by
                // counting positions in that pass.
                final Iterator<O> iterator = AnnonatedVisualLayer.this.iterator();
                return new Iterator<O>() {
                    private int index = 0;

                    @Override
                    public boolean hasNext() {
                        // Skip the objects preceding the requested range
                        while (index < from && iterator.hasNext()) {
                            iterator.next();
                            index++;
                        }
                        // Skipping happens lazily on the first hasNext. Positions start at 0 and
                        // to is excluded, so from 2 and to 4 yields the third and fourth annotated
                        // objects.
                        return index < to && iterator.hasNext();
                    }

                    @Override
                    public O next() {
                        if (!hasNext()) {
                            throw new NoSuchElementException();
                        }
                        // Counting before returning keeps index equal to the number of objects
                        // consumed.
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
}
