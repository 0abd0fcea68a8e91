/*
 * Builds a SimpleVisual over five city names with a colour mapping that is inactive and hides
 * nothing, then selects and filters some cities and prints the selected and active lists. It then
 * sends a world point through a zooming transform to the screen and back, formats an ordinal and a
 * star rating, and tests points against an ellipse and a triangular path. Each step builds its own
 * objects and only prints, so the steps can be read and changed apart.
 */
import com.daltevex.colormapping.MutableColorMapping;
import com.daltevex.format.AbstractFormatFactory;
import com.daltevex.format.CPFormat;
import com.daltevex.igraphics.Ellipse2D;
import com.daltevex.igraphics.Path;
import com.daltevex.igraphics.Point;
import com.daltevex.interval.BoundedInterval;
import com.daltevex.interval.IntervalListener;
import com.daltevex.transform.twod.ZoomingTwoDScreenTransform;
import com.daltevex.visual.SimpleVisual;
import com.daltevex.visual.VisualObjects;

import java.awt.Dimension;
import java.util.Arrays;
import java.util.List;

/**
 * Uses the library as a caller does: the objects, colour mapping, world intervals and format
 * factory that a caller hands in are the small classes below.
 */
public class Example {

    @SuppressWarnings("unchecked")
    public static void main(String[] args) {
        final List<String> cities = Arrays.asList("Oslo", "Rome", "Lima", "Pune", "Kiev");
        // Both methods read the same fixed list, so every index below the count always finds an
        // object.
        VisualObjects<String> objects = new VisualObjects<String>() {
            public String getObject(int index) { return cities.get(index); }
            public int getObjectCount() { return cities.size(); }
        };
        // The mapping reports itself inactive and every city visible, so it hides none of them.
        MutableColorMapping<String, String, Double> colorMapping = new MutableColorMapping<String, String, Double>() {
            public boolean isActive() { return false; }
            public boolean isVisible(String city) { return true; }
        };
        SimpleVisual<String, String, Double> visual = new SimpleVisual<>(objects, colorMapping);
        // Pune is both selected here and filtered below, so the output shows how one object in
        // both sets is treated.
        visual.getSelection().setSelected(Arrays.asList("Rome", "Pune"), true);
        visual.getFilter().setFiltered(Arrays.asList("Pune", "Kiev"), true);
        System.out.println("selected: " + list(visual.getSelected()) + ", active: " + list(visual.getActive()));

        // Both world axes span 0 to 10 and are shown on an 800 by 600 pixel screen.
        ZoomingTwoDScreenTransform transform = new ZoomingTwoDScreenTransform(interval(0, 10), interval(0, 10), new Dimension(800, 600));
        Point.Integer screen = transform.worldToScreen(new Point.Double(2.5, 5));
        System.out.println("world (2.5, 5) -> screen " + screen + " -> world " + transform.screenToWorld(screen));

        // Only the three long-form platform formats are supplied, and they return null, so just
        // the formats the abstract factory builds itself can be used below.
        AbstractFormatFactory formats = new AbstractFormatFactory() {
            public CPFormat createDecimalFormat(int fraction, String pre, String post, double multiplier, double divisor) { return null; }
            public CPFormat createIntegerFormat(String pre, String post, double multiplier) { return null; }
            public CPFormat createPercentDecimalFormat(int fraction, double multiplier) { return null; }
        };
        System.out.println("ordinal 22: " + formats.createOrdinalFormat().format(22) + ", star 4: " + formats.createStarFormat().format(4));

        Ellipse2D ellipse = new Ellipse2D.Double(0, 0, 10, 10);
        // The triangle has corners (0, 0), (10, 0) and (0, 10), which bound x + y ≤ 10: (2, 2)
        // gives 4 and lies inside, while (8, 8) gives 16 and lies outside.
        Path triangle = new Path().moveTo(0, 0).lineTo(10, 0).lineTo(0, 10).close();
        System.out.println("ellipse contains (5, 5): " + ellipse.contains(new Point.Double(5, 5))
                + ", (0.5, 0.5): " + ellipse.contains(new Point.Double(0.5, 0.5))
                + "; triangle contains (2, 2): " + triangle.contains(new Point.Double(2, 2))
                + ", (8, 8): " + triangle.contains(new Point.Double(8, 8)));
    }

    /**
     * The bounds never change, so adding or removing a listener has nothing to do.
     */
    static BoundedInterval interval(final double min, final double max) {
        return new BoundedInterval() {
            public double getMin() { return min; }
            public double getMax() { return max; }
            public void addIntervalListener(IntervalListener listener) { }
            public void removeIntervalListener(IntervalListener listener) { }
        };
    }

    /**
     * Writes a separator before each object except the first, judged by whether anything has been
     * written yet; Rome then Pune gives "[Rome, Pune]", and an empty iterable gives "[]".
     */
    static String list(Iterable<String> iterable) {
        StringBuilder text = new StringBuilder();
        for (String object : iterable) {
            text.append(text.length() > 0 ? ", " : "").append(object);
        }
        return "[" + text + "]";
    }
}
