/*
 * A numeric range from min to max that can tell listeners when it changes.
 */
package com.daltevex.interval;

public interface Interval {

    double getMin();

    double getMax();

    void addIntervalListener(IntervalListener listener);

    void removeIntervalListener(IntervalListener listener);
}
