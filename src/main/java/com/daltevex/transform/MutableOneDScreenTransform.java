/*
 * Maps one axis between world values and whole pixels; the two-d transform exposes one of these
 * per axis through getX and getY.
 */
package com.daltevex.transform;

/**
 * Maps one world axis to screen pixels and back.
 */
public interface MutableOneDScreenTransform {

    int worldToScreen(double world);

    double screenToWorld(int screen);
}
