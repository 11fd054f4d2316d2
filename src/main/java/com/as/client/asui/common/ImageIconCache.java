package com.as.client.asui.common;

/**
 * Client-side store of the salesmen (tour chart entries), kept by id and name.
 */
public class ImageIconCache {

    /**
     * Created once when the class loads. Every caller shares this instance and its single icon
     * cache.
     */
    private static final ImageIconCache INSTANCE = new ImageIconCache();
    private final ClientState.Cache iconCache = new ClientState.Cache();

    public static ImageIconCache getInstance() {
        return INSTANCE;
    }

    public ClientState.Cache getIconCache() {
        return iconCache;
    }
}
