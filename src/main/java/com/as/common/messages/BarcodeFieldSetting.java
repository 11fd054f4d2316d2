/*
 * Places one named field on a barcode layout by its alignment, x and y position, width and height.
 * All six values are strings with plain getter and setter pairs and no parsing or range checks, so
 * a value like "12.5", "" or null is stored and returned exactly as given; any numeric meaning is
 * left to the code that reads them.
 */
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

    public void setAlignment(String alignment) {
        this.alignment = alignment;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }
}
