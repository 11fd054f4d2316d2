package com.as.interfaces.UiFiles;

import java.awt.BorderLayout;
import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Dialog that takes a scanned or typed barcode: on Enter the code is put in the target field,
 * the dialog closes and the field's action is fired, as if the code had been entered there.
 */
public class BarcodeDialog extends JDialog {

    public BarcodeDialog(JTextField target, boolean modal) {
        // The owner is the target field's window, which is null while the field is in no window.
        super(SwingUtilities.getWindowAncestor(target), "Barcode",
                modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        JTextField codeField = new JTextField(20);
        codeField.addActionListener(e -> {
            // Trimmed, so spaces around a scanned code are dropped; a blank code only closes the
            // dialog.
            String code = codeField.getText().trim();
            // Disposed first, so the dialog is gone before the target's action runs.
            dispose();
            if (!code.isEmpty()) {
                target.setText(code);
                // Fires the target field's action listeners as if Enter had been pressed there.
                target.postActionEvent();
            }
        });
        JLabel label = new JLabel("Scan or type the barcode and press Enter");
        label.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        getContentPane().add(label, BorderLayout.NORTH);
        getContentPane().add(codeField, BorderLayout.CENTER);
        pack();
    }
}
