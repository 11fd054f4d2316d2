package com.as.client.asui.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Labels printed and shown on forms under the names this client uses: the excise-era names map to
 * their GST names, the tax columns to the GST parts, internal keys to readable labels. A label
 * without a mapping is shown as it is.
 */
public class LabelTranslator {

    private static final LabelTranslator INSTANCE = new LabelTranslator();
    private static final Map<String, String> LABELS = new HashMap<String, String>();

    static {
        LABELS.put("CETSH No.", "HSN/SAC Code");
        LABELS.put("Tax-1", "CGST");
        LABELS.put("Tax-2", "SGST");
        LABELS.put("despatch_mode", "Despatch Mode");
        LABELS.put("Gr/Vehicle No.", "GR/Vehicle No.");
        LABELS.put("Pre Carriage", "Pre-Carriage By");
    }

    public static LabelTranslator getInstance() {
        return INSTANCE;
    }

    /** The label under this client's name ("" for null). */
    public String translate(String label) {
        if (label == null) {
            // Null gives an empty string, never null, so the result can be printed or concatenated
            // directly.
            return "";
        }
        // The lookup uses the trimmed label, but an unmapped label comes back untrimmed: " Tax-1 "
        // gives "CGST", " Foo " stays " Foo ".
        String mapped = LABELS.get(label.trim());
        return mapped == null ? label : mapped;
    }

    public String lookupFieldLabel(String label) {
        return translate(label);
    }

    public String mapTcsLabel(String label) {
        return translate(label);
    }

    public static String mapShippingLabel(String label) {
        return INSTANCE.translate(label);
    }
}
