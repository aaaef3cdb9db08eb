// Stand-in for Google One Tap sign-in (com.google.android.gms.auth.api.identity) as the sign-up
// and manage-account screens call it. This machine holds no Google account, so beginSignIn fails
// the way the service does when no account can be offered; e-mail sign-in is the way in.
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

class SignInClient internal constructor() {
    fun beginSignIn(request: BeginSignInRequest): Task<BeginSignInResult> =
        Tasks.forException(ApiException(16, "Cannot find a matching credential."))

    fun getSignInCredentialFromIntent(data: Intent?): SignInCredential =
        throw ApiException(16, "No credential in the result.")

    fun signOut(): Task<Void?> = Tasks.forResult(null)
}

object Identity {
    @JvmStatic
    fun getSignInClient(context: Context): SignInClient = SignInClient()
}
