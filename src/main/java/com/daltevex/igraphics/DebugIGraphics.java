/*
 * Wraps another IGraphics and forwards every call to it unchanged. Before each call it hands a new
 * RuntimeException, whose message is the method name, to the Logging singleton's process method.
 * The exception is never thrown; a Throwable records the stack when it is constructed, so each
 * entry carries the call site of the graphics operation. Return values come straight from the
 * delegate, so the wrapper can stand in for the real graphics object without changing results. It
 * keeps no state of its own beyond that delegate.
 */
package com.daltevex.igraphics;

import com.daltevex.util.logging.Logging;

/**
 * The color and font type parameters pass straight through, so a wrapper has the same types as the
 * object it wraps.
 */
public class DebugIGraphics<Color, Font> implements IGraphics<Color, Font> {

    /**
     * Set once in the constructor and used by every method. isThreadSafe reports the delegate's
     * answer, so thread safety depends only on this object.
     */
    private final IGraphics<Color, Font> delegate;

    /**
     * No null check is done here: a null delegate first fails with a NullPointerException on the
     * first forwarded call, after that call has already been logged.
     */
    public DebugIGraphics(IGraphics<Color, Font> delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean isThreadSafe() {
        // Logging comes before forwarding, so a call is recorded even when the delegate then
        // throws.
        Logging.getInstance().process(new RuntimeException("isThreadSafe()"));
        return delegate.isThreadSafe();
    }

    @Override
    public void beginPick() {
        Logging.getInstance().process(new RuntimeException("beginPick()"));
        delegate.beginPick();
    }

    @Override
    public double getLineWidth() {
        Logging.getInstance().process(new RuntimeException("getLineWidth()"));
        return delegate.getLineWidth();
    }

    @Override
    public void setLineWidth(double lineWidth) {
        Logging.getInstance().process(new RuntimeException("setLineWidth()"));
        delegate.setLineWidth(lineWidth);
    }

    @Override
    public void setLineDash(float[] dashPattern) {
        Logging.getInstance().process(new RuntimeException("setLineDash()"));
        delegate.setLineDash(dashPattern);
    }

    @Override
    public void setGlobalAlpha(double alpha) {
        Logging.getInstance().process(new RuntimeException("setGlobalAlpha()"));
        delegate.setGlobalAlpha(alpha);
    }

    @Override
    public CPColor<Color> getColor() {
        Logging.getInstance().process(new RuntimeException("getColor()"));
        return delegate.getColor();
    }

    @Override
    public void setColor(CPColor<Color> color) {
        Logging.getInstance().process(new RuntimeException("setColor()"));
        delegate.setColor(color);
    }

    @Override
    public void drawShape(Shape shape) {
        Logging.getInstance().process(new RuntimeException("drawShape()"));
        delegate.drawShape(shape);
    }

    @Override
    public void drawPoint(Point point) {
        Logging.getInstance().process(new RuntimeException("drawPoint()"));
        delegate.drawPoint(point);
    }

    @Override
    public void drawLine(int x1, int y1, int x2, int y2) {
        // Both drawLine overloads log the same message, so only the stack trace in the entry tells
        // the int and double versions apart.
        Logging.getInstance().process(new RuntimeException("drawLine()"));
        delegate.drawLine(x1, y1, x2, y2);
    }

    @Override
    public void drawLine(double x1, double y1, double x2, double y2) {
        Logging.getInstance().process(new RuntimeException("drawLine()"));
        delegate.drawLine(x1, y1, x2, y2);
    }

    @Override
    public void fillCircle(Rectangle2D rectangle) {
        Logging.getInstance().process(new RuntimeException("fillCircle()"));
        delegate.fillCircle(rectangle);
    }

    @Override
    public void fillRectangle(Rectangle2D rectangle) {
        Logging.getInstance().process(new RuntimeException("fillRectangle()"));
        delegate.fillRectangle(rectangle);
    }

    @Override
    public void fillRectangle(int x1, int y1, int x2, int y2) {
        // Same message as the Rectangle2D overload above; only the stack trace separates the two.
        Logging.getInstance().process(new RuntimeException("fillRectangle()"));
        delegate.fillRectangle(x1, y1, x2, y2);
    }

    @Override
    public void drawRectange(int x1, int y1, int x2, int y2) {
        Logging.getInstance().process(new RuntimeException("drawRectange()"));
        delegate.drawRectange(x1, y1, x2, y2);
    }

    @Override
    public void fillShape(Shape shape) {
        Logging.getInstance().process(new RuntimeException("fillShape()"));
        delegate.fillShape(shape);
    }

    @Override
    public <T> void draw(Shape geometry, Point point, T value, ICallback<T> callback) {
        // Geometry, point, value and callback are handed over as they are; the wrapper never calls
        // the callback itself.
        Logging.getInstance().process(new RuntimeException("draw()"));
        delegate.draw(geometry, point, value, callback);
    }

    @Override
    public <T> void fill(Shape geometry, Point point, T value, ICallback<T> callback) {
        // This message is the same as the one for the no-argument fill() below, so the two cannot
        // be told apart by message alone.
        Logging.getInstance().process(new RuntimeException("fill()"));
        delegate.fill(geometry, point, value, callback);
    }

    @Override
    public void endPick() {
        Logging.getInstance().process(new RuntimeException("endPick()"));
        delegate.endPick();
    }

    @Override
    public void setTextBaseline(TextBaseline baseline) {
        Logging.getInstance().process(new RuntimeException("setTextBaseline()"));
        delegate.setTextBaseline(baseline);
    }

    @Override
    public void setFont(CPFont<Font> font) {
        Logging.getInstance().process(new RuntimeException("setFont()"));
        delegate.setFont(font);
    }

    @Override
    public Rectangle2D getStringBounds(String text) {
        // Measurement calls are logged too, not only drawing calls, so every measured string adds
        // one entry.
        Logging.getInstance().process(new RuntimeException("getStringBounds()"));
        return delegate.getStringBounds(text);
    }

    @Override
    public float getStringWidth(String text) {
        Logging.getInstance().process(new RuntimeException("getStringWidth()"));
        return delegate.getStringWidth(text);
    }

    @Override
    public float getStringHeight(String text) {
        Logging.getInstance().process(new RuntimeException("getStringHeight()"));
        return delegate.getStringHeight(text);
    }

    @Override
    public double getAscent() {
        Logging.getInstance().process(new RuntimeException("getAscent()"));
        return delegate.getAscent();
    }

    @Override
    public double getDescent() {
        Logging.getInstance().process(new RuntimeException("getDescent()"));
        return delegate.getDescent();
    }

    @Override
    public CPFontMetrics getFontMetrics() {
        Logging.getInstance().process(new RuntimeException("getFontMetrics()"));
        return delegate.getFontMetrics();
    }

    @Override
    public void drawString(String text, float x, float y) {
        Logging.getInstance().process(new RuntimeException("drawString()"));
        delegate.drawString(text, x, y);
    }

    @Override
    public void drawCircularString(String text, float centerX, float centerY, float diameter, float startAngle, float extent) {
        Logging.getInstance().process(new RuntimeException("drawCircularString()"));
        delegate.drawCircularString(text, centerX, centerY, diameter, startAngle, extent);
    }

    @Override
    public void translate(int x, int y) {
        // Transforms are forwarded without being tracked, so the wrapper does not know the current
        // translation or rotation.
        Logging.getInstance().process(new RuntimeException("translate()"));
        delegate.translate(x, y);
    }

    @Override
    public void rotate(double theta) {
        Logging.getInstance().process(new RuntimeException("rotate()"));
        delegate.rotate(theta);
    }

    @Override
    public void beginPath() {
        // The path calls are forwarded one at a time in the caller's order; the wrapper builds no
        // path of its own.
        Logging.getInstance().process(new RuntimeException("beginPath()"));
        delegate.beginPath();
    }

    @Override
    public void moveTo(double x, double y) {
        Logging.getInstance().process(new RuntimeException("moveTo()"));
        delegate.moveTo(x, y);
    }

    @Override
    public void lineTo(double x, double y) {
        Logging.getInstance().process(new RuntimeException("lineTo()"));
        delegate.lineTo(x, y);
    }

    @Override
    public void closePath() {
        Logging.getInstance().process(new RuntimeException("closePath()"));
        delegate.closePath();
    }

    @Override
    public void stroke() {
        Logging.getInstance().process(new RuntimeException("stroke()"));
        delegate.stroke();
    }

    @Override
    public void fill() {
        Logging.getInstance().process(new RuntimeException("fill()"));
        delegate.fill();
    }

}
