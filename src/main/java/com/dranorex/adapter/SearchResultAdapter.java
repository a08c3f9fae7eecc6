/*
 * Shows search results as one flat list with three kinds of row: users first, then places, then
 * stories, each mapped to its own list by an offset. getItem and getItemViewType use the same
 * boundaries, and getView sends each position to one bind method per kind, which reuses a holder
 * of that kind from the view tag. Story rows read the like and favourite id sets kept on AbsApp to
 * choose their icons. Their click listeners update those sets, the bean and the holder first, and
 * only then send the request through ApiRequests. Play and stop go to PlayController, chosen by
 * the story's PlayStatus.
 */
package com.dranorex.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dranorex.R;
import com.dranorex.audio.player.PlayController;
import com.dranorex.audio.player.PlayStatus;
import com.dranorex.base.AbsApp;
import com.dranorex.bean.FromAction;
import com.dranorex.bean.GsonBean.SearchPlaceGsonBean;
import com.dranorex.bean.GsonBean.SearchStoryGsonBean;
import com.dranorex.bean.GsonBean.SearchUserGsonBean;
import com.dranorex.bean.Request.RequestAttitudeAndFavourite;
import com.dranorex.bean.Response.ResponeNone;
import com.dranorex.bean.User;
import com.dranorex.http.ApiRequests;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.ui.FlowLayout;
import com.dranorex.ui.ToastDialog;
import com.dranorex.util.DraweeUtils;
import com.dranorex.util.IntentNavigator;
import com.dranorex.util.Logger;
import com.dranorex.util.ParseUtils;
import com.dranorex.util.ScreenUtils;
import com.dranorex.util.ShareHelper;
import com.dranorex.util.TimeFormatUtils;
import com.dranorex.util.UrlUtils;

import java.util.Date;
import java.util.List;

public class SearchResultAdapter extends BaseAdapter {
	/**
	 * The three lists are kept by reference, so callers can change them and then call
	 * notifyDataSetChanged.
	 */
	private List<SearchStoryGsonBean> stories;
	private List<SearchPlaceGsonBean> places;
	private List<SearchUserGsonBean> users;
	/**
	 * Used to inflate rows, to read resources and strings, and as the context passed to
	 * navigation, playback and API calls.
	 */
	Context context;

	/**
	 * Returns the same list the adapter reads, so changes made through it show up on the next
	 * rebind.
	 */
	public List<SearchStoryGsonBean> getStories() {
		return stories;
	}

	public SearchResultAdapter(Context context,List<SearchPlaceGsonBean> places,
			List<SearchUserGsonBean> users,List<SearchStoryGsonBean> stories) {
		this.places = places;
		this.users = users;
		this.stories = stories;
		this.context=context;
	}

	@Override
	public int getCount() {
		// All three lists must be non-null, because their sizes are read directly.
		return places.size() + users.size() + stories.size();
	}

	// Rows are ordered: users, then places, then stories
	@Override
	public Object getItem(int position) {
		// With 2 users, 3 places and 4 stories, positions 0–1 are users, positions 2–4 are places
		// (index position-2) and positions 5–8 are stories (index position-5).
		int userNum = users.size(), placeNum = places.size(), storyNum = stories.size();

		if (0 <= position && position < userNum) {
			return users.get(position);

		} else if (userNum <= position && position < userNum + placeNum) {
			return places.get(position - userNum);

		} else if (userNum + placeNum <= position && position < userNum
				+ placeNum + storyNum) {
			return stories.get(position - userNum - placeNum);
		}

		return stories.get(position);
	}

	@Override
	public int getViewTypeCount() {
		// Three separate recycle pools make sure each bind method only gets back a convertView
		// that it inflated itself, so the holder cast on its tag matches.
		return 3;
	}

	@Override
	public int getItemViewType(int position) {
		// Any position at or past userNum + placeNum counts as a story, matching the third range
		// in getItem.
		int userNum = users.size(), placeNum = places.size(), storyNum = stories.size();

		if (0 <= position && position < userNum) {
			return 0;

		} else if (userNum <= position && position < userNum + placeNum) {
			return 1;
		} else {
			return 2;
		}

	}

	@Override
	public long getItemId(int position) {
		// The position is used as the id, so ids are not stable when the lists change.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = null;

		switch (getItemViewType(position)) {
		case 0:
			view = bindUserView(position, convertView);
			break;

		case 1:
			view = bindPlaceView(position, convertView);
			break;
		case 2:
			view = bindStoryView(position, convertView);
			break;
		}

		return view;
	}

