/*
 * Gives a barcode page's width and height as strings alongside a raw list of field entries.
 * getFields returns the stored list itself, so changes a caller makes to it show up in this
 * setting, and a null list stays null until setFields supplies one.
 */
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

    public void setFields(ArrayList fields) {
        this.fields = fields;
    }

    public String getPageHeight() {
        return pageHeight;
    }

    public void setPageHeight(String pageHeight) {
        this.pageHeight = pageHeight;
    }

    public String getPageWidth() {
        return pageWidth;
    }

    public void setPageWidth(String pageWidth) {
        this.pageWidth = pageWidth;
    }
}
