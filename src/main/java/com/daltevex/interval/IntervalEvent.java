/*
 * Carries no data, so listeners learn only that the interval changed.
 */
package com.daltevex.interval;

public class IntervalEvent {
}
