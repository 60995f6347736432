package de.elletec.plus.functionality.shared.core.excludelists;

public final class R {
  private R() {}

  public static final class anim {
    public static final int fragment_fast_out_extra_slow_in=2130771996;
  }

  public static final class animator {
    public static final int fragment_close_enter=2130837508;

    public static final int fragment_close_exit=2130837509;

    public static final int fragment_fade_enter=2130837510;

    public static final int fragment_fade_exit=2130837511;

    public static final int fragment_open_enter=2130837512;

    public static final int fragment_open_exit=2130837513;
  }

  public static final class attr {
    public static final int alpha=2130968641;

    public static final int font=2130969247;

    public static final int fontProviderAuthority=2130969249;

    public static final int fontProviderCerts=2130969250;

    public static final int fontProviderFetchStrategy=2130969252;

    public static final int fontProviderFetchTimeout=2130969253;

    public static final int fontProviderPackage=2130969254;

    public static final int fontProviderQuery=2130969255;

    public static final int fontProviderSystemFontFamily=2130969256;

    public static final int fontStyle=2130969257;

    public static final int fontVariationSettings=2130969258;

    public static final int fontWeight=2130969259;

    public static final int lStar=2130969447;

    public static final int nestedScrollViewStyle=2130969736;

    public static final int queryPatterns=2130969878;

    public static final int shortcutMatchRequired=2130969964;

    public static final int ttcIndex=2130970294;
  }

  public static final class color {
    public static final int androidx_core_ripple_material_light=2131099682;

    public static final int androidx_core_secondary_text_default_material_light=2131099683;

    public static final int notification_action_color_filter=2131100594;

    public static final int notification_icon_bg_color=2131100595;

    public static final int ripple_material_light=2131100637;

    public static final int secondary_text_default_material_light=2131100641;
  }

  public static final class dimen {
    public static final int compat_button_inset_horizontal_material=2131165406;

    public static final int compat_button_inset_vertical_material=2131165407;

    public static final int compat_button_padding_horizontal_material=2131165408;

    public static final int compat_button_padding_vertical_material=2131165409;

    public static final int compat_control_corner_material=2131165410;

    public static final int compat_notification_large_icon_max_height=2131165411;

    public static final int compat_notification_large_icon_max_width=2131165412;

    public static final int notification_action_icon_size=2131166622;

    public static final int notification_action_text_size=2131166623;

    public static final int notification_big_circle_margin=2131166625;

    public static final int notification_content_margin_start=2131166626;

    public static final int notification_large_icon_height=2131166627;

    public static final int notification_large_icon_width=2131166628;

    public static final int notification_main_column_padding_top=2131166629;

    public static final int notification_media_narrow_margin=2131166630;

    public static final int notification_right_icon_size=2131166631;

    public static final int notification_right_side_padding_top=2131166632;

    public static final int notification_small_icon_background_padding=2131166633;

    public static final int notification_small_icon_size_as_large=2131166634;

    public static final int notification_subtext_size=2131166635;

    public static final int notification_top_pad=2131166636;

    public static final int notification_top_pad_large_text=2131166637;
  }

  public static final class drawable {
    public static final int notification_action_background=2131231858;

    public static final int notification_bg=2131231860;

    public static final int notification_bg_low=2131231861;

    public static final int notification_bg_low_normal=2131231862;

    public static final int notification_bg_low_pressed=2131231863;

    public static final int notification_bg_normal=2131231864;

    public static final int notification_bg_normal_pressed=2131231865;

    public static final int notification_icon_background=2131231866;

    public static final int notification_template_icon_bg=2131231868;

    public static final int notification_template_icon_low_bg=2131231869;

    public static final int notification_tile_bg=2131231870;

    public static final int notify_panel_notification_icon_bg=2131231871;
  }

  public static final class id {
    public static final int accessibility_action_clickable_span=2131427361;

    public static final int accessibility_custom_action_0=2131427362;

    public static final int accessibility_custom_action_1=2131427363;

    public static final int accessibility_custom_action_10=2131427364;

    public static final int accessibility_custom_action_11=2131427365;

    public static final int accessibility_custom_action_12=2131427366;

    public static final int accessibility_custom_action_13=2131427367;

