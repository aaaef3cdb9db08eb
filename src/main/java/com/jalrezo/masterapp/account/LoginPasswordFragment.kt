package com.jalrezo.masterapp.account

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.liveData
import androidx.lifecycle.viewmodel.CreationExtras
import app.settings.ObserverAdapter
import app.ui.binding.LoginFragmentBinding
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.viewmodels.NoViewModel

/**
 * Asks for the password of the e-mail entered before. When the sign-up menu's register item set
 * canSubmit, it sets up a new account's password; otherwise the address signs in.
 */
class LoginPasswordFragment : LoginPasswordFragmentBase<LoginFragmentBinding, NoViewModel>() {

    companion object {
        @JvmField
        var stable = 0
    }

    override val viewModel: NoViewModel by viewModels(
        ownerProducer = { LoginPasswordFragmentStoreProvider(this, 3)() as ViewModelStoreOwner })

    /** Shared with the activity, so the other sign-up screens see the same inputs. */
    val authViewModel: AccountViewModel by ViewModelLazy(
        AccountViewModel::class,
        { LoginPasswordFragmentStoreProvider(this, 0)() as ViewModelStore },
        { LoginPasswordFragmentStoreProvider(this, 2)() as ViewModelProvider.Factory },
        { LoginPasswordFragmentStoreProvider(this, 1)() as CreationExtras }
    )

    override val layoutId: Int = R.layout.fragment_login_password

    override fun setupUI(view: View) {
        super.setupUI(view)
        binding.setListener(authViewModel)
        binding.mEmailField.mMessageView.setOnClickListener(LoginPasswordClickListener(this, 0))
        binding.mPhoneView.setOnClickListener(LoginPasswordClickListener(this, 1))
        binding.mSubmitButton.editText.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_NEXT).also { if (it) proceed() }
        }
    }

    fun proceed() = observeState()

    /** Signs in, or signs up when canSubmit is set, with the e-mail and password entered. */
    fun observeState() {
        liveData(authViewModel.io) { with(EmailLoginCoroutine(authViewModel)) { run(this@liveData) } }
            .observe(viewLifecycleOwner, ObserverAdapter(20, LoginPasswordStateObserver(this, 0) as (Any?) -> Any?))
    }
}
