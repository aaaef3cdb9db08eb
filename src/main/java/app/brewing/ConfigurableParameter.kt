/*
 * Describes one adjustable numeric setting: its preferences key, labels, allowed range, default
 * value and whether premium is required.
 */
package app.brewing

data class ConfigurableParameter(
    val preferencesKey: String,
    val title: String,
    val parameterName: String,
    val description: String?,
    val minValue: Float,
    val maxValue: Float,
    val defaultValue: Float,
    val resolution: Int = 6,
    val requiresPremium: Boolean = false,
    val learnMoreUrlString: String?
)
