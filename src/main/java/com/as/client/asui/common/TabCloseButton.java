package com.as.client.asui.common;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JButton;

/**
 * The "x" button of a {@link TabTitleComponent}: a click removes that tab from its tabbed pane.
 */
public final class TabCloseButton extends JButton {

    public TabCloseButton(final TabTitleComponent title) {
        super("x");
        setToolTipText("Close");
        setContentAreaFilled(false);
        // Not focusable, so a click does not take focus away from the tab's content.
        setFocusable(false);
        setBorderPainted(false);
        // no margins, so the "x" fits the 17 by 17 button
        setMargin(new Insets(0, 0, 0, 0));
        setPreferredSize(new Dimension(17, 17));
        addActionListener(e -> {
            // Looked up at click time, since indexes shift as other tabs close; -1 means already
            // removed.
            int index = title.tabbedPane.indexOfTabComponent(title);
            if (index != -1) {
                title.tabbedPane.remove(index);
            }
        });
    }
}
