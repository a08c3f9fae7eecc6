/*
 * Builds the info window for a marker on an AMap map. Both getInfoWindow and getInfoContents
 * inflate custom_info_window fresh and pass it to fillInfoWindow. That method looks up the
 * marker's item in the shared marker-to-item map and fills in the avatar, name, place and time. It
 * then sets the play controls from the item's status and attaches click listeners that keep a
 * reference to this adapter.
 */
package com.dranorex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dranorex.R;
import com.dranorex.bean.MapMarkItem;
import com.dranorex.util.DraweeUtils;
import com.dranorex.util.TimeFormatUtils;

import java.util.Map;

public class MapInfoWindowAdapter implements AMap.InfoWindowAdapter {
	private Map<Marker, ? extends MapMarkItem> markItems;
	Context context;
	/**
	 * The user and place listeners read fromType when clicked, not when built, so setFromType also
	 * changes listeners already attached.
	 */
	int fromType;

	public MapInfoWindowAdapter(Context context,
			Map<Marker, ? extends MapMarkItem> markItems, int fromType) {
		super();
		this.context = context;
		this.markItems = markItems;
		this.fromType = fromType;
	}

	public void setFromType(int fromType) {
		this.fromType = fromType;
	}

	@Override
	public View getInfoWindow(Marker marker) {
		View infoWindow = View.inflate(context, R.layout.custom_info_window,
				null);
		fillInfoWindow(marker, infoWindow);

		return infoWindow;
	}

	@Override
	public View getInfoContents(Marker marker) {
		View infoContent = View.inflate(context, R.layout.custom_info_window,
				null);
		fillInfoWindow(marker, infoContent);
		return infoContent;
	}

	private void fillInfoWindow(Marker marker, View view) {
		MapMarkItem item = markItems.get(marker);
		SimpleDraweeView avatar = (SimpleDraweeView) view
				.findViewById(R.id.avatar);
		ImageView playButton = (ImageView) view.findViewById(R.id.play);

		ProgressBar progressBar = (ProgressBar) view
				.findViewById(R.id.progress);
		DraweeUtils.setImageUrl(avatar, item.getHeadurl());
		((TextView) view.findViewById(R.id.username)).setText(item
				.getUsername());
		TextView placeView = (TextView) view.findViewById(R.id.place_desc);
		((TextView) view.findViewById(R.id.time)).setText(TimeFormatUtils
				.formatCountdown(item.getAudiolength(),item.getCurrentTime() ));
		placeView.setText(item.getPlacedesc());
		switch (item.getStatus()) {
		// While playing, the button shows ic_play and clicks go to a MapPauseClickListener; in
		// stop, it shows ic_stop and clicks start playback.
		case playing:
			// play
			progressBar.setVisibility(View.GONE);
			playButton.setVisibility(View.VISIBLE);
			playButton.setImageResource(R.drawable.ic_play);
			playButton.setOnClickListener(new MapPauseClickListener(this, item));
			break;
		case stop:
			// stop
			progressBar.setVisibility(View.GONE);
			playButton.setVisibility(View.VISIBLE);
			playButton.setImageResource(R.drawable.ic_stop);
			playButton.setOnClickListener(new MapPlayClickListener(this, item));
			break;
		// Downloading shows the progress bar instead of the button and clears the button's
		// listener; any other status leaves both views as the freshly inflated layout has them.
		case downloading:
			// downloading
			progressBar.setVisibility(View.VISIBLE);
			playButton.setVisibility(View.GONE);
			playButton.setOnClickListener(null);
			break;
		default:
			break;
		}
		View userNameView = view.findViewById(R.id.username_layout);
		userNameView.setOnClickListener(new MapUserClickListener(this, item));
		placeView.setOnClickListener(new MapPlaceClickListener(this, item));
	}
}
