package com.jalrezo.masterapp

import com.squareup.picasso.Picasso

/**
 * The application under Robolectric, which finds it by its name. Robolectric creates the
 * application once per test in one process, while Picasso takes its singleton once per process,
 * so each start clears the previous test's instance first.
 */
class TestMasterApp : MasterApp() {
    override fun onCreate() {
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        super.onCreate()
    }
}
