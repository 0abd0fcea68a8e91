/*
 * Exercises the ready-made formats of AbstractFormatFactory and two standalone formats. The
 * factory supplies only a decimal format stub, which prints numbers with one decimal under
 * Locale.ROOT and anything else in angle brackets. The expected texts therefore show when a format
 * hands its value to that stub.
 */
package com.daltevex.format;

import static org.junit.Assert.*;

import java.util.Locale;
import org.junit.Test;

public class FormatTest {

    private final FormatFactory factory = new AbstractFormatFactory() {
        @Override
        public CPFormat createDecimalFormat(int fraction, String pre, String post, double m, double d) {
            return new AbstractFormat() {
                @Override
                public String format(Object value, boolean htmlSupported) {
                    return value instanceof Number
                            ? String.format(Locale.ROOT, "%.1f", value) : "<" + value + ">";
                }

                @Override
                public Object parse(String text) {
                    return null;
                }

                @Override
                public Object getNativeFormat() {
                    return null;
                }
            };
        }

        @Override
        public CPFormat createIntegerFormat(String pre, String post, double m) {
            return null;
        }

        @Override
        public CPFormat createPercentDecimalFormat(int fraction, double m) {
            return null;
        }
    };

    @Test
    public void ordinalFormat() {
        CPFormat f = factory.createOrdinalFormat();
        int[] ns = {1, 2, 3, 4, 11, 12, 13, 21, 112, 122, -1};
        // Teens take "th" whatever their last digit, as 112 does, while 122 follows its last
        // digit. The sign stays on, giving -1st.
        String[] expected = {"1st", "2nd", "3rd", "4th", "11th", "12th", "13th", "21st", "112th",
            "122nd", "-1st"};
        for (int i = 0; i < ns.length; i++) {
            assertEquals(expected[i], f.format(ns[i]));
        }
        // 2.7 gives 2nd, so the fraction is dropped rather than rounded to 3rd.
        assertEquals("2nd", f.format(2.7));
        assertNull(f.format(null));
        // Only numbers are formatted; a numeric string still gives null.
        assertNull(f.format("3"));
    }

    @Test
    public void milionFormat() {
        CPFormat f = factory.createMilionFormat(factory.createDecimalFormat(1));
        // Below a thousand the value reaches the stub unscaled. Above that it is divided by the
        // unit and given a suffix, so 1500 becomes 1.5 plus k.
        assertEquals("999.0", f.format(999));
        assertEquals("1.5k", f.format(1500));
        assertEquals("-2.5k", f.format(-2500));
        assertEquals("2.5m", f.format(2500000));
        // Long inputs beyond the int range scale in the same way.
        assertEquals("2.5bn", f.format(2500000000L));
        assertEquals("2.5tn", f.format(2500000000000L));
        // A non-number goes straight to the inner format.
        assertEquals("<x>", f.format("x"));
    }

    @Test
    public void starFormat() {
        CPFormat f = factory.createStarFormat();
        assertEquals("*****", f.format(5));
        // A three-character string also yields three stars, and zero yields an empty text.
        assertEquals("***", f.format("abc"));
        assertEquals("", f.format(0));
    }

    @Test
    public void booleanFormat() {
        CPFormat f = factory.createBooleanFormat();
        assertEquals("True", f.format(true));
        assertEquals("False", f.format(false));
        assertNull(f.format(null));
        // Only Boolean values are formatted; the string "true" gives null.
        assertNull(f.format("true"));
    }

    @Test
    public void preAndPostFormat() {
        assertEquals("$5 each", factory.createFormat("$", " each").format(5));
        // A null value gives an empty string, unlike the formats that return null.
        assertEquals("", factory.createFormat("$", " each").format(null));
    }

    @Test
    public void toStringFormat() {
        assertEquals("12", new ToStringFormat().format(12));
        assertNull(new ToStringFormat().format(null));
    }

    @Test
    public void convertFormat() throws Exception {
        ConvertFormat<String> f = new ConvertFormat<String>(new String[] {"a", "b"},
                new String[] {"Alpha", "Beta"});
        assertEquals("Beta", f.format("b"));
        // The two arrays pair up by position: format maps the first array to the second, and parse
        // maps back. Entries with no match give null.
        assertEquals("a", f.parse("Alpha"));
        assertNull(f.format("z"));
        assertNull(f.parse("Gamma"));
    }
}
