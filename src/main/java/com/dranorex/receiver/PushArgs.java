/*
 * Holds the argument part of a push message: a user name, a free-form argument string and a story
 * id. It is Serializable so that it can travel inside an Intent extra with its PushBean.
 */
package com.dranorex.receiver;

import java.io.Serializable;

public class PushArgs implements Serializable {
    private String username;
    private String commonargs;
    private int storyid;

    public String getUsername() {
        return username;
    }

    public String getCommonargs() {
        return commonargs;
    }

    public int getStoryid() {
        return storyid;
    }
}
