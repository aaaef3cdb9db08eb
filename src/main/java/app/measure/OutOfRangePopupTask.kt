/*
 * Adds or removes the two out-of-range popups on the measure fragment, based on two flags captured
 * at construction. Temperature takes precedence: when both flags are true, only the temperature
 * popup is added. Its button runs ConnectPopupAction index 2, while the values popup uses index 3.
 * Each popup whose flag is false is dismissed.
 */
package app.measure

import com.jalrezo.masterapp.AppResources

class OutOfRangePopupTask(
    private val fragment: MeasureFragment,
    temperatureOOR: Boolean,
    valuesOOR: Boolean
) : Runnable {
    private val temperatureOutOfRange: Boolean = temperatureOOR
    private val valuesOutOfRange: Boolean = valuesOOR

    override fun run() {
        fragment.run {
            if (context == null) return
            if (temperatureOutOfRange) {
                addPopup(
                    getString(AppResources.string.home_temperature_out_of_range),
                    true,
                    getString(AppResources.string.learn_more),
                    ConnectPopupAction(this, 2)
                )
            } else if (valuesOutOfRange) {
                addPopup(
                    getString(AppResources.string.home_values_out_of_range),
                    true,
                    getString(AppResources.string.learn_more),
                    ConnectPopupAction(this, 3)
                )
            }
            // When both flags are true, the values popup is neither added nor dismissed, so one
            // already shown stays.
            if (!valuesOutOfRange) dismissPopup(getString(AppResources.string.home_values_out_of_range))
            if (!temperatureOutOfRange) dismissPopup(getString(AppResources.string.home_temperature_out_of_range))
        }
    }
}
