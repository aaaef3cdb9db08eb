/*
 * Defines a fixed catalogue of string event keys, reached through the nested path
 * Constants.Firebase.Tracking, with one key per screen appearance or user action across the app.
 * Nothing here computes anything or holds mutable state: callers read a key by its full path and
 * pass the string on. Keys are grouped by screen. Every group after the bottom-navigation one
 * opens with a key ending in screen_appears, followed by that screen's actions.
 */
package com.jalrezo.homebrew.constants

object Constants {

    object Firebase
    {
        // Each entry is a plain val rather than a const val. It is therefore read through the
        // object at run time and cannot appear where Kotlin demands a compile-time constant, such
        // as an annotation argument. The string values, not the property names, are what callers
        // pass on, and no two values in this object are the same, so a new key needs a value not
        // already used here.
        object Tracking
        {
            // Bottom-navigation taps have one key per tab, and this group has no screen-appears
            // key.
            val BOTTOM_NAV_HOME = "bottom_nav_home"
            val BOTTOM_NAV_BATCHES = "bottom_nav_batches"
            val BOTTOM_NAV_SETTINGS = "bottom_nav_settings"

            // Home screen keys cover connecting, the buy entry point, the measurement lifecycle
            // (start, stop, save, restart, finish), the rating prompt and its two answers,
            // out-of-range values and unit changes.
            val HOME_SCREEN_APPEARS = "home_screen_appears"
            val HOME_INIT_CONNECT = "home_init_connect"
            val HOME_BUY_NOW = "home_buy_now"
            val HOME_START_MEASUREMENT_BTN = "home_start_measurement_btn"
            val HOME_START_MEASUREMENT = "home_start_measurement"
            val HOME_STOP_MEASUREMENT = "home_stop_measurement"
            val HOME_SAVE_MEASUREMENT = "home_save_measurement"
            val HOME_RESTART_MEASUREMENT = "home_restart_measurement"
            // The positive rating value is home_rating_positiv, not the property name in lower
            // case, so anything matching on the sent string must use the value exactly as written.
            val HOME_RATING_QUESTION_SHOWN = "home_rating_question_shown"
            val HOME_RATING_POSITIVE = "home_rating_positiv"
            val HOME_RATING_NEGATIVE = "home_rating_negative"
            val HOME_VALUES_OUT_OF_RANGE = "home_values_out_of_range"
            val HOME_CHANGE_UNIT = "home_change_unit"
            val HOME_FINISHED_MEASUREMENT = "home_finished_measurement"


            // The project chooser logs its appearance, creating a batch, and picking an existing
            // entry.
            val CHOOSE_PROJECT_SCREEN_APPEARS = "choose_project_screen_appears"
            val CHOOSE_PROJECT_CREATE_BATCH = "choose_project_create_batch"
            val CHOOSE_PROJECT_CHOSEN = "choose_project_chosen"

            val BATCH_SCREEN_APPEARS = "batch_screen_appears"
            val BATCH_CREATE_BATCH = "batch_create_batch"
            val BATCH_OPEN_BATCH = "batch_open_batch"

            val CREATE_BATCH_SCREEN_APPEARS = "create_batch_screen_appears"
            val CREATE_BATCH_CREATE = "create_batch_create"
            val CREATE_BATCH_CANCEL = "create_batch_cancel"

            // Batch detail covers switching the graph between ABV and temperature, a more-menu
            // whose four choices each have a key, the OG and FG pickers, and entry points to show
            // all values or add one.
            val BATCH_DETAIL_SCREEN_APPEARS = "batch_detail_screen_appears"
            val BATCH_DETAIL_GRAPH_TO_ABV = "batch_detail_graph_to_abv"
            val BATCH_DETAIL_GRAPH_TO_TEMP = "batch_detail_graph_to_temp"
            val BATCH_DETAIL_MORE = "batch_detail_more"
            val BATCH_DETAIL_MORE_EXPORT = "batch_detail_more_export"
            val BATCH_DETAIL_MORE_EDIT = "batch_detail_more_edit"
            val BATCH_DETAIL_MORE_DELETE = "batch_detail_more_delete"
            val BATCH_DETAIL_MORE_CANCEL = "batch_detail_more_cancel"
            val BATCH_DETAIL_CHOOSE_OG = "batch_detail_choose_og"
            val BATCH_DETAIL_CHOOSE_FG = "batch_detail_choose_fg"
            val BATCH_DETAIL_ABV = "batch_detail_abv"
            val BATCH_DETAIL_ATTEN = "batch_detail_atten"
            val BATCH_DETAIL_SHOW_ALL = "batch_detail_show_all"
            val BATCH_DETAIL_ADD_VALUE = "batch_detail_add_value"

            val EDIT_BATCH_SCREEN_APPEARS = "edit_batch_screen_appears"
            val EDIT_BATCH_CANCEL = "edit_batch_cancel"
            val EDIT_BATCH_DONE = "edit_batch_done"
            val EDIT_BATCH_DELETE = "edit_batch_delete"

