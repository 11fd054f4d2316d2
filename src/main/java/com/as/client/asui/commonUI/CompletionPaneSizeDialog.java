package com.as.client.asui.commonUI;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import com.as.client.asui.common.AppContext;
import com.as.common.utils.PreferenceStore;

/**
 * Sets the width of the completion pane (the pop-up list of the look-up fields): Save stores it
 * in the "CompletionPaneWidth" preference, which the pane reads when it opens.
 */
public final class CompletionPaneSizeDialog extends javax.swing.JDialog {

    /** Preference holding the pane width in pixels. */
    public static final String WIDTH_KEY = "CompletionPaneWidth";

    private static final int DEFAULT_WIDTH = 300;

    private final JSpinner widthSpinner;

    public CompletionPaneSizeDialog(AppContext context) {
        super(context.getMainFrame(), "Option Window Width", true);
        // Closing from the title bar discards the dialog without saving, just as Cancel does.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // A stored width of zero or less falls back to DEFAULT_WIDTH.
        int width = PreferenceStore.getInstance().getIntPreference(WIDTH_KEY);
        // The spinner runs from 150 to 1200 pixels, and each arrow press moves the width by 10.
        widthSpinner = new JSpinner(new SpinnerNumberModel(width > 0 ? width : DEFAULT_WIDTH, 150, 1200, 10));
        JButton saveButton = new JButton("Save");
        saveButton.setMnemonic('s');
        saveButton.addActionListener(e -> {
            // A width typed and not yet committed (no Enter, no arrow) is taken too.
            try {
                widthSpinner.commitEdit();
            } catch (java.text.ParseException ex) {
                // Not a number: the last valid width stays.
            }
            // The spinner's current value is saved, whether or not the typed text could be
            // committed.
            PreferenceStore.getInstance().setValue(WIDTH_KEY, widthSpinner.getValue());
            dispose();
        });
        JButton cancelButton = new JButton("Cancel");
        cancelButton.setMnemonic('c');
        cancelButton.addActionListener(e -> dispose());
        JPanel content = new JPanel(new FlowLayout(FlowLayout.LEADING));
        content.add(new JLabel("Width (pixels)"));
        content.add(widthSpinner);
        content.add(saveButton);
        content.add(cancelButton);
        setContentPane(content);
        // Save is the root pane's default button, so Enter activates it unless the focused
        // component consumes the key.
        getRootPane().setDefaultButton(saveButton);
        pack();
    }
}
