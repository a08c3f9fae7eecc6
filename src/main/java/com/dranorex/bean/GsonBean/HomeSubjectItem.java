/*
 * Flat record for one story entry carrying its place, author, media addresses and counters, with a
 * plain setter and getter for each field and no logic between them. It does not implement
 * BaseResult and serves as the element type of HomeSubjectGsonBean's list. Numeric fields start at
 * 0 and String fields at null until set, so a zero count cannot be told apart from one never
 * filled.
 */
package com.dranorex.bean.GsonBean;

public class HomeSubjectItem {
	private int placeid;
	private int attitudecount;
	/**
	 * All labels travel in one String; splitting them into separate labels is left to whoever
	 * reads this field.
	 */
	private String labels;
	/**
	 * Kept as a long here, whereas UserMsgListItemGsonBean keeps its createdate as a String, so
	 * code handling both must convert between the two shapes.
	 */
	private long createdate;
	private int userinfoid;
	private int playcount;
	/**
	 * The length is a String, not a number, so arithmetic on it needs parsing first, and that
	 * parsing fails on null or non-numeric text.
	 */
	private String audiolength;
	private String placename;
	private String headurl;
	private int storyid;
	private String audiourl;
	private int hotnum;
	private String username;
	private String title;
	private int commentcount;
	private int favouritecount;
	private String placedesc;
	private String description;
	/**
	 * Longitude and latitude are Strings; Double.parseDouble throws NullPointerException on null
	 * and NumberFormatException on malformed text, so callers must guard before converting.
	 */
	private String longitude;
	private String latitude;
	private int sharecount;
	private String imageurl;

	/**
	 * Setters store values exactly as given, with no range or null checks, so negative counts or
	 * null strings pass through unchanged.
	 */
	public void setPlaceid(int placeid) {
		this.placeid = placeid;
	}

	public void setAttitudecount(int attitudecount) {
		this.attitudecount = attitudecount;
	}

	public void setLabels(String labels) {
		this.labels = labels;
	}

	public void setCreatedate(long createdate) {
		this.createdate = createdate;
	}

	public void setUserinfoid(int userinfoid) {
		this.userinfoid = userinfoid;
	}

	public void setPlaycount(int playcount) {
		this.playcount = playcount;
	}

	public void setAudiolength(String audiolength) {
		this.audiolength = audiolength;
	}

	public void setPlacename(String placename) {
		this.placename = placename;
	}

	public void setHeadurl(String headurl) {
		this.headurl = headurl;
	}

	public void setStoryid(int storyid) {
		this.storyid = storyid;
	}

	public void setAudiourl(String audiourl) {
		this.audiourl = audiourl;
	}

	public void setHotnum(int hotnum) {
		this.hotnum = hotnum;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setCommentcount(int commentcount) {
		this.commentcount = commentcount;
	}

	public void setFavouritecount(int favouritecount) {
		this.favouritecount = favouritecount;
	}

	public void setPlacedesc(String placedesc) {
		this.placedesc = placedesc;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setSharecount(int sharecount) {
		this.sharecount = sharecount;
	}

	public void setImageurl(String imageurl) {
		this.imageurl = imageurl;
	}

	public int getPlaceid() {
		return placeid;
	}

	public int getAttitudecount() {
		return attitudecount;
	}

	public String getLabels() {
		return labels;
	}

	public long getCreatedate() {
		return createdate;
	}

	public int getUserinfoid() {
		return userinfoid;
	}

	public int getPlaycount() {
		return playcount;
	}

	public String getAudiolength() {
		return audiolength;
	}

	public String getPlacename() {
		return placename;
	}

	public String getHeadurl() {
		return headurl;
	}

	public int getStoryid() {
		return storyid;
	}

	public String getAudiourl() {
		return audiourl;
	}

	public int getHotnum() {
		return hotnum;
	}

	public String getUsername() {
		return username;
	}

	public String getTitle() {
		return title;
	}

	public int getCommentcount() {
		return commentcount;
	}

	public int getFavouritecount() {
		return favouritecount;
	}

	public String getPlacedesc() {
		return placedesc;
	}

	public String getDescription() {
		return description;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public int getSharecount() {
		return sharecount;
	}

	public String getImageurl() {
		return imageurl;
	}
}
