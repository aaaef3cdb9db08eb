/*
 * Checks each action on the account screen against the account store and the Firebase user. Every
 * test goes through openAccount, which starts MainActivity, signs a user in with e-mail, Google or
 * Apple, hands that user to the user provider, and taps into the account screen. Dialogs are
 * answered through confirm, and results that land off the main looper are awaited with waitFor. A
 * fresh backend rule is used for each test, and stop signs out afterwards so the next test starts
 * with no user.
 */
package com.jalrezo.masterapp.account

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.IntentSender
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.GoogleAccounts
import com.google.android.gms.auth.api.identity.Identity
import com.google.firebase.auth.AuthAccounts
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.OAuthProvider
import com.google.firebase.auth.ProviderAccounts
import com.google.firebase.auth.startActivityForSignInWithProvider
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.settings.views.SettingsFragment
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.fakes.RoboIntentSender
import org.robolectric.Shadows.shadowOf
import testutil.all
import testutil.BackendRule
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowAlertDialog
import testutil.waitFor

/** A25: settings lead a signed-in user to the account screen, which signs out, changes the password, e-mail and name, and deletes the account. */
@RunWith(RobolectricTestRunner::class)
class ManageAccountTest {
    /**
     * Applied as a method rule, so each test gets its own backend rather than one shared by the
     * whole class.
     */
    @get:Rule val backend = BackendRule()
    private val auth = FirebaseAuth.getInstance()

