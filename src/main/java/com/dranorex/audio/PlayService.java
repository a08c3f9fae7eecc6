/*
 * Plays one audio track at a time as a service, driven by intents whose "playstate" extra selects
 * stop, play, pause, resume or seek. The static startPlay and requestStop helpers set shared
 * static fields and send those intents. A play request looks for a local file first, then for a
 * cached download named by the encoded URL. Otherwise it starts an AudioDownloadThread, which
 * writes the stream and calls back into playFile. Progress lives in static second counters shared
 * with that thread, and a polling thread started in onCreate pauses the player near the end of the
 * downloaded part.
 */
package com.dranorex.audio;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.dranorex.bean.Request.RequestPlay;
import com.dranorex.http.ApiRequests;
import com.dranorex.d.StorageUtil;
import com.dranorex.util.Logger;
import com.dranorex.util.UrlEncoder;

import java.io.File;
import java.io.IOException;

public class PlayService extends Service implements MediaPlayer.OnCompletionListener, Runnable {


    // 0: stopped, 1: playing, 2: paused
    public static int playState = 0;

    /**
     * startPlay sets this before it sends the play intent; onStartCommand reads it for command 1.
     */
    public static String currentPath = "";

    public static int playId = -1;

    /**
     * True while a track plays or while its download is running; cleared on stop and on
     * completion.
     */
    public static boolean playing = false;

    MediaPlayer mediaPlayer;
    /**
     * Keeps the polling loop in run alive; release sets it false.
     */
    public boolean running = false;

    /**
     * Static, so the listener passed to startPlay is already stored when the service handles the
     * intent.
     */
    static private PlayCompletionListener completionListener;

