package com.as.interfaces.cellRenderer;

import java.awt.Image;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders an image cell: an Icon, an Image or image bytes are shown as a centred icon without
 * text; other values as their text.
 */
public class ImageCellRenderer extends DefaultTableCellRenderer {

    public ImageCellRenderer() {
        // Centred once here; setValue never changes the alignment.
        setHorizontalAlignment(SwingConstants.CENTER);
    }

    @Override
    protected void setValue(Object value) {
        Icon icon = null;
        if (value instanceof Icon) {
            icon = (Icon) value;
        } else if (value instanceof Image) {
            icon = new ImageIcon((Image) value);
        } else if (value instanceof byte[]) {
            icon = new ImageIcon((byte[]) value);
        }
        // setIcon(null) clears the icon a previous cell left, because one component paints every
        // cell.
        setIcon(icon);
        // An icon cell shows no text, and null shows an empty cell.
        setText(icon != null || value == null ? "" : value.toString());
    }
}
