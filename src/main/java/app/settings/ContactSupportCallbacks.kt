package app.settings

import android.view.View
import app.ui.base.BaseBottomSheetFragment
import app.ui.devices.Resource
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.settings.views.ContactSupportFragment

/** The contact form's close icon: dismisses the sheet like a back press. */
class ContactSupportCloseListener(private val fragment: ContactSupportFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.onDismissRequested()
    }
}

/**
 * Shows the outcome of a sent request. Only success closes the form; loading shows nothing.
 */
class ContactSupportResultCallback(private val fragment: ContactSupportFragment) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val resource = value as Resource<*>? ?: return Unit
        if (resource.isSuccess) {
            BaseBottomSheetFragment.showMessage(fragment, fragment.getString(R.string.contact_support_success))
            fragment.navigateBack()
        } else if (resource.isError) {
            BaseBottomSheetFragment.showMessage(fragment, fragment.getString(R.string.contact_support_error))
        }
        return Unit
    }
}
