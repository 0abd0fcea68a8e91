/*
 * Change notice for visual listeners; it carries no data beyond its arrival.
 */
package com.daltevex.visual;

public class VisualEvent {
}
