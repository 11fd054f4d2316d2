package com.as.client.asui.common;


/** class (state holder/registry) */
public class ClientState {

    private static final ClientState INSTANCE = new ClientState();

    public Object getCache() {  // getCache() : ?   [9 uses, 2 files]  result then .get, .getAll, .size
        return null;
    }

    public static ClientState getInstance() {
        return INSTANCE;
    }
}
