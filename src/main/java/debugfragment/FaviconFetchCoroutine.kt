/*
 * A suspend function object for the debug screen that replaces the current user's profile photo.
 */
package debugfragment

import android.net.Uri
import com.google.firebase.auth.UserProfileChangeRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await
import com.jalrezo.masterapp.debug.views.DebugFragment

/**
 * Sets a fixed favicon URL as the signed-in user's picture.
 */
class FaviconFetchCoroutine(val fragment: DebugFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        // The safe calls make this a no-op when no user is signed in. await suspends until the
        // profile update task finishes and rethrows the task's failure.
        viewModel.userProvider.getUser()?.updateProfile(UserProfileChangeRequest.Builder().setPhotoUri(Uri.parse("https://orf.at/favicon.ico")).build())?.await()
    }
}
