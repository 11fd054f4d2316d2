package com.as.client.asui.common;


/** class (other) */
public class ClientMessenger {

    private static final ClientMessenger INSTANCE = new ClientMessenger();

    public static ClientMessenger getInstance() {
        return INSTANCE;
    }

    public void send(Object a0) {  // send(Object) : void   [4 uses, 1 files]  args seen: ItemMessage | KotMessage
        
    }
}