	private View bindStoryView(int position, View convertView) {
		SearchStoryGsonBean item = (SearchStoryGsonBean) getItem(position);
		StoryViewHolder holder;
		if (convertView == null) {
			holder = new StoryViewHolder();
			convertView = View.inflate(context, R.layout.row_place_story_item,
					null);
			holder.avatar = (SimpleDraweeView) convertView
					.findViewById(R.id.avatar);
			holder.likeIcon = (ImageView) convertView
					.findViewById(R.id.like_icon);
			holder.favouriteIcon = (ImageView) convertView
					.findViewById(R.id.favourite_icon);
			holder.tagLayout = (FlowLayout) convertView
					.findViewById(R.id.tag_container);
			holder.createdAt = (TextView) convertView
					.findViewById(R.id.created_at);
			holder.playCount = (TextView) convertView
					.findViewById(R.id.play_count);
			holder.duration = (TextView) convertView.findViewById(R.id.duration);
			holder.playIcon = (ImageView) convertView
					.findViewById(R.id.play_icon);
			holder.playArea = convertView.findViewById(R.id.play_area);
			holder.likeCount = (TextView) convertView
					.findViewById(R.id.like_count);
			holder.commentCount = (TextView) convertView
					.findViewById(R.id.comment_count);
			holder.likeArea = convertView.findViewById(R.id.like_area);
			holder.favouriteArea = convertView.findViewById(R.id.favourite_area);
			holder.shareArea = convertView.findViewById(R.id.share_area);
			holder.commentArea = convertView.findViewById(R.id.comment_area);
			holder.userName = (TextView) convertView
					.findViewById(R.id.user_name);
			holder.description = (TextView) convertView
					.findViewById(R.id.description);
			holder.progressBar = (ProgressBar) convertView
					.findViewById(R.id.progress_bar);
			holder.coverImage = (SimpleDraweeView) convertView
					.findViewById(R.id.cover_image);
			holder.placeName = (TextView) convertView
					.findViewById(R.id.place_name);
			holder.userArea = convertView.findViewById(R.id.user_area);
			convertView.setTag(holder);
		} else {
			holder = (StoryViewHolder) convertView.getTag();
		}

		// The tag container is always hidden in search results.
		holder.tagLayout.setVisibility(View.GONE);

		holder.playCount.setText("" + ScreenUtils.formatCount(item.getPlaycount()));
		// createdate is read as epoch milliseconds for the Date constructor.
		holder.createdAt.setText(TimeFormatUtils.formatRelativeDate(new Date(
				item.getCreatedate())));
		holder.userName.setText("" + item.getUsername());
		holder.description.setText(item.getDescription());

		// An empty audio length, or the literal text "null", shows the fixed text 00'00.
		if(!TextUtils.isEmpty(item.getAudiolength())&&!item.getAudiolength().equals("null")){
			int duration = ParseUtils.parseDuration(item.getAudiolength());
			// A value above 1000 is taken as milliseconds, for example 65000 with current time
			// 5000 gives (60000)/1000 = 60; otherwise only the current time is divided, so 65 with
			// current time 5000 gives 65 - 5 = 60.
			if(duration >1000){
				holder.duration.setText(TimeFormatUtils.formatDuration((duration-item.getCurrentTime())/1000));
			}else{
				holder.duration.setText(TimeFormatUtils.formatDuration(duration-item.getCurrentTime()/1000));
			}
		}else{
			holder.duration.setText("00'00");
		}

		// The empty-string prefix hands setText text, not a number, which TextView would otherwise
		// treat as a string resource id.
		holder.likeCount.setText("" + item.getAttitudecount());
		holder.commentCount.setText("" + item.getCommentcount());

		// The shared sets store story ids as strings, so the numeric id is turned into text before
		// the lookup.
		if (AbsApp.getInstance().likedStoryIds
				.contains(item.getStoryid()+"")) {
			holder.likeIcon.setImageResource(R.drawable.ic_like_active);
			holder.likeCount.setTextColor(context.getResources().getColor(R.color.like_active_color));
		} else {
			holder.likeIcon.setImageResource(R.drawable.ic_like);
			holder.likeCount.setTextColor(context.getResources().getColor(R.color.like_deactive_color));
		}
		if (AbsApp.getInstance().favouriteStoryIds
				.contains(item.getStoryid()+"")) {
			holder.favouriteIcon.setImageResource(R.drawable.ic_favorite_active);
		} else {
			holder.favouriteIcon.setImageResource(R.drawable.ic_favorite);
		}
		PlayStatus status = item.getStatus();
		// Any other status leaves the play icon, the progress bar and the play-area listener as
		// the row's previous bind left them.
		switch (status) {
		case stop:
			holder.playIcon.setVisibility(View.VISIBLE);
			holder.playIcon.setImageResource(R.drawable.ic_play);
			holder.playArea.setOnClickListener(new StoryPlayClickListener(item));
			holder.progressBar.setVisibility(View.GONE);
			break;
		case playing:
			holder.playIcon.setVisibility(View.VISIBLE);
			holder.playIcon.setImageResource(R.drawable.ic_pause);
			holder.playArea.setOnClickListener(new StoryPauseClickListener(
					item));
			holder.progressBar.setVisibility(View.GONE);
			break;
		case downloading:
			holder.playIcon.setVisibility(View.GONE);
			holder.progressBar.setVisibility(View.VISIBLE);
			// During a download, the play area's listener from the last bind of this recycled row
			// is replaced with one that does nothing, so taps are ignored.
			holder.playArea.setOnClickListener(new NoOpClickListener());
			break;

		default:
			break;
		}

		// Listeners are built again on every bind so that a recycled row acts on its current item;
		// the like and favourite listeners also keep the holder so they can change icons at once.
		holder.likeArea.setOnClickListener(new StoryLikeClickListener(item,holder));
		holder.favouriteArea.setOnClickListener(new StoryFavouriteClickListener(item,holder));
		holder.shareArea.setOnClickListener(new StoryShareClickListener(item));
		holder.commentArea.setOnClickListener(new StoryCommentClickListener(item));
		holder.avatar.setOnClickListener(new UserProfileClickListener(item));
		holder.description.setOnClickListener(new StoryDetailClickListener(item));

		DraweeUtils.setImageUrl(holder.avatar, item.getHeadurl());

		// Makes the cover twice as wide as it is tall.
		holder.coverImage.setAspectRatio(2);
		// The 5dp corner radius is turned into pixels for the current screen density.
		int roudingRadius = ScreenUtils.dpToPx(context, 5F);
		// round only the two top corners of the cover
		holder.coverImage.getHierarchy().setRoundingParams(new com.facebook.drawee.generic.RoundingParams().setCornersRadii(roudingRadius,roudingRadius,0,0));
		DraweeUtils.setImageUrl(holder.coverImage, item.getImageurl());
		holder.placeName.setText(item.getPlacename());
		return convertView;

	}

