/*
 * Checks that the debug wrappers log each call before forwarding it, and that the sample builds
 * and draws its components as expected. Fakes built from dynamic proxies record every call into
 * one shared events list. Log records caught from the com.daltevex logger go into the same list,
 * so each test compares the whole interleaved sequence.
 */
package com.daltevex.crossplatform;

import static org.junit.Assert.*;

import com.daltevex.igraphics.DebugIGraphics;
import com.daltevex.igraphics.IGraphics;
import com.daltevex.igraphics.Rectangle2D;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CrossPlatformTest {

    /**
     * Holds, in order, log records as strings and, for each faked call, the method name followed
     * by its argument list.
     */
    private final List<Object> events = new ArrayList<>();
    private final Logger logger = Logger.getLogger("com.daltevex");
    private final Handler handler = new Handler() {
        @Override
        public void publish(LogRecord r) {
            // A record that carries a throwable, as Logging.process writes it, becomes its level
            // plus its message. Any other record adds null, so an unexpected record still breaks
            // the list comparisons.
            events.add(r.getThrown() == null ? null : r.getLevel() + " " + r.getMessage());
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    };
    private Object answer;

    @Before
    public void attach() {
        logger.addHandler(handler);
        // Keeps test records away from the parent console handlers; detach restores the default.
        logger.setUseParentHandlers(false);
    }

    @After
    public void detach() {
        logger.removeHandler(handler);
        logger.setUseParentHandlers(true);
    }

    private <T> T fake(Class<T> type, Function<Method, Object> reply) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            if (m.getDeclaringClass() == Object.class) {
                // equals, hashCode and toString are answered without being recorded. The toString
                // reply "fake" is what appears in logged return values.
                return m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode") ? 0 : "fake";
            }
            events.add(m.getName());
            // A call with no arguments passes null, which is recorded as an empty list.
            events.add(Arrays.asList(a == null ? new Object[0] : a));
            return reply.apply(m);
        }));
    }

    /**
     * Builds an argument of the given type from counter i, such as 3 for int or 3.5 for double.
     * Because each value differs, swapped or changed arguments show up in the comparisons.
     */
    private Object value(Class<?> c, int i) {
        if (c == int.class) return i;
        if (c == double.class) return i + 0.5;
        if (c == float.class) return i + 0.25f;
        if (c == boolean.class) return true;
        if (c == String.class) return "s" + i;
        if (c.isEnum()) return c.getEnumConstants()[i % c.getEnumConstants().length];
        if (c.isArray()) return Array.newInstance(c.getComponentType(), i);
        if (c.isInterface()) return fake(c, m -> null);
        return c == void.class ? null : new Object();
    }

    private <T> void assertTraced(Class<T> type, Function<T, T> wrap) throws Exception {
        T debug = wrap.apply(fake(type, m -> answer));
        int i = 0;
        for (Method m : type.getMethods()) {
            // getIGraphics returns a wrapped delegate instead of the raw answer, so it has its own
            // test.
            if (m.getName().equals("getIGraphics")) continue;
            Object[] args = new Object[m.getParameterCount()];
            for (int k = 0; k < args.length; k++) args[k] = value(m.getParameterTypes()[k], ++i);
            // The fake reads answer at call time, so answer must be set before invoking.
            answer = value(m.getReturnType(), ++i);
            events.clear();
            Object result = m.invoke(debug, args);
            // Expects exactly one log record and then the delegate call with the same arguments. A
            // record written after forwarding, or a second record, fails here.
            assertEquals(Arrays.asList("INFO " + m.getName() + "()", m.getName(), Arrays.asList(args)), events);
            assertEquals(answer, result);
        }
    }

    @Test
    public void debugIGraphicsLogsThenForwardsEveryCall() throws Exception {
        assertTraced(IGraphics.class, DebugIGraphics::new);
    }

    @Test
    public void debugCanvasLogsThenForwardsEveryCall() throws Exception {
        assertTraced(CPCanvas.class, DebugCanvas::new);
    }

    @Test
    public void debugCanvasWrapsDelegateGraphics() {
        answer = fake(IGraphics.class, m -> null);
        CPCanvas<?> canvas = new DebugCanvas<>(fake(CPCanvas.class, m -> answer));
        events.clear();
        IGraphics<?, ?> graphics = canvas.getIGraphics();
        assertTrue(graphics instanceof DebugIGraphics);
        // Besides the entry record, a second record reports the delegate's result through its
        // toString.
        assertEquals(Arrays.asList("INFO getIGraphics()", "getIGraphics", Arrays.asList(),
                "INFO getIGraphics() returns fake"), events);
        events.clear();
        graphics.drawLine(1, 2, 3, 4);
        assertEquals(Arrays.asList("INFO drawLine()", "drawLine", Arrays.asList(1, 2, 3, 4)), events);
    }

    @Test
    public void sampleWiresLabelAndDrawsInsetRedRectangle() {
        Map<String, Object> made = new HashMap<>();
        made.put("createAbsoluteContainer", fake(AbsoluteCPContainer.class, m -> "native"));
        CPTest<?, ?, ?, ?> sample = new CPTest<>(fake(CPFactory.class,
                m -> made.computeIfAbsent(m.getName(), k -> value(m.getReturnType(), 0))));
        Object label = made.get("createLabel");
        assertEquals(Arrays.asList("createAbsoluteContainer", Arrays.asList((Object) null),
                "createLabel", Arrays.asList("This is a test"), "createFont", Arrays.asList("Courrier", 0, 40),
                "setFont", Arrays.asList(made.get("createFont")), "addComponent", Arrays.asList(label),
                "createRectangle", Arrays.asList(10, 10, 400, 100),
                "setBounds", Arrays.asList(label, made.get("createRectangle"))), events);
        events.clear();
        // The sample asks the container fake, whose every reply is "native".
        assertEquals("native", sample.getNativeComponet());
        sample.getIDrawing().draw(fake(IGraphics.class, m -> null), null, 400, 300, null);
        assertEquals(Arrays.asList("getNativeComponent", Arrays.asList(), "createRGBColor", Arrays.asList(255, 0, 0),
                "setColor", Arrays.asList(made.get("createRGBColor")), "fill"), events.subList(0, 7));
        List<?> fill = (List<?>) events.get(7);
        Rectangle2D r = (Rectangle2D) fill.get(0);
        // The fill rectangle sits 20 pixels inside the 400 by 300 area, so its width is 400 minus
        // 40 and its height 300 minus 40.
        assertArrayEquals(new double[] {20, 20, 360, 260}, new double[] {r.getX(), r.getY(), r.getWidth(), r.getHeight()}, 0);
        assertEquals(Arrays.asList(null, null, null), fill.subList(1, 4));
    }
}
