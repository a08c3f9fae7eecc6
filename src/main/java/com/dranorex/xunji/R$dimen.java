/*
 * Holds the integer identifiers of the app's dimension resources as public static final int
 * fields, with no methods or instance state. Other code passes one of these identifiers to
 * Android's Resources dimension getters, such as getDimension or getDimensionPixelSize, to read
 * the actual size for the running device. Because each field is a compile-time constant, the Java
 * compiler copies its value into every class that reads it. A value changed here therefore takes
 * effect only after every referencing class is recompiled, and it must still match the resource
 * table packaged with the app.
 */
package com.dranorex.xunji;

/**
 * Serves purely as a namespace for the constants below; the class is final and declares nothing to
 * construct or override, so callers only read its static fields.
 */
public final class R$dimen {
    /**
     * Holds a lookup key, not a radius. The real size comes from the resource system at run time,
     * which may return different values for different screen densities or configurations.
     */
    public static final int def_radius = 2131165254;
    public static final int abc_action_bar_content_inset_material = 2131165199;
    public static final int abc_action_bar_default_height_material = 2131165185;
    public static final int abc_action_bar_default_padding_material = 2131165186;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165204;
    public static final int abc_action_bar_navigation_padding_start_material = 2131165200;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165201;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165205;
    public static final int abc_action_bar_progress_bar_size = 2131165187;
    public static final int abc_action_bar_stacked_max_height = 2131165206;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165207;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165208;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165209;
    public static final int abc_action_button_min_height_material = 2131165210;
    public static final int abc_action_button_min_width_material = 2131165211;
    public static final int abc_action_button_min_width_overflow_material = 2131165212;
    /**
     * This is the smallest identifier in the class; every field's value falls between 2131165184
     * and 2131165306. Declaration order does not follow numeric order, so the position of a field
     * tells nothing about its value.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131165184;
    public static final int abc_button_inset_horizontal_material = 2131165213;
    public static final int abc_button_inset_vertical_material = 2131165214;
    public static final int abc_button_padding_horizontal_material = 2131165215;
    public static final int abc_button_padding_vertical_material = 2131165216;
    public static final int abc_config_prefDialogWidth = 2131165190;
    public static final int abc_control_corner_material = 2131165217;
    public static final int abc_control_inset_material = 2131165218;
    public static final int abc_control_padding_material = 2131165219;
    public static final int abc_dialog_list_padding_vertical_material = 2131165220;
    public static final int abc_dialog_min_width_major = 2131165221;
    public static final int abc_dialog_min_width_minor = 2131165222;
    public static final int abc_dialog_padding_material = 2131165223;
    public static final int abc_dialog_padding_top_material = 2131165224;
    /**
     * An identifier does not record what kind of value it refers to. The caller picks the getter
     * that reads it, so the getter used with an entry named for alpha must suit the way that entry
     * is declared.
     */
    public static final int abc_disabled_alpha_material_dark = 2131165225;
    public static final int abc_disabled_alpha_material_light = 2131165226;
    public static final int abc_dropdownitem_icon_width = 2131165227;
    public static final int abc_dropdownitem_text_padding_left = 2131165228;
    public static final int abc_dropdownitem_text_padding_right = 2131165229;
    public static final int abc_edit_text_inset_bottom_material = 2131165230;
    public static final int abc_edit_text_inset_horizontal_material = 2131165231;
    public static final int abc_edit_text_inset_top_material = 2131165232;
    public static final int abc_floating_window_z = 2131165233;
    public static final int abc_list_item_padding_horizontal_material = 2131165234;
    public static final int abc_panel_menu_list_width = 2131165235;
    public static final int abc_search_view_preferred_width = 2131165236;
    public static final int abc_search_view_text_min_width = 2131165191;
    public static final int abc_switch_padding = 2131165202;
    public static final int abc_text_size_body_1_material = 2131165237;
    public static final int abc_text_size_body_2_material = 2131165238;
    public static final int abc_text_size_button_material = 2131165239;
    public static final int abc_text_size_caption_material = 2131165240;
    public static final int abc_text_size_display_1_material = 2131165241;
    public static final int abc_text_size_display_2_material = 2131165242;
    public static final int abc_text_size_display_3_material = 2131165243;
    public static final int abc_text_size_display_4_material = 2131165244;
    public static final int abc_text_size_headline_material = 2131165245;
    public static final int abc_text_size_large_material = 2131165246;
    public static final int abc_text_size_medium_material = 2131165247;
    public static final int abc_text_size_menu_material = 2131165248;
    public static final int abc_text_size_small_material = 2131165249;
    public static final int abc_text_size_subhead_material = 2131165250;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165188;
    public static final int abc_text_size_title_material = 2131165251;
    public static final int abc_text_size_title_material_toolbar = 2131165189;
    /**
     * The app's own layout entries, such as this margin, share one class and one numeric range
     * with the abc_ entries above. Callers therefore reach both sets through the same lookup path.
     */
    public static final int activity_horizontal_margin = 2131165203;
    public static final int activity_vertical_margin = 2131165252;
    public static final int def_margin_top = 2131165253;
    public static final int dialog_fixed_height_major = 2131165192;
    public static final int dialog_fixed_height_minor = 2131165193;
    public static final int dialog_fixed_width_major = 2131165194;
    public static final int dialog_fixed_width_minor = 2131165195;
    public static final int disabled_alpha_material_dark = 2131165255;
    public static final int disabled_alpha_material_light = 2131165256;
    public static final int explore_tabbar_text_size = 2131165257;
    public static final int folder_cover_size = 2131165196;
    public static final int image_size = 2131165197;
    /**
     * Code that reads this entry receives a size from the resource system, not this integer. Using
     * the constant itself as a pixel count would produce a meaningless, huge distance.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165258;
    public static final int nav_padding_top = 2131165259;
    public static final int notification_large_icon_height = 2131165260;
    public static final int notification_large_icon_width = 2131165261;
    public static final int notification_subtext_size = 2131165262;
    /**
     * The number in a px_ name is part of the name only. The field's value is an identifier, and
     * the size returned by a lookup comes from the resource definition, not from the 10 in the
     * name.
     */
    public static final int px_10 = 2131165263;
    public static final int px_100 = 2131165264;
    public static final int px_12 = 2131165265;
    public static final int px_120 = 2131165266;
    public static final int px_132 = 2131165267;
    public static final int px_136 = 2131165268;
    public static final int px_14 = 2131165269;
    public static final int px_140 = 2131165270;
    public static final int px_144 = 2131165271;
    public static final int px_156 = 2131165272;
    public static final int px_16 = 2131165273;
    public static final int px_160 = 2131165274;
    public static final int px_168 = 2131165275;
    public static final int px_172 = 2131165276;
    public static final int px_18 = 2131165277;
    public static final int px_180 = 2131165278;
    public static final int px_20 = 2131165279;
    public static final int px_200 = 2131165280;
    public static final int px_22 = 2131165281;
    public static final int px_24 = 2131165282;
    public static final int px_30 = 2131165283;
    public static final int px_300 = 2131165284;
    public static final int px_40 = 2131165285;
    public static final int px_400 = 2131165286;
    public static final int px_44 = 2131165287;
    public static final int px_50 = 2131165288;
    /**
     * As with the other px_ fields, 512 here is a label. A caller needing that size must still
     * resolve this identifier through a Resources getter.
     */
    public static final int px_512 = 2131165289;
    public static final int px_520 = 2131165290;
    public static final int px_6 = 2131165291;
    public static final int px_60 = 2131165292;
    public static final int px_70 = 2131165293;
    public static final int px_76 = 2131165294;
    public static final int px_80 = 2131165295;
    public static final int px_86 = 2131165296;
    public static final int px_90 = 2131165297;
    public static final int px_96 = 2131165298;
    /**
     * Sizes read through sp_ entries are normally used for text. getDimension returns them already
     * converted to pixels, so callers should not scale them a second time.
     */
    public static final int sp_24 = 2131165299;
    public static final int sp_25 = 2131165300;
    public static final int sp_30 = 2131165301;
    public static final int sp_40 = 2131165302;
    public static final int sp_50 = 2131165303;
    public static final int sp_60 = 2131165304;
    /**
     * Like def_radius, this entry sits outside the alphabetical run of names but works the same
     * way. Only the identifier value matters to lookups.
     */
    public static final int space_size = 2131165198;
    public static final int tabbar_text_size = 2131165305;
    /**
     * The name is used exactly as it stands, and referencing code depends on that exact spelling.
     * Renaming the field means updating every reference and keeping the identifier, 2131165306, in
     * step with the resource table.
     */
    public static final int toobar_button_text_seize = 2131165306;
}
