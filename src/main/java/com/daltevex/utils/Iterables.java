/*
 * Offers a lazy filtering view over any Iterable, with the test supplied as a Condition.
 */
package com.daltevex.utils;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class Iterables {

    /**
     * The elements of the iterable for which the condition applies, read lazily on each walk.
     */
    public static <T> Iterable<T> conditional(final Iterable<T> iterable, final Condition<T> condition) {
        return new Iterable<T>() {
            @Override
            public Iterator<T> iterator() {
                // Each walk asks the source for a new iterator, so separate walks do not
                // interfere.
                final Iterator<T> iterator = iterable.iterator();
                return new Iterator<T>() {
                    private T next;
                    private boolean fetched = false;

                    @Override
                    public boolean hasNext() {
                        // Pulls elements until one passes the condition. The fetched flag keeps
                        // that element buffered, so repeated hasNext calls skip nothing and test
                        // each element only once.
                        while (!fetched && iterator.hasNext()) {
                            next = iterator.next();
                            fetched = condition.apply(next);
                        }
                        return fetched;
                    }

                    @Override
                    public T next() {
                        if (!hasNext()) {
                            throw new NoSuchElementException();
                        }
                        // Clearing fetched lets the next hasNext call move past the element just
                        // returned.
                        fetched = false;
                        return next;
                    }
                };
            }
        };
    }

    public interface Condition<T> {

        boolean apply(T object);
    }
}
