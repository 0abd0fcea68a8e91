/*
 * A drawing surface abstraction, generic over the platform's own color and font types, which reach
 * it wrapped in CPColor and CPFont. It combines state setters for line width, dash, alpha, color,
 * font and baseline with immediate draw and fill calls, text measurement, transforms,
 * path-building calls that end in stroke or fill, and a beginPick and endPick pair.
 */
package com.daltevex.igraphics;

public interface IGraphics<Color, Font> {

	boolean isThreadSafe();

	void beginPick();

	double getLineWidth();

	void setLineWidth(double lineWidth);

	void setLineDash(float[] dashPattern);

	void setGlobalAlpha(double alpha);

	CPColor<Color> getColor();

	void setColor(CPColor<Color> color);

	void drawShape(Shape shape);

	void drawPoint(Point point);

	void drawLine(int x1, int y1, int x2, int y2);

	void drawLine(double x1, double y1, double x2, double y2);

	void fillCircle(Rectangle2D rectangle);

	void fillRectangle(Rectangle2D rectangle);

	void fillRectangle(int x1, int y1, int x2, int y2);

	void drawRectange(int x1, int y1, int x2, int y2);

	void fillShape(Shape shape);

	<T> void draw(Shape geometry, Point point, T value, ICallback<T> callback);

	<T> void fill(Shape geometry, Point point, T value, ICallback<T> callback);

	void endPick();

	void setTextBaseline(TextBaseline baseline);

	void setFont(CPFont<Font> font);

	Rectangle2D getStringBounds(String text);

	float getStringWidth(String text);

	float getStringHeight(String text);

	double getAscent();

	double getDescent();

	CPFontMetrics getFontMetrics();

	void drawString(String text, float x, float y);

	void drawCircularString(String text, float centerX, float centerY, float diameter, float startAngle, float extent);

	void translate(int x, int y);

	void rotate(double theta);

	void beginPath();

	void moveTo(double x, double y);

	void lineTo(double x, double y);

	void closePath();

	void stroke();

	void fill();

	/**
	 * The vertical anchor choices accepted by setTextBaseline.
	 */
	enum TextBaseline {
		Top, Bottom, Middle, Alphabetic, Ideographic, Hanging
	}

}
