package com.as.client.asui.common;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;

/**
 * Static helpers that place the client's windows.
 */
public final class WindowPlacement {

    private WindowPlacement() {
    }

    /**
     * The top-left point that centres a window of the given size, or of the given component's
     * size, on the screen.
     */
    public static Point centerLocation(Object sizeOrComponent) {
        Dimension size = sizeOrComponent instanceof Component
                ? ((Component) sizeOrComponent).getSize() : (Dimension) sizeOrComponent;
        return ColorPalette.centerLocation(size);
    }
}
