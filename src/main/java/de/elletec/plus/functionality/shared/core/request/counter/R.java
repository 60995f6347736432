package de.elletec.plus.functionality.shared.core.request.counter;

public final class R {
  private R() {}

  public static final class anim {
    public static final int fragment_fast_out_extra_slow_in = 0x7f01001c;
  }

  public static final class animator {
    public static final int fragment_close_enter = 0x7f020004;

    public static final int fragment_close_exit = 0x7f020005;

    public static final int fragment_fade_enter = 0x7f020006;

    public static final int fragment_fade_exit = 0x7f020007;

    public static final int fragment_open_enter = 0x7f020008;

    public static final int fragment_open_exit = 0x7f020009;
  }

  public static final class attr {
    public static final int alpha = 0x7f040041;

    public static final int font = 0x7f04029f;

    public static final int fontProviderAuthority = 0x7f0402a1;

    public static final int fontProviderCerts = 0x7f0402a2;

    public static final int fontProviderFetchStrategy = 0x7f0402a4;

    public static final int fontProviderFetchTimeout = 0x7f0402a5;

    public static final int fontProviderPackage = 0x7f0402a6;

    public static final int fontProviderQuery = 0x7f0402a7;

    public static final int fontProviderSystemFontFamily = 0x7f0402a8;

    public static final int fontStyle = 0x7f0402a9;

    public static final int fontVariationSettings = 0x7f0402aa;

    public static final int fontWeight = 0x7f0402ab;

    public static final int lStar = 0x7f040367;

    public static final int nestedScrollViewStyle = 0x7f040488;

    public static final int queryPatterns = 0x7f040516;

    public static final int shortcutMatchRequired = 0x7f04056c;

    public static final int ttcIndex = 0x7f0406b6;
  }

  public static final class color {
    public static final int androidx_core_ripple_material_light = 0x7f060022;

    public static final int androidx_core_secondary_text_default_material_light = 0x7f060023;

    public static final int notification_action_color_filter = 0x7f0603b2;

    public static final int notification_icon_bg_color = 0x7f0603b3;

    public static final int ripple_material_light = 0x7f0603dd;

    public static final int secondary_text_default_material_light = 0x7f0603e1;
  }

  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 0x7f0700de;

    public static final int compat_button_inset_vertical_material = 0x7f0700df;

    public static final int compat_button_padding_horizontal_material = 0x7f0700e0;

    public static final int compat_button_padding_vertical_material = 0x7f0700e1;

    public static final int compat_control_corner_material = 0x7f0700e2;

    public static final int compat_notification_large_icon_max_height = 0x7f0700e3;

    public static final int compat_notification_large_icon_max_width = 0x7f0700e4;

    public static final int notification_action_icon_size = 0x7f07059e;

    public static final int notification_action_text_size = 0x7f07059f;

    public static final int notification_big_circle_margin = 0x7f0705a1;

    public static final int notification_content_margin_start = 0x7f0705a2;

    public static final int notification_large_icon_height = 0x7f0705a3;

    public static final int notification_large_icon_width = 0x7f0705a4;

    public static final int notification_main_column_padding_top = 0x7f0705a5;

    public static final int notification_media_narrow_margin = 0x7f0705a6;

    public static final int notification_right_icon_size = 0x7f0705a7;

    public static final int notification_right_side_padding_top = 0x7f0705a8;

    public static final int notification_small_icon_background_padding = 0x7f0705a9;

    public static final int notification_small_icon_size_as_large = 0x7f0705aa;

    public static final int notification_subtext_size = 0x7f0705ab;

    public static final int notification_top_pad = 0x7f0705ac;

