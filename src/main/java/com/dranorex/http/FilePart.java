/*
 * Holds one pending file upload: the open stream to read it from, its name and an optional content
 * type, all fixed at construction.
 */
package com.dranorex.http;

import java.io.InputStream;

/**
 * One upload of RequestParams. contentType may be null.
 */
class FilePart {
    final InputStream stream;
    final String fileName;
    final String contentType;

    FilePart(InputStream stream, String fileName, String contentType) {
        this.stream = stream;
        this.fileName = fileName;
        this.contentType = contentType;
    }

    /**
     * A missing name is sent as "nofilename".
     */
    String getFileName() {
        return fileName != null ? fileName : "nofilename";
    }
}
