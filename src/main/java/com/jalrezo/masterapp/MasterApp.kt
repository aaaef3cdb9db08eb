package com.jalrezo.masterapp

import analytics.SettingsRepository
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import app.data.repository.SyncService
import app.data.repository.UserProvider
import app.data.repository2.ProjectDataRepositoryImpl
import app.data.repository2.RecordingCustomValueRepositoryImpl
import app.data.repository2.RecordingLabelRepositoryImpl
import app.data.repository2.StyleDeviceDaoHolder
import app.di.BaseApplication
import app.di.runStartupWork
import app.feed.LocalDao
import app.util.LiveDataUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient

/**
 * The application. BaseApplication injects its fields before onCreate runs; the companion hands
 * the application context to code that has none of its own.
 */
open class MasterApp : BaseApplication() {
    lateinit var syncService: SyncService
    lateinit var userProvider: UserProvider
    lateinit var projectRepository: LocalDao
    lateinit var projectDataRepository: ProjectDataRepositoryImpl
    lateinit var recordingLabelRepository: RecordingLabelRepositoryImpl
    lateinit var recordingCustomValueRepository: RecordingCustomValueRepositoryImpl
    lateinit var styleRepository: StyleDeviceDaoHolder
    lateinit var json: Json
    lateinit var okHttpClient: OkHttpClient
    lateinit var dataStoreRepository: SettingsRepository

    /** Runs the start-up work and syncs, off the main thread. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** One start of the main screen at a time checks for and inserts the default project. */
    val defaultProjectLock = Mutex()

    override fun onCreate() {
        instance = this
        super.onCreate()
        // The stored theme (light, dark or the system's) applies from the start.
        AppCompatDelegate.setDefaultNightMode(LiveDataUtils.currentValue(dataStoreRepository.theme).mode)
        scope.launch { runStartupWork() }
    }

    companion object {
        @JvmStatic
        lateinit var instance: MasterApp
            private set

        @JvmStatic
        fun getAppContext(): Context = instance.applicationContext

        val appContext: Context
            @JvmName("appContext") get() = getAppContext()

        val context: Context
            get() = getAppContext()
    }
}
