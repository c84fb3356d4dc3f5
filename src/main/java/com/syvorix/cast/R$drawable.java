/*
 * Holds int identifiers for drawable resources as public static final fields of a class that
 * cannot be instantiated or subclassed, so code reaches them only as R$drawable.name. The values
 * rise from one field to the next in the same order as the names, mostly by exactly one, with a
 * few jumps where no field here takes the skipped numbers. Every field except ic_launcher is a
 * compile-time constant that javac copies into any class that refers to it. ic_launcher is a blank
 * final set in the static initializer at the end, so its value is read from this class at run
 * time. There are no methods, so there is no mutable state and no call order to respect.
 */
package com.syvorix.cast;

/**
 * Declared final so no subclass can add or hide fields; together with the private constructor this
 * leaves the class as a holder of static values only. The dollar sign is part of the top-level
 * class name, so code refers to it as R$drawable, and because the class is public the source file
 * name must match it exactly for javac to accept it.
 */
final public class R$drawable {
    /**
     * The only constructor is private and empty, so no code outside this class can create an
     * instance; every member is static, so an instance would carry nothing anyway.
     */
    private R$drawable() {}

    /**
     * Opens a gapless run that ends at abc_vector_test: 79 fields take the 79 consecutive numbers
     * 2131230727 through 2131230805. Because this field is a constant variable initialized with a
     * literal, any class that reads it compiles 2131230727 straight into its own bytecode.
     * Changing the value here has no effect on such a class until that class is recompiled as
     * well.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_voice_search_api_material = 2131230760;
    public static final int abc_item_background_holo_dark = 2131230761;
    public static final int abc_item_background_holo_light = 2131230762;
    public static final int abc_list_divider_material = 2131230763;
    public static final int abc_list_divider_mtrl_alpha = 2131230764;
    public static final int abc_list_focused_holo = 2131230765;
    public static final int abc_list_longpressed_holo = 2131230766;
    public static final int abc_list_pressed_holo_dark = 2131230767;
    public static final int abc_list_pressed_holo_light = 2131230768;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230769;
    public static final int abc_list_selector_background_transition_holo_light = 2131230770;
    public static final int abc_list_selector_disabled_holo_dark = 2131230771;
    public static final int abc_list_selector_disabled_holo_light = 2131230772;
    public static final int abc_list_selector_holo_dark = 2131230773;
    public static final int abc_list_selector_holo_light = 2131230774;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;
    public static final int abc_popup_background_mtrl_mult = 2131230776;
    /**
     * Inside the gapless run, a field's value is the first value plus its offset in the list.
     * abc_ratingbar_indicator_material is fifty fields after abc_ab_share_pack_mtrl_alpha, so its
     * value is 2131230727 + 50 = 2131230777, which matches its literal.
     */
    public static final int abc_ratingbar_indicator_material = 2131230777;
    public static final int abc_ratingbar_material = 2131230778;
    public static final int abc_ratingbar_small_material = 2131230779;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230784;
    public static final int abc_seekbar_thumb_material = 2131230785;
    public static final int abc_seekbar_tick_mark_material = 2131230786;
    public static final int abc_seekbar_track_material = 2131230787;
    public static final int abc_spinner_mtrl_am_alpha = 2131230788;
    public static final int abc_spinner_textfield_background_material = 2131230789;
    public static final int abc_star_black_48dp = 2131230790;
    public static final int abc_star_half_black_48dp = 2131230791;
    public static final int abc_switch_thumb_material = 2131230792;
    public static final int abc_switch_track_mtrl_alpha = 2131230793;
    public static final int abc_tab_indicator_material = 2131230794;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
    public static final int abc_text_cursor_material = 2131230796;
    public static final int abc_text_select_handle_left_mtrl = 2131230797;
    public static final int abc_text_select_handle_middle_mtrl = 2131230798;
    public static final int abc_text_select_handle_right_mtrl = 2131230799;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230800;
    public static final int abc_textfield_default_mtrl_alpha = 2131230801;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;
    public static final int abc_textfield_search_material = 2131230804;
    public static final int abc_vector_test = 2131230805;
    /**
     * No field in this class holds 2131230806, the number between abc_vector_test and this field.
     * The two avd_ fields then take 2131230807 and 2131230808 in a row.
     */
    public static final int avd_hide_password = 2131230807;
    public static final int avd_show_password = 2131230808;
    /**
     * basecore_dialog_bg ends a short run at 2131230809, and the next field jumps by sixteen to
     * 2131230825, leaving fifteen numbers that no field here holds. Code that steps from one id to
     * the next by adding one would land on those numbers, so any range logic has to use the fields
     * themselves rather than arithmetic on their values.
     */
    public static final int basecore_dialog_bg = 2131230809;
    /**
     * Eight btn_ fields take the consecutive values 2131230825 through 2131230832.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230825;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230826;
    public static final int btn_checkbox_unchecked_mtrl = 2131230827;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230828;
    public static final int btn_radio_off_mtrl = 2131230829;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230830;
    public static final int btn_radio_on_mtrl = 2131230831;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230832;
    /**
     * After btn_radio_on_to_off_mtrl_animation at 2131230832 the values skip five numbers, so the
     * five design_ fields run from 2131230838 through 2131230842.
     */
    public static final int design_fab_background = 2131230838;
    public static final int design_ic_visibility = 2131230839;
    public static final int design_ic_visibility_off = 2131230840;
    public static final int design_password_eye = 2131230841;
    public static final int design_snackbar_background = 2131230842;
    /**
     * The two ic_ fields here are far apart. ic_clock_black_24dp is 2131230866, twenty-four above
     * design_snackbar_background, and ic_keyboard_black_24dp is 2131230879, thirteen above that.
     * Because name order and value order agree across the class, a new field can be checked by
     * making sure its value falls between those of its neighbours by name.
     */
    public static final int ic_clock_black_24dp = 2131230866;
    public static final int ic_keyboard_black_24dp = 2131230879;
    /**
     * Blank final: it has no initializer, so Java requires the static block below to assign it
     * exactly once, and removing that assignment stops compilation. Unlike its neighbours, it
     * cannot be used as a switch case label or inside another constant expression. Reading it from
     * another class triggers initialization of R$drawable, while reading any of the
     * literal-initialized fields does not.
     */
    public static final int ic_launcher;
    /**
     * The ic_m3_ and ic_mtrl_ fields run consecutively from 2131230884 through 2131230890. The
     * three numbers between 2131230880 and this field are held by no field here.
     */
    public static final int ic_m3_chip_check = 2131230884;
    public static final int ic_m3_chip_checked_circle = 2131230885;
    public static final int ic_m3_chip_close = 2131230886;
    public static final int ic_mtrl_checked_circle = 2131230887;
    public static final int ic_mtrl_chip_checked_black = 2131230888;
    public static final int ic_mtrl_chip_checked_circle = 2131230889;
    public static final int ic_mtrl_chip_close_circle = 2131230890;
    /**
     * Starts at 2131230913, twenty-three above ic_mtrl_chip_close_circle. From here to
     * notify_panel_notification_icon_bg at 2131231162 the numbers rise by exactly one per field
     * with no gaps: 250 fields in a row. A field inserted anywhere in this stretch would break
     * that one-step run unless every later value were shifted up as well.
     */
    public static final int ksad_ad_dislike_bottom = 2131230913;
    public static final int ksad_ad_dislike_gray = 2131230914;
    public static final int ksad_ad_hand = 2131230915;
    public static final int ksad_ad_icon = 2131230916;
    public static final int ksad_ad_live_end = 2131230917;
    public static final int ksad_api_default_app_icon = 2131230918;
    public static final int ksad_arrow_left = 2131230919;
    public static final int ksad_author_icon_bg = 2131230920;
    public static final int ksad_button_bg = 2131230921;
    public static final int ksad_click_wave_bg = 2131230922;
    public static final int ksad_close_bg = 2131230923;
    public static final int ksad_compliance_view_bg = 2131230924;
    public static final int ksad_compliance_white_bg = 2131230925;
    public static final int ksad_coupon_dialog_action_btn_bg = 2131230926;
    public static final int ksad_coupon_dialog_bg = 2131230927;
    public static final int ksad_default_app_icon = 2131230928;
    public static final int ksad_download_progress_mask_bg = 2131230929;
    public static final int ksad_draw_bottom_bg = 2131230930;
    public static final int ksad_draw_card_close = 2131230931;
    public static final int ksad_draw_card_white_bg = 2131230932;
    public static final int ksad_draw_concert_light_bg = 2131230933;
    public static final int ksad_draw_convert_light_press = 2131230934;
    public static final int ksad_draw_convert_light_unpress = 2131230935;
    public static final int ksad_draw_convert_normal_bg = 2131230936;
    public static final int ksad_draw_download_progress = 2131230937;
    public static final int ksad_feed_app_download_before_bg = 2131230938;
    public static final int ksad_feed_download_progress = 2131230939;
    public static final int ksad_feed_immerse_image_bg = 2131230940;
    public static final int ksad_feed_immerse_video_bg = 2131230941;
    public static final int ksad_feed_shake_bg = 2131230942;
    public static final int ksad_feed_webview_bg = 2131230943;
    public static final int ksad_ic_arrow_right = 2131230944;
    public static final int ksad_ic_arrow_right_main_color = 2131230945;
    public static final int ksad_ic_clock = 2131230946;
    public static final int ksad_ic_clock_grey = 2131230947;
    public static final int ksad_ic_default_user_avatar = 2131230948;
    public static final int ksad_ic_fire = 2131230949;
    public static final int ksad_ic_reflux_recommend = 2131230950;
    public static final int ksad_ic_rotate_line = 2131230951;
    public static final int ksad_ic_rotate_phone = 2131230952;
    public static final int ksad_ic_shake_hand = 2131230953;
    public static final int ksad_ic_shake_phone = 2131230954;
    public static final int ksad_icon_auto_close = 2131230955;
    public static final int ksad_image_player_sweep1 = 2131230956;
    public static final int ksad_image_player_sweep2 = 2131230957;
    public static final int ksad_install_dialog_bg = 2131230958;
    public static final int ksad_install_tips_bg = 2131230959;
    public static final int ksad_install_tips_bottom_bg = 2131230960;
    public static final int ksad_install_tips_btn_install_bg = 2131230961;
    public static final int ksad_install_tips_btn_install_bottom_bg = 2131230962;
    public static final int ksad_install_tips_ic_close = 2131230963;
    public static final int ksad_interstitial_actionbar_app_progress = 2131230964;
    public static final int ksad_interstitial_btn_bg = 2131230965;
    public static final int ksad_interstitial_btn_voice = 2131230966;
    public static final int ksad_interstitial_btn_watch_continue_bg = 2131230967;
    public static final int ksad_interstitial_close = 2131230968;
    public static final int ksad_interstitial_intercept_dialog_bg = 2131230969;
    public static final int ksad_interstitial_left_arrow = 2131230970;
    public static final int ksad_interstitial_left_slide_bg = 2131230971;
    public static final int ksad_interstitial_mute = 2131230972;
    public static final int ksad_interstitial_playable_timer_bg = 2131230973;
    public static final int ksad_interstitial_right_arrow = 2131230974;
    public static final int ksad_interstitial_right_slide_bg = 2131230975;
    public static final int ksad_interstitial_toast_bg = 2131230976;
    public static final int ksad_interstitial_toast_logo = 2131230977;
    public static final int ksad_interstitial_unmute = 2131230978;
    public static final int ksad_interstitial_video_play = 2131230979;
    public static final int ksad_jinniu_light_sweep = 2131230980;
    /**
     * The doubled prefix in this name and the next two is part of the identifier, so callers must
     * spell it exactly. It also places these fields after ksad_jinniu_light_sweep in name order,
     * which is why their values follow its value 2131230980.
     */
    public static final int ksad_ksad_reward_btn_blue_bg = 2131230981;
    public static final int ksad_ksad_reward_follow_btn_follow_bg = 2131230982;
    public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 2131230983;
    public static final int ksad_live_icon_corner_badge_bg = 2131230984;
    public static final int ksad_live_top_back = 2131230985;
    public static final int ksad_logo_bg_big_radius = 2131230986;
    public static final int ksad_logo_gray = 2131230987;
    public static final int ksad_logo_white = 2131230988;
    public static final int ksad_main_color_card_bg = 2131230989;
    public static final int ksad_message_toast_2_bg = 2131230990;
    public static final int ksad_message_toast_bg = 2131230991;
    public static final int ksad_native_video_duration_bg = 2131230992;
    public static final int ksad_navi_back_selector = 2131230993;
    public static final int ksad_navi_close_selector = 2131230994;
    public static final int ksad_navigation_back = 2131230995;
    public static final int ksad_navigation_back_pressed = 2131230996;
    public static final int ksad_navigation_close = 2131230997;
    public static final int ksad_navigation_close_pressed = 2131230998;
    public static final int ksad_notification_control_btn_bg_checked = 2131230999;
    public static final int ksad_notification_control_btn_bg_unchecked = 2131231000;
    public static final int ksad_notification_default_icon = 2131231001;
    public static final int ksad_notification_install_bg = 2131231002;
    public static final int ksad_notification_progress = 2131231003;
    public static final int ksad_notification_small_icon = 2131231004;
    /**
     * Ninety-two fields into the gapless run that begins at ksad_ad_dislike_bottom, so its value
     * is 2131230913 + 92 = 2131231005, as the literal shows.
     */
    public static final int ksad_page_close = 2131231005;
    public static final int ksad_photo_video_play_icon_2 = 2131231006;
    public static final int ksad_play_again_dialog_img = 2131231007;
    public static final int ksad_play_again_dialog_img_bg = 2131231008;
    public static final int ksad_playable_pre_tips_bg = 2131231009;
    public static final int ksad_reward_apk_stars_divider = 2131231010;
    public static final int ksad_reward_apk_tags_divider = 2131231011;
    public static final int ksad_reward_call_bg = 2131231012;
    public static final int ksad_reward_card_bg = 2131231013;
    public static final int ksad_reward_card_close = 2131231014;
    public static final int ksad_reward_card_tag_bg = 2131231015;
    public static final int ksad_reward_card_tag_white_bg = 2131231016;
    public static final int ksad_reward_deep_task_icon_bg = 2131231017;
    public static final int ksad_reward_deep_task_view_bg = 2131231018;
    public static final int ksad_reward_follow_add = 2131231019;
    public static final int ksad_reward_follow_arrow_down = 2131231020;
    public static final int ksad_reward_gift = 2131231021;
    public static final int ksad_reward_install_btn_bg = 2131231022;
    public static final int ksad_reward_jinniu_close = 2131231023;
    public static final int ksad_reward_live_action_bottom_bg = 2131231024;
    public static final int ksad_reward_live_app_download_bg = 2131231025;
    public static final int ksad_reward_live_download_progress = 2131231026;
    public static final int ksad_reward_live_end_bottom_action_btn_bg = 2131231027;
    public static final int ksad_reward_live_end_bottom_bg = 2131231028;
    public static final int ksad_reward_live_end_bottom_des_btn_bg = 2131231029;
    public static final int ksad_reward_open_land_page_time_bg = 2131231030;
    public static final int ksad_reward_order_card_coupon_divider = 2131231031;
    public static final int ksad_reward_origrin_live_actionbar_bg = 2131231032;
    public static final int ksad_reward_origrin_live_button_bg = 2131231033;
    public static final int ksad_reward_preview_bottom_bg = 2131231034;
    public static final int ksad_reward_preview_close = 2131231035;
    public static final int ksad_reward_preview_top_gift = 2131231036;
    public static final int ksad_reward_preview_topbar_progress = 2131231037;
    public static final int ksad_reward_red_right_arrow = 2131231038;
    public static final int ksad_reward_reflux_recommand = 2131231039;
    public static final int ksad_reward_reflux_title_close = 2131231040;
    public static final int ksad_reward_step_big_icon_forground = 2131231041;
    public static final int ksad_reward_step_icon_bg_unchecked = 2131231042;
    public static final int ksad_reward_step_icon_checked = 2131231043;
    public static final int ksad_reward_task_dialog_bg = 2131231044;
    public static final int ksad_sdk_logo = 2131231045;
    public static final int ksad_seconed_confirm_bg = 2131231046;
    public static final int ksad_seekbar_btn_slider = 2131231047;
    public static final int ksad_seekbar_btn_slider_gray = 2131231048;
    public static final int ksad_shake_center_bg = 2131231049;
    public static final int ksad_shake_layout_bg = 2131231050;
    public static final int ksad_shake_tips_bg = 2131231051;
    public static final int ksad_shake_tips_icon_bg = 2131231052;
    public static final int ksad_skip_view_bg = 2131231053;
    public static final int ksad_slide_hand = 2131231054;
    public static final int ksad_slide_hand_bg = 2131231055;
    public static final int ksad_splash_actionbar_bg = 2131231056;
    public static final int ksad_splash_bg_slide = 2131231057;
    public static final int ksad_splash_default_bgimg = 2131231058;
    public static final int ksad_splash_default_icon = 2131231059;
    public static final int ksad_splash_endcard_btn_bg = 2131231060;
    public static final int ksad_splash_endcard_close = 2131231061;
    public static final int ksad_splash_endcard_close_bg = 2131231062;
    public static final int ksad_splash_endcard_giftbox = 2131231063;
    public static final int ksad_splash_endcard_title = 2131231064;
    public static final int ksad_splash_float_white_bg = 2131231065;
    public static final int ksad_splash_hand = 2131231066;
    public static final int ksad_splash_hand_lb = 2131231067;
    public static final int ksad_splash_hand_lt = 2131231068;
    public static final int ksad_splash_hand_rb = 2131231069;
    public static final int ksad_splash_hand_rt = 2131231070;
    public static final int ksad_splash_logo = 2131231071;
    public static final int ksad_splash_logo_bg = 2131231072;
    public static final int ksad_splash_mute = 2131231073;
    public static final int ksad_splash_mute_pressed = 2131231074;
    public static final int ksad_splash_side_bg = 2131231075;
    public static final int ksad_splash_sound_selector = 2131231076;
    public static final int ksad_splash_unmute = 2131231077;
    public static final int ksad_splash_unmute_pressed = 2131231078;
    public static final int ksad_splash_vplus_close = 2131231079;
    public static final int ksad_split_mini_video_close_btn = 2131231080;
    public static final int ksad_star_checked = 2131231081;
    public static final int ksad_star_half = 2131231082;
    public static final int ksad_star_unchecked = 2131231083;
    public static final int ksad_tips_card_bg = 2131231084;
    public static final int ksad_toast_corner_bg = 2131231085;
    public static final int ksad_toast_text = 2131231086;
    public static final int ksad_video_actionbar_app_progress = 2131231087;
    public static final int ksad_video_actionbar_cover_bg = 2131231088;
    public static final int ksad_video_actionbar_cover_normal = 2131231089;
    public static final int ksad_video_actionbar_cover_pressed = 2131231090;
    public static final int ksad_video_actionbar_h5_bg = 2131231091;
    public static final int ksad_video_app_12_bg = 2131231092;
    public static final int ksad_video_app_16_bg = 2131231093;
    public static final int ksad_video_app_20_bg = 2131231094;
    public static final int ksad_video_btn_bg = 2131231095;
    public static final int ksad_video_closedialog_bg = 2131231096;
    public static final int ksad_video_install_bg = 2131231097;
    /**
     * ksad_video_play_165 and ksad_video_play_176 sort before ksad_video_player_back_btn because
     * the underscore character comes before the letter e. That is why the two numbered names come
     * first and take the lower values 2131231098 and 2131231099.
     */
    public static final int ksad_video_play_165 = 2131231098;
    public static final int ksad_video_play_176 = 2131231099;
    public static final int ksad_video_player_back_btn = 2131231100;
    public static final int ksad_video_player_exit_fullscreen_btn = 2131231101;
    public static final int ksad_video_player_fullscreen_btn = 2131231102;
    public static final int ksad_video_player_pause_btn = 2131231103;
    public static final int ksad_video_player_pause_center = 2131231104;
    public static final int ksad_video_player_play_btn = 2131231105;
    public static final int ksad_video_progress = 2131231106;
    public static final int ksad_video_progress_normal = 2131231107;
    public static final int ksad_video_reward_deep_task_icon = 2131231108;
    public static final int ksad_video_reward_icon = 2131231109;
    public static final int ksad_video_skip_icon = 2131231110;
    public static final int ksad_video_sound_close = 2131231111;
    public static final int ksad_video_sound_open = 2131231112;
    public static final int ksad_video_sound_selector = 2131231113;
    public static final int ksad_web_exit_intercept_dialog_bg = 2131231114;
    public static final int ksad_web_exit_intercept_negative_btn_bg = 2131231115;
    public static final int ksad_web_exit_intercept_positive_btn_bg = 2131231116;
    public static final int ksad_web_reward_task_img = 2131231117;
    public static final int ksad_web_reward_task_text_bg = 2131231118;
    public static final int ksad_web_tip_bar_close_button = 2131231119;
    /**
     * Continues from ksad_web_tip_bar_close_button at 2131231119 without a break, so the live_,
     * m3_, material_, mtrl_, navigation_ and notification_ fields all extend the single
     * consecutive run that began at ksad_ad_dislike_bottom.
     */
    public static final int live_loading_anim = 2131231120;
    public static final int live_loading_background = 2131231121;
    public static final int m3_appbar_background = 2131231122;
    public static final int m3_popupmenu_background_overlay = 2131231123;
    public static final int m3_radiobutton_ripple = 2131231124;
    public static final int m3_selection_control_ripple = 2131231125;
    public static final int m3_tabs_background = 2131231126;
    public static final int m3_tabs_line_indicator = 2131231127;
    public static final int m3_tabs_rounded_line_indicator = 2131231128;
    public static final int m3_tabs_transparent_background = 2131231129;
    public static final int material_cursor_drawable = 2131231130;
    public static final int material_ic_calendar_black_24dp = 2131231131;
    public static final int material_ic_clear_black_24dp = 2131231132;
    public static final int material_ic_edit_black_24dp = 2131231133;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231134;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231135;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231136;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231137;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231138;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231139;
    public static final int mtrl_dialog_background = 2131231140;
    public static final int mtrl_dropdown_arrow = 2131231141;
    public static final int mtrl_ic_arrow_drop_down = 2131231142;
    public static final int mtrl_ic_arrow_drop_up = 2131231143;
    public static final int mtrl_ic_cancel = 2131231144;
    public static final int mtrl_ic_error = 2131231145;
    public static final int mtrl_navigation_bar_item_background = 2131231146;
    public static final int mtrl_popupmenu_background = 2131231147;
    public static final int mtrl_popupmenu_background_overlay = 2131231148;
    public static final int mtrl_tabs_default_indicator = 2131231149;
    public static final int navigation_empty_icon = 2131231150;
    public static final int notification_action_background = 2131231151;
    public static final int notification_bg = 2131231152;
    public static final int notification_bg_low = 2131231153;
    public static final int notification_bg_low_normal = 2131231154;
    public static final int notification_bg_low_pressed = 2131231155;
    public static final int notification_bg_normal = 2131231156;
    public static final int notification_bg_normal_pressed = 2131231157;
    public static final int notification_icon_background = 2131231158;
    public static final int notification_template_icon_bg = 2131231159;
    public static final int notification_template_icon_low_bg = 2131231160;
    public static final int notification_tile_bg = 2131231161;
    /**
     * Sorts after notification_tile_bg because, after the shared "notif" prefix, the letter i
     * comes before y. Its value 2131231162 closes the 250-field consecutive run.
     */
    public static final int notify_panel_notification_icon_bg = 2131231162;
    /**
     * At 2131231250 this value is eighty-eight above notify_panel_notification_icon_bg, the
     * largest jump between neighbouring fields in the class. No field here holds any of the
     * numbers 2131231163 through 2131231249.
     */
    public static final int test_custom_background = 2131231250;
    public static final int test_level_drawable = 2131231251;
    /**
     * 2131231252 lies between test_level_drawable and this field and is held by no field. From
     * here to the last field the values are consecutive again: twenty fields covering 2131231253
     * through 2131231272.
     */
    public static final int tooltip_frame_dark = 2131231253;
    public static final int tooltip_frame_light = 2131231254;
    /**
     * The tt_appdownloader_ names sort before the ttdownloader_ ones because the underscore after
     * "tt" comes before the letter d. This matches their lower values, 2131231255 through
     * 2131231261.
     */
    public static final int tt_appdownloader_action_bg = 2131231255;
    public static final int tt_appdownloader_action_new_bg = 2131231256;
    public static final int tt_appdownloader_ad_detail_download_progress = 2131231257;
    public static final int tt_appdownloader_detail_download_success_bg = 2131231258;
    public static final int tt_appdownloader_download_progress_bar_horizontal = 2131231259;
    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 2131231260;
    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 2131231261;
    public static final int ttdownloader_bg_appinfo_btn = 2131231262;
    public static final int ttdownloader_bg_appinfo_dialog = 2131231263;
    public static final int ttdownloader_bg_button_blue_corner = 2131231264;
    public static final int ttdownloader_bg_kllk_btn1 = 2131231265;
    public static final int ttdownloader_bg_kllk_btn2 = 2131231266;
    public static final int ttdownloader_bg_transparent = 2131231267;
    public static final int ttdownloader_bg_white_corner = 2131231268;
    public static final int ttdownloader_dash_line = 2131231269;
    public static final int ttdownloader_icon_back_arrow = 2131231270;
    public static final int ttdownloader_icon_download = 2131231271;
    /**
     * Holds the largest value in the class, 2131231272. Every field lies between 2131230727 and
     * this number, well inside the positive range of int, and because the values strictly increase
     * down the list, no two fields share a value.
     */
    public static final int ttdownloader_icon_yes = 2131231272;

    // Assigned here rather than inline so the value is not a compile-time constant.
    static {
        // Runs once during class initialization, which happens the first time code reads
        // ic_launcher or otherwise initializes R$drawable. The other fields need no code here
        // because their literal initializers are resolved at compile time. The assigned 2131230880
        // keeps name order and value order in step, falling between ic_keyboard_black_24dp at
        // 2131230879 and ic_m3_chip_check at 2131230884.
        ic_launcher = 2131230880;
    }
}
