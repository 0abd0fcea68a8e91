/*
 * Bundles the interaction state of one visualization (probe, selection, index filter, coloring,
 * color mapping, and a probe and selection for annotations) and builds a fixed set of layers over
 * it. The nine-argument constructor does all field setup and layer creation; the shorter
 * constructors only supply defaults or take state from another Visual, so a visual built from
 * another shares its selection, probe, filter and coloring objects. Only the two-argument
 * constructor adds a filter listener that removes newly filtered objects from the selection and
 * clears a filtered probe. The getters return the same instances for the object's whole lifetime.
 */
package com.daltevex.visual;

import com.daltevex.coloring.MutableColoring;
import com.daltevex.coloring.implementation.SimpleColoring;
import com.daltevex.colormapping.MutableColorMapping;
import com.daltevex.filter.FilterEvent;
import com.daltevex.filter.FilterListener;
import com.daltevex.filter.MutableIndexFilter;
import com.daltevex.filter.SimpleIndexFilter;
import com.daltevex.selection.MutableSelection;
import com.daltevex.selection.MutableSingleSelection;
import com.daltevex.selection.implementation.SimpleSelection;
import com.daltevex.selection.implementation.SimpleSingleSelection;
import com.daltevex.utils.Iterables;

public class SimpleVisual<Color, O, C> extends AbstractVisual<Color, O, C> {
    private final VisualObjects<O> visualObjects;
    final MutableSingleSelection<O> probing;
    final MutableSelection<O> selection;
    final MutableIndexFilter<O> filter;
    private final MutableColorMapping<Color, O, C> colorMapping;
    private final MutableColoring<Color, O> coloring;
    /**
     * Annotation state is typed by Object, independent of the visualized type O.
     */
    private final MutableSingleSelection<Object> probingAnnotation;
    private final MutableSelection<Object> selectionAnnotation;

    private final VisualLayer<O> filtered;
    private final VisualLayer<O> active;
    private final VisualLayer<O> visible;
    private final VisualLayer<O> colorMapped;
    private final VisualLayer<O> colored;
    private final VisualLayer<O> selected;
    private final VisualLayer<O> singleSelected;
    private final VisualLayer<O> multipleSelected;
    private final VisualLayer<O> probed;
    private final VisualLayer<Object> probedAnnotation;
    private final VisualLayer<Object> selectedAnnotation;


    public SimpleVisual(VisualObjects<O> visualObjects,
                        MutableColorMapping<Color, O, C> colorMapping) {
        // Every state object is fresh except the color mapping. No annotation objects are passed,
        // so the annotation probe layer reports a count of 0 and the annotation selection layer
        // iterates nothing.
        this(visualObjects,
                null,
                new SimpleSingleSelection<O>(),
                new SimpleSelection<O>(),
                new SimpleIndexFilter<O>(),
                new SimpleColoring(),
                colorMapping,
                new SimpleSingleSelection<Object>(),
                new SimpleSelection<Object>()
        );

        // This is registered after this() so the filter and selection fields are already set; it
        // brings the selection and probe back in line with the filter whenever the filter changes.
        getFilter().addFilterListener(new FilterListener() {
            public void filterChanged(FilterEvent e) {
                if (selection.isActive() && filter.isActive()) {
                    // The selection is narrowed by Iterables.conditional to the objects the filter
                    // now hides and passed to setSelected with false. Example: with A, B and C
                    // selected and the filter newly hiding B, only B is passed.
                    selection.setSelected(Iterables.conditional(getSelection(), new Iterables.Condition() {
                        public boolean apply(Object object) {
                            return filter.isFiltered(object);
                        }
                    }), false);
                }

                // The probe is cleared only when its own object is filtered, so probes on visible
                // objects survive filter changes.
                if (probing.isActive() && filter.isActive() && filter.isFiltered(probing.getSelected())) {
                    probing.clearSelection();
                }
            }
        });
    }

    public SimpleVisual(VisualObjects<O> visualObjects,
                          MutableSingleSelection<O> probing,
                          MutableSelection<O> selection,
                          MutableColorMapping<Color, O, C> colorMapping) {
        // Uses the caller's probe and selection but a fresh filter and coloring; no filter
        // listener is added here, so filtering leaves the selection as it is.
        this(visualObjects,
                null,
                probing,
                selection,
                new SimpleIndexFilter<O>(),
                new SimpleColoring(),
                colorMapping,
                new SimpleSingleSelection<Object>(),
                new SimpleSelection<Object>()
        );
    }