            // These values shorten select to slct, so the sent strings differ from the property
            // names.
            val SELECT_BATCH_DATA_SCREEN_APPEARS = "slct_batch_data_screen_appears"
            val SELECT_BATCH_DATA_CANCEL = "slct_batch_data_cancel"
            val SELECT_BATCH_DATA_CHOSEN = "slct_batch_data_chosen"

            val ADD_VALUE_SCREEN_APPEARS = "add_value_screen_appears"
            val ADD_VALUE_CANCEL = "add_value_cancel"
            val ADD_VALUE_ADD = "add_value_add"

            val ALL_MEAS_SCREEN_APPEARS = "all_meas_screen_appears"
            val ALL_MEAS_MORE = "all_meas_more"
            val ALL_MEAS_MORE_EDIT = "all_meas_more_edit"
            val ALL_MEAS_MORE_CANCEL = "all_meas_more_cancel"
            // The last three values drop the more segment that their property names carry; for
            // example, ALL_MEAS_MORE_MOVE sends all_meas_move.
            val ALL_MEAS_MORE_CANCEL_EDIT = "all_meas_cancel_edit"
            val ALL_MEAS_MORE_MOVE = "all_meas_move"
            val ALL_MEAS_MORE_DELETE = "all_meas_delete"


            // Settings has one key per row. Device-related rows shorten device to dvc in the sent
            // value.
            val SETTINGS_SCREEN_APPEARS = "settings_screen_appears"
            val SETTINGS_MEAS_MODE = "settings_meas_mode"
            val SETTINGS_MEAS_UNIT = "settings_meas_unit"
            val SETTINGS_ALC_CALC = "settings_alc_calc"
            val SETTINGS_UNIT_CHANGER = "settings_unit_changer"
            val SETTINGS_TEMP_UNIT = "settings_temp_unit"
            val SETTINGS_THEME = "settings_theme"
            val SETTINGS_CONNECT = "settings_connect"
            val SETTINGS_DEVICE_MORE = "settings_dvc_more"
            val SETTINGS_DEVICE_MORE_DISCONNECT = "settings_dvc_more_disconnect"
            val SETTINGS_DEVICE_MORE_FORGET = "settings_dvc_more_forget"
            val SETTINGS_DEVICE_MORE_CANCEL = "settings_dvc_more_cancel"
            val SETTINGS_DEVICE_SETTINGS = "settings_dvc_settings"
            val SETTINGS_NO_ED_FORGET = "settings_no_ed_forget"
            val SETTINGS_ED_LEARN_MORE = "settings_ed_learn_more"
            val SETTINGS_DMA_LEARN_MORE = "settings_dma_learn_more"
            val SETTINGS_GET_NEW_ED = "settings_get_new_ed"
            val SETTINGS_QUICK_GUIDE = "settings_quick_guide"
            val SETTINGS_MAIL_SUPPORT = "settings_mail_support"
            val SETTINGS_FAQS_MANUAL = "settings_faqs_manual"
            val SETTINGS_TERMS_PRIVACY = "settings_terms_privacy"
            val SETTINGS_RATE = "settings_rate"
            val SETTINGS_SHARE_APP = "settings_share_app"
            val SETTINGS_ABOUT = "settings_about"


            // Each picker screen below logs its appearance and then has one key per selectable
            // option, so the chosen option is identified by the key itself.
            val MEASUREMENT_MODE_SCREEN_APPEARS = "meas_mode_screen_appears"
            val MEASUREMENT_MODE_QUICK = "meas_mode_quick"
            val MEASUREMENT_MODE_CONTINUOUS = "meas_mode_continuous"

            // The measurement unit picker has seven unit choices plus a learn-more link.
            val MEASUREMENT_UNIT_SCREEN_APPEARS = "meas_unit_screen_appears"
            val MEASUREMENT_UNIT_PLATO = "meas_unit_plato"
            val MEASUREMENT_UNIT_SG_CURR_TEMP = "meas_unit_sg_curr_temp"
            val MEASUREMENT_UNIT_SG_2020 = "meas_unit_sg_2020"
            val MEASUREMENT_UNIT_DENSITY = "meas_unit_density"
            val MEASUREMENT_UNIT_BRIX = "meas_unit_brix"
            val MEASUREMENT_UNIT_ABV = "meas_unit_abv"
            val MEASUREMENT_UNIT_ABW = "meas_unit_abw"
            val MEASUREMENT_UNIT_LEARN_MORE = "meas_unit_learn_more"

            // The alcohol calculation picker offers three methods plus a learn-more link.
            val ALC_CALC_SCREEN_APPEARS = "alc_calc_screen_appears"
            val ALC_CALC_HANGHOFER = "alc_calc_hanghofer"
            val ALC_CALC_STANDARD = "alc_calc_standard"
            val ALC_CALC_ALTERNATIVE = "alc_calc_alternative"
            val ALC_CALC_LEARN_MORE = "alc_calc_learn_more"

            val THEME_SCREEN_APPEARS = "theme_screen_appears"
            val THEME_MEASUREMENT = "theme_measurement"
            val THEME_NEUTRAL = "theme_neutral"

