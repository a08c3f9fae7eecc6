/*
 * Turns playback commands into Intents for PlayService, each carrying the action's name and a
 * fresh copy of the given entry. Play, pause, stop and replay are throttled: a command within 500
 * ms of the last allowed one is dropped silently. Seek and stopService always go through. The
 * single instance starts the service when it is created.
 */
package com.dranorex.audio.player;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class PlayController {

    private static PlayController instance;

    /**
     * Not synchronized; the Context of the first caller is the one the static instance keeps.
     */
    public static PlayController getInstance(Context c) {
        if (instance == null) {
            instance = new PlayController(c);
        }

        return instance;
    }

    /**
     * 上一次操作播放服务的时间
     */
    private long lastCommandTime = 0;

    private final Context context;

    /**
     * 判断两次命令的时间间隔是否足够大
     * @return 是否足够
     */
    private boolean isRequestAllowed() {
        boolean allow = false;

        long now = System.currentTimeMillis();
        // Example: with commands at 1000 ms and 1400 ms, the second is refused and leaves
        // lastCommandTime at 1000, so a command at 1600 ms passes.
        if (now - lastCommandTime > 500) {
            lastCommandTime = now;
            allow = true;
        }

        return allow;
    }

    private PlayController(Context context) {
        this.context = context;
        // 每次初始化的时候开启Service
       this.context.startService(new Intent(context, PlayService.class));
    }

    public void play(AudioEntry cmd) {
        // An entry without a url is ignored before the throttle, so it does not use up the 500 ms
        // window.
        if (!TextUtils.isEmpty(cmd.getAudiourl())) {
            if (isRequestAllowed()) {
                context.startService(buildIntent(cmd, PlayStatus.playing));
            }
        }
    }

    public void seek(AudioEntry cmd) {
        context.startService(buildIntent(cmd, PlayStatus.seek));
    }

    public void pause(AudioEntry cmd) {
        if (isRequestAllowed()) {
            context.startService(buildIntent(cmd, PlayStatus.pause));
        }
    }

    /**
     * Needs no entry, because the service's stop acts on the current entry.
     */
    public void stopService() {
        Intent i = new Intent(context, PlayService.class);
        i.putExtra("action_status", PlayStatus.stop.name());
        context.startService(i);
    }


    public void stop(AudioEntry cmd) {
        if (isRequestAllowed()) {
            context.startService(buildIntent(cmd, PlayStatus.stop));
        }
    }

    public void replay(AudioEntry cmd) {
        if (isRequestAllowed()) {
            context.startService(buildIntent(cmd, PlayStatus.replay));
        }
    }




    private Intent buildIntent(AudioEntry cmd, PlayStatus action) {
        Intent intent = new Intent(context, PlayService.class);

        AudioEntry e = new AudioEntry();
        // The copy leaves out the cancel flag.
        e.init(cmd);
        intent.putExtra("action_entry", e);
        intent.putExtra("action_status", action.name());
        return intent;
    }
}
