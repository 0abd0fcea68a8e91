/*
 * Formats any value with its toString and gives null for null; parse and getNativeFormat always
 * return null.
 */
package com.daltevex.format;

public class ToStringFormat extends AbstractFormat {

    @Override
    public String format(Object value, boolean htmlSupported) {
        if (value != null) {
            return value.toString();
        } else {
            return null;
        }
    }

    @Override
    public Object parse(String text) throws ParsingException {
        return null;
    }

    @Override
    public Object getNativeFormat() {
        return null;
    }
}
