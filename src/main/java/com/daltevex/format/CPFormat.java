package com.daltevex.format;

/**
 * Two-way conversion between values and display text.
 */
public interface CPFormat<T> {

    String format(T value);

    /**
     * htmlSupported tells the format whether its output may contain HTML markup.
     */
    String format(T value, boolean htmlSupported);

    /**
     * Failure can be reported through ParsingException.
     */
    T parse(String text) throws ParsingException;

    String getPattern();

    /**
     * Exposes an underlying platform format object. The formats in this package return null.
     */
    Object getNativeFormat();

    HorizontalAlignment getHorizontalAlignment();

    String getClassName();

    public static enum HorizontalAlignment {

        Left,
        Center,
        Right
    }

    public static class ParsingException extends Exception {

        private static final long serialVersionUID = 2703218443322787634L;
        /**
         * Stays 0 when the exception is built with the no-argument constructor.
         */
        private int errorOffset;

        /**
         * Constructs a ParsingException with <code>null</code>
         * as its error detail message.
         */
        public ParsingException() {
            super();
        }

        /**
         * Constructs a ParsingException with the specified detail message
         * and the error offset.
         *
         * @param message     The detail message for this exception.
         * @param errorOffset The position where the error is found while parsing.
         */
        public ParsingException(final String message,
                                final int errorOffset) {
            super(message);
            this.errorOffset = errorOffset;
        }

        /**
         * Gets the position where the error was found while parsing.
         *
         * @return The position where the error was found.
         */
        public int getErrorOffset() {
            return errorOffset;
        }

    }
}