    @After
    fun stop() = auth.signOut()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Searches depth-first and returns the first EditText in the tree, or null if there is none;
     * deleteWithoutPassword relies on that null.
     */
    private fun editText(view: View): EditText? {
        if (view is EditText) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) editText(view.getChildAt(i))?.let { return it }
        return null
    }

    /** The Google account picker answers with the account it offered. */
    private fun picked(sender: IntentSender): Intent = shadowOf((sender as RoboIntentSender).pendingIntent).savedIntent

    /**
     * Starts a Google sign-in, reads the account the picker would answer with, takes its ID token
     * and signs Firebase in with a Google credential built from it.
     */
    private suspend fun googleUser(): FirebaseUser {
        val client = Identity.getSignInClient(RuntimeEnvironment.getApplication())
        val offer = client.beginSignIn(BeginSignInRequest.builder().build()).await()
        val token = client.getSignInCredentialFromIntent(picked(offer.pendingIntent.intentSender)).googleIdToken
        return auth.signInWithCredential(GoogleAuthProvider.getCredential(token, null)).await().user!!
    }

    /** Signs a user in, opens settings and taps the account row. */
    private fun openAccount(email: String, provider: LoginProvider = LoginProvider.email): ManageAccountFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.navController.navigate(R.id.settings)
        idle()
        val settings = all(activity.supportFragmentManager).filterIsInstance<SettingsFragment>().single()
        runBlocking {
            val user = when (provider) {
                LoginProvider.google -> googleUser()
                // Apple goes through the generic OAuth provider flow, which needs the activity to
                // run it.
                LoginProvider.apple -> auth.startActivityForSignInWithProvider(activity, OAuthProvider.newBuilder("apple.com").build()).await().user!!
                else -> auth.createUserWithEmailAndPassword(email, "secret1").await().user!!
            }
            // The user provider must accept the login; otherwise the account row would open for
            // nobody.
            assertTrue(settings.accountViewModel.userProvider.login(user, provider))
        }
        idle()
        settings.binding.imageContainer.performClick()
        idle()
        return all(activity.supportFragmentManager).filterIsInstance<ManageAccountFragment>().single()
    }

    /**
     * Answers the most recent alert dialog: if text is given it goes into the dialog's first
     * EditText, then the positive button is pressed and the looper idled.
     */
    private fun confirm(text: String? = null) {
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        text?.let { editText(dialog.window!!.decorView)!!.setText(it) }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * Counts project rows with raw SQL through the database's open helper, bypassing the app's
     * repositories.
     */
    private fun projectCount(): Long =
        AppDatabase.instance!!.openHelper.readableDatabase.query("SELECT COUNT(*) FROM project").use { it.moveToFirst(); it.getLong(0) }

    @Test
    fun signOutClearsTheStoredUser() {
        val fragment = openAccount("out@mail.example")
        assertEquals("out@mail.example", fragment.binding.createRow.text)
        // Inserts a project row directly, so signing out has local data to clear, which the final
        // count of zero checks.
        AppDatabase.instance!!.openHelper.writableDatabase.execSQL(
            "INSERT INTO project (id, name, measureType, projectState, createdAt, syncState) VALUES (?, ?, ?, ?, ?, ?)",
            arrayOf<Any>("p-out", "Stout", "beer", "fermenting", 1L, "synced"))
        assertTrue(projectCount() > 0)

        fragment.binding.updatedTitle.performClick()
        idle()
        confirm()
        waitFor { fragment.accountViewModel.userProvider.userState.value == null }

        assertNull(auth.currentUser)
        assertNull(fragment.accountViewModel.userProvider.userState.value)
        assertEquals(0L, projectCount())
    }

    @Test
    fun deleteRemovesTheAccount() {
        // Creating the account with e-mail makes it exist in the account store, which the
        // assertion below confirms before the deletion.
        val fragment = openAccount("gone@mail.example")
        assertNotNull(AuthAccounts.byEmail("gone@mail.example"))

        fragment.onMenuItemClicked(RoboMenuItem(R.id.deleteAccount))
        idle()
        // Deleting an e-mail account asks for the current password, which openAccount set to
        // secret1.
        confirm("secret1")
        waitFor { AuthAccounts.byEmail("gone@mail.example") == null }

        assertNull(AuthAccounts.byEmail("gone@mail.example"))
        assertNull(auth.currentUser)
    }

    /**
     * Deletes the account of [email], signed in with [provider] and so without a password: the dialog asks for none,
     * [signInAgain] answers the provider's request, and the account and the signed-in user are gone.
     */
    private fun deleteWithoutPassword(email: String, provider: LoginProvider, signInAgain: (ManageAccountFragment) -> Unit = {}) {
        val fragment = openAccount(email, provider)
        // The uid is read now, because after deletion there is no current user to read it from.
        val uid = auth.currentUser!!.uid

        fragment.onMenuItemClicked(RoboMenuItem(R.id.deleteAccount))
        idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // No EditText in the dialog means no password is asked for this provider.
        assertNull(editText(dialog.window!!.decorView))
        confirm()
        signInAgain(fragment)
        waitFor { AuthAccounts.byUid(uid) == null }

        assertNull(AuthAccounts.byUid(uid))
        assertNull(auth.currentUser)
    }

    /** A Google user has no password: the deletion asks to sign in with Google again. */
    @Test
    fun googleUserSignsInAgainToDelete() {
        GoogleAccounts.addForTest("hops@mail.example")
        deleteWithoutPassword("hops@mail.example", LoginProvider.google) { fragment ->
            val picker = shadowOf(fragment.requireActivity()).lastIntentSenderRequest
            // Answers the picker request the screen raised by dispatching the picked account under
            // that request's code, which completes the re-authentication.
            fragment.requireActivity().activityResultRegistry.dispatchResult(picker.requestCode, Activity.RESULT_OK, picked(picker.intentSender))
        }
    }

    /** An Apple user has no password either: the deletion asks Apple to confirm the user again. */
    @Test
    fun appleUserSignsInAgainToDelete() {
        ProviderAccounts.addForTest("apple.com", "cider@mail.example")
        deleteWithoutPassword("cider@mail.example", LoginProvider.apple)
    }

    @Test
    fun changedPasswordSignsIn() {
        val fragment = openAccount("pass@mail.example")

        // The password change asks twice: first for the current password, then for the new one.
        fragment.binding.nameTitle.performClick()
        idle()
        confirm("secret1")
        confirm("secret2")
        waitFor { AuthAccounts.byEmail("pass@mail.example")?.password == "secret2" }

        assertEquals("secret2", AuthAccounts.byEmail("pass@mail.example")?.password)
        // runCatching turns the failed sign-in with the old password into a failure result instead
        // of an exception.
        val old = runCatching { runBlocking { auth.signInWithEmailAndPassword("pass@mail.example", "secret1").await() } }
        assertTrue(old.isFailure)
    }

    @Test
    fun changedEmailMovesTheAccount() {
        val fragment = openAccount("old@mail.example")
        fragment.binding.createRow.editText.setText("new@mail.example")
        idle()

        fragment.onMenuItemClicked(RoboMenuItem(R.id.save))
        idle()
        // Moving the e-mail needs the current password, so the save asks for it.
        confirm("secret1")
        waitFor { AuthAccounts.byEmail("new@mail.example") != null }

        assertNull(AuthAccounts.byEmail("old@mail.example"))
        assertEquals("new@mail.example", auth.currentUser?.email)
    }

    @Test
    fun savedNameReachesTheAccount() {
        val fragment = openAccount("name@mail.example")
        val activity = fragment.requireActivity()
        fragment.binding.nameRow.editText.setText("Ann Brewer")
        idle()

        fragment.onMenuItemClicked(RoboMenuItem(R.id.save))
        // Saving the name asks for no password, so only the update is awaited.
        waitFor { auth.currentUser?.displayName != null }

        assertEquals("Ann Brewer", auth.currentUser?.displayName)
        // The account screen opens again for a user with a name.
        idle()
        // The settings screen is still in the back stack, so tapping its account row again opens a
        // new account screen built from the saved user.
        all(activity.supportFragmentManager).filterIsInstance<SettingsFragment>().single().binding.imageContainer.performClick()
        idle()
        val reopened = all(activity.supportFragmentManager).filterIsInstance<ManageAccountFragment>().single()
        assertEquals("Ann Brewer", reopened.binding.nameRow.editText.text.toString())
    }
}
