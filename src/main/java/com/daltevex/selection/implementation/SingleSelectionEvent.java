/*
 * Carries no data, so listeners learn only that the single selection changed.
 */
package com.daltevex.selection.implementation;

public class SingleSelectionEvent<O> {
}
