/*
 * Binds a sign-in screen to an AccountViewModel: a message line rendered as HTML, a button label,
 * a loading container and three included layouts that receive texts, states and an input listener
 * from here. setListener registers the view model as an observable at slot 0. Its property changes
 * arrive in onFieldChange, which maps each field id to a dirty bit, and executeBindings recomputes
 * only the values whose mask contains a set bit. Bit 256, set only by invalidateAll, is in every
 * mask and also drives the one-time setup of static texts, the password input type and the inverse
 * listener. Child bindings are invalidated, flushed and given the lifecycle owner along with this
 * one.
 */
package app.ui.binding

import android.text.Html
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.account.AccountViewModel
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.ViewDataBinding.IncludedLayouts
import app.ui.widgets.AppUtils

class LoginFragmentBinding private constructor(
    view: View,
    bindings: Array<Any?>
) : AccountEditBinding(
    null, view,
    bindings[6] as LoadingStatusBinding?,
    bindings[3] as TextView?,
    bindings[8] as TextView?,
    bindings[7] as LayoutLoadingIndicatorBinding?,
    bindings[2] as TextView?,
    bindings[5] as TextInputBinding?
) {
    /**
     * Maps nine views: the root include places two included layouts at 5 and 6, the container at 4
     * includes the loading indicator at 7, and the forgot-password button sits at 8.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 9, sIncludes, sViewsWithIds))

    // Fields
    var boundListener: ClickHandler? = null
    val inputListener = ClickHandler(this, 0)
    /**
     * Bit 1 marks the view model replaced or changed as a whole; 2, 4 and 8 mark child bindings;
     * 16, 32, 64 and 128 mark view model fields 76, 33, 69 and 63; 256 is a full refresh. Bits 512
     * to 0x1000 are added only during executeBindings to pick text branches.
     */
    var mDirtyFlags = -1L
    val loadingContainer: FrameLayout

    init {
        val emailField = this.mEmailField
        if (emailField != null) {
            setContainedBinding(emailField)
        }
        mNameView.tag = null
        val addressField = this.mAddressField
        if (addressField != null) {
            setContainedBinding(addressField)
        }
        mCityView.tag = null
        (bindings[0] as FrameLayout).tag = null
        (bindings[1] as LinearLayout).tag = null
        loadingContainer = bindings[4] as FrameLayout
        loadingContainer.tag = null
        val submitButton = this.mSubmitButton
        if (submitButton != null) {
            setContainedBinding(submitButton)
        }
        setRootTag(view)
        invalidateAll()
    }

    override fun executeBindings() {
        var currentFlags: Long
        synchronized(this) {
            currentFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = mAccountListener
        var isEmailValid = false
        var nameViewText: String? = null
        val showProgress: Boolean
        val email: String?
        val showLoading: Boolean
        val btnText: String?
        val showLoadingContainer: Boolean
        // 0x1f1 is bits 1, 16, 32, 64, 128 and 256; when none is set every derived value keeps its
        // default, and the view updates below are skipped by their own masks.
        if ((currentFlags and 0x1f1L) != 0L) {
            // 0x181 is bits 1, 128 and 256; a null view model gives false.
            showProgress = if ((currentFlags and 0x181L) != 0L && viewModel != null) viewModel.isLoading else false
            if ((currentFlags and 0x141L) != 0L) {
                email = viewModel?.password
                // Holds the view model's password. showLoading is false only for an empty string,
                // so a null password, for example with no view model, yields true.
                showLoading = !(email?.isEmpty() ?: false)
            } else {
                showLoading = false
                email = null
            }
            if ((currentFlags and 0x131L) != 0L) {
                // The wording follows the sign-up menu: a new account sets its password, an
                // existing one signs in.
                val emailValid = viewModel?.canSubmit ?: false
                if ((currentFlags and 0x111L) != 0L) {
                    currentFlags = currentFlags or if (emailValid) 1024L else 512L
                }
                if ((currentFlags and 0x131L) != 0L) {
                    // selects which of the two name texts is resolved below
                    currentFlags = currentFlags or if (emailValid) 0x1000L else 0x800L
                }
                if ((currentFlags and 0x111L) != 0L) {
                    btnText = mCityView.resources.getString(
                        if (emailValid) AppResources.string.set_your_password
                        else AppResources.string.login_with_password_title
                    )
                    // This holds the negation only until the next assignment: the loading
                    // container is shown when an existing account signs in.
                    isEmailValid = !emailValid
                } else {
                    btnText = null
                }
                // Example: canSubmit false makes isEmailValid true just above, so the container is
                // shown and the sign-in title is used; canSubmit true hides it. If only bit 32 is
                // dirty, the 0x111 branch is skipped and the container value stays false, but it
                // is not applied because its view update also needs 0x111.
                showLoadingContainer = isEmailValid
                isEmailValid = emailValid
            } else {
                showLoadingContainer = false
                btnText = null
            }
        } else {
            showProgress = false
            showLoadingContainer = false
            showLoading = false
            btnText = null
            email = null
        }

        val signInText: String?
        val registerText: String?
        if ((0x1800L and currentFlags) != 0L) {
            val userName = viewModel?.email
            signInText = if ((0x800L and currentFlags) != 0L)
                mNameView.resources.getString(AppResources.string.sign_in_with_email_format, userName) else null
            registerText = if ((currentFlags and 0x1000L) != 0L)
                mNameView.resources.getString(AppResources.string.register_with_email_format, userName) else null
        } else {
            registerText = null
            signInText = null
        }
        val nameTextFlags = currentFlags and 0x131L
        if (nameTextFlags != 0L) {
            // canSubmit true picks the register text and false the sign-in text. Both the bit and
            // this choice come from the same canSubmit read, so the chosen string is always the
            // resolved one.
            nameViewText = if (isEmailValid) registerText else signInText
        }
        val initialFlags = 0x100L and currentFlags
        // Bit 256 comes only from invalidateAll, so these texts and the password input type are
        // set once per full refresh.
        if (initialFlags != 0L) {
            mEmailField.setMessage(root.resources.getString(AppResources.string.continue_button_title))
            mSubmitButton.setHeader(root.resources.getString(AppResources.string.password_input_header))
            mSubmitButton.setPlaceholder(root.resources.getString(AppResources.string.password_input_placeholder))
            // Passes the previously installed listener together with the new one, so the helper
            // can swap them. boundListener is updated only after the views below are bound.
            setBindingInverseListener(mSubmitButton, boundListener, inputListener)
            // text input of password variation
            mSubmitButton.setInputType(129)
        }
        // 0x141 is bits 1, 64 and 256; the success state and the password text both follow it.
        if ((0x141L and currentFlags) != 0L) {
            mEmailField.setSuccess(showLoading)
            mSubmitButton.setText(email)
        }
        if ((0x181L and currentFlags) != 0L) {
            mEmailField.setLoading(showProgress)
        }
        if (nameTextFlags != 0L) {
            val nameView = this.mNameView
            // A null message becomes an empty string before HTML parsing, which clears the view.
            nameView.text = Html.fromHtml(nameViewText ?: "", 63)
        }
        if ((currentFlags and 0x111L) != 0L) {
            TextViewBindingAdapter.setText(mCityView, btnText)
            AppUtils.setVisibleOrGone(loadingContainer, showLoadingContainer)
        }
        if (initialFlags != 0L) {
            boundListener = inputListener
        }
        // Children are flushed last, so the values just pushed into them are applied in this same
        // pass.
        executeBindingsOn(mSubmitButton)
        executeBindingsOn(mEmailField)
        executeBindingsOn(mAddressField)
    }

    /**
     * A pending change in this binding or in any of the three children counts, so a caller waiting
     * for bindings waits for all of them.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (mSubmitButton.hasPendingBindings()) {
            return true
        }
        if (mEmailField.hasPendingBindings()) {
            return true
        }
        if (mAddressField.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 256L
        }
        mSubmitButton.invalidateAll()
        mEmailField.invalidateAll()
        mAddressField.invalidateAll()
        requestRebind()
    }

    // Field Change Handling
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        // Slot 0 is the view model; slots 1 to 3 are child bindings and react only to field id 0.
        // An unknown slot or field id returns false, and no dirty bit is set.
        return when (localFieldId) {
            0 -> {
                val vm = obj as AccountViewModel?
                if (fieldId == 0) synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
                else if (fieldId == 76) synchronized(this) { mDirtyFlags = mDirtyFlags or 16L }
                else if (fieldId == 33) synchronized(this) { mDirtyFlags = mDirtyFlags or 32L }
                else if (fieldId == 69) synchronized(this) { mDirtyFlags = mDirtyFlags or 64L }
                else if (fieldId == 63) synchronized(this) { mDirtyFlags = mDirtyFlags or 128L }
                else return false
                true
            }
            1 -> {
                val vm = obj as LoadingStatusBinding?
                if (fieldId == 0) synchronized(this) { mDirtyFlags = mDirtyFlags or 2L }
                else return false
                true
            }
            2 -> {
                val vm = obj as TextInputBinding?
                if (fieldId == 0) synchronized(this) { mDirtyFlags = mDirtyFlags or 4L }
                else return false
                true
            }
            3 -> {
                val vm = obj as LayoutLoadingIndicatorBinding?
                if (fieldId == 0) synchronized(this) { mDirtyFlags = mDirtyFlags or 8L }
                else return false
                true
            }
            else -> false
        }
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        mSubmitButton.setLifecycleOwner(lifecycleOwner)
        mEmailField.setLifecycleOwner(lifecycleOwner)
        mAddressField.setLifecycleOwner(lifecycleOwner)
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Only variable id 1 is accepted, and it goes to setListener.
        if (1 == variableId) {
            setListener(value as AccountViewModel?)
            return true
        }
        return false
    }

    /**
     * Registering at slot 0 stops observing the previous view model and observes the new one. Bit
     * 1 lies in every view-model mask, so all derived values are recomputed.
     */
    override fun setListener(viewModel: AccountViewModel?) {
        updateRegistration(0, viewModel)
        this.mAccountListener = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 1 }
        notifyPropertyChanged(1)
        requestRebind()
    }

    companion object {
        private val sIncludes = IncludedLayouts(9)

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sIncludes.setIncludes(
                1,
                arrayOf("layout_account_input", "layout_loading_button"),
                intArrayOf(5, 6),
                intArrayOf(AppResources.layout.layout_account_input, AppResources.layout.layout_loading_button)
            )
            sIncludes.setIncludes(
                4,
                arrayOf("layout_loading_indicator"),
                intArrayOf(7),
                intArrayOf(AppResources.layout.layout_loading_indicator)
            )
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(AppResources.id.forgotPasswordButton, 8)
        }
    }
}
