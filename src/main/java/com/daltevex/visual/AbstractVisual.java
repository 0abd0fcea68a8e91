/*
 * Abstract base that adds nothing to Visual itself.
 */
package com.daltevex.visual;

public abstract class AbstractVisual<Color, O, C> implements Visual<Color, O, C> {
}
