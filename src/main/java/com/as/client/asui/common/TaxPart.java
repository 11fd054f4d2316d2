package com.as.client.asui.common;

/**
 * The parts of a GST amount: integrated, central and state tax and cess; and the first, second and
 * third tax of a line.
 */
public final class TaxPart {

    public static final int IGST = 1;
    public static final int CGST = 2;
    public static final int SGST = 3;
    public static final int CESS = 4;

    /**
     * FIRST to THIRD reuse the values of IGST to SGST, so the caller's context says which set is
     * meant.
     */
    public static final int FIRST = 1;
    public static final int SECOND = 2;
    public static final int THIRD = 3;

    private TaxPart() {
    }
}
