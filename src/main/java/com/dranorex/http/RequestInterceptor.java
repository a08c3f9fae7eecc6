/*
 * Runs before each request is sent. It adds the gzip accept header and the headers held in the
 * client's requestHeaders map, and the map is read on every request, so changes to it apply to
 * later requests.
 */
package com.dranorex.http;

import java.util.Map;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.protocol.HttpContext;

/**
 * Asks for gzip bodies and adds the client's own headers to every request.
 */
class RequestInterceptor implements HttpRequestInterceptor {
    private final AsyncHttpClient client;

    RequestInterceptor(AsyncHttpClient client) {
        this.client = client;
    }

    @Override
    public void process(HttpRequest request, HttpContext context) {
        // An Accept-Encoding value the caller already set is kept as it is.
        if (!request.containsHeader("Accept-Encoding")) {
            request.addHeader("Accept-Encoding", "gzip");
        }
        for (Map.Entry<String, String> header : client.requestHeaders.entrySet()) {
            // addHeader appends, so a header already on the request gets a second value instead of
            // being replaced.
            request.addHeader(header.getKey(), header.getValue());
        }
    }
}
