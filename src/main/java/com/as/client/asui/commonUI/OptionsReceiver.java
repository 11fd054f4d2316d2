package com.as.client.asui.commonUI;

import com.as.common.messages.BarcodeData;

/** class (service/helper) */
public class OptionsReceiver {

    public void applyOptions(BarcodeData a0) {  // applyOptions(BarcodeData) : void   [2 uses, 1 files]
        
    }
}
