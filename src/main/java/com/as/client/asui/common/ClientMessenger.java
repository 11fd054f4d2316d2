package com.as.client.asui.common;

/**
 * Sends the touch keyboard's orders (KOTs and items) to the server.
 */
public class ClientMessenger {

    private static final ClientMessenger INSTANCE = new ClientMessenger();

    public static ClientMessenger getInstance() {
        return INSTANCE;
    }

    /**
     * Hands the message to the shared AppContext, which does the sending.
     */
    public void send(Object message) {
        AppContext.getInstance().sendMessage(message);
    }
}
