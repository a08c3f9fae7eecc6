package com.dranorex.bean;

/**
 * 推送的各个来源
 *
 */
public interface FromAction {
	/** 首页点击：关注 */
	int FROM_INDEX = 1;

	/** 首页点击：看过 */
	int FROM_HAVE_LOOK = 2;

	/** 首页点击：附近故事 */
	int FROM_NEAR = 3;

	/** 首页点击：搜搜 */
	int FROM_SEARCH = 4;

	/** 首页点击：活动详情页 */
	int FROM_EVENT = 5;

	/** 首页点击：他人故事 */
	int FROM_GREAT_USER = 6;

	/** 首页点击：他人主页 */
	int FROM_USERSHOW = 7;

	/** 首页点击：地点 */
	int FROM_PLACESHOW = 8;

	/** 首页点击：故事详情页 */
	int FROM_DETAIL = 9;

	/** 消息中心点击消息 */
	int FROM_NOTIFICATION = 10;

	/** 系统推送 点击 */
	int FROM_SYSTEM_PUSH = 11;

	/** 首页点击：常去的地方 */
	int FROM_FAVOURITE = 12;

	/** 首页点击：地图撒故事 */
	int FROM_PUBLLISH_STORY = 13;

	/** 首页点击：好友发生*/
	int FROM_FRENDS = 14;

	/** 专题点击*/
	int FROM_SUBJECT = 15;

	/** 首页点击：足迹  */
	int FROM_PERSON_MAP= 16;

	/** 专题广场点击 */
	int FROM_SUBJECT_SQUARE= 17;

	/** 首页 我关注的情况下推荐关注 */
	int FROM_HOME_CONCERN= 18;
}
