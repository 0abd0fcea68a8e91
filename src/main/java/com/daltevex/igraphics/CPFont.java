package com.daltevex.igraphics;

/**
 * A font of the platform, bound to its own Font type.
 */
public interface CPFont<Font> {
}
