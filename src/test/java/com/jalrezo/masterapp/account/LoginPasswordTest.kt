package com.jalrezo.masterapp.account

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import backend.LocalBackend
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.data.network.CloudEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A25: the sign-up screen's e-mail and a password set up on the next screen sign the user up. */
@RunWith(RobolectricTestRunner::class)
class LoginPasswordTest {
    private val backend = LocalBackend().also {
        System.setProperty(CloudEnvironment.BASE_URL_PROPERTY, it.baseUrl)
    }

    @After
    fun stop() {
        backend.close()
        System.clearProperty(CloudEnvironment.BASE_URL_PROPERTY)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun fragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    @Test
    fun emailAndPasswordFromSignUpSignTheUserUp() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.openSignUpFlow()
        idle()
        val signUp = fragments(activity.supportFragmentManager).filterIsInstance<SignUpFragment>().single()
        signUp.viewModel.email.value = "new@mail.example"
        signUp.binding.panel.performClick()
        idle()

        val login = fragments(activity.supportFragmentManager).filterIsInstance<LoginPasswordFragment>().single()
        login.binding.mSubmitButton.editText.setText("secret1")
        idle()
        assertEquals("secret1", login.authViewModel.password)
        login.binding.mEmailField.mMessageView.performClick()
        for (i in 0 until 100) {
            idle()
            if (login.authViewModel.userState.value != null) break
            Thread.sleep(50)
        }

        assertEquals("new@mail.example", login.authViewModel.userState.value?.email)
    }
}
