/*
 * A platform text component whose font can be set from any CPFont.
 */
package com.daltevex.crossplatform;

import com.daltevex.igraphics.CPFont;

public interface CPLabel<Component> extends CPComponent<Component> {

    void setFont(CPFont<?> font);
}
