package app.analytics

/**
 * Links to the terms and privacy page (placeholder host).
 */
object PrivacyUrls {
    const val url = "https://www.vendor.example/terms-and-privacy"
    /** The EasyDens measuring-parameters help page. */
    const val WEBPAGE_EASYDENS = "https://support.example/hc/en-us/articles/easydens-measuring-parameters"
    /** How to connect the EasyDens, for the ABV onboarding when only the SmartRef is connected. */
    const val onboardingLink = "https://support.example/hc/en-us/articles/easydens-connect"
}
