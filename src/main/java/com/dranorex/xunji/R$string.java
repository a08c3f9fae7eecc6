/*
 * Maps each string resource name to its Android integer resource ID as a public static final int,
 * letting code look up text by name. The fields are listed in character-code order, so uppercase
 * names such as Recording come before lowercase ones, but their values do not rise with that
 * order. Twenty-seven names take a first run from 0x7f060000 to 0x7f06001a, and the other 257 take
 * a second run from 0x7f06001b to 0x7f06011b, each run stepping by one in name order. No two of
 * the 284 fields share a value, and the class has no methods or state.
 */
package com.dranorex.xunji;

/**
 * The class is final and holds only compile-time constants, so javac inlines each value into the
 * classes that read it. A reader compiled against an old value keeps the old number until it is
 * rebuilt. Because the values are constant expressions, they can also serve as case labels in a
 * switch over an int.
 */
public final class R$string {
    /**
     * Recording leads the list only because capital R (0x52) sorts before every lowercase letter.
     * Its value, 0x1b = 27, opens the second run, right after preview at 0x1a, which is the last
     * value of the first run.
     */
    public static final int Recording=0x7f06001b;
    /**
     * This is index 0, the start of the first run. The high half 0x7f06 is shared by every field
     * here; in the Android resource ID scheme, its top byte is the package and the next byte is
     * the resource type.
     */
    public static final int abc_action_bar_home_description=0x7f060000;
    /**
     * abc_action_bar_home_description_format sits next to abc_action_bar_home_description in the
     * list, yet gets 0x1c rather than 0x01. It belongs to the second run, which restarts the name
     * order at Recording, so list position alone does not give a field's value.
     */
    public static final int abc_action_bar_home_description_format=0x7f06001c;
    public static final int abc_action_bar_home_subtitle_description_format=0x7f06001d;
    public static final int abc_action_bar_up_description=0x7f060001;
    public static final int abc_action_menu_overflow_description=0x7f060002;
    public static final int abc_action_mode_done=0x7f060003;
    public static final int abc_activity_chooser_view_see_all=0x7f060004;
    public static final int abc_activitychooserview_choose_application=0x7f060005;
    public static final int abc_search_hint=0x7f06001e;
    public static final int abc_searchview_description_clear=0x7f060006;
    public static final int abc_searchview_description_query=0x7f060007;
    public static final int abc_searchview_description_search=0x7f060008;
    public static final int abc_searchview_description_submit=0x7f060009;
    public static final int abc_searchview_description_voice=0x7f06000a;
    public static final int abc_shareactionprovider_share_with=0x7f06000b;
    public static final int abc_shareactionprovider_share_with_application=0x7f06000c;
    public static final int abc_toolbar_collapse_description=0x7f06001f;
    public static final int about_us=0x7f060020;
    public static final int about_us_content=0x7f060021;
    public static final int account_hit=0x7f060022;
    public static final int action_settings=0x7f060023;
    public static final int add_activity_lable=0x7f060024;
    public static final int add_blacklist=0x7f060025;
    public static final int add_blacklist_success=0x7f060026;
    public static final int add_lable=0x7f060027;
    /**
     * app_name, 0x0d = 13, is the fourteenth member of the first run. It follows the thirteen
     * first-run abc_ entries, 0x00 to 0x0c.
     */
    public static final int app_name=0x7f06000d;
    public static final int apply_certification=0x7f060028;
    public static final int apply_web=0x7f060029;
    public static final int arrive=0x7f06002a;
    public static final int arrived=0x7f06002b;
    public static final int audio_cache=0x7f06002c;
    public static final int audio_cache_tmp=0x7f06002d;
    public static final int audio_length_not=0x7f06002e;
    public static final int auth_cancel=0x7f06002f;
    public static final int auth_complete=0x7f060030;
    public static final int auth_error=0x7f060031;
    public static final int back=0x7f060032;
    public static final int baidutieba=0x7f060033;
    public static final int baidutieba_client_inavailable=0x7f060034;
    public static final int bluetooth=0x7f060035;
    public static final int cache_dir=0x7f060036;
    public static final int cancel=0x7f060037;
    public static final int cancel_blacklist=0x7f060038;
    public static final int cancel_blacklist_success=0x7f060039;
    public static final int cancel_follow_tip=0x7f06003a;
    public static final int category=0x7f06003b;
    public static final int chat=0x7f06003c;
    public static final int choice_site=0x7f06003d;
    public static final int clear_cache=0x7f06003e;
    public static final int clear_cache_title=0x7f06003f;
    public static final int clip=0x7f060040;
    public static final int close=0x7f060041;
    public static final int comment_you=0x7f060042;
    public static final int confirm=0x7f060043;
    public static final int content_report=0x7f060044;
    public static final int create_subject=0x7f060045;
    public static final int create_subject_ing=0x7f060046;
    /**
     * The cube_ptr_ entries fill 0x0e through 0x16, nine consecutive values of the first run.
     * Their list neighbours create_subject_ing (0x46) and delete_failure (0x47) belong to the
     * second run and stay consecutive with each other across the gap.
     */
    public static final int cube_ptr_hours_ago=0x7f06000e;
    public static final int cube_ptr_last_update=0x7f06000f;
    public static final int cube_ptr_minutes_ago=0x7f060010;
    public static final int cube_ptr_pull_down=0x7f060011;
    public static final int cube_ptr_pull_down_to_refresh=0x7f060012;
    public static final int cube_ptr_refresh_complete=0x7f060013;
    public static final int cube_ptr_refreshing=0x7f060014;
    public static final int cube_ptr_release_to_refresh=0x7f060015;
    public static final int cube_ptr_seconds_ago=0x7f060016;
    public static final int delete_failure=0x7f060047;
    public static final int delete_story_tip=0x7f060048;
    public static final int delete_succeed=0x7f060049;
    public static final int deleting=0x7f06004a;
    public static final int detail=0x7f06004b;
    public static final int douban=0x7f06004c;
    public static final int down_apk=0x7f06004d;
    public static final int dropbox=0x7f06004e;
    public static final int email=0x7f06004f;
    public static final int enter_track=0x7f060050;
    public static final int evernote=0x7f060051;
    public static final int explore=0x7f060052;
    public static final int facebook=0x7f060053;
    public static final int facebooking=0x7f060054;
    public static final int facebookmessenger=0x7f060055;
    public static final int fans=0x7f060056;
    public static final int favourite=0x7f060057;
    public static final int favourite_add=0x7f060058;
    public static final int feedback=0x7f060059;
    public static final int feedback_back=0x7f06005a;
    public static final int female=0x7f06005b;
    public static final int finish=0x7f06005c;
    public static final int flickr=0x7f06005d;
    /**
     * folder_all (0x17) belongs to the first run. The next first-run name, msg_amount_limit, takes
     * 0x18, so within that run the step is one per name even though many second-run names lie
     * between the two in the list.
     */
    public static final int folder_all=0x7f060017;
    public static final int follow=0x7f06005e;
    public static final int follow_each_other=0x7f06005f;
    public static final int follow_place=0x7f060060;
    public static final int follow_user=0x7f060061;
    public static final int followed=0x7f060062;
    public static final int followed_you=0x7f060063;
    public static final int footer_load_completed=0x7f060064;
    public static final int forgetpassword=0x7f060065;
    public static final int foursquare=0x7f060066;
    public static final int get_graly_pic=0x7f060067;
    public static final int get_validate=0x7f060068;
    public static final int google_plus_client_inavailable=0x7f060069;
    public static final int googleplus=0x7f06006a;
    public static final int hello_blank_fragment=0x7f06006b;
    public static final int home_event=0x7f06006c;
    public static final int home_follow=0x7f06006d;
    public static final int home_square=0x7f06006e;
    public static final int hot_user=0x7f06006f;
    public static final int hottest=0x7f060070;
    public static final int image_cache=0x7f060071;
    public static final int instagram=0x7f060072;
    public static final int instagram_client_inavailable=0x7f060073;
    public static final int instapager_email_or_password_incorrect=0x7f060074;
    public static final int instapager_login_html=0x7f060075;
    public static final int instapaper=0x7f060076;
    public static final int instapaper_email=0x7f060077;
    public static final int instapaper_login=0x7f060078;
    public static final int instapaper_logining=0x7f060079;
    public static final int instapaper_pwd=0x7f06007a;
    public static final int involved=0x7f06007b;
    /**
     * isLogout comes before is_not_phonenum because uppercase L (0x4C) is lower than the
     * underscore (0x5F). Their values, 0x7c and 0x7d, follow that order.
     */
    public static final int isLogout=0x7f06007c;
    public static final int is_not_phonenum=0x7f06007d;
    public static final int join_subject=0x7f06007e;
    public static final int just_have_a_look=0x7f06007f;
    public static final int kaixin=0x7f060080;
    public static final int kakaostory=0x7f060081;
    public static final int kakaostory_client_inavailable=0x7f060082;
    public static final int kakaotalk=0x7f060083;
    public static final int kakaotalk_client_inavailable=0x7f060084;
    public static final int label_beyond=0x7f060085;
    public static final int label_hint=0x7f060086;
    public static final int laiwang=0x7f060087;
    public static final int laiwang_client_inavailable=0x7f060088;
    public static final int laiwangmoments=0x7f060089;
    public static final int line=0x7f06008a;
    public static final int line_client_inavailable=0x7f06008b;
    public static final int linkedin=0x7f06008c;
    public static final int list=0x7f06008d;
    public static final int list_friends=0x7f06008e;
    public static final int loading=0x7f06008f;
    public static final int login=0x7f060090;
    public static final int login_success=0x7f060091;
    public static final int logout=0x7f060092;
    public static final int male=0x7f060093;
    public static final int message=0x7f060094;
    public static final int mingdao=0x7f060095;
    public static final int mingdao_share_content=0x7f060096;
    public static final int modify=0x7f060097;
    public static final int modify_nick_name=0x7f060098;
    public static final int modify_place_status=0x7f060099;
    public static final int modify_user_status=0x7f06009a;
    public static final int msg=0x7f06009b;
    /**
     * msg_amount_limit (0x18) and msg_no_camera (0x19) come from the first run. They interrupt the
     * rising values between msg (0x9b) and multi_share (0x9c), which remain consecutive with each
     * other.
     */
    public static final int msg_amount_limit=0x7f060018;
    public static final int msg_no_camera=0x7f060019;
    public static final int multi_share=0x7f06009c;
    public static final int my_addlist=0x7f06009d;
    public static final int my_attention=0x7f06009e;
    public static final int my_subject=0x7f06009f;
    public static final int near=0x7f0600a0;
    public static final int net_error=0x7f0600a1;
    public static final int neteasemicroblog=0x7f0600a2;
    public static final int network_is_not_available=0x7f0600a3;
    public static final int new_password_hit=0x7f0600a4;
    public static final int new_user_register=0x7f0600a5;
    public static final int newest=0x7f0600a6;
    public static final int newest_user_report=0x7f0600a7;
    public static final int nextstep=0x7f0600a8;
    public static final int no_contains_emoji=0x7f0600a9;
    public static final int no_follow=0x7f0600aa;
    public static final int no_network=0x7f0600ab;
    public static final int no_result=0x7f0600ac;
    public static final int notification_recording=0x7f0600ad;
    public static final int open=0x7f0600ae;
    public static final int other_login=0x7f0600af;
    public static final int password_hit=0x7f0600b0;
    public static final int pause=0x7f0600b1;
    public static final int perfect_name_hit=0x7f0600b2;
    public static final int perfect_person_data=0x7f0600b3;
    public static final int perfect_person_tips=0x7f0600b4;
    public static final int personal_interest=0x7f0600b5;
    public static final int phone_not_empty=0x7f0600b6;
    public static final int pinterest=0x7f0600b7;
    public static final int pinterest_client_inavailable=0x7f0600b8;
    public static final int place_try=0x7f0600b9;
    public static final int play=0x7f0600ba;
    public static final int pocket=0x7f0600bb;
    /**
     * preview, 0x1a = 26, is the last of the first run's 27 values, numbered 0 through 26.
     */
    public static final int preview=0x7f06001a;
    public static final int psd_not_empty=0x7f0600bc;
    public static final int publish=0x7f0600bd;
    public static final int publish_cancle=0x7f0600be;
    public static final int publish_hit=0x7f0600bf;
    public static final int publish_ing=0x7f0600c0;
    public static final int publish_no_audio=0x7f0600c1;
    public static final int publish_no_img=0x7f0600c2;
    public static final int publish_no_labels=0x7f0600c3;
    public static final int publish_no_title=0x7f0600c4;
    public static final int publish_title_hit=0x7f0600c5;
    public static final int published=0x7f0600c6;
    public static final int pull_to_refresh=0x7f0600c7;
    public static final int qq=0x7f0600c8;
    public static final int qq_client_inavailable=0x7f0600c9;
    public static final int qzone=0x7f0600ca;
    /**
     * reRecord (0xcb) sorts before recommend (0xcc) because capital R is lower than c. Order in
     * this list is by character code, not by case-insensitive dictionary order.
     */
    public static final int reRecord=0x7f0600cb;
    public static final int recommend=0x7f0600cc;
    public static final int recommend_story=0x7f0600cd;
    public static final int recommend_web=0x7f0600ce;
    public static final int record_audio=0x7f0600cf;
    public static final int record_cache_path=0x7f0600d0;
    public static final int record_cancle_tip=0x7f0600d1;
    /**
     * refreshing (0xd2) and cube_ptr_refreshing (0x14) are different fields with different values.
     * Picking one in place of the other looks up a different string resource.
     */
    public static final int refreshing=0x7f0600d2;
    public static final int release_to_refresh=0x7f0600d3;
    /**
     * remoteFileLength_error follows release_to_refresh because l precedes m at the third letter.
     * The capitals later in the name only matter when compared against a character at the same
     * position.
     */
    public static final int remoteFileLength_error=0x7f0600d4;
    public static final int renren=0x7f0600d5;
    public static final int search=0x7f0600d6;
    public static final int search_hint=0x7f0600d7;
    public static final int select_a_friend=0x7f0600d8;
    public static final int select_one_plat_at_least=0x7f0600d9;
    public static final int send=0x7f0600da;
    public static final int server_error=0x7f0600db;
    public static final int set_password_hit=0x7f0600dc;
    public static final int set_password_not_compare=0x7f0600dd;
    public static final int shake2share=0x7f0600de;
    public static final int share=0x7f0600df;
    public static final int share_canceled=0x7f0600e0;
    public static final int share_completed=0x7f0600e1;
    public static final int share_failed=0x7f0600e2;
    public static final int share_to=0x7f0600e3;
    public static final int share_to_baidutieba=0x7f0600e4;
    public static final int share_to_mingdao=0x7f0600e5;
    public static final int share_to_qq=0x7f0600e6;
    public static final int share_to_qzone=0x7f0600e7;
    public static final int share_to_qzone_default=0x7f0600e8;
    public static final int sharing=0x7f0600e9;
    public static final int shortmessage=0x7f0600ea;
    public static final int sinaweibo=0x7f0600eb;
    public static final int skip=0x7f0600ec;
    public static final int sohumicroblog=0x7f0600ed;
    public static final int sohusuishenkan=0x7f0600ee;
    public static final int status_bar_notification_info_overflow=0x7f0600ef;
    public static final int subject=0x7f0600f0;
    public static final int subject_content_is_empty=0x7f0600f1;
    public static final int subject_desc_hit=0x7f0600f2;
    public static final int subject_detail=0x7f0600f3;
    public static final int subject_square=0x7f0600f4;
    public static final int subject_title_hit=0x7f0600f5;
    public static final int subject_title_is_empty=0x7f0600f6;
    public static final int submit=0x7f0600f7;
    public static final int subscribe_track_user_tips=0x7f0600f8;
    public static final int sys_msg=0x7f0600f9;
    public static final int take_pic=0x7f0600fa;
    public static final int tencentweibo=0x7f0600fb;
    public static final int test_nick_name=0x7f0600fc;
    public static final int title_activity_index=0x7f0600fd;
    public static final int tmp_content=0x7f0600fe;
    public static final int tmp_name=0x7f0600ff;
    /**
     * tmp_time_HH_DD has the value 0x100 = 256, the first that needs a third hex digit in the low
     * half. The low half holds sixteen bits in the Android scheme, so crossing 0xff changes
     * nothing for code that reads the field.
     */
    public static final int tmp_time_HH_DD=0x7f060100;
    public static final int trackuser=0x7f060101;
    public static final int tumblr=0x7f060102;
    public static final int twitter=0x7f060103;
    public static final int upload_img=0x7f060104;
    public static final int use_login_button=0x7f060105;
    public static final int user_persion_map_show=0x7f060106;
    public static final int user_status_hint=0x7f060107;
    public static final int validat_not_empty=0x7f060108;
    public static final int validat_not_equals=0x7f060109;
    public static final int validate_hit=0x7f06010a;
    public static final int version=0x7f06010b;
    public static final int version_update=0x7f06010c;
    public static final int vkontakte=0x7f06010d;
    public static final int website=0x7f06010e;
    public static final int wechat=0x7f06010f;
    public static final int wechat_client_inavailable=0x7f060110;
    public static final int wechatfavorite=0x7f060111;
    public static final int wechatmoments=0x7f060112;
    public static final int weibo_oauth_regiseter=0x7f060113;
    public static final int weibo_upload_content=0x7f060114;
    public static final int whatsapp=0x7f060115;
    public static final int whatsapp_client_inavailable=0x7f060116;
    /**
     * xunyou (0x117) through youdao (0x11b) are the five highest values, each one above the one
     * before.
     */
    public static final int xunyou=0x7f060117;
    public static final int yixin=0x7f060118;
    public static final int yixin_client_inavailable=0x7f060119;
    public static final int yixinmoments=0x7f06011a;
    /**
     * This is the last field: 0x11b = 283, the end of the second run. 283 minus 27 plus 1 gives
     * that run's 257 names, and adding the first run's 27 gives 284, one value per field.
     */
    public static final int youdao=0x7f06011b;
  }
