/*
 * Tests how a SimpleVisual turns a fixed list of five strings into a stack of layers. The layers
 * come from a color mapping and the selection, probing, filter and coloring models. The main test
 * attaches one counter per layer and, after each model change, compares a compact per-layer string
 * of activity, contents and events heard. Other tests check that a second visual shares the first
 * one's selection, windowed iteration, the annotation layer, and that each model fires only when
 * its state actually changes.
 */
package com.daltevex.visual;

import com.daltevex.colormapping.MutableColorMapping;
import com.daltevex.filter.FilterEvent;
import com.daltevex.filter.FilterListener;
import com.daltevex.filter.SimpleIndexFilter;
import com.daltevex.selection.SelectionEvent;
import com.daltevex.selection.SelectionListener;
import com.daltevex.selection.SingleSelectionListener;
import com.daltevex.selection.implementation.SimpleSelection;
import com.daltevex.selection.implementation.SimpleSingleSelection;
import com.daltevex.selection.implementation.SingleSelectionEvent;
import com.daltevex.utils.Iterables;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

public class SimpleVisualTest {

    private static final List<String> LIST = asList("a", "b", "c", "d", "e");
    /**
     * Fixed view over LIST. Index i gives the i-th letter, so every visual in these tests sees the
     * objects a to e in that order.
     */
    private static final VisualObjects<String> OBJECTS = new VisualObjects<String>() {
        public String getObject(int index) {
            return LIST.get(index);
        }

        public int getObjectCount() {
            return LIST.size();
        }
    };

    /**
     * Only isActive and isVisible are shown. The test sets active directly, and isVisible hides
     * "e". That is why the visible layer starts as abcd while the active layer holds abcde.
     */
    static class Mapping implements MutableColorMapping<String, String, String> {
        boolean active;

        public boolean isActive() {
            return active;
        }

        public boolean isVisible(String object) {
            return !object.equals("e");
        }
    }

    /**
     * One counter serves every listener type, so a single instance can count visual, selection,
     * single-selection and filter events alike.
     */
    static class Count implements VisualListener, SelectionListener<String>, SingleSelectionListener<String>, FilterListener {
        int n;

        public void visualChanged(VisualEvent e) {
            n++;
        }

        public void selectionChanged(SelectionEvent<String> e) {
            n++;
        }

        public void selectionChanged(SingleSelectionEvent<String> e) {
            n++;
        }

        public void filterChanged(FilterEvent e) {
            n++;
        }
    }

    /**
     * Copies any iterable into a list so assertEquals can compare the order and contents of layers
     * and models.
     */
    static <T> List<T> list(Iterable<T> iterable) {
        List<T> list = new ArrayList<>();
        for (T t : iterable) {
            list.add(t);
        }
        return list;
    }

    /**
     * The order here fixes the position of each layer in the expected strings and in the counts
     * array. Reordering it breaks every state assertion in layersFollowEachStep.
     */
    private static VisualLayer<?>[] layers(Visual<?, String, ?> v) {
        return new VisualLayer<?>[]{v.getFiltered(), v.getActive(), v.getVisible(), v.getColorMapped(),
                v.getColored(), v.getSelected(), v.getSingleSelected(), v.getMultipleSelected(), v.getProbed(),
                v.getProbedAnnotation(), v.getSelectedAnnotation()};
    }

    // Per layer, in the order of layers(): '+' if active, the iterated objects, the events heard.
    private static String state(Visual<?, String, ?> v, Count[] counts) {
        StringBuilder s = new StringBuilder();
        VisualLayer<?>[] layers = layers(v);
        for (int i = 0; i < layers.length; i++) {
            s.append(i > 0 ? " " : "").append(layers[i].isActive() ? '+' : '-');
            for (Object o : layers[i]) {
                s.append(o);
            }
            // counts[i] must be the listener attached to layers[i]. Otherwise the number after
            // each layer would belong to another layer.
            s.append(counts[i].n);
        }
        return s.toString();
    }

    @Test
    public void layersFollowEachStep() {
        Mapping mapping = new Mapping();
        SimpleVisual<String, String, String> v = new SimpleVisual<>(OBJECTS, mapping);
        VisualLayer<?>[] layers = layers(v);
        // Parallel to layers, so counts[i] records only the events heard by layers[i].
        Count[] counts = new Count[layers.length];
        for (int i = 0; i < layers.length; i++) {
            layers[i].addVisualListener(counts[i] = new Count());
        }
        assertEquals("-0 +abcde0 +abcd0 -abcde0 -0 -0 -0 -0 -0 -0 -0", state(v, counts));

        v.getSelection().setSelected(asList("a", "b"), true);
        // With two objects selected, the single-selected layer holds ab but stays inactive. The
        // multiple-selected layer is active with ab, and each of the three selection layers has
        // heard one event.
        assertEquals("-0 +abcde0 +abcd0 -abcde0 -0 +ab1 -ab1 +ab1 -0 -0 -0", state(v, counts));

        v.getProbing().setSelected("a");
        assertEquals("-0 +abcde0 +abcd0 -abcde0 -0 +a1 -a1 +a1 +a1 -0 -0", state(v, counts));

        v.getFilter().setFiltered(asList("a", "c"), true);
        // Filtering a and c activates the filtered layer with ac. It removes them from active
        // (bde), visible (bd) and colorMapped (bde), and selected drops to b.
        assertEquals("+ac1 +bde1 +bd1 -bde1 -1 +b2 +b2 -b2 -2 -0 -0", state(v, counts));

        // The flag is set before the coloring calls. The colorMapped layer then shows as active in
        // the next state, while the colored layer holds only d because a is filtered out.
        mapping.active = true;
        v.getColoring().setColor("a", "red");
        v.getColoring().setColor("d", "red");
        assertEquals("+ac1 +bde1 +bd1 +bde1 +d1 +b2 +b2 -b2 -2 -0 -0", state(v, counts));

        v.getColoring().setColor("d", null);
        // Clearing d's color leaves the colored layer active but empty. Its count stays at 1 after
        // this call.
        assertEquals("+ac1 +bde1 +bd1 +bde1 +1 +b2 +b2 -b2 -2 -0 -0", state(v, counts));
    }

