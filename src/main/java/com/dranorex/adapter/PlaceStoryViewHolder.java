/*
 * Holds references to one story row's child views so a recycled row can be rebound without looking
 * them up again. It has no logic; the adapter fills and reads every field. Buttons and their icons
 * or counts are kept as separate views.
 */
package com.dranorex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dranorex.ui.FlowLayout;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Child views of one place_story_item row, kept as the row tag by PlaceStoryAdapter.
 */
class PlaceStoryViewHolder {
	SimpleDraweeView avatar;
	ImageView attitudeIcon;
	ImageView favouriteIcon;
	FlowLayout labelsLayout;
	TextView createdTimeView;
	TextView playCountView;
	TextView durationView;
	ImageView playIcon;
	View playButton;
	TextView attitudeCountView;
	TextView commentCountView;
	View attitudeButton;
	View favouriteButton;
	View shareButton;
	View commentButton;
	TextView usernameView;
	TextView descriptionView;
	ProgressBar downloadProgress;
	SimpleDraweeView storyImage;
	TextView placeNameView;
	View divider;
}
