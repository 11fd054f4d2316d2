/*
 * Getter-only holder extending AdjustmentEntry for print options. It has six int codes for challan
 * type, format, address hiding, layout, print mode and view mode, and four boolean switches.
 * Nothing here assigns them, so unless filled from outside every code reads 0 and every switch
 * reads false.
 */
package com.as.common.messages;

/**
 * A print settings record exchanged with the server.
 */
public class PrintSettings extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private int challanType;
    private int formatCode;
    /**
     * An int rather than a boolean, so it can hold values other than 0 and 1.
     */
    private int hideAddress;
    private int layoutId;
    private int printMode;
    private int viewMode;
    private boolean appendBatch;
    private boolean grouped;
    private boolean keepDetails;
    private boolean mrpChallan;

    public int getChallanType() {
        return challanType;
    }

    public int getFormatCode() {
        return formatCode;
    }

    public int getHideAddress() {
        return hideAddress;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public int getPrintMode() {
        return printMode;
    }

    public int getViewMode() {
        return viewMode;
    }

    public boolean isAppendBatch() {
        return appendBatch;
    }

    public boolean isGrouped() {
        return grouped;
    }

    public boolean isKeepDetails() {
        return keepDetails;
    }

    public boolean isMrpChallan() {
        return mrpChallan;
    }
}
