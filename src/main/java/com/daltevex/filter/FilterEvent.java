/*
 * Carries no data, so listeners learn only that the filter changed.
 */
package com.daltevex.filter;

public class FilterEvent {
}
