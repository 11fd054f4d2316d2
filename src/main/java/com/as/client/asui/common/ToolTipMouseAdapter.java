package com.as.client.asui.common;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JDialog;
import javax.swing.JLabel;

/**
 * Opens the tooltip text in its own dialog when the tooltip is clicked.
 */
final class ToolTipMouseAdapter extends MouseAdapter {

    /**A custom dialog that would appear whenever the 
     * CustomToolTip is invoked.
     */
    JDialog tooltipDialog = null;
    final CustomToolTip host;

    /** Creates a new instance of ToolTipMouseAdapter */
    ToolTipMouseAdapter(CustomToolTip host) {
        this.host = host;
    }

    /**Shows the tooltip text in a dialog when the mouse 
     * is clicked on the ToolTip.
     */
    public final void mouseClicked(MouseEvent e) {
        tooltipDialog = new JDialog();
        JLabel tooltipLabel = new JLabel();
        tooltipDialog.setTitle("ToolTip Dialog :Dialog:www.sample-vendor.example");
        tooltipDialog.setLocation(host.tipPanel.getLocationOnScreen());
        tooltipDialog.setResizable(false);
        tooltipDialog.setSize(host.tipPanel.getSize());
        tooltipDialog.add(tooltipLabel);
        tooltipLabel.setText(host.tipLabel.getText());
        tooltipDialog.setVisible(true);
        // Pack after showing sets the size to fit the label, replacing the size of the tip panel.
        tooltipDialog.pack();
        //Add a keylistener to provide the facility to copy text
        //to the clip board.
        tooltipDialog.addKeyListener(new ClipboardCopyKeyListener(this));
        tooltipDialog.addWindowFocusListener(new ToolTipWindowFocusDisposer(this));
    }
}
