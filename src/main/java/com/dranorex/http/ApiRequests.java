/*
 * Maps each server operation to a relative path and hands it to RequestSender.send, posting the
 * values from CommonRequestPrm.toRequestParams along with the caller's JsonResponseHandler.
 * ApiUrl.buildUrl puts the service base in front of each path. The handler later parses the reply
 * and, when the reply succeeds, may store it in the local JSON cache keyed by URL. Methods that
 * call setNeedCache(false) turn that caching off on the handler object itself, so the flag stays
 * false if the caller reuses the same handler. The class holds no state, and every call is a
 * separate asynchronous POST.
 */
package com.dranorex.http;

import android.content.Context;

import com.dranorex.bean.Request.CommonRequestPrm;
import com.dranorex.bean.Response.BaseResponsePrm;

public class ApiRequests {

    /**
     * Turns caching off before sending. Because setNeedCache returns ResponseHandler, this call
     * resolves to the send overload that takes a ResponseHandler, while calls that pass handle
     * unchanged resolve to the JsonResponseHandler overload; both overloads post in the same way.
     */
    public static void loadCommon(Context context, CommonRequestPrm prm, JsonResponseHandler<? extends BaseResponsePrm> handle) {
        RequestSender.send(context, ApiUrl.buildUrl("common/load"), prm.toRequestParams(), handle.setNeedCache(false));
    }

    /**
     * Leaves the handler's cache flag as it is, so with the default of true a reply with status 1
     * is written to the cache when the handler's url is set.
     */
    public static void sendSmsCode(Context context, CommonRequestPrm prm, JsonResponseHandler<? extends BaseResponsePrm> handle) {
        RequestSender.send(context, ApiUrl.buildUrl("account/smscode"), prm.toRequestParams(), handle);
    }

    /**
     * prm and handle must both be non-null, since prm.toRequestParams() is called directly and
     * handle is passed straight on.
     */
    public static void addAccount(Context context, CommonRequestPrm prm, JsonResponseHandler<? extends BaseResponsePrm> handle) {
        RequestSender.send(context, ApiUrl.buildUrl("account/add"), prm.toRequestParams(), handle);
    }

    public static void updatePassword(Context context, CommonRequestPrm prm, JsonResponseHandler<? extends BaseResponsePrm> handle) {
        RequestSender.send(context, ApiUrl.buildUrl("account/updatepwd"), prm.toRequestParams(), handle);
    }

    /**
     * Caching is turned off, so JsonResponseHandler.onSuccess never writes a login reply into the
     * JsonCacheBean table.
     */
    public static void login(Context context, CommonRequestPrm prm, JsonResponseHandler<? extends BaseResponsePrm> handle) {
        RequestSender.send(context, ApiUrl.buildUrl("account/login"), prm.toRequestParams(), handle.setNeedCache(false));
    }

    /**
     * Same as login: the social login reply is never stored in the cache table.
     */
    public static void socialLogin(Context context, CommonRequestPrm prm, JsonResponseHandler<? extends BaseResponsePrm> handle) {
        RequestSender.send(context, ApiUrl.buildUrl("account/socialaccount"), prm.toRequestParams(), handle.setNeedCache(false));
    }

    public static void updateAccount(Context context, CommonRequestPrm prm, JsonResponseHandler<? extends BaseResponsePrm> handle) {
        RequestSender.send(context, ApiUrl.buildUrl("account/update"), prm.toRequestParams(), handle);
    }

    /**
     * Unlike the account calls above that turn caching off, this call keeps the handler's flag, so
     * a status 1 index reply can be cached under its URL.
     */
    public static void loadIndex(Context context, CommonRequestPrm prm, JsonResponseHandler<? extends BaseResponsePrm> handle) {
        RequestSender.send(context, ApiUrl.buildUrl("common/index"), prm.toRequestParams(), handle);
    }

    /**
     * Uses the common1_0_4 prefix instead of common, so the same kind of parameter object reaches
     * a separate server route from loadIndex.
     */
    public static void loadIndexV1(Context context, CommonRequestPrm prm, JsonResponseHandler<? extends BaseResponsePrm> handle) {
        RequestSender.send(context, ApiUrl.buildUrl("common1_0_4/index"), prm.toRequestParams(), handle);
    }

    /**
     * Shares the common1_0_4 prefix with loadIndexV1; the path is relative, so ApiUrl adds the
     * same base as every other call.
     */
    public static void followV1(Context context, CommonRequestPrm prm, JsonResponseHandler<? extends BaseResponsePrm> handle) {
        RequestSender.send(context, ApiUrl.buildUrl("common1_0_4/follow"), prm.toRequestParams(), handle);
    }

    public static void followGreatUser(Context context, CommonRequestPrm prm, JsonResponseHandler<? extends BaseResponsePrm> handle) {
        RequestSender.send(context, ApiUrl.buildUrl("account/followgreatuser"), prm.toRequestParams(), handle);
    }

    public static void getGreatUser(Context context, CommonRequestPrm prm, JsonResponseHandler<? extends BaseResponsePrm> handle) {
        RequestSender.send(context, ApiUrl.buildUrl("account/greatuser"), prm.toRequestParams(), handle);
    }

