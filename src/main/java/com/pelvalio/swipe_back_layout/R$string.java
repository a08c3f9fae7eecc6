/*
 * Int keys for string resources. The text itself is fetched at run time through a resource lookup
 * with one of these keys, so callers hold only these numbers.
 */
package com.pelvalio.swipe_back_layout;

public final class R$string {
	public static final int abc_action_bar_home_description = 2131099648;
	/**
	 * The *_format entries, abc_search_hint and abc_toolbar_collapse_description form a run from
	 * 2131099676 to 2131099679, above the run from 2131099648 to 2131099661 that the other keys
	 * use.
	 */
	public static final int abc_action_bar_home_description_format = 2131099676;
	public static final int abc_action_bar_home_subtitle_description_format = 2131099677;
	public static final int abc_action_bar_up_description = 2131099649;
	public static final int abc_action_menu_overflow_description = 2131099650;
	public static final int abc_action_mode_done = 2131099651;
	public static final int abc_activity_chooser_view_see_all = 2131099652;
	public static final int abc_activitychooserview_choose_application = 2131099653;
	public static final int abc_search_hint = 2131099678;
	public static final int abc_searchview_description_clear = 2131099654;
	public static final int abc_searchview_description_query = 2131099655;
	public static final int abc_searchview_description_search = 2131099656;
	public static final int abc_searchview_description_submit = 2131099657;
	public static final int abc_searchview_description_voice = 2131099658;
	public static final int abc_shareactionprovider_share_with = 2131099659;
	public static final int abc_shareactionprovider_share_with_application = 2131099660;
	public static final int abc_toolbar_collapse_description = 2131099679;
	public static final int app_name = 2131099661;
	/**
	 * At 2131099887, this value lies far above every other key in the class.
	 */
	public static final int status_bar_notification_info_overflow = 2131099887;
}
