/*
 * Checks the registered-devices Compose screen against a local backend started for each test
 * instance and closed in stop. signIn builds the API client, with its auth interceptor, against
 * that backend and logs a new e-mail user into a UserProvider, which registers this phone. Each
 * test then renders RegisteredDevicesScreen in a bare ComponentActivity and reads or taps its
 * semantics tree. One test instead gives the view model a recording log repository and checks the
 * logged failure for a device the backend does not hold.
 */
package com.jalrezo.masterapp.account

import analytics.AnalyticsLogger
import analytics.SettingsRepository
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthInterceptor
import app.data.repository.ApiService
import app.data.repository.UserProvider
import app.data.repository2.LogRepositoryImpl
import app.feed.LogRepository
import backend.LocalBackend
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.data.model.remote.Device
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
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
import retrofit.result.ResultCallAdapterFactory
import retrofit.result.createResultService
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import android.view.View
import android.view.ViewGroup
import testutil.awaitTexts
import testutil.waitFor
import java.io.File
import java.util.UUID

/** A26: the registered-devices screen lists the devices the backend holds for the account. */
@RunWith(RobolectricTestRunner::class)
class RegisteredDevicesScreenTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = LocalBackend()
    /**
     * Requires the application to have opened the database already; the !! throws otherwise.
     */
    private val db = AppDatabase.instance!!

    @After
    fun stop() {
        backend.close()
    }

    /**
     * The settings get their own preferences file, separate from the application's store.
     */
    private val settings = SettingsRepository(context, Json, PreferenceDataStoreFactory.create { File(context.filesDir, "devices.preferences_pb") })
    private val logs = LogRepositoryImpl(db.getLogEventDao(), Dispatchers.IO)
    private lateinit var api: ApiService
    /**
     * The provider gets the API through a lambda, because api is only assigned in signIn; reading
     * it before then throws for an uninitialised lateinit.
     */
    private val userProvider = UserProvider(context, db, settings) { api }

    /** Signing in registers this phone with the backend, so the account holds one device. */
    private fun signIn(email: String) = runBlocking {
        // The interceptor reads the signed-in user from the provider, so backend calls carry that
        // user's credentials.
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor(Lazy { userProvider }, AnalyticsLogger, logs, settings))
            .build()
        // ignoreUnknownKeys lets responses carry fields that the app's models do not declare.
        api = Retrofit.Builder().baseUrl(backend.baseUrl).client(client)
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .addCallAdapterFactory(ResultCallAdapterFactory(logs))
            .build().createResultService(ApiService::class.java)
        // The user is created through the production Firebase environment, which the user provider
        // is then given.
        val user = FirebaseEnvironment.production.firebaseAuth.createUserWithEmailAndPassword(email, "secret1").await().user!!
        assertTrue(userProvider.login(user, LoginProvider.email))
    }

    @Test
    fun listsTheAccountsDevicesEachWithRemove() {
        signIn("devices@mail.example")
        // single asserts that the account holds exactly one device, the phone registered by
        // signIn.
        val device = runBlocking { api.getUserDevices().getOrThrow() }.single()
        val viewModel = RegisteredDevicesViewModel(api, logs, userProvider)

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { RegisteredDevicesScreen(viewModel) }
        // Waits until the device name appears among the screen's texts, since the list loads
        // asynchronously.
        val texts = awaitTexts(activity.window.decorView) { device.deviceName in it }

        assertTrue(texts.toString(), device.deviceName in texts)
        assertTrue(texts.toString(), "Remove" in texts)
    }

    /**
     * Finds the first view that owns a Compose semantics tree, searching depth-first.
     */
    private fun semanticsRoot(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) semanticsRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun removeDeletesTheDeviceOnTheBackendAndDropsItsRow() {
        signIn("remove@mail.example")
        val device = runBlocking { api.getUserDevices().getOrThrow() }.single()
        val viewModel = RegisteredDevicesViewModel(api, logs, userProvider)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { RegisteredDevicesScreen(viewModel) }
        awaitTexts(activity.window.decorView) { device.deviceName in it }

        // Returns the first clickable node whose direct children carry the text Remove, searching
        // depth-first.
        fun button(node: SemanticsNode): SemanticsNode? {
            val texts = node.children.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }
            if (node.config.getOrNull(SemanticsActions.OnClick) != null && texts.any { it.text == "Remove" }) return node
            return node.children.firstNotNullOfOrNull { button(it) }
        }
        val owner = semanticsRoot(activity.window.decorView)!!.semanticsOwner
        // Invokes the click action through semantics, without a touch event.
        button(owner.unmergedRootSemanticsNode)!!.config[SemanticsActions.OnClick].action!!.invoke()
        val texts = awaitTexts(activity.window.decorView) { device.deviceName !in it }

        assertFalse(texts.toString(), device.deviceName in texts)
        // The backend must also report no devices, not only the screen.
        assertEquals(0, runBlocking { api.getUserDevices().getOrThrow() }.size)
    }

    /** A removal the backend refuses (the device is gone already) goes to the log. */
    @Test
    fun aRefusedRemoveIsLogged() {
        signIn("refused@mail.example")
        val logged = mutableListOf<String>()
        // The recording repository keeps each entry as its level followed by its text, which the
        // assertion below reads.
        val viewModel = RegisteredDevicesViewModel(api, object : LogRepository {
            override fun log(text: String, level: LogLevel, tag: String, deviceType: DeviceType?) { logged += "$level $text" }
        }, userProvider)
        // A random id names a device the backend does not hold, so the deletion is refused.
        viewModel.handleAction(RemoveRegisteredDevice(Device(UUID.randomUUID(), "Old phone", 0)))
        waitFor { logged.isNotEmpty() }
        // Exactly one entry is expected, at level error, starting with the deletion error message.
        assertTrue(logged.toString(), logged.single().startsWith("error Error occurred whilst deleting device"))
    }
}
