package com.as.client.asui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Picking entries of a selection box by their text.
 */
public class SelectionBoxTest {

    @Test
    public void picksEntriesByText() {
        SelectionBox box = new SelectionBox();
        // Entries may be of any type; 42 stays an Integer.
        box.setItems(new ArrayList<>(Arrays.asList("Cash Payment", "UPI BHIM", 42)));
        List<String> fired = new ArrayList<>();
        box.addSelectionListener(e -> fired.add(e.getActionCommand()));

        // Text matches trimmed and without case, and picks the stored entry.
        box.setSelectedText("  upi bhim ");
        assertEquals("UPI BHIM", box.getSelectedObject());
        assertEquals(1, box.getSelectedIndex());

        // Text matching no entry stays as the item, with no object and index -1.
        box.setSelectedText("Cheque");
        assertNull(box.getSelectedObject());
        assertEquals("Cheque", box.getSelectedItem());
        assertEquals(-1, box.getSelectedIndex());

        box.setSelectedIndex(2);
        // A non-text entry's text is its string form, while the object stays the Integer.
        assertEquals("42", box.getSelectedText());
        assertEquals(42, box.getSelectedObject());

        box.selectValue("Cash Payment");
        // Only selectValue fired the listener; setSelectedText and setSelectedIndex above added
        // nothing.
        assertEquals(Arrays.asList("Cash Payment"), fired);
        box.clearSelection();
        assertEquals("", box.getSelectedText());
        assertNull(box.getSelectedObject());
    }
}
