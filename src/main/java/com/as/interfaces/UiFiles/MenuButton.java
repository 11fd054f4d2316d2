package com.as.interfaces.UiFiles;

import javax.swing.JButton;

/**
 * Button of the touch screens and option panels; it can be shown as a bare icon.
 */
public class MenuButton extends JButton {

    public MenuButton() {
        super();
    }

    public MenuButton(String text) {
        super(text);
    }

    /** Shows only the icon: no border, no filled background, no focus ring. */
    public void applyIconStyle() {
        // Without a border, a fill or a focus ring, only the icon and the text are painted.
        setBorderPainted(false);
        setContentAreaFilled(false);
        setFocusPainted(false);
    }
}
