package com.as.interfaces.cellRenderer;

/**
 * Anchor class for loading the renderer images kept under /com/as/cellRenderer/icons/.
 */
public final class icons {

    /**
     * No instances; the class only anchors resource loading.
     */
    private icons() {
    }
}