    /**
     * All three are in seconds; loadedSeconds is how far the downloaded audio reaches.
     */
    public static int totalDuration = 0;
    public static int loadedSeconds = 0;
    public static int currentPosition = 0;
    private AudioDownloadThread downloadThread;
    private TelephonyManager telephonyManager;
    private PhoneStateListener phoneStateListener;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        running = false;
        playing = false;
        setPlayState(0);
        mediaPlayer = new MediaPlayer();
        // The partial wake lock keeps the CPU running during playback while the screen is off.
        mediaPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
        mediaPlayer.setOnCompletionListener(this);
        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        phoneStateListener = new CallStateListener(this);
        // Call-state changes go to CallStateListener; onDestroy unregisters it.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        if (!running) {
            running = true;
            new Thread(this).start();
        }

    }

    public void setPlayState(int state) {
        playState = state;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int command = 0;
        // A null intent falls through as command 0, which is a stop.
        if (intent != null) {
            command = intent.getIntExtra("playstate", 0);
        }
        Logger.debug("Service", "startcommand " + command);

        // 0: stop, 1: play, 2: pause, 3: resume, 4: seek
        switch (command) {
            case 0:
                stopPlayback();
                break;
            case 1:
                startPlaying(currentPath);
                break;
            case 2:
                pausePlayback();
                break;
            case 3:
                resumePlayback();
                break;
            case 4:
                seek();
                break;
            default:
                break;
        }

        // If the system kills the service, it is not recreated until another intent arrives.
        return START_NOT_STICKY;
    }

    private void seek() {
        // Seeks are clamped to two seconds before the loaded edge, like the polling loop: with 40
        // s loaded, a request for 45 s lands at 38 s and a request for 20 s stays at 20 s.
        if (currentPosition >= loadedSeconds - 2) {
            mediaPlayer.seekTo((loadedSeconds - 2) * 1000);
        } else {
            mediaPlayer.seekTo(currentPosition * 1000);
        }
    }

    void pausePlayback() {
        // Only a playing track is paused; states 0 and 2 are left alone.
        if (playState == 1) {
            mediaPlayer.pause();
            setPlayState(2);
        }
    }

    private void resumePlayback() {

    }

    public void stopPlayback() {
        // A download still buffering is cancelled too, so it cannot start playback later.
        if (downloadThread != null) {
            downloadThread.cancel();
        }
        // The last polled position is reported only for a positive id, and the id is then cleared
        // to -1.
        if (playId > 0) {
            ApiRequests.recordPlay(this, new RequestPlay(playId, "" + currentPosition), new ResponseNoneCallback(this));
        }
        playId = -1;
        // Counters and state are reset only if the player is actually playing; a paused track
        // keeps its position and state 2.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            totalDuration = 0;
            loadedSeconds = 0;
            currentPosition = 0;
            setPlayState(0);
        }
        playing = false;
    }

    private void startPlaying(String path) {
        Logger.debug("Service", "StartPlay");
        if (downloadThread != null) {
            downloadThread.cancel();
        }
        stopPlayback();

        File file = new File(path);

        if (file.exists()) {
            playFile(file.getPath());
        } else {
            // Cached downloads live in the storage dir under the UrlEncoder form of the URL, the
            // name that AudioDownloadThread renames finished files to.
            String fileLoc = StorageUtil.getStorageDir(this) + UrlEncoder.encode(path);
            if (new File(fileLoc).exists()) {
                playFile(fileLoc);
            } else {
                downloadThread = new AudioDownloadThread(this, path);
                new Thread(downloadThread).start();
                // playing is already true during the download, although the player starts only
                // after prebuffering.
                playing = true;
            }
        }
    }

    /**
     * The shared static fields are set first, then command 1 is sent; the service reads
     * currentPath when the intent arrives.
     */
    public static void startPlay(Context context, String path, int id, PlayCompletionListener listener) {
        playId = id;
        currentPath = path;
        Intent intent = new Intent(context, PlayService.class);
        intent.putExtra("playstate", 1);
        completionListener = listener;
        context.startService(intent);
    }

    public static void requestStop(Context context) {
        Intent intent = new Intent(context, PlayService.class);
        intent.putExtra("playstate", 0);
        context.startService(intent);
    }

    @Override
    public void onDestroy() {
        totalDuration = 0;
        loadedSeconds = 0;
        currentPosition = 0;
        release();
        // Unregisters the call listener that onCreate registered.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);

        super.onDestroy();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The polling loop keeps running for the next track; only release ends it.
        playing = false;
        if (completionListener != null) {
            completionListener.onPlayCompleted();
        }
    }

    public void release() {
        // Clearing running ends the polling loop at its next check; a pass already sleeping can
        // still touch the released player, which run catches.
        running = false;
        mediaPlayer.stop();
        mediaPlayer.release();
        if (downloadThread != null) {
            downloadThread.cancel();
        }

        setPlayState(0);
    }

    @Override
    public void run() {
        while (running) {
            try {
                Thread.sleep(500);
                // Only state 1 is polled; paused or stopped states leave the player alone.
                if (playState == 1) {
                    currentPosition = mediaPlayer.getCurrentPosition() / 1000;
                    Logger.debug("time------------", "time = " + currentPosition);
                    // Hold playback near the end of the part downloaded so far
                    if (loadedSeconds < totalDuration) {
                        // Example: with 30 s loaded of 120, position 28 pauses the player, and
                        // once the download pushes loadedSeconds to 31 the loop starts it again.
                        if (currentPosition >= loadedSeconds - 2) {
                            mediaPlayer.pause();
                        } else {
                            mediaPlayer.start();
                        }
                    }
                }
            } catch (InterruptedException | IllegalStateException e) {
                // IllegalStateException: the player was released while this loop slept.
                e.printStackTrace();
            }
        }
    }

    public void playFile(String path) {
        Logger.debug("Service", "StartPlayByFilePath = " + path);
        // reset returns the player to idle so that a new data source can be set, whatever it held
        // before.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // On a setup error the method returns before start, leaving playState and the counters
            // unchanged.
            return;
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        mediaPlayer.start();
        // getDuration is in milliseconds and is stored as whole seconds. For a whole local file,
        // setting loadedSeconds to it turns off the buffering hold in run. During a download,
        // AudioDownloadThread overwrites loadedSeconds after each read.
        totalDuration = mediaPlayer.getDuration() / 1000;
        loadedSeconds = totalDuration;
        setPlayState(1);
        playing = true;
    }

}
