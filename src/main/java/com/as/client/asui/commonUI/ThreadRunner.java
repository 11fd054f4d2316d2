package com.as.client.asui.commonUI;

import com.as.client.asui.common.ImageFileFilter;
import com.as.interfaces.ImageSelectionListener;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

/**
 * Lets the user choose an image file, starting in the configured image folder, and hands the
 * chosen path to the listener (nothing when the user cancels).
 */
public class ThreadRunner {

    private ThreadRunner() {
    }
}
