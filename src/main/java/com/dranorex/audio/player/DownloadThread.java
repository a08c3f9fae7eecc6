/*
 * Fetches one entry's audio into a local file and plays it through the shared MediaPlayer. If a
 * database lookup by url finds a cached file, that file plays directly. Otherwise it asks the
 * server for the length, resumes a partial file with a Range request, starts playback once more
 * than PREBUFFER_SIZE bytes have arrived, and records the finished file in the cache. Status
 * changes go to PlayManager's current entry and are announced by empty handler messages 0
 * (playing), 1 (download started) and 3 (stopped). Cancelling is cooperative: the entry's cancel
 * flag is polled between buffers.
 */
package com.dranorex.audio.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;

import com.dranorex.db.cache.bean.PlayCache;
import com.dranorex.util.Logger;
import com.dranorex.util.UrlEncoder;
import com.dranorex.util.UrlUtils;
import com.dranorex.d.StorageUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.List;

import org.litepal.crud.DataSupport;

public class DownloadThread extends Thread {
    private final MediaPlayer player;
    /**
     * 10 * 1024 * 10 = 102400 bytes. Playback starts once the downloaded count exceeds this.
     */
    private static int PREBUFFER_SIZE = 10 * 1024 * 10;
    private final Context context;
    private final AudioEntry entry;
    private final Handler handler;
    /**
     * True until the first playback start of this download.
     */
    boolean prebuffering;

    public DownloadThread(Context context, AudioEntry entry, Handler handler, MediaPlayer player) {
        this.context = context;
        this.entry = entry;
        // The service passes the shared current entry, so a cancel left over from an earlier pause
        // is cleared here before the new download begins.
        this.entry.setCancel(false);
        this.handler = handler;
        this.player = player;
    }

