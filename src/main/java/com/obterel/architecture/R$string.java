/*
 * Maps identifier names to fixed int values, held as public constants of a class that nothing can
 * instantiate, so other code can refer to a checked name instead of a bare literal. No method runs
 * here: each field is a compile-time constant, so javac copies its literal value into every class
 * that reads it. A value changed here therefore reaches callers only after they are recompiled.
 * Names run in alphabetical order and the values rise strictly with them, with gaps where no name
 * is declared. Every value is distinct, so code comparing them can tell any two fields apart.
 */
package com.obterel.architecture;

/**
 * Final with a private constructor, so the type serves only as a namespace for its static fields;
 * nothing can extend it or create an instance of it from outside this class.
 */
public final class R$string {
    /**
     * The abc_ names take 27 consecutive values, 2131951622 through 2131951648. Within this block
     * a field's offset from the first value gives its position: for example, abc_capital_off is
     * 2131951628, six after abc_action_bar_home_description.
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
     * Values jump here from 2131951648 to 2131951654, so 2131951649 to 2131951653 match no field
     * in this class, and a search for those numbers here finds nothing.
     */
    public static final int androidx_startup = 2131951654;
    /**
     * Reading this field yields only the number 2131951656; the class itself holds no text for any
     * name.
     */
    public static final int app_name = 2131951656;
    public static final int appbar_scrolling_view_behavior = 2131951657;
    public static final int binding_car = 2131951664;
    public static final int bot_name = 2131951667;
    public static final int bottom_sheet_behavior = 2131951668;
    public static final int bottomsheet_action_expand_halfway = 2131951669;
    /**
     * Because these fields are constant expressions, they can serve as switch case labels, and the
     * distinct values keep such labels from clashing as duplicates.
     */
    public static final int cancel = 2131951670;
    public static final int character_counter_content_description = 2131951675;
    public static final int character_counter_overflowed_content_description = 2131951676;
    public static final int character_counter_pattern = 2131951677;
    public static final int chip_text = 2131951679;
    public static final int clear_text_end_icon_content_description = 2131951680;
    public static final int complete_course = 2131951685;
    public static final int connect_failed = 2131951688;
    public static final int connect_success = 2131951689;
    public static final int countdown = 2131951692;
    /**
     * The nine customactivityoncrash_ fields run consecutively from 2131951693 to 2131951701,
     * directly after countdown at 2131951692.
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
     * double_password at 2131951706 follows 2131951701, so the four values 2131951702 to
     * 2131951705 are unmatched.
     */
    public static final int double_password = 2131951706;
    public static final int dummy_button = 2131951707;
    public static final int dummy_content = 2131951708;
    /**
     * error_data jumps to 2131951732 from dummy_content at 2131951708, leaving 2131951709 to
     * 2131951731 unmatched.
     */
    public static final int error_data = 2131951732;
    public static final int error_icon_content_description = 2131951733;
    public static final int error_password = 2131951734;
    /**
     * The exo_ names take 53 consecutive values, 2131951737 through 2131951789, and the run
     * continues without a gap through fab_transformation_sheet_behavior at 2131951792.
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
    public static final int exposed_dropdown_menu_content_description = 2131951790;
    public static final int fab_transformation_scrim_behavior = 2131951791;
    public static final int fab_transformation_sheet_behavior = 2131951792;
    /**
     * At 2131951804 this field follows 2131951792, so 2131951793 to 2131951803 match no field
     * here.
     */
    public static final int hide_bottom_view_on_scroll_behavior = 2131951804;
    public static final int icon_content_description = 2131951807;
    public static final int ijkplayer_dummy = 2131951808;
    public static final int img_upload_failed = 2131951810;
    public static final int img_upload_success = 2131951811;
    public static final int item_view_role_description = 2131951827;
    public static final int jump_ad = 2131951828;
    public static final int label = 2131951830;
    public static final int load_error = 2131951834;
    /**
     * The m3_ and material_ names share one unbroken run from 2131951844 to 2131951878, 35 values
     * in alphabetical order across both prefixes.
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
     * The mtrl_ names fill 2131951894 to 2131951929 without a gap, 36 fields, before
     * nav_app_bar_navigate_up_description resumes at 2131951931.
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
     * From here to skip the values are sparse (2131951938, 2131951940, 2131951941, 2131951946,
     * 2131951949 and so on), so neighbouring names here often differ by more than 1.
     */
    public static final int next_step = 2131951938;
    public static final int no_net = 2131951940;
    public static final int no_url = 2131951941;
    public static final int ok = 2131951946;
    public static final int ota_error = 2131951949;
    public static final int password_toggle_content_description = 2131951950;
    public static final int path_password_eye = 2131951951;
    public static final int path_password_eye_mask_strike_through = 2131951952;
    public static final int path_password_eye_mask_visible = 2131951953;
    public static final int path_password_strike_through = 2131951954;
    public static final int privacy_agreement = 2131951962;
    public static final int search_menu_title = 2131951971;
    public static final int service_agreement = 2131951973;
    public static final int skip = 2131951978;
    /**
     * At 2131952159 this field sits 181 above skip at 2131951978, the widest gap in this class; no
     * field here takes any value in between.
     */
    public static final int status_bar_notification_info_overflow = 2131952159;
    public static final int tips_not_wifi = 2131952166;
    public static final int tips_not_wifi_cancel = 2131952167;
    public static final int tips_not_wifi_confirm = 2131952168;
    public static final int title_activity_video = 2131952171;
    public static final int title_activity_webview = 2131952172;
    public static final int update_cancel = 2131952176;
    public static final int update_retry = 2131952177;
    /**
     * This field holds 2131952178, the largest value here, so every field of this class lies
     * between 2131951622 and 2131952178.
     */
    public static final int updating = 2131952178;

    /**
     * Private and empty, so the class can't be instantiated from outside; its constants are read
     * only through the class name.
     */
    private R$string() {
    }
}
