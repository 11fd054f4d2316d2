package com.as.common;

/**
 * A goods-return line made from one entry of a scanned pack barcode; the goods-return table holds
 * rate records, so it is one.
 */
public class ReturnItem extends RateRecord {

    /**
     * Fixed so a change to this class doesn't break reading serialized return lines.
     */
    private static final long serialVersionUID = 1L;
}
