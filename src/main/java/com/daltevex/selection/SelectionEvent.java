/*
 * Carries no data, so listeners learn only that the selection changed.
 */
package com.daltevex.selection;

public class SelectionEvent<O> {
}
