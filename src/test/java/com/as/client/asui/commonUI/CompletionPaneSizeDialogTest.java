/*
 * Seeds the width preference at 300, types 420 into the dialog's spinner, presses Save, and checks
 * the stored value. It then opens a SelectionBox's pop-up and checks that the pop-up is 420 wide.
 * The stored preference is the only link between the dialog and the box, so Save must run before
 * the pop-up opens. All Swing work runs on the event thread through invokeAndWait.
 */
package com.as.client.asui.commonUI;

import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.SelectionBox;
import com.as.common.utils.PreferenceStore;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Option Window Width keeps the width typed in its spinner when Save is pressed, and a look-up's
 * pop-up opens that wide.
 */
public class CompletionPaneSizeDialogTest {

    @BeforeClass
    public static void isolatePreferences() {
        // Points preference files at a temporary folder for the whole class. It runs before any
        // test touches PreferenceStore.
        System.setProperty("asui.prefs.dir", System.getProperty("java.io.tmpdir") + "/asui-test-prefs");
    }

    @Test
    public void aTypedWidthIsSavedAndSizesThePopup() throws Exception {
        // Starting at 300 rather than 420 means the later assertion can only pass if Save wrote
        // the typed width.
        PreferenceStore.getInstance().setValue(CompletionPaneSizeDialog.WIDTH_KEY, 300);
        SwingUtilities.invokeAndWait(() -> {
            CompletionPaneSizeDialog dialog = new CompletionPaneSizeDialog(AppContext.getInstance());
            Container content = dialog.getContentPane();
            for (Component c : content.getComponents()) {
                // Only the editor's text is set, and a JSpinner's model keeps its old value until
                // the text is committed. Reading 420 afterwards therefore shows that Save commits
                // what was typed.
                if (c instanceof JSpinner) {
                    ((JSpinner.DefaultEditor) ((JSpinner) c).getEditor()).getTextField().setText("420");
                }
            }
            // Only the direct children of the content pane are searched for the Save button.
            for (Component c : content.getComponents()) {
                if (c instanceof JButton && "Save".equals(((JButton) c).getText())) {
                    ((JButton) c).doClick();
                }
            }
        });
        assertEquals(420, PreferenceStore.getInstance().getIntPreference(CompletionPaneSizeDialog.WIDTH_KEY));

        // The pop-up is expected as a window owned by this frame, which is where the later check
        // looks for it.
        JFrame frame = new JFrame();
        SwingUtilities.invokeAndWait(() -> {
            SelectionBox box = new SelectionBox();
            box.setItems(new ArrayList<>(Arrays.asList("Cash", "Bank")));
            frame.add(box);
            frame.pack();
            frame.setVisible(true);
            ((JButton) box.getComponent(1)).doClick();
        });
        // A separate invokeAndWait lets work queued by the click finish first. Exactly one owned
        // window must exist, and it must be 420 wide.
        SwingUtilities.invokeAndWait(() -> {
            assertEquals(1, frame.getOwnedWindows().length);
            assertEquals(420, frame.getOwnedWindows()[0].getWidth());
            frame.dispose();
        });
    }
}
