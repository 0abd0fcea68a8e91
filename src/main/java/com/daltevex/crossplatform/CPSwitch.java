/*
 * Switch contract that binds a boolean mutable property and toggles visibility.
 */
package com.daltevex.crossplatform;

import com.daltevex.properties.MutableProperty;

/**
 * Switch.
 */
public interface CPSwitch<Component> extends CPComponent<Component> {

    void setProperty(final MutableProperty<Boolean> property);

    void setVisible(boolean visible);
}
