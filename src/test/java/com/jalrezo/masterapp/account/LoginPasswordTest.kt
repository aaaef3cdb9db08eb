package com.jalrezo.masterapp.account

import android.os.Looper
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import backend.LocalBackend
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.network.CloudEnvironment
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

/** A25: an account's e-mail and password, entered after the sign-up screen's "sign in with e-mail", sign the user in. */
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
        val signUp = fragments(activity.supportFragmentManager).filterIsInstance<SignUpFragment>().single()
        signUp.binding.firstLabel.performClick()
        idle()
        val menu = shadowOf(activity.application).latestPopupWindow.contentView as ListView
        val signIn = (0 until menu.adapter.count).single {
            menu.adapter.getItem(it).toString() == activity.getString(R.string.login_email_button_title)
        }
        menu.performItemClick(null, signIn, 0)
        idle()

        val email = fragments(activity.supportFragmentManager).filterIsInstance<RegisterEmailFragment>().single()
        email.binding.inputRow.editText.setText("known@mail.example")
        idle()
        email.binding.label.performClick()
        idle()

        val login = fragments(activity.supportFragmentManager).filterIsInstance<LoginPasswordFragment>().single()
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
