/*
 * Handles clicks in the measure-unit configuration dialog, picking the action from the index fixed
 * at construction. Index 0 opens the unit's learn-more link, 1 applies the typed input, and any
 * other index resets the value to the unit's default and saves it. The link and reset paths read
 * the unit from the fragment's navArgs and its configurable parameter from that unit, and do
 * nothing when that parameter is null. The reset path first writes the formatted default to the
 * fragment's view model, then saves the raw float and observes the result on the view lifecycle.
 */
package app.settings.unitdialog

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.liveData
import app.measure.viewmodel2.ConfigurationUnitViewModel
import app.measure.viewmodel2.SaveUnitCoroutine
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.settings.measurementunit.views.MeasureUnitConfigurationDialogFragment
import dialog.navigation.HiltContextWrapper
import java.text.Format
import util.openLinkExternal

public class MeasureUnitClickListener(
    private val fragment: MeasureUnitConfigurationDialogFragment,
    private val index: Int
) : View.OnClickListener {
    public override fun onClick(view: View) {
        if (index != 0) {
            if (index != 1) {
                val measureUnit: UnitEnum = fragment.navArgs.measureUnit
                val requireContext: Context = fragment.requireContext()
                val configuredAction = measureUnit.configurableParameter(context = requireContext)
                if (configuredAction != null) {
                    val correctValue: ConfigurationUnitViewModel = fragment.viewModel
                    val numberFormat: Format = fragment.numberFormat
                    val defaultValue: Float = configuredAction.defaultValue
                    // The view model receives the default as text produced by the fragment's own
                    // formatter, while the unformatted float goes to the save coroutine.
                    val format: String = numberFormat.format(defaultValue)
                    correctValue.setValue(format)
                    val correctValue2: ConfigurationUnitViewModel = fragment.viewModel
                    val correctUnit: UnitEnum = fragment.navArgs.measureUnit
                    // A liveData builder starts its block only when the result has an active
                    // observer, so the save begins with the observe call below and runs on the
                    // view model's io context.
                    val updated = liveData(
                        correctValue2.io,
                        block = SaveUnitCoroutine(correctValue2, correctUnit, defaultValue, null)
                    )
                    val viewLifecycleOwner: LifecycleOwner = fragment.viewLifecycleOwner
                    val pelviRexArgs = PelviRexArgs(
                        fragment = fragment,
                        index = 2
                    )
                    // Observing with the view lifecycle owner stops delivery once the dialog's
                    // view is destroyed. PelviRexArgs with index 2 receives the result.
                    updated.observe(viewLifecycleOwner, pelviRexArgs)
                }
            } else if (index == 1) {
                fragment.applyInputValue()
            }
        } else if (index == 0) {
            val measureUnit: UnitEnum = fragment.navArgs.measureUnit
            val requireContext: Context = fragment.requireContext()
            val configuredAction =
                measureUnit.configurableParameter(context = requireContext)
            if (configuredAction != null) {
                val learnMoreUrlString: String? = configuredAction.learnMoreUrlString
                if (learnMoreUrlString != null) {
                    // The context must be a HiltContextWrapper or the cast throws; a detached
                    // fragment with a null context skips the link.
                    val openLinkExternal = fragment.context
                    if (openLinkExternal != null) {
                        val openedUri: ConfigurationUnitViewModel = fragment.viewModel
                        (openLinkExternal as HiltContextWrapper).openLinkExternal(
                            learnMoreUrlString,
                            openedUri.logRepository
                        )
                    }
                }
            }
        }
    }
}
