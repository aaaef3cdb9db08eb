/*
 * A callback whose behaviour is chosen by index. Indexes 0 and 1 react to a true flag by clearing
 * it and opening the purchase dialog or the sign-up flow. Index 2 reacts to a saved record by
 * clearing it, showing a confirmation and leaving the screen. Any other index enables or disables
 * the save item, which does nothing while the options menu is still null. Values are cast
 * unchecked, so each index must observe a value of the matching type.
 */
package app.measure.viewmodel

import androidx.navigation.fragment.findNavController
import app.data.model.ProjectData
import app.util.navigateSafe
import com.jalrezo.masterapp.ActionGlobalSignUpFlowHostFragment
import com.jalrezo.masterapp.MasterNavDirections
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.projects.add_value.EditRecordingFragment

class EditRecordingObserver(private val fragment: EditRecordingFragment, private val index: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                if (value as Boolean) {
                    // Resetting the flag to false means a later delivery of the stored value does
                    // not navigate a second time.
                    fragment.viewModel.projectNameError.value = false
                    fragment.navigateSafe(MasterNavDirections.actionPurchaseDialog(), null)
                }
            }
            1 -> {
                if (value as Boolean) {
                    fragment.viewModel.labelNameError.value = false
                    fragment.navigateSafe(
                        ActionGlobalSignUpFlowHostFragment(
                            R.id.signUpFragment,
                            R.id.editRecordingFragment
                        ),
                        null
                    )
                }
            }
            2 -> {
                if (value as ProjectData? != null) {
                    // Clearing the state keeps a redelivered record from popping the back stack
                    // again.
                    fragment.viewModel.projectIdState.value = null
                    fragment.addGlobalPopup(fragment.getString(R.string.data_added))
                    fragment.findNavController().popBackStack()
                }
            }
            else -> fragment.optionsMenu?.findItem(R.id.save)?.isEnabled = value as Boolean
        }
    }
}
