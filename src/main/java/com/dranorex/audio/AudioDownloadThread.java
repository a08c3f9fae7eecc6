package com.dranorex.audio;

import com.dranorex.d.StorageUtil;
import com.dranorex.util.AudioInfo;
import com.dranorex.util.AudioInfoLoader;
import com.dranorex.util.Logger;
import com.dranorex.util.TimeFormatUtils;
import com.dranorex.util.UrlEncoder;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads url into a time-named .mp3 in the storage dir and starts playback after about 100 KB.
 * When the download ends, it renames the file to the encoded URL.
 */
public class AudioDownloadThread implements Runnable {
    private String url;
    private PlayService service;
    private AudioInfo downloadProgress;
    boolean downloading;
    private boolean cancelled;

    public AudioDownloadThread(PlayService service, String url) {
        this.service = service;
        this.url = url;
        cancelled = false;
    }

    @Override
    public void run() {
        try {
            Logger.debug("AudioDownLoadThread", "start");
            downloading = true;
            URL url1 = new URL(this.url);
            URLConnection conn = url1.openConnection();
            int fileLength = conn.getContentLength();
            InputStream input = conn.getInputStream();
            String fileName = StorageUtil.getStorageDir(this.service) + TimeFormatUtils.formatCurrentTime() + ".mp3";
            File storageDir = new File(StorageUtil.getStorageDir(this.service));
            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }
            File file = new File(fileName);
            if (file.exists()) {
                file.createNewFile();
            }
            int count = 0;
            int hasRead = 0;
            byte buff[] = new byte[1024 * 80];
            RandomAccessFile raf = new RandomAccessFile(file, "rwd");
            // Preallocates the reported Content-Length, which getContentLength gives as -1 when
            // unknown.
            raf.setLength(fileLength);
            while ((count = input.read(buff)) != -1) {
                // Cancellation is seen only after a read returns. It deletes the partial file and
                // stops playback.
                if (cancelled) {
                    raf.close();
                    input.close();
                    file.delete();
                    service.stopPlayback();
                    return;
                } else {
                    raf.write(buff, 0, count);
                    hasRead += count;
                    // Keep reading until enough data is buffered to start playback
                    if (downloading && hasRead <= 100 * 1024) {
                        continue;
                    }
                    if (downloading && hasRead >= 100 * 1024) {
                        downloading = false;

                        // The duration comes from the expected full length. loadedSeconds then
                        // follows the seconds that hasRead bytes cover.
                        downloadProgress = AudioInfoLoader.load(fileName, fileLength);
                        PlayService.totalDuration = (int) (downloadProgress.duration);
                        service.playFile(fileName);
                        service.setPlayState(1);
                    }
                    PlayService.loadedSeconds = (int) (downloadProgress.secondsFor(hasRead));
                    Thread.sleep(800);
                }
            }
            raf.close();
            input.close();

            Logger.debug("AudioDownLoadThread", "url = " + url);
            // The encoded-URL name is the cached copy that startPlaying looks for next time.
            File fileEnd = new File(StorageUtil.getStorageDir(this.service) + UrlEncoder.encode(url));
            if (fileEnd.exists()) {
                fileEnd.delete();
            }
            file.renameTo(fileEnd);

        } catch (Exception e) {
            Logger.debug("AudioDownLoadThread", e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Sets the flag that the download loop checks after each read.
     */
    public void cancel() {
        cancelled = true;
    }
}
