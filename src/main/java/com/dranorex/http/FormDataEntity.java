/*
 * Accumulates a complete multipart body in a byte buffer as parts are added, then serves that
 * buffer to the HTTP client. The boundary is chosen once per instance and written into both the
 * Content-Type header and every part delimiter. All parts must be added before the entity is sent,
 * because length and content reflect the buffer at the moment they are read.
 */
package com.dranorex.http;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

import org.apache.http.entity.AbstractHttpEntity;

/**
 * multipart/form-data body built in memory: each field and file becomes one part, in the order
 * added. The part added with isLast closes the body.
 */
class FormDataEntity extends AbstractHttpEntity {
    private static final char[] CHARS = "-_1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
    private final String boundary;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    /**
     * 30 characters drawn from a 64-symbol set make it unlikely that the boundary appears inside a
     * field or a file.
     */
    FormDataEntity() {
        StringBuilder sb = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < 30; i++) {
            sb.append(CHARS[random.nextInt(CHARS.length)]);
        }
        boundary = sb.toString();
        setContentType("multipart/form-data; boundary=" + boundary);
    }

    void addParam(String key, String value) {
        try {
            // Field text is written as UTF-8. An IOException is printed and not passed on to the
            // caller.
            write("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + key + "\"\r\n\r\n");
            write(value);
            write("\r\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    void addFilePart(String key, String fileName, InputStream in, boolean isLast) {
        // Falls back to application/octet-stream when no content type is given.
        addFilePart(key, fileName, in, "application/octet-stream", isLast);
    }

    /**
     * The stream is read to its end and closed.
     */
    void addFilePart(String key, String fileName, InputStream in, String contentType, boolean isLast) {
        try {
            write("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + key
                    + "\"; filename=\"" + fileName + "\"\r\nContent-Type: " + contentType
                    + "\r\nContent-Transfer-Encoding: binary\r\n\r\n");
            // Copies the stream into the buffer in 4096-byte chunks, so the whole file is held in
            // memory.
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            write("\r\n");
            // Only this flag writes the closing --boundary-- line. The final part of a body must
            // therefore be a file part added with isLast true, because addParam never closes the
            // body.
            if (isLast) {
                write("--" + boundary + "--\r\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void write(String s) throws IOException {
        out.write(s.getBytes("UTF-8"));
    }

    @Override
    public boolean isRepeatable() {
        // The entity is repeatable because the bytes stay in the buffer and can be sent again, for
        // example on a retry.
        return true;
    }

    @Override
    public long getContentLength() {
        // Returns the buffer size at the moment of the call, so the length is exact once the body
        // is closed.
        return out.size();
    }

    @Override
    public InputStream getContent() {
        return new ByteArrayInputStream(out.toByteArray());
    }

    @Override
    public void writeTo(OutputStream outstream) throws IOException {
        // Writes the buffer directly, without first copying it into a new array as getContent
        // does.
        out.writeTo(outstream);
    }

    @Override
    public boolean isStreaming() {
        return false;
    }
}
