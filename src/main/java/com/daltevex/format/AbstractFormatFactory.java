/*
 * Supplies ready-made formats as anonymous AbstractFormat subclasses: ordinals, magnitude suffixes
 * layered on a given decimal format, star masks, booleans and fixed prefix and suffix text. The
 * decimal, integer and percent conveniences fill in default arguments and defer to overloads that
 * the concrete factory provides. Every format built here only formats; its parse and
 * getNativeFormat return null, so none of them can read text back.
 */
package com.daltevex.format;

public abstract class AbstractFormatFactory implements FormatFactory {

    @Override
    public CPFormat createOrdinalFormat() {
        return new AbstractFormat() {
            @Override
            public String format(final Object value, final boolean htmlSupported) {
                // Null and non-numbers give null. Fractions are truncated by intValue, so 2.7
                // prints as 2nd.
                if (value != null && value instanceof Number) {
                    final int n = ((Number) value).intValue();
                    final String[] suffixes = {"th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th"};

                    // The teens 11 to 13 take th whatever their last digit, and abs makes
                    // negatives follow the same rule. For 112, 112 % 100 is 12, giving 112th. For
                    // -23, 23 % 100 is 23, so the default case picks suffixes[3] and gives -23rd.
                    switch (Math.abs(n) % 100) {
                        case 11:
                        case 12:
                        case 13:
                            return n + "th";
                        default:
                            return n + suffixes[Math.abs(n) % 10];
                    }
                }
                return null;
            }

            @Override
            public Object parse(final String text) throws ParsingException {
                return null;
            }

            @Override
            public Object getNativeFormat() {
                return null;
            }
        };
    }

    @Override
    public CPFormat createMilionFormat(final CPFormat decimalFormat) {
        return new AbstractFormat() {
            @Override
            public String format(final Object value, final boolean htmlSupported) {
                // Each band divides by its power of a thousand and appends a suffix; dividing d
                // rather than dAbs keeps the sign. For 1500 the decimal format renders 1.5 and k
                // is appended. For -2500000 it renders -2.5 and m is appended.
                if (value instanceof Number) {
                    final double d = ((Number) value).doubleValue();
                    final double dAbs = Math.abs(d);
                    if (dAbs < 1000) {
                        return decimalFormat.format(d);
                    } else if (dAbs < 1000000) {
                        return decimalFormat.format(d / 1000.0) + "k";
                    } else if (dAbs < 1000000000) {
                        return decimalFormat.format(d / 1000000.0) + "m";
                    } else if (dAbs < 1000000000000l) {
                        return decimalFormat.format(d / 1000000000.0) + "bn";
                    } else {
                        // Every value of a trillion or more ends in tn, however large it is.
                        return decimalFormat.format(d / 1000000000000.0) + "tn";
                    }
                }
                // Non-numbers, null included, go to the decimal format unchanged with the caller's
                // htmlSupported flag; the numeric branches use its one-argument form instead.
                return decimalFormat.format(value, htmlSupported);
            }

            @Override
            public Object parse(final String text) throws ParsingException {
                return null;
            }

            @Override
            public Object getNativeFormat() {
                return null;
            }
        };
    }

    @Override
    public CPFormat createDecimalFormat(final int fraction) {
        // Both object arguments are left null and both numeric arguments set to 1.0 before
        // deferring to the five-argument overload.
        return createDecimalFormat(fraction, null, null, 1.0, 1.0);
    }

    @Override
    public CPFormat createIntegerFormat() {
        // Defers to the three-argument overload with null, null and 1.0.
        return createIntegerFormat(null, null, 1.0);
    }

    @Override
    public CPFormat createPercentDecimalFormat(final int fraction) {
        // Defers to the two-argument overload with 1.0 as the numeric argument.
        return createPercentDecimalFormat(fraction, 1.0);
    }

    @Override
    public CPFormat createStarFormat() {
        return new AbstractFormat() {

            @Override
            public String format(final Object value, final boolean htmlSupported) {
                if (value != null) {
                    final int count;
                    // A number's count is its truncated int value, so 3.9 gives three stars.
                    // Anything else gets one star per character of its toString, so abc also gives
                    // three stars. A zero or negative count gives an empty string.
                    if (value instanceof Number) {
                        count = ((Number) value).intValue();
                    } else {
                        count = value.toString().length();
                    }

                    String result = "";
                    for (int i = 0; i < count; i++) {
                        result += "*";
                    }
                    return result;
                }

                return null;
            }

            @Override
            public Object parse(final String text) {
                return null;
            }

            @Override
            public Object getNativeFormat() {
                return null;
            }
        };
    }

    @Override
    public CPFormat createBooleanFormat() {
        return new AbstractFormat() {

            @Override
            public String format(final Object value, final boolean htmlSupported) {
                if (value != null) {
                    // Only Boolean values are rendered, as True or False; other types and null
                    // give null.
                    if (value instanceof Boolean) {
                        if ((Boolean) value) {
                            return "True";
                        } else {
                            return "False";
                        }
                    } else {
                        return null;
                    }
                }

                return null;
            }

            @Override
            public Object parse(final String text) {
                return null;
            }

            @Override
            public Object getNativeFormat() {
                return null;
            }
        };
    }

    @Override
    public CPFormat createFormat(final String pre, final String post) {
        return new AbstractFormat() {

            @Override
            public String format(final Object value, final boolean htmlSupported) {
                // Unlike the other formats here, null becomes an empty string rather than null.
                if (value != null) {
                    String result = value.toString();
                    // A null prefix or suffix is skipped, so with pre $ and a null post the value
                    // 5 formats as $5.
                    if (pre != null) {
                        result = pre + result;
                    }
                    if (post != null) {
                        result = result + post;
                    }
                    return result;
                } else {
                    return "";
                }
            }

            @Override
            public Object parse(final String text) {
                return null;
            }

            @Override
            public Object getNativeFormat() {
                return null;
            }
        };
    }
}
