/*
 * Binds each story in the list to a possibly recycled row view. The row's labels, counts, relative
 * creation time, duration, play state, avatar and story image are set from the bean. Its liked and
 * favourite marks come from the app-wide likedStoryIds and favouriteStoryIds sets. Each bind
 * installs fresh click listeners holding the adapter and the current bean, so taps act on the
 * story now shown even in a reused row. Those listeners read the adapter's context field, and
 * CommentClickListener also reads its source field.
 */
package com.dranorex.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dranorex.R;
import com.dranorex.base.AbsApp;
import com.dranorex.bean.GsonBean.PlaceShowStoryGsonBean;
import com.dranorex.ui.FlowLayout;
import com.dranorex.util.DraweeUtils;
import com.dranorex.util.ParseUtils;
import com.dranorex.util.ScreenUtils;
import com.dranorex.util.TimeFormatUtils;
import com.dranorex.util.UrlUtils;

import java.util.Date;
import java.util.List;

public class PlaceStoryAdapter extends BaseListAdapter<PlaceShowStoryGsonBean> {


    /**
     * Passed unchanged to the story detail screen by CommentClickListener.
     */
    int source;
    private int highlightPosition = -1;
    /**
     * True only for adapters built with the three-argument constructor; then every row's divider
     * is hidden.
     */
    private boolean hideDivider = false;

