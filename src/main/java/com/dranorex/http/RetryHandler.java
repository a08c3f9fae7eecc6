/*
 * Tells the HTTP client, after each failed attempt, whether to try again.
 */
package com.dranorex.http;

import java.io.IOException;
import java.io.InterruptedIOException;

import javax.net.ssl.SSLException;

import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.protocol.HttpContext;

/**
 * Retries a failed request up to maxRetries times, except after an interruption or an SSL error.
 */
class RetryHandler implements HttpRequestRetryHandler {
    private final int maxRetries;

    RetryHandler(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public boolean retryRequest(IOException exception, int executionCount, HttpContext context) {
        // executionCount counts the attempts made so far. With maxRetries 3, counts 1 to 3 retry
        // and the fourth failure stops, so there are four attempts in all; a maxRetries of 0 turns
        // retries off. SocketTimeoutException is an InterruptedIOException, so timeouts are not
        // retried.
        return executionCount <= maxRetries
                && !(exception instanceof InterruptedIOException)
                && !(exception instanceof SSLException);
    }
}
