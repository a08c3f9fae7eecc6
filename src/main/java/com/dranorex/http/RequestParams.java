/*
 * Collects form fields for an HTTP request in three concurrent maps: single string values, file
 * streams, and lists of values for keys that repeat. toEntity builds a multipart FormDataEntity
 * when any file was added, or else a UTF-8 URL-encoded form from toPairs. toString gives a
 * query-string summary for logging that shows files only as placeholders and leaves out the "t",
 * "token" and "sid" fields. The constructor calls init, so the maps exist before any put.
 */
package com.dranorex.http;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.HttpEntity;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

public class RequestParams {
	/**
	 * Encoding used only for the URL-encoded entity.
	 */
	private static String CHARSET = "UTF-8";
    protected ConcurrentHashMap<String, String> params;
    protected ConcurrentHashMap<String, FilePart> files;
    /**
     * Each element of a list is sent as its own key=value pair under the same key.
     */
    protected ConcurrentHashMap<String, ArrayList<String>> arrayParams;

    public RequestParams() {
        init();
    }

    public void put(String key, String value) {
        // A null key or value is dropped, because ConcurrentHashMap rejects nulls; a second put
        // with the same key replaces the first value.
        if (key != null && value != null) {
            params.put(key, value);
        }
    }

    /**
     * Numbers are stored in Java string form, e.g. 7 becomes "7" and 3.0 becomes "3.0".
     */
    public void put(String key, int value) {
        if (key != null) {
            params.put(key, value + "");
        }
    }

    public void put(String key, double value) {
        if (key != null) {
            params.put(key, value + "");
        }
    }

    public void put(String key, File file) throws FileNotFoundException {
        // The stream is opened here, so a missing file throws at put time rather than when the
        // request is built; the file's own name becomes the upload name.
        put(key, new FileInputStream(file), file.getName());
    }

    public void put(String key, InputStream stream, String fileName) {
        put(key, stream, fileName, null);
    }

    public void put(String key, InputStream stream, String fileName,
	    String contentType) {
        // contentType may be null, and toEntity then calls the addFilePart overload that takes no
        // type.
        if (key != null && stream != null) {
            files.put(key, new FilePart(stream, fileName, contentType));
        }
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();

        for (Map.Entry<String, String> entry : params.entrySet()) {
            // credentials are left out of the printed form
            if (entry.getKey().equals("t") || entry.getKey().equals("token")
                    || entry.getKey().equals("sid"))
                continue;

            if (result.length() > 0)
                result.append("&");

            result.append(entry.getKey());
            result.append("=");
            result.append(entry.getValue());
        }
        // Files print as key=FILE, so their streams are not read for logging.
        for (Map.Entry<String, FilePart> entry : files.entrySet()) {
            if (result.length() > 0)
                result.append("&");

            result.append(entry.getKey());
            result.append("=");
            result.append("FILE");
        }

        for (Map.Entry<String, ArrayList<String>> entry : arrayParams
                .entrySet()) {
            if (result.length() > 0)
                result.append("&");

            // Each value of a repeated key is printed as its own key=value pair.
            ArrayList<String> list = entry.getValue();
            for (String value : list) {
                if (list.indexOf(value) != 0)
                    result.append("&");

                result.append(entry.getKey());
                result.append("=");
                result.append(value);
            }
        }

        return result.toString();
    }

    public HttpEntity toEntity() {
        // Multipart is chosen only when at least one file was added; plain and repeated params
        // then become ordinary parts of it.
        if (!files.isEmpty()) {
            FormDataEntity mpe = new FormDataEntity();
            
            // Add string params
            for (Map.Entry<String, String> entry : params.entrySet()) {
              	mpe.addParam(entry.getKey(), entry.getValue());
            }

            // Add dup params
            for (Map.Entry<String, ArrayList<String>> entry : arrayParams
                    .entrySet()) {
                ArrayList<String> list = entry.getValue();
                for (String value : list) {
                    mpe.addParam(entry.getKey(), value);
                }
            }

            // Add file params
            int currentIndex = 0;
            // Only the entry at the final position is flagged isLast, e.g. with three files the
            // indexes are 0, 1 and 2 and only 2 is last.
            int lastIndex = files.entrySet().size() - 1;
            for (Map.Entry<String, FilePart> entry : files.entrySet()) {
                FilePart file = entry.getValue();
                if (file.stream != null) {
                    boolean isLast = (currentIndex == lastIndex);
                    if (file.contentType != null) {
                        mpe.addFilePart(entry.getKey(), file.getFileName(), file.stream,
                        			file.contentType, isLast);
                    } else {
                        mpe.addFilePart(entry.getKey(), file.getFileName(), file.stream, isLast);
                    }
                }
                currentIndex++;
            }

            return mpe;
        } else {
            // UTF-8 is a charset every Java platform must support, so the catch path that ends in
            // null is not expected to run.
            try {
                return new UrlEncodedFormEntity(toPairs(),
                        CHARSET);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private void init() {
        params = new ConcurrentHashMap<String, String>();
        files = new ConcurrentHashMap<String, FilePart>();
        arrayParams = new ConcurrentHashMap<String, ArrayList<String>>();
    }

    /**
     * Flattens single and repeated params into name/value pairs; ConcurrentHashMap does not keep
     * insertion order, so pairs may come out in a different order from the put calls.
     */
    protected List<BasicNameValuePair> toPairs() {
        List<BasicNameValuePair> result = new LinkedList<BasicNameValuePair>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            result.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
        }
        for (Map.Entry<String, ArrayList<String>> entry : arrayParams
                .entrySet()) {
            ArrayList<String> values = entry.getValue();
            for (String value : values) {
                result.add(new BasicNameValuePair(entry.getKey(), value));
            }
        }
        return result;
    }
}