    /**
     * Builds an adapter whose rows hide their divider; a null list shows as empty.
     */
    public PlaceStoryAdapter(Context context, List<PlaceShowStoryGsonBean>  models, int source) {
        super(context, models);

        this.hideDivider = true;
        this.source = source;
    }
    /**
     * Builds an adapter that keeps row dividers and stores the given highlight position.
     */
    public PlaceStoryAdapter(Context context, List<PlaceShowStoryGsonBean>  models, int highlightpostion,int source) {
        super(context, models);

        this.highlightPosition = highlightpostion;
        this.source = source;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final PlaceShowStoryGsonBean model = getItems().get(position);
        PlaceStoryViewHolder holder = null;
        // A new row inflates the layout once and caches its views in a holder kept as the view's
        // tag. A recycled row takes that holder back, so every field below must be set on each
        // bind, or values from another story remain.
        if (convertView == null) {
            holder = new PlaceStoryViewHolder();
            convertView = getInflater().inflate(R.layout.place_story_item, null);

            holder.avatar = (SimpleDraweeView) convertView.findViewById(R.id.user_avatar);
            holder.attitudeIcon = (ImageView) convertView.findViewById(R.id.attitude_icon);
            holder.favouriteIcon = (ImageView) convertView.findViewById(R.id.favourite_icon);
            holder.labelsLayout = (FlowLayout) convertView.findViewById(R.id.article_inner_labels);
            holder.createdTimeView = (TextView)convertView.findViewById(R.id.created_time);
            holder.playCountView = (TextView) convertView.findViewById(R.id.paly_count);
            holder.durationView = (TextView) convertView.findViewById(R.id.duration);
            holder.playIcon = (ImageView) convertView.findViewById(R.id.play_icon);
            holder.playButton = convertView.findViewById(R.id.play_button);
            holder.attitudeCountView = (TextView) convertView.findViewById(R.id.attitude_count);
            holder.commentCountView = (TextView) convertView.findViewById(R.id.comment_count);
            holder.attitudeButton = convertView.findViewById(R.id.attitude_btn);
            holder.favouriteButton = convertView.findViewById(R.id.favourite_btn);
            holder.shareButton = convertView.findViewById(R.id.share_btn);
            holder.commentButton = convertView.findViewById(R.id.comment_btn);
            holder.usernameView = (TextView) convertView.findViewById(R.id.username);
            holder.descriptionView = (TextView) convertView.findViewById(R.id.content);
            holder.downloadProgress = (ProgressBar) convertView.findViewById(R.id.download_progressbar);

            holder.storyImage = (SimpleDraweeView) convertView.findViewById(R.id.story_image);
            holder.placeNameView = (TextView) convertView.findViewById(R.id.place_name);
            holder.divider = convertView.findViewById(R.id.divider);

            convertView.setTag(holder);
        } else {
            holder = (PlaceStoryViewHolder) convertView.getTag();
        }

        // Labels arrive as one comma-separated string; for example, "park,cafe" gives two tag
        // views. String.split drops trailing empty parts, so "park," gives one tag, while "a,,b"
        // gives an empty middle tag.
        String featureStr = model.getLabels();
        if (!TextUtils.isEmpty(featureStr)) {
            holder.labelsLayout.setVisibility(View.VISIBLE);
            String[] features = featureStr.split(",");
            // Tags from the row's previous story are removed first, or they would pile up each
            // time the row is reused.
            holder.labelsLayout.removeAllViews();
            for (int i = 0; i < features.length; i++) {
                final TextView featureTV = new TextView(context);
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(ScreenUtils.dpToPx(context, 5), ScreenUtils.dpToPx(context, 5), ScreenUtils.dpToPx(context, 5), ScreenUtils.dpToPx(context, 5));// 4个参数按顺序分别是左上右下
                featureTV.setLayoutParams(layoutParams);
                featureTV.setTextSize(14);
                featureTV.getPaint().setFakeBoldText(false);
                featureTV.setTextColor(context.getResources().getColor(R.color.primary));

                final String featureName = features[i];
                featureTV.setText(featureName);
                featureTV.setBackgroundResource(R.drawable.shape_features_bg);

                // Each tag opens a search for its own label through TagClickListener.
                featureTV.setOnClickListener(new TagClickListener(this, featureName));
                holder.labelsLayout.addView(featureTV);
            }
        } else {
            holder.labelsLayout.setVisibility(View.GONE);
        }

        // 播放次数
        holder.playCountView.setText("" + ScreenUtils.formatCount(model.getPlaycount()));

        // The creation value is wrapped in a Date, so it is read as milliseconds since the epoch.
        holder.createdTimeView.setText(TimeFormatUtils.formatRelativeDate(new Date(model.getCreatedate())));

        // 用户名
        holder.usernameView.setText(model.getUsername() + "");

        // 描述
        holder.descriptionView.setText(model.getDescription());

        // 时长
        if(TextUtils.isEmpty(model.getAudiolength())||model.getAudiolength().equals("null")){
            // An empty audio length, or the text "null", shows a fixed 00'00 instead of being
            // parsed.
            holder.durationView.setText("00'00");
        }else {
            int duration = ParseUtils.parseDuration(model.getAudiolength());
            // A parsed value above 1000 has the bean's current time subtracted and is divided by
            // 1000 before formatting; for example, 65000 with current time 5000 gives 60. A value
            // of 1000 or less is formatted as parsed, without that subtraction.
            if (duration > 1000)
                holder.durationView.setText(TimeFormatUtils.formatDuration((duration-model.getCurrentTime())/ 1000));
            else
                holder.durationView.setText(TimeFormatUtils.formatDuration(duration));
        }

        // 喜欢数
        holder.attitudeCountView.setText(model.getAttitudecount() + "");
        // 评论数
        holder.commentCountView.setText(model.getCommentcount() + "");

        // 音频文件
        final String audioUrl = UrlUtils.toAudioUrl(context, model.getAudiourl());

        // 喜欢故事
        if (AbsApp.getInstance().likedStoryIds.contains(model.getStoryid() + "")) {
            // Both branches set the icon and the text color, because a recycled row may still show
            // the previous story's liked state.
            holder.attitudeIcon.setImageResource(R.drawable.like_d);
            holder.attitudeCountView.setTextColor(context.getResources().getColor(R.color.btn_blue));
        } else {
            holder.attitudeIcon.setImageResource(R.drawable.like);
            holder.attitudeCountView.setTextColor(context.getResources().getColor(R.color.secondary_text));
        }
        //收藏故事
        if (AbsApp.getInstance().favouriteStoryIds.contains(model.getStoryid() + "")) {
            // The favourite icon is likewise reset on each bind from favouriteStoryIds, which the
            // favourite callbacks change on a status 1 reply.
            holder.favouriteIcon.setImageResource(R.drawable.favorites_d);
        } else {
            holder.favouriteIcon.setImageResource(R.drawable.favorites);
        }

        // The play button's listener follows the bean's status: stop installs a play handler,
        // playing installs a stop handler, and downloading installs a do-nothing handler with the
        // progress bar shown. A status not handled here leaves the row's previous listener and
        // views in place.
        switch (model.getStatus()) {
            case stop:
                holder.playIcon.setVisibility(View.VISIBLE);
                holder.playIcon.setImageResource(R.drawable.play);
                holder.playButton.setOnClickListener(new PlayStoryClickListener(this, model));
                holder.downloadProgress.setVisibility(View.GONE);
                break;
            case playing:
                holder.playIcon.setVisibility(View.VISIBLE);
                holder.playIcon.setImageResource(R.drawable.playing);
                holder.playButton.setOnClickListener(new PauseStoryClickListener(this, model));
                holder.downloadProgress.setVisibility(View.GONE);
                break;
            case downloading:
                holder.playIcon.setVisibility(View.GONE);
                holder.downloadProgress.setVisibility(View.VISIBLE);
                holder.playButton.setOnClickListener(new DownloadingClickListener(this));
                break;
        }

        //点赞
        holder.attitudeButton.setOnClickListener(new AttitudeClickListener(this, model ,holder ));

        // 收藏
        holder.favouriteButton.setOnClickListener(new FavouriteClickListener(this, model));

        // 分享
        holder.shareButton.setOnClickListener(new ShareClickListener(this, model));
        // 评论
        holder.commentButton.setOnClickListener(new CommentClickListener(this, model));

        //查看用户
        holder.avatar.setOnClickListener(new AvatarClickListener(this, model));

        //加载头像
        DraweeUtils.setImageUrl(holder.avatar, model.getHeadurl());

        // 故事图片
         holder.storyImage.setAspectRatio(2f);
         // The top corners get a 5dp radius and the bottom corners stay square. This is set on
         // every bind together with the 2:1 aspect ratio above.
         int corner = ScreenUtils.dpToPx( context, 5 );
         holder.storyImage.getHierarchy().setRoundingParams( new RoundingParams()
                 .setCornersRadii( corner, corner, 0f, 0f ) );

        DraweeUtils.setImageUrl(holder.storyImage, model.getImageurl());

        // 地点名称
        holder.placeNameView.setText(model.getPlacename());

        // Since hideDivider is fixed for the adapter's life, rows only ever need hiding here. The
        // visibility check skips the call on rows that are already hidden.
        if (hideDivider && holder.divider.getVisibility() == View.VISIBLE)
            holder.divider.setVisibility(View.GONE);

        return convertView;
    }
}
