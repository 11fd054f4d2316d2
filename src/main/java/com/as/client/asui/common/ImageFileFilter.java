package com.as.client.asui.common;

import java.io.File;
import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter that shows folders and image files (jpg, jpeg, png, gif, bmp).
 */
public class ImageFileFilter extends FileFilter {

    @Override
    public boolean accept(File f) {
        // Folders are always accepted so the user can open them and browse down to the images.
        if (f.isDirectory()) {
            return true;
        }
        // Lower-casing makes the check ignore case, so PHOTO.JPG matches ".jpg" as well.
        String name = f.getName().toLowerCase();
        return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                || name.endsWith(".gif") || name.endsWith(".bmp");
    }

    @Override
    public String getDescription() {
        return "Images (*.jpg, *.jpeg, *.png, *.gif, *.bmp)";
    }
}
