package androidx.core;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int alpha = 2130968615;
        public static final int font = 2130968814;
        public static final int fontProviderAuthority = 2130968816;
        public static final int fontProviderCerts = 2130968817;
        public static final int fontProviderFetchStrategy = 2130968818;
        public static final int fontProviderFetchTimeout = 2130968819;
        public static final int fontProviderPackage = 2130968820;
        public static final int fontProviderQuery = 2130968821;
        public static final int fontStyle = 2130968822;
        public static final int fontVariationSettings = 2130968823;
        public static final int fontWeight = 2130968824;
        public static final int ttcIndex = 2130969174;

        private attr() {
        }
    }

    public static final class color {
        public static final int androidx_core_ripple_material_light = 2131100672;
        public static final int androidx_core_secondary_text_default_material_light = 2131100673;
        public static final int notification_action_color_filter = 2131099809;
        public static final int notification_icon_bg_color = 2131099810;
        public static final int ripple_material_light = 2131099829;
        public static final int secondary_text_default_material_light = 2131099834;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165267;
        public static final int compat_button_inset_vertical_material = 2131165268;
        public static final int compat_button_padding_horizontal_material = 2131165269;
        public static final int compat_button_padding_vertical_material = 2131165270;
        public static final int compat_control_corner_material = 2131165271;
        public static final int compat_notification_large_icon_max_height = 2131165272;
        public static final int compat_notification_large_icon_max_width = 2131165273;
        public static final int notification_action_icon_size = 2131165431;
        public static final int notification_action_text_size = 2131165432;
        public static final int notification_big_circle_margin = 2131165433;
        public static final int notification_content_margin_start = 2131165434;
        public static final int notification_large_icon_height = 2131165435;
        public static final int notification_large_icon_width = 2131165436;
        public static final int notification_main_column_padding_top = 2131165437;
        public static final int notification_media_narrow_margin = 2131165438;
        public static final int notification_right_icon_size = 2131165439;
        public static final int notification_right_side_padding_top = 2131165440;
        public static final int notification_small_icon_background_padding = 2131165441;
        public static final int notification_small_icon_size_as_large = 2131165442;
        public static final int notification_subtext_size = 2131165443;
        public static final int notification_top_pad = 2131165444;
        public static final int notification_top_pad_large_text = 2131165445;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131230884;
        public static final int notification_bg = 2131230885;
        public static final int notification_bg_low = 2131230886;
        public static final int notification_bg_low_normal = 2131230887;
        public static final int notification_bg_low_pressed = 2131230888;
        public static final int notification_bg_normal = 2131230889;
        public static final int notification_bg_normal_pressed = 2131230890;
        public static final int notification_icon_background = 2131230891;
        public static final int notification_template_icon_bg = 2131230892;
        public static final int notification_template_icon_low_bg = 2131230893;
        public static final int notification_tile_bg = 2131230894;
        public static final int notify_panel_notification_icon_bg = 2131230895;

        private drawable() {
        }
    }

    public static final class id {
        public static final int accessibility_action_clickable_span = 2131298304;
        public static final int accessibility_custom_action_0 = 2131298305;
        public static final int accessibility_custom_action_1 = 2131298306;
        public static final int accessibility_custom_action_2 = 2131298307;
        public static final int accessibility_custom_action_3 = 2131298308;
        public static final int accessibility_custom_action_4 = 2131298309;
        public static final int accessibility_custom_action_5 = 2131298310;
        public static final int accessibility_custom_action_6 = 2131298311;
        public static final int accessibility_custom_action_7 = 2131298312;
        public static final int accessibility_custom_action_8 = 2131298313;
        public static final int accessibility_custom_action_9 = 2131298314;
        public static final int accessibility_custom_action_10 = 2131298315;
        public static final int accessibility_custom_action_11 = 2131298316;
        public static final int accessibility_custom_action_12 = 2131298317;
        public static final int accessibility_custom_action_13 = 2131298318;
        public static final int accessibility_custom_action_14 = 2131298319;
        public static final int accessibility_custom_action_15 = 2131298320;
        public static final int accessibility_custom_action_16 = 2131298321;
        public static final int accessibility_custom_action_17 = 2131298322;
        public static final int accessibility_custom_action_18 = 2131298323;
        public static final int accessibility_custom_action_19 = 2131298324;
        public static final int accessibility_custom_action_20 = 2131298325;
        public static final int accessibility_custom_action_21 = 2131298326;
        public static final int accessibility_custom_action_22 = 2131298327;
        public static final int accessibility_custom_action_23 = 2131298328;
        public static final int accessibility_custom_action_24 = 2131298329;
        public static final int accessibility_custom_action_25 = 2131298330;
        public static final int accessibility_custom_action_26 = 2131298331;
        public static final int accessibility_custom_action_27 = 2131298332;
        public static final int accessibility_custom_action_28 = 2131298333;
        public static final int accessibility_custom_action_29 = 2131298334;
        public static final int accessibility_custom_action_30 = 2131298335;
        public static final int accessibility_custom_action_31 = 2131298336;
        public static final int dialog_button = 2131298337;
        public static final int tag_accessibility_actions = 2131298338;
        public static final int tag_accessibility_clickable_spans = 2131298339;
        public static final int tag_accessibility_heading = 2131298340;
        public static final int tag_accessibility_pane_title = 2131298341;
        public static final int tag_screen_reader_focusable = 2131298342;
        public static final int action_container = 2131296271;
        public static final int action_divider = 2131296273;
        public static final int action_image = 2131296274;
        public static final int action_text = 2131296280;
        public static final int actions = 2131296281;
        public static final int async = 2131296295;
        public static final int blocking = 2131296300;
        public static final int chronometer = 2131296316;
        public static final int forever = 2131296374;
        public static final int icon = 2131296383;
        public static final int icon_group = 2131296384;
        public static final int info = 2131296857;
        public static final int italic = 2131296858;
        public static final int line1 = 2131296880;
        public static final int line3 = 2131296881;
        public static final int normal = 2131296940;
        public static final int notification_background = 2131296941;
        public static final int notification_main_column = 2131296942;
        public static final int notification_main_column_container = 2131296943;
        public static final int right_icon = 2131296974;
        public static final int right_side = 2131296975;
        public static final int tag_transition_group = 2131297036;
        public static final int tag_unhandled_key_event_manager = 2131297037;
        public static final int tag_unhandled_key_listeners = 2131297038;
        public static final int text = 2131297039;
        public static final int text2 = 2131297040;
        public static final int time = 2131297052;
        public static final int title = 2131297053;

        private id() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131361806;

        private integer() {
        }
    }

    public static final class layout {
        public static final int custom_dialog = 2131493632;
        public static final int notification_action = 2131493104;
        public static final int notification_action_tombstone = 2131493105;
        public static final int notification_template_custom_big = 2131493112;
        public static final int notification_template_icon_group = 2131493113;
        public static final int notification_template_part_chronometer = 2131493117;
        public static final int notification_template_part_time = 2131493118;

        private layout() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131755140;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131820843;
        public static final int TextAppearance_Compat_Notification_Info = 2131820844;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131820846;
        public static final int TextAppearance_Compat_Notification_Time = 2131820849;
        public static final int TextAppearance_Compat_Notification_Title = 2131820851;
        public static final int Widget_Compat_NotificationActionContainer = 2131821025;
        public static final int Widget_Compat_NotificationActionText = 2131821026;

        private style() {
        }
    }

    public static final class styleable {
        public static final int ColorStateListItem_alpha = 2;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int[] ColorStateListItem = {16843173, 16843551, 2130968615};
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
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, R.attr.font, R.attr.fontStyle, R.attr.fontVariationSettings, R.attr.fontWeight, R.attr.ttcIndex};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamily = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery};
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
        public static final int[] GradientColorItem = {16843173, 16844052};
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
        public static final int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

        private styleable() {
        }
    }
}