    public SimpleVisual(Visual<Color, O, ?> visual, VisualObjects<O> visualObjects,
                          MutableColorMapping<Color, O, C> colorMapping) {
        // Takes every state object from the given visual except the color mapping, so changes made
        // through either visual show in both.
        this(visualObjects,
                null,
                visual.getProbing(),
                visual.getSelection(),
                visual.getFilter(),
                visual.getColoring(),
                colorMapping,
                visual.getAnnotationProbing(),
                visual.getAnnotationSelection()
        );
    }

    public SimpleVisual(VisualObjects<O> visualObjects,
                          VisualObjects<Object> annotatedVisualObjects,
                          MutableSingleSelection<O> probing,
                          MutableSelection<O> selection,
                          MutableIndexFilter<O> filter,
                          MutableColoring<Color, O> coloring,
                          MutableColorMapping<Color, O, C> colorMapping,
                          MutableSingleSelection<Object> probingAnnotation,
                          MutableSelection<Object> selectionAnnotation) {
        this.visualObjects = visualObjects;
        this.probing = probing;
        this.selection = selection;
        this.filter = filter;
        this.coloring = coloring;
        this.colorMapping = colorMapping;
        this.probingAnnotation = probingAnnotation;
        this.selectionAnnotation = selectionAnnotation;

        // Each layer is built once over the same objects and state, and the getters below return
        // these same instances.
        filtered = new FilteredVisualLayer<O>(visualObjects, filter);
        active = new ActiveVisualLayer<O>(visualObjects, filter);
        visible = new VisibleVisualLayer<>(visualObjects, filter, colorMapping);
        colored = new ColoredVisualLayer<O>(visualObjects, filter, coloring);
        colorMapped = new ColorMappedVisualLayer<>(visualObjects, filter, colorMapping);
        selected = new SelectedVisualLayer<O>(visualObjects, selection, probing, filter);
        // Overriding isActive changes only the reported state; getObjectCount and iteration still
        // test selection.isActive(), so both subclasses iterate the same objects as selected.
        // Example: with three objects selected, multipleSelected is active and singleSelected is
        // not.
        singleSelected = new SelectedVisualLayer<O>(visualObjects, selection, probing, filter) {
            @Override
            public boolean isActive() {
                if (selection.getSelectedCount() == 1) {
                    return true;
                }
                return false;
            }
        };
        multipleSelected = new SelectedVisualLayer<O>(visualObjects, selection, probing, filter) {
            @Override
            public boolean isActive() {
                if (selection.getSelectedCount() > 1) {
                    return true;
                }
                return false;
            }
        };
        probed = new ProbedVisualLayer<O>(visualObjects, probing);
        // The annotation layers use annotatedVisualObjects, which the three shorter constructors
        // pass as null.
        probedAnnotation = new ProbedVisualLayer<Object>(annotatedVisualObjects, probingAnnotation);
        // The annotation probe narrows the annotation selection, and the null filter means no
        // filtering applies.
        selectedAnnotation = new SelectedVisualLayer<Object>(annotatedVisualObjects, selectionAnnotation, probingAnnotation, null);
    }

    @Override
    public VisualObjects<O> getVisualObjects() {
        return visualObjects;
    }

    @Override
    public MutableSingleSelection<O> getProbing() {
        return probing;
    }

    @Override
    public MutableSelection<O> getSelection() {
        return selection;
    }

    @Override
    public MutableIndexFilter<O> getFilter() {
        return filter;
    }

    @Override
    public MutableColorMapping<Color, O, C> getColorMapping() {
        return colorMapping;
    }

    @Override
    public MutableColoring<Color, O> getColoring() {
        return coloring;
    }

    @Override
    public MutableSingleSelection<Object> getAnnotationProbing() {
        return probingAnnotation;
    }

    @Override
    public MutableSelection<Object> getAnnotationSelection() {
        return selectionAnnotation;
    }

    @Override
    public VisualLayer<O> getFiltered() {
        return filtered;
    }

    @Override
    public VisualLayer<O> getActive() {
        return active;
    }

    @Override
    public VisualLayer<O> getVisible() {
        return visible;
    }

    @Override
    public VisualLayer<O> getColorMapped() {
        return colorMapped;
    }

    @Override
    public VisualLayer<O> getColored() {
        return colored;
    }

    @Override
    public VisualLayer<O> getSelected() {
        return selected;
    }

    @Override
    public VisualLayer<O> getSingleSelected() {
        return singleSelected;
    }

    @Override
    public VisualLayer<O> getMultipleSelected() {
        return multipleSelected;
    }

    @Override
    public VisualLayer<O> getProbed() {
        return probed;
    }

    @Override
    public VisualLayer<Object> getProbedAnnotation() {
        return probedAnnotation;
    }

    @Override
    public VisualLayer<Object> getSelectedAnnotation() {
        return selectedAnnotation;
    }
}
