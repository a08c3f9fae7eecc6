/*
 * Downloads the resource at a URL into a cache file whose path StorageUtil derives from the splash
 * activity's context and that URL. run() creates the file if it is missing, streams the HTTP
 * response body into it, and logs the result under the splash tag. Any exception deletes the file
 * so a partial download is not kept, and the network read blocks whatever thread runs it.
 */
package com.dranorex.activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import com.dranorex.d.StorageUtil;
import com.dranorex.util.Logger;

class CacheDownloadRunnable implements Runnable {
    final SplashActivity activity;
    final String url;

    CacheDownloadRunnable(SplashActivity activity, String url){
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        // The path is resolved before the try so the catch block can still reach the file to
        // delete it.
        File file = new File(StorageUtil.getCachePath(activity.context, this.url));
        FileOutputStream fos = null;
        HttpURLConnection conn = null;
        try {
            URL imgUrl = new URL(this.url);
            //判断文件是否存在，不存在就创建
            if(!file.exists()){
                file.createNewFile();
            }

            conn = (HttpURLConnection) imgUrl.openConnection();
            InputStream is = conn.getInputStream();

            // A new FileOutputStream truncates the file, so an older copy is overwritten rather
            // than appended to.
            fos = new FileOutputStream(file);

            byte[] buffer = new byte[1024];
            int length;

            // read returns how many bytes it filled, which can be fewer than 1024, so only that
            // many are written; a 2500-byte body is written as 1024, 1024, then 452.
            while((length = is.read(buffer)) != -1){
                fos.write(buffer, 0, length);
            }

            fos.flush();
            is.close();
            Logger.log(SplashActivity.tag, "================================= cache saved");
        } catch (Exception e) {
            // A failure leaves an empty or cut-off file, and removing it stops it from passing as
            // cached.
            if(file != null && file.exists()){
                file.delete();
            }
            Logger.log(SplashActivity.tag, e.toString());
        }finally {
            // Disconnecting closes the connection's stream too, on the failure paths as well.
            if(conn != null){
                conn.disconnect();
            }
            if(fos != null){
                try {
                    fos.close();
                } catch (IOException e) {
                    Logger.log(SplashActivity.tag, e.toString());
                    e.printStackTrace();
                }
            }
        }
    }
}
