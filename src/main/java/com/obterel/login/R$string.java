/*
 * Holds the integer ids of string resources as compile-time constants, one field per entry, so
 * code can refer to text by name and let the Android resource system look up the characters at run
 * time. The class has only static fields and a private constructor, so it has no instances and no
 * state; each field is read directly by name. Values rise with field order but skip whole ranges,
 * so each id should be treated as an opaque handle.
 */
package com.obterel.login;

/**
 * Final and, with its private constructor, never subclassed or instantiated. Every member is a
 * static final int set by a literal, which makes each one a constant expression that the Java
 * compiler copies into any class that reads it. A changed value therefore reaches a caller only
 * when that caller is recompiled, while renaming or removing a field breaks callers at compile
 * time rather than at run time.
 */
public final class R$string {
    /**
     * Ids in this first run rise by exactly one per field: 2131951622 here, 2131951623 on the next
     * line, up to 2131951648 for abc_toolbar_collapse_description. The run breaks after that, so
     * no code should derive one id by adding an offset to another.
     */
    public static final int abc_action_bar_home_description = 2131951622;
    public static final int abc_action_bar_up_description = 2131951623;
    public static final int abc_action_menu_overflow_description = 2131951624;
    public static final int abc_action_mode_done = 2131951625;
    public static final int abc_activity_chooser_view_see_all = 2131951626;
    public static final int abc_activitychooserview_choose_application = 2131951627;
    public static final int abc_capital_off = 2131951628;
    public static final int abc_capital_on = 2131951629;
    public static final int abc_menu_alt_shortcut_label = 2131951630;
    public static final int abc_menu_ctrl_shortcut_label = 2131951631;
    public static final int abc_menu_delete_shortcut_label = 2131951632;
    public static final int abc_menu_enter_shortcut_label = 2131951633;
    public static final int abc_menu_function_shortcut_label = 2131951634;
    public static final int abc_menu_meta_shortcut_label = 2131951635;
    public static final int abc_menu_shift_shortcut_label = 2131951636;
    public static final int abc_menu_space_shortcut_label = 2131951637;
    public static final int abc_menu_sym_shortcut_label = 2131951638;
    public static final int abc_prepend_shortcut_label = 2131951639;
    public static final int abc_search_hint = 2131951640;
    public static final int abc_searchview_description_clear = 2131951641;
    public static final int abc_searchview_description_query = 2131951642;
    public static final int abc_searchview_description_search = 2131951643;
    public static final int abc_searchview_description_submit = 2131951644;
    public static final int abc_searchview_description_voice = 2131951645;
    public static final int abc_shareactionprovider_share_with = 2131951646;
    public static final int abc_shareactionprovider_share_with_application = 2131951647;
    public static final int abc_toolbar_collapse_description = 2131951648;
    /**
     * The value jumps from 2131951648 on the line above to 2131951654 here, a gap of six. Field
     * order alone does not give an id, so code should always reference the named field.
     */
    public static final int androidx_startup = 2131951654;
    public static final int anonymous_mode = 2131951655;
    /**
     * The int holds no characters. The text is read through an Android lookup such as
     * Context.getString(int). Concatenating the field itself into a message produces the decimal
     * id 2131951656, not the application's name.
     */
    public static final int app_name = 2131951656;
    public static final int appbar_scrolling_view_behavior = 2131951657;
    public static final int binding_car = 2131951664;
    public static final int bot_name = 2131951667;
    public static final int bottom_sheet_behavior = 2131951668;
    public static final int bottomsheet_action_expand_halfway = 2131951669;
    /**
     * Every initializer is a literal, and each value is strictly greater than the one before it,
     * so no two fields share an id. That lets these fields serve together as case labels in one
     * switch statement. Java rejects duplicate case constants, so two fields with equal values
     * would make such a switch fail to compile.
     */
    public static final int cancel = 2131951670;
    public static final int character_counter_content_description = 2131951675;
    public static final int character_counter_overflowed_content_description = 2131951676;
    public static final int character_counter_pattern = 2131951677;
    public static final int chip_text = 2131951679;
    public static final int clear_text_end_icon_content_description = 2131951680;
    public static final int cloud = 2131951681;
    public static final int complete_course = 2131951685;
    public static final int connect_failed = 2131951688;
    public static final int connect_success = 2131951689;
    public static final int countdown = 2131951692;
    /**
     * The nine fields with this prefix run contiguously from 2131951693 to 2131951701 (2131951701
     * − 2131951693 + 1 = 9), one id per name with no holes inside the group.
     */
    public static final int customactivityoncrash_error_activity_close_app = 2131951693;
    public static final int customactivityoncrash_error_activity_error_details = 2131951694;
    public static final int customactivityoncrash_error_activity_error_details_clipboard_label = 2131951695;
    public static final int customactivityoncrash_error_activity_error_details_close = 2131951696;
    public static final int customactivityoncrash_error_activity_error_details_copied = 2131951697;
    public static final int customactivityoncrash_error_activity_error_details_copy = 2131951698;
    public static final int customactivityoncrash_error_activity_error_details_title = 2131951699;
    public static final int customactivityoncrash_error_activity_error_occurred_explanation = 2131951700;
    public static final int customactivityoncrash_error_activity_restart_app = 2131951701;
    /**
     * After the group above ends at 2131951701, this id takes the very next value, 2131951702. The
     * following field then skips to 2131951705, so contiguity here is local only.
     */
    public static final int deer = 2131951702;
    public static final int divider = 2131951705;
    public static final int double_password = 2131951706;
    public static final int dummy_button = 2131951707;
    public static final int dummy_content = 2131951708;
    /**
     * The id jumps from 2131951708 on the line above to 2131951729 here, a gap of twenty-one, the
     * first large break in the sequence.
     */
    public static final int email_register = 2131951729;
    public static final int error_data = 2131951732;
    public static final int error_icon_content_description = 2131951733;
    public static final int error_password = 2131951734;
    /**
     * The exo_ prefixed ids run without a break from 2131951737 to 2131951789. That gives 53
     * values for the 53 fields in this block, so each name in the block maps to its own
     * neighbouring id.
     */
    public static final int exo_controls_cc_disabled_description = 2131951737;
    public static final int exo_controls_cc_enabled_description = 2131951738;
    public static final int exo_controls_custom_playback_speed = 2131951739;
    public static final int exo_controls_fastforward_description = 2131951740;
    public static final int exo_controls_fullscreen_enter_description = 2131951741;
    public static final int exo_controls_fullscreen_exit_description = 2131951742;
    public static final int exo_controls_hide = 2131951743;
    public static final int exo_controls_next_description = 2131951744;
    public static final int exo_controls_overflow_hide_description = 2131951745;
    public static final int exo_controls_overflow_show_description = 2131951746;
    public static final int exo_controls_pause_description = 2131951747;
    public static final int exo_controls_play_description = 2131951748;
    public static final int exo_controls_playback_speed = 2131951749;
    public static final int exo_controls_previous_description = 2131951750;
    public static final int exo_controls_repeat_all_description = 2131951751;
    public static final int exo_controls_repeat_off_description = 2131951752;
    public static final int exo_controls_repeat_one_description = 2131951753;
    public static final int exo_controls_rewind_description = 2131951754;
    public static final int exo_controls_seek_bar_description = 2131951755;
    public static final int exo_controls_settings_description = 2131951756;
    public static final int exo_controls_show = 2131951757;
    public static final int exo_controls_shuffle_off_description = 2131951758;
    public static final int exo_controls_shuffle_on_description = 2131951759;
    public static final int exo_controls_stop_description = 2131951760;
    public static final int exo_controls_time_placeholder = 2131951761;
    public static final int exo_controls_vr_description = 2131951762;
    public static final int exo_download_completed = 2131951763;
    public static final int exo_download_description = 2131951764;
    public static final int exo_download_downloading = 2131951765;
    public static final int exo_download_failed = 2131951766;
    public static final int exo_download_notification_channel_name = 2131951767;
    public static final int exo_download_paused = 2131951768;
    public static final int exo_download_paused_for_network = 2131951769;
    public static final int exo_download_paused_for_wifi = 2131951770;
    public static final int exo_download_removing = 2131951771;
    public static final int exo_item_list = 2131951772;
    public static final int exo_track_bitrate = 2131951773;
    public static final int exo_track_mono = 2131951774;
    public static final int exo_track_resolution = 2131951775;
    public static final int exo_track_role_alternate = 2131951776;
    public static final int exo_track_role_closed_captions = 2131951777;
    public static final int exo_track_role_commentary = 2131951778;
    public static final int exo_track_role_supplementary = 2131951779;
    public static final int exo_track_selection_auto = 2131951780;
    public static final int exo_track_selection_none = 2131951781;
    public static final int exo_track_selection_title_audio = 2131951782;
    public static final int exo_track_selection_title_text = 2131951783;
    public static final int exo_track_selection_title_video = 2131951784;
    public static final int exo_track_stereo = 2131951785;
    public static final int exo_track_surround = 2131951786;
    public static final int exo_track_surround_5_point_1 = 2131951787;
    public static final int exo_track_surround_7_point_1 = 2131951788;
    public static final int exo_track_unknown = 2131951789;
    /**
     * The sequence continues directly from the block above: 2131951789 is followed by 2131951790
     * here, then 2131951791 and 2131951792.
     */
    public static final int exposed_dropdown_menu_content_description = 2131951790;
    public static final int fab_transformation_scrim_behavior = 2131951791;
    public static final int fab_transformation_sheet_behavior = 2131951792;
    /**
     * The id jumps from 2131951792 to 2131951799, a gap of seven, so the fields on either side of
     * this line are not adjacent ids.
     */
    public static final int forgot_pwd = 2131951799;
    public static final int forgot_pwd_tip = 2131951800;
    public static final int get_sms = 2131951801;
    public static final int hello_blank_fragment = 2131951803;
    public static final int hide_bottom_view_on_scroll_behavior = 2131951804;
    public static final int home = 2131951805;
    public static final int icon_content_description = 2131951807;
    public static final int ijkplayer_dummy = 2131951808;
    public static final int img_upload_failed = 2131951810;
    public static final int img_upload_success = 2131951811;
    public static final int input_email = 2131951814;
    public static final int input_password = 2131951816;
    public static final int input_password_tip = 2131951817;
    public static final int input_phone = 2131951818;
    public static final int input_phone_or_email = 2131951819;
    public static final int invalid_checked = 2131951821;
    public static final int invalid_code = 2131951822;
    public static final int invalid_email = 2131951823;
    public static final int invalid_username = 2131951825;
    public static final int item_view_role_description = 2131951827;
    public static final int jump_ad = 2131951828;
    public static final int kindergarten = 2131951829;
    public static final int label = 2131951830;
    public static final int load_error = 2131951834;
    public static final int login = 2131951836;
    public static final int login_by_code = 2131951837;
    public static final int login_by_pwd = 2131951838;
    public static final int login_success = 2131951840;
    /**
     * The field carries only the int; whatever value the name resolves to is fetched by id at run
     * time. These m3_ prefixed entries, together with the material_ ones after them, form one
     * unbroken run from 2131951844 to 2131951878.
     */
    public static final int m3_ref_typeface_brand_medium = 2131951844;
    public static final int m3_ref_typeface_brand_regular = 2131951845;
    public static final int m3_ref_typeface_plain_medium = 2131951846;
    public static final int m3_ref_typeface_plain_regular = 2131951847;
    public static final int m3_sys_motion_easing_emphasized = 2131951848;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 2131951849;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 2131951850;
    public static final int m3_sys_motion_easing_emphasized_path_data = 2131951851;
    public static final int m3_sys_motion_easing_legacy = 2131951852;
    public static final int m3_sys_motion_easing_legacy_accelerate = 2131951853;
    public static final int m3_sys_motion_easing_legacy_decelerate = 2131951854;
    public static final int m3_sys_motion_easing_linear = 2131951855;
    public static final int m3_sys_motion_easing_standard = 2131951856;
    public static final int m3_sys_motion_easing_standard_accelerate = 2131951857;
    public static final int m3_sys_motion_easing_standard_decelerate = 2131951858;
    public static final int material_clock_display_divider = 2131951859;
    public static final int material_clock_toggle_content_description = 2131951860;
    public static final int material_hour_selection = 2131951861;
    public static final int material_hour_suffix = 2131951862;
    public static final int material_minute_selection = 2131951863;
    public static final int material_minute_suffix = 2131951864;
    public static final int material_motion_easing_accelerated = 2131951865;
    public static final int material_motion_easing_decelerated = 2131951866;
    public static final int material_motion_easing_emphasized = 2131951867;
    public static final int material_motion_easing_linear = 2131951868;
    public static final int material_motion_easing_standard = 2131951869;
    public static final int material_slider_range_end = 2131951870;
    public static final int material_slider_range_start = 2131951871;
    public static final int material_timepicker_am = 2131951872;
    public static final int material_timepicker_clock_mode_description = 2131951873;
    public static final int material_timepicker_hour = 2131951874;
    public static final int material_timepicker_minute = 2131951875;
    public static final int material_timepicker_pm = 2131951876;
    public static final int material_timepicker_select_time = 2131951877;
    public static final int material_timepicker_text_input_mode_description = 2131951878;
    /**
     * The id jumps from 2131951878 on the line above to 2131951894 here, a gap of sixteen. The
     * mtrl_ prefixed run that starts here is contiguous up to 2131951929.
     */
    public static final int mtrl_badge_numberless_content_description = 2131951894;
    public static final int mtrl_chip_close_icon_content_description = 2131951895;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131951896;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131951897;
    public static final int mtrl_picker_a11y_next_month = 2131951898;
    public static final int mtrl_picker_a11y_prev_month = 2131951899;
    public static final int mtrl_picker_announce_current_selection = 2131951900;
    public static final int mtrl_picker_cancel = 2131951901;
    public static final int mtrl_picker_confirm = 2131951902;
    public static final int mtrl_picker_date_header_selected = 2131951903;
    public static final int mtrl_picker_date_header_title = 2131951904;
    public static final int mtrl_picker_date_header_unselected = 2131951905;
    public static final int mtrl_picker_day_of_week_column_header = 2131951906;
    public static final int mtrl_picker_invalid_format = 2131951907;
    public static final int mtrl_picker_invalid_format_example = 2131951908;
    public static final int mtrl_picker_invalid_format_use = 2131951909;
    public static final int mtrl_picker_invalid_range = 2131951910;
    public static final int mtrl_picker_navigate_to_year_description = 2131951911;
    public static final int mtrl_picker_out_of_range = 2131951912;
    public static final int mtrl_picker_range_header_only_end_selected = 2131951913;
    public static final int mtrl_picker_range_header_only_start_selected = 2131951914;
    public static final int mtrl_picker_range_header_selected = 2131951915;
    public static final int mtrl_picker_range_header_title = 2131951916;
    public static final int mtrl_picker_range_header_unselected = 2131951917;
    public static final int mtrl_picker_save = 2131951918;
    public static final int mtrl_picker_text_input_date_hint = 2131951919;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131951920;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131951921;
    public static final int mtrl_picker_text_input_day_abbr = 2131951922;
    public static final int mtrl_picker_text_input_month_abbr = 2131951923;
    public static final int mtrl_picker_text_input_year_abbr = 2131951924;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131951925;
    public static final int mtrl_picker_toggle_to_day_selection = 2131951926;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131951927;
    public static final int mtrl_picker_toggle_to_year_selection = 2131951928;
    public static final int mtrl_timepicker_confirm = 2131951929;
    public static final int nav_app_bar_navigate_up_description = 2131951931;
    public static final int nav_app_bar_open_drawer_description = 2131951932;
    /**
     * The id jumps from 2131951932 to 2131951938, a gap of six. Neighbouring names in this file
     * are not guaranteed to be neighbouring ids.
     */
    public static final int next_step = 2131951938;
    public static final int no_net = 2131951940;
    public static final int no_url = 2131951941;
    public static final int ok = 2131951946;
    public static final int organization = 2131951948;
    public static final int ota_error = 2131951949;
    public static final int password_toggle_content_description = 2131951950;
    public static final int path_password_eye = 2131951951;
    public static final int path_password_eye_mask_strike_through = 2131951952;
    public static final int path_password_eye_mask_visible = 2131951953;
    public static final int path_password_strike_through = 2131951954;
    public static final int privacy_agreement = 2131951962;
    public static final int privacy_text = 2131951963;
    public static final int register = 2131951966;
    public static final int register2 = 2131951967;
    public static final int register_success = 2131951968;
    public static final int request_failed = 2131951969;
    public static final int school = 2131951970;
    public static final int search_menu_title = 2131951971;
    public static final int service_agreement = 2131951973;
    public static final int skip = 2131951978;
    /**
     * This is the largest jump in the file: from 2131951978 on the line above to 2131952159 here,
     * a gap of 181.
     */
    public static final int status_bar_notification_info_overflow = 2131952159;
    public static final int tips_not_wifi = 2131952166;
    public static final int tips_not_wifi_cancel = 2131952167;
    public static final int tips_not_wifi_confirm = 2131952168;
    public static final int title_activity_video = 2131952171;
    public static final int title_activity_webview = 2131952172;
    public static final int update_cancel = 2131952176;
    public static final int update_retry = 2131952177;
    public static final int updating = 2131952178;
    public static final int user_privacy = 2131952183;
    public static final int user_type = 2131952184;
    public static final int verify_code = 2131952185;
    public static final int verify_code_login = 2131952186;
    /**
     * This is the last and highest id, 2131952187, still below Integer.MAX_VALUE (2147483647), so
     * every field here is a positive int. None of them equals 0, so a caller that stores 0 to mean
     * that no text is chosen cannot mistake it for any field in this class.
     */
    public static final int welcome_obterel = 2131952187;

    /**
     * Private, so no code outside the class can create an instance and all access goes through the
     * static fields. The empty body has nothing to set up, because every field is already fixed by
     * its initializer.
     */
    private R$string() {
    }
}
