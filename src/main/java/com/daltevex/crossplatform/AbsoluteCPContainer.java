/*
 * Declares a container that adds platform components and places each one at the bounds given to
 * it.
 */
package com.daltevex.crossplatform;

/**
 * A container that places each component at the bounds given to it.
 */
public interface AbsoluteCPContainer<Component, Rectangle> extends CPComponent<Component> {

    void addComponent(CPComponent<Component> component);

    void setBounds(CPComponent<Component> component, Rectangle bounds);
}
