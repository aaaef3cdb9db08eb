package com.jalrezo.masterapp.account

import android.os.Looper
import android.widget.ListView
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.all
import testutil.startBackend
import testutil.stopBackend

/** A25: an account's e-mail and password, entered after the sign-up screen's "sign in with e-mail", sign the user in. */
@RunWith(RobolectricTestRunner::class)
class LoginPasswordTest {
    init { startBackend() }

    @After
    fun stop() = stopBackend()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun emailAndPasswordFromSignUpSignTheUserIn() {
        runBlocking {
            val auth = FirebaseEnvironment.production.firebaseAuth
            auth.createUserWithEmailAndPassword("known@mail.example", "secret1").await()
            auth.signOut()
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.openSignUpFlow()
        idle()
        val signUp = all(activity.supportFragmentManager).filterIsInstance<SignUpFragment>().single()
        signUp.binding.firstLabel.performClick()
        idle()
        val menu = shadowOf(activity.application).latestPopupWindow.contentView as ListView
        val signIn = (0 until menu.adapter.count).single {
            menu.adapter.getItem(it).toString() == activity.getString(R.string.login_email_button_title)
        }
        menu.performItemClick(null, signIn, 0)
        idle()

        val email = all(activity.supportFragmentManager).filterIsInstance<RegisterEmailFragment>().single()
        email.binding.inputRow.editText.setText("known@mail.example")
        idle()
        email.binding.label.performClick()
        idle()

        val login = all(activity.supportFragmentManager).filterIsInstance<LoginPasswordFragment>().single()
        login.binding.executePendingBindings()
        // An existing account is asked for its password, not to set one.
        assertEquals(activity.getString(R.string.login_with_password_title), login.binding.mCityView.text.toString())
        login.binding.mSubmitButton.editText.setText("secret1")
        idle()
        login.binding.mEmailField.mMessageView.performClick()
        for (i in 0 until 100) {
            idle()
            if (login.authViewModel.userState.value != null) break
            Thread.sleep(50)
        }

        assertEquals("known@mail.example", login.authViewModel.userState.value?.email)
    }
}
