/*
 * Turns a finished HTTP response into either a binary success message or a failure message.
 * sendResponseMessage reads the status and the body and queues the result. handleMessage later
 * receives the message and passes the bytes to onSuccess(byte[]), leaving every other message to
 * the base class.
 */
package com.dranorex.http;

import android.os.Message;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpResponseException;
import org.apache.http.util.EntityUtils;

/**
 * Delivers the response body as bytes (downloads) to onSuccess(byte[]); failures reach
 * onFailure(Throwable, String) with a null body.
 */
public class BinaryResponseHandler extends ResponseHandler {
    /**
     * Message code used for byte bodies. Any other code falls through to the base handling.
     */
    protected static final int SUCCESS_BINARY_MESSAGE = 200;

    public void onSuccess(byte[] binaryData) {
    }

    @Override
    protected void handleMessage(Message msg) {
        if (msg.what == SUCCESS_BINARY_MESSAGE) {
            onSuccess((byte[]) msg.obj);
        } else {
            super.handleMessage(msg);
        }
    }

    @Override
    void sendResponseMessage(HttpResponse response) {
        if (response == null) {
            sendFailureMessage(new IllegalStateException("no response"), (String) null);
            return;
        }
        StatusLine status = response.getStatusLine();
        // Any status of 300 or above is a failure, and the body is not read. For example, 404
        // gives HttpResponseException(404, its reason phrase).
        if (status.getStatusCode() >= HttpStatus.SC_MULTIPLE_CHOICES) {
            sendFailureMessage(new HttpResponseException(status.getStatusCode(), status.getReasonPhrase()), (String) null);
            return;
        }
        try {
            HttpEntity entity = response.getEntity();
            // A response without an entity counts as success with an empty array, so onSuccess
            // never receives null from this path. An IOException while reading the body becomes a
            // failure instead.
            sendMessage(obtainMessage(SUCCESS_BINARY_MESSAGE,
                    entity != null ? EntityUtils.toByteArray(entity) : new byte[0]));
        } catch (IOException e) {
            sendFailureMessage(e, (String) null);
        }
    }
}
