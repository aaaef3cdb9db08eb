package app.analytics

/**
 * Links to the terms and privacy page (placeholder host).
 */
object PrivacyUrls {
    const val url = "https://www.vendor.example/terms-and-privacy"
    /** The EasyDens measuring-parameters help page. */
    const val WEBPAGE_EASYDENS = "https://support.example/hc/en-us/articles/easydens-measuring-parameters"
}
