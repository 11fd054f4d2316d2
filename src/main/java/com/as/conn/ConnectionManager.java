package com.as.conn;

import com.as.common.utils.PreferenceStore;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The one connection to the server: a TCP socket carrying serialized message objects both ways.
 * The address is the "SevAddress" preference (default 127.0.0.1) and the port the "SevPort"
 * preference (default 7391). A reader thread hands each incoming message to the receiver
 * set with {@link #setReceiver}; a lost connection is retried every few seconds.
 */
public final class ConnectionManager {

    static final String DEFAULT_ADDRESS = "127.0.0.1";
    static final int DEFAULT_PORT = 7391;
    private static final int CONNECT_TIMEOUT = 3000;
    private static final long RETRY_DELAY = 5000;
    private static final Logger LOG = Logger.getLogger(ConnectionManager.class.getName());
    /**
     * Set and read only under the class lock in getInstance.
     */
    private static ConnectionManager instance;

    private Socket socket;
    private ObjectOutputStream out;
    private volatile boolean stopped;
    private volatile long serverTimeOffset;
    private volatile java.util.TimeZone serverTimeZone = java.util.TimeZone.getDefault();
    /**
     * receiver and PENDING change together under the PENDING lock, so no message falls between a
     * check and a queue.
     */
    private static Consumer<Object> receiver;
    private static Runnable onDisconnect = () -> { };
    private static final List<Object> PENDING = new ArrayList<>();

    private ConnectionManager() {
    }

    /** The connection, opened on the first call. */
    public static synchronized ConnectionManager getInstance() {
        if (instance == null) {
            instance = new ConnectionManager();
            // A failed first connect still returns the instance; retries run in the background.
            if (!instance.connect()) {
                instance.reconnectLater();
            }
        }
        return instance;
    }

    /**
     * Where incoming messages go, on the reader thread; messages that arrive before a receiver is
     * set are handed to it when it is.
     */
    public static void setReceiver(Consumer<Object> messageReceiver) {
        List<Object> queued;
        synchronized (PENDING) {
            receiver = messageReceiver;
            // The queue is copied and cleared under the lock, then replayed outside it, so the
            // receiver never runs while PENDING is locked.
            queued = new ArrayList<>(PENDING);
            PENDING.clear();
        }
        queued.forEach(messageReceiver);
    }

    /** Called on the reader thread when the connection drops. */
    public static void setOnDisconnect(Runnable disconnected) {
        onDisconnect = disconnected;
    }

    private static void deliver(Object message) {
        Consumer<Object> target;
        synchronized (PENDING) {
            target = receiver;
            if (target == null) {
                PENDING.add(message);
                return;
            }
        }
        // Called outside the lock so a slow receiver does not hold up setReceiver or other
        // deliveries.
        target.accept(message);
    }

    public Object getServerAddress() {
        String address = PreferenceStore.getInstance().getValue("SevAddress");
        return address == null || address.trim().isEmpty() ? DEFAULT_ADDRESS : address.trim();
    }

    int getServerPort() {
        String port = PreferenceStore.getInstance().getValue("SevPort");
        try {
            // A missing or non-numeric SevPort falls back to 7391.
            return port == null ? DEFAULT_PORT : Integer.parseInt(port.trim());
        } catch (NumberFormatException ex) {
            return DEFAULT_PORT;
        }
    }

    public boolean isConnected() {
        return ConnectionState.getInstance().isConnected();
    }

    /** Local time minus server time, in milliseconds. */
    public int getServerTimeOffset() {
        // An int holds offsets up to about ±24.8 days (2^31 ms).
        return (int) serverTimeOffset;
    }

    /** Records the server's clock and time zone (this computer's when none), as the server last reported them. */
    public void setServerTime(long serverMillis, String zone) {
        // Positive when this clock runs ahead, e.g. local 10,000 and server 9,000 give 1,000.
        serverTimeOffset = System.currentTimeMillis() - serverMillis;
        // TimeZone.getTimeZone gives GMT for a zone id it does not know.
        serverTimeZone = zone == null ? java.util.TimeZone.getDefault() : java.util.TimeZone.getTimeZone(zone);
    }

    /** The server's time zone. */
    public java.util.TimeZone getServerTimeZone() {
        return serverTimeZone;
    }

    /** Today's date on the server's clock. */
    public java.sql.Date getServerDate() {
        // Subtracting the offset turns local time into server time; the value still carries the
        // time of day.
        return new java.sql.Date(System.currentTimeMillis() - serverTimeOffset);
    }

    synchronized boolean connect() {
        try {
            Socket s = new Socket();
            // Gives up after three seconds so an unreachable address does not stall start-up or
            // the retry loop.
            s.connect(new InetSocketAddress(String.valueOf(getServerAddress()), getServerPort()), CONNECT_TIMEOUT);
            ObjectOutputStream o = new ObjectOutputStream(s.getOutputStream());
            // The header must be flushed before the input stream opens: ObjectInputStream's
            // constructor blocks until the peer's header arrives, and both ends waiting would
            // deadlock.
            o.flush();
            ObjectInputStream in = new ObjectInputStream(s.getInputStream());
            // Fields are set only after both streams open, so a failed attempt leaves the previous
            // state untouched.
            socket = s;
            out = o;
            ConnectionState.getInstance().setConnected(true);
            // Each connection gets its own reader, bound to that socket and stream.
            Thread reader = new Thread(() -> read(s, in), "asui-connection-reader");
            // Daemon, so the reader does not keep the application running at exit.
            reader.setDaemon(true);
            reader.start();
            return true;
        } catch (IOException ex) {
            LOG.log(Level.INFO, "Server {0}:{1} not reachable: {2}", new Object[]{getServerAddress(), getServerPort(), ex.getMessage()});
            return false;
        }
    }

    private void read(Socket s, ObjectInputStream in) {
        try {
            while (!stopped) {
                // Blocks until a message arrives; messages are delivered one at a time, in arrival
                // order, on this thread.
                deliver(in.readObject());
            }
        } catch (IOException | ClassNotFoundException ex) {
            LOG.log(Level.FINE, "Connection closed", ex);
        }
        synchronized (this) {
            // State is cleared only if this is still the current socket, so an old reader ending
            // late cannot undo a newer connection.
            if (socket == s) {
                socket = null;
                out = null;
                ConnectionState.getInstance().setConnected(false);
            }
        }
        // After stop, a dropped connection is neither reported nor retried.
        if (!stopped) {
            onDisconnect.run();
            reconnectLater();
        }
    }

    private void reconnectLater() {
        Thread retry = new Thread(() -> {
            // Keeps trying every five seconds until a connect succeeds or stop is called.
            while (!stopped && !isConnected()) {
                try {
                    Thread.sleep(RETRY_DELAY);
                } catch (InterruptedException ex) {
                    return;
                }
                if (!stopped) {
                    connect();
                }
            }
        }, "asui-reconnect");
        retry.setDaemon(true);
        retry.start();
    }

    /** Sends one message; returns false when not connected or the write fails. */
    public synchronized boolean send(Serializable message) {
        if (out == null) {
            return false;
        }
        try {
            out.writeObject(message);
            out.flush();
            // reset clears the stream's table of objects already sent, so an object changed and
            // sent again is written in full, and the table does not keep growing.
            out.reset();
            return true;
        } catch (IOException ex) {
            LOG.log(Level.INFO, "Send failed", ex);
            return false;
        }
    }

    /** Stops reconnecting. */
    public void stop() {
        // Does not close the socket; the reader checks the flag only between messages.
        stopped = true;
    }

    /** Closes the connection. */
    public synchronized void close() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ex) {
            // Already closed.
        }
        // The reader then fails and leaves this cleared state alone, but unless stop was called
        // first it reports the drop and starts reconnecting.
        socket = null;
        out = null;
        ConnectionState.getInstance().setConnected(false);
    }
}
