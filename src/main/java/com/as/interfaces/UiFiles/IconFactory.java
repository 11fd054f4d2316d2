package com.as.interfaces.UiFiles;

import java.awt.Image;
import java.net.URL;
import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Icons and images of the client, loaded from the module's resources: message icons, menu
 * action icons, the check-mark icons of toggle actions, and button images. A resource that is
 * missing gives null (no icon).
 */
public final class IconFactory {

    /** Folder of the icons below. */
    private static final String FOLDER = "/com/as/interfaces/UiFiles/icons/";
    /** Folder of the check-mark and renderer images. */
    private static final String RENDERER_FOLDER = "/com/as/cellRenderer/icons/";

    private IconFactory() {
    }

    /** The icon at a resource path ("/com/as/..."); null when there is none. */
    public static Icon getIcon(String path) {
        // A path starting with "/" is resolved from the classpath root. A missing resource gives
        // null rather than an exception.
        URL url = IconFactory.class.getResource(path);
        return url == null ? null : new ImageIcon(url);
    }

    /** The image as an icon of width by height; its own size when either is 0 or less. */
    public static Icon getIcon(Image image, int width, int height) {
        if (image == null) {
            return null;
        }
        // A width or height of 0 or less keeps the image at its own size.
        if (width <= 0 || height <= 0) {
            return new ImageIcon(image);
        }
        // Each call makes a new scaled copy of the image.
        return new ImageIcon(image.getScaledInstance(width, height, Image.SCALE_SMOOTH));
    }

    /** The image scaled to width by height, as an icon. */
    public static Icon scaleIcon(Image image, int width, int height) {
        // Same rules as getIcon, including the unscaled result for sizes of 0 or less.
        return getIcon(image, width, height);
    }

    private static Image image(String path) {
        URL url = IconFactory.class.getResource(path);
        // Same null rule as getIcon for a missing resource.
        return url == null ? null : new ImageIcon(url).getImage();
    }

    public static Icon checkedIcon() {
        // The check-mark images are in the renderer folder, not in FOLDER.
        return getIcon(RENDERER_FOLDER + "check.gif");
    }

    public static Icon uncheckedIcon() {
        return getIcon(RENDERER_FOLDER + "unchecked.jpeg");
    }

    public static Icon getInfoIcon() {
        return getIcon(FOLDER + "info.png");
    }

    public static Icon getWarningIcon() {
        return getIcon(FOLDER + "warning.png");
    }

    public static Icon getErrorIcon() {
        return getIcon(FOLDER + "error.png");
    }

    public static Icon getSuccessIcon() {
        return getIcon(FOLDER + "success.png");
    }

    public static Icon getFailedIcon() {
        return getIcon(FOLDER + "failed.png");
    }

    public static Icon getExitIcon() {
        return getIcon(FOLDER + "exit.png");
    }

    public static Icon getBugIcon() {
        return getIcon(FOLDER + "bug.png");
    }

    public static Icon reportBugIcon() {
        return getIcon(FOLDER + "report_bug.png");
    }

    public static Icon getFaqIcon() {
        return getIcon(FOLDER + "faq.png");
    }

    public static Icon payNowIcon() {
        return getIcon(FOLDER + "pay_now.png");
    }

    /** The on-screen keyboard icon at width by height. */
    public static Icon getKeyboardIcon(int width, int height) {
        // A missing keyboard.png gives a null image, and getIcon then returns null.
        return getIcon(image(FOLDER + "keyboard.png"), width, height);
    }

    public static Image getRowUpImage() {
        return image(FOLDER + "row_up.png");
    }

    public static Image getRowDownImage() {
        return image(FOLDER + "row_down.png");
    }

    public static Image searchImage() {
        return image(FOLDER + "search.png");
    }

    public static Image nextImage() {
        return image(FOLDER + "next.png");
    }

    public static Image previousImage() {
        return image(FOLDER + "previous.png");
    }
}
