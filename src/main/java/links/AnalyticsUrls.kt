package links

/**
 * Help links of the ABV onboarding (placeholder host).
 */
object AnalyticsUrls {
    /** How to connect the SmartRef, for when only the density meter is connected. */
    const val onboardingLink = "https://support.example/hc/en-us/articles/smartref-connect"
}
