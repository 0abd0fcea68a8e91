/*
 * Base format whose single-argument format passes htmlSupported false to the two-argument one,
 * with null pattern, null class name and Left alignment as defaults.
 */
package com.daltevex.format;

public abstract class AbstractFormat<T> implements CPFormat<T> {

    @Override
    public String format(final T value) {
        return format(value, false);
    }

    @Override
    public String getPattern() {
        return null;
    }

    @Override
    public String getClassName() {
        return null;
    }

    @Override
    public HorizontalAlignment getHorizontalAlignment() {
        return HorizontalAlignment.Left;
    }
}
