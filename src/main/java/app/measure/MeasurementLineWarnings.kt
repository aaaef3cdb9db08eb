package app.measure

import androidx.core.content.ContextCompat
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.customviews.views.MeasurementLineView

/** Whether the line shows the values of a running measurement; cleared when it finishes. */
var MeasurementLineView.displayValues: Boolean
    get() = isActivated
    set(value) {
        isActivated = value
    }

/**
 * Draws the line in the warning colour while the temperature is outside the measurement's valid
 * range or the value can't be shown, and in its own colour otherwise.
 */
fun MeasurementLineView.showWarnings(temperatureWarning: Boolean, valueError: Boolean) {
    isSelected = temperatureWarning || valueError
    lineViewPaint.color = if (isSelected) ContextCompat.getColor(context, R.color.warning) else lineColor
    invalidate()
}
