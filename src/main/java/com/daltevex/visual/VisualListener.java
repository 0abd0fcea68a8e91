/*
 * Callback that receives a VisualEvent each time a layer reports a change.
 */
package com.daltevex.visual;

public interface VisualListener {

    void visualChanged(VisualEvent e);
}
