package com.as.client.asui.common;


/** class (state holder/registry) */
public class ImageIconCache {

    private static final ImageIconCache INSTANCE = new ImageIconCache();

    public Object getIconCache() {  // getIconCache() : ?   [6 uses, 1 files]  result then .get, .getAll
        return null;
    }

    public static ImageIconCache getInstance() {
        return INSTANCE;
    }
}
