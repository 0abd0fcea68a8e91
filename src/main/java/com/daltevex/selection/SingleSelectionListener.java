/*
 * Is called with a SingleSelectionEvent, which comes from the implementation package.
 */
package com.daltevex.selection;

import com.daltevex.selection.implementation.SingleSelectionEvent;

public interface SingleSelectionListener<O> {

    void selectionChanged(SingleSelectionEvent<O> e);
}
