package com.as.interfaces.UiFiles;

import java.io.File;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Lets the user pick a file with the file chooser, starting in the folder of the last pick.
 */
public final class FileSelector {

    private static FileSelector instance;

    private File lastFolder;

    private FileSelector() {
    }

    /**
     * Lazy and synchronized, so callers on any thread share one instance and with it the last
     * folder.
     */
    public static synchronized FileSelector getInstance() {
        if (instance == null) {
            instance = new FileSelector();
        }
        return instance;
    }

    /** Any file; null when the user cancels. */
    public File selectFile() {
        return selectFile(null);
    }

    /** A file of the filter's kinds (any file when filter is null); null when the user cancels. */
    File selectFile(FileNameExtensionFilter filter) {
        // While lastFolder is null, JFileChooser opens in the user's default directory.
        JFileChooser chooser = new JFileChooser(lastFolder);
        if (filter != null) {
            chooser.setFileFilter(filter);
        }
        if (chooser.showOpenDialog(null) != JFileChooser.APPROVE_OPTION) {
            return null;
        }
        File file = chooser.getSelectedFile();
        // Remembered for the next call from any caller.
        lastFolder = file.getParentFile();
        return file;
    }
}
