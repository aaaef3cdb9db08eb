package com.jalrezo.masterapp.account

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import backend.LocalBackend
import com.google.firebase.auth.FirebaseAuth
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.data.network.CloudEnvironment
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A25: a user signed up without a name registers one on the next screen, and the account keeps it. */
@RunWith(RobolectricTestRunner::class)
class RegisterNameTest {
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
    fun nameAfterSignUpIsStoredOnTheAccount() {
        val auth = FirebaseAuth.getInstance()
        runBlocking { auth.createUserWithEmailAndPassword("brewer@mail.example", "secret1").await() }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.openSignUpFlow()
        idle()
        fragments(activity.supportFragmentManager).filterIsInstance<SignUpFragment>().single().navigateAfterSignUp()
        idle()

        val register = fragments(activity.supportFragmentManager).filterIsInstance<RegisterNameFragment>().single()
        register.binding.accountInput.editText.setText("Ann Brewer")
        idle()
        register.binding.loadingButton.mMessageView.performClick()
        for (i in 0 until 100) {
            idle()
            if (auth.currentUser?.displayName != null) break
            Thread.sleep(50)
        }

        assertEquals("Ann Brewer", auth.currentUser?.displayName)
    }
}
