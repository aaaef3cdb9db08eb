// Stand-in for Google One Tap sign-in (com.google.android.gms.auth.api.identity) as the sign-up
// and manage-account screens call it. It offers the Google accounts held on the phone
// (GoogleAccounts; none unless a test adds one): beginSignIn fails the way the service does when
// there is none, else its pending intent opens the account picker, and the picker's answer (the
// offered intent) carries the account's ID token.
package com.google.android.gms.auth.api.identity

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class BeginSignInRequest private constructor(val googleIdTokenRequestOptions: GoogleIdTokenRequestOptions?) {
    class GoogleIdTokenRequestOptions private constructor(
        val isSupported: Boolean,
        val serverClientId: String?,
        val filterByAuthorizedAccounts: Boolean,
    ) {
        class Builder {
            private var supported = false
            private var serverClientId: String? = null
            private var filterByAuthorizedAccounts = true
            fun setSupported(supported: Boolean) = apply { this.supported = supported }
            fun setServerClientId(id: String) = apply { serverClientId = id }
            fun setFilterByAuthorizedAccounts(filter: Boolean) = apply { filterByAuthorizedAccounts = filter }
            fun build() = GoogleIdTokenRequestOptions(supported, serverClientId, filterByAuthorizedAccounts)
        }

        companion object {
            @JvmStatic
            fun builder() = Builder()
        }
    }

    class Builder {
        private var options: GoogleIdTokenRequestOptions? = null
        fun setGoogleIdTokenRequestOptions(options: GoogleIdTokenRequestOptions) = apply { this.options = options }
        fun build() = BeginSignInRequest(options)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

class BeginSignInResult(val pendingIntent: PendingIntent)

class SignInCredential(val id: String, val googleIdToken: String?)

/** The status code the service gives when it has no account to offer (CommonStatusCodes.CANCELED). */
class ApiException(val statusCode: Int, message: String) : Exception("$statusCode: $message")

/** The Google accounts held on the phone; only a test's own call adds one. */
object GoogleAccounts {
    private val accounts = mutableListOf<String>()

    /** Adds an account; its ID token is the same on every sign-in, as the account's key. */
    @Synchronized
    fun addForTest(email: String) {
        accounts += email
    }

    @Synchronized
    internal fun first(): String? = accounts.firstOrNull()
}

class SignInClient internal constructor(private val context: Context) {
    fun beginSignIn(request: BeginSignInRequest): Task<BeginSignInResult> {
        val email = GoogleAccounts.first()
            ?: return Tasks.forException(ApiException(16, "Cannot find a matching credential."))
        val picker = Intent(ACTION_PICK_ACCOUNT).setPackage(context.packageName)
            .putExtra(EXTRA_ID, email).putExtra(EXTRA_TOKEN, "google:$email")
        return Tasks.forResult(BeginSignInResult(
            PendingIntent.getActivity(context, 0, picker, PendingIntent.FLAG_IMMUTABLE)))
    }

    fun getSignInCredentialFromIntent(data: Intent?): SignInCredential {
        val token = data?.getStringExtra(EXTRA_TOKEN) ?: throw ApiException(16, "No credential in the result.")
        return SignInCredential(data.getStringExtra(EXTRA_ID) ?: "", token)
    }

    fun signOut(): Task<Void?> = Tasks.forResult(null)
}

private const val ACTION_PICK_ACCOUNT = "com.google.android.gms.auth.api.identity.PICK_ACCOUNT"
private const val EXTRA_ID = "id"
private const val EXTRA_TOKEN = "googleIdToken"

object Identity {
    @JvmStatic
    fun getSignInClient(context: Context): SignInClient = SignInClient(context)
}
