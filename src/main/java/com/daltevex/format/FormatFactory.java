/*
 * Declares the formats the application uses. As the anonymous factory in the example shows, an
 * AbstractFormatFactory subclass needs only the three long-form methods, and AbstractFormatFactory
 * builds the rest, such as the ordinal and star formats, itself. The short overloads take fewer
 * arguments than the long forms that the platform supplies.
 */
package com.daltevex.format;

/**
 * Creates formats. The decimal, integer and percent formats with all their parameters are the
 * platform's; AbstractFormatFactory builds the others.
 */
public interface FormatFactory {

    CPFormat createOrdinalFormat();

    CPFormat createMilionFormat(CPFormat decimalFormat);

    CPFormat createDecimalFormat(int fraction);

    CPFormat createDecimalFormat(int fraction, String pre, String post, double multiplier, double divisor);

    CPFormat createIntegerFormat();

    CPFormat createIntegerFormat(String pre, String post, double multiplier);

    CPFormat createPercentDecimalFormat(int fraction);

    CPFormat createPercentDecimalFormat(int fraction, double multiplier);

    CPFormat createStarFormat();

    CPFormat createBooleanFormat();

    CPFormat createFormat(String pre, String post);
}
