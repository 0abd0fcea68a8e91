/*
 * Carries no data, so listeners learn only that the transform changed.
 */
package com.daltevex.transform;

public class ScreenTransformEvent {
}
