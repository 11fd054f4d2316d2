package com.as.client.asui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.border.TitledBorder;

import org.junit.Test;

/**
 * A report panel builds its report's model through the context; its title loads the report only
 * while it has none, and afterwards only titles the border.
 */
public class ContentPanelTest {

    /**
     * The title of the first child with a titled border, or null when there is none.
     */
    private static String borderTitle(ContentPanel panel) {
        for (Component c : panel.getComponents()) {
            if (c instanceof JComponent && ((JComponent) c).getBorder() instanceof TitledBorder) {
                return ((TitledBorder) ((JComponent) c).getBorder()).getTitle();
            }
        }
        return null;
    }

    @Test
    public void theTitleLoadsTheReportOnlyWhileThePanelHasNone() {
        ContentPanel panel = new ContentPanel();
        // The first title loads the report: its model, its name, the border title from the model
        // and a single print option.
        panel.setTitle("Alternate Part");
        assertTrue(panel.reportModel instanceof AlternatePartDialogModel);
        assertEquals("Alternate Part", panel.getReportName());
        assertEquals("Alternate Part Dialog", borderTitle(panel));
        assertEquals(1, panel.getPrintTypeCombo().getItemCount());
        assertEquals("Only Vertical table printing (Alt+P)", panel.getPrintTypeCombo().getSelectedItem());

        Object model = panel.reportModel;
        // With a report loaded, a new title only retitles the border; the model and the report
        // name stay.
        panel.setTitle("Slow Item");
        assertSame(model, panel.reportModel);
        assertEquals("Alternate Part", panel.getReportName());
        assertEquals("Slow Item", borderTitle(panel));
    }
}
