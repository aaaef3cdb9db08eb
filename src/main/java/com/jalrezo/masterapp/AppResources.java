/*
 * Maps resource names to integer handles, with one nested holder class for each resource kind:
 * animations, attributes, colors, dimensions, drawables, fonts, ids, integers, layouts, menus,
 * launcher images, navigation graphs, plurals, raw files, strings, styles, attribute arrays and
 * xml files. Nothing here computes anything, and there are no methods. Each handle is a static
 * field read by its qualified name, for example AppResources.color.accent gives 2131034137. Apart
 * from styleable, each kind's values fall in a numeric band that no other kind's band overlaps,
 * and the bands rise in the order the classes are declared, from anim up to xml. The only values
 * that appear twice are the attr handles, which the styleable arrays list again alongside index
 * constants that give each one's position.
 */
package com.jalrezo.masterapp;

/**
 * AppResources has no instance members and is final, so it serves only as a namespace. Callers
 * must always name both the kind and the entry, because many simple names occur in more than one
 * kind with different values: add is 2131296500 in id, 2131623936 in menu and 2131951677 in
 * string.
 */
public final class AppResources {
    /**
     * Because the constructor is private, no code outside AppResources can create an instance.
     * Each of the eighteen nested holder classes repeats this pattern with its own private
     * constructor, so every member is reached statically and there is never an object to pass
     * around.
     */
    private AppResources() {
    }

    /**
     * Holds eight animation handles in four enter/exit pairs, with values from 2130771996 to
     * 2130772023. The values rise in declaration order but are not contiguous: the jump from exit
     * to pop_enter shows that handles cannot be counted on to follow one another.
     */
    public static final class anim {
        /**
         * These fields are public static int and are not final, so they are not compile-time
         * constants. Java requires constant expressions for switch case labels, so none of these
         * handles can appear in a case label; compare them with if/else or look them up in a map.
         * Every read returns the field's current value at run time.
         */
        public static int enter = 2130771996;
        public static int exit = 2130771997;
        /**
         * pop_enter is 2130772018, which is 21 above exit at 2130771997, so 20 values between them
         * are not used by this class. Deriving one animation handle from another by adding an
         * offset would give a number that is not in this table.
         */
        public static int pop_enter = 2130772018;
        public static int pop_exit = 2130772019;
        /**
         * In each of the four pairs the exit value is one above its enter value: slide_down_enter
         * 2130772020 and slide_down_exit 2130772021, slide_up 2130772022 and 2130772023. That
         * holds in this table, but no declaration ties the two together, so read each handle by
         * name.
         */
        public static int slide_down_enter = 2130772020;
        public static int slide_down_exit = 2130772021;
        public static int slide_up_enter = 2130772022;
        public static int slide_up_exit = 2130772023;

        private anim() {
        }
    }

    /**
     * Holds eleven custom attribute handles, from 2130903161 to 2130904060. Each of these values
     * appears exactly once more, inside one of the styleable arrays further down. Changing a value
     * here without changing the matching array entry would leave the two out of step.
     */
    public static final class attr {
        /**
         * bold, 2130903161, is the entry at position 3 of styleable.CustomFormElementIconText, and
         * that position is what CustomFormElementIconText_bold = 3 holds.
         */
        public static int bold = 2130903161;
        /**
         * cse_showArrow (2130903400) and showArrow (2130904060) are different handles.
         * CustomStandardElement lists cse_showArrow at position 0, while CustomFormElementIconText
         * lists showArrow at position 5. Using one name where the other is meant finds a value
         * that is not in the array in question.
         */
        public static int cse_showArrow = 2130903400;
        /**
         * cse_showBadge, 2130903401, is the value right after cse_showArrow. It is position 1 of
         * styleable.CustomStandardElement, which is the array's last slot.
         */
        public static int cse_showBadge = 2130903401;
        /**
         * attr.firstText (2130903533) and id.firstText (2131296818) share a simple name but not a
         * value, so the class qualifier decides which one a reference gets. firstText sits at
         * position 0 of styleable.MultipleTextViews.
         */
        public static int firstText = 2130903533;
        /**
         * firstTextColor, 2130903534, is position 1 of styleable.MultipleTextViews, directly after
         * firstText in both the array and the value order.
         */
        public static int firstTextColor = 2130903534;
        /**
         * imageTint, 2130903641, is position 4 of styleable.CustomFormElementIconText, between
         * bold at position 3 and showArrow at position 5.
         */
        public static int imageTint = 2130903641;
        /**
         * isChecked, 2130903654, is the second and last entry of
         * styleable.CustomFormElementCheckSelection, so CustomFormElementCheckSelection_isChecked
         * is 1. The smaller value 16843087 holds position 0 of that array.
         */
        public static int isChecked = 2130903654;
        /**
         * lineColor, 2130903777, is the only entry of styleable.MeasurementLine, so
         * MeasurementLine_lineColor is 0.
         */
        public static int lineColor = 2130903777;
        /**
         * secondText jumps to 2130904036, which is 259 above lineColor. It is position 2 of
         * styleable.MultipleTextViews.
         */
        public static int secondText = 2130904036;
        /**
         * secondTextColor, 2130904037, is the last slot of styleable.MultipleTextViews, at
         * position 3.
         */
        public static int secondTextColor = 2130904037;
        /**
         * showArrow, 2130904060, is the largest attr value. It therefore takes the last position,
         * 5, in the ascending styleable.CustomFormElementIconText array.
         */
        public static int showArrow = 2130904060;

        private attr() {
        }
    }

    /**
     * Holds 218 color handles, from 2131034137 to 2131035119. The values rise in declaration
     * order, with gaps. Suffixes on names such as gray or white are only part of the name: as the
     * entries below show, the values follow the spelling of each name, not the size of any number
     * inside it.
     */
    public static final class color {
        public static int accent = 2131034137;
        public static int accentSecondary = 2131034138;
        public static int appsPromotionBackground = 2131034143;
        public static int appsPromotionDownloadBackground = 2131034144;
        public static int appsPromotionDownloadFont = 2131034145;
        /**
         * attention100, attention125 and attention150 take the consecutive values 2131034146,
         * 2131034147 and 2131034148. Their numeric suffixes step by 25 while their handles step by
         * 1, so no suffix can be turned into a handle by arithmetic.
         */
        public static int attention100 = 2131034146;
        public static int attention125 = 2131034147;
        public static int attention150 = 2131034148;
        /**
         * The background block runs without gaps from backgroundActionSheetDivider at 2131034149
         * to backgroundToolInputSection at 2131034180, 32 entries in all. Inserting a name in the
         * middle would not renumber its neighbours in any way this class enforces; every value
         * stands alone.
         */
        public static int backgroundActionSheetDivider = 2131034149;
        public static int backgroundBottomSheet = 2131034150;
        public static int backgroundCustomCardView = 2131034151;
        public static int backgroundDivider = 2131034152;
        public static int backgroundDividerLargePopupWindow = 2131034153;
        public static int backgroundEmptyViewIcon = 2131034154;
        public static int backgroundFeed = 2131034155;
        public static int backgroundHorizontalPickerScrollViewItem = 2131034156;
        public static int backgroundIcon = 2131034157;
        public static int backgroundListSectionHeaderFixed = 2131034158;
        public static int backgroundNavigationArrow = 2131034159;
        public static int backgroundPopupWindow = 2131034160;
        public static int backgroundPopupWindowBorder = 2131034161;
        public static int backgroundPrimaryRoundButton = 2131034162;
        public static int backgroundPrimaryRoundButtonDisabled = 2131034163;
        public static int backgroundPrimarySmallRoundButton = 2131034164;
        public static int backgroundPrimarySmallRoundButtonDisabled = 2131034165;
        public static int backgroundProgressBar = 2131034166;
        public static int backgroundProjectCardView = 2131034167;
        public static int backgroundProjectCardViewItemDivider = 2131034168;
        public static int backgroundProjectListItemImageView = 2131034169;
        public static int backgroundProjectListScreen = 2131034170;
        public static int backgroundZenvoNixImage = 2131034171;
        public static int backgroundScreen = 2131034172;
        public static int backgroundSecondaryRoundButton = 2131034173;
        public static int backgroundSecondaryRoundButtonDisabled = 2131034174;
        public static int backgroundSegmentedControl = 2131034175;
        public static int backgroundSegmentedControlItem = 2131034176;
        public static int backgroundSegmentedControlNotSelected = 2131034177;
        public static int backgroundTextField = 2131034178;
        public static int backgroundToast = 2131034179;
        public static int backgroundToolInputSection = 2131034180;
        /**
         * badgeBackground, 2131034185, comes 5 after backgroundToolInputSection at 2131034180, so
         * four values in between belong to no field in this class.
         */
        public static int badgeBackground = 2131034185;
        public static int black = 2131034186;
        public static int bottomNavigationBackground = 2131034187;
        public static int bottomNavigationBadge = 2131034188;
        public static int bottomNavigationDivider = 2131034189;
        public static int bottomNavigationSelectedTint = 2131034190;
        public static int bottomNavigationUnselectedTint = 2131034191;
        public static int bottom_tab = 2131034192;
        /**
         * checkboxSecondary, 2131034211, is 19 above bottom_tab at 2131034192. Gaps like this are
         * common in this class, so counting positions in the list will not give a handle's value.
         */
        public static int checkboxSecondary = 2131034211;
        public static int closeIconStandard = 2131034212;
        public static int colorful100 = 2131034213;
        public static int colorful75 = 2131034214;
        public static int colorfulGradientEnd = 2131034215;
        public static int colorfulGradientStart = 2131034216;
        /**
         * color.error (2131034270) and string.error (2131952127) share a simple name. Code that
         * imports one nested class and writes error alone gets whichever class it imported.
         */
        public static int error = 2131034270;
        public static int errorSheetCardBackground = 2131034271;
        public static int errorSheetCloseImageViewBackground = 2131034272;
        public static int errorSheetCloseImageViewForeground = 2131034273;
        public static int errorSheetImageViewBackground = 2131034274;
        public static int feedText = 2131034277;
        public static int fontBody = 2131034278;
        public static int fontButtonDisabled = 2131034279;
        public static int fontCustomSectionHeader = 2131034280;
        public static int fontEditText = 2131034281;
        public static int fontFormButton = 2131034282;
        public static int fontFormButtonDisabled = 2131034283;
        public static int fontFormSecondary = 2131034284;
        public static int fontFormSecondaryDisabled = 2131034285;
        public static int fontFourth = 2131034286;
        public static int fontGhostButton = 2131034287;
        public static int fontGhostButtonDisabled = 2131034288;
        public static int fontGhostSmallButton = 2131034289;
        public static int fontGhostSmallButtonDisabled = 2131034290;
        public static int fontHeader = 2131034291;
        public static int fontHeaderSecondary = 2131034292;
        public static int fontInputHeader = 2131034293;
        public static int fontLight = 2131034294;
        public static int fontPlaceholder = 2131034295;
        public static int fontPrimaryRoundButton = 2131034296;
        public static int fontPrimaryRoundButtonDisabled = 2131034297;
        public static int fontPrimarySmallRoundButton = 2131034298;
        public static int fontPrimarySmallRoundButtonDisabled = 2131034299;
        public static int fontProjectCardViewTitle = 2131034300;
        public static int fontSecond = 2131034301;
        public static int fontSecondLight = 2131034302;
        public static int fontSecondaryButton = 2131034303;
        public static int fontSecondaryRoundButton = 2131034304;
        public static int fontSecondaryRoundButtonDisabled = 2131034305;
        public static int fontSectionHeaderFixed = 2131034306;
        public static int fontSegmentedControl = 2131034307;
        public static int fontThird = 2131034308;
        public static int fontThirdButton = 2131034309;
        public static int font_body_selector = 2131034310;
        public static int font_form_secondary_selector = 2131034311;
        public static int forceUpdateDescription = 2131034312;
        public static int forceUpdateTitle = 2131034313;
        public static int graphAxisLabelColor = 2131034316;
        public static int graphBackground = 2131034317;
        public static int graphLineFirst = 2131034318;
        public static int graphLineSecond = 2131034319;
        /**
         * The gray series shows that suffix size and value order do not match. gray1 is
         * 2131034320, gray10 is 321, gray20 is 322, gray30 is 323 and gray40 is 324, but gray5 is
         * 325, which places it between gray40 and gray50 at 326.
         */
        public static int gray1 = 2131034320;
        public static int gray10 = 2131034321;
        public static int gray20 = 2131034322;
        public static int gray30 = 2131034323;
        public static int gray40 = 2131034324;
        public static int gray5 = 2131034325;
        public static int gray50 = 2131034326;
        public static int gray60 = 2131034327;
        public static int gray70 = 2131034328;
        public static int gray80 = 2131034329;
        public static int gray90 = 2131034330;
        /**
         * The gray90 variants follow the same spelling order: gray90_10 is 2131034331, gray90_35
         * is 332, gray90_5 is 333 and gray90_50 is 334. So gray90_5 falls after gray90_35 even
         * though 5 is smaller than 35.
         */
        public static int gray90_10 = 2131034331;
        public static int gray90_35 = 2131034332;
        public static int gray90_5 = 2131034333;
        public static int gray90_50 = 2131034334;
        public static int gray90_80 = 2131034335;
        public static int gray90_90 = 2131034336;
        public static int gray95 = 2131034337;
        public static int iconColorful = 2131034340;
        public static int initialHomeDeviceBackground = 2131034341;
        public static int inputBackground = 2131034342;
        public static int inputFocusOutlineColor = 2131034343;
        public static int inputHint = 2131034344;
        /**
         * light100 (2131034345) and its two variants come before light50 (2131034348), again
         * because of spelling. light75, at 2131034353, ends the group.
         */
        public static int light100 = 2131034345;
        public static int light100_75 = 2131034346;
        public static int light100_90 = 2131034347;
        public static int light50 = 2131034348;
        public static int light50_30 = 2131034349;
        public static int light50_60 = 2131034350;
        public static int light50_80 = 2131034351;
        public static int light50_90 = 2131034352;
        public static int light75 = 2131034353;
        /**
         * measureABVCalculationMethodButtonBackground, 2131034953, is 600 above light75 at
         * 2131034353. That is the widest gap in this class, and none of the values between them
         * belongs to a color field here.
         */
        public static int measureABVCalculationMethodButtonBackground = 2131034953;
        public static int measureABVCalculationMethodButtonDisabledBackground = 2131034954;
        public static int measureABVCalculationMethodButtonFont = 2131034955;
        public static int measureAbvConnectionActionIcon = 2131034956;
        public static int measureAbvConnectionActionRequiredBackground = 2131034957;
        public static int measureAbvConnectionAttentionBackground = 2131034958;
        public static int measureAbvConnectionCheckBackground = 2131034959;
        public static int measureAbvConnectionIconBackground = 2131034960;
        public static int measureAbvConnectionNoActionRequiredBackground = 2131034961;
        public static int measureAbvResultItemBackground = 2131034962;
        public static int measureAbvResultItemValueFont = 2131034963;
        public static int measureAbvSwipeUp = 2131034964;
        public static int measureAbvSwipeUpText = 2131034965;
        public static int measureBackground = 2131034966;
        public static int measureGradient1Background = 2131034967;
        public static int measureGradient2Background = 2131034968;
        public static int measureLine = 2131034969;
        public static int measureMainResultFont = 2131034970;
        public static int measureMoreButton = 2131034971;
        public static int measureMoreButtonDisabled = 2131034972;
        public static int measureRestartFont = 2131034973;
        public static int measureSaveBackground = 2131034974;
        public static int measureSaveFont = 2131034975;
        public static int measureStartButtonBackground = 2131034976;
        public static int measureUnitBackground = 2131034977;
        public static int measureUnitChangerBackground = 2131034978;
        public static int measureUnitChangerTopLine = 2131034979;
        public static int measureUnitFont = 2131034980;
        /**
         * menu_icon is a color handle, 2131034981, and is unrelated to the nested menu class. The
         * next field, onboardingIconBackground at 2131035039, is 58 higher.
         */
        public static int menu_icon = 2131034981;
        public static int onboardingIconBackground = 2131035039;
        public static int onboardingIconTint = 2131035040;
        public static int onboardingText = 2131035041;
        public static int overlayLoadingBackground = 2131035042;
        public static int overlayLoadingCardBackground = 2131035043;
        public static int overlayLoadingFont = 2131035044;
        public static int overlay_pending_container = 2131035045;
        public static int overlay_pending_text = 2131035046;
        /**
         * primary, primaryDark and primarySaturated take the consecutive values 2131035047 to
         * 2131035049.
         */
        public static int primary = 2131035047;
        public static int primaryDark = 2131035048;
        public static int primarySaturated = 2131035049;
        public static int proBadgeTextColor = 2131035058;
        public static int projectsAddBackground = 2131035059;
        public static int projectsAddIcon = 2131035060;
        public static int projectsAllRecordingsSelectedItemBackground = 2131035061;
        public static int projectsItemDescription = 2131035062;
        public static int projectsItemTitle = 2131035063;
        public static int segmentedControlActiveBackground = 2131035070;
        public static int segmentedControlActiveTextColor = 2131035071;
        public static int segmentedControlInactiveTextColor = 2131035072;
        public static int sliderThumb = 2131035073;
        public static int sliderThumbColorSlider = 2131035074;
        public static int something = 2131035075;
        /**
         * The eight tilt colors, tiltBlack 2131035082 to tiltYellow 2131035089, come in the same
         * name order as the eight string.tiltcolor_ entries, 2131952922 to 2131952929. Position k
         * in one list matches position k in the other by name. The values themselves differ by a
         * fixed 917840 in each pair, which follows from the two runs being contiguous, but nothing
         * ties them together.
         */
        public static int tiltBlack = 2131035082;
        public static int tiltBlue = 2131035083;
        public static int tiltGreen = 2131035084;
        public static int tiltOrange = 2131035085;
        public static int tiltPink = 2131035086;
        public static int tiltPurple = 2131035087;
        public static int tiltRed = 2131035088;
        public static int tiltYellow = 2131035089;
        /**
         * The top navigation colors run with no gaps from 2131035092 to 2131035102, eleven
         * entries, after two unused values that follow tiltYellow.
         */
        public static int topNavigationBarBackground = 2131035092;
        public static int topNavigationBarBackgroundSheet = 2131035093;
        public static int topNavigationBarBadgeBackground = 2131035094;
        public static int topNavigationBarButton = 2131035095;
        public static int topNavigationBarDisabledButton = 2131035096;
        public static int topNavigationBarSecondaryButtonColor = 2131035097;
        public static int topNavigationBarShadowStart = 2131035098;
        public static int topNavigationBarTitle = 2131035099;
        public static int topNavigationDeviceSelectorActiveBackground = 2131035100;
        public static int topNavigationDeviceSelectorActiveFont = 2131035101;
        public static int topNavigationDeviceSelectorInactiveFont = 2131035102;
        /**
         * warning, 2131035105, comes after a gap of two. It is the only color here whose name is
         * an English status word apart from error and attention.
         */
        public static int warning = 2131035105;
        public static int welcomeDescription = 2131035106;
        public static int welcomeIconBackground = 2131035107;
        public static int welcomeIconTint = 2131035108;
        public static int welcomeItemDescription = 2131035109;
        public static int welcomeScreenBackground = 2131035110;
        public static int welcomeScreenTitle = 2131035111;
        /**
         * white and its seven suffixed variants, white_10 to white_90, are contiguous from
         * 2131035112 to 2131035119. white_90 is the largest color handle in the class.
         */
        public static int white = 2131035112;
        public static int white_10 = 2131035113;
        public static int white_25 = 2131035114;
        public static int white_35 = 2131035115;
        public static int white_50 = 2131035116;
        public static int white_70 = 2131035117;
        public static int white_75 = 2131035118;
        public static int white_90 = 2131035119;

        private color() {
        }
    }

