/*
 * Wraps the reply's data array. Each DataEntity is one followed place, with its id, name,
 * description, image, and story and follower counts.
 */
package com.dranorex.bean.GsonBean;

import com.dranorex.bean.Response.BaseResult;

import java.util.List;

/**
 * The places the user follows.
 */
public class FollowPlaceListGsonBean implements BaseResult {
	private List<DataEntity> data;

	public List<DataEntity> getData() {
		return data;
	}

	/**
	 * Static, so an entry can be created without an enclosing FollowPlaceListGsonBean.
	 */
	public static class DataEntity {
		private int placeid;
		private String placename;
		private String description;
		private String imageurl;
		private int storycount;
		private int followercount;

		public int getPlaceid() {
			return placeid;
		}

		public String getPlacename() {
			return placename;
		}

		public String getDescription() {
			return description;
		}

		public String getImageurl() {
			return imageurl;
		}

		public int getStorycount() {
			return storycount;
		}

		public int getFollowercount() {
			return followercount;
		}
	}
}
