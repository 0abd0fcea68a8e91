/*
 * A generic interface over the value type V that declares no methods.
 */
package com.daltevex.properties;

public interface MutableProperty<V> {
}
