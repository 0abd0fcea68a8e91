package com.daltevex.igraphics;

/**
 * A colour of the platform, bound to its own Color type.
 */
public interface CPColor<Color> {
}
