package com.jalrezo.masterapp

import com.squareup.picasso.Picasso
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking

/**
 * The application under Robolectric, which finds it by its name. Robolectric creates the
 * application once per test in one process, while Picasso takes its singleton once per process,
 * so each start clears the previous test's instance first. The start-up work is awaited, so that
 * a test's own database handle never meets the application's while that one is being opened.
 */
open class TestMasterApp : MasterApp() {
    override fun onCreate() {
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        super.onCreate()
        runBlocking { scope.coroutineContext.job.children.toList().joinAll() }
    }
}
