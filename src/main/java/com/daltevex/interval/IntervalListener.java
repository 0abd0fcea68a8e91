/*
 * Is called with an IntervalEvent when an interval changes.
 */
package com.daltevex.interval;

public interface IntervalListener {

    void intervalChanged(IntervalEvent e);
}
