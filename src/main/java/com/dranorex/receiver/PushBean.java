/*
 * Deserialized push payload with read-only fields. PushArgs must stay Serializable along with this
 * class for the whole object to pass through an Intent.
 */
package com.dranorex.receiver;

import java.io.Serializable;

/**
 * A push message as handed to Home/Index in the "pushData" extra. msgtype 0 is a system message
 * (action + args.commonargs), 1 a user message (action 2 user, 3 story, 7 chat).
 */
public class PushBean implements Serializable {
    private int action;
    private int messageid;
    private int msgtype;
    private int senderid;
    /**
     * Stays null when the payload carries no args, so readers must check it before reading
     * commonargs or storyid.
     */
    private PushArgs args;

    public int getAction() {
        return action;
    }

    public int getMessageid() {
        return messageid;
    }

    public int getMsgtype() {
        return msgtype;
    }

    public int getSenderid() {
        return senderid;
    }

    public PushArgs getArgs() {
        return args;
    }
}
