/*
 * Checks that a signed-in user without a display name is taken to the name screen after sign-up.
 * The test also checks that the name typed there becomes the Firebase user's display name.
 */
package com.jalrezo.masterapp.account

import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import com.jalrezo.masterapp.MainActivity
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.all
import testutil.BackendRule

/** A25: a user signed up without a name registers one on the next screen, and the account keeps it. */
@RunWith(RobolectricTestRunner::class)
class RegisterNameTest {
    @get:Rule val backend = BackendRule()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun nameAfterSignUpIsStoredOnTheAccount() {
        val auth = FirebaseAuth.getInstance()
        // Creating the account also signs it in, without a display name.
        runBlocking { auth.createUserWithEmailAndPassword("brewer@mail.example", "secret1").await() }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.openSignUpFlow()
        idle()
        // Calls navigateAfterSignUp directly, which moves on as if sign-up had just finished.
        all(activity.supportFragmentManager).filterIsInstance<SignUpFragment>().single().navigateAfterSignUp()
        idle()

        val register = all(activity.supportFragmentManager).filterIsInstance<RegisterNameFragment>().single()
        register.binding.accountInput.editText.setText("Ann Brewer")
        idle()
        register.binding.loadingButton.mMessageView.performClick()
        // The profile update lands off the main looper, so this polls up to 100 times at 50 ms for
        // the display name.
        for (i in 0 until 100) {
            idle()
            if (auth.currentUser?.displayName != null) break
            Thread.sleep(50)
        }

        assertEquals("Ann Brewer", auth.currentUser?.displayName)
    }
}
