/*
 * Builds and shows a small dialog, owned by the application's main frame, that asks for a GST
 * number and offers Submit and Cancel. Submit and its keyboard twin validate the text and send it
 * through AppContext; Cancel and its twin ask for confirmation before disposing. getInstance hands
 * out one static instance, and every listener that closes the dialog, including the window-closed
 * listener, resets it to null so the next request builds a fresh dialog. The constructor itself
 * shows the dialog, so creating one is enough to display it.
 */
package com.as.client.asui;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.WindowPlacement;
import com.as.interfaces.cellRenderer.CellRendererUtil;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;

import org.openide.util.NbBundle;

public class VerifyGstDialog extends JDialog {
    /**
     * Listeners use this context for the main frame that owns the confirmation and for sending the
     * request.
     */
    AppContext controller = AppContext.getInstance();
    /**
     * Package-visible so VerifyGstCancelKeyListener can move focus onto it.
     */
    JButton   cancelButton;
    private JButton    submitButton;
    private JLabel     gstLabel;
    private JLabel     gstPromptLabel;
    private JPanel     gstPanel;
    /**
     * Package-visible so the submit listeners can read its text and return focus to it after an
     * error.
     */
    JTextField gstField;
    static VerifyGstDialog instance;

    public VerifyGstDialog() {
        // A JDialog built with an owner and no modality argument is non-modal, so setVisible below
        // returns at once.
        super(AppContext.getInstance().getMainFrame());
        this.gstLabel = new JLabel();
        this.gstPanel = new JPanel();
        this.gstPromptLabel = new JLabel();
        this.gstField = new JTextField();
        this.submitButton = new JButton();
        this.cancelButton = new JButton();
        // Texts come from this class's resource bundle under VerifyGstNumberDialog keys, so the
        // field starts with the bundle's value.
        this.gstLabel.setText(NbBundle.getMessage(VerifyGstDialog.class, "VerifyGstNumberDialog.jLabel1.text"));
        this.setDefaultCloseOperation(2);
        this.gstPanel.setBorder(BorderFactory.createTitledBorder(null, NbBundle.getMessage(VerifyGstDialog.class, "VerifyGstNumberDialog.jPanel1.border.title"), 0, 0, new Font("Tahoma", 1, 14), new Color(0, 0, 153)));
        this.gstPromptLabel.setText(NbBundle.getMessage(VerifyGstDialog.class, "VerifyGstNumberDialog.jLabel2.text"));
        this.gstField.setText(NbBundle.getMessage(VerifyGstDialog.class, "VerifyGstNumberDialog.txtGSTNum.text"));
        this.submitButton.setText(NbBundle.getMessage(VerifyGstDialog.class, "VerifyGstNumberDialog.btnSubmit.text"));
        this.submitButton.addActionListener(new VerifyGstSubmitListener(this));
        this.cancelButton.setText(NbBundle.getMessage(VerifyGstDialog.class, "VerifyGstNumberDialog.btnCancel.text"));
        this.cancelButton.addActionListener(new VerifyGstCancelListener(this));
        // The prompt label sits left of a column holding the field above Submit and Cancel; label
        // and field share a baseline row.
        GroupLayout layout = new GroupLayout(this.gstPanel);
        this.gstPanel.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING). addGroup(layout.createSequentialGroup().addContainerGap(-1, 32767).addComponent(this.gstPromptLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED). addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING). addGroup(layout.createSequentialGroup().addComponent(this.submitButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.cancelButton)). addComponent(this.gstField, -2, 132, -2))));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING). addGroup(layout.createSequentialGroup().addContainerGap(). addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.gstPromptLabel). addComponent(this.gstField, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED). addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.submitButton). addComponent(this.cancelButton)).addContainerGap(-1, 32767)));
        // The content pane holds only gstPanel at its preferred size.
        GroupLayout layout2 = new GroupLayout(this.getContentPane());
        this.getContentPane().setLayout(layout2);
        layout2.setHorizontalGroup(layout2.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.gstPanel, -2, -1, -2));
        layout2.setVerticalGroup(layout2.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.gstPanel, -2, -1, -2));
        // pack runs before centring so getSize reports the laid-out size that centerLocation
        // needs.
        this.pack();
        this.setTitle("Verify GST Number www.bookkeeping.example");
        this.setLocation(WindowPlacement.centerLocation(this.getSize()));
        // Because the dialog is non-modal, the constructor goes on and registers the keyboard
        // actions below after it is on screen.
        this.setVisible(true);
        // This keystroke runs VerifyGstSubmitKeyListener through Submit's keyboard actions; the
        // next pair binds VerifyGstCancelKeyListener on Cancel the same way.
        final KeyStroke ctrlSToSubmit = KeyStroke.getKeyStroke(83, 2);
        final VerifyGstSubmitKeyListener vgssl = new VerifyGstSubmitKeyListener(this);
        this.submitButton.registerKeyboardAction(vgssl, ctrlSToSubmit, 2);
        final KeyStroke ctrlWToNew = KeyStroke.getKeyStroke(87, 2);
        final VerifyGstCancelKeyListener vgcl = new VerifyGstCancelKeyListener(this);
        this.cancelButton.registerKeyboardAction(vgcl, ctrlWToNew, 2);
        this.gstField.addKeyListener(CellRendererUtil.getInstance().getKeyListener());
        // dispose fires windowClosed, so this listener clears instance whichever path closes the
        // dialog.
        this.addWindowListener(new VerifyGstDialogCloseListener(this));
    }
    /**
     * The first call constructs, and so shows, the dialog; later calls while instance is set
     * return that same dialog without showing or focusing it again.
     */
    public static VerifyGstDialog getInstance() {
        if (VerifyGstDialog.instance == null) {
            VerifyGstDialog.instance = new VerifyGstDialog();
        }
        return VerifyGstDialog.instance;
    }
}
