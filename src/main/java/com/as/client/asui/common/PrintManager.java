package com.as.client.asui.common;


/** class (service/helper) */
public class PrintManager {

    public PrintManager() {
    }

    public void printCompanyDetail(boolean a0) {  // printCompanyDetail(boolean) : void   [2 uses, 1 files]
        
    }
}
