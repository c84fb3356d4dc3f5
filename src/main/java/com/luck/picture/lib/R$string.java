/*
 * Holds integer ids for the library's string resources as static fields, so code can pass a name
 * such as ps_cancel wherever an int resource id is expected. The class is never instantiated, and
 * callers only read its fields. Fields given a value on their declaration are compile-time
 * constants, while the blank ones get their value once in the static initializer when the class is
 * first initialized, so reads of those go through the class at run time. All values share the
 * upper half 0x7f11 and, within each run, rise by one in the alphabetical order of the names.
 */
package com.luck.picture.lib;

/**
 * Final with a private constructor, so it serves only as a namespace for the int fields below.
 */
public final class R$string {
    /**
     * The abc_ entries take 0x7f110000 through 0x7f11001a with no gap, one step per name in sorted
     * order, which gives this group 27 ids.
     */
    public static final int abc_action_bar_home_description = 0x7f110000;
    public static final int abc_action_bar_up_description = 0x7f110001;
    public static final int abc_action_menu_overflow_description = 0x7f110002;
    public static final int abc_action_mode_done = 0x7f110003;
    public static final int abc_activity_chooser_view_see_all = 0x7f110004;
    public static final int abc_activitychooserview_choose_application = 0x7f110005;
    public static final int abc_capital_off = 0x7f110006;
    public static final int abc_capital_on = 0x7f110007;
    public static final int abc_menu_alt_shortcut_label = 0x7f110008;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f110009;
    public static final int abc_menu_delete_shortcut_label = 0x7f11000a;
    public static final int abc_menu_enter_shortcut_label = 0x7f11000b;
    public static final int abc_menu_function_shortcut_label = 0x7f11000c;
    public static final int abc_menu_meta_shortcut_label = 0x7f11000d;
    public static final int abc_menu_shift_shortcut_label = 0x7f11000e;
    public static final int abc_menu_space_shortcut_label = 0x7f11000f;
    public static final int abc_menu_sym_shortcut_label = 0x7f110010;
    public static final int abc_prepend_shortcut_label = 0x7f110011;
    public static final int abc_search_hint = 0x7f110012;
    public static final int abc_searchview_description_clear = 0x7f110013;
    public static final int abc_searchview_description_query = 0x7f110014;
    public static final int abc_searchview_description_search = 0x7f110015;
    public static final int abc_searchview_description_submit = 0x7f110016;
    public static final int abc_searchview_description_voice = 0x7f110017;
    public static final int abc_shareactionprovider_share_with = 0x7f110018;
    public static final int abc_shareactionprovider_share_with_application = 0x7f110019;
    public static final int abc_toolbar_collapse_description = 0x7f11001a;
    /**
     * Blank finals such as this one have no value here; Java requires each to be assigned exactly
     * once in the static block below, and because they are not constant expressions they cannot
     * serve as switch case labels or annotation values, unlike ps_audio on the next line.
     */
    public static final int ps_all_audio;
    /**
     * The ps_ group keeps one alphabetical run whether a value is written inline or in the static
     * block: ps_all_audio gets 0x7f110115 below, ps_audio has 0x7f110116 here, and ps_audio_empty
     * gets 0x7f110117 below, with ps_webp_tag ending the run at 0x7f110160.
     */
    public static final int ps_audio = 0x7f110116;
    public static final int ps_audio_empty;
    public static final int ps_audio_error = 0x7f110118;
    public static final int ps_camera;
    public static final int ps_camera_roll;
    public static final int ps_camera_roll_num;
    public static final int ps_cancel = 0x7f11011c;
    public static final int ps_choose_limit_seconds = 0x7f11011d;
    public static final int ps_choose_max_seconds = 0x7f11011e;
    public static final int ps_choose_min_seconds = 0x7f11011f;
    public static final int ps_completed;
    public static final int ps_confirm = 0x7f110121;
    public static final int ps_current_month;
    public static final int ps_current_week;
    public static final int ps_data_exception = 0x7f110124;
    public static final int ps_data_null = 0x7f110125;
    public static final int ps_default_original_image;
    public static final int ps_done = 0x7f110127;
    public static final int ps_done_front_num = 0x7f110128;
    public static final int ps_editor = 0x7f110129;
    public static final int ps_empty;
    public static final int ps_empty_audio_title = 0x7f11012b;
    public static final int ps_empty_title = 0x7f11012c;
    public static final int ps_error = 0x7f11012d;
    public static final int ps_gif_tag;
    public static final int ps_go_setting = 0x7f11012f;
    public static final int ps_jurisdiction;
    public static final int ps_know = 0x7f110131;
    public static final int ps_long_chart;
    public static final int ps_message_audio_max_num;
    public static final int ps_message_max_num;
    public static final int ps_message_video_max_num;
    public static final int ps_min_audio_num;
    public static final int ps_min_img_num;
    public static final int ps_min_video_num;
    public static final int ps_not_crop_data = 0x7f110139;
    public static final int ps_original_image;
    public static final int ps_pause_audio = 0x7f11013b;
    public static final int ps_photograph = 0x7f11013c;
    public static final int ps_play_audio = 0x7f11013d;
    public static final int ps_please = 0x7f11013e;
    public static final int ps_please_select;
    public static final int ps_preview;
    public static final int ps_preview_image_num;
    public static final int ps_preview_num;
    public static final int ps_prompt;
    public static final int ps_prompt_audio_content;
    public static final int ps_prompt_image_content;
    public static final int ps_prompt_video_content;
    public static final int ps_quit_audio = 0x7f110147;
    public static final int ps_record_video = 0x7f110148;
    public static final int ps_rule;
    public static final int ps_save_audio_error;
    public static final int ps_save_image_error;
    public static final int ps_save_success;
    public static final int ps_save_video_error;
    public static final int ps_select = 0x7f11014e;
    public static final int ps_select_audio_max_second;
    public static final int ps_select_audio_min_second;
    public static final int ps_select_max_size;
    public static final int ps_select_min_size;
    public static final int ps_select_no_support;
    public static final int ps_select_video_max_second;
    public static final int ps_select_video_min_second;
    public static final int ps_send = 0x7f110156;
    public static final int ps_send_num = 0x7f110157;
    public static final int ps_stop_audio = 0x7f110158;
    public static final int ps_take_picture = 0x7f110159;
    public static final int ps_tape;
    public static final int ps_use_camera;
    public static final int ps_use_sound;
    public static final int ps_video_error = 0x7f11015d;
    public static final int ps_video_toast = 0x7f11015e;
    public static final int ps_warning = 0x7f11015f;
    public static final int ps_webp_tag;
    /**
     * These two follow the ps_ run but not contiguously: search_menu_title is 0x7f110162, skipping
     * 0x7f110161, and the next field jumps to 0x7f110171.
     */
    public static final int search_menu_title = 0x7f110162;
    /**
     * Highest id in the class, 0x7f110171.
     */
    public static final int status_bar_notification_info_overflow = 0x7f110171;

