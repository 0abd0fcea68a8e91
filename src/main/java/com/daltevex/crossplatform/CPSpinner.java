/*
 * Spinner contract for a numeric value of type V, bound to a mutable property, with a display
 * format, an enabled state and Comparable bounds.
 */
package com.daltevex.crossplatform;

import com.daltevex.format.CPFormat;
import com.daltevex.properties.MutableProperty;

/**
 * Spinner.
 */
public interface CPSpinner<Component, V extends Number> extends CPComponent<Component> {

    void setProperty(final MutableProperty<V> property);

    void setValue(final V v);

    void setFormat(final CPFormat format);

    void setEnabled(boolean enabled);

    void setMinimum(final Comparable minimum);

    void setMaximum(final Comparable maximum);
}
