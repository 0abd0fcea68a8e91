/*
 * Sets or clears the one selected object.
 */
package com.daltevex.selection;

public interface MutableSingleSelection<O> extends SingleSelection<O> {

    void setSelected(O object);

    void clearSelection();
}
