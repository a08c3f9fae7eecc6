package com.dranorex.audio;

import com.dranorex.d.StorageUtil;
import com.dranorex.util.AudioInfo;
import com.dranorex.util.AudioInfoLoader;
import com.dranorex.util.Logger;
import com.dranorex.util.TimeFormatUtils;
import com.dranorex.util.UrlEncoder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads url into a time-named .mp3 in the storage dir and starts playback after about 100 KB.
 * When the download ends, it renames the file to the encoded URL, and plays a smaller file then.
 */
public class AudioDownloadThread implements Runnable {
    private String url;
    private PlayService service;
    private AudioInfo audioInfo;
    boolean prebuffering;
    private boolean cancelled;

    public AudioDownloadThread(PlayService service, String url) {
        this.service = service;
        this.url = url;
        cancelled = false;
    }

    @Override
    public void run() {
        // Out here so that the finally block closes them however the download ends.
        RandomAccessFile raf = null;
        InputStream input = null;
        try {
            Logger.debug("AudioDownLoadThread", "start");
            prebuffering = true;
            URLConnection conn = new URL(this.url).openConnection();
            int fileLength = conn.getContentLength();
            input = conn.getInputStream();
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
            raf = new RandomAccessFile(file, "rwd");
            // Preallocates the reported Content-Length. getContentLength gives -1 when it is
            // unknown, and then nothing is preallocated.
            if (fileLength > 0) {
                raf.setLength(fileLength);
            }
            while ((count = input.read(buff)) != -1) {
                // Cancellation is seen only after a read returns. It deletes the partial file; the
                // play that cancelled it has already stopped this one.
                if (cancelled) {
                    raf.close();
                    input.close();
                    file.delete();
                    return;
                } else {
                    raf.write(buff, 0, count);
                    hasRead += count;
                    // Keep reading until enough data is buffered to start playback
                    if (prebuffering && hasRead <= 100 * 1024) {
                        continue;
                    }
                    if (prebuffering && hasRead >= 100 * 1024) {
                        prebuffering = false;

                        // The duration comes from the expected full length. loadedSeconds then
                        // follows the seconds that hasRead bytes cover.
                        audioInfo = AudioInfoLoader.load(fileName, fileLength);
                        PlayService.totalDuration = audioInfo.duration;
                        service.playFile(fileName);
                        service.setPlayState(1);
                    }
                    PlayService.loadedSeconds = audioInfo.secondsFor(hasRead);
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
            // A file under about 100 KB ends before playback started: it plays whole from here.
            if (prebuffering) {
                service.playFile(fileEnd.getPath());
            }

        } catch (Exception e) {
            Logger.debug("AudioDownLoadThread", e.toString());
            e.printStackTrace();
        } finally {
            // Closing again after a normal end or a cancel does nothing.
            try {
                if (raf != null) {
                    raf.close();
                }
                if (input != null) {
                    input.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the flag that the download loop checks after each read.
     */
    public void cancel() {
        cancelled = true;
    }
}
