/*
 * Walks the sign-up flow for a new e-mail. The flow goes through the sign-up menu's register row,
 * then the e-mail screen, then the password screen. The test expects the password screen's view
 * model to hold the typed address and, after submitting, to hold a user with that address.
 */
package com.jalrezo.masterapp.account

import android.os.Looper
import android.widget.ListView
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.all
import testutil.BackendRule

/** A25: "Sign up with e-mail" from the sign-up menu asks for the e-mail, then sets up the new account's password. */
@RunWith(RobolectricTestRunner::class)
class RegisterEmailTest {
    @get:Rule val backend = BackendRule()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun registeredEmailSignsTheUserUp() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Opens the sign-up screen directly rather than by navigating through the UI.
        activity.openSignUpFlow()
        idle()
        val signUp = all(activity.supportFragmentManager).filterIsInstance<SignUpFragment>().single()
        signUp.binding.firstLabel.performClick()
        idle()
        val menu = shadowOf(activity.application).latestPopupWindow.contentView as ListView
        // Matches the popup row by the register string resource; it throws unless exactly one row
        // has that text.
        val register = (0 until menu.adapter.count).single {
            menu.adapter.getItem(it).toString() == activity.getString(R.string.register_email_button_title)
        }
        menu.performItemClick(null, register, 0)
        idle()

        val email = all(activity.supportFragmentManager).filterIsInstance<RegisterEmailFragment>().single()
        email.binding.inputRow.editText.setText("new@mail.example")
        idle()
        email.binding.label.performClick()
        idle()

        val login = all(activity.supportFragmentManager).filterIsInstance<LoginPasswordFragment>().single()
        // The e-mail entered on the previous screen must be carried into the password screen's
        // view model.
        assertEquals("new@mail.example", login.authViewModel.email)
        login.binding.mSubmitButton.editText.setText("secret1")
        idle()
        login.binding.mEmailField.mMessageView.performClick()
        // Sign-up completes off the main looper, so this idles and polls up to 100 times at 50 ms
        // until a user appears.
        for (i in 0 until 100) {
            idle()
            if (login.authViewModel.userState.value != null) break
            Thread.sleep(50)
        }

        assertEquals("new@mail.example", login.authViewModel.userState.value?.email)
    }
}
