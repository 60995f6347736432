package de.elletec.plus.framework.ds.advertisinginfo;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int fragment_fast_out_extra_slow_in = 2130771996;
    }

    public static final class animator {
        public static final int fragment_close_enter = 2130837508;
        public static final int fragment_close_exit = 2130837509;
        public static final int fragment_fade_enter = 2130837510;
        public static final int fragment_fade_exit = 2130837511;
        public static final int fragment_open_enter = 2130837512;
        public static final int fragment_open_exit = 2130837513;
    }

    public static final class attr {
        public static final int alpha = 2130968641;
        public static final int buttonSize = 2130968769;
        public static final int circleCrop = 2130968888;
        public static final int colorScheme = 2130968965;
        public static final int font = 2130969247;
        public static final int fontProviderAuthority = 2130969249;
        public static final int fontProviderCerts = 2130969250;
        public static final int fontProviderFetchStrategy = 2130969252;
        public static final int fontProviderFetchTimeout = 2130969253;
        public static final int fontProviderPackage = 2130969254;
        public static final int fontProviderQuery = 2130969255;
        public static final int fontProviderSystemFontFamily = 2130969256;
        public static final int fontStyle = 2130969257;
        public static final int fontVariationSettings = 2130969258;
        public static final int fontWeight = 2130969259;
        public static final int imageAspectRatio = 2130969373;
        public static final int imageAspectRatioAdjust = 2130969374;
        public static final int lStar = 2130969447;
        public static final int nestedScrollViewStyle = 2130969736;
        public static final int queryPatterns = 2130969878;
        public static final int scopeUris = 2130969920;
        public static final int shortcutMatchRequired = 2130969964;
        public static final int ttcIndex = 2130970294;
    }

    public static final class bool {
        public static final int isTablet = 2131034119;
    }

    public static final class color {
        public static final int androidx_core_ripple_material_light = 2131099682;
        public static final int androidx_core_secondary_text_default_material_light = 2131099683;
        public static final int browser_actions_bg_grey = 2131099701;
        public static final int browser_actions_divider_color = 2131099702;
        public static final int browser_actions_text_color = 2131099703;
        public static final int browser_actions_title_color = 2131099704;
        public static final int common_google_signin_btn_text_dark = 2131099778;
        public static final int common_google_signin_btn_text_dark_default = 2131099779;
        public static final int common_google_signin_btn_text_dark_disabled = 2131099780;
        public static final int common_google_signin_btn_text_dark_focused = 2131099781;
        public static final int common_google_signin_btn_text_dark_pressed = 2131099782;
        public static final int common_google_signin_btn_text_light = 2131099783;
        public static final int common_google_signin_btn_text_light_default = 2131099784;
        public static final int common_google_signin_btn_text_light_disabled = 2131099785;
        public static final int common_google_signin_btn_text_light_focused = 2131099786;
        public static final int common_google_signin_btn_text_light_pressed = 2131099787;
        public static final int common_google_signin_btn_tint = 2131099788;
        public static final int notification_action_color_filter = 2131100594;
        public static final int notification_icon_bg_color = 2131100595;
        public static final int ripple_material_light = 2131100637;
        public static final int secondary_text_default_material_light = 2131100641;
    }

    public static final class dimen {
        public static final int browser_actions_context_menu_max_width = 2131165319;
        public static final int browser_actions_context_menu_min_padding = 2131165320;
        public static final int compat_button_inset_horizontal_material = 2131165406;
        public static final int compat_button_inset_vertical_material = 2131165407;
        public static final int compat_button_padding_horizontal_material = 2131165408;
        public static final int compat_button_padding_vertical_material = 2131165409;
        public static final int compat_control_corner_material = 2131165410;
        public static final int compat_notification_large_icon_max_height = 2131165411;
        public static final int compat_notification_large_icon_max_width = 2131165412;
        public static final int notification_action_icon_size = 2131166622;
        public static final int notification_action_text_size = 2131166623;
        public static final int notification_big_circle_margin = 2131166625;
        public static final int notification_content_margin_start = 2131166626;
        public static final int notification_large_icon_height = 2131166627;
        public static final int notification_large_icon_width = 2131166628;
        public static final int notification_main_column_padding_top = 2131166629;
        public static final int notification_media_narrow_margin = 2131166630;
        public static final int notification_right_icon_size = 2131166631;
        public static final int notification_right_side_padding_top = 2131166632;
        public static final int notification_small_icon_background_padding = 2131166633;
        public static final int notification_small_icon_size_as_large = 2131166634;
        public static final int notification_subtext_size = 2131166635;
        public static final int notification_top_pad = 2131166636;
        public static final int notification_top_pad_large_text = 2131166637;
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2131230948;
        public static final int common_google_signin_btn_icon_dark = 2131230949;
        public static final int common_google_signin_btn_icon_dark_focused = 2131230950;
        public static final int common_google_signin_btn_icon_dark_normal = 2131230951;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131230952;
        public static final int common_google_signin_btn_icon_disabled = 2131230953;
        public static final int common_google_signin_btn_icon_light = 2131230954;
        public static final int common_google_signin_btn_icon_light_focused = 2131230955;
        public static final int common_google_signin_btn_icon_light_normal = 2131230956;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131230957;
        public static final int common_google_signin_btn_text_dark = 2131230958;
        public static final int common_google_signin_btn_text_dark_focused = 2131230959;
        public static final int common_google_signin_btn_text_dark_normal = 2131230960;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131230961;
        public static final int common_google_signin_btn_text_disabled = 2131230962;
        public static final int common_google_signin_btn_text_light = 2131230963;
        public static final int common_google_signin_btn_text_light_focused = 2131230964;
        public static final int common_google_signin_btn_text_light_normal = 2131230965;
        public static final int common_google_signin_btn_text_light_normal_background = 2131230966;
        public static final int googleg_disabled_color_18 = 2131231067;
        public static final int googleg_standard_color_18 = 2131231068;
        public static final int notification_action_background = 2131231858;
        public static final int notification_bg = 2131231860;
        public static final int notification_bg_low = 2131231861;
        public static final int notification_bg_low_normal = 2131231862;
        public static final int notification_bg_low_pressed = 2131231863;
        public static final int notification_bg_normal = 2131231864;
        public static final int notification_bg_normal_pressed = 2131231865;
        public static final int notification_icon_background = 2131231866;
        public static final int notification_template_icon_bg = 2131231868;
        public static final int notification_template_icon_low_bg = 2131231869;
        public static final int notification_tile_bg = 2131231870;
        public static final int notify_panel_notification_icon_bg = 2131231871;
    }

    public static final class id {
        public static final int accessibility_action_clickable_span = 2131427361;
        public static final int accessibility_custom_action_0 = 2131427362;
        public static final int accessibility_custom_action_1 = 2131427363;
        public static final int accessibility_custom_action_10 = 2131427364;
        public static final int accessibility_custom_action_11 = 2131427365;
        public static final int accessibility_custom_action_12 = 2131427366;
        public static final int accessibility_custom_action_13 = 2131427367;
        public static final int accessibility_custom_action_14 = 2131427368;
        public static final int accessibility_custom_action_15 = 2131427369;
        public static final int accessibility_custom_action_16 = 2131427370;
        public static final int accessibility_custom_action_17 = 2131427371;
        public static final int accessibility_custom_action_18 = 2131427372;
        public static final int accessibility_custom_action_19 = 2131427373;
        public static final int accessibility_custom_action_2 = 2131427374;
        public static final int accessibility_custom_action_20 = 2131427375;
        public static final int accessibility_custom_action_21 = 2131427376;
        public static final int accessibility_custom_action_22 = 2131427377;
        public static final int accessibility_custom_action_23 = 2131427378;
        public static final int accessibility_custom_action_24 = 2131427379;
        public static final int accessibility_custom_action_25 = 2131427380;
        public static final int accessibility_custom_action_26 = 2131427381;
        public static final int accessibility_custom_action_27 = 2131427382;
        public static final int accessibility_custom_action_28 = 2131427383;
        public static final int accessibility_custom_action_29 = 2131427384;
        public static final int accessibility_custom_action_3 = 2131427385;
        public static final int accessibility_custom_action_30 = 2131427386;
        public static final int accessibility_custom_action_31 = 2131427387;
        public static final int accessibility_custom_action_4 = 2131427388;
        public static final int accessibility_custom_action_5 = 2131427389;
        public static final int accessibility_custom_action_6 = 2131427390;
        public static final int accessibility_custom_action_7 = 2131427391;
        public static final int accessibility_custom_action_8 = 2131427392;
        public static final int accessibility_custom_action_9 = 2131427393;
        public static final int action_container = 2131427494;
        public static final int action_divider = 2131427496;
        public static final int action_image = 2131427500;
        public static final int action_text = 2131427517;
        public static final int actions = 2131427518;
        public static final int adjust_height = 2131427532;
        public static final int adjust_width = 2131427533;
        public static final int async = 2131427550;
        public static final int auto = 2131427560;
        public static final int blocking = 2131427601;
        public static final int browser_actions_header_text = 2131427622;
        public static final int browser_actions_menu_item_icon = 2131427623;
        public static final int browser_actions_menu_item_text = 2131427624;
        public static final int browser_actions_menu_items = 2131427625;
        public static final int browser_actions_menu_view = 2131427626;
        public static final int chronometer = 2131427763;
        public static final int dark = 2131428020;
        public static final int dialog_button = 2131428051;
        public static final int forever = 2131428215;
        public static final int fragment_container_view_tag = 2131428228;
        public static final int icon = 2131428319;
        public static final int icon_group = 2131428321;
        public static final int icon_only = 2131428322;
        public static final int info = 2131428331;
        public static final int italic = 2131428343;
        public static final int light = 2131428505;
        public static final int line1 = 2131428506;
        public static final int line3 = 2131428507;
        public static final int none = 2131428860;
        public static final int normal = 2131428861;
        public static final int notification_background = 2131428863;
        public static final int notification_main_column = 2131428864;
        public static final int notification_main_column_container = 2131428865;
        public static final int right_icon = 2131429013;
        public static final int right_side = 2131429014;
        public static final int special_effects_controller_view_tag = 2131429142;
        public static final int standard = 2131429181;
        public static final int tag_accessibility_actions = 2131429214;
        public static final int tag_accessibility_clickable_spans = 2131429215;
        public static final int tag_accessibility_heading = 2131429216;
        public static final int tag_accessibility_pane_title = 2131429217;
        public static final int tag_on_apply_window_listener = 2131429219;
        public static final int tag_on_receive_content_listener = 2131429220;
        public static final int tag_on_receive_content_mime_types = 2131429221;
        public static final int tag_screen_reader_focusable = 2131429222;
        public static final int tag_state_description = 2131429223;
        public static final int tag_transition_group = 2131429225;
        public static final int tag_unhandled_key_event_manager = 2131429226;
        public static final int tag_unhandled_key_listeners = 2131429227;
        public static final int tag_window_insets_animation_callback = 2131429228;
        public static final int text = 2131429271;
        public static final int text2 = 2131429272;
        public static final int time = 2131429302;
        public static final int title = 2131429303;
        public static final int view_tree_lifecycle_owner = 2131429761;
        public static final int view_tree_on_back_pressed_dispatcher_owner = 2131429762;
        public static final int view_tree_saved_state_registry_owner = 2131429763;
        public static final int view_tree_view_model_store_owner = 2131429764;
        public static final int visible_removing_fragment_view_tag = 2131429766;
        public static final int wide = 2131429778;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131492889;
        public static final int status_bar_notification_info_maxnum = 2131493017;
    }

    public static final class layout {
        public static final int browser_actions_context_menu_page = 2131623980;
        public static final int browser_actions_context_menu_row = 2131623981;
        public static final int custom_dialog = 2131624020;
        public static final int notification_action = 2131624398;
        public static final int notification_action_tombstone = 2131624399;
        public static final int notification_template_custom_big = 2131624406;
        public static final int notification_template_icon_group = 2131624407;
        public static final int notification_template_part_chronometer = 2131624411;
        public static final int notification_template_part_time = 2131624412;
    }

    public static final class string {
        public static final int common_google_play_services_enable_button = 2132082946;
        public static final int common_google_play_services_enable_text = 2132082947;
        public static final int common_google_play_services_enable_title = 2132082948;
        public static final int common_google_play_services_install_button = 2132082949;
        public static final int common_google_play_services_install_text = 2132082950;
        public static final int common_google_play_services_install_title = 2132082951;
        public static final int common_google_play_services_notification_channel_name = 2132082952;
        public static final int common_google_play_services_notification_ticker = 2132082953;
        public static final int common_google_play_services_unknown_issue = 2132082954;
        public static final int common_google_play_services_unsupported_text = 2132082955;
        public static final int common_google_play_services_update_button = 2132082956;
        public static final int common_google_play_services_update_text = 2132082957;
        public static final int common_google_play_services_update_title = 2132082958;
        public static final int common_google_play_services_updating_text = 2132082959;
        public static final int common_google_play_services_wear_update_text = 2132082960;
        public static final int common_open_on_phone = 2132082961;
        public static final int common_signin_button_text = 2132082963;
        public static final int common_signin_button_text_long = 2132082964;
        public static final int copy_toast_msg = 2132082969;
        public static final int fallback_menu_item_copy_link = 2132083167;
        public static final int fallback_menu_item_open_in_browser = 2132083168;
        public static final int fallback_menu_item_share_link = 2132083169;
        public static final int status_bar_notification_info_overflow = 2132084274;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2132148980;
        public static final int TextAppearance_Compat_Notification_Info = 2132148981;
        public static final int TextAppearance_Compat_Notification_Line2 = 2132148983;
        public static final int TextAppearance_Compat_Notification_Time = 2132148986;
        public static final int TextAppearance_Compat_Notification_Title = 2132148988;
        public static final int Widget_Compat_NotificationActionContainer = 2132149494;
        public static final int Widget_Compat_NotificationActionText = 2132149495;
    }

    public static final class styleable {
        public static final int Capability_queryPatterns = 0x00000000;
        public static final int Capability_shortcutMatchRequired = 0x00000001;
        public static final int ColorStateListItem_alpha = 0x00000003;
        public static final int ColorStateListItem_android_alpha = 0x00000001;
        public static final int ColorStateListItem_android_color = 0x00000000;
        public static final int ColorStateListItem_android_lStar = 0x00000002;
        public static final int ColorStateListItem_lStar = 0x00000004;
        public static final int FontFamilyFont_android_font = 0x00000000;
        public static final int FontFamilyFont_android_fontStyle = 0x00000002;
        public static final int FontFamilyFont_android_fontVariationSettings = 0x00000004;
        public static final int FontFamilyFont_android_fontWeight = 0x00000001;
        public static final int FontFamilyFont_android_ttcIndex = 0x00000003;
        public static final int FontFamilyFont_font = 0x00000005;
        public static final int FontFamilyFont_fontStyle = 0x00000006;
        public static final int FontFamilyFont_fontVariationSettings = 0x00000007;
        public static final int FontFamilyFont_fontWeight = 0x00000008;
        public static final int FontFamilyFont_ttcIndex = 0x00000009;
        public static final int FontFamily_fontProviderAuthority = 0x00000000;
        public static final int FontFamily_fontProviderCerts = 0x00000001;
        public static final int FontFamily_fontProviderFallbackQuery = 0x00000002;
        public static final int FontFamily_fontProviderFetchStrategy = 0x00000003;
        public static final int FontFamily_fontProviderFetchTimeout = 0x00000004;
        public static final int FontFamily_fontProviderPackage = 0x00000005;
        public static final int FontFamily_fontProviderQuery = 0x00000006;
        public static final int FontFamily_fontProviderSystemFontFamily = 0x00000007;
        public static final int FragmentContainerView_android_name = 0x00000000;
        public static final int FragmentContainerView_android_tag = 0x00000001;
        public static final int Fragment_android_id = 0x00000001;
        public static final int Fragment_android_name = 0x00000000;
        public static final int Fragment_android_tag = 0x00000002;
        public static final int GradientColorItem_android_color = 0x00000000;
        public static final int GradientColorItem_android_offset = 0x00000001;
        public static final int GradientColor_android_centerColor = 0x00000007;
        public static final int GradientColor_android_centerX = 0x00000003;
        public static final int GradientColor_android_centerY = 0x00000004;
        public static final int GradientColor_android_endColor = 0x00000001;
        public static final int GradientColor_android_endX = 0x0000000a;
        public static final int GradientColor_android_endY = 0x0000000b;
        public static final int GradientColor_android_gradientRadius = 0x00000005;
        public static final int GradientColor_android_startColor = 0x00000000;
        public static final int GradientColor_android_startX = 0x00000008;
        public static final int GradientColor_android_startY = 0x00000009;
        public static final int GradientColor_android_tileMode = 0x00000006;
        public static final int GradientColor_android_type = 0x00000002;
        public static final int LoadingImageView_circleCrop = 0x00000000;
        public static final int LoadingImageView_imageAspectRatio = 0x00000001;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0x00000002;
        public static final int SignInButton_buttonSize = 0x00000000;
        public static final int SignInButton_colorScheme = 0x00000001;
        public static final int SignInButton_scopeUris = 0x00000002;
        public static final int[] Capability = {
                2130969878, 2130969964
        };
        public static final int[] ColorStateListItem = {
                16843173, 16843551, 16844359, 2130968641, 2130969447
        };
        public static final int[] FontFamily = {
                2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256
        };
        public static final int[] FontFamilyFont = {
                16844082, 16844083, 16844095, 16844143, 16844144, 2130969247, 2130969257, 2130969258, 2130969259, 2130970294
        };
        public static final int[] Fragment = {
                16842755, 16842960, 16842961
        };
        public static final int[] FragmentContainerView = {
                16842755, 16842961
        };
        public static final int[] GradientColor = {
                16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                16844048, 16844049, 16844050, 16844051
        };
        public static final int[] GradientColorItem = {
                16843173, 16844052
        };
        public static final int[] LoadingImageView = {
                2130968888, 2130969373, 2130969374
        };
        public static final int[] SignInButton = {
                2130968769, 2130968965, 2130969920
        };
    }

    public static final class xml {
        public static final int image_share_filepaths = 2132344832;
    }
}
