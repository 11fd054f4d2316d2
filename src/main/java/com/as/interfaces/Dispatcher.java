package com.as.interfaces;

/**
 * Hand-off of an e-invoice or e-way bill export request. The caller sends the request through
 * the session itself before making the dispatcher, and the reply comes back through the session's
 * listeners, so starting or dispatching has nothing further to send.
 */
public final class Dispatcher {

    private Dispatcher() {
    }

    /** Dispatcher for a request sent on the given session. */
    public static Dispatcher create(Object session, boolean direct) {
        // Each call gives a new instance; the session and the flag are not kept, since start and
        // dispatch have nothing left to send.
        return new Dispatcher();
    }

    /** Dispatcher for a request sent on the given dispatch context. */
    public static Dispatcher getInstance(Object context, boolean direct) {
        // Same as create: the context is not kept.
        return new Dispatcher();
    }

    /** The request is already on its way: nothing more to do. */
    public void start() {
    }

    /** The request is already on its way: nothing more to do. */
    public void dispatch() {
    }
}
