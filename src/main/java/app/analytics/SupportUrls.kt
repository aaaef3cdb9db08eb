/*
 * Compile-time string constants for help-centre pages; every article link repeats the base address
 * in url, so changing the host means editing each one.
 */
package app.analytics

/**
 * Links to the help centre's articles (placeholder host).
 */
object SupportUrls {
    const val url = "https://support.example/hc/en-us"
    const val onboardingLink = "https://support.example/hc/en-us/articles/abv-measurement"
    const val VALUES_OUT_OF_RANGE_URL = "https://support.example/hc/en-us/articles/5702161621404"
    const val TOOL_RESIDUAL_SUGAR = "https://support.example/hc/en-us/articles/residual-sugar"
}
