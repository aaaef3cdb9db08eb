/*
 * Set-up shared by the screen tests that start the app on its projects tab: the local backend the
 * cloud calls go to, the API on it and a user signed in there, projects stored beforehand, the
 * project's pages, the recipe form, the fragments shown, and Compose nodes and taps that wait for them to appear.
 */
package testutil

import analytics.PreferenceKeys
import analytics.SettingsRepository
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.media.Image
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImmutableImageInfo
import androidx.camera.core.impl.TagBundle
import androidx.camera.view.CameraController
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.NavHostFragment
import app.data.model.Project
import app.data.model.ProjectData
import app.data.model.RecipeEntity
import app.data.repository.ApiService
import app.data.repository.UserProvider
import app.data.repository2.ProjectRepositoryImpl
import app.di.AppComponent
import app.feed.LogRepository
import app.ui.binding.CameraPreviewBinding
import backend.LocalBackend
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.ScanBarcodeFragment
import com.jalrezo.masterapp.StartApp
import com.jalrezo.masterapp.account.LoginProvider
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.data.network.CloudEnvironment
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import com.google.mlkit.vision.barcode.BarcodeScanning
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.Assert.assertTrue
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import retrofit.result.ResultCallAdapterFactory
import retrofit.result.createResultService
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import storage.BaseDao
import java.time.Duration

private var backend: LocalBackend? = null

/** Starts the local backend and points the app's cloud calls at it, for a test class. */
fun startBackend() {
    backend = LocalBackend().also { System.setProperty(CloudEnvironment.BASE_URL_PROPERTY, it.baseUrl) }
}

fun stopBackend() {
    backend?.close()
    backend = null
    System.clearProperty(CloudEnvironment.BASE_URL_PROPERTY)
}

/**
 * The local backend for a test class or a test: it starts as the rule is made, so as a class's `@ClassRule`
 * before the application starts (the app's component reads the backend address then), as a test's first
 * `@Rule` field before the test's own set-up; it stops after the class or the test.
 */
class BackendRule : TestRule {
    init { startBackend() }

    override fun apply(base: Statement, description: Description) = object : Statement() {
        override fun evaluate() = try { base.evaluate() } finally { stopBackend() }
    }
}

/** The backend's API on [baseUrl] as the app builds it, with the signed-in user's [token] where there is one. */
fun backendApi(baseUrl: String, logs: LogRepository, token: () -> String? = { null }): ApiService = Retrofit.Builder()
    .baseUrl(baseUrl)
    .client(OkHttpClient.Builder().addInterceptor { chain ->
        val bearer = token() ?: return@addInterceptor chain.proceed(chain.request())
        chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $bearer").build())
    }.build())
    .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
    .addCallAdapterFactory(ResultCallAdapterFactory(logs))
    .build().createResultService(ApiService::class.java)

/** The fragments under [fm], nested ones included. */
fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

fun roots(view: View): List<ViewRootForTest> = when (view) {
    is ViewRootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
    else -> emptyList()
}

/** Runs the main looper until [check] holds; fails when it does not within twenty seconds. */
fun waitFor(check: () -> Boolean) = idleUntil("the awaited state", Duration.ofMillis(50), check)

/** Accepts the node that shows [text]. */
fun hasText(text: String): (SemanticsNode) -> Boolean = { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

/** The node under [view] that [match] accepts, waiting for it to appear. */
@OptIn(ExperimentalComposeUiApi::class)
fun awaitNode(view: () -> View, match: (SemanticsNode) -> Boolean): SemanticsNode {
    fun search(node: SemanticsNode): SemanticsNode? = node.takeIf(match) ?: node.children.firstNotNullOfOrNull { search(it) }
    var found: SemanticsNode? = null
    waitFor {
        roots(view()).forEach { it.measureAndLayoutForTest() }
        found = roots(view()).firstNotNullOfOrNull { search(it.semanticsOwner.unmergedRootSemanticsNode) }
        found != null
    }
    return found ?: throw AssertionError("no such node in ${StartApp.screenText(view())}")
}

/** Taps the element that shows [text], waiting for it to appear. */
fun click(screen: View, text: String) {
    var clickable = awaitNode({ screen }, hasText(text))
    while (clickable.config.getOrNull(SemanticsActions.OnClick) == null) clickable = clickable.parent!!
    clickable.config[SemanticsActions.OnClick].action!!.invoke()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Signs in with [email] on the local backend once the app's start-up work is done. */
suspend fun signIn(component: AppComponent, email: String) {
    MasterApp.instance.scope.coroutineContext[Job]!!.children.forEach { it.join() }
    val user = FirebaseEnvironment.production.firebaseAuth.createUserWithEmailAndPassword(email, "secret1").await().user!!
    assertTrue((component.userProvider.get() as UserProvider).login(user, LoginProvider.email))
}

/** Signs in with [email], stores [recipes] recipes and presses the recipes tab's add button. */
fun pressRecipesAdd(component: AppComponent, email: String, recipes: Int = 0): MainActivity {
    runBlocking {
        (component.dataStoreRepositoryProvider.get() as SettingsRepository).dataStore.edit { it[PreferenceKeys.firstAppStart] = false }
        signIn(component, email)
        @Suppress("UNCHECKED_CAST")
        ((component.databaseProvider.get() as AppDatabase).getRecipeDao() as BaseDao<RecipeEntity>).insert(List(recipes) { RecipeEntity(name = "Recipe $it") })
    }
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    activity.binding.bottomNav.selectedItemId = R.id.recipes
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    shadowOf(activity).clickMenuItem(R.id.add)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    return activity
}

/** Waits until [text] shows under [root], then taps the row that shows it. */
@OptIn(ExperimentalComposeUiApi::class)
fun tapRow(root: View, text: String) {
    idleUntil("$text shows") { roots(root).forEach { it.measureAndLayoutForTest() }; text in StartApp.screenText(root) }
    val row = roots(root).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.first { node ->
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true &&
            node.config.getOrNull(SemanticsActions.OnClick) != null
    }
    row.config[SemanticsActions.OnClick].action!!.invoke()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}

/** Observes until [done] holds for the value (Room answers on its own threads). */
fun <T> LiveData<T>.await(done: (T?) -> Boolean = { it != null }): T? {
    observeForever { }
    repeat(250) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done(value)) return value
        Thread.sleep(20)
    }
    return value
}

