package com.as.interfaces.UiFiles;

import java.io.File;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Lets the user pick an image or an audio file to attach (see FileSelector).
 */
public final class FileChooser {

    /**
     * Created with the class and shared by every caller.
     */
    private static final FileChooser INSTANCE = new FileChooser();

    private FileChooser() {
    }

    public static FileChooser getInstance() {
        return INSTANCE;
    }

    /** An image (jpg, jpeg, png, gif, bmp); null when the user cancels. */
    public File chooseImageFile() {
        return FileSelector.getInstance().selectFile(
                new FileNameExtensionFilter("Images", "jpg", "jpeg", "png", "gif", "bmp"));
    }

    /** An audio file (wav, mp3, au, aiff); null when the user cancels. */
    public static File chooseAudioFile() {
        // Both kinds go through the one FileSelector, so a pick starts in the folder of the last
        // pick of either kind.
        return FileSelector.getInstance().selectFile(
                new FileNameExtensionFilter("Audio", "wav", "mp3", "au", "aiff"));
    }
}