    public static void explorePlaces(Context context, CommonRequestPrm prm, JsonResponseHandler<? extends BaseResponsePrm> handle) {
        RequestSender.send(context, ApiUrl.buildUrl("place/explore"), prm.toRequestParams(), handle);
    }

    public static void getStoryLabels(Context context, CommonRequestPrm prm, JsonResponseHandler<? extends BaseResponsePrm> handle) {
        RequestSender.send(context, ApiUrl.buildUrl("story/label"), prm.toRequestParams(), handle);
    }

    public static void getStoryDetail(Context context, CommonRequestPrm prm, JsonResponseHandler<? extends BaseResponsePrm> handle) {
        RequestSender.send(context, ApiUrl.buildUrl("story/detail"), prm.toRequestParams(), handle);
    }

    /**
     * Caching is turned off here, so comment replies are never stored, whatever the caller set on
     * the handler before.
     */
    public static void getStoryComments(Context context, CommonRequestPrm prm, JsonResponseHandler<? extends BaseResponsePrm> handle) {
        RequestSender.send(context, ApiUrl.buildUrl("story/comment"), prm.toRequestParams(), handle.setNeedCache(false));
    }

    /**
     * The story list reply is never cached; the flag stays false on this handler for any later
     * request it is used for.
     */
    public static void getStoryList(Context context, CommonRequestPrm prm, JsonResponseHandler<? extends BaseResponsePrm> handle) {
        RequestSender.send(context, ApiUrl.buildUrl("story/list"), prm.toRequestParams(), handle.setNeedCache(false));
    }

    public static void newStory(Context context, CommonRequestPrm prm, JsonResponseHandler<? extends BaseResponsePrm> handle) {
        RequestSender.send(context, ApiUrl.buildUrl("story/new"), prm.toRequestParams(), handle);
    }

    public static void showPlace(Context context, CommonRequestPrm prm, JsonResponseHandler<? extends BaseResponsePrm> handle) {
        RequestSender.send(context, ApiUrl.buildUrl("place/show"), prm.toRequestParams(), handle);
    }

    public static void arrivedPlace(Context context, CommonRequestPrm prm, JsonResponseHandler<? extends BaseResponsePrm> handle) {
        RequestSender.send(context, ApiUrl.buildUrl("place/arrived"), prm.toRequestParams(), handle);
    }

    public static void storyAttitude(Context context, CommonRequestPrm prm, JsonResponseHandler<? extends BaseResponsePrm> handle) {
        RequestSender.send(context, ApiUrl.buildUrl("story/attitude"), prm.toRequestParams(), handle);
    }

    public static void favouriteStory(Context context, CommonRequestPrm prm, JsonResponseHandler<? extends BaseResponsePrm> handle) {
        RequestSender.send(context, ApiUrl.buildUrl("story/favourite"), prm.toRequestParams(), handle);
    }

    public static void showUser(Context context, CommonRequestPrm prm, JsonResponseHandler<? extends BaseResponsePrm> handle) {
        RequestSender.send(context, ApiUrl.buildUrl("user/show"), prm.toRequestParams(), handle);
    }

    public static void followUser(Context context, CommonRequestPrm prm, JsonResponseHandler<? extends BaseResponsePrm> handle) {
        RequestSender.send(context, ApiUrl.buildUrl("user/follow"), prm.toRequestParams(), handle);
    }

    public static void getLabels(Context context, CommonRequestPrm prm, JsonResponseHandler<? extends BaseResponsePrm> handle) {
        RequestSender.send(context, ApiUrl.buildUrl("common/labels"), prm.toRequestParams(), handle);
    }

    /**
     * Event, play and push recording calls keep the default caching, so a status 1 reply to them
     * is also written to the cache if a url is set.
     */
    public static void sendEvent(Context context, CommonRequestPrm prm, JsonResponseHandler<? extends BaseResponsePrm> handle) {
        RequestSender.send(context, ApiUrl.buildUrl("common/event"), prm.toRequestParams(), handle);
    }

    public static void searchPlaces(Context context, CommonRequestPrm prm, JsonResponseHandler<? extends BaseResponsePrm> handle) {
        RequestSender.send(context, ApiUrl.buildUrl("place/search"), prm.toRequestParams(), handle);
    }

    public static void getMyUser(Context context, CommonRequestPrm prm, JsonResponseHandler<? extends BaseResponsePrm> handle) {
        RequestSender.send(context, ApiUrl.buildUrl("user/me"), prm.toRequestParams(), handle);
    }

    public static void followPlace(Context context, CommonRequestPrm prm, JsonResponseHandler<? extends BaseResponsePrm> handle) {
        RequestSender.send(context, ApiUrl.buildUrl("place/follow"), prm.toRequestParams(), handle);
    }

    public static void getFollowedPlaces(Context context, CommonRequestPrm prm, JsonResponseHandler<? extends BaseResponsePrm> handle) {
        RequestSender.send(context, ApiUrl.buildUrl("place/followlist"), prm.toRequestParams(), handle);
    }

