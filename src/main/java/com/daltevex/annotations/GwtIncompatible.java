package com.daltevex.annotations;

/**
 * Marks a member that GWT cannot compile.
 */
public @interface GwtIncompatible {
}