/** Marks the app as started before and stores [project] with its [readings]. */
fun storeProject(component: AppComponent, project: Project, vararg readings: ProjectData) = runBlocking {
    (component.dataStoreRepositoryProvider.get() as SettingsRepository).dataStore.edit { it[PreferenceKeys.firstAppStart] = false }
    (component.deviceRepositoryProvider.get() as ProjectRepositoryImpl).insert(project)
    val recordings = component.createUserRepository()
    readings.forEach { recordings.insertMeasurement(it) }
}

/** The main screens [openProjectsTab] started and [closeProjectsTabs] has not closed yet. */
private val openScreens = mutableListOf<ActivityController<MainActivity>>()

/** Starts the main screen past the first start and opens the projects tab. */
fun openProjectsTab(component: AppComponent): MainActivity {
    runBlocking {
        (component.dataStoreRepositoryProvider.get() as SettingsRepository).dataStore.edit { it[PreferenceKeys.firstAppStart] = false }
    }
    val activity = Robolectric.buildActivity(MainActivity::class.java).also { openScreens += it }.setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    activity.binding.bottomNav.selectedItemId = R.id.projects
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    return activity
}

/**
 * Closes the main screens [openProjectsTab] started and runs what their closing posts, at a test's end. Robolectric
 * clears the main looper after each test while Compose keeps one UI dispatcher for the whole JVM: a result that a
 * screen's load (the project's graph) hands to Compose just before would leave that dispatcher waiting on a lost
 * message, and no Compose content of the later tests in the JVM would update.
 */
fun closeProjectsTabs() {
    openScreens.forEach { it.pause().stop().destroy() }
    openScreens.clear()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Shows the project detail's pages on [activity] in a host of their own, starting at [start] instead of the detail. */
fun showProjectPages(activity: MainActivity, start: Int, args: Bundle): NavHostFragment {
    shadowOf(Looper.getMainLooper()).idle()
    val host = NavHostFragment()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
    val graph = host.navController.navInflater.inflate(R.navigation.batch_detail)
    graph.setStartDestination(start)
    host.navController.setGraph(graph, args)
    return host
}

/** A camera frame for the scan sheet; it tells whether the sheet closed it to take the next one. */
class CameraFrame : ImageProxy {
    var closed = false
    private val image = object : Image() {
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getWidth() = 640
        override fun getHeight() = 480
        override fun getTimestamp() = 0L
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        override fun getPlanes() = emptyArray<Image.Plane>()
        override fun close() = Unit
    }
    private val info = ImmutableImageInfo.create(TagBundle.emptyBundle(), 0L, 0, Matrix(), 0)
    override fun close() { closed = true }
    override fun getCropRect() = Rect(0, 0, image.width, image.height)
    override fun setCropRect(rect: Rect?) = Unit
    override fun getFormat() = image.format
    override fun getHeight() = image.height
    override fun getWidth() = image.width
    override fun getPlanes() = emptyArray<ImageProxy.PlaneProxy>()
    override fun getImageInfo() = info
    override fun getImage() = image
}

/** The scan sheet shown over [activity], once its camera has started. */
fun scanSheet(activity: FragmentActivity): ScanBarcodeFragment {
    waitFor { all(activity.supportFragmentManager).any { it is ScanBarcodeFragment && it.barcodeScanner != null } }
    return all(activity.supportFragmentManager).filterIsInstance<ScanBarcodeFragment>().single()
}

/** Holds [code] up to the sheet's camera while the camera hands one frame to the analyzer the sheet set on it. */
fun showToCamera(sheet: ScanBarcodeFragment, code: String): CameraFrame {
    val controller = (sheet.binding as CameraPreviewBinding).previewView.controller!!
    val analyzer = CameraController::class.java.getDeclaredField("mAnalysisAnalyzer")
        .apply { isAccessible = true }.get(controller) as ImageAnalysis.Analyzer
    val frame = CameraFrame()
    BarcodeScanning.holdUp(code)
    analyzer.analyze(frame)
    BarcodeScanning.holdUp(null)
    shadowOf(Looper.getMainLooper()).idle()
    return frame
}
