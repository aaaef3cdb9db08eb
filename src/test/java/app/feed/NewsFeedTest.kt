/*
 * Runs the feed use case against a LocalBackend server, a real AppDatabase and a
 * preferences-backed SettingsRepository. It reads the results through FeedQuery, UpdateFeedHasSeen
 * and the feed list and detail view models. publish places JSON feeds on the backend; the queries
 * and CharacteristicUseCase.fetchFeeds bring them into the database. View-model tests collect
 * state on IO in a child coroutine of runBlocking and poll until the state shows the outcome. They
 * then cancel the collector, because runBlocking does not return while a child is still running.
 * The backend and the database are closed after each test.
 */
package app.feed

import analytics.AnalyticsLogger
import analytics.SettingsRepository
import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.characteristic.CharacteristicUseCase
import app.data.repository.ApiService
import app.data.repository2.LogRepositoryImpl
import app.feed.events.FeedListData
import app.feed.events.FeedLoading
import app.feed.events.FeedQuery
import app.feed.events.FeedQueryResult
import app.feed.events.ShowForcedFeed
import app.feed.events.UpdateFeedHasSeen
import app.feed3.FeedListViewModel
import app.feeddetail.FeedDetailViewModel
import app.result.Resource
import backend.LocalBackend
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.jalrezo.masterapp.data.db.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.backendApi
import testutil.idleUntil

/**
 * A29: the feeds come from the backend into the database; the badge counts the unseen ones, the
 * forced one is shown until it is seen, and opening a feed's detail marks it seen.
 */
@RunWith(RobolectricTestRunner::class)
class NewsFeedTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = LocalBackend()
    private val db = AppDatabase.buildDatabase(context)
    private val settings = SettingsRepository(context, Json, PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("feed") })
    /**
     * The API client points at the local backend and writes its log lines into this same database.
     */
    private val api: ApiService = backendApi(backend.baseUrl, LogRepositoryImpl(db.getLogEventDao(), Dispatchers.IO))
    private val feeds = CharacteristicUseCase(db.getFeedsDao(), settings, api)

    @After
    fun stop() {
        backend.close()
        db.close()
    }

    /**
     * Each feed is created and updated at the same time, with a title and description derived from
     * its id.
     */
    private fun publish(id: String, createdAt: Long, forced: Boolean) = backend.publishFeed(buildJsonObject {
        put("id", id)
        put("createdAt", createdAt)
        put("updatedAt", createdAt)
        put("title", "Title $id")
        put("description", "Text $id")
        put("forced", forced)
    })

    /**
     * Skips loading and failure emissions, takes the first Success and reads its count.
     */
    private suspend fun unseen() =
        ((FeedQuery(feeds, Dispatchers.IO, 2).observe(Unit).first { it is Resource.Success } as Resource.Success).data as FeedQueryResult).count

    /**
     * Returns the first emission that is not loading, which may be either a success or a failure.
     */
    private suspend fun forced() = FeedQuery(feeds, Dispatchers.IO, 3).observe(Unit).first { !it.isLoading }

    @Test
    fun fetchCountForcedAndMarkSeen() = runBlocking {
        publish("news", 1_000, forced = false)
        publish("update", 2_000, forced = true)
        // Publishing alone stores nothing locally, so nothing is counted yet.
        assertEquals(0, unseen())

        // The list query brings the published feeds into the database; after it, both count as
        // unseen.
        val list = FeedQuery(feeds, Dispatchers.IO, 1).observe(Unit).first { it is Resource.Success } as Resource.Success
        // Ordered by newest creation first: "update" at 2000 comes before "news" at 1000.
        assertEquals(listOf("update", "news"), (list.data as FeedListData).feed.map { it.id })
        assertEquals(2, unseen())

        val shown = (forced() as Resource.Success).data as ShowForcedFeed
        assertEquals("update", shown.feed.id)
        assertTrue(UpdateFeedHasSeen(feeds, Dispatchers.IO).execute(shown.feed).isSuccessful())
        assertEquals(1, unseen())
        // A new fetch keeps the seen flag, so the forced feed is not shown again.
        assertEquals(Resource.Success(FeedLoading), forced())
        assertEquals(1, unseen())
    }

    @Test
    fun openingTheDetailMarksTheFeedSeen() = runBlocking {
        publish("news", 1_000, forced = false)
        feeds.fetchFeeds()
        val viewModel = newsDetail()
        // Collecting on IO keeps the runBlocking thread free to run idleUntil's polling.
        val job = launch(Dispatchers.IO) { viewModel.state.collect {} }
        idleUntil("the feed is marked seen") { viewModel.state.value.feed?.hasSeen == true }
        // Without this cancel, runBlocking would wait forever for the endless collection.
        job.cancel()
        assertEquals("news", viewModel.state.value.feed?.id)
        assertEquals(0, unseen())
    }

    @Test
    fun offlineListShowsTheStoredFeeds() = runBlocking {
        publish("news", 1_000, forced = false)
        feeds.fetchFeeds()
        // The backend is closed before the view model starts, so its fetch fails and only the
        // stored feed remains.
        backend.close()
        val viewModel = FeedListViewModel(FeedQuery(feeds, Dispatchers.IO, 1), AnalyticsLogger)
        val job = launch(Dispatchers.IO) { viewModel.state.collect {} }
        idleUntil("the feed shows it is offline") { viewModel.state.value.isOffline }
        job.cancel()
        val state = viewModel.state.value
        assertTrue(state.isOffline)
        assertEquals(listOf("news"), state.feeds.map { it.id })
    }

    /** The detail of the feed "news", as its screen gets it. */
    private fun newsDetail() = FeedDetailViewModel(
        SavedStateHandle(mapOf("id" to "news")),
        AnalyticsLogger,
        FeedQuery(feeds, Dispatchers.IO, 0),
        UpdateFeedHasSeen(feeds, Dispatchers.IO),
    )

    /** A32: the detail's appearance reaches analytics as its event, with the feed's id. */
    @Test
    fun openingTheDetailLogsItsAnalyticsEvent() = runBlocking {
        publish("news", 1_000, forced = false)
        feeds.fetchFeeds()
        // The events are recorded as name and parameter pairs, which may be added from another
        // thread; that is why every read is synchronized.
        val events = Firebase.analytics.events
        // Only events logged after this point are checked, so earlier tests' events are ignored.
        val before = events.size
        val viewModel = newsDetail()
        val job = launch(Dispatchers.IO) { viewModel.state.collect {} }
        idleUntil("the detail's appearance is logged") { synchronized(events) { events.drop(before).any { it.first == "feed_detail_appear" } } }
        job.cancel()
        // single() also fails if the detail logged its event more than once.
        val logged = synchronized(events) { events.drop(before).single { it.first == "feed_detail_appear" } }
        assertEquals("news", logged.second?.getString("id"))
    }
}
