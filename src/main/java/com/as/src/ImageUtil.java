package com.as.src;

import java.awt.Image;
import java.awt.image.BufferedImage;

/**
 * Image helpers for the icons shown in dialogs.
 */
public final class ImageUtil {

    /** The longer side of an icon image, in pixels. */
    static final int ICON_SIZE = 200;

    private ImageUtil() {
    }

    /**
     * The image scaled (aspect kept) so its longer side is 200 pixels; pixels are repeated, not
     * blended, so QR codes stay sharp. Null gives null.
     */
    public static Image toIconImage(Image image) {
        if (image == null) {
            return null;
        }
        int width = image.getWidth(null);
        int height = image.getHeight(null);
        // getWidth and getHeight give -1 while the size is not yet known; such an image is
        // returned unscaled.
        if (width <= 0 || height <= 0) {
            return image;
        }
        if (width >= height) {
            // Integer division rounds down: 640 x 480 gives 200 x 150; 1000 x 3 gives 200 x 1
            // through the max. Smaller images are scaled up.
            return image.getScaledInstance(ICON_SIZE, Math.max(1, height * ICON_SIZE / width), Image.SCALE_REPLICATE);
        }
        // Portrait: 300 x 600 gives 100 x 200.
        return image.getScaledInstance(Math.max(1, width * ICON_SIZE / height), ICON_SIZE, Image.SCALE_REPLICATE);
    }

    /**
     * Gives a blank 1x1 transparent image: the encoded image text is deliberately not decoded
     * here. The image is blank rather than null so an icon can still be made from it.
     */
    public static Image decodeImage(String encoded) {
        return new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
    }
}