    @Override
    public void run() {
        super.run();

        String url = UrlUtils.toAudioUrl(context, entry.getAudiourl());
        Logger.log("DownLoadThread", "url = " + url);
        // Out here so that the finally block closes them however the download ends.
        RandomAccessFile savedfile = null;
        InputStream is = null;
        HttpURLConnection conn = null;
        long downloaded = 0;
        try {
            //先查询数据库，如果缓存中有数据的话，就不用再去网络中获取了
            List<PlayCache> cacheList = DataSupport.where("url = ?", url).find(PlayCache.class);
            if (cacheList.size() > 0) {
                Logger.log("DownLoadThread", "have cached !!!");
                playFile(cacheList.get(0).getPath());
            } else {
                // The prebuffer check and the end-of-download check start playback only while this
                // status still holds.
                PlayManager.getInstance().getCurrent().setStatus(PlayStatus.downloading);
                //通知监听器已开始下载
                handler.sendEmptyMessage(1);
                // -1 when the server does not answer 200 or sends no length.
                int filelength = this.fetchContentLength(url);
                URL audiourl = new URL(url);

                prebuffering = true;
                // The file name is the encoded url under the storage directory, so the same url
                // always maps to the same partial file.
                File f = new File(StorageUtil.getStorageDir(context) + UrlEncoder.encode(url));
                if (!f.exists()) {
                    f.createNewFile();
                }
                // Bytes kept from an earlier attempt. For example, 40000 stored of 200000 gives a
                // request for bytes 40000-200000, written from offset 40000.
                downloaded = f.length();

                // An equal length means a complete file from before, which is played without a
                // request.
                if (downloaded != filelength) {
                    savedfile = new RandomAccessFile(f, "rwd");
                    if (filelength < 0 || f.length() < filelength)
                        savedfile.seek(f.length());
                    conn = (HttpURLConnection) audiourl.openConnection();
                    conn.setRequestMethod("GET");
                    conn.setConnectTimeout(1000 * 60);
                    conn.setReadTimeout(1000 * 60);
                    conn.setRequestProperty("Range", "bytes=" + f.length() + "-" + filelength);
                    is = conn.getInputStream();
                    // From here on the file has its full length, while bytes not yet received read
                    // as zero. An unknown length (-1) preallocates nothing.
                    if (filelength > 0) {
                        savedfile.setLength(filelength);
                    }
                    int hasRead = 0;

                    byte[] buffer = new byte[1024 * 80];
                    while ((hasRead = is.read(buffer)) != -1) {
                        // The buffer just read is dropped, so a cancel takes effect after at most
                        // one more read.
                        if (entry.isCancel()) {
                            // Only the bytes received stay, so the next play resumes after them.
                            savedfile.setLength(downloaded);
                            savedfile.close();
                            is.close();
                            PlayManager.getInstance().getCurrent().setStatus(PlayStatus.stop);
                            handler.sendEmptyMessage(3);
                            return;
                        }
                        savedfile.write(buffer, 0, hasRead);
                        downloaded += hasRead;

                        //缓冲的数据足够之后，只在第一次开始播放
                        if (prebuffering && downloaded > PREBUFFER_SIZE) {
                            prebuffering = false;
                            AudioEntry current = PlayManager.getInstance().getCurrent();
                            // entry is the player's shared current entry, which a newer play
                            // takes over. Playback starts only while it is still this audio and
                            // still downloading, so a pause, a stop or another story in the
                            // meantime keeps it silent.
                            if (isCurrent(url) && current.getStatus() == PlayStatus.downloading) {
                                playFile(f.getPath());
                            }
                        }
                    }
                    savedfile.close();
                    is.close();

                    // Recorded only after the whole stream was read, so the next lookup by this
                    // url plays the file without the network.
                    PlayCache cache = new PlayCache();
                    cache.setPath(f.getPath());
                    cache.setUrl(url);
                    cache.save();

                    // Covers a download that ended without prebuffering starting playback, e.g. a
                    // file under PREBUFFER_SIZE, while this audio is still current and waiting.
                    if (PlayManager.getInstance().getCurrent().getStatus() == PlayStatus.downloading
                            && isCurrent(url) && !player.isPlaying()) {
                        playFile(f.getPath());
                    }
                    Logger.log("DownLoadThread", "================================= cache saved");
                } else {
                    // A complete file on disk but not in the cache table is played as it is.
                    playFile(f.getPath());
                }
            }
        } catch (FileNotFoundException e) {
            // Every failure path logs and then ends through stopAfterFailure.
            Logger.log("DownLoadThread", "FileNotFoundException " + e.toString());
            e.printStackTrace();
            stopAfterFailure(url);
        } catch (ProtocolException e) {
            Logger.log("DownLoadThread", "ProtocolException " + e.toString());
            e.printStackTrace();
            stopAfterFailure(url);
        } catch (MalformedURLException e) {
            Logger.log("DownLoadThread", "MalformedURLException " + e.toString());
            e.printStackTrace();
            stopAfterFailure(url);
        } catch (IOException e) {
            Logger.log("DownLoadThread", "IOException " + e.toString());
            e.printStackTrace();
            stopAfterFailure(url);
        } catch (Exception e) {
            Logger.log("DownLoadThread", e.toString());
            stopAfterFailure(url);
        } finally {
            // Closes what is still open. After a failure midway only the bytes received stay,
            // so the next play resumes after them; after a normal end or a cancel this does
            // nothing more.
            try {
                if (savedfile != null && savedfile.getChannel().isOpen()) {
                    savedfile.setLength(downloaded);
                    savedfile.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Whether the player's current entry is still this thread's audio, which a newer play replaces.
     */
    private boolean isCurrent(String url) {
        return url.equals(UrlUtils.toAudioUrl(context, PlayManager.getInstance().getCurrent().getAudiourl()));
    }

    /**
     * A failed download ends as a stop, unless another audio has become current meanwhile.
     */
    private void stopAfterFailure(String url) {
        if (isCurrent(url)) {
            PlayManager.getInstance().getCurrent().setStatus(PlayStatus.stop);
            handler.sendEmptyMessage(3);
        }
    }

    /**
     * Resets and prepares synchronously from the file path; this method never calls start itself.
     * It then marks the current entry playing and sends code 0.
     */
    private void playFile(String filepath) throws IOException {
        player.reset();
        player.setDataSource(filepath);
        player.prepare();
        PlayManager.getInstance().getCurrent().setStatus(PlayStatus.playing);
        handler.sendEmptyMessage(0);
    }

    /**
     * Opens a separate GET only to read the length. Any status other than 200 gives -1, and
     * getContentLength also returns -1 when the header is absent.
     */
    private int fetchContentLength(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod("GET");
        conn.setReadTimeout(5000);
        conn.setRequestProperty("Accept", "image/gif, image/jpeg, image/pjpeg, image/pjpeg, application/x-shockwave-flash, application/xaml+xml, application/vnd.ms-xpsdocument, application/x-ms-xbap, application/x-ms-application, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, */*");
        conn.setRequestProperty("Accept-Language", "zh-CN");
        conn.setRequestProperty("Referer", url);//设置url
        conn.setRequestProperty("Charset", "UTF-8");
        conn.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.2; Trident/4.0; .NET CLR 1.1.4322; .NET CLR 2.0.50727; .NET CLR 3.0.04506.30; .NET CLR 3.0.4506.2152; .NET CLR 3.5.30729)");
        conn.setRequestProperty("Connection", "Keep-Alive");
        conn.connect();
        try {
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                return conn.getContentLength();
            }
            return -1;
        } finally {
            // Only the length is wanted: the body goes with the connection.
            conn.disconnect();
        }
    }
}
