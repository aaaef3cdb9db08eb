// Stand-in for Firebase Auth (com.google.firebase.auth) as the app calls it: e-mail and password
// accounts, credential sign-in, ID tokens, re-authentication and profile changes. It keeps the
// accounts itself (AuthAccounts) and refuses an unknown e-mail or a wrong password the way the
// service does. The backend stand-in checks the ID tokens it issues.
package com.google.firebase.auth

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

open class FirebaseAuthException(val errorCode: String, message: String) : Exception(message)

class FirebaseAuthInvalidCredentialsException(errorCode: String, message: String) :
    FirebaseAuthException(errorCode, message)

class FirebaseAuthInvalidUserException(errorCode: String, message: String) :
    FirebaseAuthException(errorCode, message)

class FirebaseAuthUserCollisionException(errorCode: String, message: String) :
    FirebaseAuthException(errorCode, message)

open class AuthCredential(val provider: String)

/** An e-mail credential; [email] and [password] are checked on sign-in. */
class EmailAuthCredential internal constructor(val email: String, val password: String) :
    AuthCredential(EmailAuthProvider.PROVIDER_ID)

/** A credential from an identity provider (Google, Apple): the token names the account. */
class IdpCredential internal constructor(provider: String, val idToken: String) : AuthCredential(provider)

object EmailAuthProvider {
    const val PROVIDER_ID = "password"

    @JvmStatic
    fun getCredential(email: String, password: String): AuthCredential = EmailAuthCredential(email, password)
}

object GoogleAuthProvider {
    const val PROVIDER_ID = "google.com"

    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential =
        IdpCredential(PROVIDER_ID, idToken ?: accessToken ?: throw IllegalArgumentException("No token"))
}

class GetTokenResult internal constructor(val token: String?)

interface AuthResult {
    val user: FirebaseUser?
    /** The identity provider's credential the sign-in used; null for an e-mail sign-in. */
    val credential: AuthCredential? get() = null
}

class UserProfileChangeRequest private constructor(val displayName: String?, val photoUri: Uri?) {
    class Builder {
        private var displayName: String? = null
        private var photoUri: Uri? = null
        fun setDisplayName(name: String?) = apply { displayName = name }
        fun setPhotoUri(uri: Uri?) = apply { photoUri = uri }
        fun build() = UserProfileChangeRequest(displayName, photoUri)
    }
}

/** The signed-in account as the app sees it; reads go to the stand-in's stored account. */
class FirebaseUser internal constructor(private val auth: FirebaseAuth, val uid: String) {
    private val account get() = AuthAccounts.byUid(uid) ?: throw FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "The user account has been deleted")

    val email: String? get() = AuthAccounts.byUid(uid)?.email
    val displayName: String? get() = AuthAccounts.byUid(uid)?.displayName
    val photoUrl: Uri? get() = AuthAccounts.byUid(uid)?.photoUrl?.let(Uri::parse)
    val providerId: String get() = AuthAccounts.byUid(uid)?.provider ?: EmailAuthProvider.PROVIDER_ID

    /** The profile part of the account (name, e-mail, photo), as the service's user record holds it. */
    val userInfo: FirebaseUser get() = this

    /** No mail goes out from the stand-in, so every address counts as verified. */
    val isEmailVerified: Boolean get() = AuthAccounts.byUid(uid) != null

    /** A token the backend stand-in accepts until it is replaced by a forced refresh. */
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = task {
        GetTokenResult(AuthAccounts.token(account, forceRefresh))
    }

    fun reauthenticate(credential: AuthCredential): Task<Void?> = task {
        AuthAccounts.check(credential).also {
            if (it.uid != uid) throw FirebaseAuthInvalidUserException("ERROR_USER_MISMATCH", "The credential is for another user")
        }
        null
    }

    fun updatePassword(password: String): Task<Void?> = task {
        if (password.length < 6) throw FirebaseAuthException("ERROR_WEAK_PASSWORD", "The password must be 6 characters long or more")
        account.password = password
        null
    }

    fun updateEmail(email: String): Task<Void?> = task {
        AuthAccounts.changeEmail(account, email)
        null
    }

    fun updateProfile(request: UserProfileChangeRequest): Task<Void?> = task {
        request.displayName?.let { account.displayName = it }
        request.photoUri?.let { account.photoUrl = it.toString() }
        null
    }

    fun delete(): Task<Void?> = task {
        AuthAccounts.remove(account)
        if (auth.currentUser?.uid == uid) auth.signOut()
        null
    }

    override fun equals(other: Any?) = other is FirebaseUser && other.uid == uid
    override fun hashCode() = uid.hashCode()
}

