package com.as.conn;

/**
 * Whether the client is connected to the server right now, as the connection last reported it.
 */
public final class ConnectionState {

    private static final ConnectionState INSTANCE = new ConnectionState();

    /**
     * Volatile so the reader and retry threads see changes made on other threads without locking.
     */
    private volatile boolean connected;

    private ConnectionState() {
    }

    public static ConnectionState getInstance() {
        return INSTANCE;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Package-private, so only the connection code changes the state.
     */
    void setConnected(boolean connected) {
        this.connected = connected;
    }
}
