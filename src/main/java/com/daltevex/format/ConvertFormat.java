/*
 * Translates between a fixed set of values and display labels paired by array position: format
 * looks up a value's label and parse looks up a label's value.
 */
package com.daltevex.format;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Convert format uses values internally and labels for the outside interface.
 */
public class ConvertFormat<T> extends AbstractFormat<T> {

    private final Map<T, String> valueToLabel;
    private final Map<String, T> labelToValue;

    public ConvertFormat(final T[] values, final String[] labels) {
        // Values are matched by identity, so format finds a label only for the very instances
        // given here, while labels match by equals. A later duplicate label replaces the earlier
        // value for parse, and labels must be at least as long as values.
        valueToLabel = new IdentityHashMap<T, String>(values.length);
        labelToValue = new HashMap<String, T>(values.length);

        for (int i = 0; i < values.length; i++) {
            final T value = values[i];
            final String label = labels[i];

            valueToLabel.put(value, label);
            labelToValue.put(label, value);
        }

    }

    @Override
    public String format(final T value, final boolean htmlSupported) {
        return valueToLabel.get(value);
    }

    @Override
    public T parse(final String text) throws ParsingException {
        return labelToValue.get(text);
    }

    @Override
    public Object getNativeFormat() {
        return null;
    }
}
