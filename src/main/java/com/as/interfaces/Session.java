package com.as.interfaces;

import java.math.BigDecimal;
import java.util.Vector;

/**
 * Session handed to the sale adjustment dialog and its panel: the form whose bill is adjusted.
 */
public interface Session {

    /** The amount of the bill being adjusted, before its adjustments. */
    BigDecimal getBillAmount();

    /** Hands records back to the form under the key that says what they are ("AdjustmentInfo"). */
    void setInfo(Vector records, Vector taxRecords, String key);
}
