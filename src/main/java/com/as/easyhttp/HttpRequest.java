package com.as.easyhttp;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One HTTP request built step by step and sent with java.net.http, e.g.
 * {@code HttpRequest.post(url).body(json).header("Content-type", "application/json").send(String.class)}.
 */
public final class HttpRequest {

    /**
     * Serves both as the connect timeout and as each request's overall timeout.
     */
    static final Duration TIMEOUT = Duration.ofSeconds(30);

    /**
     * One client is shared by all requests; it follows redirects except from HTTPS to HTTP.
     */
    private static final HttpClient CLIENT = HttpClient.newBuilder()
            .connectTimeout(TIMEOUT)
            .followRedirects(HttpClient.Redirect.NORMAL)
            .build();

    private final String method;
    private final URI uri;
    /**
     * Keeps headers in the order added; adding a name again, with the same case, replaces its
     * value.
     */
    private final Map<String, String> headers = new LinkedHashMap<String, String>();
    private String body;

    HttpRequest(String method, String url) {
        this.method = method;
        // A malformed address throws IllegalArgumentException here, before anything is sent.
        this.uri = URI.create(url.trim());
    }

    /** A POST request to the address. */
    public static HttpRequest post(String url) {
        return new HttpRequest("POST", url);
    }

    /** Sets the text the request sends. */
    public HttpRequest body(String text) {
        this.body = text;
        return this;
    }

    /** Adds a header. */
    public HttpRequest header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    /**
     * Sends the request and reads the reply's body as text.
     *
     * @param type String.class, the only body type read
     * @throws UncheckedIOException when the server cannot be reached or the reply cannot be read
     */
    public <T> HttpResponse<T> send(Class<T> type) {
        // Checked first because the reply body is always read as a String, which the cast below
        // needs.
        if (type != String.class) {
            throw new IllegalArgumentException("Only String bodies are read: " + type);
        }
        java.net.http.HttpRequest.Builder builder = java.net.http.HttpRequest.newBuilder(uri).timeout(TIMEOUT);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // java.net.http refuses restricted headers such as Host or Content-Length with
            // IllegalArgumentException.
            builder.header(header.getKey(), header.getValue());
        }
        // Without a body, even a POST goes out with an empty body.
        builder.method(method, body == null
                ? java.net.http.HttpRequest.BodyPublishers.noBody()
                : java.net.http.HttpRequest.BodyPublishers.ofString(body));
        try {
            java.net.http.HttpResponse<String> reply =
                    CLIENT.send(builder.build(), java.net.http.HttpResponse.BodyHandlers.ofString());
            // The status is passed back as is; 4xx and 5xx replies do not throw.
            return new HttpResponse<T>(reply.statusCode(), type.cast(reply.body()));
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        } catch (InterruptedException ex) {
            // Restores the interrupt flag before converting, so callers higher up can still see
            // the interruption.
            Thread.currentThread().interrupt();
            throw new UncheckedIOException(new InterruptedIOException("Request interrupted: " + uri));
        }
    }

    /** Sends the request and reads the reply's body; the same as {@link #send(Class)}. */
    public <T> HttpResponse<T> asObject(Class<T> type) {
        return send(type);
    }
}
