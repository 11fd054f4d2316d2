package com.as.client.asui.common;

import java.util.Vector;

/** singleton service */
public class TranRateController {

    private static final TranRateController INSTANCE = new TranRateController();

    public static TranRateController getInstance() {
        return INSTANCE;
    }

    public void loadUnavailableItems(Vector a0) {  // loadUnavailableItems(Vector) : void   [2 uses, 1 files]
        
    }

    public void open(String a0) {  // open(String) : void   [2 uses, 1 files]
        
    }

    public void refreshRows() {  // refreshRows() : void   [2 uses, 1 files]
        
    }

    public void setOrderType(String a0) {  // setOrderType(String) : void   [2 uses, 1 files]
        
    }
}
