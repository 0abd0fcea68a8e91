/*
 * Is called with a ScreenTransformEvent after a transform changes.
 */
package com.daltevex.transform;

public interface ScreenTransformListener {

    void transformChanged(ScreenTransformEvent e);
}
