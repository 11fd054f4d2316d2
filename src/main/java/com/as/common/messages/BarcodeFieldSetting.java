package com.as.common.messages;

/**
 * A barcode field setting record exchanged with the server.
 */
public class BarcodeFieldSetting extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private String alignment;
    private String fieldName;
    private String height;
    private String width;
    private String x;
    private String y;

    public String getAlignment() {
        return alignment;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getHeight() {
        return height;
    }

    public String getWidth() {
        return width;
    }

    public String getX() {
        return x;
    }

    public String getY() {
        return y;
    }
}