    /**
     * Holds 133 dimension handles, from 2131099730 to 2131100593. As with colors, names that look
     * like sizes are ordered by spelling, so no handle tells which dimension is larger. Only the
     * resource the handle points to carries the actual size.
     */
    public static final class dimen {
        public static int apps_promotion_item_height = 2131099730;
        public static int apps_promotion_item_width = 2131099731;
        /**
         * body_default (2131099732), body_small (733) and body_tiny (734) are ordered by spelling,
         * not by size. Picking the smallest text size by the smallest handle would choose default.
         */
        public static int body_default = 2131099732;
        public static int body_small = 2131099733;
        public static int body_tiny = 2131099734;
        public static int bottom_navigation_title = 2131099735;
        /**
         * button_height, 2131099738, comes 3 after bottom_navigation_title at 2131099735, leaving
         * two values between them unused by any dimen field.
         */
        public static int button_height = 2131099738;
        public static int button_text_size_small = 2131099739;
        public static int card_corner_radius = 2131099740;
        public static int connect_image_border_with = 2131099752;
        public static int connect_image_container_size = 2131099753;
        public static int connect_image_size = 2131099754;
        public static int default_vector_size = 2131099756;
        public static int drag_handle_height = 2131099807;
        public static int drag_handle_width = 2131099808;
        public static int elevation_item_view_projects_card_view = 2131099809;
        public static int feed_list_image_size = 2131099813;
        public static int feed_placeholder_image_height = 2131099814;
        public static int feed_placeholder_image_width = 2131099815;
        public static int font_item_swipeable_info = 2131099816;
        public static int form_element_height = 2131099817;
        public static int form_header = 2131099818;
        public static int heading_headline = 2131099819;
        public static int heading_headline_small = 2131099820;
        public static int heading_large_title = 2131099821;
        public static int heading_title1 = 2131099822;
        public static int heading_title2 = 2131099823;
        public static int heading_very_large_title = 2131099824;
        public static int height_divider = 2131099825;
        public static int height_input_item = 2131099826;
        public static int height_input_item_small = 2131099827;
        public static int height_item_view_list = 2131099828;
        public static int height_item_view_projects_card_view = 2131099829;
        public static int height_tab_layout = 2131099830;
        public static int height_tab_layout_with_icons = 2131099831;
        public static int height_top_navigation_bar = 2131099832;
        public static int height_top_navigation_bar_shadow = 2131099833;
        public static int image_size_close = 2131099841;
        public static int image_size_form = 2131099842;
        public static int image_size_form_arrow = 2131099843;
        public static int image_size_form_large = 2131099844;
        public static int image_size_item_custom_segment_control = 2131099845;
        public static int info_bottom_sheet_image_size = 2131099846;
        public static int info_bottom_sheet_os_image_padding = 2131099847;
        public static int input_field_corner_radius = 2131099848;
        public static int input_text_size = 2131099849;
        public static int input_text_size_small = 2131099850;
        public static int item_photo_size = 2131099851;
        public static int label_button = 2131099855;
        public static int label_button_small = 2131099856;
        public static int label_chart_tiny = 2131099857;
        public static int label_tab_bar = 2131099858;
        public static int label_table_head = 2131099859;
        public static int label_tiny = 2131099860;
        /**
         * margin_item_swipeable_info_unit, 2131100249, jumps 389 above label_tiny at 2131099860.
         * This is the widest gap in the class, so position in the list says little about a value.
         */
        public static int margin_item_swipeable_info_unit = 2131100249;
        public static int margin_item_view_projects_card_view = 2131100250;
        public static int margin_item_view_projects_card_view_doubled = 2131100251;
        public static int margin_list_item_vertical = 2131100252;
        public static int margin_secondary_button_top = 2131100253;
        public static int margin_top_measurement_screen_start_layout = 2131100254;
        public static int margin_vector_size = 2131100255;
        /**
         * The measure_abv_ dimensions, 2131100293 to 2131100302, and the measurement_ ones,
         * 2131100306 to 2131100308, are separate runs. measure_more_button_size and the two
         * measure_view_offset entries sit between them.
         */
        public static int measure_abv_beer_styles_button_height = 2131100293;
        public static int measure_abv_connect_device_image_size = 2131100294;
        public static int measure_abv_connection_view_height = 2131100295;
        public static int measure_abv_connection_view_width = 2131100296;
        public static int measure_abv_result_grid_item_height = 2131100297;
        public static int measure_abv_result_grid_item_width = 2131100298;
        public static int measure_abv_result_value_translation_beer_button_y = 2131100299;
        public static int measure_abv_result_value_translation_y = 2131100300;
        public static int measure_abv_result_value_translation_y_move_up_animation = 2131100301;
        public static int measure_abv_start_button_sub_title_size = 2131100302;
        public static int measure_more_button_size = 2131100303;
        public static int measure_view_offset = 2131100304;
        public static int measure_view_offset_abv_button = 2131100305;
        public static int measurement_line_height = 2131100306;
        public static int measurement_line_width = 2131100307;
        public static int measurement_unit_bubble_size = 2131100308;
        /**
         * offset_percent_volume, 2131100522, is 214 above measurement_unit_bubble_size at
         * 2131100308.
         */
        public static int offset_percent_volume = 2131100522;
        public static int padding_close_icon = 2131100523;
        public static int padding_custom_section = 2131100524;
        public static int padding_custom_section_header_bottom = 2131100525;
        public static int padding_custom_section_inner = 2131100526;
        public static int padding_custom_section_margin_top = 2131100527;
        public static int padding_horizontal_picker_selected_item = 2131100528;
        public static int padding_info_cards = 2131100529;
        /**
         * The padding sizes are ordered by spelling: padding_large is 2131100530, padding_medium
         * 532, padding_minimal 533, padding_small 538, padding_standard 539, padding_tiny 541,
         * padding_xlarge 543 and padding_xxlarge 544. Neither the handle nor the position gives
         * the size.
         */
        public static int padding_large = 2131100530;
        public static int padding_list = 2131100531;
        public static int padding_medium = 2131100532;
        public static int padding_minimal = 2131100533;
        public static int padding_primary_button_round = 2131100534;
        public static int padding_projects_card_item_image_view = 2131100535;
        public static int padding_projects_large_item_image_view = 2131100536;
        public static int padding_projects_list_item_image_view = 2131100537;
        public static int padding_small = 2131100538;
        public static int padding_standard = 2131100539;
        public static int padding_swipable_info_cards = 2131100540;
        public static int padding_tiny = 2131100541;
        /**
         * dimen.padding_top_navigation_button_text_view (2131100542) and
         * integer.padding_top_navigation_button_text_view (2131361862) share a full name but are
         * different handles of different kinds. Code must name the class to choose between them.
         */
        public static int padding_top_navigation_button_text_view = 2131100542;
        public static int padding_xlarge = 2131100543;
        public static int padding_xxlarge = 2131100544;
        public static int premium_item_height = 2131100545;
        public static int primary_button_height = 2131100546;
        public static int record_item_fermented_point = 2131100547;
        public static int section_corner_radius = 2131100548;
        public static int segmentedcontrol_text = 2131100549;
        public static int segmentedcontrol_text_small = 2131100550;
        public static int size_choose_style_icon_image_view = 2131100551;
        public static int size_floating_button = 2131100552;
        public static int size_projects_card_item_image_view = 2131100553;
        public static int size_projects_large_item_image_view = 2131100554;
        public static int size_projects_list_item_image_view = 2131100555;
        public static int size_projects_list_view_popupwindows_item_image_size = 2131100556;
        public static int size_tab_layout_image = 2131100557;
        /**
         * start_button_size, 2131100566, is 9 above size_tab_layout_image at 2131100557.
         */
        public static int start_button_size = 2131100566;
        public static int start_button_text_width = 2131100567;
        public static int text_size_abv_measure_ed_plus_sr = 2131100568;
        public static int text_size_custom_section_header = 2131100569;
        public static int text_size_form_element = 2131100570;
        public static int text_size_heading2 = 2131100571;
        public static int text_size_measure_large = 2131100572;
        public static int text_size_measure_xlarge = 2131100573;
        public static int text_size_swipe_result_view_large_unit_swipe_up_state = 2131100574;
        public static int text_size_top_navigation_title = 2131100575;
        public static int tool_beer_color_convert_beer_translation_y = 2131100576;
        public static int tool_result_swipe_up_offset = 2131100577;
        public static int tool_result_swipe_up_offset_with_description = 2131100578;
        public static int tool_result_translation_unit_y_move_up_animation = 2131100579;
        public static int tool_result_translation_y_move_up_animation = 2131100580;
        public static int tool_result_unit_large_offset = 2131100581;
        public static int tool_result_unit_small = 2131100582;
        public static int tool_result_unit_small_offset = 2131100583;
        /**
         * very_small_padding, 2131100592, is 9 above tool_result_unit_small_offset at 2131100583,
         * and it sits far from the other padding_ names because it is spelled differently.
         */
        public static int very_small_padding = 2131100592;
        /**
         * width_item_view_projects_card_view, 2131100593, is the largest dimen handle. It pairs by
         * name with height_item_view_projects_card_view at 2131099829.
         */
        public static int width_item_view_projects_card_view = 2131100593;

        private dimen() {
        }
    }

    /**
     * Holds 256 drawable handles, from 2131165315 to 2131165704, in rising order. Several families
     * form gap-free runs. Names that differ only by an underscore or a prefix are separate entries
     * with separate values.
     */
    public static final class drawable {
        /**
         * The background_ drawables run without gaps from 2131165315 to 2131165372 if
         * border_connect_image is included; border_connect_image sorts right after
         * background_welcome_screen_icon.
         */
        public static int background_apps_promotion_custom_card_view = 2131165315;
        public static int background_apps_promotion_download = 2131165316;
        public static int background_badge = 2131165317;
        public static int background_checkbox_disabled = 2131165318;
        public static int background_checkbox_enabled = 2131165319;
        public static int background_checked_item = 2131165320;
        public static int background_close_icon_circle = 2131165321;
        public static int background_custom_section = 2131165322;
        public static int background_custom_toast = 2131165323;
        public static int background_disabled_button_round = 2131165324;
        public static int background_error_sheet = 2131165325;
        public static int background_error_sheet_close_image_view = 2131165326;
        public static int background_error_sheet_image_view = 2131165327;
        public static int background_icon_circle = 2131165328;
        public static int background_imageview_rounded = 2131165329;
        public static int background_item_horizontal_picker_scrollview = 2131165330;
        public static int background_layout_custom_banner = 2131165331;
        public static int background_layout_measurement_start_view = 2131165332;
        public static int background_measure_abv_beer_style_button = 2131165333;
        public static int background_measure_abv_beer_style_disabled_button = 2131165334;
        public static int background_measure_abv_connection = 2131165335;
        public static int background_measure_abv_connection_action_required = 2131165336;
        public static int background_measure_abv_connection_atttention_image = 2131165337;
        public static int background_measure_abv_connection_check_image = 2131165338;
        public static int background_measure_abv_connection_image = 2131165339;
        public static int background_measure_abv_measure_result_item = 2131165340;
        public static int background_measurement_result_unit_round = 2131165341;
        public static int background_measurement_start_view_easydens_round = 2131165342;
        public static int background_onboarding_screen_icon = 2131165343;
        public static int background_onboarding_screen_icon_highlight = 2131165344;
        public static int background_overlay_loading_view = 2131165345;
        public static int background_popup_window = 2131165346;
        public static int background_popup_window_border = 2131165347;
        public static int background_primary_button_round = 2131165348;
        public static int background_primary_button_round_disabled = 2131165349;
        public static int background_primary_button_round_outlined = 2131165350;
        public static int background_primary_button_round_outlined_disabled = 2131165351;
        public static int background_primary_small_button_round = 2131165352;
        public static int background_primary_small_button_round_disabled = 2131165353;
        public static int background_pro_badge = 2131165354;
        public static int background_project_list_card_item = 2131165355;
        public static int background_project_list_item_imageview = 2131165356;
        public static int background_project_style = 2131165357;
        public static int background_projects_add = 2131165358;
        public static int background_round_accent = 2131165359;
        public static int background_rounded = 2131165360;
        public static int background_save_to_project_button = 2131165361;
        public static int background_secondary_button_round = 2131165362;
        public static int background_secondary_button_round_disabled = 2131165363;
        public static int background_segmented_control = 2131165364;
        public static int background_segmented_control_item = 2131165365;
        public static int background_start_measurement = 2131165366;
        public static int background_tablayout_selected_tab = 2131165367;
        public static int background_tool_input_item = 2131165368;
        public static int background_tool_input_section = 2131165369;
        public static int background_top_nav_bar_device_selector_active = 2131165370;
        public static int background_welcome_screen_icon = 2131165371;
        public static int border_connect_image = 2131165372;
        /**
         * button_form_state, 2131165381, is 9 above border_connect_image at 2131165372. The eight
         * button_ states that follow are contiguous up to 2131165388.
         */
        public static int button_form_state = 2131165381;
        public static int button_ghost_small_state = 2131165382;
        public static int button_ghost_state = 2131165383;
        public static int button_measure_abv_beer_style_state = 2131165384;
        public static int button_primary_small_state = 2131165385;
        public static int button_primary_state = 2131165386;
        public static int button_restart_state = 2131165387;
        public static int button_secondary_state = 2131165388;
        public static int checkbox_round_empty = 2131165389;
        public static int connect_image = 2131165411;
        public static int device_not_available = 2131165417;
        public static int form_divider = 2131165418;
        /**
         * ic_app_icon_brewmeister (2131165422) and ic_appicon_brewmeister (2131165423) differ only
         * by one underscore but are distinct handles. A typo between the two compiles without
         * complaint and gives the other drawable.
         */
        public static int ic_app_icon_brewmeister = 2131165422;
        public static int ic_appicon_brewmeister = 2131165423;
        public static int ic_appicon_coffeemeister = 2131165424;
        public static int ic_appicon_labmeister = 2131165425;
        public static int ic_appicon_petcaremeister = 2131165426;
        public static int ic_appicon_proofmeister = 2131165427;
        public static int ic_appicon_reefmeister = 2131165428;
        public static int ic_appicon_winemeister = 2131165429;
        /**
         * The ic_baseline_ icons form one run of 33 from 2131165431 to 2131165463. No value in
         * between is left out, so the run holds exactly one handle for each name listed.
         */
        public static int ic_baseline_add_circle = 2131165431;
        public static int ic_baseline_arrow_back = 2131165432;
        public static int ic_baseline_arrow_forward = 2131165433;
        public static int ic_baseline_arrow_forward_ios = 2131165434;
        public static int ic_baseline_autorenew = 2131165435;
        public static int ic_baseline_check = 2131165436;
        public static int ic_baseline_check_box = 2131165437;
        public static int ic_baseline_check_box_outline_blank = 2131165438;
        public static int ic_baseline_check_circle = 2131165439;
        public static int ic_baseline_circle = 2131165440;
        public static int ic_baseline_close = 2131165441;
        public static int ic_baseline_delete_forever = 2131165442;
        public static int ic_baseline_download = 2131165443;
        public static int ic_baseline_edit = 2131165444;
        public static int ic_baseline_error = 2131165445;
        public static int ic_baseline_error_filled = 2131165446;
        public static int ic_baseline_error_outline = 2131165447;
        public static int ic_baseline_format_align_center = 2131165448;
        public static int ic_baseline_help_outline = 2131165449;
        public static int ic_baseline_info = 2131165450;
        public static int ic_baseline_ios_share = 2131165451;
        public static int ic_baseline_keyboard_arrow_down = 2131165452;
        public static int ic_baseline_keyboard_arrow_up = 2131165453;
        public static int ic_baseline_mail_outline = 2131165454;
        public static int ic_baseline_menu_book = 2131165455;
        public static int ic_baseline_more_horiz = 2131165456;
        public static int ic_baseline_more_vert = 2131165457;
        public static int ic_baseline_north_east = 2131165458;
        public static int ic_baseline_open_in_new = 2131165459;
        public static int ic_baseline_share = 2131165460;
        public static int ic_baseline_upgrade = 2131165461;
        public static int ic_baseline_upload_24 = 2131165462;
        public static int ic_baseline_warning = 2131165463;
        public static int ic_beer_converter_fill = 2131165464;
        public static int ic_beer_converter_outline = 2131165465;
        public static int ic_beer_india_pale_ale = 2131165466;
        public static int ic_beer_mug = 2131165467;
        public static int ic_calculator = 2131165468;
        public static int ic_calculator_filled = 2131165469;
        /**
         * ic_dangerous, 2131165478, is 9 above ic_calculator_filled at 2131165469.
         */
        public static int ic_dangerous = 2131165478;
        public static int ic_device_thermostat = 2131165479;
        public static int ic_easydens_2 = 2131165480;
        /**
         * ic_emoji0 to ic_emoji6 are contiguous from 2131165481 to 2131165487. In this table
         * ic_emoji0 plus k equals ic_emojik for k from 0 to 6; for example 2131165481 + 3 =
         * 2131165484 = ic_emoji3. Nothing here enforces that relation.
         */
        public static int ic_emoji0 = 2131165481;
        public static int ic_emoji1 = 2131165482;
        public static int ic_emoji2 = 2131165483;
        public static int ic_emoji3 = 2131165484;
        public static int ic_emoji4 = 2131165485;
        public static int ic_emoji5 = 2131165486;
        public static int ic_emoji6 = 2131165487;
        public static int ic_fish = 2131165488;
        public static int ic_grid = 2131165489;
        public static int ic_info_circle = 2131165490;
        public static int ic_ispindel = 2131165491;
        public static int ic_list = 2131165493;
        public static int ic_measure_filled = 2131165497;
        public static int ic_measure_unfilled = 2131165498;
        public static int ic_outline_info = 2131165504;
        public static int ic_premium_pro_checkbox = 2131165507;
        public static int ic_projects_add = 2131165508;
        public static int ic_projects_filled = 2131165509;
        public static int ic_projects_unfilled = 2131165510;
        public static int ic_rapt_pill = 2131165511;
        public static int ic_rapt_pill_launch = 2131165512;
        public static int ic_recipes = 2131165513;
        public static int ic_recipes_filled = 2131165514;
        public static int ic_settings_filled = 2131165516;
        public static int ic_settings_unfilled = 2131165517;
        public static int ic_sparkle = 2131165518;
        public static int ic_spirits_bottle = 2131165519;
        public static int ic_splash = 2131165520;
        public static int ic_tilt = 2131165522;
        public static int ic_tilt_app_launch = 2131165523;
        public static int ic_tracking_device = 2131165524;
        public static int ic_unfold = 2131165525;
        public static int ic_warning = 2131165526;
        /**
         * The welcome images are ordered by spelling, not by step: first is 2131165527, fourth
         * 528, second 529 and third 530. Taking the first handle and adding one would give fourth.
         */
        public static int ic_welcome_screen_first = 2131165527;
        public static int ic_welcome_screen_fourth = 2131165528;
        public static int ic_welcome_screen_second = 2131165529;
        public static int ic_welcome_screen_third = 2131165530;
        public static int ic_wine_barrell = 2131165531;
        /**
         * The icv_ entries, 2131165533 to 2131165601, are a separate family from ic_. For example
         * icv_add (2131165534) and ic_projects_add (2131165508) are unrelated values.
         */
        public static int icv_account_circle = 2131165533;
        public static int icv_add = 2131165534;
        public static int icv_arrrow_drop_up = 2131165535;
        public static int icv_baseline_add_circle_outline_24 = 2131165536;
        public static int icv_batch_graph = 2131165537;
        public static int icv_camera = 2131165538;
        public static int icv_coffee = 2131165539;
        public static int icv_cross_small = 2131165540;
        public static int icv_empty_view = 2131165541;
        public static int icv_feed_selected = 2131165542;
        public static int icv_feed_unselected = 2131165543;
        public static int icv_google = 2131165544;
        public static int icv_log_cat = 2131165545;
        public static int icv_missing_image = 2131165546;
        public static int icv_outline_folder_24 = 2131165547;
        public static int icv_photo = 2131165548;
        public static int icv_play = 2131165549;
        public static int icv_premium_pro_icon = 2131165550;
        /**
         * The 42 icv_project_style_ drawables run with no gaps from 2131165551 to 2131165592 in
         * spelling order, ending at icv_project_style_wheat_beer. Any index-based choice among
         * them depends on this exact order.
         */
        public static int icv_project_style_amber_ale = 2131165551;
        public static int icv_project_style_amber_lager = 2131165552;
        public static int icv_project_style_barley_wine = 2131165553;
        public static int icv_project_style_belgian_ale = 2131165554;
        public static int icv_project_style_bitter = 2131165555;
        public static int icv_project_style_blonde_ale = 2131165556;
        public static int icv_project_style_bock = 2131165557;
        public static int icv_project_style_brown_ale = 2131165558;
        public static int icv_project_style_bubbel = 2131165559;
        public static int icv_project_style_dark_lager = 2131165560;
        public static int icv_project_style_doppelbock = 2131165561;
        public static int icv_project_style_dortmunder = 2131165562;
        public static int icv_project_style_eisbock = 2131165563;
        public static int icv_project_style_faro = 2131165564;
        public static int icv_project_style_fruit_lambic = 2131165565;
        public static int icv_project_style_gueuze = 2131165566;
        public static int icv_project_style_india_pale_ale = 2131165567;
        public static int icv_project_style_irish_red_ale = 2131165568;
        public static int icv_project_style_kriek = 2131165569;
        public static int icv_project_style_lambic = 2131165570;
        public static int icv_project_style_light_lager = 2131165571;
        public static int icv_project_style_maibock = 2131165572;
        public static int icv_project_style_malt_liquor = 2131165573;
        public static int icv_project_style_mild_ale = 2131165574;
        public static int icv_project_style_munich_dunkel = 2131165575;
        public static int icv_project_style_munich_helles = 2131165576;
        public static int icv_project_style_oktoberfest = 2131165577;
        public static int icv_project_style_old_ale = 2131165578;
        public static int icv_project_style_oude_gueuze = 2131165579;
        public static int icv_project_style_pale_ale = 2131165580;
        public static int icv_project_style_pale_lager = 2131165581;
        public static int icv_project_style_pilsner = 2131165582;
        public static int icv_project_style_porter = 2131165583;
        public static int icv_project_style_rauchbier = 2131165584;
        public static int icv_project_style_saison = 2131165585;
        public static int icv_project_style_schwarzbier = 2131165586;
        public static int icv_project_style_scotch_ale = 2131165587;
        public static int icv_project_style_stout = 2131165588;
        public static int icv_project_style_traditional_bock = 2131165589;
        public static int icv_project_style_tripel = 2131165590;
        public static int icv_project_style_vienna_lager = 2131165591;
        public static int icv_project_style_wheat_beer = 2131165592;
        public static int icv_recover = 2131165593;
        public static int icv_refresh_arrow = 2131165594;
        public static int icv_scan_barcode = 2131165595;
        public static int icv_search = 2131165596;
        public static int icv_star_filled = 2131165597;
        public static int icv_star_outlined = 2131165598;
        public static int icv_swipe_up_indicator = 2131165599;
        public static int icv_tilt_color_overlay = 2131165600;
        public static int icv_tilt_gradient_overlay = 2131165601;
        /**
         * The img_ drawables are contiguous from 2131165602 to 2131165612.
         */
        public static int img_about_ap_logo = 2131165602;
        public static int img_dma_35_ad = 2131165603;
        public static int img_easydens_2_thumbnail = 2131165604;
        public static int img_easydens_2_top_navigation_selector = 2131165605;
        public static int img_rapt_pill_large = 2131165606;
        public static int img_smartref_ambient_light = 2131165607;
        public static int img_smartref_clean_prism = 2131165608;
        public static int img_smartref_low_sample = 2131165609;
        public static int img_smartref_thumbnail = 2131165610;
        public static int img_smartref_top_navigation_selector = 2131165611;
        public static int img_tilt_large = 2131165612;
        public static int invisible_horizontal_margin_divider = 2131165614;
        public static int invisible_vertical_margin_divider = 2131165615;
        public static int ios_chevron_updown = 2131165616;
        public static int layout_top_navigation_bar_shadow_bg = 2131165617;
        /**
         * neweasydenscodeimg, 2131165677, is 60 above layout_top_navigation_bar_shadow_bg at
         * 2131165617, the widest gap in this class.
         */
        public static int neweasydenscodeimg = 2131165677;
        public static int onboarding_abv_connect = 2131165691;
        public static int onboarding_abv_prepare_sample = 2131165692;
        public static int onboarding_abv_put_sample = 2131165693;
        public static int rend_easydens_1 = 2131165694;
        public static int rend_smartref = 2131165695;
        public static int settings_slider = 2131165696;
        /**
         * The six tab_icon_ drawables, 2131165697 to 2131165702, have name endings that match the
         * id fields feed, measure, projects, recipes, settings and tools. Their values, however,
         * are unrelated to those id handles; id.feed, for instance, is 2131296807.
         */
        public static int tab_icon_feed = 2131165697;
        public static int tab_icon_measure = 2131165698;
        public static int tab_icon_projects = 2131165699;
        public static int tab_icon_recipes = 2131165700;
        public static int tab_icon_settings = 2131165701;
        public static int tab_icon_tools = 2131165702;
        /**
         * time_clock_circle, 2131165704, is the largest drawable handle, two above tab_icon_tools,
         * so one value between them is not used here.
         */
        public static int time_clock_circle = 2131165704;

