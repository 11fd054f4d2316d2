package com.as.interfaces;

/**
 * Told the path of the image the user picked.
 */
public interface ImageSelectionListener {
    /**
     * path is the file path of the picked image, as a string.
     */
    void onImageSelected(String path);
}
