package com.as.lib.utility;

import java.util.Map;

/**
 * Reads a JSON object into a map (see {@link JsonUtil}).
 */
public final class JsonUtils {

    private static final JsonUtils INSTANCE = new JsonUtils();

    private JsonUtils() {
    }

    public static JsonUtils getInstance() {
        return INSTANCE;
    }

    /** The JSON object text as a map; objects inside stay maps. */
    public Map<String, Object> toMap(String json) {
        // Uses JsonUtil's mapper; text that is not a JSON object throws UncheckedIOException.
        return JsonUtil.getInstance().toMap(json);
    }
}