        private drawable() {
        }
    }

    /**
     * Holds twelve font handles that are contiguous from 2131230720 to 2131230731 in declaration
     * order.
     */
    public static final class font {
        public static int custom_form_element = 2131230720;
        public static int custom_section_header = 2131230721;
        /**
         * The four rightgrotesk_ fonts (722 to 725) and the six rightgrotesktext_ fonts (726 to
         * 731) are separate families whose names differ in the word after rightgrotesk.
         */
        public static int rightgrotesk_narrowlight = 2131230722;
        public static int rightgrotesk_tallfine = 2131230723;
        public static int rightgrotesk_tightblack = 2131230724;
        public static int rightgrotesk_tightregular = 2131230725;
        public static int rightgrotesktext_bold = 2131230726;
        public static int rightgrotesktext_compactbold = 2131230727;
        public static int rightgrotesktext_compactmedium = 2131230728;
        public static int rightgrotesktext_compactregular = 2131230729;
        public static int rightgrotesktext_medium = 2131230730;
        public static int rightgrotesktext_regular = 2131230731;

        private font() {
        }
    }

    /**
     * Holds 615 id handles, from 2131296270 to 2131297413, in rising order. Many names here also
     * appear in the menu, navigation, layout, attr or string classes with different values, so an
     * id must always be qualified as id.name.
     */
    public static final class id {
        public static int aboutButton = 2131296270;
        public static int aboutFragment = 2131296271;
        public static int abvCalculationMethodDialog = 2131296273;
        public static int abvOnboardingDialog = 2131296274;
        public static int abvOnboardingFragment = 2131296275;
        public static int abvOnboardingStepFragment = 2131296276;
        public static int abvRecordingDetail = 2131296277;
        public static int abvRecordingDetailFragment = 2131296278;
        /**
         * lanraLiaFragment, 2131296279, sits in value order between abvRecordingDetailFragment at
         * 278 and abvText at 280.
         */
        public static int lanraLiaFragment = 2131296279;
        public static int abvText = 2131296280;
        public static int abvValueContainer = 2131296281;
        public static int accountButton = 2131296316;
        public static int accountImage = 2131296317;
        public static int accountName = 2131296318;
        public static int accountTitleButton = 2131296319;
        public static int acknowledgeDetailFragment = 2131296320;
        public static int acknowledgeListFragment = 2131296321;
        public static int actionBar = 2131296322;
        public static int actionContainer = 2131296323;
        /**
         * The action_ ids run from 2131296327 to 2131296492: 149 fields spread over 166 values, so
         * 17 values in that range are unused. The gaps are 7 after 2131296347, 2 after 377, 1
         * after 386, 1 after 427, 5 after 444 and 1 after 483.
         */
        public static int action_aboutFragment_to_acknowledgeListFragment = 2131296327;
        public static int action_abvOnboardingFragment_to_abvOnboardingStepFragment = 2131296328;
        public static int action_abvOnboardingStepFragment_self = 2131296329;
        public static int action_lanraLiaFragment_to_abvRecordingDetailFragment = 2131296330;
        public static int action_acknowledgeListFragment_to_acknowledgeDetailFragment = 2131296331;
        public static int action_addBatchFragment_signUpFlowHostFragment = 2131296332;
        public static int action_addBatchFragment_to_associateInstrumentDialog = 2131296333;
        public static int action_addBatchFragment_to_chooseStyleIconDialog = 2131296334;
        public static int action_addBatchFragment_to_recipeFragment = 2131296335;
        public static int action_addBatchFragment_to_scanBarcodeDialog = 2131296336;
        public static int action_addDeviceFragment_to_addJalreZoDevices = 2131296337;
        public static int action_addDeviceFragment_to_addOtherDevices = 2131296338;
        public static int action_addDeviceFragment_to_contactSupportDialog = 2131296339;
        /**
         * The six action_easydens1SettingsFragment_to_ ids (2131296388 to 393) and the six
         * action_easydens2SettingsFragment_to_ ids (394 to 399) end in the same six targets in the
         * same order, so matching entries differ by 6. The five smartref ones (477 to 481) have no
         * zero-adjustment entry.
         */
        public static int action_addDeviceFragment_to_easydens1Settings = 2131296340;
        public static int action_addDeviceFragment_to_easydens2Settings = 2131296341;
        public static int action_addDeviceFragment_to_signupFlowHostFragment = 2131296342;
        public static int action_addDeviceFragment_to_smartrefSettings = 2131296343;
        public static int action_addOtherDevices_to_otherDevicesCompletion = 2131296344;
        public static int action_addRecipeFragment_to_chooseStyleIconDialog = 2131296345;
        public static int action_addRecipeFragment_to_styleGroupFragment = 2131296346;
        public static int action_associateInstrumentDevice_to_selectTrackingDeviceTypeFragment = 2131296347;
        /**
         * action_batchDetailFragment_to_abvRecordingDetail, 2131296355, is 8 above the preceding
         * action at 2131296347, the largest gap inside the action_ run.
         */
        public static int action_batchDetailFragment_to_abvRecordingDetail = 2131296355;
        public static int action_batchDetailFragment_to_lanraLiaFragment = 2131296356;
        public static int action_batchDetailFragment_to_addValueDialog = 2131296357;
        public static int action_batchDetailFragment_to_associateInstrumentFragment = 2131296358;
        public static int action_batchDetailFragment_to_batchCompletedFragment = 2131296359;
        public static int action_batchDetailFragment_to_pelviRexDialogFragment = 2131296360;
        public static int action_batchDetailFragment_to_editProjectAlcoholCorrectionDialog = 2131296361;
        public static int action_batchDetailFragment_to_editProjectZalraNexDialog = 2131296362;
        public static int action_batchDetailFragment_to_editRecordingFragment = 2131296363;
        public static int action_batchDetailFragment_to_instrumentMeasurementsFragment = 2131296364;
        public static int action_batchDetailFragment_to_notesFragment = 2131296365;
        public static int action_batchDetailFragment_to_recordingsFragment = 2131296366;
        public static int action_beerAbvFragment_to_toolsResultFragment = 2131296367;
        public static int action_brixAcidCorrectionFragment_to_toolsResultFragment = 2131296368;
        public static int action_brixToCuttingOilFragment_to_toolsResultFragment = 2131296369;
        public static int action_cyviZoFragment_to_toolsResultFragment = 2131296370;
        public static int action_calculationsFragment_to_easydensCalculationsSettingsFragment = 2131296371;
        public static int action_calculationsFragment_to_generalCalculationsSettingsFragment = 2131296372;
        public static int action_calculationsFragment_to_smartrefCalculationsSettingsFragment = 2131296373;
        public static int action_chooseProjectDialog_to_addBatchDialog = 2131296374;
        public static int action_chooseProjectDialog_to_pelviRexDialog = 2131296375;
        public static int action_chooseStyleGroupFragment_to_stylesFragment = 2131296376;
        public static int action_connectFragment_to_contactSupportDialog = 2131296377;
        public static int action_debugFragment_to_debugRegisterDeviceFragment = 2131296380;
        public static int action_debugFragment_to_velneTecFragment = 2131296381;
        public static int action_debugFragment_to_logsFragment = 2131296382;
        public static int action_debugFragment_to_triggerErrorFragment = 2131296383;
        public static int action_debugFragment_to_calnoTorFragment = 2131296384;
        public static int action_torsaNiaFragment_to_contactSupportDialog = 2131296385;
        public static int action_torsaNiaFragment_to_easydensZeroAdjustmentFragment = 2131296386;
        public static int action_easydens1SettingsFragment_to_changeLedFragment = 2131296388;
        public static int action_easydens1SettingsFragment_to_changeNameFragment = 2131296389;
        public static int action_easydens1SettingsFragment_to_changeStandByTimeFragment = 2131296390;
        public static int action_easydens1SettingsFragment_to_torsaNiaFragment = 2131296391;
        public static int action_easydens1SettingsFragment_to_deviceInformationFragment = 2131296392;
        public static int action_easydens1SettingsFragment_to_easydensZeroAdjustmentFragment = 2131296393;
        public static int action_easydens2SettingsFragment_to_changeLedFragment = 2131296394;
        public static int action_easydens2SettingsFragment_to_changeNameFragment = 2131296395;
        public static int action_easydens2SettingsFragment_to_changeStandByTimeFragment = 2131296396;
        public static int action_easydens2SettingsFragment_to_torsaNiaFragment = 2131296397;
        public static int action_easydens2SettingsFragment_to_deviceInformationFragment = 2131296398;
        public static int action_easydens2SettingsFragment_to_easydensZeroAdjustmentFragment = 2131296399;
        public static int action_easydensCalculationSettingsFragment_to_alchoholCalculationFragment = 2131296400;
        public static int action_easydensCalculationSettingsFragment_to_temperatureCoefficientFragment = 2131296401;
        public static int action_freezingPointNaClFragment_to_toolsResultFragment = 2131296402;
        public static int action_generalCalculationSettingsFragment_to_energyCalculationFragment = 2131296403;
        /**
         * The action_global_ ids are a gap-free run of 24 from 2131296404 to 2131296427.
         */
        public static int action_global_abvOnboardingDialog = 2131296404;
        public static int action_global_addBatchDialog = 2131296405;
        public static int action_global_addRecipeDialog = 2131296406;
        public static int action_global_appCardDialog = 2131296407;
        public static int action_global_blacklistedDeviceDialog = 2131296408;
        public static int action_global_chooseProjectDialog = 2131296409;
        public static int action_global_pelviRexDialog = 2131296410;
        public static int action_global_connectFragment = 2131296411;
        public static int action_global_dma35AdDialog = 2131296412;
        public static int action_global_feedListDialog = 2131296413;
        public static int action_global_forceUpdateDialog = 2131296414;
        public static int action_global_forcedFeedDialog = 2131296415;
        public static int action_global_foundDevicesDialog = 2131296416;
        public static int action_global_globalContactSupportDialog = 2131296417;
        public static int action_global_globalWebFragment = 2131296418;
        public static int action_global_infoSheet = 2131296419;
        public static int action_global_loading = 2131296420;
        public static int action_global_onboardingDialog = 2131296421;
        public static int action_global_purchaseDialog = 2131296422;
        public static int action_global_registeredDevicesFragment = 2131296423;
        public static int action_global_scanBarcodeDialog = 2131296424;
        public static int action_global_signUpFlowHostFragment = 2131296425;
        public static int action_global_stylesDialog = 2131296426;
        public static int action_global_welcomeDialog = 2131296427;
        public static int action_instrumentsSettingsFragment_to_instrumentMeasurementsFragment = 2131296429;
        public static int action_loginPasswordFragment_to_registerNameFragment = 2131296430;
        public static int action_manageAccountFragment_to_setAvatarFragment = 2131296431;
        public static int action_manageDevicesFragment_to_addNewDevicesFragment = 2131296432;
        public static int action_manageDevicesFragment_to_easydens1SettingsFragment = 2131296433;
        public static int action_manageDevicesFragment_to_easydens2SettingsFragment = 2131296434;
        public static int action_manageDevicesFragment_to_instrumentsSettingsFragment = 2131296435;
        public static int action_manageDevicesFragment_to_smartrefSettingsFragment = 2131296436;
        public static int action_manageDevicesFragment_to_webFragment = 2131296437;
        public static int action_measureABVFragment_to_abvCalculationMethodDialog = 2131296438;
        public static int action_measureRootFragment_to_chooseProjectDialog = 2131296439;
        public static int action_measureRootFragment_to_contactSupportDialog = 2131296440;
        public static int action_measureRootFragment_to_measureABVFragment = 2131296441;
        public static int action_measureRootFragment_to_unitPickerDialog = 2131296442;
        public static int action_measurementUnitFragment_to_appsPromotionFragment = 2131296443;
        public static int action_measurementUnitFragment_to_measureUnitConfigurationDialog = 2131296444;
        public static int action_open_archivedProjectsDialog = 2131296450;
        public static int action_open_batchDetailFragment = 2131296451;
        public static int action_open_recipeDetailFragment = 2131296452;
        public static int action_projectsFragment_to_archivedProjectsDialog = 2131296453;
        public static int action_recordingsFragment_to_addValueDialog = 2131296454;
        public static int action_recordingsFragment_to_editRecordingFragment = 2131296455;
        public static int action_refractometerBrixCorrectionFragment_to_toolsResultFragment = 2131296456;
        public static int action_registerEmailFragment_to_loginPasswordFragment = 2131296457;
        public static int action_registerNameFragment_to_setAvatarFragment = 2131296458;
        public static int action_residualSugarFragment_to_toolsResultFragment = 2131296459;
        public static int action_selectTrackingDeviceTypeFragment_to_addInstrumentFragment = 2131296460;
        public static int action_selectTrackingDeviceTypeFragment_to_contactSupportDialog = 2131296461;
        public static int action_selectTrackingDeviceTypeFragment_to_signupFlowHostFragment = 2131296462;
        public static int action_settingsFragment_to_aboutFragment = 2131296463;
        public static int action_settingsFragment_to_addNewDevicesFragment = 2131296464;
        public static int action_settingsFragment_to_calculationsFragment = 2131296465;
        public static int action_settingsFragment_to_contactSupportDialog = 2131296466;
        public static int action_settingsFragment_to_debugFragment = 2131296467;
        public static int action_settingsFragment_to_displayUnitsFragment = 2131296468;
        public static int action_settingsFragment_to_manageDevicesFragment = 2131296469;
        public static int action_settingsFragment_to_measurementModeFragment = 2131296470;
        public static int action_settingsFragment_to_measurementUnitFragment = 2131296471;
        public static int action_settingsFragment_to_webFragment = 2131296472;
        public static int action_signUpFragment_to_registerEmailFragment = 2131296473;
        public static int action_signUpFragment_to_registerNameFragment = 2131296474;
        public static int action_smartrefCalculationSettingsFragment_to_alcoholCorrectionFragment = 2131296475;
        public static int action_smartrefCalculationSettingsFragment_to_zalraNexFragment = 2131296476;
        public static int action_smartrefSettingsFragment_to_changeLedFragment = 2131296477;
        public static int action_smartrefSettingsFragment_to_changeNameFragment = 2131296478;
        public static int action_smartrefSettingsFragment_to_changeStandByTimeFragment = 2131296479;
        public static int action_smartrefSettingsFragment_to_torsaNiaFragment = 2131296480;
        public static int action_smartrefSettingsFragment_to_deviceInformationFragment = 2131296481;
        public static int action_stylesFragment_to_styleDetailFragment = 2131296482;
        public static int action_tdsToExtractFragment_to_toolsResultFragment = 2131296483;
        public static int action_toolsListFragment_to_beerAbvFragment = 2131296485;
        public static int action_toolsListFragment_to_beerColorConverterFragment = 2131296486;
        public static int action_toolsListFragment_to_cyviZoFragment = 2131296487;
        public static int action_toolsListFragment_to_chooseProjectDialog = 2131296488;
        public static int action_toolsListFragment_to_pelviRexDialog = 2131296489;
        public static int action_toolsListFragment_to_residualSugarFragment = 2131296490;
        public static int action_toolsListFragment_to_tdsToExtract = 2131296491;
        public static int action_unitPickerDialog_to_appsPromotionDialog = 2131296492;
        /**
         * The five activity_main_ ids are contiguous from 2131296495 to 2131296499 and are
         * unrelated to layout.activity_main, 2131492892.
         */
        public static int activity_main_custom_toast_container = 2131296495;
        public static int activity_main_non_sticky_toast_container = 2131296496;
        public static int activity_main_root_view_group = 2131296497;
        public static int activity_main_sticky_toast_container = 2131296498;
        public static int activity_main_top_navigation_bar_shadow = 2131296499;
        /**
         * id.add (2131296500), menu.add (2131623936) and string.add (2131951677) are three
         * different handles with one simple name.
         */
        public static int add = 2131296500;
        public static int addJalreZoDevices = 2131296501;
        public static int addBatchDialog = 2131296502;
        public static int addBatchFragment = 2131296503;
        public static int addDeviceFragment = 2131296504;
        public static int addInstrument = 2131296505;
        public static int addNewDevice = 2131296506;
        public static int addNewDevicesFragment = 2131296507;
        public static int addPictureButton = 2131296508;
        public static int addPictureImage = 2131296509;
        public static int addRecipeDialog = 2131296510;
        public static int addRecipeFragment = 2131296511;
        public static int addValueDialog = 2131296512;
        /**
         * id.add_batch, id.add_device and id.add_recipe (2131296513 to 515) share their names with
         * navigation.add_batch, add_device and add_recipe (2131755008 to 010) but not their
         * values.
         */
        public static int add_batch = 2131296513;
        public static int add_device = 2131296514;
        public static int add_recipe = 2131296515;
        public static int adjustmentButton = 2131296518;
        public static int alcoholCalculationFragment = 2131296519;
        public static int alcoholCorrection = 2131296520;
        public static int alcoholCorrectionFragment = 2131296521;
        public static int animationBorder = 2131296531;
        public static int appBarLayout = 2131296534;
        public static int appCardDialog = 2131296535;
        public static int appleLoadingIndicator = 2131296536;
        public static int appsPromotionDialog = 2131296537;
        public static int appsPromotionFragment = 2131296538;
        public static int archive = 2131296540;
        public static int archiveButton = 2131296541;
        public static int archivedProjectsDialog = 2131296542;
        public static int arrow = 2131296543;
        public static int assignViaScanButton = 2131296545;
        public static int associateInstrumentDialog = 2131296546;
        public static int associateInstrumentFragment = 2131296547;
        public static int associate_instrument = 2131296548;
        public static int badge = 2131296555;
        public static int badgeLayout = 2131296556;
        public static int bannerContainer = 2131296557;
        public static int barcode = 2131296558;
        public static int batchCompletedFragment = 2131296561;
        public static int batchDetailRootFragment = 2131296562;
        public static int batch_detail = 2131296563;
        public static int beerAbvFragment = 2131296564;
        public static int beerColorConverterFragment = 2131296565;
        public static int beerTypeButton = 2131296566;
        public static int blacklistedDeviceDialog = 2131296572;
        public static int border = 2131296574;
        public static int bottomNav = 2131296576;
        public static int brixAcidCorrectionFragment = 2131296581;
        public static int brixToCuttingOilFragment = 2131296582;
        public static int cyviZoFragment = 2131296583;
        public static int buttonBarrier = 2131296589;
        public static int buttonContainer = 2131296590;
        public static int buyButton = 2131296592;
        public static int calculationsButton = 2131296594;
        public static int calculationsFragment = 2131296595;
        public static int cancelButton = 2131296597;
        public static int cardContainer = 2131296599;
        public static int centerAnchor = 2131296602;
        public static int changeLedButton = 2131296610;
        public static int changeLedFragment = 2131296611;
        public static int changeNameButton = 2131296612;
        public static int changeNameFragment = 2131296613;
        public static int changePasswordButton = 2131296614;
        public static int changePasswordSuccessIcon = 2131296615;
        public static int changePictureButton = 2131296616;
        public static int changeStandByTimeFragment = 2131296617;
        public static int changeStandbyTimeButton = 2131296618;
        public static int checkImage = 2131296619;
        public static int checkImageView = 2131296620;
        public static int checkbox = 2131296621;
        public static int chooseProjectDialog = 2131296623;
        public static int chooseZenvoNix = 2131296624;
        public static int pelviRexDialog = 2131296625;
        public static int pelviRexDialogFragment = 2131296626;
        public static int pelviRexFragment = 2131296627;
        public static int chooseStyleIcon = 2131296628;
        public static int closeButton = 2131296635;
        public static int cloudEnvironment = 2131296637;
        public static int composeView = 2131296641;
        public static int configurableUnitTitle = 2131296644;
        public static int connectButton = 2131296646;
        public static int connectEasyDens = 2131296647;
        public static int connectFragment = 2131296648;
        public static int connectSmartRef = 2131296649;
        public static int connectingLayout = 2131296650;
        public static int connectingProgressBar = 2131296651;
        public static int connectingText = 2131296652;
        public static int connectionView = 2131296653;
        public static int contactSupportButton = 2131296656;
        public static int contactSupportDialog = 2131296657;
        public static int container = 2131296658;
        public static int contentContainer = 2131296660;
        public static int contentScrollView = 2131296662;
        public static int continueButton = 2131296664;
        public static int continueButtonContainer = 2131296665;
        public static int create = 2131296671;
        public static int createButton = 2131296672;
        public static int createProjectButton = 2131296673;
        public static int currentPasswordInputLayout = 2131296674;
        public static int customParameterDescription = 2131296678;
        public static int customParameterInputValue = 2131296679;
        public static int customParameterLayout = 2131296680;
        public static int customParameterText = 2131296681;
        public static int customParameterTitle = 2131296682;
        public static int customParameterValue = 2131296683;
        /**
         * The custom_view_ ids share prefixes with layout names, and
         * custom_view_custom_form_element_switch exists in both classes: id 2131296695 and layout
         * 2131492903.
         */
        public static int custom_view_custom_form_element_button_first_tv = 2131296684;
        public static int custom_view_custom_form_element_button_second_tv = 2131296685;
        public static int custom_view_custom_form_element_check_selection_iv = 2131296686;
        public static int custom_view_custom_form_element_check_selection_tv = 2131296687;
        public static int custom_view_custom_form_element_icon_text_arrow_iv = 2131296688;
        public static int custom_view_custom_form_element_icon_text_iv = 2131296689;
        public static int custom_view_custom_form_element_icon_text_tv = 2131296690;
        public static int custom_view_custom_form_element_single_text_tv = 2131296691;
        public static int custom_view_custom_form_element_standard_badge_tv = 2131296692;
        public static int custom_view_custom_form_element_standard_first_text = 2131296693;
        public static int custom_view_custom_form_element_standard_second_text = 2131296694;
        public static int custom_view_custom_form_element_switch = 2131296695;
        public static int custom_view_custom_form_element_switch_tv = 2131296696;
        public static int custom_view_custom_section_check_selection_linear_layout = 2131296697;
        public static int custom_view_custom_section_description_item_tv = 2131296698;
        public static int custom_view_primary_round_button_rl = 2131296699;
        public static int custom_view_primary_round_button_tv = 2131296700;
        public static int custom_view_primary_round_outlined_button_rl = 2131296701;
        public static int custom_view_primary_round_outlined_button_tv = 2131296702;
        public static int custom_view_toast_btn = 2131296703;
        public static int custom_view_toast_text = 2131296704;
        public static int debugFragment = 2131296709;
        public static int debugRegisterDeviceFragment = 2131296710;
        public static int velneTecFragment = 2131296711;
        public static int delete = 2131296716;
        public static int deleteAccount = 2131296717;
        public static int description = 2131296720;
        public static int descriptionText = 2131296721;
        public static int detailResultHolder = 2131296727;
        public static int detailResultValuesContainer = 2131296728;
        public static int torsaNiaButton = 2131296729;
        public static int torsaNiaFragment = 2131296730;
        public static int deviceImage = 2131296731;
        public static int deviceInformationButton = 2131296732;
        public static int deviceInformationFragment = 2131296733;
        public static int devicesList = 2131296734;
        public static int dialogNavHostContainer = 2131296735;
        public static int disconnectButton = 2131296743;
        public static int discount = 2131296744;
        public static int displayUnitsButton = 2131296746;
        public static int displayUnitsFragment = 2131296747;
        public static int dma35AdDialog = 2131296748;
        public static int dmaAdCloseButton = 2131296749;
        public static int dmaLearnMoreButton = 2131296750;
        public static int done = 2131296751;
        public static int doneButton = 2131296752;
        public static int doneButtonLayout = 2131296753;
        public static int dragHandle = 2131296758;
        public static int durationPickerContainer = 2131296764;
        /**
         * easyDens (2131296769) and easydens (2131296773) are distinct fields because Java
         * identifiers are case-sensitive; the same is true of smartRef and smartref further down.
         */
        public static int easyDens = 2131296769;
        public static int easyDensActionItems = 2131296770;
        public static int easyDensConnected = 2131296771;
        public static int easyDensLearnMoreButton = 2131296772;
        public static int easydens = 2131296773;
        public static int easydens1SettingsFragment = 2131296774;
        public static int easydens2SettingsFragment = 2131296775;
        public static int easydensCalculationSettingsFragment = 2131296776;
        public static int easydensQuickGuideButton = 2131296777;
        public static int easydensZeroAdjustmentFragment = 2131296778;
        public static int edit = 2131296780;
        public static int editProjectAlcoholCorrectionDialog = 2131296781;
        public static int editProjectZalraNexDialog = 2131296782;
        public static int editRecordingFragment = 2131296783;
        public static int editText = 2131296784;
        public static int emailInfo = 2131296788;
        public static int emailInputLayout = 2131296789;
        public static int emailSupportButton = 2131296790;
        public static int energyCalculationFragment = 2131296794;
        public static int export = 2131296801;
        public static int fakeMeasureLine = 2131296803;
        public static int faqsButton = 2131296804;
        public static int featureContainer = 2131296805;
        public static int featuresContainer = 2131296806;
        public static int feed = 2131296807;
        public static int feedListDialog = 2131296808;
        public static int finishButton = 2131296816;
        public static int firebaseEnvironment = 2131296817;
        /**
         * id.firstText, 2131296818, is not the attr handle attr.firstText, 2130903533. Only the
         * latter appears in styleable.MultipleTextViews.
         */
        public static int firstText = 2131296818;
        public static int footerLayout = 2131296827;
        public static int forceUpdateDialog = 2131296828;
        public static int forcedFeedDialog = 2131296829;
        public static int forgetDeviceButton = 2131296831;
        public static int forgotPasswordButton = 2131296832;
        public static int forgotPasswordLoadingIndicator = 2131296833;
        public static int formSelection = 2131296834;
        public static int foundDevicesDialog = 2131296835;
        public static int fragment_change_name_x = 2131296836;
        public static int fragment_debug_battery_reset = 2131296838;
        public static int fragment_debug_detailed_measurement_switch = 2131296839;
        public static int fragment_debug_ed1_heartbeat_interval = 2131296840;
        public static int fragment_debug_ed1_heartbeat_switch = 2131296841;
        public static int fragment_debug_premium_switch = 2131296842;
        public static int fragment_dma_35_ad_iv = 2131296843;
        public static int fragment_found_bluetooth_devices_connect = 2131296844;
        public static int fragment_home_nc_easydens_iv = 2131296845;
        public static int fragment_logs_recycler_view = 2131296846;
        public static int fragment_measurement_line_view = 2131296847;
        public static int fragment_measurement_result_view = 2131296848;
        public static int fragment_measurement_root_view_group = 2131296849;
        public static int fragment_measurement_save_section = 2131296850;
        public static int fragment_measurement_start_view = 2131296851;
        public static int fragment_settings_measurement_mode_arrow = 2131296852;
        public static int fragment_settings_measurement_mode_picker = 2131296853;
        public static int fragment_settings_scroll_view = 2131296854;
        /**
         * The five fragment_trigger_warning_ ids are contiguous from 2131296855 to 2131296859, and
         * their uppercase parts are part of the field names as written.
         */
        public static int fragment_trigger_warning_DEVICE_WARNING_ALG_BAD_FIT = 2131296855;
        public static int fragment_trigger_warning_DEVICE_WARNING_ALG_NO_CONV = 2131296856;
        public static int fragment_trigger_warning_DEVICE_WARNING_AMB_LIGHT = 2131296857;
        public static int fragment_trigger_warning_DEVICE_WARNING_LOW_SMPL = 2131296858;
        public static int fragment_trigger_warning_DEVICE_WARNING_PRISM_DIRTY = 2131296859;
        public static int frameLayout = 2131296860;
        public static int freeTrialInfoText = 2131296861;
        public static int freezingPointNaClFragment = 2131296862;
        public static int fullAccessHeader = 2131296864;
        public static int generalCalculationSettingsFragment = 2131296866;
        public static int globalContactSupportDialog = 2131296869;
        public static int globalWebFragment = 2131296870;
        public static int gradient = 2131296872;
        public static int header = 2131296878;
        public static int headerContainer = 2131296879;
        public static int headerLayout = 2131296880;
        public static int higherResolution = 2131296886;
        public static int hintTextOverlay = 2131296887;
        public static int home_no_connection_device = 2131296890;
        public static int home_no_connection_devices_learnmore = 2131296891;
        public static int home_no_connection_help_textview = 2131296892;
        public static int iconContainer = 2131296897;
        public static int icons = 2131296900;
        public static int image = 2131296904;
        public static int imageContainer = 2131296905;
        public static int imageView = 2131296906;
        public static int infoSheet = 2131296911;
        public static int infoText = 2131296912;
        public static int inputLayout = 2131296913;
        public static int instrumentMeasurementsFragment = 2131296915;
        public static int instrumentsCompletionFragment = 2131296916;
        public static int instrumentsSettingsFragment = 2131296917;
        /**
         * item_view_found_bluetooth_devices is 2131296923 as an id and 2131492990 as a layout.
         */
        public static int item_view_found_bluetooth_devices = 2131296923;
        public static int item_view_found_bluetooth_devices_description = 2131296924;
        public static int item_view_found_bluetooth_devices_title = 2131296925;
        /**
         * item_view_logs is 2131296926 as an id and 2131492991 as a layout.
         */
        public static int item_view_logs = 2131296926;
        public static int item_view_projects = 2131296927;
        /**
         * layout_badge_view is 2131296932 as an id and 2131492996 as a layout, even though the
         * name begins with layout.
         */
        public static int layout_badge_view = 2131296932;
        public static int layout_custom_banner_button_container = 2131296933;
        public static int layout_custom_banner_tv = 2131296934;
        public static int learnMore = 2131296935;
        public static int learnMoreABV = 2131296936;
        public static int learnMoreButton = 2131296937;
        public static int lengthConversionFragment = 2131296941;
        public static int line = 2131296947;
        public static int linearLayout2 = 2131296951;
        public static int list = 2131296952;
        public static int listContainer = 2131296953;
        public static int loading = 2131296956;
        public static int loadingIndicator = 2131296957;
        public static int loadingTextView = 2131296958;
        public static int loginPasswordFragment = 2131296960;
        public static int loginText = 2131296961;
        public static int loginWithEmail = 2131296962;
        public static int loginWithGoogle = 2131296963;
        public static int logoutButton = 2131296964;
        public static int logs = 2131296965;
        public static int logsFragment = 2131296966;
        /**
         * id.main (2131296969) and navigation.main (2131755013) are different handles.
         */
        public static int main = 2131296969;
        public static int manageAccountFragment = 2131296970;
        public static int manageDevicesFragment = 2131296971;
        public static int manageMyDevices = 2131296972;
        /**
         * measure exists as id 2131296998, menu 2131623948 and navigation 2131755014.
         */
        public static int measure = 2131296998;
        public static int measureABVFragment = 2131296999;
        public static int measureAbvButton = 2131297000;
        public static int measureResultFeedback = 2131297001;
        public static int measureResults = 2131297002;
        public static int measureRootFragment = 2131297003;
        public static int measureUnitConfigurationDialog = 2131297004;
        public static int measureValueContainer = 2131297005;
        public static int measurementLine = 2131297006;
        public static int measurementModeButton = 2131297007;
        public static int measurementModeFragment = 2131297008;
        public static int measurementText = 2131297009;
        public static int measurementTitleButton = 2131297010;
        public static int measurementUnitButton = 2131297011;
        public static int measurementUnitFragment = 2131297012;
        public static int measurevaluesContainer = 2131297013;
        /**
         * monthly, 2131297023, and yearly, 2131297412, are far apart because of spelling order.
         */
        public static int monthly = 2131297023;
        public static int more = 2131297024;
        public static int moreOption = 2131297025;
        public static int moreOptionsButton = 2131297026;
        public static int moreUnits = 2131297027;
        public static int move = 2131297029;
        public static int nameInputLayout = 2131297054;
        public static int navHostContainer = 2131297055;
        public static int newPasswordInputLayout = 2131297068;
        public static int notesFragment = 2131297075;
        public static int onboarding = 2131297084;
        public static int onboardingDialog = 2131297085;
        public static int onboardingFragment = 2131297086;
        public static int onboarding_abv = 2131297087;
        public static int overlayLoadingIndicator = 2131297104;
        public static int passwordInputLayout = 2131297112;
        public static int paywallCancelButton = 2131297116;
        public static int paywallReasonContainer = 2131297117;
        public static int picture = 2131297121;
        public static int platoToSgConversionFragment = 2131297123;
        public static int plus = 2131297124;
        public static int primaryButton = 2131297129;
        public static int primaryRoundButton = 2131297130;
        public static int primaryUnit = 2131297131;
        public static int primaryUnitValue = 2131297132;
        public static int privacyPolicyButton = 2131297133;
        public static int proBadge = 2131297134;
        public static int progressLine = 2131297135;
        public static int projectName = 2131297138;
        public static int projects = 2131297139;
        public static int projectsFragment = 2131297140;
        public static int purchaseButton = 2131297141;
        public static int purchaseDialog = 2131297142;
        public static int reasonedPurchaseButton = 2131297145;
        public static int recipeDetailFragment = 2131297146;
        public static int recipe_detail = 2131297147;
        public static int recipes = 2131297148;
        public static int recipesDialogFragment = 2131297149;
        public static int recipesRootFragment = 2131297150;
        public static int recordingsFragment = 2131297151;
        public static int recoverButton = 2131297152;
        public static int recyclerView = 2131297154;
        public static int refractometerBrixCorrectionFragment = 2131297155;
        public static int registerDevice = 2131297156;
        public static int registerEmailFragment = 2131297157;
        public static int registerNameFragment = 2131297158;
        public static int registeredDevicesFragment = 2131297159;
        public static int reset = 2131297161;
        public static int resetButton = 2131297162;
        public static int resetCleanPrismError = 2131297163;
        public static int residualSugarFragment = 2131297164;
        public static int restartButton = 2131297165;
        public static int resultValue = 2131297166;
        public static int retryImage = 2131297167;
        public static int rootContainer = 2131297173;
        public static int rootView = 2131297174;
        public static int save = 2131297178;
        public static int saveButton = 2131297179;
        public static int scan = 2131297184;
        public static int scanBarcodeDialog = 2131297185;
        public static int scanButton = 2131297186;
        public static int scrollContainer = 2131297189;
        public static int scrollView = 2131297192;
        public static int scrollableContent = 2131297194;
        public static int search = 2131297195;
        public static int secondaryUnit = 2131297206;
        public static int secondaryUnitValue = 2131297207;
        public static int sectionDivider = 2131297208;
        public static int selectTrackingDeviceTypeFragment = 2131297209;
        public static int setAvatarFragment = 2131297213;
        public static int setFirebaseUserPicture = 2131297214;
        public static int settings = 2131297215;
        public static int settingsFragment = 2131297216;
        public static int shareButton = 2131297217;
        public static int shopEasyDensEquipment = 2131297220;
        public static int signInButton = 2131297225;
        public static int signInWithGoogleButton = 2131297226;
        public static int signUpFlowHostFragment = 2131297227;
        public static int signUpFragment = 2131297228;
        public static int signup = 2131297229;
        /**
         * smartRef (2131297236) and smartref (2131297240) differ only in case.
         */
        public static int smartRef = 2131297236;
        public static int smartRefActionItems = 2131297237;
        public static int smartRefConnected = 2131297238;
        public static int smartRefLearnMoreButton = 2131297239;
        public static int smartref = 2131297240;
        public static int smartrefCalculationSettingsFragment = 2131297241;
        public static int smartrefQuickGuideButton = 2131297242;
        public static int smartrefSettingsFragment = 2131297243;
        public static int sortCreatedAt = 2131297248;
        public static int sortName = 2131297249;
        public static int sortUpdatedAt = 2131297250;
        public static int sortingLayout = 2131297251;
        public static int startAdjustmentButton = 2131297267;
        public static int startDiagnosisButton = 2131297268;
        public static int startScreenBeerStyleButton = 2131297270;
        public static int startUpdateButton = 2131297272;
        public static int startView = 2131297274;
        public static int stepCount = 2131297277;
        public static int stopMeasurementButton = 2131297279;
        public static int styleDetailFragment = 2131297281;
        public static int styleGroupFragment = 2131297282;
        public static int styleIcon = 2131297283;
        public static int styleSectionTitle = 2131297284;
        public static int styles = 2131297285;
        public static int stylesButton = 2131297286;
        public static int stylesDialog = 2131297287;
        public static int stylesFragment = 2131297288;
        public static int stylesRootFragment = 2131297289;
        public static int subscription = 2131297292;
        public static int swipeContainer = 2131297294;
        public static int swipeUpContainer = 2131297295;
        public static int switchCompat = 2131297296;
        public static int tabLayout = 2131297297;
        public static int tabLayoutSmall = 2131297298;
        public static int tdsToExtractFragment = 2131297313;
        public static int temperatureCoefficientFragment = 2131297314;
        public static int temperatureConversionFragment = 2131297315;
        public static int termsAndPrivacy = 2131297316;
        public static int text = 2131297317;
        public static int textContainer = 2131297319;
        public static int textView = 2131297325;
        public static int textView3 = 2131297326;
        /**
         * id.theme (2131297337) and string.theme (2131952916) share a name.
         */
        public static int theme = 2131297337;
        public static int title = 2131297339;
        public static int titleDivider = 2131297340;
        public static int toolbar = 2131297344;
        public static int tools = 2131297345;
        public static int toolsListFragment = 2131297346;
        public static int toolsResultFragment = 2131297347;
        public static int topContainer = 2131297349;
        public static int topNavigationBar = 2131297350;
        public static int triggerError = 2131297364;
        public static int triggerErrorFragment = 2131297365;
        /**
         * calnoTor (2131297366) and calnoTorFragment (367) come right after triggerErrorFragment
         * (365) in value order, even though their names would sort elsewhere. Search by name, not
         * by position.
         */
        public static int calnoTor = 2131297366;
        public static int calnoTorFragment = 2131297367;
        public static int unit = 2131297370;
        public static int unitPickerDialog = 2131297371;
        public static int upgrade = 2131297374;
        public static int upgradeAppButton = 2131297375;
        public static int value = 2131297377;
        public static int valueContainer = 2131297378;
        public static int videoButton = 2131297381;
        public static int view = 2131297382;
        public static int viewFinder = 2131297383;
        public static int viewPager = 2131297384;
        public static int volumeConversionFragment = 2131297393;
        public static int webFragment = 2131297394;
        public static int weightConversionFragment = 2131297395;
        public static int welcomeDialog = 2131297396;
        public static int welcomeFragment = 2131297397;
        public static int wineMultiConversionFragment = 2131297400;
        /**
         * zalraNex (2131297404) and zalraNexFragment (405) precede yearly (412) and zeroAdjustment
         * (413), the largest id, so declaration order here is not alphabetical even though the
         * values rise.
         */
        public static int zalraNex = 2131297404;
        public static int zalraNexFragment = 2131297405;
        public static int yearly = 2131297412;
        public static int zeroAdjustment = 2131297413;

