/*
 * Reports whether the application's mapping is active and which objects it keeps visible.
 */
package com.daltevex.colormapping;

/**
 * Maps objects to colours through their values of type C; the application supplies it.
 */
public interface MutableColorMapping<Color, O, C> {

    boolean isActive();

    /**
     * False for an object that the mapping hides.
     */
    boolean isVisible(O object);
}
