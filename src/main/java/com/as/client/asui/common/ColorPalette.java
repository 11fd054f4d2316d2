package com.as.client.asui.common;

import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.Serializable;
import java.util.Vector;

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
        // A headless environment has no screen to ask, so a 1024x768 area at the origin is used.
        Rectangle screen = GraphicsEnvironment.isHeadless()
                ? new Rectangle(0, 0, 1024, 768)
                : GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
        // Math.max keeps a window that is larger than the area at its top-left corner rather than
        // above or left of it. For example, width 1200 on a 1024 area gives x = screen.x.
        return new Point(screen.x + Math.max(0, (screen.width - size.width) / 2),
                screen.y + Math.max(0, (screen.height - size.height) / 2));
    }

    /** Makes sure the highlight colours are set up (they live in ColorUtils). */
    public static void init() {
        com.as.interfaces.utilities.ColorUtils.init();
    }

    /** A deep copy of a record (an invoice, a voucher type). */
    public static <T extends Serializable> T copy(T record) {
        return ObjectCopier.deepCopy(record);
    }

    public static <T extends Serializable> T fromInvoice(T invoice) {
        return copy(invoice);
    }

    /** A new list of the same entries. */
    public static Vector fromList(Vector rows) {
        return WindowPlacement.copyVector(rows);
    }
}