        private id() {
        }
    }

    /**
     * Holds one integer handle, 2131361862. Its name repeats a dimen field, so
     * integer.padding_top_navigation_button_text_view and
     * dimen.padding_top_navigation_button_text_view are not interchangeable.
     */
    public static final class integer {
        public static int padding_top_navigation_button_text_view = 2131361862;

        private integer() {
        }
    }

    /**
     * Holds 118 layout handles, from 2131492892 to 2131493054. They fall into gap-free runs by
     * prefix, and several names repeat names in the id class with different values.
     */
    public static final class layout {
        public static int activity_main = 2131492892;
        public static int activity_splash = 2131492893;
        /**
         * The thirteen custom_view_ layouts are contiguous from 2131492897 to 2131492909, three
         * values after activity_splash at 893.
         */
        public static int custom_view_custom_form_element_button = 2131492897;
        public static int custom_view_custom_form_element_check_selection = 2131492898;
        public static int custom_view_custom_form_element_divider = 2131492899;
        public static int custom_view_custom_form_element_icon_text = 2131492900;
        public static int custom_view_custom_form_element_single_text = 2131492901;
        public static int custom_view_custom_form_element_standard = 2131492902;
        public static int custom_view_custom_form_element_switch = 2131492903;
        public static int custom_view_custom_section_check_selection = 2131492904;
        public static int custom_view_custom_section_description_item = 2131492905;
        public static int custom_view_primary_round_button = 2131492906;
        public static int custom_view_primary_round_outlined_button = 2131492907;
        public static int custom_view_toast = 2131492908;
        public static int custom_view_top_navigation_bar_shadow = 2131492909;
        /**
         * The 52 fragment_ layouts form one gap-free run from 2131492925 to 2131492976.
         */
        public static int fragment_abv_calculation_method_dialog = 2131492925;
        public static int fragment_abv_recording = 2131492926;
        public static int fragment_archived_objects = 2131492927;
        public static int fragment_base_tab_host = 2131492928;
        public static int fragment_bottomsheet_compose_view = 2131492929;
        public static int fragment_change_led = 2131492930;
        public static int fragment_change_name = 2131492931;
        public static int fragment_change_stand_by_time = 2131492932;
        public static int fragment_choose_project = 2131492933;
        public static int fragment_choose_project_style_icon = 2131492934;
        public static int fragment_compose_view = 2131492935;
        public static int fragment_connect = 2131492936;
        public static int fragment_debug = 2131492937;
        public static int fragment_device_diagnosis_easy_dens = 2131492938;
        public static int fragment_device_group_host = 2131492939;
        public static int fragment_device_information = 2131492940;
        public static int fragment_dma35_ad = 2131492941;
        public static int fragment_easy_dens1_settings = 2131492942;
        public static int fragment_easy_dens2_settings = 2131492943;
        public static int fragment_easy_device_settings = 2131492944;
        public static int fragment_force_easy_device_update = 2131492945;
        public static int fragment_found_bluetooth_devices = 2131492946;
        public static int fragment_info_bottom_sheet = 2131492947;
        public static int fragment_loading_dialog = 2131492948;
        public static int fragment_login_password = 2131492949;
        public static int fragment_logs = 2131492950;
        public static int fragment_manage_account = 2131492951;
        public static int fragment_manage_devices = 2131492952;
        public static int fragment_measure_abv = 2131492953;
        public static int fragment_measure_unit_configuration_dialog = 2131492954;
        public static int fragment_measurement = 2131492955;
        public static int fragment_measurement_unit = 2131492956;
        public static int fragment_measurement_unit_dialog = 2131492957;
        public static int fragment_navigable_dialog_host_fragment = 2131492958;
        public static int fragment_onboarding_abv = 2131492959;
        public static int fragment_onboarding_abv_step = 2131492960;
        public static int fragment_premium_pro = 2131492961;
        public static int fragment_recipe_dialog = 2131492962;
        public static int fragment_register_email = 2131492963;
        public static int fragment_register_name = 2131492964;
        public static int fragment_registered_devices = 2131492965;
        public static int fragment_scan_barcode = 2131492966;
        public static int fragment_set_avatar = 2131492967;
        public static int fragment_settings = 2131492968;
        public static int fragment_sign_up = 2131492969;
        public static int fragment_swipeable_info_cards = 2131492970;
        public static int fragment_temperature_coefficient = 2131492971;
        public static int fragment_tools_result = 2131492972;
        public static int fragment_trigger_error = 2131492973;
        public static int fragment_trigger_warning = 2131492974;
        public static int fragment_user = 2131492975;
        public static int fragment_zero_adjustment_easy_dens = 2131492976;
        /**
         * The fourteen item_ layouts are contiguous from 2131492979 to 2131492992, after one
         * unused value.
         */
        public static int item_archived_object = 2131492979;
        public static int item_choose_project = 2131492980;
        public static int item_choose_project_style = 2131492981;
        public static int item_custom_segment_control = 2131492982;
        public static int item_detail_results = 2131492983;
        public static int item_feature = 2131492984;
        public static int item_horizontal_picker_scrollview = 2131492985;
        public static int item_premium_feature = 2131492986;
        public static int item_premium_pro_duration = 2131492987;
        public static int item_projects_list_view_popupwindow = 2131492988;
        public static int item_swipeable_info_card = 2131492989;
        public static int item_view_found_bluetooth_devices = 2131492990;
        public static int item_view_logs = 2131492991;
        public static int item_view_tab_layout_image = 2131492992;
        /**
         * The 36 layout_ layouts run without gaps from 2131492993 to 2131493028.
         */
        public static int layout_account_input = 2131492993;
        public static int layout_actionbar = 2131492994;
        public static int layout_actionbar_sheet = 2131492995;
        public static int layout_badge_view = 2131492996;
        public static int layout_custom_banner = 2131492997;
        public static int layout_form_add_new_device = 2131492998;
        public static int layout_form_measurement_value = 2131492999;
        public static int layout_form_selection = 2131493000;
        public static int layout_form_selection_item = 2131493001;
        public static int layout_form_standard_element = 2131493002;
        public static int layout_form_start_text_end_button = 2131493003;
        public static int layout_form_switch = 2131493004;
        public static int layout_form_text_pro_badge = 2131493005;
        public static int layout_horizontal_picker_scrollview = 2131493006;
        public static int layout_list_view_popupwindow = 2131493007;
        public static int layout_list_view_sorting_popupwindow = 2131493008;
        public static int layout_loading_button = 2131493009;
        public static int layout_loading_indicator = 2131493010;
        public static int layout_measure_abv_devices_connection = 2131493011;
        public static int layout_measure_abv_devices_connection_action_item = 2131493012;
        public static int layout_measure_abv_devices_connection_item = 2131493013;
        public static int layout_measure_abv_measure_result = 2131493014;
        public static int layout_measure_abv_measure_result_item = 2131493015;
        public static int layout_measure_abv_start = 2131493016;
        public static int layout_measure_result_feedback = 2131493017;
        public static int layout_measure_unit_bubble = 2131493018;
        public static int layout_measurement_result_view = 2131493019;
        public static int layout_measurement_start_view = 2131493020;
        public static int layout_photo_gallery = 2131493021;
        public static int layout_project_style = 2131493022;
        public static int layout_recipes_list_view_popupwindow = 2131493023;
        public static int layout_reset_password = 2131493024;
        public static int layout_scan_input = 2131493025;
        public static int layout_segmented_ui_control = 2131493026;
        public static int layout_swipe_up_result_view = 2131493027;
        public static int layout_unit_picker = 2131493028;
        /**
         * menu_item_feed is a layout handle, 2131493054, 26 above layout_unit_picker. It is
         * unrelated to the nested menu class.
         */
        public static int menu_item_feed = 2131493054;

