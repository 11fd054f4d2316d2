package com.as.lib.utility;

import java.util.Map;

/**
 * Converts e-invoice values to their request form (see {@link JsonUtil}).
 */
public final class Converter {

    private static final Converter INSTANCE = new Converter();

    private Converter() {
    }

    public static Converter getInstance() {
        return INSTANCE;
    }

    /** The date as "dd/MM/yyyy"; null gives "". */
    public String formatDate(Object date) {
        // Anything that is not a Date, including null, gives an empty string.
        return JsonUtil.formatDate(date);
    }

    /** The map as JSON text. */
    public String toJson(Map map) {
        // A null map gives the text "null".
        return JsonUtil.getInstance().toJson(map);
    }
}
