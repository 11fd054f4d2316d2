package com.as.client.asui.common;

import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * Static helpers shared by the client's windows.
 */
public final class ColorPalette {

    private ColorPalette() {
    }

    /**
     * The top-left point that centres a window of the given size on the usable screen area.
     */
    public static Point centerLocation(Dimension size) {
        Rectangle screen = GraphicsEnvironment.isHeadless()
                ? new Rectangle(0, 0, 1024, 768)
                : GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
        return new Point(screen.x + Math.max(0, (screen.width - size.width) / 2),
                screen.y + Math.max(0, (screen.height - size.height) / 2));
    }
}
