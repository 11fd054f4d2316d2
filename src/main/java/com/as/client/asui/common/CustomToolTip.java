/*
 * Tooltip that shows its text in a label inside a panel, takes its preferred size from that panel,
 * and gives the panel a ToolTipMouseAdapter built with this tooltip.
 */
package com.as.client.asui.common;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolTip;

public final class CustomToolTip extends JToolTip {
    JLabel tipLabel;
    JPanel tipPanel;

    public CustomToolTip() {
        this.tipLabel = new JLabel();
        this.tipPanel = new JPanel();
        this.tipPanel.add(this.tipLabel);
        this.setLayout(new BorderLayout());
        this.add(this.tipPanel);

        this.tipPanel.addMouseListener(new ToolTipMouseAdapter(this));
    }

    @Override
    public final Dimension getPreferredSize() {
        return this.tipPanel.getPreferredSize();
    }

    @Override
    public final void setTipText(final String tip) {
        // Non-empty text goes only to the label; null or empty text goes to the base tooltip and
        // leaves the label's earlier text in place.
        if (tip != null && !tip.isEmpty()) {
            this.tipLabel.setText(tip);
        } else {
            super.setTipText(tip);
        }
    }
}
