/*
 * Builds a Retrofit service over LocalBackend whose OkHttp dispatcher runs each call inline. It
 * checks that createResultService with ResultCallAdapterFactory still returns a successful Result
 * carrying the feeds. The backend is created per test instance and closed after each test, and the
 * adapter factory's log repository writes through the app database's log event DAO.
 */
package retrofit.result

import app.data.repository.ApiService
import app.data.repository2.LogRepositoryImpl
import backend.LocalBackend
import com.jalrezo.masterapp.data.db.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.Dispatcher
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.util.concurrent.AbstractExecutorService
import java.util.concurrent.TimeUnit

/** A27: a backend answer that arrives before the caller suspends still reads as its Result. */
@RunWith(RobolectricTestRunner::class)
class ResultServiceTest {
    private val backend = LocalBackend()

    @After
    fun stop() = backend.close()

    @Test
    fun anAnswerBeforeSuspendingReadsAsItsResult() = runBlocking {
        // Runs each call on the calling thread, so the answer is there before the caller suspends.
        val callingThread = object : AbstractExecutorService() {
            // Running the command inline means enqueue performs the exchange and delivers its
            // callback before it returns.
            override fun execute(command: Runnable) = command.run()
            // The lifecycle methods are inert: the executor is never shut down and reports
            // termination at once.
            override fun shutdown() {}
            override fun shutdownNow(): List<Runnable> = emptyList()
            override fun isShutdown() = false
            override fun isTerminated() = false
            override fun awaitTermination(timeout: Long, unit: TimeUnit) = true
        }
        // AppDatabase.instance must already be set when this runs; the !! throws otherwise.
        val api = Retrofit.Builder().baseUrl(backend.baseUrl)
            .client(OkHttpClient.Builder().dispatcher(Dispatcher(callingThread)).build())
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .addCallAdapterFactory(ResultCallAdapterFactory(LogRepositoryImpl(AppDatabase.instance!!.getLogEventDao(), Dispatchers.IO)))
            .build().createResultService(ApiService::class.java)
        // getOrThrow throws if the Result is a failure, so the test fails on an error as well as
        // on a non-empty list.
        assertEquals(0, api.getFeeds().getOrThrow().size)
    }
}
