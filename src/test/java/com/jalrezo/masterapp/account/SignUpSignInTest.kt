/*
 * Exercises account sign-up and sign-in against a LocalBackend that allows one device per account.
 * Some tests go through UserProvider directly, others through the sign-up screens in MainActivity.
 * The fields build a Room database, a DataStore-backed SettingsRepository and a Retrofit
 * ApiService whose interceptor adds userProvider's current token as a bearer header, so tests that
 * call the service assign userProvider first. Screen tests use openSignUp and pickGoogleAccount,
 * and awaitSignIn waits on the screen's account model. After each test, stop signs out, closes the
 * backend, clears the URL property and closes the database.
 */
package com.jalrezo.masterapp.account

import analytics.SettingsRepository
import android.app.Activity
import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import app.analytics.PrivacyUrls
import app.data.repository.ApiService
import app.data.repository.UserProvider
import app.data.repository2.LogRepositoryImpl
import backend.LocalBackend
import com.google.android.gms.auth.api.identity.GoogleAccounts
import com.jalrezo.masterapp.MainActivity
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ProviderAccounts
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.StartApp
import android.widget.ImageButton
import android.widget.ListView
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.data.network.CloudEnvironment
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboIntentSender
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import testutil.awaitNode
import testutil.click
import testutil.hasText
import testutil.idleUntil
import java.util.UUID
import retrofit.result.ResultCallAdapterFactory
import retrofit.result.createResultService
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * A25: signing up registers this phone with the backend; signing in again needs the password.
 * A26: a phone past the account's slots is refused until a registered one is removed.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpSignInTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * deviceLimit = 1 gives each account a single slot, which both the re-sign-in test and the
     * refusal tests depend on. Kotlin initializes fields in order, so the property is set here
     * before the api field below is built.
     */
    private val backend = LocalBackend(deviceLimit = 1).also {
        System.setProperty(CloudEnvironment.BASE_URL_PROPERTY, it.baseUrl)
    }
    private val db = AppDatabase.buildDatabase(context)
    private val settings = SettingsRepository(context, Json, PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("settings") })
    /**
     * The interceptor reads this field only when a request runs. It must be assigned before any
     * api call, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var userProvider: UserProvider
    private val api: ApiService = Retrofit.Builder()
        .baseUrl(CloudEnvironment.production.baseUrlString)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val token = userProvider.token() ?: return@addInterceptor chain.proceed(chain.request())
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build())
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
        .addCallAdapterFactory(ResultCallAdapterFactory(LogRepositoryImpl(db.getLogEventDao(), Dispatchers.IO)))
        .build().createResultService(ApiService::class.java)

    @After
    fun stop() {
        // This auth instance is shared by all tests, so signing out here keeps one test's user
        // from leaking into the next.
        FirebaseEnvironment.production.firebaseAuth.signOut()
        backend.close()
        System.clearProperty(CloudEnvironment.BASE_URL_PROPERTY)
        db.close()
    }

    @Test
    fun signUpThenSignIn() = runBlocking {
        userProvider = UserProvider(context, db, settings) { api }
        val auth = FirebaseEnvironment.production.firebaseAuth

        val created = auth.createUserWithEmailAndPassword("brewer@mail.example", "secret1").await().user!!
        // login registers this phone, so the backend must then list exactly one device.
        assertTrue(userProvider.login(created, LoginProvider.email))
        assertEquals(1, api.getUserDevices().getOrThrow().size)

        // logout runs on Dispatchers.IO rather than the runBlocking thread; afterwards getUser
        // must return null.
        withContext(Dispatchers.IO) { userProvider.logout() }
        assertEquals(null, userProvider.getUser())
        // A wrong password must fail with FirebaseAuthInvalidCredentialsException instead of
        // signing in.
        val refused = runCatching { auth.signInWithEmailAndPassword("brewer@mail.example", "wrong").await() }
        assertTrue(refused.exceptionOrNull() is FirebaseAuthInvalidCredentialsException)

        val user = auth.signInWithEmailAndPassword("brewer@mail.example", "secret1").await().user!!
        assertEquals(created.uid, user.uid)
        // The same phone signs in again within the account's one slot.
        assertTrue(userProvider.login(user, LoginProvider.email))
        // Drains main-looper work left by login before reading environment, whose value must not
        // be true.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(userProvider.environment.value == true)
    }

    @Test
    fun deviceSlotLimit() = runBlocking {
        userProvider = UserProvider(context, db, settings) { api }
        val user = FirebaseEnvironment.production.firebaseAuth
            .createUserWithEmailAndPassword("taster@mail.example", "secret1").await().user!!
        // Another phone holds the account's only slot, so this one is refused.
        assertTrue(userProvider.checkin("Other phone", UUID.randomUUID()))
        // checkin under another name with a random UUID takes the account's only slot, so login
        // for this phone must return false.
        assertFalse(userProvider.login(user, LoginProvider.email))

        // The view model shares the same api and provider, with a log repository over this test's
        // database.
        val viewModel = RegisteredDevicesViewModel(api, LogRepositoryImpl(db.getLogEventDao(), Dispatchers.IO), userProvider)
        viewModel.loadDevices()
        // Idles until the device list is non-null; the label names what is being waited for.
        idleUntil("the devices are loaded") { viewModel.state.value.registeredDevices != null }
        assertEquals(listOf("Other phone"), viewModel.state.value.registeredDevices!!.map { it.device.deviceName })
        // While the slot is taken, continuing is not allowed.
        assertFalse(viewModel.state.value.allowContinue)

        // Removing the single listed device frees the slot, which must turn allowContinue on.
        viewModel.handleAction(RemoveRegisteredDevice(viewModel.state.value.registeredDevices!!.single().device))
        idleUntil("the device is removed") { viewModel.state.value.allowContinue }
        assertTrue(viewModel.state.value.allowContinue)
        // Continuing must register this phone. The effect becomes DeviceRegisteredState and the
        // backend again lists exactly one device.
        viewModel.handleAction(ContinueAction.INSTANCE)
        idleUntil("the sign-in goes on") { viewModel.fragmentEffect.value is DeviceRegisteredState }
        assertTrue(viewModel.fragmentEffect.value is DeviceRegisteredState)
        assertEquals(1, api.getUserDevices().getOrThrow().size)
    }

    /** A25: the sign-up screen shows its title, terms and a worded Google button, which signs in with the account picked on the phone. */
    @Test
    fun googleButtonSignsIn() {
        val (activity, signUp) = openSignUp()
        // Resolves the three strings through the activity; words[1] is the Google button title.
        val words = listOf(R.string.create_account_title, R.string.continue_with_google_button_title, R.string.account_terms_and_privacy).map { activity.getString(it) }
        assertTrue(StartApp.screenText(signUp.requireView()).containsAll(words))
        // The panel must hold only the Google title and must be laid out with a positive height.
        assertEquals(listOf(words[1]), StartApp.screenText(signUp.binding.panel))
        assertTrue(signUp.binding.panel.height > 0)
        pickGoogleAccount(activity, signUp)
        val accounts = awaitSignIn(signUp)
        // The signed-in uid must name the account that pickGoogleAccount added.
        assertEquals("google:hopper@mail.example", accounts.userState.value?.uid)
    }

    /** A25: the sign-up sheet opened from the start closes by its close icon and by Back. */
    @Test
    fun signUpClosesByItsCloseIconAndBack() {
        val (activity, _) = openSignUp()
        // The host's toolbar must hold exactly one ImageButton, which is tapped as the close icon.
        val toolbar = fragments(activity.supportFragmentManager).filterIsInstance<SignUpFlowHostFragment>().single().toolbar
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().single().performClick()
        // Tapping the icon must move navigation off signUpFlowHostFragment.
        idleUntil("the close icon closes the sheet") { activity.navController.currentDestination!!.id != R.id.signUpFlowHostFragment }
        activity.openSignUpFlow()
        shadowOf(Looper.getMainLooper()).idle()
        // After the flow is reopened, Back on the host's dialog must close the sheet just as the
        // icon did.
        fragments(activity.supportFragmentManager).filterIsInstance<SignUpFlowHostFragment>().single().requireDialog().onBackPressed()
        idleUntil("Back closes the sheet") { activity.navController.currentDestination!!.id != R.id.signUpFlowHostFragment }
    }

    /** A25: a Google account without a name goes on to the name step. */
    @Test
    fun googleSignUpWithoutANameAsksForIt() {
        val (activity, signUp) = openSignUp()
        pickGoogleAccount(activity, signUp)
        // The picked account has no name, so the name step must appear.
        idleUntil("the name step shows") { fragments(activity.supportFragmentManager).any { it is RegisterNameFragment } }
    }

    /** A26: a sign-in on an account whose slot another phone holds opens the registered devices; removing it and continuing registers this phone. */
    @Test
    fun fullSlotsOpenTheRegisteredDevices() {
        // Before any screen opens, the same Google account signs in through Firebase directly. It
        // takes the only slot as another phone, then signs out again.
        runBlocking {
            userProvider = UserProvider(context, db, settings) { api }
            FirebaseEnvironment.production.firebaseAuth
                .signInWithCredential(GoogleAuthProvider.getCredential("google:hopper@mail.example", null)).await()
            assertTrue(userProvider.checkin("Other phone", UUID.randomUUID()))
            FirebaseEnvironment.production.firebaseAuth.signOut()
        }
        val (activity, signUp) = openSignUp()
        pickGoogleAccount(activity, signUp)
        idleUntil("the registered devices show") { fragments(activity.supportFragmentManager).any { it is RegisteredDevicesFragment } }
        val devices = fragments(activity.supportFragmentManager).filterIsInstance<RegisteredDevicesFragment>().single().requireView()
        // awaitNode waits until the row text shows; the test then taps Remove and the continue
        // button by their visible text.
        awaitNode({ devices }, hasText("Other phone"))
        click(devices, "Remove")
        click(devices, activity.getString(R.string.continue_button_title))
        idleUntil("the registered devices close") { fragments(activity.supportFragmentManager).none { it is RegisteredDevicesFragment } }
        // Afterwards the backend must list exactly one device, with this phone's id.
        assertEquals(listOf(userProvider.deviceId()), runBlocking { api.getUserDevices().getOrThrow() }.map { it.id })
    }

    /** How the user signed in outlasts a restart: a new provider over the same settings knows it. */
    @Test
    fun signInProviderOutlastsRestart() = runBlocking {
        // userProvider is assigned first because login calls the api through the interceptor.
        userProvider = UserProvider(context, db, settings) { api }
        val user = FirebaseEnvironment.production.firebaseAuth
            .signInWithCredential(GoogleAuthProvider.getCredential("google:malt@mail.example", null)).await().user!!
        assertTrue(userProvider.login(user, LoginProvider.google))

        // A second UserProvider over the same settings and database must read back google, so the
        // value outlives the first instance.
        assertEquals(LoginProvider.google, UserProvider(context, db, settings) { api }.getLoginProvider())
    }

    /** A25: the sign-up menu's "Continue with Apple" signs in with the phone's Apple account. */
    @Test
    fun appleMenuItemSignsIn() {
        // Registers a phone account for the apple.com provider before the menu item is tapped.
        ProviderAccounts.addForTest("apple.com", "orchard@mail.example")
        val (activity, signUp) = openSignUp()
        signUp.binding.firstLabel.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping firstLabel opens a popup whose content view is used as a ListView; the Apple row
        // is found by its text, and single fails unless exactly one row matches.
        val menu = shadowOf(activity.application).latestPopupWindow.contentView as ListView
        val apple = (0 until menu.adapter.count).single {
            menu.adapter.getItem(it).toString() == activity.getString(R.string.continue_with_apple_button_title)
        }
        // performItemClick with a null view selects the row by its position alone.
        menu.performItemClick(null, apple, 0)
        val accounts = awaitSignIn(signUp)
        assertEquals("apple.com:orchard@mail.example", accounts.userState.value?.uid)
        // The stored login provider must also be apple.
        assertEquals(LoginProvider.apple, accounts.userProvider.getLoginProvider())
    }

    /** The terms-and-privacy text under the sign-up buttons opens the privacy page. */
    @Test
    fun privacyLinkOpens() {
        val (activity, signUp) = openSignUp()
        signUp.binding.secondLabel.performClick()
        // The data string of the next started activity must be the privacy URL.
        assertEquals(PrivacyUrls.url, shadowOf(activity).nextStartedActivity.dataString)
    }

    /** Starts the app and opens its sign-up screen. */
    private fun openSignUp(): Pair<MainActivity, SignUpFragment> {
        // setup takes the activity through create, start and resume. Each idle drains the main
        // looper, once after startup and once after opening the flow.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.openSignUpFlow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to fragments(activity.supportFragmentManager).filterIsInstance<SignUpFragment>().single()
    }

    /** Taps the sign-up screen's Google button and picks the phone's Google account. */
    private fun pickGoogleAccount(activity: MainActivity, signUp: SignUpFragment) {
        // Adds a phone Google account, taps the panel and reads the IntentSender request the
        // activity launched.
        GoogleAccounts.addForTest("hopper@mail.example")
        signUp.binding.panel.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = shadowOf(activity).lastIntentSenderRequest
        // The intent saved in the pending intent is dispatched back as RESULT_OK under the
        // request's code, as if the picker had returned it.
        val picked = shadowOf((picker.intentSender as RoboIntentSender).pendingIntent).savedIntent
        activity.activityResultRegistry.dispatchResult(picker.requestCode, Activity.RESULT_OK, picked)
    }

    /** The sign-up screen's account model, once a user is signed in there. */
    private fun awaitSignIn(signUp: SignUpFragment) = signUp.getAccountViewModel().also { accounts ->
        idleUntil("a user is signed in") { accounts.userState.value != null }
    }

    /**
     * Depth-first walk over the fragment tree, the same as in the picture test, so nested sign-up
     * fragments are found.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
}
