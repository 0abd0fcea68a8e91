/*
 * Keeps each object's colour in a hash map, so an object is coloured exactly while the map holds
 * an entry for it.
 */
package com.daltevex.coloring.implementation;

import com.daltevex.coloring.MutableColoring;

import java.util.HashMap;
import java.util.Map;

public class SimpleColoring<Color, O> implements MutableColoring<Color, O> {

    private final Map<O, Color> colors = new HashMap<>();

    @Override
    public Color getColor(Object object) {
        return colors.get(object);
    }

    @Override
    public void setColor(O object, Color color) {
        // Null is never stored but removes the entry, so isActive, which tests for an empty map,
        // turns false once the last colour is taken away.
        if (color != null) {
            colors.put(object, color);
        } else {
            colors.remove(object);
        }
    }

    @Override
    public boolean isActive() {
        return !colors.isEmpty();
    }
}
