/*
 * Builds a modal NetBeans dialog that shows a bold message label with an icon above a running
 * progress bar while a connection is being made. createDialog2 creates a Cancel button wired to
 * ConnectingCancelListener, wraps a new ConnectingPanel in a DialogDescriptor and asks the
 * DialogDisplayer for the dialog, which it returns without showing. The private constructor starts
 * the progress handle before the panel is handed back, so the bar is already moving when the
 * caller shows the dialog.
 */
package com.as.client.asui.common;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.util.NbBundle;

public class ConnectingPanel extends JPanel {

    /**
     * Creates new form ConnectingPanel
     */
    private ConnectingPanel() {
        ProgressHandle h = ProgressHandleFactory.createHandle(NbBundle.
                getMessage(ConnectingPanel.class,
                "MSG_progressHandle_name"));
        // initComponents must run first because it creates messageLabel, which the next line and
        // the accessible description both read.
        initComponents();
        messageLabel.setText(NbBundle.getMessage(ConnectingPanel.class,
                "CTL_Connecting_Label"));
        // The progress bar goes in the SOUTH region, below the label that initComponents placed in
        // CENTER.
        this.add(ProgressHandleFactory.createProgressComponent(h),
                BorderLayout.SOUTH);
        // Started with no work units, so the bar runs in indeterminate mode.
        h.start();

        getAccessibleContext().setAccessibleName(NbBundle.getMessage(
                ConnectingPanel.class,
                "CTL_Connecting_Title"));
        // The accessible description reuses the label text, so screen readers announce the same
        // message that is shown.
        getAccessibleContext().setAccessibleDescription(messageLabel.getText());
    }

    /**
     * Create the connecting dialog.
     *
     * @param title not used.
     * @return the dialog.
     */
    public static JDialog createDialog2(String title) {
        String cancelTxt = NbBundle.getMessage(ConnectingPanel.class,
                "CTL_Connecting_Cancel");
        String cancelTip = NbBundle.getMessage(ConnectingPanel.class,
                "CTL_Connecting_Cancel_ToolTip");
        JButton cancel = new JButton(cancelTxt);
        cancel.setToolTipText(cancelTip);
        cancel.addActionListener(new ConnectingCancelListener());
        // Cancel is the only option, so it is also the default one.
        JButton defaultOption = cancel;
        ConnectingPanel pane = new ConnectingPanel();
        // A modal descriptor with Cancel as its only button; the two nulls leave out a help
        // context and a shared button listener, since the button carries its own listener.
        DialogDescriptor dialogDescriptor =
                new DialogDescriptor(pane,
                NbBundle.getMessage(ConnectingPanel.class,
                "CTL_Connecting_Title"),
                true,
                new Object[]{cancel},
                defaultOption,
                DialogDescriptor.DEFAULT_ALIGN,
                null,
                null);
        // DialogValueListener is notified of the descriptor's property changes.
        dialogDescriptor.addPropertyChangeListener(new DialogValueListener());
        // A null set of closing options means pressing any option closes the dialog.
        dialogDescriptor.setClosingOptions(null);
        // The cast relies on the displayer returning a JDialog; the dialog is built here but not
        // shown.
        JDialog dialog = (JDialog) DialogDisplayer.getDefault()
                .createDialog(dialogDescriptor);
        return dialog;
    }

    private JLabel messageLabel;

    private void initComponents() {

        messageLabel = new JLabel();

        // A 20-pixel vertical gap separates the label in CENTER from the progress bar that the
        // constructor adds to SOUTH.
        setLayout(new BorderLayout(0, 20));

        // Adds 18 pixels of padding on every side.
        setBorder(new EmptyBorder(new Insets(18, 18, 18, 18)));

        // Keeps the label's current font family and size and only switches it to bold.
        messageLabel.setFont(
                new Font(messageLabel.getFont().getName(), Font.BOLD,
                messageLabel.getFont().getSize()));
        // Loads the icon from the classpath by its absolute resource path.
        messageLabel.setIcon(
                new ImageIcon(getClass().getResource("/com/as/client/asui/icons/gears.gif")));
        messageLabel.setLabelFor(this);
        messageLabel.setText(NbBundle.getMessage(ConnectingPanel.class,
                "CTL_Connecting_Label"));
        // Leaves 16 pixels between the icon and the text.
        messageLabel.setIconTextGap(16);
        add(messageLabel, BorderLayout.CENTER);

    }
}
