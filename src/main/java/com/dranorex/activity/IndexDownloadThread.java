/*
 * Worker thread that fetches a URL over HTTP, writes the body to a named file in external storage
 * and feeds percent updates to the index activity's uiHandler. Once the copy is complete and
 * flushed, the thread calls postUiUpdate on the activity. If the request or the copy fails, it
 * cancels the progress dialog, logs the error and sends message 2. After an I/O failure it also
 * deletes the partial file. The connection manager is always shut down and the output stream
 * closed.
 */
package com.dranorex.activity;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import com.dranorex.util.Logger;

class IndexDownloadThread extends Thread {
    final String url;
    final String fileName;

    IndexDownloadThread(IndexActivity activity, String url, String fileName) {
        this.activity = activity;
        this.url = url;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        HttpClient client = new DefaultHttpClient();
        HttpGet get = new HttpGet(url);
        FileOutputStream output = null;
        InputStream input;
        File file = null;

        try {
            HttpResponse response = client.execute(get);
            // An error status brings the server's error page, not the package.
            if (response.getStatusLine().getStatusCode() >= 300) {
                throw new IOException(response.getStatusLine().toString());
            }
            HttpEntity entity = response.getEntity();
            long length = entity.getContentLength();

            input = entity.getContent();
            if (input != null) {
                file = new File(Environment.getExternalStorageDirectory(),
                        fileName);
                // Opening the stream creates the file or empties an existing one with the same
                // name.
                output = new FileOutputStream(file);

                byte[] buffer = new byte[1024];
                int bytesRead = -1;
                int count = 0;
                // Worked example: 300 of 1200 bytes read gives (int)(0.25 * 100) = 25 percent.
                int progress = 0;
                while ((bytesRead = input.read(buffer)) != -1) {
                    output.write(buffer, 0, bytesRead);
                    count += bytesRead;
                    // An unknown length (-1, as with chunked transfer) leaves the bar at 0.
                    if (length > 0) {
                        progress = (int) ((double) count / length * 100);
                    }
                    Logger.debug("IndexActivity", "downloading " + progress);
                    // Each 1 KB chunk queues message 1 with the percent in arg1, delivered after
                    // 500 ms.
                    activity.uiHandler.sendMessageDelayed(activity.uiHandler.obtainMessage(1,
                            progress, 1), 500);
                }
            } else {
                throw new IOException("no content");
            }
            output.flush();
            // Only a complete, flushed download reaches this call.
            activity.postUiUpdate();

        } catch (ClientProtocolException e) {
            // A protocol error comes from execute, before any file exists, so nothing is deleted.
            activity.progressDialog.cancel();
            Logger.logException("IndexActivity", e);
            activity.uiHandler.sendEmptyMessage(2);
        } catch (IOException e) {
            activity.progressDialog.cancel();
            Logger.logException("IndexActivity", e);
            activity.uiHandler.sendEmptyMessage(2);
            // Non-null only after the content stream opened, so just a partly written file is
            // removed.
            if (null != file) {
                file.delete();
            }
        } finally {
            // Shutting the connection manager down also closes the response's stream.
            client.getConnectionManager().shutdown();
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    final IndexActivity activity;

}
