/*
 * Owns the MediaPlayer and runs the commands PlayController sends as Intents. play stops the old
 * track, loads the command into the shared current entry and hands that entry to a DownloadThread,
 * and onPrepared seeks to the stored time and starts playback. Each status change is written into
 * PlayManager's current entry and announced through postStatus. A one-second timer records the
 * position, which is reported to the server on pause, stop and completion.
 */
package com.dranorex.audio.player;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;

import com.dranorex.bean.Request.RequestPlay;
import com.dranorex.http.ApiRequests;
import com.dranorex.util.Logger;

import java.util.Timer;
import java.util.TimerTask;

public class PlayService extends Service implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    private Timer timer = new Timer();
    MediaPlayer mediaPlayer;

    TimerTask timerTask = new ProgressTimerTask(this);
    Handler handler = new PlayHandler(this);

    public PlayService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initPlayer();
        // Runs first at once, then every 1000 ms until onDestroy cancels the timer.
        timer.schedule(timerTask, 0, 1000);
    }

    private void initPlayer() {
        mediaPlayer = new MediaPlayer();
        // A partial wake lock keeps the CPU running during playback with the screen off.
        mediaPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
    }

    private void reportProgress(AudioEntry current) {
        // A zero position is never recorded. The server gets whole seconds, e.g. 65400 ms becomes
        // "65".
        if (current.getCurrentTime() != 0) {
            ApiRequests.recordPlay(
                this,
                new RequestPlay(current.getStoryid(), "" + current.getCurrentTime() / 1000),
                new PlayResponseCallback(this)
            );
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            // A missing or unknown action name makes valueOf throw. The entry is null for
            // stopService's Intent, which only stop receives.
            PlayStatus action = PlayStatus.valueOf(intent.getStringExtra("action_status"));
            AudioEntry cmd = (AudioEntry) intent.getSerializableExtra("action_entry");
            switch (action) {
                case pause:
                    pause(cmd);
                    break;
                case stop:
                    stop();
                    break;
                case seek:
                    seek(cmd);
                    break;
                case playing:
                    play(cmd);
                    break;
                case replay:
                    replay();
                    break;
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    private void replay() {
        Logger.log("Service", "status = " + PlayManager.getInstance().getCurrent().getStatus().name() + " replay ing");
        // Resumes only from pause; in any other state replay does nothing.
        if (PlayManager.getInstance().getCurrent().getStatus() == PlayStatus.pause) {
            mediaPlayer.start();
            PlayManager.getInstance().getCurrent().setStatus(PlayStatus.playing);
            postStatus(PlayManager.getInstance().getCurrent(), 0);
        }
    }

    private void pause(AudioEntry cmd) {
        // The status becomes pause even when nothing is playing, so a download still prebuffering
        // will not start playback.
        PlayManager.getInstance().getCurrent().setStatus(PlayStatus.pause);
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            // Reports the time carried by the command, not the current entry's. Code 2 also
            // cancels the running download when the handler receives it.
            reportProgress(cmd);
            postStatus(PlayManager.getInstance().getCurrent(), 2);
        }
    }

    /**
     * When not playing, the track is restarted through play, which starts it at the entry's time.
     */
    private void seek(AudioEntry cmd) {
        int time = cmd.getCurrentTime();
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.seekTo(time);
            postStatus(PlayManager.getInstance().getCurrent(), 4);
        } else {
            play(cmd);
        }
    }

    private void stop() {
        // Story id 0, the initial empty entry, means nothing was loaded, so nothing is stopped or
        // announced.
        if (PlayManager.getInstance().getCurrent().getStoryid() > 0) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                reportProgress(PlayManager.getInstance().getCurrent());
            }
            PlayManager.getInstance().getCurrent().setStatus(PlayStatus.stop);
            PlayManager.getInstance().getCurrent().setCurrentTime(0);
            Logger.log("Service", "==============================================================================");
            Logger.log("Service", PlayManager.getInstance().getCurrent().toString());
            postStatus(PlayManager.getInstance().getCurrent(), 3);
        }
    }

    /**
     * Stops first so the old track's progress is reported. current is replaced only when the story
     * id differs; it keeps the command's time, where onPrepared starts playback.
     */
    private synchronized void play(AudioEntry cmd) {
        stop();

        if (!cmd.equals(PlayManager.getInstance().getCurrent())) {
            PlayManager.getInstance().getCurrent().init(cmd);
        }
        // Copied even for the same story, since stop just reset the time to 0, so replaying the
        // current story resumes at the command's position.
        PlayManager.getInstance().getCurrent().setCurrentTime(cmd.getCurrentTime());

        // The thread gets the shared current entry itself, so it sees the cancel flag and status
        // the handler and service change.
        startDownload(PlayManager.getInstance().getCurrent());
    }

    private void startDownload(AudioEntry entry) {
        new DownloadThread(this, entry, handler, mediaPlayer).start();
    }

    @Override
    public void onDestroy() {
        // The progress timer and the player end with the service.
        timer.cancel();
        mediaPlayer.release();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (PlayManager.getInstance().getCurrent() != null) {
            reportProgress(PlayManager.getInstance().getCurrent());
            PlayManager.getInstance().getCurrent().setStatus(PlayStatus.stop);
            PlayManager.getInstance().getCurrent().setCurrentTime(0);
            // The duration in milliseconds, kept as a string.
            PlayManager.getInstance().getCurrent().setAudiolength("" + mediaPlayer.getDuration());
            postStatus(PlayManager.getInstance().getCurrent(), 3);

        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        PlayManager.getInstance().getCurrent().setAudiolength("" + mp.getDuration());
        // For example, seeking to 30000 while not playing goes through play, and playback begins
        // here at 30 s.
        mp.seekTo(PlayManager.getInstance().getCurrent().getCurrentTime());
        mp.start();
        PlayManager.getInstance().getCurrent().setStatus(PlayStatus.playing);
        postStatus(PlayManager.getInstance().getCurrent(), 0);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    final void postStatus(AudioEntry entry, int what) {
        // Drops any pending message with the same code, so only the newest state of that kind is
        // delivered.
        handler.removeMessages(what);

        // A copy keeps the state as it was at posting time, even as current keeps changing.
        AudioEntry cp = new AudioEntry();
        cp.init(entry);
        Message m = handler.obtainMessage();
        m.what = what;
        m.obj = cp;
        handler.sendMessage(m);
    }
}
