/*
 * A generic interface that declares no methods.
 */
package com.daltevex.igraphics;

public interface ICallback<T> {
}