    @Test
    public void secondVisualSharesTheSelection() {
        SimpleVisual<String, String, String> v = new SimpleVisual<>(OBJECTS, new Mapping());
        SimpleVisual<String, String, String> second = new SimpleVisual<>(v, OBJECTS, new Mapping());
        v.getSelection().setSelected(asList("b", "d"), true);
        assertEquals(asList("b", "d"), list(second.getSelected()));
    }

    @Test
    public void iterableGivesWindowOfIteratedObjects() {
        SimpleVisual<String, String, String> v = new SimpleVisual<>(OBJECTS, new Mapping());
        v.getFilter().setFiltered(asList("b"), true);
        v.getSelection().setSelected(asList("e", "d", "c", "a"), true);
        // After filtering b the active objects are a, c, d, e. iterable(1, 3) yields positions 1
        // and 2, which are c and d.
        assertEquals(asList("c", "d"), list(v.getActive().iterable(1, 3)));
        // The selected layer follows the selection's insertion order e, d, c, a rather than list
        // order. So the window from 1 to 3 is d then c.
        assertEquals(asList("d", "c"), list(v.getSelected().iterable(1, 3)));

        v.getProbing().setSelected("c");
        assertEquals(asList("c"), list(v.getProbed().iterable(0, 1)));
        // With only one probed object, a window starting at 1 is empty.
        assertEquals(asList(), list(v.getProbed().iterable(1, 2)));
    }

    @Test
    public void annotatedLayerGivesAnnotationObjects() {
        SimpleSelection<String> annotation = new SimpleSelection<>();
        annotation.setSelected(asList("c", "a"), true);
        AnnonatedVisualLayer<String> layer = new AnnonatedVisualLayer<>(OBJECTS, annotation);
        assertTrue(layer.isActive());
        assertEquals(asList("c", "a"), list(layer));
        // The annotation keeps insertion order c, a. An end of 5, past the size, still yields just
        // the object at position 1, which is a.
        assertEquals(asList("a"), list(layer.iterable(1, 5)));
    }

    @Test
    public void selectedLayerLeavesOutFilteredObjectsStillSelected() {
        SimpleVisual<String, String, String> v = new SimpleVisual<>(OBJECTS,
                new SimpleSingleSelection<String>(), new SimpleSelection<String>(), new Mapping());
        v.getSelection().setSelected(asList("a", "b"), true);
        v.getFilter().setFiltered(asList("a"), true);
        assertTrue(v.getSelection().isSelected("a"));
        assertEquals(asList("b"), list(v.getSelected()));
    }

    @Test
    public void modelsNotifyOnlyOnRealChange() {
        final SimpleSelection<String> selection = new SimpleSelection<>();
        Count selected = new Count();
        selection.addWeakSelectionListener(selected);
        selection.setSelected(asList("a", "b"), true);
        selection.setSelected(asList("a"), true);
        // Deselects every selected object equal to "a". This is a real change, so it fires the
        // second event.
        selection.setSelected(Iterables.conditional(selection, new Iterables.Condition<String>() {
            public boolean apply(String object) {
                return object.equals("a");
            }
        }), false);
        selection.setSelected(asList("a"), false);
        assertEquals(asList("b"), list(selection));
        // Only the first set and the conditional removal change the selection. Re-adding a and
        // removing a second time fire nothing, so the count is 2.
        assertEquals(2, selected.n);

        SimpleSingleSelection<String> probe = new SimpleSingleSelection<>();
        Count probed = new Count();
        probe.addWeakSingleSelectionListener(probed);
        probe.setSelected("a");
        probe.setSelected("a");
        probe.clearSelection();
        probe.clearSelection();
        // One event for setting a and one for the first clear. The repeated set and repeated clear
        // fire nothing.
        assertEquals(2, probed.n);

        SimpleIndexFilter<String> filter = new SimpleIndexFilter<>();
        Count filtered = new Count();
        filter.addFilterListener(filtered);
        filter.setFiltered(asList("a"), true);
        filter.setFiltered(asList("a"), true);
        filter.setFiltered(asList("b"), false);
        // Only the first call changes the filter. Filtering a again and unfiltering the
        // never-filtered b fire no event.
        assertEquals(1, filtered.n);
    }
}
