// Stand-in for Firebase Auth's web sign-in with an identity provider (Apple, Microsoft, GitHub) as
// the sign-up host and the account screen call it. The provider's page would ask for an account
// held with that provider (ProviderAccounts; none unless a test adds one): without one the web
// flow fails the way the service reports a flow it could not run, else the account's token signs
// in, or confirms the signed-in user again.
package com.google.firebase.auth

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** A failed web sign-in; [errorCode] says why (ERROR_WEB_CONTEXT_CANCELED: the user closed it). */
class FirebaseAuthWebException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)

class OAuthProvider private constructor(val providerId: String) {
    class Builder internal constructor(private val providerId: String) {
        fun setScopes(scopes: List<String>) = this
        fun addCustomParameter(key: String, value: String) = this
        fun build() = OAuthProvider(providerId)
    }

    companion object {
        @JvmStatic
        fun newBuilder(providerId: String) = Builder(providerId)
    }
}

/** The accounts held with each identity provider (by its id, e.g. apple.com); only a test's own call adds one. */
object ProviderAccounts {
    private val accounts = mutableMapOf<String, String>()

    /** The account's token is the same on every sign-in, as the account's key. */
    @Synchronized
    fun addForTest(providerId: String, email: String) {
        accounts[providerId] = email
    }

    @Synchronized
    internal fun credential(provider: OAuthProvider): Task<AuthCredential> =
        accounts[provider.providerId]?.let { Tasks.forResult<AuthCredential>(IdpCredential(provider.providerId, "${provider.providerId}:$it")) }
            ?: Tasks.forException(FirebaseAuthWebException("ERROR_WEB_INTERNAL_ERROR",
                "The sign-in page of ${provider.providerId} could not be opened"))
}

fun FirebaseAuth.startActivityForSignInWithProvider(activity: Activity, provider: OAuthProvider): Task<AuthResult> {
    val credential = ProviderAccounts.credential(provider)
    return credential.exception?.let { Tasks.forException(it) } ?: signInWithCredential(credential.result)
}

fun FirebaseUser.startActivityForReauthenticateWithProvider(activity: Activity, provider: OAuthProvider): Task<AuthResult> {
    val credential = ProviderAccounts.credential(provider)
    credential.exception?.let { return Tasks.forException(it) }
    val checked = reauthenticate(credential.result)
    checked.exception?.let { return Tasks.forException(it) }
    val user = this
    return Tasks.forResult(object : AuthResult {
        override val user: FirebaseUser = user
        override val credential: AuthCredential = credential.result
    })
}
