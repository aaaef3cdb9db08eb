// Stand-in for Firebase Auth's web sign-in with an identity provider (Apple, Microsoft, GitHub) as
// the sign-up host calls it. The provider's page opens in a browser; this machine has none that
// can reach it, so the sign-in fails the way the service reports a web flow it could not run.
package com.google.firebase.auth

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** A failed web sign-in; [errorCode] says why (ERROR_WEB_CONTEXT_CANCELED: the user closed it). */
class FirebaseAuthWebException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)

class OAuthProvider private constructor(val providerId: String) {
    class Builder internal constructor(private val providerId: String) {
        fun build() = OAuthProvider(providerId)
    }

    companion object {
        @JvmStatic
        fun newBuilder(providerId: String) = Builder(providerId)
    }
}

fun FirebaseAuth.startActivityForSignInWithProvider(activity: Activity, provider: OAuthProvider): Task<AuthResult> =
    Tasks.forException(FirebaseAuthWebException("ERROR_WEB_INTERNAL_ERROR",
        "The sign-in page of ${provider.providerId} could not be opened"))
