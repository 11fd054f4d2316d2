package com.as.common.messages;

import java.util.ArrayList;

/**
 * A barcode setting record exchanged with the server.
 */
public class BarcodeSetting extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private ArrayList fields;
    private String pageHeight;
    private String pageWidth;

    public ArrayList getFields() {
        return fields;
    }

    public String getPageHeight() {
        return pageHeight;
    }

    public String getPageWidth() {
        return pageWidth;
    }
}
