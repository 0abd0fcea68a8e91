/*
 * Wraps one platform widget of type Component and sets its style classes.
 */
package com.daltevex.crossplatform;

/**
 * A component of the platform, which Component binds to its own native type.
 */
public interface CPComponent<Component> {

    Component getNativeComponent();

    void setStyleClass(String... styleClasses);
}
