/*
 * Exercises a selection box. It matches typed text to entries regardless of case and surrounding
 * spaces, keeps unmatched text without a selected object, shows non-string entries as text, and
 * among these calls fires a selection event only for selectValue. The second case drags the header
 * of its completion popup's table while the user directory cannot be created, and checks the table
 * still holds its rows.
 */
package com.as.client.asui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;

import org.junit.Test;

/**
 * Picking entries of a selection box by their text, and dragging its list's header.
 */
public class SelectionBoxTest {

    @Test
    public void picksEntriesByText() {
        SelectionBox box = new SelectionBox();
        box.setItems(new ArrayList<>(Arrays.asList("Cash Payment", "UPI BHIM", 42)));
        List<String> fired = new ArrayList<>();
        box.addSelectionListener(e -> fired.add(e.getActionCommand()));

        // Case and surrounding spaces are ignored, so this selects index 1.
        box.setSelectedText("  upi bhim ");
        assertEquals("UPI BHIM", box.getSelectedObject());
        assertEquals(1, box.getSelectedIndex());

        // Text matching no entry stays as the box's item, with no object and index -1.
        box.setSelectedText("Cheque");
        assertNull(box.getSelectedObject());
        assertEquals("Cheque", box.getSelectedItem());
        assertEquals(-1, box.getSelectedIndex());

        // The Integer entry is shown as its string but returned as the Integer itself.
        box.setSelectedIndex(2);
        assertEquals("42", box.getSelectedText());
        assertEquals(42, box.getSelectedObject());

        box.selectValue("Cash Payment");
        assertEquals(Arrays.asList("Cash Payment"), fired);
        box.clearSelection();
        assertEquals("", box.getSelectedText());
        assertNull(box.getSelectedObject());
    }

    @Test
    public void aHeaderDragWhoseSettingsCannotBeWrittenLeavesTheProgramRunning() throws Exception {
        SelectionBox box = new SelectionBox();
        box.setItems(new ArrayList<>(Arrays.asList("Cash Payment", "UPI BHIM")));
        SwingUtilities.invokeAndWait(() -> {
            // The popup is built and filled on the event thread before the drag.
            box.popup = new CompletionPopup(box, null);
            box.popup.refreshTable();
        });
        String user = System.getProperty("netbeans.user");
        // The user directory lies under a plain file, so the column settings cannot be written.
        File blocked = File.createTempFile("asui-user", "");
        // Points netbeans.user at a child of that file, for the drag only.
        System.setProperty("netbeans.user", new File(blocked, "user").getPath());
        try {
            SwingUtilities.invokeAndWait(() -> {
                JTableHeader header = box.popup.table.getTableHeader();
                header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, 5, 5, 0, false));
            });
        } finally {
            // Restores the property as it was, clearing it if it had been unset.
            if (user == null) {
                System.clearProperty("netbeans.user");
            } else {
                System.setProperty("netbeans.user", user);
            }
            blocked.delete();
            SwingUtilities.invokeAndWait(box.popup::dispose);
        }
        // Both entries remain after the failed write.
        assertEquals(2, box.popup.table.getRowCount());
    }
}
