/*
 * Adds nothing to Interval; the example implements it with fixed bounds.
 */
package com.daltevex.interval;

public interface BoundedInterval extends Interval {
}
