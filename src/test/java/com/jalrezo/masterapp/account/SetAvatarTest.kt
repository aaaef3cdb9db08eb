/*
 * Walks sign-up in a Robolectric MainActivity against a LocalBackend as far as the picture step,
 * then checks what the picked image does to the Firebase account. Both tests start with
 * pickPictureAfterTheName. It creates the user, passes the sign-up and name screens, and answers
 * the image picker with a file written to the cache. The tests then tap the upload control and
 * check the outcome. The backend's base URL is set as a system property when the test object is
 * built, and cleared again after each test.
 */
package com.jalrezo.masterapp.account

import android.app.Activity
import android.content.Intent
import android.net.Uri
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
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import testutil.waitFor
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** A25: after the name, sign-up asks for a profile picture; the picked image is uploaded to the account. */
@RunWith(RobolectricTestRunner::class)
class SetAvatarTest {
    /**
     * A new backend is built for each test instance. The also block publishes its base URL under
     * CloudEnvironment's property before any activity starts.
     */
    private val backend = LocalBackend().also {
        System.setProperty(CloudEnvironment.BASE_URL_PROPERTY, it.baseUrl)
    }

    /**
     * Closing is wrapped in runCatching because failedUploadKeepsThePictureForARetry has already
     * closed the backend. Signing out keeps the shared FirebaseAuth instance from carrying this
     * user into the next test.
     */
    @After
    fun stop() {
        // One test stops the backend early, to make the upload fail.
        runCatching { backend.close() }
        auth.signOut()
        System.clearProperty(CloudEnvironment.BASE_URL_PROPERTY)
    }

    /**
     * Runs every task queued on the paused main looper, so fragment transactions and navigation
     * finish before the next step.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Walks the fragment tree depth first, each fragment followed by its children, so fragments
     * nested in a NavHost are found too. For example, a host with one child yields the list host,
     * then child.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private val auth = FirebaseAuth.getInstance()
    /**
     * These bytes are written to the picked file. They are later compared byte for byte with what
     * the photo URL serves.
     */
    private val image = byteArrayOf(-1, -40, -1, -32, 0, 16, 74, 70, 73, 70)

    /** Signs a user up with [email], registers a name and picks [image] on the picture step that follows. */
    private fun pickPictureAfterTheName(email: String): Pair<MainActivity, SetAvatarFragment> {
        // The Firebase user exists before the activity starts; both tests use the same password.
        runBlocking { auth.createUserWithEmailAndPassword(email, "secret1").await() }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.openSignUpFlow()
        idle()
        // single() fails the test if the sign-up screen is present zero times or more than once.
        fragments(activity.supportFragmentManager).filterIsInstance<SignUpFragment>().single().navigateAfterSignUp()
        idle()
        val register = fragments(activity.supportFragmentManager).filterIsInstance<RegisterNameFragment>().single()
        register.binding.accountInput.editText.setText("Ann Brewer")
        idle()
        // Tapping the name step's button must lead to SetAvatarFragment. The picture step does not
        // appear within one idle, so waitFor polls for it.
        register.binding.loadingButton.mMessageView.performClick()
        waitFor { fragments(activity.supportFragmentManager).any { it is SetAvatarFragment } }

        val avatar = fragments(activity.supportFragmentManager).filterIsInstance<SetAvatarFragment>().single()
        // The picked file sits in the activity's cache directory, so a file Uri for it can be
        // handed back as the picker result.
        val uri = Uri.fromFile(File(activity.cacheDir, "picked.jpg").apply { writeBytes(image) })
        avatar.binding.titleText.performClick()
        // Tapping the title must start an ACTION_PICK activity for result. That request is then
        // answered with RESULT_OK and the file Uri as its data.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        idle()
        // The view model must hold the picked Uri before any upload is tried.
        assertEquals(uri, avatar.accountViewModelDelegate.value.pictureUri)
        return activity to avatar
    }

    @Test
    fun pickedPictureIsUploadedToTheAccount() {
        val (activity, avatar) = pickPictureAfterTheName("brewer@mail.example")
        // Tapping the status view starts the upload; the test waits until the Firebase user's
        // photoUrl is set.
        avatar.binding.statusView.mMessageView.performClick()
        waitFor { auth.currentUser?.photoUrl != null }

        val photoUrl = auth.currentUser?.photoUrl
        assertNotNull(photoUrl)
        // The picture is the last step: the sign-up flow closes.
        waitFor { fragments(activity.supportFragmentManager).none { it is SignUpFlowHostFragment } }
        assertEquals(emptyList<Fragment>(), fragments(activity.supportFragmentManager).filterIsInstance<SignUpFlowHostFragment>())
        // Fetches the stored picture with the user's ID token as bearer authorization and requires
        // exactly the bytes that were picked.
        val token = runBlocking { auth.currentUser!!.getIdToken(false).await().token }
        val connection = URL(photoUrl.toString()).openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer $token")
        assertArrayEquals(image, connection.inputStream.use { it.readBytes() })
    }

    @Test
    fun failedUploadKeepsThePictureForARetry() {
        val (activity, avatar) = pickPictureAfterTheName("taster@mail.example")
        val picked = avatar.accountViewModelDelegate.value.pictureUri
        // Stopping the backend after the pick makes the upload request fail.
        backend.close()

        avatar.binding.statusView.mMessageView.performClick()
        // Waits until an alert dialog shows and loading is over. Then the Uri must still be held,
        // no photoUrl may be set, and the sign-up host must still be on screen.
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null && !avatar.accountViewModelDelegate.value.isLoading }

        assertNotNull(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(picked, avatar.accountViewModelDelegate.value.pictureUri)
        assertEquals(null, auth.currentUser?.photoUrl)
        assertEquals(1, fragments(activity.supportFragmentManager).filterIsInstance<SignUpFlowHostFragment>().size)
    }
}
