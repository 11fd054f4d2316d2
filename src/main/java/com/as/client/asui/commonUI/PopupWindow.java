package com.as.client.asui.commonUI;

import com.as.client.asui.common.AppContext;

import org.openide.util.NbBundle;

/**
 * The pop-up window that screen id 41 opens through the master-window registry; it is placed from
 * its own size and then shown.
 */
public class PopupWindow extends javax.swing.JDialog {

    public PopupWindow() {
        // Owned by the main frame, so the window stays in front of that frame.
        super(AppContext.getInstance().getMainFrame());
        setTitle(NbBundle.getMessage(PopupWindow.class, "PopupWindow.title"));
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // Sized from its contents here, because placing the window needs its size first.
        pack();
    }
}
