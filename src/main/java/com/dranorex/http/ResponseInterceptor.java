/*
 * Runs on each response before it is passed on and replaces a gzip-encoded entity with a
 * GzipHttpEntity wrapper, so readers see the unpacked body. Other encodings and responses without
 * a body pass through untouched.
 */
package com.dranorex.http;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.protocol.HttpContext;

/**
 * Unpacks gzip-encoded response bodies.
 */
class ResponseInterceptor implements HttpResponseInterceptor {

    ResponseInterceptor(AsyncHttpClient client) {
    }

    @Override
    public void process(HttpResponse response, HttpContext context) {
        HttpEntity entity = response.getEntity();
        Header encoding = entity == null ? null : entity.getContentEncoding();
        if (encoding != null) {
            // Content-Encoding may list several codings. Any element named gzip, in any case,
            // triggers the wrap, and the break keeps the entity from being wrapped twice.
            for (HeaderElement element : encoding.getElements()) {
                if (element.getName().equalsIgnoreCase("gzip")) {
                    response.setEntity(new GzipHttpEntity(entity));
                    break;
                }
            }
        }
    }
}