    public static void getUserList(Context context, CommonRequestPrm prm, JsonResponseHandler<? extends BaseResponsePrm> handle) {
        RequestSender.send(context, ApiUrl.buildUrl("user/userlist"), prm.toRequestParams(), handle);
    }

    public static void updateUser(Context context, CommonRequestPrm prm, JsonResponseHandler<? extends BaseResponsePrm> handle) {
        RequestSender.send(context, ApiUrl.buildUrl("user/update"), prm.toRequestParams(), handle);
    }

    public static void getMessageList(Context context, CommonRequestPrm prm, JsonResponseHandler<? extends BaseResponsePrm> handle) {
        RequestSender.send(context, ApiUrl.buildUrl("user/msglist"), prm.toRequestParams(), handle);
    }



    public static void getUserMessageList(Context context, CommonRequestPrm prm, JsonResponseHandler<? extends BaseResponsePrm> handle) {
        RequestSender.send(context, ApiUrl.buildUrl("user/usermsglist"), prm.toRequestParams(), handle);
    }

    public static void getUserChatList(Context context, CommonRequestPrm prm, JsonResponseHandler<? extends BaseResponsePrm> handle) {
        RequestSender.send(context, ApiUrl.buildUrl("user/userchatlist"), prm.toRequestParams(), handle);
    }

    public static void getUserMessage(Context context, CommonRequestPrm prm, JsonResponseHandler<? extends BaseResponsePrm> handle) {
        RequestSender.send(context, ApiUrl.buildUrl("user/usermsg"), prm.toRequestParams(), handle);
    }

    /**
     * The blacklist reply is kept out of the cache by turning the flag off on the handler.
     */
    public static void getBlacklist(Context context, CommonRequestPrm prm, JsonResponseHandler<? extends BaseResponsePrm> handle) {
        RequestSender.send(context, ApiUrl.buildUrl("user/blacklist"), prm.toRequestParams(), handle.setNeedCache(false));
    }

    public static void shareStory(Context context, CommonRequestPrm prm, JsonResponseHandler<? extends BaseResponsePrm> handle) {
        RequestSender.send(context, ApiUrl.buildUrl("story/share"), prm.toRequestParams(), handle);
    }

    /**
     * Turns caching off for the impeach reply.
     */
    public static void impeachStory(Context context, CommonRequestPrm prm, JsonResponseHandler<? extends BaseResponsePrm> handle) {
        RequestSender.send(context, ApiUrl.buildUrl("story/impeach"), prm.toRequestParams(), handle.setNeedCache(false));
    }

    public static void recordPlay(Context context, CommonRequestPrm prm, JsonResponseHandler<? extends BaseResponsePrm> handle) {
        RequestSender.send(context, ApiUrl.buildUrl("stat/play"), prm.toRequestParams(), handle);
    }

    public static void deleteStory(Context context, CommonRequestPrm prm, JsonResponseHandler<? extends BaseResponsePrm> handle) {
        RequestSender.send(context, ApiUrl.buildUrl("story/delete"), prm.toRequestParams(), handle);
    }

    public static void sendFeedback(Context context, CommonRequestPrm prm, JsonResponseHandler<? extends BaseResponsePrm> handle) {
        RequestSender.send(context, ApiUrl.buildUrl("public/feedback"), prm.toRequestParams(), handle);
    }

    public static void recordPush(Context context, CommonRequestPrm prm, JsonResponseHandler<? extends BaseResponsePrm> handle) {
        RequestSender.send(context, ApiUrl.buildUrl("stat/push"), prm.toRequestParams(), handle);
    }

    /**
     * Turns caching off for the place update reply, unlike the other place calls, which keep the
     * handler's current setting.
     */
    public static void updatePlace(Context context, CommonRequestPrm prm, JsonResponseHandler<? extends BaseResponsePrm> handle) {
        RequestSender.send(context, ApiUrl.buildUrl("place/update"), prm.toRequestParams(), handle.setNeedCache(false));
    }

    public static void newSubject(Context context, CommonRequestPrm prm, JsonResponseHandler<? extends BaseResponsePrm> handle) {
        RequestSender.send(context, ApiUrl.buildUrl("subject/new"), prm.toRequestParams(), handle);
    }

    public static void getSubjectList(Context context, CommonRequestPrm prm, JsonResponseHandler<? extends BaseResponsePrm> handle) {
        RequestSender.send(context, ApiUrl.buildUrl("subject/list"), prm.toRequestParams(), handle);
    }

    public static void getSubjectDetail(Context context, CommonRequestPrm prm, JsonResponseHandler<? extends BaseResponsePrm> handle) {
        RequestSender.send(context, ApiUrl.buildUrl("subject/detail"), prm.toRequestParams(), handle);
    }

    /**
     * Like every method here, it returns at once; the result arrives later through the handler's
     * callbacks.
     */
    public static void getSubjectUsers(Context context, CommonRequestPrm prm, JsonResponseHandler<? extends BaseResponsePrm> handle) {
        RequestSender.send(context, ApiUrl.buildUrl("subject/user"), prm.toRequestParams(), handle);
    }
}
