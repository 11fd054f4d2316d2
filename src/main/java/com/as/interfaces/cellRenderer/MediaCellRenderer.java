package com.as.interfaces.cellRenderer;

import java.io.File;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders an attached image or audio file by its file name, with the full path as tool tip;
 * a row without a file shows an empty cell.
 */
public class MediaCellRenderer extends DefaultTableCellRenderer {

    @Override
    protected void setValue(Object value) {
        // A blank or whitespace-only path counts as no file.
        String path = value == null ? "" : value.toString().trim();
        setText(path.isEmpty() ? "" : new File(path).getName());
        // Null removes the tool tip, so an empty row shows none left over from another row.
        setToolTipText(path.isEmpty() ? null : path);
    }
}
