/*
 * Adds listeners and changes to a filter, applied to many objects per call.
 */
package com.daltevex.filter;

public interface MutableIndexFilter<O> extends Filter<O> {

    void addFilterListener(FilterListener listener);

    void setFiltered(Iterable<O> objects, boolean filtered);
}
