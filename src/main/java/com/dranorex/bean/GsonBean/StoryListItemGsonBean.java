/*
 * A story row that extends MapMarkItem with an image URL, description and creation time.
 * StoryListAdapter reads these along with inherited fields.
 */
package com.dranorex.bean.GsonBean;

import com.dranorex.bean.MapMarkItem;

/**
 * createdate is epoch ms as text.
 */
public class StoryListItemGsonBean extends MapMarkItem {
	private String imageurl;
	private String description;
	private String createdate;

	public String getImageurl() {
		return imageurl;
	}

	public String getDescription() {
		return description;
	}

	public String getCreatedate() {
		return createdate;
	}
}