    public static final int accessibility_custom_action_14=2131427368;

    public static final int accessibility_custom_action_15=2131427369;

    public static final int accessibility_custom_action_16=2131427370;

    public static final int accessibility_custom_action_17=2131427371;

    public static final int accessibility_custom_action_18=2131427372;

    public static final int accessibility_custom_action_19=2131427373;

    public static final int accessibility_custom_action_2=2131427374;

    public static final int accessibility_custom_action_20=2131427375;

    public static final int accessibility_custom_action_21=2131427376;

    public static final int accessibility_custom_action_22=2131427377;

    public static final int accessibility_custom_action_23=2131427378;

    public static final int accessibility_custom_action_24=2131427379;

    public static final int accessibility_custom_action_25=2131427380;

    public static final int accessibility_custom_action_26=2131427381;

    public static final int accessibility_custom_action_27=2131427382;

    public static final int accessibility_custom_action_28=2131427383;

    public static final int accessibility_custom_action_29=2131427384;

    public static final int accessibility_custom_action_3=2131427385;

    public static final int accessibility_custom_action_30=2131427386;

    public static final int accessibility_custom_action_31=2131427387;

    public static final int accessibility_custom_action_4=2131427388;

    public static final int accessibility_custom_action_5=2131427389;

    public static final int accessibility_custom_action_6=2131427390;

    public static final int accessibility_custom_action_7=2131427391;

    public static final int accessibility_custom_action_8=2131427392;

    public static final int accessibility_custom_action_9=2131427393;

    public static final int action_container=2131427494;

    public static final int action_divider=2131427496;

    public static final int action_image=2131427500;

    public static final int action_text=2131427517;

    public static final int actions=2131427518;

    public static final int async=2131427550;

    public static final int blocking=2131427601;

    public static final int chronometer=2131427763;

    public static final int dialog_button=2131428051;

    public static final int forever=2131428215;

    public static final int fragment_container_view_tag=2131428228;

    public static final int icon=2131428319;

    public static final int icon_group=2131428321;

    public static final int info=2131428331;

    public static final int italic=2131428343;

    public static final int line1=2131428506;

    public static final int line3=2131428507;

    public static final int normal=2131428861;

    public static final int notification_background=2131428863;

    public static final int notification_main_column=2131428864;

    public static final int notification_main_column_container=2131428865;

    public static final int right_icon=2131429013;

    public static final int right_side=2131429014;

    public static final int special_effects_controller_view_tag=2131429142;

    public static final int tag_accessibility_actions=2131429214;

    public static final int tag_accessibility_clickable_spans=2131429215;

    public static final int tag_accessibility_heading=2131429216;

    public static final int tag_accessibility_pane_title=2131429217;

    public static final int tag_on_apply_window_listener=2131429219;

    public static final int tag_on_receive_content_listener=2131429220;

    public static final int tag_on_receive_content_mime_types=2131429221;

    public static final int tag_screen_reader_focusable=2131429222;

    public static final int tag_state_description=2131429223;

    public static final int tag_transition_group=2131429225;

    public static final int tag_unhandled_key_event_manager=2131429226;

    public static final int tag_unhandled_key_listeners=2131429227;

    public static final int tag_window_insets_animation_callback=2131429228;

    public static final int text=2131429271;

    public static final int text2=2131429272;

    public static final int time=2131429302;

    public static final int title=2131429303;

    public static final int view_tree_lifecycle_owner=2131429761;

    public static final int view_tree_on_back_pressed_dispatcher_owner=2131429762;

    public static final int view_tree_saved_state_registry_owner=2131429763;

    public static final int view_tree_view_model_store_owner=2131429764;

    public static final int visible_removing_fragment_view_tag=2131429766;
  }

  public static final class integer {
    public static final int status_bar_notification_info_maxnum=2131493017;
  }

  public static final class layout {
    public static final int custom_dialog=2131624020;

    public static final int notification_action=2131624398;

    public static final int notification_action_tombstone=2131624399;

    public static final int notification_template_custom_big=2131624406;

    public static final int notification_template_icon_group=2131624407;

    public static final int notification_template_part_chronometer=2131624411;

    public static final int notification_template_part_time=2131624412;
  }

