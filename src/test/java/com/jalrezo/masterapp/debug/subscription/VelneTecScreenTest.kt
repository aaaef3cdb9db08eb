package com.jalrezo.masterapp.debug.subscription

import analytics.PreferenceKeys
import analytics.SettingsRepository
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.BaseApplication
import backend.LocalBackend
import com.google.firebase.auth.FirebaseAuth
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.network.CloudEnvironment
import com.jalrezo.masterapp.debug.views.DebugFragment
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A24: the debug screen's subscription row opens the probe, whose GET row shows the backend's premium status. */
@RunWith(RobolectricTestRunner::class)
class VelneTecScreenTest {
    private val backend = LocalBackend().also {
        System.setProperty(CloudEnvironment.BASE_URL_PROPERTY, it.baseUrl)
    }

    @After
    fun stop() {
        backend.close()
        System.clearProperty(CloudEnvironment.BASE_URL_PROPERTY)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun root(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) root(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun texts(node: SemanticsNode): List<Pair<String, SemanticsNode>> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text to node } + node.children.flatMap { texts(it) }

    @Test
    fun subscriptionRowShowsPremiumStatus() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        val settings = (app.generatedComponent() as AppComponent).dataStoreRepositoryProvider.get() as SettingsRepository
        runBlocking {
            settings.dataStore.edit { it[PreferenceKeys.firstAppStart] = false }
            FirebaseAuth.getInstance().createUserWithEmailAndPassword("probe@mail.example", "secret1").await()
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.navController.navigate(R.id.settings)
        idle()
        activity.navController.navigate(R.id.debugFragment)
        idle()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        (host.childFragmentManager.primaryNavigationFragment as Fragment as DebugFragment).binding.extraField1.root.performClick()
        idle()
        assertEquals(R.id.velneTecFragment, activity.navController.currentDestination!!.id)

        val probe = host.childFragmentManager.primaryNavigationFragment as VelneTecFragment
        val owner = root(probe.requireView())!!.semanticsOwner
        val get = texts(owner.unmergedRootSemanticsNode).first { it.first == "GET user/premiumstatus" }.second
        generateSequence(get) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        for (i in 0 until 100) {
            idle()
            if (probe.getResponse.value.orEmpty().contains("Success")) break
            Thread.sleep(50)
        }
        assertTrue(probe.getResponse.value, probe.getResponse.value!!.startsWith("Timestamp: "))
        assertTrue(probe.getResponse.value, probe.getResponse.value!!.contains("Success"))
    }
}