    public static final int notification_top_pad_large_text = 0x7f0705ad;
  }

  public static final class drawable {
    public static final int notification_action_background = 0x7f080472;

    public static final int notification_bg = 0x7f080474;

    public static final int notification_bg_low = 0x7f080475;

    public static final int notification_bg_low_normal = 0x7f080476;

    public static final int notification_bg_low_pressed = 0x7f080477;

    public static final int notification_bg_normal = 0x7f080478;

    public static final int notification_bg_normal_pressed = 0x7f080479;

    public static final int notification_icon_background = 0x7f08047a;

    public static final int notification_template_icon_bg = 0x7f08047c;

    public static final int notification_template_icon_low_bg = 0x7f08047d;

    public static final int notification_tile_bg = 0x7f08047e;

    public static final int notify_panel_notification_icon_bg = 0x7f08047f;
  }

  public static final class id {
    public static final int accessibility_action_clickable_span = 0x7f0b0021;

    public static final int accessibility_custom_action_0 = 0x7f0b0022;

    public static final int accessibility_custom_action_1 = 0x7f0b0023;

    public static final int accessibility_custom_action_10 = 0x7f0b0024;

    public static final int accessibility_custom_action_11 = 0x7f0b0025;

    public static final int accessibility_custom_action_12 = 0x7f0b0026;

    public static final int accessibility_custom_action_13 = 0x7f0b0027;

    public static final int accessibility_custom_action_14 = 0x7f0b0028;

    public static final int accessibility_custom_action_15 = 0x7f0b0029;

    public static final int accessibility_custom_action_16 = 0x7f0b002a;

    public static final int accessibility_custom_action_17 = 0x7f0b002b;

    public static final int accessibility_custom_action_18 = 0x7f0b002c;

    public static final int accessibility_custom_action_19 = 0x7f0b002d;

    public static final int accessibility_custom_action_2 = 0x7f0b002e;

    public static final int accessibility_custom_action_20 = 0x7f0b002f;

    public static final int accessibility_custom_action_21 = 0x7f0b0030;

    public static final int accessibility_custom_action_22 = 0x7f0b0031;

    public static final int accessibility_custom_action_23 = 0x7f0b0032;

    public static final int accessibility_custom_action_24 = 0x7f0b0033;

    public static final int accessibility_custom_action_25 = 0x7f0b0034;

    public static final int accessibility_custom_action_26 = 0x7f0b0035;

    public static final int accessibility_custom_action_27 = 0x7f0b0036;

    public static final int accessibility_custom_action_28 = 0x7f0b0037;

    public static final int accessibility_custom_action_29 = 0x7f0b0038;

    public static final int accessibility_custom_action_3 = 0x7f0b0039;

    public static final int accessibility_custom_action_30 = 0x7f0b003a;

    public static final int accessibility_custom_action_31 = 0x7f0b003b;

    public static final int accessibility_custom_action_4 = 0x7f0b003c;

    public static final int accessibility_custom_action_5 = 0x7f0b003d;

    public static final int accessibility_custom_action_6 = 0x7f0b003e;

    public static final int accessibility_custom_action_7 = 0x7f0b003f;

    public static final int accessibility_custom_action_8 = 0x7f0b0040;

    public static final int accessibility_custom_action_9 = 0x7f0b0041;

    public static final int action_container = 0x7f0b00a6;

    public static final int action_divider = 0x7f0b00a8;

    public static final int action_image = 0x7f0b00ac;

    public static final int action_text = 0x7f0b00bd;

    public static final int actions = 0x7f0b00be;

    public static final int async = 0x7f0b00de;

    public static final int blocking = 0x7f0b0111;

    public static final int chronometer = 0x7f0b01b3;

    public static final int dialog_button = 0x7f0b02d3;

    public static final int forever = 0x7f0b0377;

    public static final int fragment_container_view_tag = 0x7f0b0384;

    public static final int icon = 0x7f0b03df;

    public static final int icon_group = 0x7f0b03e1;

    public static final int info = 0x7f0b03eb;

    public static final int italic = 0x7f0b03f7;

    public static final int line1 = 0x7f0b049a;

    public static final int line3 = 0x7f0b049b;

    public static final int normal = 0x7f0b05fd;

    public static final int notification_background = 0x7f0b05ff;

    public static final int notification_main_column = 0x7f0b0600;

    public static final int notification_main_column_container = 0x7f0b0601;

    public static final int right_icon = 0x7f0b0695;

    public static final int right_side = 0x7f0b0696;

    public static final int special_effects_controller_view_tag = 0x7f0b0716;

    public static final int tag_accessibility_actions = 0x7f0b075e;

    public static final int tag_accessibility_clickable_spans = 0x7f0b075f;

    public static final int tag_accessibility_heading = 0x7f0b0760;

    public static final int tag_accessibility_pane_title = 0x7f0b0761;

    public static final int tag_on_apply_window_listener = 0x7f0b0763;

    public static final int tag_on_receive_content_listener = 0x7f0b0764;

    public static final int tag_on_receive_content_mime_types = 0x7f0b0765;

    public static final int tag_screen_reader_focusable = 0x7f0b0766;

    public static final int tag_state_description = 0x7f0b0767;

    public static final int tag_transition_group = 0x7f0b0769;

    public static final int tag_unhandled_key_event_manager = 0x7f0b076a;

    public static final int tag_unhandled_key_listeners = 0x7f0b076b;

    public static final int tag_window_insets_animation_callback = 0x7f0b076c;

    public static final int text = 0x7f0b0797;

    public static final int text2 = 0x7f0b0798;

    public static final int time = 0x7f0b07b6;

    public static final int title = 0x7f0b07b7;

    public static final int view_tree_lifecycle_owner = 0x7f0b0981;

    public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0b0982;

    public static final int view_tree_saved_state_registry_owner = 0x7f0b0983;

    public static final int view_tree_view_model_store_owner = 0x7f0b0984;

    public static final int visible_removing_fragment_view_tag = 0x7f0b0986;
  }

  public static final class integer {
    public static final int status_bar_notification_info_maxnum = 0x7f0c0099;
  }

  public static final class layout {
    public static final int custom_dialog = 0x7f0e0054;

    public static final int notification_action = 0x7f0e01ce;

    public static final int notification_action_tombstone = 0x7f0e01cf;

    public static final int notification_template_custom_big = 0x7f0e01d6;

    public static final int notification_template_icon_group = 0x7f0e01d7;

    public static final int notification_template_part_chronometer = 0x7f0e01db;

    public static final int notification_template_part_time = 0x7f0e01dc;
  }

  public static final class string {
    public static final int status_bar_notification_info_overflow = 0x7f150632;
  }

  public static final class style {
    public static final int TextAppearance_Compat_Notification = 0x7f1602f4;

    public static final int TextAppearance_Compat_Notification_Info = 0x7f1602f5;

    public static final int TextAppearance_Compat_Notification_Line2 = 0x7f1602f7;

    public static final int TextAppearance_Compat_Notification_Time = 0x7f1602fa;

    public static final int TextAppearance_Compat_Notification_Title = 0x7f1602fc;

    public static final int Widget_Compat_NotificationActionContainer = 0x7f1604f6;

    public static final int Widget_Compat_NotificationActionText = 0x7f1604f7;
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
      0x7f040516, 0x7f04056c
    };

    public static final int[] ColorStateListItem = {
      0x010101a5, 0x0101031f, 0x01010647, 0x7f040041,
      0x7f040367
    };

    public static final int[] FontFamily = {
      0x7f0402a1, 0x7f0402a2, 0x7f0402a3, 0x7f0402a4,
      0x7f0402a5, 0x7f0402a6, 0x7f0402a7, 0x7f0402a8
    };

    public static final int[] FontFamilyFont = {
      0x01010532, 0x01010533, 0x0101053f, 0x0101056f,
      0x01010570, 0x7f04029f, 0x7f0402a9, 0x7f0402aa,
      0x7f0402ab, 0x7f0406b6
    };

    public static final int[] Fragment = {
      0x01010003, 0x010100d0, 0x010100d1
    };

    public static final int[] FragmentContainerView = {
      0x01010003, 0x010100d1
    };

    public static final int[] GradientColor = {
      0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2,
      0x010101a3, 0x010101a4, 0x01010201, 0x0101020b,
      0x01010510, 0x01010511, 0x01010512, 0x01010513
    };

    public static final int[] GradientColorItem = {
      0x010101a5, 0x01010514
    };
  }
}
