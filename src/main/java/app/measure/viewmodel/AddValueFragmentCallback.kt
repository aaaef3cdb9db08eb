/*
 * One callback class serves several observers of the add-value fragment, and kind chooses its
 * behaviour. Kinds 0 and 1 react to a true flag by resetting it and navigating to the purchase
 * dialog or to the sign-up flow. Kind 2 reacts to added project data by clearing it and showing a
 * message. Every other kind refreshes the add menu item. The result is always Unit.
 */
package app.measure.viewmodel

import app.data.model.ProjectData
import app.ui.base.showMessage
import app.util.navigateSafe
import com.jalrezo.masterapp.ActionGlobalSignUpFlowHostFragment
import com.jalrezo.masterapp.MasterNavDirections
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.projects.add_value.AddValueFragment

class AddValueFragmentCallback(private val fragment: AddValueFragment, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
    when (kind) {
        0 -> {
        // The flag is reset before navigating, so the observer's next value is false and does not
        // navigate a second time.
        if (p1 as Boolean) {
                fragment.viewModel.showPurchaseDialog.value = false
                fragment.navigateSafe(MasterNavDirections.actionPurchaseDialog())
            }
        }

        1 -> {
        if (p1 as Boolean) {
                fragment.viewModel.showSignUp.value = false
                fragment.navigateSafe(ActionGlobalSignUpFlowHostFragment(R.id.signUpFragment, R.id.addValueDialog))
            }
        }

        2 -> {
        // A null value is ignored, including the null written just below, so clearing the data
        // does not repeat the message.
        if (p1 as ProjectData? != null) {
                fragment.viewModel.addedProjectData.value = null
                fragment.showMessage(fragment.getString(R.string.data_added))
                X7.b_2.v(fragment).r()
            }
        }
        3 -> {
             val isValid = p1 as Boolean
                fragment.updateAddMenuItem()
        }

        else -> {
                 val isValid = p1 as Boolean
                fragment.updateAddMenuItem()
        }
    }
    return Unit
}

}