	private View bindPlaceView(int position, View convertView) {
		SearchPlaceGsonBean item = (SearchPlaceGsonBean) getItem(position);
		PlaceViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.row_place,
					null);
			holder = new PlaceViewHolder();
			holder.placeName = (TextView) convertView
					.findViewById(R.id.place_name);
			holder.description = (TextView) convertView
					.findViewById(R.id.description);
			holder.followerCount = (TextView) convertView
					.findViewById(R.id.follower_count);
			holder.storyCount = (TextView) convertView
					.findViewById(R.id.story_count);
			convertView.setTag(holder);

		} else {
			holder = (PlaceViewHolder) convertView.getTag();
		}

		holder.placeName.setText(item.getPlacename());
		holder.description.setText(item.getDescription());
		holder.storyCount.setText(context.getString(R.string.story_title) + ":"
				+ item.getStorycount());
		holder.followerCount.setText(context.getString(R.string.follower) + ":"
				+ item.getFollowercount());

		// The whole place row is clickable.
		convertView.setOnClickListener(new PlaceClickListener(item));

		return convertView;

	}

	private View bindUserView(int position, View convertView) {
		SearchUserGsonBean item = (SearchUserGsonBean) getItem(position);
		UserViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.row_user_profile, null);
			holder = new UserViewHolder();
			holder.avatar = (SimpleDraweeView) convertView
					.findViewById(R.id.user_avatar);
			holder.name = (TextView) convertView.findViewById(R.id.user_name);
			holder.description = (TextView) convertView
					.findViewById(R.id.user_description);
			holder.storyCount = (TextView) convertView
					.findViewById(R.id.story_count);
			holder.followerCount = (TextView) convertView
					.findViewById(R.id.follower_count);
			convertView.setTag(holder);

		} else {
			holder = (UserViewHolder) convertView.getTag();
		}

		DraweeUtils.setImageUrl(holder.avatar, item.getHeadurl());
		holder.name.setText(item.getUsername());
		holder.description.setText(item.getDescription());
		holder.storyCount.setText(context
				.getString(R.string.story_title)
				+ ":" + item.getStorycount());
		holder.followerCount.setText(context.getString(R.string.fans) + ":"
				+ item.getFollowercount());

		// The whole user row is clickable.
		convertView.setOnClickListener(new UserClickListener(item));
		return convertView;

	}

	/**
	 * Keeps the views of one inflated story row, found once and reused for each later bind of that
	 * view.
	 */
	class StoryViewHolder {
		public SimpleDraweeView avatar;
		public TextView userName;
		public TextView createdAt;
		public TextView description;
		public TextView placeName;
		public FlowLayout tagLayout;

		public SimpleDraweeView coverImage;
		public ImageView playIcon;
		public View playArea;
		public TextView playCount;
		public TextView duration;
		public ProgressBar progressBar;

		public ImageView likeIcon;
		public TextView likeCount;
		public View likeArea;
		public ImageView favouriteIcon;
		public View favouriteArea;

		public View shareArea;

		public TextView commentCount;
		public View commentArea;

		public View userArea;
	}

	class PlaceViewHolder {
		TextView placeName;
		TextView description;
		TextView followerCount;
		TextView storyCount;
	}

	class UserViewHolder {
		SimpleDraweeView avatar;
		TextView name;
		TextView description;
		TextView followerCount;
		TextView storyCount;
	}

	/**
	 * Starts playback of the captured story through the shared PlayController; the row's icon is
	 * not changed here.
	 */
	class StoryPlayClickListener implements OnClickListener {
		SearchStoryGsonBean story;

		StoryPlayClickListener(SearchStoryGsonBean story) {
			this.story = story;
		}

		@Override
		public void onClick(View v) {
			PlayController.getInstance(context).play(story);

		}
	}

	class StoryPauseClickListener implements OnClickListener {
		SearchStoryGsonBean story;

		StoryPauseClickListener(SearchStoryGsonBean story) {
			this.story = story;
		}

		@Override
		public void onClick(View v) {
			// A tap on a playing story calls stop on the controller for that story.
			PlayController.getInstance(context).stop(story);

		}
	}



	/**
	 * Used while a story downloads, so the play area accepts taps but ignores them.
	 */
	class NoOpClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {

		}
	}

	class StoryLikeClickListener implements OnClickListener {

		SearchStoryGsonBean story;
		StoryViewHolder holder;

		StoryLikeClickListener(SearchStoryGsonBean story,StoryViewHolder holder) {
			this.story = story;
			this.holder=holder;
		}

		@Override
		public void onClick(View v) {
			// The like only goes ahead when User.checkLoginGotoActivity returns true.
			if(User.checkLoginGotoActivity(context)){
				// Only stories not yet in the liked set are handled, so a second tap does nothing
				// and there is no unlike.
				if (!AbsApp.getInstance().likedStoryIds
						.contains(story.getStoryid()+""))
				{
				// The UI and the shared set are updated before the request is sent; the callback
				// does not undo these changes.
				story.setAttitudecount(story.getAttitudecount()+1);
				holder.likeIcon.setImageResource(R.drawable.ic_like_active);
				holder.likeCount.setText(story.getAttitudecount()+"");
				holder.likeCount.setTextColor(context.getResources().getColor(R.color.like_active_color));
				// Adding the id makes later binds of any row for this story show the liked state.
				AbsApp.getInstance().likedStoryIds.add(story.getStoryid()+"");
				new ToastDialog(context,R.string.toast_hasLiked).show();
				RequestAttitudeAndFavourite request = new RequestAttitudeAndFavourite(story.getStoryid());
				ApiRequests.storyAttitude(context, request, new LikeResponseCallback());
				}
			}
		}
	}

	/**
	 * onSuccess casts the response to ResponeNone, the class that getRefectClass returns, and
	 * hands it to the base handler.
	 */
	class LikeResponseCallback extends JsonResponseHandler {

		@Override
		public void onSuccess(Object response){
			handleResponse((ResponeNone)response);
		}

		public void handleResponse(ResponeNone response) {
			super.onSuccess(response);
			if (response.getStatus() == 1) {

			}
		}

		@Override
		protected Class<?> getRefectClass() {
			return ResponeNone.class;
		}
	}

	class StoryFavouriteClickListener implements OnClickListener {

		SearchStoryGsonBean story;
		StoryViewHolder holder;

		StoryFavouriteClickListener(SearchStoryGsonBean story,StoryViewHolder holder) {
			this.story = story;
			this.holder=holder;
		}

		@Override
		public void onClick(View v) {
			if(User.checkLoginGotoActivity(context)){
				// The favourite is only set once per story; unlike a like, it changes no count and
				// shows no toast.
				if (!AbsApp.getInstance().favouriteStoryIds
						.contains(story.getStoryid()+""))
				{
				holder.favouriteIcon.setImageResource(R.drawable.ic_favorite_active);
				AbsApp.getInstance().favouriteStoryIds.add(story.getStoryid()+"");
				RequestAttitudeAndFavourite request = new RequestAttitudeAndFavourite(story.getStoryid());
				ApiRequests.favouriteStory(context, request, new FavouriteResponseCallback());
			}
			}
		}
	}

	class FavouriteResponseCallback extends JsonResponseHandler {

		@Override
		public void onSuccess(Object response){
			handleResponse((ResponeNone)response);
		}

		public void handleResponse(ResponeNone response) {
			super.onSuccess(response);
			// A status of 1 is logged as a successful favourite; any other status logs the server
			// message.
			if (response.getStatus() == 1) {
				Logger.info("PalceAdapter", "Favourite");

			} else {
				Logger.info("PalceAdapter Favourite", "faile "+response.getMsg());
			}
		}

		@Override
		protected Class<?> getRefectClass() {
			return ResponeNone.class;
		}
	}

	class StoryShareClickListener implements OnClickListener {

		SearchStoryGsonBean story;

		StoryShareClickListener(SearchStoryGsonBean story) {
			this.story = story;
		}

		@Override
		public void onClick(View v) {
			if(User.checkLoginGotoActivity(context)){
				// ShareSDK is initialised again before every share.
				ShareSDK.initSDK(context);
				// The audio and image paths are turned into full URLs by UrlUtils; the share image
				// is the poster's headurl, not the cover image.
				ShareHelper.share(context, story.getStoryid(), story.getDescription(), UrlUtils.toAudioUrl(context, story.getAudiourl()), UrlUtils.toImageUrl(context, story.getHeadurl()), story.getTitle());
			
			}
		}
	}

	class StoryCommentClickListener implements OnClickListener {
		SearchStoryGsonBean story;

		StoryCommentClickListener(SearchStoryGsonBean story) {
			this.story = story;
		}

		@Override
		public void onClick(View v) {
			// Opening details from the comment area requires login, while the description click at
			// StoryDetailClickListener does not; both open the same story detail with FROM_SEARCH.
			if(User.checkLoginGotoActivity(context)){
				 IntentNavigator.openStoryDetail(context, new Intent(), FromAction.FROM_SEARCH, story.getStoryid());

			}
		}
	}

	class UserClickListener  implements OnClickListener {
		SearchUserGsonBean user;

		UserClickListener(SearchUserGsonBean user) {
			this.user = user;
		}

		@Override
		public void onClick(View v) {
			IntentNavigator.openUserShow(context, new Intent(), FromAction.FROM_SEARCH, user.getUserinfoid());

		}
	}

	class PlaceClickListener  implements OnClickListener {
		SearchPlaceGsonBean place;

		PlaceClickListener(SearchPlaceGsonBean place) {
			this.place = place;
		}

		@Override
		public void onClick(View v) {
			 IntentNavigator.openPlaceShow(context, new Intent(), FromAction.FROM_SEARCH, place.getPlaceid());

		}
	}

	class UserProfileClickListener  implements OnClickListener {
		SearchStoryGsonBean story;

		UserProfileClickListener(SearchStoryGsonBean story) {
			this.story = story;
		}

		@Override
		public void onClick(View v) {
			// The avatar on a story row opens the poster's profile, using the story's userinfoid.
			IntentNavigator.openUserShow(context, new Intent(), FromAction.FROM_SEARCH, story.getUserinfoid());

		}
	}

	class StoryDetailClickListener  implements OnClickListener {
		SearchStoryGsonBean story;

		StoryDetailClickListener(SearchStoryGsonBean story) {
			this.story = story;
		}

		@Override
		public void onClick(View v) {
			IntentNavigator.openStoryDetail(context, new Intent(), FromAction.FROM_SEARCH, story.getStoryid());
		}
	}


}
