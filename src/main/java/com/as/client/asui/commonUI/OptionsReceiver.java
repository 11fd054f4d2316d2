package com.as.client.asui.commonUI;

import com.as.common.messages.BarcodeData;

/**
 * Takes the barcode print options chosen in the advanced barcode dialog.
 */
public interface OptionsReceiver {

    /**
     * The whole option set arrives as one BarcodeData, not field by field.
     */
    void applyOptions(BarcodeData options);
}
