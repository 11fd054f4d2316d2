package com.as.client.asui.common;

import javax.swing.JPanel;

/**
 * An invoice form that takes a sale scheme from {@link SchemeDialog}: the dialog hands it the
 * chosen scheme and has it refresh its lines when it closes.
 */
public abstract class AsuiTreePanel extends JPanel {

    /** Applies the chosen scheme (its id) to the form's current line. */
    public abstract void applyScheme(Object schemeId);

    /** Refreshes the form after the scheme dialog closes. */
    public abstract void refresh();
}
