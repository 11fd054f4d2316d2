package com.as.easyhttp;

/**
 * The status code and body of an HTTP reply.
 *
 * @param <T> the body's type
 */
public final class HttpResponse<T> {

    private final int status;
    private final T body;

    /**
     * Package-private: only HttpRequest creates replies, and status and body never change after
     * that.
     */
    HttpResponse(int status, T body) {
        this.status = status;
        this.body = body;
    }

    public int getStatus() {
        return status;
    }

    /** The status code; the same as {@link #getStatus()}. */
    public int getStatusCode() {
        return status;
    }

    public T getBody() {
        return body;
    }
}
