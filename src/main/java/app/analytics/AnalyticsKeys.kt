package app.analytics

/** Names of analytics events logged without parameters. */
object AnalyticsKeys {
    const val CONNECT_POPUP_SHOWN = "connect_popup_shown"
}
