/*
 * Maps each layout resource name to its Android integer resource ID as a public static final int,
 * so code can refer to a layout by name instead of by number. Every value shares the high half
 * 0x7f04. The low half counts up by one in the listed order, which is sorted by character code. It
 * runs from 0x0000 at abc_action_bar_title_item to 0x009b at swipeback_layout, giving 156 distinct
 * IDs. The class has no methods and no state beyond these constants, so there is no call order to
 * keep.
 */
package com.dranorex.xunji;

/**
 * The class is declared final so it cannot be subclassed. Every field is a compile-time constant,
 * so javac copies its value into each class that reads it, and a changed value only reaches those
 * readers once they are recompiled as well. Being constant expressions, the fields can also be
 * used as case labels in a switch over an int.
 */
public final class R$layout {
    /**
     * This is the first entry, at index 0: 0x7f040000 minus the shared base 0x7f040000 leaves 0.
     * In the Android resource ID scheme, the top byte identifies the package and the next byte
     * identifies the resource type, and every field here keeps both bytes at 0x7f and 0x04.
     */
    public static final int abc_action_bar_title_item=0x7f040000;
    public static final int abc_action_bar_up_container=0x7f040001;
    public static final int abc_action_bar_view_list_nav_layout=0x7f040002;
    public static final int abc_action_menu_item_layout=0x7f040003;
    public static final int abc_action_menu_layout=0x7f040004;
    public static final int abc_action_mode_bar=0x7f040005;
    public static final int abc_action_mode_close_item_material=0x7f040006;
    public static final int abc_activity_chooser_view=0x7f040007;
    public static final int abc_activity_chooser_view_list_item=0x7f040008;
    public static final int abc_alert_dialog_material=0x7f040009;
    public static final int abc_dialog_title_material=0x7f04000a;
    public static final int abc_expanded_menu_layout=0x7f04000b;
    public static final int abc_list_menu_item_checkbox=0x7f04000c;
    public static final int abc_list_menu_item_icon=0x7f04000d;
    public static final int abc_list_menu_item_layout=0x7f04000e;
    public static final int abc_list_menu_item_radio=0x7f04000f;
    public static final int abc_popup_menu_item_layout=0x7f040010;
    public static final int abc_screen_content_include=0x7f040011;
    public static final int abc_screen_simple=0x7f040012;
    public static final int abc_screen_simple_overlay_action_mode=0x7f040013;
    public static final int abc_screen_toolbar=0x7f040014;
    public static final int abc_search_dropdown_item_icons_2line=0x7f040015;
    public static final int abc_search_view=0x7f040016;
    public static final int abc_select_dialog_material=0x7f040017;
    public static final int abc_simple_dropdown_hint=0x7f040018;
    /**
     * activity_default comes right after the last abc_ entry, at 0x18 + 1 = 0x19. The numbering
     * ignores name prefixes and only follows position in the sorted list.
     */
    public static final int activity_default=0x7f040019;
    public static final int activity_main=0x7f04001a;
    public static final int basicmap_activity=0x7f04001b;
    public static final int cmp_customer_actionbar=0x7f04001c;
    public static final int cube_ptr_classic_default_header=0x7f04001d;
    public static final int cube_ptr_simple_loading=0x7f04001e;
    /**
     * f_home_ names sort before fragment_ because the underscore (0x5F) is lower than the letter r
     * (0x72). As a result, f_home_concern_fragment gets 0x1f and fragment_multi_image only gets
     * 0x22.
     */
    public static final int f_home_concern_fragment=0x7f04001f;
    public static final int f_home_square_fragment=0x7f040020;
    public static final int f_home_userinfo_fragment=0x7f040021;
    public static final int fragment_multi_image=0x7f040022;
    public static final int i_activity_guide1=0x7f040023;
    public static final int i_activity_guide2=0x7f040024;
    public static final int i_activity_guide3=0x7f040025;
    public static final int i_add_lable_item=0x7f040026;
    public static final int i_banner=0x7f040027;
    public static final int i_base_list_empty=0x7f040028;
    public static final int i_choice_no_result=0x7f040029;
    public static final int i_choice_search_item=0x7f04002a;
    public static final int i_choice_site_list_item=0x7f04002b;
    public static final int i_common_footer=0x7f04002c;
    public static final int i_common_header=0x7f04002d;
    public static final int i_detail_comment_input=0x7f04002e;
    public static final int i_detail_comment_item=0x7f04002f;
    public static final int i_detail_header=0x7f040030;
    public static final int i_event_header=0x7f040031;
    public static final int i_explore_pop_item=0x7f040032;
    public static final int i_favourite_dialog=0x7f040033;
    public static final int i_favourite_item=0x7f040034;
    public static final int i_home_square_item=0x7f040035;
    public static final int i_index_banner_item=0x7f040036;
    public static final int i_index_labels_item=0x7f040037;
    public static final int i_index_list_item=0x7f040038;
    public static final int i_index_story_item=0x7f040039;
    public static final int i_index_subject_item=0x7f04003a;
    public static final int i_index_user_item=0x7f04003b;
    public static final int i_loading_dialog=0x7f04003c;
    public static final int i_msg_list_comment=0x7f04003d;
    public static final int i_msg_list_follow=0x7f04003e;
    public static final int i_msg_list_sys=0x7f04003f;
    public static final int i_place_show_header=0x7f040040;
    public static final int i_place_show_story_item=0x7f040041;
    /**
     * i_place_show_story_item (0x41) comes before i_placelist_item (0x42). Again, the underscore
     * after i_place sorts below the letter l.
     */
    public static final int i_placelist_item=0x7f040042;
    public static final int i_search_result_list_place_item=0x7f040043;
    public static final int i_search_result_list_user_item=0x7f040044;
    public static final int i_setting_footer=0x7f040045;
    public static final int i_setting_item=0x7f040046;
    public static final int i_slide_show_layout=0x7f040047;
    public static final int i_subject_detail_header=0x7f040048;
    public static final int i_subject_square_header=0x7f040049;
    public static final int i_subject_square_item=0x7f04004a;
    public static final int i_subscribe_track_user_gridview_item=0x7f04004b;
    public static final int i_subscribe_track_user_list_item=0x7f04004c;
    public static final int i_subscribe_track_user_listview_header=0x7f04004d;
    public static final int i_trackuser_list_item=0x7f04004e;
    public static final int i_user_chat_msg_left=0x7f04004f;
    public static final int i_user_chat_msg_right=0x7f040050;
    public static final int i_user_msg_list=0x7f040051;
    public static final int i_user_show_header=0x7f040052;
    public static final int i_userlist_item=0x7f040053;
    /**
     * include_viewpager is 0x54 = 84 and follows the last i_ entry, i_userlist_item, at 0x53. The
     * value only reflects position in this list, and nothing in this file ties 0x7f040054 to the
     * name, so other code should read the field rather than repeat the literal.
     */
    public static final int include_viewpager=0x7f040054;
    public static final int list_item_camera=0x7f040055;
    public static final int list_item_folder=0x7f040056;
    public static final int list_item_image=0x7f040057;
    public static final int m_about_us_activity=0x7f040058;
    /**
     * m_activity_base_fragment (0x59) sorts before m_activity_guide (0x5a) because b precedes g.
     * The shared activity_guide wording does not group it with i_activity_guide1 to
     * i_activity_guide3, which sit at 0x23 to 0x25.
     */
    public static final int m_activity_base_fragment=0x7f040059;
    public static final int m_activity_guide=0x7f04005a;
    public static final int m_add_lables_activity=0x7f04005b;
    public static final int m_base_webview_activity=0x7f04005c;
    public static final int m_basemap_activity=0x7f04005d;
    public static final int m_choice_site_activity=0x7f04005e;
    public static final int m_choicepopup_window=0x7f04005f;
    public static final int m_clip_bg_images_activity=0x7f040060;
    public static final int m_clip_head_images_activity=0x7f040061;
    public static final int m_common_edit_activity=0x7f040062;
    public static final int m_common_no_emoji_edit_activity=0x7f040063;
    public static final int m_detail_activity=0x7f040064;
    public static final int m_event_activity=0x7f040065;
    public static final int m_explore_activity=0x7f040066;
    /**
     * m_f_index (0x67), m_f_leftmenu (0x68) and m_f_rightmenu (0x69) come before
     * m_favourite_list_activity (0x6a). This is because the underscore after m_f is lower than the
     * letter a (0x61).
     */
    public static final int m_f_index=0x7f040067;
    public static final int m_f_leftmenu=0x7f040068;
    public static final int m_f_rightmenu=0x7f040069;
    public static final int m_favourite_list_activity=0x7f04006a;
    public static final int m_forget_activity=0x7f04006b;
    public static final int m_home_activity=0x7f04006c;
    public static final int m_image_selector_activity=0x7f04006d;
    public static final int m_index_activity=0x7f04006e;
    public static final int m_login_activity=0x7f04006f;
    public static final int m_msg_list_activity=0x7f040070;
    public static final int m_perfect_user_data_activity=0x7f040071;
    public static final int m_photomenu_activity=0x7f040072;
    public static final int m_place_mark_map_activity=0x7f040073;
    public static final int m_place_show_activity=0x7f040074;
    public static final int m_publish_activity=0x7f040075;
    public static final int m_publish_sound_record_activity=0x7f040076;
    public static final int m_search_activity=0x7f040077;
    public static final int m_search_result_activity=0x7f040078;
    public static final int m_search_result_list_activity=0x7f040079;
    public static final int m_setting_activity=0x7f04007a;
    public static final int m_splash_activity=0x7f04007b;
    public static final int m_subject_detail_activity=0x7f04007c;
    public static final int m_subject_new_activity=0x7f04007d;
    public static final int m_subject_square_activity=0x7f04007e;
    public static final int m_subscribe_track_user_activity=0x7f04007f;
    /**
     * m_subscribe_track_user_activity2 is a separate layout with its own ID, 0x80, one above 0x7f
     * for the name it extends. The two are distinct ints, and passing one in place of the other
     * selects a different layout.
     */
    public static final int m_subscribe_track_user_activity2=0x7f040080;
    public static final int m_trackuser_activity=0x7f040081;
    public static final int m_ui_search_part=0x7f040082;
    public static final int m_ui_toolbar=0x7f040083;
    public static final int m_ui_toolbar_part_title=0x7f040084;
    public static final int m_user_follow_activity=0x7f040085;
    public static final int m_user_msg_activity=0x7f040086;
    public static final int m_userlist_activity=0x7f040087;
    /**
     * The notification_ entries start at 0x88 = 136 and run through eight consecutive IDs, ending
     * at 0x8f.
     */
    public static final int notification_media_action=0x7f040088;
    public static final int notification_media_cancel_action=0x7f040089;
    public static final int notification_template_big_media=0x7f04008a;
    public static final int notification_template_big_media_narrow=0x7f04008b;
    public static final int notification_template_lines=0x7f04008c;
    public static final int notification_template_media=0x7f04008d;
    public static final int notification_template_part_chronometer=0x7f04008e;
    public static final int notification_template_part_time=0x7f04008f;
    public static final int psts_tab=0x7f040090;
    public static final int select_dialog_item_material=0x7f040091;
    public static final int select_dialog_multichoice_material=0x7f040092;
    public static final int select_dialog_singlechoice_material=0x7f040093;
    public static final int skyblue_editpage=0x7f040094;
    public static final int skyblue_editpage_at_layout=0x7f040095;
    public static final int skyblue_editpage_inc_image_layout=0x7f040096;
    public static final int skyblue_share_actionbar=0x7f040097;
    public static final int skyblue_share_platform_list=0x7f040098;
    public static final int skyblue_share_platform_list_item=0x7f040099;
    public static final int support_simple_spinner_dropdown_item=0x7f04009a;
    /**
     * This is the last entry: 0x9b = 155, so indices 0 through 155 give 156 layouts. That matches
     * the 156 fields, with no gap and no repeated value.
     */
    public static final int swipeback_layout=0x7f04009b;
  }