class FirebaseAuth private constructor() {
    var currentUser: FirebaseUser? = null
        private set

    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> = task {
        signedIn(AuthAccounts.create(email, password).uid)
    }

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> = task {
        signedIn(AuthAccounts.check(EmailAuthCredential(email, password)).uid)
    }

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> = task {
        signedIn(AuthAccounts.check(credential).uid, credential as? IdpCredential)
    }

    fun sendPasswordResetEmail(email: String): Task<Void?> = task {
        AuthAccounts.byEmail(email) ?: throw FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier")
        null
    }

    fun signOut() {
        currentUser = null
    }

    private fun signedIn(uid: String, credential: IdpCredential? = null): AuthResult {
        val user = FirebaseUser(this, uid)
        currentUser = user
        return object : AuthResult {
            override val user: FirebaseUser = user
            override val credential: AuthCredential? = credential
        }
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

private inline fun <T> task(block: () -> T): Task<T> = try {
    Tasks.forResult(block())
} catch (e: Exception) {
    Tasks.forException(e)
}

/** The accounts the stand-in keeps, and the ID tokens it has issued. */
object AuthAccounts {
    class Account(val uid: String, var email: String, var password: String?, val provider: String) {
        var displayName: String? = null
        var photoUrl: String? = null
        var token: String? = null
    }

    private val accounts = mutableListOf<Account>()

    @Synchronized
    fun byUid(uid: String) = accounts.firstOrNull { it.uid == uid }

    @Synchronized
    fun byEmail(email: String) = accounts.firstOrNull { it.email.equals(email, ignoreCase = true) }

    /** The account an issued token belongs to, or null for an unknown or replaced token. */
    @Synchronized
    fun uidForToken(token: String): String? = accounts.firstOrNull { it.token == token && token !in expired }?.uid

    private val expired = mutableSetOf<String>()

    /** Only a test's call: the tokens issued so far are refused from now on, as expired ones are. */
    @Synchronized
    fun expireTokensForTest() {
        accounts.mapNotNullTo(expired) { it.token }
    }

    @Synchronized
    internal fun create(email: String, password: String): Account {
        if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            throw FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted")
        }
        if (password.length < 6) throw FirebaseAuthException("ERROR_WEAK_PASSWORD", "The password must be 6 characters long or more")
        if (byEmail(email) != null) {
            throw FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account")
        }
        return Account(UUID.randomUUID().toString(), email, password, EmailAuthProvider.PROVIDER_ID).also { accounts += it }
    }

    @Synchronized
    internal fun check(credential: AuthCredential): Account = when (credential) {
        is EmailAuthCredential -> {
            val account = byEmail(credential.email)
                ?: throw FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier")
            if (account.password != credential.password) {
                throw FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD", "The password is invalid")
            }
            account
        }
        // An identity provider has already checked its user: the token is the account's key.
        is IdpCredential -> accounts.firstOrNull { it.provider == credential.provider && it.uid == credential.idToken }
            ?: Account(credential.idToken, "", null, credential.provider).also { accounts += it }
        else -> throw FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "Unsupported credential")
    }

    @Synchronized
    internal fun changeEmail(account: Account, email: String) {
        if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            throw FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted")
        }
        if (byEmail(email)?.let { it !== account } == true) {
            throw FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account")
        }
        account.email = email
    }

    @Synchronized
    internal fun token(account: Account, forceRefresh: Boolean): String =
        account.token?.takeUnless { forceRefresh } ?: UUID.randomUUID().toString().also { account.token = it }

    @Synchronized
    internal fun remove(account: Account) {
        accounts.remove(account)
    }
}
