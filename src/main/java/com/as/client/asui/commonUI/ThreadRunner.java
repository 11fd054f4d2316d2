package com.as.client.asui.commonUI;

import com.as.client.asui.common.AppContext;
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

    public static void execute(final ImageSelectionListener listener) {
        // Runs later on the event thread, so execute returns at once. The listener is called on
        // that thread after the chooser closes.
        SwingUtilities.invokeLater(() -> {
            String folder = AppContext.getInstance().getSettings().getLookInPath();
            // A null or blank folder falls back to the chooser's default start folder.
            JFileChooser chooser = folder == null || folder.trim().isEmpty() ? new JFileChooser() : new JFileChooser(folder);
            chooser.setFileFilter(new ImageFileFilter());
            if (chooser.showOpenDialog(AppContext.getInstance().getMainFrame()) == JFileChooser.APPROVE_OPTION) {
                // Only an approved choice reaches the listener; cancel or error calls nothing.
                listener.onImageSelected(chooser.getSelectedFile().getAbsolutePath());
            }
        });
    }
}
