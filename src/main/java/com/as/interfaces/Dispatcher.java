package com.as.interfaces;

/**
 * Follows an e-invoice or e-way bill export request once the caller has sent it through the
 * session: it keeps the session (or dispatch context) the request went out on and whether the
 * reply is printed directly. The request itself is sent by the caller before the dispatcher is
 * made, so starting or dispatching sends nothing further.
 */
public final class Dispatcher {

    private final Object session;
    private final boolean direct;
    private boolean dispatched;

    private Dispatcher(Object session, boolean direct) {
        this.session = session;
        this.direct = direct;
    }

    /** Dispatcher for a request sent on the given session. */
    public static Dispatcher create(Object session, boolean direct) {
        return new Dispatcher(session, direct);
    }

    /** Dispatcher for a request sent on the given dispatch context. */
    public static Dispatcher getInstance(Object context, boolean direct) {
        return new Dispatcher(context, direct);
    }

    /** Marks the request as handed on. */
    public void start() {
        dispatch();
    }

    /** Marks the request as handed on. */
    public void dispatch() {
        dispatched = session != null;
    }
}