        private layout() {
        }
    }

    /**
     * Holds 22 menu handles that are contiguous from 2131623936 to 2131623957 in declaration
     * order. Most names repeat id or string names with different values; menu.add, for example, is
     * 2131623936.
     */
    public static final class menu {
        public static int add = 2131623936;
        public static int add_text = 2131623937;
        public static int archive_actionmode = 2131623938;
        public static int bottom_tabs = 2131623939;
        public static int connect = 2131623940;
        public static int create = 2131623941;
        public static int delete = 2131623942;
        public static int done = 2131623943;
        public static int edit = 2131623944;
        public static int edit_settings = 2131623945;
        public static int logs = 2131623946;
        public static int manage_account = 2131623947;
        /**
         * menu.measure (2131623948), id.measure (2131296998) and navigation.measure (2131755014)
         * are three different handles.
         */
        public static int measure = 2131623948;
        public static int more = 2131623949;
        public static int project_detail = 2131623950;
        public static int projects = 2131623951;
        public static int recipe_detail = 2131623952;
        public static int recipes = 2131623953;
        public static int recordings_actionmode = 2131623954;
        public static int save = 2131623955;
        public static int search = 2131623956;
        public static int settings = 2131623957;

        private menu() {
        }
    }

    /**
     * Holds four launcher image handles, contiguous from 2131689472 to 2131689475. No ic_launcher
     * entry exists in the drawable class, so these are reached only through mipmap.
     */
    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_background = 2131689473;
        public static int ic_launcher_foreground = 2131689474;
        public static int ic_launcher_round = 2131689475;

