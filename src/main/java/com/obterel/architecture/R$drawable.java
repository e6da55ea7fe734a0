/*
 * Holds a flat table of int constants, one per drawable name, with no methods and no state beyond
 * these values. Callers read the fields statically by name, and the class can be neither
 * instantiated nor subclassed. Each value is a compile-time constant, so Java copies the number
 * into any class that references it when that class is compiled. Such a class keeps the old number
 * until it is recompiled too. All values share the high half 0x7f08 and rise down the listing,
 * with gaps between some neighbours.
 */
package com.obterel.architecture;

/**
 * The class is final and has only static members, so it acts purely as a namespace. No instance
 * fields exist to read or write, and the only constructor is private. The values are therefore
 * reached only through references of the form R$drawable.fieldName.
 */
public final class R$drawable {
    /**
     * Each field is public static final int with a literal initializer, which makes it a constant
     * expression usable in switch case labels and annotation values. The first entry works out as
     * follows: 0x7f000000 is 2130706432, 0x80000 adds 524288 to give 2131230720, and 7 more gives
     * 2131230727. The top byte of every value here is 0x7f, below 0x80, so each value stays
     * positive as a signed int.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    public static final int abc_action_bar_item_background_material = 0x7f080008;
    public static final int abc_btn_borderless_material = 0x7f080009;
    public static final int abc_btn_check_material = 0x7f08000a;
    public static final int abc_btn_check_material_anim = 0x7f08000b;
    /**
     * Numeric endings in names do not feed into the values. abc_btn_check_to_on_mtrl_000 and
     * abc_btn_check_to_on_mtrl_015 sit one apart, at 0x7f08000c and 0x7f08000d, even though their
     * suffixes differ by fifteen.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
    public static final int abc_btn_colored_material = 0x7f08000e;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
    public static final int abc_btn_radio_material = 0x7f080010;
    public static final int abc_btn_radio_material_anim = 0x7f080011;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
    /**
     * abc_btn_switch_to_on_mtrl_00001 and abc_btn_switch_to_on_mtrl_00012 are also adjacent, at
     * 0x7f080014 and 0x7f080015, though their suffixes differ by eleven. A suffix therefore cannot
     * be turned into an ID by arithmetic.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
    public static final int abc_cab_background_internal_bg = 0x7f080016;
    public static final int abc_cab_background_top_material = 0x7f080017;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
    public static final int abc_control_background_material = 0x7f080019;
    public static final int abc_dialog_material_background = 0x7f08001a;
    public static final int abc_edit_text_material = 0x7f08001b;
    public static final int abc_ic_ab_back_material = 0x7f08001c;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
    public static final int abc_ic_clear_material = 0x7f08001e;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
    public static final int abc_ic_go_search_api_material = 0x7f080020;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
    public static final int abc_ic_menu_overflow_material = 0x7f080023;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
    public static final int abc_ic_search_api_material = 0x7f080027;
    public static final int abc_ic_voice_search_api_material = 0x7f080028;
    public static final int abc_item_background_holo_dark = 0x7f080029;
    public static final int abc_item_background_holo_light = 0x7f08002a;
    public static final int abc_list_divider_material = 0x7f08002b;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;
    public static final int abc_list_focused_holo = 0x7f08002d;
    public static final int abc_list_longpressed_holo = 0x7f08002e;
    public static final int abc_list_pressed_holo_dark = 0x7f08002f;
    public static final int abc_list_pressed_holo_light = 0x7f080030;
    /**
     * Names in this listing sort alphabetically, and the values rise along with them. Code that
     * needs the value for a name, or the name for a value, must still match the exact field,
     * because the values do not rise by one per entry everywhere.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080034;
    public static final int abc_list_selector_holo_dark = 0x7f080035;
    public static final int abc_list_selector_holo_light = 0x7f080036;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;
    public static final int abc_popup_background_mtrl_mult = 0x7f080038;
    public static final int abc_ratingbar_indicator_material = 0x7f080039;
    public static final int abc_ratingbar_material = 0x7f08003a;
    public static final int abc_ratingbar_small_material = 0x7f08003b;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;
    public static final int abc_seekbar_thumb_material = 0x7f080041;
    public static final int abc_seekbar_tick_mark_material = 0x7f080042;
    public static final int abc_seekbar_track_material = 0x7f080043;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;
    public static final int abc_spinner_textfield_background_material = 0x7f080045;
    public static final int abc_star_black_48dp = 0x7f080046;
    public static final int abc_star_half_black_48dp = 0x7f080047;
    public static final int abc_switch_thumb_material = 0x7f080048;
    public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
    public static final int abc_tab_indicator_material = 0x7f08004a;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
    public static final int abc_text_cursor_material = 0x7f08004c;
    public static final int abc_text_select_handle_left_mtrl = 0x7f08004d;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f08004e;
    public static final int abc_text_select_handle_right_mtrl = 0x7f08004f;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;
    public static final int abc_textfield_search_material = 0x7f080054;
    /**
     * abc_vector_test ends an unbroken run that starts at 0x7f080007. The run holds 0x55 minus
     * 0x07 plus 1, that is 79 constants, each one above the last.
     */
    public static final int abc_vector_test = 0x7f080055;
    /**
     * A gap opens here: the value after 0x7f080055 is 0x7f080058, so 0x7f080056 and 0x7f080057
     * have no field in this class. Code must not compute an ID by adding an offset to a
     * neighbour's constant.
     */
    public static final int avd_hide_password = 0x7f080058;
    public static final int avd_show_password = 0x7f080059;
    /**
     * btn_checkbox_checked_mtrl at 0x7f08005b skips 0x7f08005a after avd_show_password. From here
     * the four btn_checkbox and four btn_radio constants run consecutively up to 0x7f080062.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f08005b;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08005c;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f08005d;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08005e;
    public static final int btn_radio_off_mtrl = 0x7f08005f;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080060;
    public static final int btn_radio_on_mtrl = 0x7f080061;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080062;
    /**
     * The button_dialogx group runs from 0x7f080064 to 0x7f080071, and most of its names come in
     * pairs ending in light and night, or in a plain and a _night form. Each member of a pair is
     * its own ID, so choosing between them at run time means referencing both constants.
     */
    public static final int button_dialogx_material_light = 0x7f080064;
    public static final int button_dialogx_material_night = 0x7f080065;
    public static final int button_dialogx_miui_blue = 0x7f080066;
    public static final int button_dialogx_miui_blue_night = 0x7f080067;
    public static final int button_dialogx_miui_bottom_light = 0x7f080068;
    public static final int button_dialogx_miui_bottom_night = 0x7f080069;
    public static final int button_dialogx_miui_center_light = 0x7f08006a;
    public static final int button_dialogx_miui_center_night = 0x7f08006b;
    public static final int button_dialogx_miui_gray = 0x7f08006c;
    public static final int button_dialogx_miui_gray_night = 0x7f08006d;
    public static final int button_dialogx_miui_light = 0x7f08006e;
    public static final int button_dialogx_miui_night = 0x7f08006f;
    public static final int button_dialogx_miui_top_light = 0x7f080070;
    public static final int button_dialogx_miui_top_night = 0x7f080071;
    /**
     * checkbox_style at 0x7f080073 skips 0x7f080072, which has no field here.
     */
    public static final int checkbox_style = 0x7f080073;
    public static final int customactivityoncrash_error_image = 0x7f080074;
    public static final int design_fab_background = 0x7f080075;
    public static final int design_ic_visibility = 0x7f080076;
    public static final int design_ic_visibility_off = 0x7f080077;
    public static final int design_password_eye = 0x7f080078;
    public static final int design_snackbar_background = 0x7f080079;
    /**
     * Gaps fall on both sides of edit_enable2: 0x7f08007a and 0x7f08007b are skipped before it,
     * and 0x7f08007d is skipped after it.
     */
    public static final int edit_enable2 = 0x7f08007c;
    public static final int editbox_dialogx_miui_light = 0x7f08007e;
    public static final int editbox_dialogx_miui_night = 0x7f08007f;
    /**
     * empty_drawable jumps from 0x7f08007f to 0x7f080086, leaving six values, 0x80 through 0x85,
     * without constants in this class.
     */
    public static final int empty_drawable = 0x7f080086;
    /**
     * The exo_ entries that follow, 0x7f080087 to 0x7f0800d5, run with no gaps: 0xd5 minus 0x87
     * plus 1 gives 79 constants. Most of their names fall under the prefixes exo_controls_,
     * exo_ic_, exo_icon_, exo_notification_ and exo_styled_controls_.
     */
    public static final int exo_controls_fastforward = 0x7f080087;
    public static final int exo_controls_fullscreen_enter = 0x7f080088;
    public static final int exo_controls_fullscreen_exit = 0x7f080089;
    public static final int exo_controls_next = 0x7f08008a;
    public static final int exo_controls_pause = 0x7f08008b;
    /**
     * Several exo_ names name the same action in more than one family, for example
     * exo_controls_play, exo_icon_play, exo_notification_play and exo_styled_controls_play. These
     * are four distinct constants, 0x7f08008c, 0x7f0800ad, 0x7f0800ba and 0x7f0800c9, so moving
     * code from one family to another means changing each reference.
     */
    public static final int exo_controls_play = 0x7f08008c;
    public static final int exo_controls_previous = 0x7f08008d;
    public static final int exo_controls_repeat_all = 0x7f08008e;
    public static final int exo_controls_repeat_off = 0x7f08008f;
    public static final int exo_controls_repeat_one = 0x7f080090;
    public static final int exo_controls_rewind = 0x7f080091;
    public static final int exo_controls_shuffle_off = 0x7f080092;
    public static final int exo_controls_shuffle_on = 0x7f080093;
    public static final int exo_controls_vr = 0x7f080094;
    public static final int exo_edit_mode_logo = 0x7f080095;
    public static final int exo_ic_audiotrack = 0x7f080096;
    public static final int exo_ic_check = 0x7f080097;
    public static final int exo_ic_chevron_left = 0x7f080098;
    public static final int exo_ic_chevron_right = 0x7f080099;
    public static final int exo_ic_default_album_image = 0x7f08009a;
    public static final int exo_ic_forward = 0x7f08009b;
    public static final int exo_ic_fullscreen_enter = 0x7f08009c;
    public static final int exo_ic_fullscreen_exit = 0x7f08009d;
    public static final int exo_ic_pause_circle_filled = 0x7f08009e;
    public static final int exo_ic_play_circle_filled = 0x7f08009f;
    public static final int exo_ic_rewind = 0x7f0800a0;
    public static final int exo_ic_settings = 0x7f0800a1;
    public static final int exo_ic_skip_next = 0x7f0800a2;
    public static final int exo_ic_skip_previous = 0x7f0800a3;
    public static final int exo_ic_speed = 0x7f0800a4;
    public static final int exo_ic_subtitle_off = 0x7f0800a5;
    public static final int exo_ic_subtitle_on = 0x7f0800a6;
    public static final int exo_icon_circular_play = 0x7f0800a7;
    public static final int exo_icon_fastforward = 0x7f0800a8;
    public static final int exo_icon_fullscreen_enter = 0x7f0800a9;
    public static final int exo_icon_fullscreen_exit = 0x7f0800aa;
    public static final int exo_icon_next = 0x7f0800ab;
    public static final int exo_icon_pause = 0x7f0800ac;
    public static final int exo_icon_play = 0x7f0800ad;
    public static final int exo_icon_previous = 0x7f0800ae;
    public static final int exo_icon_repeat_all = 0x7f0800af;
    public static final int exo_icon_repeat_off = 0x7f0800b0;
    public static final int exo_icon_repeat_one = 0x7f0800b1;
    public static final int exo_icon_rewind = 0x7f0800b2;
    public static final int exo_icon_shuffle_off = 0x7f0800b3;
    public static final int exo_icon_shuffle_on = 0x7f0800b4;
    public static final int exo_icon_stop = 0x7f0800b5;
    public static final int exo_icon_vr = 0x7f0800b6;
    public static final int exo_notification_fastforward = 0x7f0800b7;
    public static final int exo_notification_next = 0x7f0800b8;
    public static final int exo_notification_pause = 0x7f0800b9;
    public static final int exo_notification_play = 0x7f0800ba;
    public static final int exo_notification_previous = 0x7f0800bb;
    public static final int exo_notification_rewind = 0x7f0800bc;
    public static final int exo_notification_small_icon = 0x7f0800bd;
    public static final int exo_notification_stop = 0x7f0800be;
    public static final int exo_rounded_rectangle = 0x7f0800bf;
    public static final int exo_styled_controls_audiotrack = 0x7f0800c0;
    public static final int exo_styled_controls_check = 0x7f0800c1;
    public static final int exo_styled_controls_fastforward = 0x7f0800c2;
    public static final int exo_styled_controls_fullscreen_enter = 0x7f0800c3;
    public static final int exo_styled_controls_fullscreen_exit = 0x7f0800c4;
    public static final int exo_styled_controls_next = 0x7f0800c5;
    public static final int exo_styled_controls_overflow_hide = 0x7f0800c6;
    public static final int exo_styled_controls_overflow_show = 0x7f0800c7;
    public static final int exo_styled_controls_pause = 0x7f0800c8;
    public static final int exo_styled_controls_play = 0x7f0800c9;
    public static final int exo_styled_controls_previous = 0x7f0800ca;
    public static final int exo_styled_controls_repeat_all = 0x7f0800cb;
    public static final int exo_styled_controls_repeat_off = 0x7f0800cc;
    public static final int exo_styled_controls_repeat_one = 0x7f0800cd;
    public static final int exo_styled_controls_rewind = 0x7f0800ce;
    public static final int exo_styled_controls_settings = 0x7f0800cf;
    public static final int exo_styled_controls_shuffle_off = 0x7f0800d0;
    public static final int exo_styled_controls_shuffle_on = 0x7f0800d1;
    public static final int exo_styled_controls_speed = 0x7f0800d2;
    public static final int exo_styled_controls_subtitle_off = 0x7f0800d3;
    public static final int exo_styled_controls_subtitle_on = 0x7f0800d4;
    public static final int exo_styled_controls_vr = 0x7f0800d5;
    /**
     * ic_clock_black_24dp at 0x7f0800d7 skips 0x7f0800d6 after the last exo_ entry at 0x7f0800d5.
     */
    public static final int ic_clock_black_24dp = 0x7f0800d7;
    public static final int ic_keyboard_black_24dp = 0x7f0800d8;
    /**
     * ic_m3_chip_check at 0x7f0800da skips 0x7f0800d9 after ic_keyboard_black_24dp.
     */
    public static final int ic_m3_chip_check = 0x7f0800da;
    public static final int ic_m3_chip_checked_circle = 0x7f0800db;
    public static final int ic_m3_chip_close = 0x7f0800dc;
    public static final int ic_mtrl_checked_circle = 0x7f0800dd;
    public static final int ic_mtrl_chip_checked_black = 0x7f0800de;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0800df;
    public static final int ic_mtrl_chip_close_circle = 0x7f0800e0;
    public static final int iv_radius = 0x7f0800e1;
    public static final int ll_customer_selector = 0x7f0800e2;
    /**
     * lock and unlock are separate constants far apart, at 0x7f0800e3 and 0x7f0801ad. Their
     * positions follow alphabetical order of the names, not any pairing between them.
     */
    public static final int lock = 0x7f0800e3;
    /**
     * m3_appbar_background at 0x7f0800e5 leaves 0x7f0800e4 without a field, right after lock at
     * 0x7f0800e3.
     */
    public static final int m3_appbar_background = 0x7f0800e5;
    public static final int m3_popupmenu_background_overlay = 0x7f0800e6;
    public static final int m3_radiobutton_ripple = 0x7f0800e7;
    public static final int m3_selection_control_ripple = 0x7f0800e8;
    public static final int m3_tabs_background = 0x7f0800e9;
    public static final int m3_tabs_line_indicator = 0x7f0800ea;
    public static final int m3_tabs_rounded_line_indicator = 0x7f0800eb;
    public static final int m3_tabs_transparent_background = 0x7f0800ec;
    public static final int material_cursor_drawable = 0x7f0800ed;
    public static final int material_ic_calendar_black_24dp = 0x7f0800ee;
    public static final int material_ic_clear_black_24dp = 0x7f0800ef;
    public static final int material_ic_edit_black_24dp = 0x7f0800f0;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0800f1;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0800f2;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0800f3;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0800f4;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0800f5;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0800f6;
    /**
     * mtrl_dialog_background at 0x7f0800fa follows 0x7f0800f6, so the three values 0xf7 to 0xf9
     * are skipped.
     */
    public static final int mtrl_dialog_background = 0x7f0800fa;
    public static final int mtrl_dropdown_arrow = 0x7f0800fb;
    public static final int mtrl_ic_arrow_drop_down = 0x7f0800fc;
    public static final int mtrl_ic_arrow_drop_up = 0x7f0800fd;
    public static final int mtrl_ic_cancel = 0x7f0800fe;
    public static final int mtrl_ic_error = 0x7f0800ff;
    public static final int mtrl_navigation_bar_item_background = 0x7f080100;
    public static final int mtrl_popupmenu_background = 0x7f080101;
    public static final int mtrl_popupmenu_background_overlay = 0x7f080102;
    public static final int mtrl_tabs_default_indicator = 0x7f080103;
    public static final int my_ripple = 0x7f080104;
    public static final int navigation_empty_icon = 0x7f080105;
    /**
     * The notification_ entries, 0x7f080106 to 0x7f080110, and notify_panel_notification_icon_bg
     * at 0x7f080111 form one unbroken run, because notification sorts before notify.
     */
    public static final int notification_action_background = 0x7f080106;
    public static final int notification_bg = 0x7f080107;
    public static final int notification_bg_low = 0x7f080108;
    public static final int notification_bg_low_normal = 0x7f080109;
    public static final int notification_bg_low_pressed = 0x7f08010a;
    public static final int notification_bg_normal = 0x7f08010b;
    public static final int notification_bg_normal_pressed = 0x7f08010c;
    public static final int notification_icon_background = 0x7f08010d;
    public static final int notification_template_icon_bg = 0x7f08010e;
    public static final int notification_template_icon_low_bg = 0x7f08010f;
    public static final int notification_tile_bg = 0x7f080110;
    public static final int notify_panel_notification_icon_bg = 0x7f080111;
    public static final int radiobutton_style = 0x7f080112;
    public static final int rb_style = 0x7f080113;
    /**
     * The rect_dialogx_ constants run from 0x7f080114 to 0x7f080142 with no gaps, 0x142 minus
     * 0x114 plus 1, that is 47 in all. They cover material and miui variants, many of them with a
     * _night counterpart.
     */
    public static final int rect_dialogx_defalut_edittxt_cursor = 0x7f080114;
    public static final int rect_dialogx_low_api_material_button_press = 0x7f080115;
    public static final int rect_dialogx_low_api_material_button_press_night = 0x7f080116;
    public static final int rect_dialogx_material_bkg_light = 0x7f080117;
    public static final int rect_dialogx_material_bkg_night = 0x7f080118;
    public static final int rect_dialogx_material_bottom_bkg_light = 0x7f080119;
    public static final int rect_dialogx_material_bottom_bkg_night = 0x7f08011a;
    public static final int rect_dialogx_material_button_light_forword = 0x7f08011b;
    public static final int rect_dialogx_material_button_night_forword = 0x7f08011c;
    public static final int rect_dialogx_material_dialogtap = 0x7f08011d;
    public static final int rect_dialogx_material_dialogtap_night = 0x7f08011e;
    public static final int rect_dialogx_material_menu_split_divider = 0x7f08011f;
    public static final int rect_dialogx_material_menu_split_divider_night = 0x7f080120;
    public static final int rect_dialogx_material_popnotification_bkg = 0x7f080121;
    public static final int rect_dialogx_material_popnotification_bkg_night = 0x7f080122;
    public static final int rect_dialogx_material_poptip_bkg = 0x7f080123;
    public static final int rect_dialogx_material_poptip_bkg_night = 0x7f080124;
    public static final int rect_dialogx_material_wait_bkg = 0x7f080125;
    /**
     * In the miui part, rect_dialogx_miui_button_light, rect_dialogx_miui_button_light_forword and
     * rect_dialogx_miui_button_light_press sit at 0x7f080132 to 0x7f080134.
     * rect_dialogx_miui_button_top_light lands later, at 0x7f08013a, because top sorts after
     * night.
     */
    public static final int rect_dialogx_miui_bkg_light = 0x7f080126;
    public static final int rect_dialogx_miui_bkg_night = 0x7f080127;
    public static final int rect_dialogx_miui_button_blue_normal = 0x7f080128;
    public static final int rect_dialogx_miui_button_blue_normal_night = 0x7f080129;
    public static final int rect_dialogx_miui_button_blue_press = 0x7f08012a;
    public static final int rect_dialogx_miui_button_blue_press_night = 0x7f08012b;
    public static final int rect_dialogx_miui_button_bottom_gray_press = 0x7f08012c;
    public static final int rect_dialogx_miui_button_bottom_gray_press_night = 0x7f08012d;
    public static final int rect_dialogx_miui_button_gray_normal = 0x7f08012e;
    public static final int rect_dialogx_miui_button_gray_normal_night = 0x7f08012f;
    public static final int rect_dialogx_miui_button_gray_press = 0x7f080130;
    public static final int rect_dialogx_miui_button_gray_press_night = 0x7f080131;
    public static final int rect_dialogx_miui_button_light = 0x7f080132;
    public static final int rect_dialogx_miui_button_light_forword = 0x7f080133;
    public static final int rect_dialogx_miui_button_light_press = 0x7f080134;
    public static final int rect_dialogx_miui_button_night = 0x7f080135;
    public static final int rect_dialogx_miui_button_night_forword = 0x7f080136;
    public static final int rect_dialogx_miui_button_night_press = 0x7f080137;
    public static final int rect_dialogx_miui_button_top_gray_press = 0x7f080138;
    public static final int rect_dialogx_miui_button_top_gray_press_night = 0x7f080139;
    public static final int rect_dialogx_miui_button_top_light = 0x7f08013a;
    public static final int rect_dialogx_miui_editbox_focus = 0x7f08013b;
    public static final int rect_dialogx_miui_editbox_focus_night = 0x7f08013c;
    public static final int rect_dialogx_miui_editbox_normal = 0x7f08013d;
    public static final int rect_dialogx_miui_editbox_normal_night = 0x7f08013e;
    public static final int rect_dialogx_miui_popmenu_bkg = 0x7f08013f;
    public static final int rect_dialogx_miui_popmenu_bkg_night = 0x7f080140;
    public static final int rect_dialogx_miui_popnotification_bkg = 0x7f080141;
    public static final int rect_dialogx_miui_popnotification_bkg_night = 0x7f080142;
    /**
     * round_corners at 0x7f080146 skips 0x7f080143 to 0x7f080145 after the last rect_dialogx_
     * entry.
     */
    public static final int round_corners = 0x7f080146;
    public static final int rsb_default_thumb = 0x7f080147;
    public static final int scrollbar_dialogx_vertical = 0x7f080148;
    public static final int scrollbar_dialogx_vertical_dark = 0x7f080149;
    /**
     * shape_bg_dialog_custom at 0x7f08014c skips 0x7f08014a and 0x7f08014b after
     * scrollbar_dialogx_vertical_dark.
     */
    public static final int shape_bg_dialog_custom = 0x7f08014c;
    public static final int shape_bg_oval_accent = 0x7f08014d;
    public static final int shape_bg_round_white_5 = 0x7f08014e;
    public static final int shape_bg_top_round_white_15 = 0x7f08014f;
    /**
     * The widest gap in the class is here. From shape_bg_top_round_white_15 at 0x7f08014f to
     * test_custom_background at 0x7f0801a8 the difference is 0x59, or 89, so the 88 values in
     * between have no field.
     */
    public static final int test_custom_background = 0x7f0801a8;
    public static final int test_level_drawable = 0x7f0801a9;
    public static final int text_background = 0x7f0801aa;
    public static final int tooltip_frame_dark = 0x7f0801ab;
    public static final int tooltip_frame_light = 0x7f0801ac;
    public static final int unlock = 0x7f0801ad;
    public static final int utils_toast_bg = 0x7f0801ae;
    public static final int v_divider = 0x7f0801af;
    /**
     * The video_ entries from 0x7f0801b0 to 0x7f0801cc run consecutively, 29 constants in all.
     * Several come in normal and pressed forms, such as video_play_normal and video_play_pressed
     * at 0x7f0801c1 and 0x7f0801c2.
     */
    public static final int video_back = 0x7f0801b0;
    public static final int video_backward_icon = 0x7f0801b1;
    public static final int video_brightness_6_white_36dp = 0x7f0801b2;
    public static final int video_click_error_selector = 0x7f0801b3;
    public static final int video_click_pause_selector = 0x7f0801b4;
    public static final int video_click_play_selector = 0x7f0801b5;
    public static final int video_dialog_progress = 0x7f0801b6;
    public static final int video_dialog_progress_bg = 0x7f0801b7;
    public static final int video_enlarge = 0x7f0801b8;
    public static final int video_error_normal = 0x7f0801b9;
    public static final int video_error_pressed = 0x7f0801ba;
    public static final int video_forward_icon = 0x7f0801bb;
    public static final int video_jump_btn_bg = 0x7f0801bc;
    public static final int video_loading = 0x7f0801bd;
    public static final int video_loading_bg = 0x7f0801be;
    public static final int video_pause_normal = 0x7f0801bf;
    public static final int video_pause_pressed = 0x7f0801c0;
    public static final int video_play_normal = 0x7f0801c1;
    public static final int video_play_pressed = 0x7f0801c2;
    public static final int video_progress = 0x7f0801c3;
    public static final int video_seek_progress = 0x7f0801c4;
    public static final int video_seek_thumb = 0x7f0801c5;
    public static final int video_seek_thumb_normal = 0x7f0801c6;
    public static final int video_seek_thumb_pressed = 0x7f0801c7;
    public static final int video_shrink = 0x7f0801c8;
    public static final int video_small_close = 0x7f0801c9;
    public static final int video_title_bg = 0x7f0801ca;
    public static final int video_volume_icon = 0x7f0801cb;
    /**
     * At 0x7f0801cc, or 2131231180 in decimal, this is the highest value in the class. From
     * 0x7f0801a8 down to this last entry the values have no gaps.
     */
    public static final int video_volume_progress_bg = 0x7f0801cc;

    /**
     * The private constructor stops other classes from creating instances, and the final class
     * cannot be subclassed. The fields are therefore reached only as static members.
     */
    private R$drawable() {
    }
}
