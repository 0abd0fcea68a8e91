/*
 * Declares no methods.
 */
package com.daltevex.igraphics;

public interface CPFontMetrics {
}