            // Four static screens, each with only an appearance key.
            val QUICK_GUIDE_SCREEN_APPEARS = "quick_guide_screen_appears"
            val FAQS_USER_MANUAL_SCREEN_APPEARS = "faqs_screen_appears"
            val TERMS_PRIVACY_SCREEN_APPEARS = "terms_privacy_screen_appears"
            val ABOUT_SCREEN_APPEARS = "about_screen_appears"

            // These values shorten settings to sttngs. The connect, disconnect and forget keys
            // here are distinct strings from the settings-screen device keys above.
            val DEVICE_SETTINGS_SCREEN_APPEARS = "dvc_sttngs_screen_appears"
            val DEVICE_SETTINGS_NAME = "dvc_sttngs_name"
            val DEVICE_SETTINGS_SBT = "dvc_sttngs_sbt"
            val DEVICE_SETTINGS_LED = "dvc_sttngs_led"
            val DEVICE_SETTINGS_INFO = "dvc_sttngs_info"
            val DEVICE_SETTINGS_DIAGNOSIS = "dvc_sttngs_diagnosis"
            val DEVICE_SETTINGS_ADJUST = "dvc_sttngs_adjust"
            val DEVICE_SETTINGS_UPDATE = "dvc_sttngs_update"
            val DEVICE_SETTINGS_RESET = "dvc_sttngs_reset"
            val DEVICE_SETTINGS_DISCONNECT = "dvc_sttngs_disconnect"
            val DEVICE_SETTINGS_FORGET = "dvc_sttngs_forget"
            val DEVICE_SETTINGS_CONNECT = "dvc_sttngs_connect"

            // SBT choices carry the minute count as a digit in the value: 1, 5 or 10.
            val SBT_SCREEN_APPEARS = "sbt_screen_appears"
            val SBT_ONE_MIN = "sbt_1_minute"
            val SBT_FIVE_MIN = "sbt_5_minutes"
            val SBT_TEN_MIN = "sbt_10_minutes"

            // The LED choices are three levels, from low to high.
            val LED_SCREEN_APPEARS = "led_screen_appears"
            val LED_LOW = "led_low"
            val LED_MEDIUM = "led_medium"
            val LED_HIGH = "led_high"

            val DEVICE_INFO_SCREEN_APPEARS = "dvc_info_screen_appears"

            // Diagnosis holds a start key, three outcome keys and three follow-up keys: finish,
            // start adjustment, and contact support.
            val DEVICE_DIAGNOSIS_SCREEN_APPEARS = "dvc_diagn_screen_appears"
            val DEVICE_DIAGNOSIS_START = "dvc_diagn_start"
            val DEVICE_DIAGNOSIS_PERFECT = "dvc_diagn_perfect"
            val DEVICE_DIAGNOSIS_NEEDS_ADJUSTMENT = "dvc_diagn_needs_adj"
            val DEVICE_DIAGNOSIS_BROKEN = "dvc_diagn_broken"
            val DEVICE_DIAGNOSIS_FINISH = "dvc_diagn_finish"
            val DEVICE_DIAGNOSIS_START_ADJUSTMENT = "dvc_diagn_start_adj"
            val DEVICE_DIAGNOSIS_CONTACT_SUPPORT = "dvc_diagn_contact_support"

            // Adjustment has a start key and three end states: success, failure, and not finished.
            val ADJUSTMENT_SCREEN_APPEARS = "adjust_screen_appears"
            val ADJUSTMENT_START = "adjust_start"
            val ADJUSTMENT_SUCCESS = "adjust_success"
            val ADJUSTMENT_FAILED = "adjust_failed"
            val ADJUSTMENT_DIDNT_FINISH = "adjust_didnt_finish"

            // The first purchase screen writes ONE as 1 in its values. Buy attempts split into
            // success, failure and cancelled, and restoring has its own success key.
            val PURCHASE_ONE_SCREEN_APPEARS = "purchase_1_screen_appears"
            val PURCHASE_ONE_CANCEL = "purchase_1_cancel"
            val PURCHASE_ONE_TRY_FREE = "purchase_1_try_free"
            val PURCHASE_ONE_MONTHLY = "purchase_1_monthly"
            val PURCHASE_ONE_RESTORE = "purchase_1_restore"
            val PURCHASE_ONE_BUY_SUCCESS = "purchase_1_buy_success"
            val PURCHASE_ONE_BUY_FAILED = "purchase_1_buy_failed"
            val PURCHASE_ONE_BUY_CANCELLED = "purchase_1_buy_cancelled"
            val PURCHASE_ONE_RESTORE_SUCCESS = "purchase_1_restore_success"

            // The three get-now keys differ only in their numeric suffix, which appears unchanged
            // in the value.
            val AD_ED2_SCREEN_APPEARS = "ad_ed_2_screen_appears"
            val AD_ED2_CANCEL = "ad_ed_2_cancel"
            val AD_ED2_GET_NOW_0 = "ad_ed_2_get_now_0"
            val AD_ED2_GET_NOW_5 = "ad_ed_2_get_now_5"
            val AD_ED2_GET_NOW_10 = "ad_ed_2_get_now_10"

        }
    }
}
