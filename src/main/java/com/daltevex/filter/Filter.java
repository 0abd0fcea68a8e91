/*
 * Reports whether any filtering is in force and whether a given object is filtered out.
 */
package com.daltevex.filter;

public interface Filter<O> {

    boolean isActive();

    /**
     * True when the object is filtered out.
     */
    boolean isFiltered(Object object);
}
