/*
 * Adapts a TopicItem into a playable AudioEntry by splitting its comma-separated args into the
 * inherited story id and audio url plus a display id, and copying action, name and image url.
 */
package com.dranorex.ui.index;

import android.text.TextUtils;

import com.dranorex.audio.player.AudioEntry;
import com.dranorex.bean.TopicItem;
import com.dranorex.util.ParseUtils;

public class AudioTrackItem extends AudioEntry {
    private String id;
    private int action;
    private String name;
    private String imageUrl;

    public int getAction() {
        return action;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public AudioTrackItem(TopicItem item) {
        String args = item.getArgs();
        if (!TextUtils.isEmpty(args)) {
            // args: storyid, audio url, id
            String[] parts = args.split(",");
            // Only exactly three parts are used: "7,a.mp3,35" sets storyid from "7", audiourl to
            // "a.mp3" and id to "35"; any other count leaves all three unset.
            if (parts.length == 3) {
                storyid = ParseUtils.parseId(parts[0]);
                audiourl = parts[1];
                id = parts[2];
            }
        }

        action = item.getAction();
        name = item.getName();
        imageUrl = item.getImageurl();
    }
}
