package com.as.lib.utility;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * JSON for the GST portal and payment requests (Jackson): maps, lists, numbers and text to JSON
 * and back; decimals stay BigDecimal.
 */
public final class JsonUtil {

    /** The date form of the GST e-invoice and e-way bill requests. */
    static final String DATE_FORMAT = "dd/MM/yyyy";

    private static final JsonUtil INSTANCE = new JsonUtil();

    /**
     * Floating numbers are read as BigDecimal, so 0.1 stays exactly 0.1, not the nearest double.
     */
    private final ObjectMapper mapper = new ObjectMapper()
            .enable(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS);

    private JsonUtil() {
    }

    public static JsonUtil getInstance() {
        return INSTANCE;
    }

    /**
     * The value as JSON text.
     *
     * @throws UncheckedIOException when the value cannot be written as JSON
     */
    public String toJson(Object value) {
        try {
            return mapper.writeValueAsString(value);
        } catch (JsonProcessingException ex) {
            // Wrapped so callers need not handle the checked exception.
            throw new UncheckedIOException(ex);
        }
    }

    /**
     * The JSON text as Java values: an object as a HashMap, an array as a List, decimals as
     * BigDecimal.
     *
     * @throws UncheckedIOException when the text is not JSON
     */
    public Object fromJson(Object json) {
        // Any object is read through its toString; null gives null rather than an exception.
        return json == null ? null : read(json.toString(), Object.class);
    }

    /** The JSON object text as a map; an object in it stays a map. */
    @SuppressWarnings("unchecked")
    HashMap<String, Object> toMap(String json) {
        // The raw HashMap class leaves nested objects as Maps and arrays as Lists.
        return read(json, HashMap.class);
    }

    private <T> T read(String json, Class<T> type) {
        try {
            return mapper.readValue(json, type);
        } catch (JsonProcessingException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    /** The date as "dd/MM/yyyy"; null gives "". */
    public static String formatDate(Object date) {
        // A new format per call, since SimpleDateFormat is not thread-safe and this method is
        // static.
        return date instanceof Date ? new SimpleDateFormat(DATE_FORMAT).format((Date) date) : "";
    }
}