    static {
        // Assignments run in written order during class initialization, before any field can be
        // read from outside; each blank final from the list above is set exactly once, and leaving
        // one out would stop the class from compiling.
        ps_all_audio = 0x7f110115;
        ps_audio_empty = 0x7f110117;
        ps_camera = 0x7f110119;
        ps_camera_roll = 0x7f11011a;
        ps_camera_roll_num = 0x7f11011b;
        ps_completed = 0x7f110120;
        ps_current_month = 0x7f110122;
        ps_current_week = 0x7f110123;
        ps_default_original_image = 0x7f110126;
        ps_empty = 0x7f11012a;
        ps_gif_tag = 0x7f11012e;
        ps_jurisdiction = 0x7f110130;
        ps_long_chart = 0x7f110132;
        ps_message_audio_max_num = 0x7f110133;
        ps_message_max_num = 0x7f110134;
        ps_message_video_max_num = 0x7f110135;
        ps_min_audio_num = 0x7f110136;
        ps_min_img_num = 0x7f110137;
        ps_min_video_num = 0x7f110138;
        ps_original_image = 0x7f11013a;
        ps_please_select = 0x7f11013f;
        ps_preview = 0x7f110140;
        ps_preview_image_num = 0x7f110141;
        ps_preview_num = 0x7f110142;
        ps_prompt = 0x7f110143;
        ps_prompt_audio_content = 0x7f110144;
        ps_prompt_image_content = 0x7f110145;
        ps_prompt_video_content = 0x7f110146;
        ps_rule = 0x7f110149;
        ps_save_audio_error = 0x7f11014a;
        ps_save_image_error = 0x7f11014b;
        ps_save_success = 0x7f11014c;
        ps_save_video_error = 0x7f11014d;
        ps_select_audio_max_second = 0x7f11014f;
        ps_select_audio_min_second = 0x7f110150;
        ps_select_max_size = 0x7f110151;
        ps_select_min_size = 0x7f110152;
        ps_select_no_support = 0x7f110153;
        ps_select_video_max_second = 0x7f110154;
        ps_select_video_min_second = 0x7f110155;
        ps_tape = 0x7f11015a;
        ps_use_camera = 0x7f11015b;
        ps_use_sound = 0x7f11015c;
        // Last assignment of the block; ps_webp_tag at 0x7f110160 follows ps_warning at
        // 0x7f11015f, which is set inline.
        ps_webp_tag = 0x7f110160;
    }

    /**
     * Private and empty so no instance can be created from outside; nothing in the class depends
     * on instance state.
     */
    private R$string() {
    }
}