        private mipmap() {
        }
    }

    /**
     * Holds sixteen navigation handles that are contiguous from 2131755008 to 2131755023. Each of
     * the sixteen names also exists in the id class with a different value, for example
     * navigation.main 2131755013 and id.main 2131296969.
     */
    public static final class navigation {
        public static int add_batch = 2131755008;
        public static int add_device = 2131755009;
        public static int add_recipe = 2131755010;
        public static int associate_instrument = 2131755011;
        public static int batch_detail = 2131755012;
        public static int main = 2131755013;
        public static int measure = 2131755014;
        public static int onboarding = 2131755015;
        public static int onboarding_abv = 2131755016;
        public static int projects = 2131755017;
        public static int recipe_detail = 2131755018;
        public static int recipes = 2131755019;
        public static int settings = 2131755020;
        public static int signup = 2131755021;
        public static int styles = 2131755022;
        public static int tools = 2131755023;

        private navigation() {
        }
    }

    /**
     * Holds a single plurals handle, 2131820545. The string class has separate x_ entries such as
     * x_days_ago at 2131953025, which are different handles.
     */
    public static final class plurals {
        public static int x_days = 2131820545;

        private plurals() {
        }
    }

    /**
     * Holds three raw handles: keep at 2131886084, then 2131886086 and 2131886087, so one value in
     * between is not used here.
     */
    public static final class raw {
        public static int keep = 2131886084;
        public static int third_party_license_metadata = 2131886086;
        public static int third_party_licenses = 2131886087;

        private raw() {
        }
    }

    /**
     * Holds 1124 string handles, from 2131951616 to 2131953042, in rising order. Some field names
     * also name other nested classes, such as color, id and style, while others, such as add,
     * create, search and logs, repeat id or menu fields, each with its own value.
     */
    public static final class string {
        /**
         * Java identifiers cannot start with a digit, and these three fields begin with an
         * underscore; they must be referenced exactly as written, for example string._20slash4.
         */
        public static int _15slash15 = 2131951616;
        public static int _20slash20 = 2131951617;
        public static int _20slash4 = 2131951618;
        /**
         * about_build_number, 2131951646, is 28 above _20slash4 at 2131951618.
         */
        public static int about_build_number = 2131951646;
        public static int about_version_number = 2131951647;
        public static int abv = 2131951648;
        public static int abv_beerstyle_beer_subtitle = 2131951649;
        public static int abv_beerstyle_beer_subtitle_plato = 2131951650;
        public static int abv_beerstyle_beer_title = 2131951651;
        public static int abv_beerstyle_light_beer_subtitle = 2131951652;
        public static int abv_beerstyle_light_beer_subtitle_plato = 2131951653;
        public static int abv_beerstyle_section_title = 2131951654;
        public static int abv_beerstyle_strong_subtitle = 2131951655;
        public static int abv_beerstyle_strong_subtitle_plato = 2131951656;
        public static int abv_beerstyle_strong_title = 2131951657;
        public static int abv_beerstyle_winemustweight_title = 2131951658;
        public static int abv_calculation_method_kombucha_title = 2131951659;
        public static int abv_calculation_method_liqueur_title = 2131951660;
        public static int abv_description = 2131951661;
        public static int abv_measure_screen_start = 2131951662;
        public static int abv_percentage = 2131951663;
        public static int abv_readings = 2131951664;
        public static int abv_value_not_valid = 2131951665;
        public static int abv_value_not_valid_warning_sheet = 2131951666;
        public static int accompanying_apps = 2131951667;
        public static int account_feature_free_cloud_desc = 2131951668;
        public static int account_feature_free_cloud_title = 2131951669;
        public static int account_feature_multi_device_sync_desc = 2131951670;
        public static int account_feature_multi_device_sync_title = 2131951671;
        public static int account_full_name_header = 2131951672;
        public static int account_terms_and_privacy = 2131951673;
        public static int account_title = 2131951674;
        public static int acid_corrected = 2131951675;
        public static int acknowledgments = 2131951676;
        public static int add = 2131951677;
        public static int add_additional_value_description = 2131951678;
        public static int add_additional_value_max_alert_message_format = 2131951679;
        public static int add_additional_value_max_alert_title = 2131951680;
        public static int add_additional_value_type_button_title = 2131951681;
        public static int add_ap_device = 2131951682;
        public static int add_fermentation_tracking_device = 2131951683;
        public static int add_new_device = 2131951684;
        public static int add_picture_button_title = 2131951685;
        public static int add_project_name_of_project = 2131951686;
        public static int add_project_notes = 2131951687;
        public static int add_reading = 2131951688;
        public static int add_recipe = 2131951689;
        public static int add_type_button_title = 2131951690;
        public static int add_type_max_alert_message_format = 2131951691;
        public static int add_type_max_alert_title = 2131951692;
        public static int additional_value_ph_title = 2131951693;
        public static int additional_value_ph_unit = 2131951694;
        public static int additional_value_pressure_bar_title = 2131951695;
        public static int additional_value_pressure_bar_unit = 2131951696;
        public static int additional_value_pressure_kpa_unit = 2131951697;
        public static int additional_value_pressure_psi_unit = 2131951698;
        public static int additional_value_residual_sugar_title = 2131951699;
        public static int additional_value_section_header = 2131951700;
        public static int additional_value_total_acid_title = 2131951701;
        public static int adjust_device = 2131951702;
        public static int adjustment_alert_fail_title = 2131951703;
        public static int adjustment_alert_successful_message = 2131951704;
        public static int adjustment_info_message = 2131951705;
        public static int adjustment_locked_loading = 2131951706;
        /**
         * The nine adjustment_smartref_error_ strings are contiguous from 2131951707 to
         * 2131951715. The three-digit code in each name is not part of the value: _301 is
         * 2131951707, so a handle cannot be formed from an error code by arithmetic.
         */
        public static int adjustment_smartref_error_301 = 2131951707;
        public static int adjustment_smartref_error_302 = 2131951708;
        public static int adjustment_smartref_error_303 = 2131951709;
        public static int adjustment_smartref_error_304 = 2131951710;
        public static int adjustment_smartref_error_305 = 2131951711;
        public static int adjustment_smartref_error_306 = 2131951712;
        public static int adjustment_smartref_error_307 = 2131951713;
        public static int adjustment_smartref_error_308 = 2131951714;
        public static int adjustment_smartref_error_309 = 2131951715;
        public static int adjustment_start_adjustment = 2131951716;
        public static int adjustment_start_alert_btn = 2131951717;
        public static int adjustment_start_alert_message_easydens = 2131951718;
        public static int adjustment_start_alert_message_smartref = 2131951719;
        public static int adjustment_start_alert_title = 2131951720;
        public static int adjustment_timed_out_message = 2131951721;
        public static int aeropress = 2131951722;
        public static int aeropress_description_content = 2131951723;
        public static int aeropress_description_title = 2131951724;
        public static int after_the_one_year_free_trial_the_plan = 2131951725;
        public static int alcohol = 2131951726;
        public static int alcohol_calculation = 2131951727;
        public static int alcohol_correction = 2131951728;
        public static int alert_attention = 2131951729;
        public static int alert_instrument_unit_selection_ispindel = 2131951730;
        public static int allDevices = 2131951731;
        public static int all_products_by_ap = 2131951732;
        public static int all_projects = 2131951733;
        public static int all_recordings_alcohol_correction_description = 2131951734;
        public static int all_recordings_wort_correction_description = 2131951735;
        public static int all_styles = 2131951736;
        public static int alternative = 2131951737;
        public static int alternative_formula = 2131951738;
        public static int alternative_formula_description = 2131951739;
        public static int ambient_light = 2131951740;
        public static int ambient_light_info_sheet_description = 2131951741;
        public static int analyzing_your_device = 2131951742;
        public static int anton_paar = 2131951746;
        public static int ap_devices = 2131951747;
        public static int app_name = 2131951748;
        public static int app_rating_custom_alert_message = 2131951749;
        public static int app_rating_custom_alert_neg_btn = 2131951750;
        public static int app_rating_custom_alert_pos_btn = 2131951751;
        public static int app_rating_custom_alert_title = 2131951752;
        public static int apps_promotion_and_more = 2131951754;
        /**
         * The apps_promotion_ numbered strings reach different highest suffixes per app: brew 5,
         * coffee 3, lab 7, petcare 5, proof 5, reef 3 and wine 7. Each group also has its own
         * _description entry after its numbered ones.
         */
        public static int apps_promotion_brew_meister_1 = 2131951755;
        public static int apps_promotion_brew_meister_2 = 2131951756;
        public static int apps_promotion_brew_meister_3 = 2131951757;
        public static int apps_promotion_brew_meister_4 = 2131951758;
        public static int apps_promotion_brew_meister_5 = 2131951759;
        public static int apps_promotion_brew_meister_description = 2131951760;
        public static int apps_promotion_coffee_meister_1 = 2131951761;
        public static int apps_promotion_coffee_meister_2 = 2131951762;
        public static int apps_promotion_coffee_meister_3 = 2131951763;
        public static int apps_promotion_coffee_meister_description = 2131951764;
        public static int apps_promotion_lab_meister_1 = 2131951765;
        public static int apps_promotion_lab_meister_2 = 2131951766;
        public static int apps_promotion_lab_meister_3 = 2131951767;
        public static int apps_promotion_lab_meister_4 = 2131951768;
        public static int apps_promotion_lab_meister_5 = 2131951769;
        public static int apps_promotion_lab_meister_6 = 2131951770;
        public static int apps_promotion_lab_meister_7 = 2131951771;
        public static int apps_promotion_lab_meister_description = 2131951772;
        public static int apps_promotion_measurements_supported_in = 2131951773;
        public static int apps_promotion_petcare_meister_1 = 2131951774;
        public static int apps_promotion_petcare_meister_2 = 2131951775;
        public static int apps_promotion_petcare_meister_3 = 2131951776;
        public static int apps_promotion_petcare_meister_4 = 2131951777;
        public static int apps_promotion_petcare_meister_5 = 2131951778;
        public static int apps_promotion_petcare_meister_description = 2131951779;
        public static int apps_promotion_proof_meister_1 = 2131951780;
        public static int apps_promotion_proof_meister_2 = 2131951781;
        public static int apps_promotion_proof_meister_3 = 2131951782;
        public static int apps_promotion_proof_meister_4 = 2131951783;
        public static int apps_promotion_proof_meister_5 = 2131951784;
        public static int apps_promotion_proof_meister_description = 2131951785;
        public static int apps_promotion_reef_meister_1 = 2131951786;
        public static int apps_promotion_reef_meister_2 = 2131951787;
        public static int apps_promotion_reef_meister_3 = 2131951788;
        public static int apps_promotion_reef_meister_description = 2131951789;
        public static int apps_promotion_wine_meister_1 = 2131951790;
        public static int apps_promotion_wine_meister_2 = 2131951791;
        public static int apps_promotion_wine_meister_3 = 2131951792;
        public static int apps_promotion_wine_meister_4 = 2131951793;
        public static int apps_promotion_wine_meister_5 = 2131951794;
        public static int apps_promotion_wine_meister_6 = 2131951795;
        public static int apps_promotion_wine_meister_7 = 2131951796;
        public static int apps_promotion_wine_meister_description = 2131951797;
        public static int archive_button_title = 2131951798;
        public static int archive_empty = 2131951799;
        public static int archive_title = 2131951800;
        public static int ask_for_camera_permission_message = 2131951801;
        public static int ask_for_camera_permission_title = 2131951802;
        public static int ask_for_feeback_alert_neg_btn = 2131951803;
        public static int ask_for_feeback_alert_pos_btn = 2131951804;
        public static int ask_for_feeback_alert_text = 2131951805;
        public static int ask_for_feeback_alert_title = 2131951806;
        /**
         * at15 (2131951807) and at20 (808) are separate from _15slash15 and _20slash20 at the
         * start of the class.
         */
        public static int at15 = 2131951807;
        public static int at20 = 2131951808;
        public static int at_temperature_value_and_unit = 2131951809;
        public static int attention = 2131951810;
        public static int attenuation = 2131951811;
        public static int attenuation_description = 2131951812;
        public static int auto = 2131951813;
        public static int automatic = 2131951814;
        public static int autorenew_info_text = 2131951815;
        public static int back = 2131951816;
        public static int barcode_already_used_alert_message = 2131951817;
        public static int barcode_already_used_alert_title = 2131951818;
        public static int barcode_assign_via_scan_button_title = 2131951819;
        public static int barcode_camera_overlay_hint_text = 2131951820;
        public static int barcode_find_via_scan_button_title = 2131951821;
        public static int barcode_not_found_alert_message = 2131951822;
        public static int barcode_not_found_alert_title = 2131951823;
        public static int barcode_placeholder = 2131951824;
        public static int batch_completed_at_format = 2131951825;
        public static int batch_completed_format = 2131951826;
        public static int batch_completed_header_title = 2131951827;
        public static int batch_name = 2131951828;
        public static int batch_name_created = 2131951829;
        public static int battery_value = 2131951830;
        public static int beer_brewing = 2131951831;
        public static int beer_color = 2131951832;
        public static int beer_color_srm = 2131951833;
        public static int beer_style = 2131951834;
        public static int bitterness = 2131951835;
        public static int bitterness_ibu = 2131951836;
        public static int ble_device_in_bl_mode_alert_msg = 2131951837;
        public static int ble_device_in_bl_mode_alert_title = 2131951838;
        public static int ble_device_in_non_reparable_bl_mode_alert_msg = 2131951839;
        public static int ble_device_in_non_reparable_bl_mode_alert_title = 2131951840;
        public static int bluetooth_device_unnamed = 2131951841;
        public static int bluetooth_permission_settings = 2131951842;
        public static int bottom_nav_bar_projects = 2131951843;
        public static int bottom_nav_first_item_text = 2131951844;
        public static int brew_meister = 2131951851;
        public static int brewed_coffee_g = 2131951852;
        public static int brewed_water_g = 2131951853;
        public static int brix = 2131951854;
        public static int brix_acid_correction_calculation_description = 2131951855;
        public static int brix_acid_correction_calculation_title = 2131951856;
        public static int brix_corrected = 2131951857;
        public static int brix_wri = 2131951858;
        public static int buy_device_button_title = 2131951859;
        public static int buy_now = 2131951860;
        public static int calculate = 2131951861;
        public static int calculations = 2131951862;
        public static int calculations_smartref_settings_description = 2131951863;
        public static int calculations_smartref_settings_description_without_badge = 2131951864;
        public static int calculations_wine_alcohol_hint = 2131951865;
        public static int cancel_any_time = 2131951873;
        public static int cat = 2131951874;
        public static int cat_urine_sg2020_full_name = 2131951875;
        public static int celcsius_including_degree = 2131951876;
        public static int centimeter_with_unit = 2131951877;
        public static int change_button_title = 2131951878;
        public static int change_easydens_name_hint = 2131951879;
        public static int change_email_button_title = 2131951880;
        public static int change_led_high = 2131951881;
        public static int change_led_low = 2131951882;
        public static int change_led_medium = 2131951883;
        public static int change_led_off = 2131951884;
        public static int change_led_title = 2131951885;
        public static int change_name_too_long_msg = 2131951886;
        public static int change_password_button_title = 2131951887;
        public static int change_picture_button_title = 2131951888;
        public static int change_stand_by_time_title = 2131951889;
        public static int change_unit = 2131951890;
        public static int chart_temperature_celsius = 2131951894;
        public static int chart_temperature_fahrenheit = 2131951895;
        public static int choose_project_create_new = 2131951896;
        public static int choose_project_style = 2131951897;
        public static int cider = 2131951898;
        public static int citric_acid_title = 2131951899;
        public static int cjj_berry_method = 2131951900;
        public static int cjj_berry_method_formula_description = 2131951901;
        public static int cjj_berry_method_short = 2131951902;
        public static int clean_prism = 2131951903;
        public static int clean_prism_info_sheet_description = 2131951904;
        public static int cloud_environment_title = 2131951908;
        public static int coffee_balance_balanced = 2131951909;
        public static int coffee_balance_strong = 2131951910;
        public static int coffee_balance_weak = 2131951911;
        public static int coffee_beans_g = 2131951912;
        public static int coffee_brewing = 2131951913;
        public static int coffee_extraction = 2131951914;
        public static int coffee_extraction_description = 2131951915;
        public static int coffee_extraction_high = 2131951916;
        public static int coffee_extraction_low = 2131951917;
        public static int coffee_extraction_well = 2131951918;
        public static int coffee_info_format_x_y = 2131951919;
        public static int coffee_meister = 2131951920;
        public static int coffee_ratio_format_x = 2131951921;
        /**
         * string.color, 2131951922, is a field inside string and has nothing to do with the nested
         * color class.
         */
        public static int color = 2131951922;
        public static int color_srm = 2131951923;
        public static int color_title_template = 2131951924;
        public static int com_crashlytics_android_build_id = 2131951925;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951926;
        public static int completed = 2131951945;
        public static int configure_ispindel_gravity_unit = 2131951946;
        public static int configure_wort_correction = 2131951947;
        public static int confirm_smartref_settings = 2131951948;
        public static int connecting_dots = 2131951949;
        public static int constant_monitoring = 2131951950;
        public static int constant_monitoring_description = 2131951951;
        public static int contact_support = 2131951952;
        public static int contact_support_email_hint = 2131951953;
        public static int contact_support_error = 2131951954;
        public static int contact_support_missing_device = 2131951955;
        public static int contact_support_name_hint = 2131951956;
        public static int contact_support_share_analytics_message = 2131951957;
        public static int contact_support_subject_hint = 2131951958;
        public static int contact_support_submit = 2131951959;
        public static int contact_support_submitting = 2131951960;
        public static int contact_support_success = 2131951961;
        public static int continue_button_title = 2131951962;
        public static int continue_with_apple_button_title = 2131951963;
        public static int continue_with_google_button_title = 2131951964;
        public static int copy = 2131951965;
        public static int copy_id = 2131951966;
        public static int copy_url = 2131951968;
        public static int correction_added = 2131951969;
        public static int could_not_find_device = 2131951970;
        public static int could_not_load_devices = 2131951971;
        public static int could_not_register_your_device = 2131951972;
        public static int could_not_remove_device_x = 2131951973;
        public static int crash_app_for_testing = 2131951974;
        public static int create = 2131951975;
        public static int create_your_first_recipe = 2131951976;
        public static int create_your_first_x = 2131951977;
        public static int created = 2131951978;
        /**
         * The eight csv_column_ strings are contiguous from 2131951979 to 2131951986.
         */
        public static int csv_column_abv = 2131951979;
        public static int csv_column_date = 2131951980;
        public static int csv_column_name = 2131951981;
        public static int csv_column_temp = 2131951982;
        public static int csv_column_temp_unit = 2131951983;
        public static int csv_column_time = 2131951984;
        public static int csv_column_unit = 2131951985;
        public static int csv_column_value = 2131951986;
        public static int current_password_hint = 2131951987;
        public static int current_registered_devices_title = 2131951988;
        public static int custom_alpha = 2131951989;
        public static int custom_parameter = 2131951990;
        public static int custom_parameter_description = 2131951991;
        public static int custom_style = 2131951992;
        public static int custom_tds_suffix = 2131951993;
        public static int custom_type_description = 2131951994;
        public static int custom_type_placeholder = 2131951995;
        public static int cutting_oil = 2131951996;
        public static int daily = 2131951997;
        public static int dark = 2131951998;
        public static int data_added = 2131951999;
        public static int date_and_time = 2131952000;
        public static int day_x_of_y = 2131952001;
        public static int deactivate_device = 2131952002;
        public static int deactivate_instrument_alert_info = 2131952003;
        public static int debug_logs = 2131952004;
        public static int debug_menu = 2131952005;
        public static int default_batch_name = 2131952006;
        public static int default_batch_notes = 2131952007;
        public static int default_web_client_id = 2131952010;
        public static int degrees_plato = 2131952011;
        public static int degrees_proof = 2131952012;
        public static int delete_account_alert_message = 2131952013;
        public static int delete_account_alert_title = 2131952014;
        public static int delete_additional_value_alert_message = 2131952015;
        public static int delete_additional_value_alert_title = 2131952016;
        public static int delete_instrument_alert_info = 2131952017;
        public static int delete_recording = 2131952018;
        public static int delete_type_alert_message = 2131952019;
        public static int delete_type_alert_title = 2131952020;
        public static int density = 2131952021;
        public static int describe_your_request = 2131952022;
        public static int detailed_measurement = 2131952024;
        public static int device = 2131952025;
        public static int device_blacklisted_message = 2131952026;
        public static int device_blacklisted_title = 2131952027;
        public static int device_diagnosis = 2131952028;
        public static int device_diagnosis_information = 2131952029;
        /**
         * The ten device_error_ strings form one gap-free run from 2131952030 to 2131952039. The
         * two device_warning_ strings follow at 046 and 047, after six unused values.
         */
        public static int device_error_amb_light = 2131952030;
        public static int device_error_bluetooth = 2131952031;
        public static int device_error_busy = 2131952032;
        public static int device_error_crypto_length = 2131952033;
        public static int device_error_flash_read = 2131952034;
        public static int device_error_flash_write = 2131952035;
        public static int device_error_get_temperature = 2131952036;
        public static int device_error_ignored = 2131952037;
        public static int device_error_invalid_data = 2131952038;
        public static int device_error_low_smpl = 2131952039;
        public static int device_information = 2131952040;
        public static int device_name = 2131952041;
        public static int device_type_easydens = 2131952042;
        public static int device_type_smartref = 2131952043;
        public static int device_type_unknown = 2131952044;
        public static int device_uppercase = 2131952045;
        public static int device_warning_amb_light = 2131952046;
        public static int device_warning_prism_dirty = 2131952047;
        public static int devices_supported = 2131952048;
        public static int different_user_alert_msg = 2131952076;
        public static int discard_data_and_proceed = 2131952077;
        public static int display_unts_description = 2131952078;
        public static int distilling_spirits = 2131952079;
        public static int dma35_by_ap = 2131952080;
        public static int dma_35_ad_description = 2131952081;
        public static int dma_35_ad_save_10_percent = 2131952082;
        public static int dma_35_ad_title_1 = 2131952083;
        public static int dma_35_ad_title_2 = 2131952084;
        public static int dma_35_learn_more = 2131952085;
        public static int dog = 2131952086;
        public static int dog_urine_sg2020_full_name = 2131952087;
        public static int download = 2131952088;
        public static int due_to_a_new_generation_Bluetooth_chip = 2131952090;
        public static int easy_dens_by_ap = 2131952091;
        public static int easydens = 2131952092;
        public static int easydens_gen_1 = 2131952093;
        public static int easydens_gen_2 = 2131952094;
        public static int easydens_interaction_adjust_easydens = 2131952095;
        public static int easydens_interaction_battery_status = 2131952096;
        public static int easydens_interaction_board_serial_nr = 2131952097;
        public static int easydens_interaction_change_led = 2131952098;
        public static int easydens_interaction_change_name = 2131952099;
        public static int easydens_interaction_change_stand_by_time = 2131952100;
        public static int easydens_interaction_disconnect = 2131952101;
        public static int easydens_interaction_firmware_rev = 2131952102;
        public static int easydens_interaction_reset_alert_btn = 2131952103;
        public static int easydens_interaction_reset_alert_message = 2131952104;
        public static int easydens_interaction_reset_alert_title = 2131952105;
        public static int easydens_interaction_reset_failed_alert_message = 2131952106;
        public static int easydens_interaction_reset_failed_alert_title = 2131952107;
        public static int easydens_interaction_reset_success_alert_message = 2131952108;
        public static int easydens_interaction_reset_success_alert_title = 2131952109;
        public static int easydens_interaction_reset_to_factory = 2131952110;
        public static int easydens_interaction_serial_nr = 2131952111;
        public static int easydens_interaction_software_rev = 2131952112;
        public static int easydens_plus_smartref = 2131952113;
        public static int edit_reading = 2131952114;
        public static int edit_recipe = 2131952115;
        public static int email_input_header = 2131952116;
        public static int email_placeholder = 2131952117;
        public static int email_screen_title = 2131952118;
        public static int energy = 2131952119;
        public static int energy_calculation = 2131952120;
        public static int energy_formula_description = 2131952121;
        public static int energy_kcal_unit = 2131952122;
        public static int energy_kj_unit = 2131952123;
        public static int energy_mebak = 2131952124;
        public static int energy_oxford = 2131952125;
        public static int energy_oxford_long = 2131952126;
        /**
         * string.error (2131952127) is not color.error (2131034270).
         */
        public static int error = 2131952127;
        public static int error_message = 2131952130;
        public static int espresso = 2131952131;
        public static int espresso_description_content = 2131952132;
        public static int espresso_description_title = 2131952133;
        public static int export_logs = 2131952134;
        public static int factor = 2131952138;
        public static int fahrenheit_including_degree = 2131952139;
        public static int faster_connection_and_measurement = 2131952143;
        public static int feed_detail_title = 2131952144;
        public static int feed_empty_message = 2131952145;
        public static int feed_title = 2131952146;
        public static int fermentation = 2131952147;
        public static int fermentation_days = 2131952148;
        public static int fermentation_device = 2131952149;
        public static int fermentation_failure = 2131952150;
        public static int fermentation_failure_no_raw_values = 2131952151;
        public static int fermented_wort = 2131952152;
        public static int fermenting = 2131952153;
        public static int fgog_override_alert_message = 2131952154;
        public static int fgog_override_alert_title = 2131952155;
        public static int fifteenMinutes = 2131952156;
        public static int final_gravity = 2131952157;
        public static int final_gravity_abbreviated = 2131952158;
        public static int final_gravity_plato = 2131952159;
        public static int final_gravity_specific_gravity = 2131952160;
        public static int finish = 2131952161;
        public static int firebase_database_url = 2131952162;
        public static int firebase_environment_title = 2131952163;
        public static int fish_keeping = 2131952164;
        public static int five_minutes = 2131952165;
        public static int foot_with_unit = 2131952166;
        public static int for_beer_style_format = 2131952167;
        public static int force_zero_adjustment_alert_msg = 2131952168;
        public static int forecast_requires_a_selection = 2131952169;
        public static int forget_this_device = 2131952170;
        public static int forgot_password_button_title = 2131952171;
        public static int forgot_password_email_sent_message = 2131952172;
        public static int forgot_password_email_sent_title = 2131952173;
        public static int found_bluetooth_devices_no_devices = 2131952174;
        public static int fragment_settings_easydens_learn_more = 2131952175;
        public static int fragment_settings_smartref_learn_more = 2131952176;
        public static int free_trial_info_format = 2131952177;
        public static int freezing_point_nacl_title_celsius = 2131952178;
        public static int freezing_point_nacl_title_fahrenheit = 2131952179;
        public static int freezing_point_nacl_unit_celsius = 2131952180;
        public static int freezing_point_nacl_unit_fahrenheit = 2131952181;
        public static int french_description_content = 2131952182;
        public static int french_description_title = 2131952183;
        public static int french_press = 2131952184;
        public static int gcm_defaultSenderId = 2131952185;
        public static int general = 2131952186;
        public static int general_alert_ok_btn = 2131952187;
        public static int general_cancel = 2131952188;
        public static int general_close = 2131952189;
        public static int general_delete = 2131952190;
        public static int general_delete_x = 2131952191;
        public static int general_done = 2131952192;
        public static int general_grad_celsius = 2131952193;
        public static int general_grad_fahrenheit = 2131952194;
        public static int general_notes = 2131952195;
        public static int general_save = 2131952196;
        public static int get_new_easy_dens = 2131952197;
        public static int get_now_ex_mark = 2131952198;
        public static int google_api_key = 2131952199;
        public static int google_app_id = 2131952200;
        public static int google_crash_reporting_api_key = 2131952201;
        public static int google_storage_bucket = 2131952202;
        public static int gram_with_unit = 2131952203;
        public static int grams_per_liter_short = 2131952204;
        public static int graph_not_available_perform_measurements = 2131952205;
        public static int graph_title_settings = 2131952206;
        public static int gravity = 2131952207;
        public static int grid = 2131952208;
        public static int hall_equation_formula_description = 2131952209;
        public static int hall_equation_short = 2131952210;
        public static int hanghofer = 2131952211;
        public static int hard_seltzer = 2131952212;
        public static int heartbeat_enabled = 2131952213;
        public static int heartbeat_interval = 2131952214;
        public static int heartbeat_interval_description = 2131952215;
        public static int hectoliter_with_unit = 2131952216;
        public static int higher_resolution = 2131952218;
        public static int home_connect_learn_more_format_1_device = 2131952219;
        public static int home_connect_learn_more_format_2_devices = 2131952220;
        public static int home_no_connection_help = 2131952221;
        public static int home_no_connection_help_support_team = 2131952222;
        public static int home_restart = 2131952223;
        public static int home_stop_measurement = 2131952224;
        public static int home_temperature_out_of_range = 2131952225;
        public static int home_values_out_of_range = 2131952226;
        public static int home_view_save_wrong_values = 2131952227;
        public static int hubert_hanghofer_formula_description = 2131952228;
        public static int hubert_hanghofer_formula_long = 2131952229;
        public static int human = 2131952230;
        public static int human_urine_sg2020_full_name = 2131952231;
        public static int ibu = 2131952232;
        /**
         * string.id, 2131952234, is a field of the string class and is distinct from the nested id
         * class. Writing AppResources.id alone refers to the class, not to this field.
         */
        public static int id = 2131952234;
        public static int inch_with_unit = 2131952236;
        public static int initial_home_screen_connect = 2131952238;
        public static int instrument_completion_description = 2131952239;
        public static int instrument_connect_automatically = 2131952240;
        public static int instrument_measurements_error_message = 2131952241;
        public static int instrument_settings_days = 2131952242;
        public static int instrument_settings_hours = 2131952243;
        public static int instrument_settings_minutes = 2131952244;
        public static int instrument_settings_months = 2131952245;
        public static int instrument_settings_sec = 2131952246;
        public static int instrument_settings_weeks = 2131952247;
        public static int instrument_settings_years = 2131952248;
        public static int instrument_status_title = 2131952249;
        public static int instrument_url_uppercase = 2131952250;
        public static int instruments = 2131952251;
        public static int instruments_settings_last_reading = 2131952252;
        public static int instruments_settings_not_connected = 2131952253;
        public static int instruments_settings_not_connected_yet = 2131952254;
        public static int ispindel = 2131952255;
        public static int ispindel_instruction = 2131952256;
        public static int keep_data_and_logout = 2131952258;
        public static int kelvin_including_degree = 2131952259;
        public static int kilogram_with_unit = 2131952260;
        public static int lab_meister = 2131952261;
        public static int large_mammal_short = 2131952262;
        public static int large_mammal_urine_sg2020_full_name = 2131952263;
        public static int latest_reading = 2131952264;
        public static int learn_how_to_measure_abv = 2131952265;
        public static int learn_more = 2131952266;
        public static int length = 2131952267;
        public static int light = 2131952271;
        public static int light_beer = 2131952272;
        public static int limited_time_offer = 2131952273;
        public static int list = 2131952274;
        public static int liter_with_unit = 2131952275;
        public static int loading_failed = 2131952276;
        public static int loading_failed_file_message = 2131952277;
        public static int loading_view_text = 2131952278;
        public static int location_util_alert_message = 2131952279;
        public static int location_util_alert_pos_btn = 2131952280;
        public static int location_util_alert_title = 2131952281;
        public static int login_email_button_title = 2131952282;
        public static int login_password = 2131952283;
        public static int login_with_password_title = 2131952284;
        public static int logout_alert_message = 2131952285;
        public static int logout_button_title = 2131952286;
        public static int logs = 2131952287;
        public static int low_battery = 2131952288;
        public static int low_battery_xx_of_battery_remaining = 2131952289;
        public static int low_sample = 2131952290;
        public static int low_sample_info_sheet_description = 2131952291;
        /**
         * manage_my_devices, 2131952365, is 74 above low_sample_info_sheet_description at
         * 2131952291, one of the widest gaps in this class.
         */
        public static int manage_my_devices = 2131952365;
        public static int measure_abv = 2131952388;
        public static int measurement = 2131952389;
        public static int measurement_mode = 2131952390;
        /**
         * The measurement_units_ strings are one gap-free run of 144, from 2131952391 to
         * 2131952534. Most units have a full_name and short_name pair, but some have only one or
         * carry extra bubble or shortcut entries.
         */
        public static int measurement_units_abv_at_15_full_name = 2131952391;
        public static int measurement_units_abv_at_15_short_name = 2131952392;
        public static int measurement_units_abv_at_20_full_name = 2131952393;
        public static int measurement_units_abv_at_20_short_name = 2131952394;
        public static int measurement_units_abv_full_name = 2131952395;
        public static int measurement_units_abv_short_name = 2131952396;
        /**
         * measurement_units_abw has a bare field at 2131952397 in addition to its full_name and
         * short_name entries.
         */
        public static int measurement_units_abw = 2131952397;
        public static int measurement_units_abw_full_name = 2131952398;
        public static int measurement_units_abw_short_name = 2131952399;
        public static int measurement_units_babo_full_name = 2131952400;
        public static int measurement_units_babo_short_name = 2131952401;
        public static int measurement_units_baume_full_name = 2131952402;
        public static int measurement_units_baume_short_name = 2131952403;
        public static int measurement_units_brix_full_name = 2131952404;
        public static int measurement_units_brix_short_name = 2131952405;
        public static int measurement_units_calcium_chloride_bubble_shortcut = 2131952406;
        public static int measurement_units_calcium_chloride_full_name = 2131952407;
        public static int measurement_units_calcium_chloride_short_name = 2131952408;
        public static int measurement_units_concentration_ethylene_glycol_bubble_shortcut = 2131952409;
        public static int measurement_units_concentration_ethylene_glycol_full_name = 2131952410;
        public static int measurement_units_concentration_ethylene_glycol_short_name = 2131952411;
        public static int measurement_units_concentration_propylene_glycol_bubble_shortcut = 2131952412;
        public static int measurement_units_concentration_propylene_glycol_full_name = 2131952413;
        public static int measurement_units_concentration_propylene_glycol_short_name = 2131952414;
        public static int measurement_units_csac_28_bubble = 2131952415;
        public static int measurement_units_csac_28_full_name = 2131952416;
        public static int measurement_units_csac_28_short_name = 2131952417;
        public static int measurement_units_csac_42_bubble = 2131952418;
        public static int measurement_units_csac_42_full_name = 2131952419;
        public static int measurement_units_csac_42_short_name = 2131952420;
        public static int measurement_units_csac_55_bubble = 2131952421;
        public static int measurement_units_csac_55_full_name = 2131952422;
        public static int measurement_units_csac_55_short_name = 2131952423;
        public static int measurement_units_csdc_32_bubble = 2131952424;
        public static int measurement_units_csdc_32_full_name = 2131952425;
        public static int measurement_units_csdc_32_short_name = 2131952426;
        public static int measurement_units_csdc_63_bubble = 2131952427;
        public static int measurement_units_csdc_63_full_name = 2131952428;
        public static int measurement_units_csdc_63_short_name = 2131952429;
        public static int measurement_units_csdc_70_bubble = 2131952430;
        public static int measurement_units_csdc_70_full_name = 2131952431;
        public static int measurement_units_csdc_70_short_name = 2131952432;
        public static int measurement_units_csdc_95_bubble = 2131952433;
        public static int measurement_units_csdc_95_full_name = 2131952434;
        public static int measurement_units_csdc_95_short_name = 2131952435;
        public static int measurement_units_cutting_oil_custom_parameter_desc = 2131952436;
        public static int measurement_units_cutting_oil_custom_parameter_name = 2131952437;
        public static int measurement_units_cutting_oil_custom_parameter_title = 2131952438;
        public static int measurement_units_cutting_oil_full_name = 2131952439;
        public static int measurement_units_cutting_oil_short_name = 2131952440;
        public static int measurement_units_density_full_name = 2131952441;
        public static int measurement_units_density_short_name = 2131952442;
        public static int measurement_units_freezing_point_ethylene_glycol_fahrenheit_full_name = 2131952443;
        public static int measurement_units_freezing_point_ethylene_glycol_fahrenheit_short_name = 2131952444;
        public static int measurement_units_freezing_point_ethylene_glycol_full_name = 2131952445;
        public static int measurement_units_freezing_point_ethylene_glycol_short_name = 2131952446;
        public static int measurement_units_freezing_point_propylene_glycol_fahrenheit_full_name = 2131952447;
        public static int measurement_units_freezing_point_propylene_glycol_fahrenheit_short_name = 2131952448;
        public static int measurement_units_freezing_point_propylene_glycol_full_name = 2131952449;
        public static int measurement_units_freezing_point_propylene_glycol_short_name = 2131952450;
        public static int measurement_units_fructose_concentration_bubble_shortcut = 2131952451;
        public static int measurement_units_fructose_concentration_full_name = 2131952452;
        public static int measurement_units_fructose_concentration_short_name = 2131952453;
        public static int measurement_units_glucose_concentration_bubble_shortcut = 2131952454;
        public static int measurement_units_glucose_concentration_full_name = 2131952455;
        public static int measurement_units_glucose_concentration_short_name = 2131952456;
        public static int measurement_units_hfcs_42_bubble = 2131952457;
        public static int measurement_units_hfcs_42_full_name = 2131952458;
        public static int measurement_units_hfcs_42_short_name = 2131952459;
        public static int measurement_units_hfcs_55_bubble = 2131952460;
        public static int measurement_units_hfcs_55_full_name = 2131952461;
        public static int measurement_units_hfcs_55_short_name = 2131952462;
        public static int measurement_units_hfcs_90_bubble = 2131952463;
        public static int measurement_units_hfcs_90_full_name = 2131952464;
        public static int measurement_units_hfcs_90_short_name = 2131952465;
        public static int measurement_units_hmcs_42_bubble = 2131952466;
        public static int measurement_units_hmcs_42_full_name = 2131952467;
        public static int measurement_units_hmcs_42_short_name = 2131952468;
        public static int measurement_units_hmcs_50_bubble = 2131952469;
        public static int measurement_units_hmcs_50_full_name = 2131952470;
        public static int measurement_units_hmcs_50_short_name = 2131952471;
        public static int measurement_units_honey_moisture_bubble_shortcut = 2131952472;
        public static int measurement_units_honey_moisture_full_name = 2131952473;
        public static int measurement_units_honey_moisture_short_name = 2131952474;
        public static int measurement_units_invert_sugar_concentration_bubble_shortcut = 2131952475;
        public static int measurement_units_invert_sugar_concentration_full_name = 2131952476;
        public static int measurement_units_invert_sugar_concentration_short_name = 2131952477;
        public static int measurement_units_kmw_full_name = 2131952478;
        public static int measurement_units_kmw_short_name = 2131952479;
        public static int measurement_units_nihonshu_do_smv_full_name = 2131952480;
        public static int measurement_units_nihonshu_do_smv_short_name = 2131952481;
        public static int measurement_units_oechsle_full_name = 2131952482;
        public static int measurement_units_oechsle_ger_bubble_shortcut = 2131952483;
        public static int measurement_units_oechsle_ger_full_name = 2131952484;
        public static int measurement_units_oechsle_ger_short_name = 2131952485;
        public static int measurement_units_oechsle_short_name = 2131952486;
        public static int measurement_units_plato_full_name = 2131952487;
        public static int measurement_units_plato_short_name = 2131952488;
        public static int measurement_units_potential_alcohol_brix_custom_parameter_desc = 2131952489;
        public static int measurement_units_potential_alcohol_brix_full_name = 2131952490;
        public static int measurement_units_potential_alcohol_brix_more_options_title = 2131952491;
        public static int measurement_units_potential_alcohol_oechsle_full_name = 2131952492;
        public static int measurement_units_ppt_full_name = 2131952493;
        public static int measurement_units_ppt_short_name = 2131952494;
        public static int measurement_units_proof_uk_full_name = 2131952495;
        public static int measurement_units_proof_uk_short_name = 2131952496;
        public static int measurement_units_proof_us_full_name = 2131952497;
        public static int measurement_units_proof_us_short_name = 2131952498;
        public static int measurement_units_psu_full_name = 2131952499;
        public static int measurement_units_psu_short_name = 2131952500;
        public static int measurement_units_refractive_index_atc_full_name = 2131952501;
        public static int measurement_units_refractive_index_atc_short_name = 2131952502;
        public static int measurement_units_refractive_index_atc_short_settings_view = 2131952503;
        public static int measurement_units_refractive_index_atc_shortcut = 2131952504;
        public static int measurement_units_refractive_index_full_name = 2131952505;
        public static int measurement_units_refractive_index_short_name = 2131952506;
        /**
         * measurement_units_residual_sugar_full_name has no matching short_name field. The same
         * holds for potential_alcohol_brix, potential_alcohol_oechsle, sg_salinity_2020 and
         * tds_custom, so a full_name does not always have a short_name partner.
         */
        public static int measurement_units_residual_sugar_full_name = 2131952507;
        public static int measurement_units_sg_1515_full_name = 2131952508;
        public static int measurement_units_sg_1515_short_name = 2131952509;
        public static int measurement_units_sg_2020_full_name = 2131952510;
        public static int measurement_units_sg_2020_short_name = 2131952511;
        public static int measurement_units_sg_204_full_name = 2131952512;
        public static int measurement_units_sg_204_short_name = 2131952513;
        public static int measurement_units_sg_full_name = 2131952514;
        public static int measurement_units_sg_salinity_2020_full_name = 2131952515;
        public static int measurement_units_sg_short_name = 2131952516;
        public static int measurement_units_sucrose_baume_full_name = 2131952517;
        public static int measurement_units_sucrose_baume_short_name = 2131952518;
        public static int measurement_units_sucrose_kmw_full_name = 2131952519;
        public static int measurement_units_sucrose_kmw_short_name = 2131952520;
        public static int measurement_units_sucrose_oechsle_bubble_shortcut = 2131952521;
        public static int measurement_units_sucrose_oechsle_full_name = 2131952522;
        public static int measurement_units_sucrose_oechsle_short_name = 2131952523;
        public static int measurement_units_tds_custom_full_name = 2131952524;
        public static int measurement_units_tds_custom_parameter_desc = 2131952525;
        public static int measurement_units_tds_custom_parameter_name = 2131952526;
        public static int measurement_units_tds_full_name = 2131952527;
        public static int measurement_units_tds_short_name = 2131952528;
        public static int measurement_units_weight_ethylene_glycol_bubble_shortcut = 2131952529;
        public static int measurement_units_weight_ethylene_glycol_full_name = 2131952530;
        public static int measurement_units_weight_ethylene_glycol_short_name = 2131952531;
        public static int measurement_units_weight_propylene_glycol_bubble_shortcut = 2131952532;
        public static int measurement_units_weight_propylene_glycol_full_name = 2131952533;
        public static int measurement_units_weight_propylene_glycol_short_name = 2131952534;
        public static int measurement_uppercase = 2131952535;
        public static int measuring_device = 2131952536;
        public static int meet_the_new_easydens = 2131952537;
        public static int meister_cloud_account_title = 2131952538;
        public static int meter_with_unit = 2131952539;
        public static int micron_with_unit = 2131952540;
        public static int milligram_with_unit = 2131952541;
        public static int milliliter_with_unit = 2131952542;
        public static int millimeter_with_unit = 2131952543;
        public static int miss_your_device = 2131952544;
        public static int model = 2131952545;
        public static int monitoring_readings = 2131952546;
        public static int monthly_limit_of_free_measurements_reached = 2131952547;
        public static int monthly_price_format = 2131952548;
        public static int more_measurement_units_qm = 2131952549;
        public static int more_options_button_title = 2131952550;
        public static int more_units = 2131952551;
        public static int more_uppercase = 2131952552;
        /**
         * my_devices, 2131952615, is 63 above more_uppercase at 2131952552.
         */
        public static int my_devices = 2131952615;
        public static int my_smartref = 2131952616;
        public static int n_slash_a_not_available = 2131952617;
        public static int name = 2131952618;
        public static int natrium_chloride_short = 2131952619;
        public static int need_to_update_bl_mode_description_screen = 2131952623;
        public static int need_to_update_description_screen = 2131952624;
        public static int new_compact_design_with_higher = 2131952625;
        public static int new_password_hint = 2131952626;
        public static int next = 2131952627;
        public static int no = 2131952628;
        public static int no_ads = 2131952629;
        public static int no_batches_available = 2131952630;
        public static int no_batches_with_recipe = 2131952631;
        public static int no_data_available = 2131952632;
        public static int no_device_available = 2131952633;
        public static int no_measurements = 2131952635;
        public static int no_measurements_available = 2131952636;
        public static int no_measurements_for_period = 2131952637;
        public static int no_projects = 2131952638;
        public static int no_recipes_here = 2131952639;
        public static int no_registered_devices = 2131952640;
        public static int no_x_here = 2131952641;
        public static int not_defined = 2131952642;
        public static int notes = 2131952644;
        public static int notes_length_exceeded_format = 2131952645;
        public static int offline_alert_message = 2131952646;
        public static int offline_alert_title = 2131952647;
        public static int offline_hint_with_cached_data = 2131952648;
        public static int onboarding_abv_connect_text = 2131952649;
        public static int onboarding_abv_connect_title = 2131952650;
        public static int onboarding_abv_description = 2131952651;
        public static int onboarding_abv_navigation_title = 2131952652;
        public static int onboarding_abv_prepare_text = 2131952653;
        public static int onboarding_abv_prepare_title = 2131952654;
        public static int onboarding_abv_put_sample_text = 2131952655;
        public static int onboarding_abv_put_sample_title = 2131952656;
        public static int onboarding_abv_title = 2131952657;
        public static int onboarding_description = 2131952658;
        public static int onboarding_step_x_of_y_format = 2131952659;
        public static int onboarding_title = 2131952660;
        public static int oneHour = 2131952661;
        public static int one_day_ago = 2131952662;
        public static int one_hour_ago = 2131952663;
        public static int one_minute = 2131952664;
        public static int one_minute_ago = 2131952665;
        public static int open = 2131952666;
        public static int open_app = 2131952667;
        public static int open_instrument = 2131952668;
        public static int open_the_app = 2131952669;
        public static int open_the_ispindel = 2131952670;
        public static int original_gravity = 2131952671;
        public static int original_gravity_abbreviated = 2131952672;
        public static int original_gravity_plato = 2131952673;
        public static int original_gravity_specific_gravity = 2131952674;
        public static int other_devices = 2131952676;
        public static int other_projects = 2131952677;
        public static int ounce_with_unit = 2131952678;
        public static int out_of_range = 2131952679;
        public static int out_of_range_info_sheet_description = 2131952680;
        public static int password_input_header = 2131952681;
        public static int password_input_placeholder = 2131952682;
        public static int paywall_reason_archive_restore_descr = 2131952688;
        public static int paywall_reason_archive_restore_title = 2131952689;
        public static int paywall_reason_device_sync_close_action_title = 2131952690;
        public static int paywall_reason_device_sync_descr = 2131952691;
        public static int paywall_reason_device_sync_title = 2131952692;
        public static int percentage = 2131952693;
        public static int percentage_v_v = 2131952694;
        public static int percentage_w_w = 2131952695;
        public static int perfect_no_problems_keep_it_up = 2131952696;
        public static int permission = 2131952697;
        public static int petcare = 2131952698;
        public static int petcare_meister = 2131952699;
        public static int photos = 2131952700;
        public static int pick_beer_style = 2131952701;
        public static int pick_recipe_optional = 2131952702;
        public static int planned = 2131952703;
        public static int plato = 2131952704;
        public static int please_adjust_easydens = 2131952705;
        public static int potential_alcohol = 2131952706;
        public static int pound_with_unit = 2131952707;
        public static int premium = 2131952709;
        public static int premium_pro_failed_alert_msg = 2131952710;
        public static int premium_pro_failed_alert_title = 2131952711;
        public static int pressure = 2131952712;
        public static int pressure_title_template = 2131952713;
        public static int pro = 2131952714;
        public static int pro_member_alert_failed_msg = 2131952715;
        public static int pro_member_alert_failed_title = 2131952716;
        public static int pro_member_full_access = 2131952717;
        public static int pro_member_or = 2131952718;
        public static int pro_member_try_free_and_subscribe = 2131952719;
        public static int project_detail_abv_recordings = 2131952720;
        public static int project_detail_all_rec_edit_title = 2131952721;
        public static int project_detail_all_rec_export = 2131952722;
        public static int project_detail_all_rec_moved_toast = 2131952723;
        public static int project_detail_all_rec_no_recordings = 2131952724;
        public static int project_detail_all_rec_title = 2131952725;
        public static int project_detail_all_save_file = 2131952726;
        public static int project_detail_archive_alert_message = 2131952727;
        public static int project_detail_archive_project = 2131952728;
        public static int project_detail_delete_project = 2131952729;
        public static int project_detail_device_type_description_easydens = 2131952730;
        public static int project_detail_device_type_description_none = 2131952731;
        public static int project_detail_device_type_description_smartref = 2131952732;
        public static int project_detail_edit = 2131952733;
        public static int project_detail_no_abv_measurements_yet = 2131952734;
        public static int project_detail_no_notes_yet = 2131952735;
        public static int project_detail_no_recordings = 2131952736;
        public static int project_detail_recordings = 2131952737;
        public static int project_detail_recordings_of_device = 2131952738;
        public static int project_detail_show_all = 2131952739;
        public static int project_edit_project_name_error_length = 2131952740;
        public static int project_id = 2131952741;
        public static int project_plural = 2131952742;
        public static int project_plural_inline = 2131952743;
        public static int project_singular = 2131952744;
        public static int project_singular_inline = 2131952745;
        public static int project_wort_correction_description = 2131952746;
        public static int proof_meister = 2131952747;
        public static int rapt_pill = 2131952750;
        public static int rapt_short = 2131952751;
        public static int raptpill_app_description = 2131952752;
        public static int rate_it = 2131952753;
        public static int reactivate_device = 2131952754;
        public static int readings_filter_bottomsheetmenu_title = 2131952755;
        public static int real_extract = 2131952756;
        public static int recipe_detail_delete_alert_msg = 2131952757;
        public static int recipe_name = 2131952758;
        public static int recipe_url = 2131952759;
        public static int recipes = 2131952760;
        public static int reconnect = 2131952761;
        public static int reconnect_devices = 2131952762;
        public static int recording_detail_alcohol_corrected_value = 2131952763;
        public static int recording_detail_measured_brix = 2131952764;
        public static int recording_general_reading = 2131952765;
        public static int recording_proof_foreshots = 2131952766;
        public static int recording_proof_hearts = 2131952767;
        public static int recording_proof_tails = 2131952768;
        public static int recording_wine_harvest_brix = 2131952769;
        public static int recover_button_title = 2131952770;
        public static int reef_meister = 2131952771;
        public static int refractive_index = 2131952772;
        public static int refractometer_correction_formula_none_description = 2131952773;
        public static int refractometer_correction_formula_none_text = 2131952774;
        public static int refractometer_correction_formula_none_text_full = 2131952775;
        public static int refractometer_correction_formula_seanterrill_description = 2131952776;
        public static int refractometer_correction_formula_seanterrill_text = 2131952777;
        public static int refractometer_correction_formula_seanterrill_text_full = 2131952778;
        public static int refractometer_correction_formula_standard_description = 2131952779;
        public static int refractometer_correction_formula_standard_text = 2131952780;
        public static int refractometer_correction_formula_standard_text_full = 2131952781;
        public static int refresh_button_title = 2131952782;
        public static int register_device_debug = 2131952783;
        public static int register_email_button_title = 2131952784;
        public static int register_with_email_format = 2131952785;
        public static int reload_batches_button_title = 2131952786;
        public static int remove_button_title = 2131952787;
        public static int remove_device = 2131952788;
        public static int request = 2131952789;
        public static int reset = 2131952790;
        public static int reset_all = 2131952791;
        public static int reset_clean_prism_error = 2131952792;
        public static int reset_device = 2131952793;
        public static int reset_device_failed_msg = 2131952794;
        public static int reset_uppercase = 2131952795;
        public static int residual_sugar_advanced_title = 2131952796;
        public static int residual_sugar_correction_factor_title = 2131952797;
        public static int residual_sugar_current_must_weight = 2131952798;
        public static int residual_sugar_original_must_weight = 2131952799;
        public static int residual_sugar_simple_description = 2131952800;
        public static int residual_sugar_simple_title = 2131952801;
        public static int residual_sugar_total_acid_title = 2131952802;
        public static int retry = 2131952803;
        public static int save_40_percent = 2131952804;
        public static int save_five_with_code_easy = 2131952805;
        public static int save_ten_with_code_easy = 2131952806;
        public static int saved_as = 2131952807;
        public static int saved_to = 2131952808;
        public static int saving_failed = 2131952809;
        public static int scanned_barcode_textfield_title = 2131952810;
        public static int search = 2131952811;
        public static int select = 2131952816;
        public static int select_devices = 2131952817;
        public static int select_final_gravity = 2131952818;
        public static int select_original_gravity = 2131952819;
        public static int select_recordings = 2131952820;
        public static int selector_beer_color_lovibond_unit = 2131952822;
        public static int set_avatar_description = 2131952823;
        public static int set_avatar_title = 2131952824;
        public static int set_original_gravity = 2131952825;
        public static int set_to_complete_button_title = 2131952826;
        public static int set_your_password = 2131952827;
        public static int settings_connect = 2131952828;
        public static int settings_connected = 2131952829;
        public static int settings_deactivated = 2131952830;
        public static int settings_disconnect = 2131952831;
        public static int settings_disconnected = 2131952832;
        public static int settings_display_units = 2131952833;
        public static int settings_faqs = 2131952834;
        public static int settings_measurement_continuous = 2131952835;
        public static int settings_measurement_quick = 2131952836;
        public static int settings_measurement_unit = 2131952837;
        public static int settings_my_easydens = 2131952838;
        public static int settings_pending = 2131952839;
        public static int settings_quick_guide_easydens = 2131952840;
        public static int settings_quick_guide_smartref = 2131952841;
        public static int settings_screen_upgrade_app = 2131952842;
        public static int settings_share_about = 2131952843;
        public static int settings_share_app = 2131952844;
        public static int settings_share_app_message = 2131952845;
        public static int settings_terms_and_privacy = 2131952846;
        public static int settings_title = 2131952847;
        public static int seven_days_free = 2131952848;
        public static int shop_easydens_equipment = 2131952849;
        public static int show = 2131952850;
        public static int show_all = 2131952851;
        public static int show_uppercase = 2131952852;
        public static int sign_in = 2131952855;
        public static int sign_in_button_title = 2131952856;
        public static int sign_in_with_email_format = 2131952857;
        public static int silent_logout_popup_msg = 2131952858;
        public static int sixHours = 2131952859;
        public static int smartref = 2131952860;
        public static int smartref_by_ap = 2131952861;
        public static int snap41_by_ap = 2131952862;
        public static int sodium_chloride = 2131952863;
        public static int sodium_chloride_concentration_full_name = 2131952864;
        public static int sodium_chloride_ww_full_name = 2131952865;
        public static int specific_gravity = 2131952866;
        public static int stand_by_time_util_minutes = 2131952867;
        public static int stand_by_time_util_one_minute = 2131952868;
        public static int stand_by_time_util_one_second = 2131952869;
        public static int standard = 2131952870;
        public static int standard_formula = 2131952871;
        public static int standard_formula_description = 2131952872;
        public static int standard_wine_formula_description = 2131952873;
        public static int start_diagnosis = 2131952874;
        public static int start_measuring = 2131952875;
        public static int start_update = 2131952876;
        public static int start_uppercase = 2131952877;
        public static int style = 2131952882;
        public static int style_body_title = 2131952883;
        public static int style_clarity_impression_title = 2131952884;
        public static int style_color_impression_title = 2131952885;
        public static int style_fermentation_title = 2131952886;
        public static int style_for_calculation_basis = 2131952887;
        public static int style_perceived_bitterness_title = 2131952888;
        public static int style_perceived_hop_aroma_and_flavor_title = 2131952889;
        public static int style_perceived_malt_aroma_and_flavor_title = 2131952890;
        public static int styles = 2131952891;
        public static int submit_button_title = 2131952892;
        public static int subscribe_button_title = 2131952893;
        public static int subscription_debug = 2131952894;
        public static int sugar_in_honey = 2131952895;
        public static int sunset_coffee_units_coffeemeister_alert_msg = 2131952896;
        public static int sunset_urine_units_petcaremeister_alert_msg = 2131952897;
        public static int sync_unlimited_devices = 2131952899;
        public static int tab_to_connect = 2131952901;
        public static int tds = 2131952902;
        public static int tds_custom = 2131952903;
        public static int tds_last_drops_percentage = 2131952904;
        public static int tds_percentage = 2131952905;
        public static int temperature = 2131952906;
        public static int temperature_calculator_description = 2131952907;
        public static int temperature_coefficient = 2131952908;
        public static int temperature_coefficient_description = 2131952909;
        public static int temperature_difference_info_sheet_description = 2131952910;
        public static int temperature_of_range_info_sheet_description = 2131952911;
        public static int ten_minutes = 2131952913;
        public static int terms_and_privacy = 2131952914;
        public static int the_hall_equation_mead_wine = 2131952915;
        public static int theme = 2131952916;
        public static int thirtyMinutes = 2131952917;
        public static int this_input_is_disallowed = 2131952918;
        public static int tilt_app_description = 2131952919;
        public static int tilt_hydrometer = 2131952920;
        public static int tilt_short = 2131952921;
        /**
         * The eight tiltcolor_ strings, 2131952922 to 2131952929, come in the same name order as
         * color.tiltBlack to color.tiltYellow, so the two lists line up by position.
         */
        public static int tiltcolor_black = 2131952922;
        public static int tiltcolor_blue = 2131952923;
        public static int tiltcolor_green = 2131952924;
        public static int tiltcolor_orange = 2131952925;
        public static int tiltcolor_pink = 2131952926;
        public static int tiltcolor_purple = 2131952927;
        public static int tiltcolor_red = 2131952928;
        public static int tiltcolor_yellow = 2131952929;
        public static int to_use_bluetooth_you_have = 2131952930;
        public static int tool_beer_abv_description = 2131952931;
        public static int tool_beer_color_converter = 2131952932;
        public static int tool_beer_color_converter_description = 2131952933;
        public static int tool_beer_color_converter_ebc_title = 2131952934;
        public static int tool_beer_color_converter_lovibond_title = 2131952935;
        public static int tool_beer_color_converter_srm_title = 2131952936;
        public static int tool_brix_acid_correction_description = 2131952937;
        public static int tool_brix_acid_correction_title = 2131952938;
        public static int tool_brix_to_cutting_oil_description = 2131952939;
        public static int tool_brix_to_tds_description = 2131952940;
        public static int tool_freezing_point_nacl_description = 2131952941;
        public static int tool_freezing_point_nacl_input_title = 2131952942;
        public static int tool_freezing_point_nacl_title = 2131952943;
        public static int tool_gravity_converter = 2131952944;
        public static int tool_gravity_converter_description = 2131952945;
        public static int tool_length_description = 2131952946;
        public static int tool_plato_to_gravity = 2131952947;
        public static int tool_plato_to_gravity_description = 2131952948;
        public static int tool_refractometer_brix_correction_description = 2131952949;
        public static int tool_refractometer_brix_correction_title = 2131952950;
        public static int tool_residual_sugar_description = 2131952951;
        public static int tool_residual_sugar_title = 2131952952;
        public static int tool_volume_description = 2131952953;
        public static int tool_weight_description = 2131952954;
        public static int tools_title = 2131952955;
        public static int total_extract = 2131952958;
        public static int tracking_device_select_source = 2131952959;
        public static int trigger_error = 2131952960;
        public static int trigger_warning = 2131952961;
        public static int trigger_warnings = 2131952962;
        public static int try_now_one_year_for_free = 2131952963;
        public static int twelveHours = 2131952964;
        public static int uk = 2131952965;
        public static int unit_incompatible = 2131952966;
        public static int unit_incompatible_description = 2131952967;
        public static int unlimited_batches = 2131952968;
        public static int unlimited_measure_units = 2131952969;
        public static int up_for_details = 2131952970;
        public static int update = 2131952971;
        public static int update_app = 2131952972;
        public static int update_download_failed_alert_msg = 2131952973;
        public static int update_download_failed_alert_title = 2131952974;
        public static int update_easydens = 2131952975;
        public static int update_failed_alert_msg = 2131952976;
        public static int update_failed_alert_title = 2131952977;
        public static int update_not_possible = 2131952978;
        public static int update_not_possible_low_battery_message = 2131952979;
        public static int update_not_possible_message = 2131952980;
        public static int update_successful_alert_msg = 2131952981;
        public static int update_successful_alert_title = 2131952982;
        public static int updated = 2131952983;
        public static int updating_your_easydens = 2131952984;
        public static int urine_sg2020_short = 2131952985;
        public static int us = 2131952986;
        public static int us_beer_barrel_with_unit = 2131952987;
        public static int us_cup_with_unit = 2131952988;
        public static int us_gallon_with_unit = 2131952989;
        public static int us_ounce_with_unit = 2131952990;
        public static int us_pint_with_unit = 2131952991;
        public static int us_quart_with_unit = 2131952992;
        public static int us_tablespoon_with_unit = 2131952993;
        public static int us_teaspoon_with_unit = 2131952994;
        public static int value = 2131952995;
        public static int value_not_valid = 2131952996;
        public static int view_readings = 2131952997;
        public static int visit_website_button_title = 2131952998;
        public static int vol = 2131952999;
        public static int volume = 2131953000;
        public static int waiting_for_devices_to_be_ready = 2131953001;
        public static int we_found_some_problems_please_contact_support = 2131953002;
        public static int weight = 2131953003;
        public static int welcome_screen_app_name = 2131953004;
        public static int welcome_screen_description = 2131953005;
        public static int welcome_screen_finish_button = 2131953006;
        public static int welcome_screen_first_item_description = 2131953007;
        public static int welcome_screen_first_item_title = 2131953008;
        public static int welcome_screen_fourth_item_description = 2131953009;
        public static int welcome_screen_fourth_item_title = 2131953010;
        public static int welcome_screen_second_item_description = 2131953011;
        public static int welcome_screen_second_item_title = 2131953012;
        public static int welcome_screen_third_item_description = 2131953013;
        public static int welcome_screen_third_item_title = 2131953014;
        public static int welcome_to = 2131953015;
        public static int whats_new = 2131953016;
        public static int whats_new_description = 2131953017;
        public static int wine_making = 2131953018;
        public static int wine_meister = 2131953019;
        public static int wort_and_alcohol_corrected = 2131953020;
        public static int wort_corrected = 2131953021;
        public static int wort_correction = 2131953022;
        public static int wort_correction_description = 2131953023;
        public static int wort_correction_factor = 2131953024;
        /**
         * string.x_days_ago, 2131953025, is a different handle from plurals.x_days, 2131820545.
         */
        public static int x_days_ago = 2131953025;
        public static int x_hours_ago = 2131953026;
        public static int x_minutes = 2131953027;
        public static int x_minutes_ago = 2131953028;
        public static int x_projects = 2131953029;
        public static int x_with_this_recipe = 2131953030;
        public static int yard_with_unit = 2131953031;
        public static int yearly_price_format = 2131953032;
        public static int yes = 2131953033;
        public static int your_devices_uppercase = 2131953034;
        public static int zero_adjustment = 2131953035;
        /**
         * The zero_adjustment_ error strings are contiguous from 2131953036 to 2131953042. The
         * codes 101, 102 and 201 to 204 in the names are not related to the values, and the
         * firmware entry ends the run.
         */
        public static int zero_adjustment_easydens1_error_101 = 2131953036;
        public static int zero_adjustment_easydens1_error_102 = 2131953037;
        public static int zero_adjustment_easydens_error_201 = 2131953038;
        public static int zero_adjustment_easydens_error_202 = 2131953039;
        public static int zero_adjustment_easydens_error_203 = 2131953040;
        public static int zero_adjustment_easydens_error_204 = 2131953041;
        public static int zero_adjustment_easydens_error_firmware_error_code = 2131953042;

        private string() {
        }
    }

    /**
     * Holds 95 style handles, from 2132017152 to 2132018389. Style names share prefixes such as
     * Body_, Button_, Heading_ and Theme_MasterApp_, and within each prefix the values rise in
     * spelling order.
     */
    public static final class style {
        public static int ActionMenuTextAppearance = 2132017152;
        public static int AppTheme_TabLayout = 2132017164;
        public static int AppTheme_TabLayout_Small = 2132017165;
        /**
         * Body, 2132017449, is 284 above AppTheme_TabLayout_Small at 2132017165, and the Body_
         * styles then run without gaps to Body_Tiny_SemiBold_Secondary at 468.
         */
        public static int Body = 2132017449;
        public static int Body_Bold = 2132017450;
        public static int Body_Bold_Secondary = 2132017451;
        public static int Body_Default = 2132017452;
        public static int Body_Default_Secondary = 2132017453;
        public static int Body_LongReading = 2132017454;
        public static int Body_SemiBold = 2132017455;
        public static int Body_SemiBold_Secondary = 2132017456;
        public static int Body_Small = 2132017457;
        public static int Body_Small_Error = 2132017458;
        public static int Body_Small_Secondary = 2132017459;
        public static int Body_Small_SemiBold = 2132017460;
        public static int Body_Small_SemiBold_Secondary = 2132017461;
        public static int Body_Tiny = 2132017462;
        public static int Body_Tiny_Bold = 2132017463;
        public static int Body_Tiny_Bold_Secondary = 2132017464;
        public static int Body_Tiny_Secondary = 2132017465;
        public static int Body_Tiny_SemiBold = 2132017466;
        public static int Body_Tiny_SemiBold_Light = 2132017467;
        public static int Body_Tiny_SemiBold_Secondary = 2132017468;
        public static int Button = 2132017469;
        public static int Button_ABVMeasurement = 2132017470;
        public static int Button_Ghost = 2132017471;
        public static int Button_Ghost_Large = 2132017472;
        public static int Button_Ghost_Small = 2132017473;
        public static int Button_Ghost_Tiny = 2132017474;
        public static int Button_Primary = 2132017475;
        public static int Button_Primary_Large = 2132017476;
        public static int Button_Primary_Purchase = 2132017477;
        public static int Button_Primary_Small = 2132017478;
        public static int Button_Restart = 2132017479;
        public static int Button_Secondary = 2132017480;
        public static int Button_Secondary_Large = 2132017481;
        public static int EditTextAppearance = 2132017488;
        public static int EditTextAppearance_Value = 2132017489;
        public static int Feed = 2132017490;
        public static int Feed_Small = 2132017491;
        public static int Form = 2132017494;
        public static int Form_Button = 2132017495;
        public static int Form_Default = 2132017496;
        public static int Form_Default_Secondary = 2132017497;
        public static int Form_Default_Tertriary = 2132017498;
        public static int Form_Header = 2132017499;
        public static int FullscreenDialogAnimation = 2132017500;
        public static int Heading = 2132017501;
        public static int Heading_Headline = 2132017502;
        public static int Heading_Headline_Small = 2132017503;
        public static int Heading_Input = 2132017504;
        public static int Heading_LargeTitle = 2132017505;
        public static int Heading_LargeTitle_Huge = 2132017506;
        public static int Heading_LargeTitle_Secondary = 2132017507;
        public static int Heading_Title1 = 2132017508;
        public static int Heading_Title2 = 2132017509;
        public static int Input_Primary = 2132017510;
        public static int Input_Primary_Number = 2132017511;
        public static int Input_Primary_Number_Positive = 2132017512;
        public static int Input_Secondary = 2132017513;
        public static int ItemSwipeableInfoCard = 2132017514;
        public static int ItemSwipeableInfoCard_Unit = 2132017515;
        public static int Label = 2132017516;
        public static int Label_Button = 2132017517;
        public static int Label_Button_Small = 2132017518;
        public static int Label_TabBar = 2132017519;
        public static int Label_Table_Head = 2132017520;
        public static int Label_Tiny = 2132017521;
        public static int Label_Tiny_Chart = 2132017522;
        public static int Measurement_Text = 2132017543;
        public static int NegativeButtonStyle = 2132017544;
        public static int PositiveButtonStyle = 2132017559;
        public static int ProBadge = 2132017560;
        public static int SegmentedControl_Text = 2132017578;
        public static int TextInputLayoutErrorStyle = 2132017761;
        public static int TextInputLayoutHelperStyle = 2132017762;
        public static int TextInputLayoutHintStyle = 2132017763;
        public static int TextInputLayoutOutlinedBoxStyle = 2132017764;
        public static int TextInputLayoutOutlinedBoxStyle_Section = 2132017765;
        /**
         * Theme_MasterApp and its eleven variants are contiguous from 2132017795 to 2132017806.
         */
        public static int Theme_MasterApp = 2132017795;
        public static int Theme_MasterApp_ActionMode = 2132017796;
        public static int Theme_MasterApp_AppBarOverlay = 2132017797;
        public static int Theme_MasterApp_AppBarOverlay_Sheet = 2132017798;
        public static int Theme_MasterApp_BottomNavigationView = 2132017799;
        public static int Theme_MasterApp_BottomNavigationView_TextAppearance = 2132017800;
        public static int Theme_MasterApp_BottomSheetDialog = 2132017801;
        public static int Theme_MasterApp_Dialog = 2132017802;
        public static int Theme_MasterApp_Dialog_NoDim = 2132017803;
        public static int Theme_MasterApp_Dialog_Transparent = 2132017804;
        public static int Theme_MasterApp_SplashScreen = 2132017805;
        public static int Theme_MasterApp_Toolbar = 2132017806;
        /**
         * ToolbarTextAppearance, 2132018002, is 196 above Theme_MasterApp_Toolbar.
         */
        public static int ToolbarTextAppearance = 2132018002;
        public static int TopNavBar_Title = 2132018003;
        /**
         * tabLayoutTextStyle, 2132018388, is 385 above TopNavBar_Title and sits last, since its
         * name starts with a lowercase letter, which comes after uppercase in character-code
         * order.
         */
        public static int tabLayoutTextStyle = 2132018388;
        public static int tabLayoutTextStyle_Small = 2132018389;

        private style() {
        }
    }

    /**
     * Each attribute array comes with index constants that give the position of each attribute
     * inside that array. The entries of every array ascend, and the index constants follow that
     * order. Adding or removing an entry shifts the positions after it, so the matching index
     * constants would no longer point at the right slot.
     */
    public static final class styleable {
        /**
         * The two entries, 16843033 and 16843087, are named by the index constants as android_src
         * at 0 and android_text at 1.
         */
        public static int[] CustomAppsPromotionItemView = {16843033, 16843087};
        public static int CustomAppsPromotionItemView_android_src = 0;
        public static int CustomAppsPromotionItemView_android_text = 1;
        /**
         * The array pairs 16843087 at position 0 with attr.isChecked (2130903654) at position 1;
         * its index constants give 0 and 1.
         */
        public static int[] CustomFormElementCheckSelection = {16843087, 2130903654};
        public static int CustomFormElementCheckSelection_android_text = 0;
        public static int CustomFormElementCheckSelection_isChecked = 1;
        /**
         * Six ascending entries: 16842904, 16843033 and 16843087, then attr.bold, attr.imageTint
         * and attr.showArrow. Their positions are 0 to 5, which is what the six index constants
         * below hold.
         */
        public static int[] CustomFormElementIconText = {16842904, 16843033, 16843087, 2130903161, 2130903641, 2130904060};
        public static int CustomFormElementIconText_android_src = 1;
        public static int CustomFormElementIconText_android_text = 2;
        /**
         * android_textColor is 0 but is declared after src (1) and text (2), so the declaration
         * order of index constants is not their position order. Always read the value.
         */
        public static int CustomFormElementIconText_android_textColor = 0;
        public static int CustomFormElementIconText_bold = 3;
        public static int CustomFormElementIconText_imageTint = 4;
        public static int CustomFormElementIconText_showArrow = 5;
        /**
         * This single-entry array holds 16843087 at position 0, while CustomAppsPromotionItemView
         * holds the same value at position 1. An index constant therefore only fits its own array;
         * never use one array's index for another.
         */
        public static int[] CustomFormElementSwitch = {16843087};
        public static int CustomFormElementSwitch_android_text = 0;
        /**
         * CustomFormOnboardingElement has the same two values as CustomAppsPromotionItemView,
         * {16843033, 16843087}, but is a separate array field with its own index constants, 0 and
         * 1.
         */
        public static int[] CustomFormOnboardingElement = {16843033, 16843087};
        public static int CustomFormOnboardingElement_android_src = 0;
        public static int CustomFormOnboardingElement_android_text = 1;
        /**
         * The array holds attr.cse_showArrow at position 0 and attr.cse_showBadge at position 1.
         * It does not hold attr.showArrow, 2130904060.
         */
        public static int[] CustomStandardElement = {2130903400, 2130903401};
        public static int CustomStandardElement_cse_showArrow = 0;
        public static int CustomStandardElement_cse_showBadge = 1;
        /**
         * The array holds only attr.lineColor, 2130903777, so its sole index constant is 0.
         */
        public static int[] MeasurementLine = {2130903777};
        public static int MeasurementLine_lineColor = 0;
        /**
         * Four ascending entries: attr.firstText, attr.firstTextColor, attr.secondText and
         * attr.secondTextColor, at positions 0 to 3, as the index constants below give.
         */
        public static int[] MultipleTextViews = {2130903533, 2130903534, 2130904036, 2130904037};
        public static int MultipleTextViews_firstText = 0;
        public static int MultipleTextViews_firstTextColor = 1;
        public static int MultipleTextViews_secondText = 2;
        public static int MultipleTextViews_secondTextColor = 3;

        private styleable() {
        }
    }

    /**
     * Holds three xml handles: 2132148225, then 2132148228 and 2132148229, leaving two values
     * unused in between. locales_config and provider_paths are the largest handles in the file.
     */
    public static final class xml {
        public static int data_extraction_rules = 2132148225;
        public static int locales_config = 2132148228;
        public static int provider_paths = 2132148229;

        private xml() {
        }
    }
}
