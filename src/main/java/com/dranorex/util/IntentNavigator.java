/*
 * Starts app screens with their arguments packed as Intent extras under literal keys. The target
 * activities must read those keys with exactly the same spelling, including the ones that begin
 * "extar_". Most openers take an Intent from the caller and only call setClass on it. Any extras
 * already on that intent therefore travel along with the new ones. openPlaceMarkMap and
 * openWebPage build a fresh Intent instead. Where present, the int "from" is passed as
 * "extra_source", and every activity is started from the given context.
 */
package com.dranorex.util;

import android.content.Context;
import android.content.Intent;

import com.amap.api.maps.model.LatLng;
import com.dranorex.activity.DetailActivity;
import com.dranorex.activity.GrateUserListActivity;
import com.dranorex.activity.PlaceMapShowActivity;
import com.dranorex.activity.PlaceMarkMapActivity;
import com.dranorex.activity.PlaceShowActivity;
import com.dranorex.activity.SearchResultActivity;
import com.dranorex.activity.SearchResultListActivity;
import com.dranorex.activity.SubjectDetailActivity;
import com.dranorex.activity.SubjectSquareActivity;
import com.dranorex.activity.UserShowActivity;
import com.dranorex.base.BaseWebViewActivity;
import com.dranorex.bean.GsonBean.SearchGsonBean;
import com.dranorex.bean.MapMarkItem;

public class IntentNavigator {

    /**
     * Builds its own Intent; the LatLng goes in under "extar_parcelable_latlng", which
     * PlaceMarkMapActivity must match exactly.
     */
    public static void openPlaceMarkMap(Context context,LatLng latLng,String title){
        Intent intent = new Intent(context,PlaceMarkMapActivity.class);
        intent.putExtra("extra_string_title",title);
        intent.putExtra("extar_parcelable_latlng",latLng);
        context.startActivity(intent);
    }

    /**
     * Opens the same screen as openNewUserShow; the two differ only in extra_bool_show_new, which
     * is false here.
     */
    public static void openUserShow(Context context,Intent intent,int from,int userId){
        launchUserShow(context,intent,from,userId,false);
    }

    public static void openNewUserShow(Context context,Intent intent,int from,int userId){
        launchUserShow(context,intent,from,userId,true);
    }

    /**
     * Because the caller's intent is reused, extras already on it reach UserShowActivity together
     * with the user id, show-new flag and source.
     */
    public static void launchUserShow(Context context, Intent intent, int from, int userId, boolean isnew) {
        intent.setClass(context, UserShowActivity.class);
        intent.putExtra("extra_user_infro_id", userId);
        intent.putExtra("extra_bool_show_new", isnew);
        intent.putExtra("extra_source", from);
        context.startActivity(intent);
    }

    /**
     * Since setClass keeps existing extras, reusing an intent that already carries
     * extra_int_story_id passes that story id on here too.
     */
    public static void openPlaceShow(Context context,Intent intent,int from,int placeId){
        intent.setClass(context, PlaceShowActivity.class);
        intent.putExtra("extra_int_place_id", placeId);
        intent.putExtra("extra_source", from);
        context.startActivity(intent);
    }

    /**
     * Differs from openPlaceShow only by adding extra_int_story_id.
     */
    public static void openPlaceStory(Context context,Intent intent,int from,int placeId,int storyId){
        intent.setClass(context, PlaceShowActivity.class);
        intent.putExtra("extra_int_place_id", placeId);
        intent.putExtra("extra_source", from);
        intent.putExtra("extra_int_story_id", storyId);
        context.startActivity(intent);
    }

    /**
     * Uses the same story-id key as openPlaceStory but targets DetailActivity without a place id.
     */
    public static void openStoryDetail(Context context,Intent intent,int from,int storyId){
        intent.setClass(context,DetailActivity.class);
        intent.putExtra("extra_source", from);
        intent.putExtra("extra_int_story_id", storyId);
        context.startActivity(intent);
    }

    /**
     * The subject id is put as an int, while openSubjectSquare passes its group id as a String.
     */
    public static void openSubjectDetail(Context context,Intent intent,int from,int subjectId,String title){
        intent.setClass(context, SubjectDetailActivity.class);
        intent.putExtra("extra_string_title",title);
        intent.putExtra("extra_int_subject_id", subjectId);
        intent.putExtra("extra_source", from);
        context.startActivity(intent);
    }

    public static void openSubjectSquare(Context context,Intent intent,int from,String groupId,String title){
        intent.setClass(context, SubjectSquareActivity.class);
        intent.putExtra("extra_source", from);
        intent.putExtra("extra_string_subject_groupid_id", groupId);
        intent.putExtra("extra_string_title",title);
        context.startActivity(intent);
    }

    /**
     * The keyword doubles as the screen title; the bean's key "extra_serializable_searchgsonban"
     * must match what SearchResultActivity reads.
     */
    public static void openSearchResult(Context context,Intent intent,String keyWord,SearchGsonBean searchGsonBean){
        intent.setClass(context, SearchResultActivity.class);
        intent.putExtra("extra_serializable_searchgsonban", searchGsonBean);
        intent.putExtra("extra_string_title", keyWord);
        context.startActivity(intent);
    }

    public static void openSearchResultList(Context context,Intent intent,String title,String searchKey){
        intent.setClass(context, SearchResultListActivity.class);
        intent.putExtra("extra_string_title",title);
        intent.putExtra("extra_string_search_key", searchKey);
        context.startActivity(intent);
    }

    /**
     * Both list openers target GrateUserListActivity and differ only in extar_int_user_type: 1
     * here, 0 in openCommonUserList.
     */
    public static void openGreatUserList(Context context,Intent intent){
        intent.setClass(context, GrateUserListActivity.class);
        intent.putExtra("extar_int_user_type",1);
        context.startActivity(intent);
    }

    public static void openCommonUserList(Context context,Intent intent){
        intent.setClass(context, GrateUserListActivity.class);
        intent.putExtra("extar_int_user_type",0);
        context.startActivity(intent);
    }

    /**
     * putExtra accepts MapMarkItem only if it is Parcelable or Serializable, so that type must
     * keep one of those.
     */
    public static void openPlaceMap(Context context,Intent intent,MapMarkItem markItem){
        intent.setClass(context, PlaceMapShowActivity.class);
        intent.putExtra("extar_markitem_place", markItem);
        context.startActivity(intent);
    }

    /**
     * A fresh Intent, so no caller extras come along; the address goes under the bare key "url".
     */
    public static void openWebPage(Context ctx, String url){
        Intent intent=new Intent(ctx, BaseWebViewActivity.class);
        intent.putExtra("url", url);
        ctx.startActivity(intent);
    }
}