  public static final class string {
    public static final int status_bar_notification_info_overflow=2132084274;
  }

  public static final class style {
    public static final int TextAppearance_Compat_Notification=2132148980;

    public static final int TextAppearance_Compat_Notification_Info=2132148981;

    public static final int TextAppearance_Compat_Notification_Line2=2132148983;

    public static final int TextAppearance_Compat_Notification_Time=2132148986;

    public static final int TextAppearance_Compat_Notification_Title=2132148988;

    public static final int Widget_Compat_NotificationActionContainer=2132149494;

    public static final int Widget_Compat_NotificationActionText=2132149495;
  }

  public static final class styleable {
    public static final int Capability_queryPatterns = 0;

    public static final int Capability_shortcutMatchRequired = 1;

    public static final int ColorStateListItem_alpha = 3;

    public static final int ColorStateListItem_android_alpha = 1;

    public static final int ColorStateListItem_android_color = 0;

    public static final int ColorStateListItem_android_lStar = 2;

    public static final int ColorStateListItem_lStar = 4;

    public static final int FontFamilyFont_android_font = 0;

    public static final int FontFamilyFont_android_fontStyle = 2;

    public static final int FontFamilyFont_android_fontVariationSettings = 4;

    public static final int FontFamilyFont_android_fontWeight = 1;

    public static final int FontFamilyFont_android_ttcIndex = 3;

    public static final int FontFamilyFont_font = 5;

    public static final int FontFamilyFont_fontStyle = 6;

    public static final int FontFamilyFont_fontVariationSettings = 7;

    public static final int FontFamilyFont_fontWeight = 8;

    public static final int FontFamilyFont_ttcIndex = 9;

    public static final int FontFamily_fontProviderAuthority = 0;

    public static final int FontFamily_fontProviderCerts = 1;

    public static final int FontFamily_fontProviderFallbackQuery = 2;

    public static final int FontFamily_fontProviderFetchStrategy = 3;

    public static final int FontFamily_fontProviderFetchTimeout = 4;

    public static final int FontFamily_fontProviderPackage = 5;

    public static final int FontFamily_fontProviderQuery = 6;

    public static final int FontFamily_fontProviderSystemFontFamily = 7;

    public static final int FragmentContainerView_android_name = 0;

    public static final int FragmentContainerView_android_tag = 1;

    public static final int Fragment_android_id = 1;

    public static final int Fragment_android_name = 0;

    public static final int Fragment_android_tag = 2;

    public static final int GradientColorItem_android_color = 0;

    public static final int GradientColorItem_android_offset = 1;

    public static final int GradientColor_android_centerColor = 7;

    public static final int GradientColor_android_centerX = 3;

    public static final int GradientColor_android_centerY = 4;

    public static final int GradientColor_android_endColor = 1;

    public static final int GradientColor_android_endX = 10;

    public static final int GradientColor_android_endY = 11;

    public static final int GradientColor_android_gradientRadius = 5;

    public static final int GradientColor_android_startColor = 0;

    public static final int GradientColor_android_startX = 8;

    public static final int GradientColor_android_startY = 9;

    public static final int GradientColor_android_tileMode = 6;

    public static final int GradientColor_android_type = 2;

    public static final int[] Capability = {
      2130969878, 2130969964
    };

    public static final int[] ColorStateListItem = {
      16843173, 16843551, 16844359, 2130968641,
      2130969447
    };

    public static final int[] FontFamily = {
      2130969249, 2130969250, 2130969251, 2130969252,
      2130969253, 2130969254, 2130969255, 2130969256
    };

    public static final int[] FontFamilyFont = {
      16844082, 16844083, 16844095, 16844143,
      16844144, 2130969247, 2130969257, 2130969258,
      2130969259, 2130970294
    };

    public static final int[] Fragment = {
      16842755, 16842960, 16842961
    };

    public static final int[] FragmentContainerView = {
      16842755, 16842961
    };

    public static final int[] GradientColor = {
      16843165, 16843166, 16843169, 16843170,
      16843171, 16843172, 16843265, 16843275,
      16844048, 16844049, 16844050, 16844051
    };

    public static final int[] GradientColorItem = {
      16843173, 16844052
    };
  }
}
