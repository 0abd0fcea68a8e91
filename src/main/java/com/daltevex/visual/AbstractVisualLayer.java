/*
 * Gives visual layers listener registration and a change broadcast.
 */
package com.daltevex.visual;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the layer's listeners and tells them of a change.
 */
public abstract class AbstractVisualLayer<O> implements VisualLayer<O> {

    /**
     * Duplicate listeners are kept, and each copy is notified; there is no removal.
     */
    private final List<VisualListener> listeners = new ArrayList<>();

    @Override
    public void addVisualListener(VisualListener listener) {
        listeners.add(listener);
    }

    protected void notifyVisualChanged() {
        // A single event object goes to every listener.
        VisualEvent e = new VisualEvent();
        for (VisualListener listener : listeners) {
            listener.visualChanged(e);
        }
    }
}
