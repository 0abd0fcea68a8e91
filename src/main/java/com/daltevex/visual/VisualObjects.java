/*
 * Indexed source from which layers read objects and their count.
 */
package com.daltevex.visual;

/**
 * The objects of a visual, by index; the application supplies them.
 */
public interface VisualObjects<O> {

    O getObject(int index);

    int getObjectCount();
}
