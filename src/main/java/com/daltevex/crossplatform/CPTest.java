/*
 * Builds a small demo from any CPFactory. It makes an absolute container holding one label in a
 * size-40 font, placed at 10,10 and sized 400 by 100. It also makes a separate drawing that fills
 * a red rectangle inset 20 on each side.
 */
package com.daltevex.crossplatform;

import com.daltevex.igraphics.AbstractIDrawing;
import com.daltevex.igraphics.IDrawing;
import com.daltevex.igraphics.IGraphics;
import com.daltevex.igraphics.Point;
import com.daltevex.igraphics.Rectangle2D;

public class CPTest<Component, Font, Rectangle, Color> {

    private AbsoluteCPContainer<Component, Rectangle> absoluteContainer;
    private IDrawing drawing;

    public CPTest(final CPFactory<Component, Font, Rectangle, Color> factory) {
        absoluteContainer = factory.createAbsoluteContainer(null);

        final CPLabel label = factory.createLabel("This is a test");
        label.setFont(factory.createFont("Courrier", 0, 40));
        absoluteContainer.addComponent(label);
        absoluteContainer.setBounds(label, factory.createRectangle(10, 10, 400, 100));

        // The drawing is not added to the container; callers fetch it through getIDrawing and
        // place it themselves.
        drawing = new AbstractIDrawing() {
            @Override
            public void draw(final IGraphics g, final Point reference, final double width, final double height, final com.daltevex.igraphics.Rectangle clipBounds) {
                g.setColor(factory.createRGBColor(255, 0, 0));
                System.err.println(width + ", " + height);
                // For width 200 and height 100 the fill starts at 20,20 and spans 160 by 60.
                g.fill(new Rectangle2D.Double(20, 20, width - 40, height - 40), null, null, null);
            }
        };
    }

    public IDrawing getIDrawing() {
        return drawing;
    }

    public Component getNativeComponet() {
        return absoluteContainer.getNativeComponent();
    }
}
