/*
 * Declares a platform drawing surface. A caller stacks layers of several kinds on it, including
 * plain, buffered, density and averaging layers, and removeAllLayers empties the stack. The
 * surface reports its size, can refresh, repaint and show timing, and accepts mouse, key, context
 * menu and canvas listeners. Component stays generic, so each platform binds it to its own widget
 * type.
 */
package com.daltevex.crossplatform;

import com.daltevex.igraphics.GraphicsContextDrawing;
import com.daltevex.igraphics.IDrawing;
import com.daltevex.igraphics.IGraphics;
import com.daltevex.igraphics.pressure.Pressure;

/**
 * A drawing surface of the platform, painted layer by layer.
 */
public interface CPCanvas<C> extends CPComponent<C> {

    IGraphics getIGraphics();

    void addLayer(GraphicsContextDrawing drawing);

    void addDensityLayer(Rendering rendering, IDrawing drawing, Pressure pressure, PaletteProvider paletteProvider);

    void addAveragingLayer(Rendering rendering, IDrawing drawing);

    void addLayer(IDrawing drawing);

    void addBufferedLayer(IDrawing drawing);

    void removeAllLayers();

    /**
     * Width and height are given in doubles, unlike the whole pixels of Rectangle.
     */
    double getWidth();

    double getHeight();

    void refresh();

    void repaint();

    boolean isShowTiming();

    void setShowTiming(boolean showTiming);

    void addMouseListener(MouseListener l);

    void addMouseMotionListener(MouseMotionListener l);

    void addMouseWheelListener(MouseWheelListener l);

    void addKeyListener(KeyListener l);

    void addContextMenuListener(ContextMenuListener l);

    void addCanvasListener(CanvasListener l);
}
