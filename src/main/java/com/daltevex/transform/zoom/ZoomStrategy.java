/*
 * Marker interface with no methods; zooming transforms store an instance and return it.
 */
package com.daltevex.transform.zoom;

public interface ZoomStrategy {
}
