/*
 * Is called with a SelectionEvent after a selection changes.
 */
package com.daltevex.selection;

public interface SelectionListener<O> {

    void selectionChanged(SelectionEvent<O> e);
}
