/*
 * Is called with a FilterEvent after a mutable filter changes.
 */
package com.daltevex.filter;

public interface FilterListener {

    void filterChanged(FilterEvent e);
}
