package com.daltevex.igraphics;

import java.util.Iterator;

/**
 * A shape's outline as Segments, in drawing order.
 */
public interface PathIterator extends Iterator<Segment> {
}
