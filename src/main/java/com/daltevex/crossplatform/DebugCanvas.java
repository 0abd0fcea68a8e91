/*
 * Wraps another CPCanvas and forwards every call to it unchanged, logging each call first so that
 * canvas use can be traced. Each log entry is a freshly built RuntimeException naming the method.
 * It is handed to the shared Logging instance and is not thrown here, and its stack trace records
 * where the call came from. getIGraphics is the only method whose result differs from the
 * delegate's, because the graphics object is wrapped in a DebugIGraphics.
 */
package com.daltevex.crossplatform;

import com.daltevex.igraphics.DebugIGraphics;
import com.daltevex.igraphics.GraphicsContextDrawing;
import com.daltevex.igraphics.IDrawing;
import com.daltevex.igraphics.IGraphics;
import com.daltevex.igraphics.pressure.Pressure;
import com.daltevex.util.logging.Logging;

public class DebugCanvas<C> implements CPCanvas<C> {

    /**
     * The canvas that does the real work; every method forwards to it, so its layers, size and
     * listeners are the ones callers see.
     */
    private final CPCanvas<C> delegate;

    public DebugCanvas(final CPCanvas<C> delegate) {
        // Construction itself is logged, so the trace shows who created the debug wrapper.
        Logging.getInstance().process(new RuntimeException("DebugCanvas()"));
        this.delegate = delegate;
    }

    @Override
    public IGraphics getIGraphics() {
        Logging.getInstance().process(new RuntimeException("getIGraphics()"));
        // Logs before and after asking the delegate, so the second entry shows the delegate's
        // graphics object through its toString.
        final IGraphics iGraphics = delegate.getIGraphics();
        Logging.getInstance().process(new RuntimeException("getIGraphics() returns " + iGraphics));
        // A new DebugIGraphics is built on each call, so two calls return distinct wrappers even
        // when the delegate returns the same object.
        return new DebugIGraphics<>(iGraphics);
    }

    @Override
    public void addLayer(final GraphicsContextDrawing drawing) {
        Logging.getInstance().process(new RuntimeException("addLayer()"));
        delegate.addLayer(drawing);
    }

    @Override
    public void addDensityLayer(final Rendering rendering, final IDrawing drawing, final Pressure pressure, final PaletteProvider paletteProvider) {
        Logging.getInstance().process(new RuntimeException("addDensityLayer()"));
        delegate.addDensityLayer(rendering, drawing, pressure, paletteProvider);
    }

    @Override
    public void addAveragingLayer(final Rendering rendering, final IDrawing drawing) {
        Logging.getInstance().process(new RuntimeException("addAveragingLayer()"));
        delegate.addAveragingLayer(rendering, drawing);
    }

    @Override
    public void addLayer(final IDrawing drawing) {
        // Both addLayer overloads log the same text, so the log alone does not tell the
        // GraphicsContextDrawing and IDrawing variants apart.
        Logging.getInstance().process(new RuntimeException("addLayer()"));
        delegate.addLayer(drawing);
    }

    @Override
    public void addBufferedLayer(final IDrawing drawing) {
        Logging.getInstance().process(new RuntimeException("addBufferedLayer()"));
        delegate.addBufferedLayer(drawing);
    }

    @Override
    public void removeAllLayers() {
        Logging.getInstance().process(new RuntimeException("removeAllLayers()"));
        delegate.removeAllLayers();
    }

    @Override
    public double getWidth() {
        Logging.getInstance().process(new RuntimeException("getWidth()"));
        // Each size query adds a log entry, just like the calls that change the canvas.
        return delegate.getWidth();
    }

    @Override
    public double getHeight() {
        Logging.getInstance().process(new RuntimeException("getHeight()"));
        return delegate.getHeight();
    }

    @Override
    public void refresh() {
        Logging.getInstance().process(new RuntimeException("refresh()"));
        delegate.refresh();
    }

    @Override
    public void repaint() {
        Logging.getInstance().process(new RuntimeException("repaint()"));
        delegate.repaint();
    }

    @Override
    public boolean isShowTiming() {
        Logging.getInstance().process(new RuntimeException("isShowTiming()"));
        return delegate.isShowTiming();
    }

    @Override
    public void setShowTiming(final boolean showTiming) {
        Logging.getInstance().process(new RuntimeException("setShowTiming()"));
        delegate.setShowTiming(showTiming);
    }

    @Override
    public void addMouseListener(final MouseListener l) {
        Logging.getInstance().process(new RuntimeException("addMouseListener()"));
        delegate.addMouseListener(l);
    }

    @Override
    public void addMouseMotionListener(final MouseMotionListener l) {
        Logging.getInstance().process(new RuntimeException("addMouseMotionListener()"));
        delegate.addMouseMotionListener(l);
    }

    @Override
    public void addMouseWheelListener(final MouseWheelListener l) {
        Logging.getInstance().process(new RuntimeException("addMouseWheelListener()"));
        delegate.addMouseWheelListener(l);
    }

    @Override
    public void addKeyListener(final KeyListener l) {
        Logging.getInstance().process(new RuntimeException("addKeyListener()"));
        delegate.addKeyListener(l);
    }

    @Override
    public void addContextMenuListener(final ContextMenuListener l) {
        Logging.getInstance().process(new RuntimeException("addContextMenuListener()"));
        delegate.addContextMenuListener(l);
    }

    @Override
    public void addCanvasListener(final CanvasListener l) {
        Logging.getInstance().process(new RuntimeException("addCanvasListener()"));
        delegate.addCanvasListener(l);
    }

    @Override
    public void setStyleClass(final String... styleClasses) {
        Logging.getInstance().process(new RuntimeException("setStyleClass()"));
        // The varargs array is passed on to the delegate as the same array.
        delegate.setStyleClass(styleClasses);
    }

    @Override
    public C getNativeComponent() {
        Logging.getInstance().process(new RuntimeException("getNativeComponent()"));
        // Returns the delegate's native component directly, so code working with it goes around
        // this wrapper and its logging.
        return delegate.getNativeComponent();
    }
}
