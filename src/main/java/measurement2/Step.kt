/*
 * Describes one onboarding page: its title, text and image resources, plus an optional video link.
 */
package measurement2

data class Step(
    val titleRes: Int,
    val textRes: Int,
    val imageDrawableRes: Int,
    val videoUrlString: String?
)
