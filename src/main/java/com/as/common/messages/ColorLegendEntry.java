package com.as.common.messages;

/**
 * One line of a colour legend: legend kind, colour code and the text it stands for.
 */
public class ColorLegendEntry extends com.as.common.AdjustmentEntry {

    /**
     * Keep the UID in step with the server.
     */
    private static final long serialVersionUID = 1L;


    /**
     * These are final and there is no no-argument constructor, so every entry gets all three
     * values up front.
     */
    private final int legendType;
    private final Object colorCode;
    private final String label;

    public ColorLegendEntry(int legendType, Object colorCode, String label) {
        this.legendType = legendType;
        this.colorCode = colorCode;
        this.label = label;
    }

    public int getLegendType() {
        return legendType;
    }

    public Object getColorCode() {
        return colorCode;
    }

    public String getLabel() {
        return label;
    }
}
