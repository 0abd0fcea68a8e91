/*
 * Creates containers, labels, fonts, rectangles and RGB colours for one platform, with every type
 * variable bound to that platform's classes.
 */
package com.daltevex.crossplatform;

import com.daltevex.igraphics.CPColor;
import com.daltevex.igraphics.CPFont;

/**
 * Creates the platform's components and values; each platform binds the type variables to its own
 * classes.
 */
public interface CPFactory<Component, Font, Rectangle, Color> {

    AbsoluteCPContainer<Component, Rectangle> createAbsoluteContainer(String styleClass);

    CPLabel<Component> createLabel(String text);

    CPFont<Font> createFont(String name, int style, int size);

    /**
     * Returns the platform's own Rectangle type, not the pixel Rectangle of igraphics.
     */
    Rectangle createRectangle(int x, int y, int width, int height);

    CPColor<Color> createRGBColor(int red, int green, int blue);
}
