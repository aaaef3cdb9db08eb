package com.jalrezo.masterapp

import android.content.Context
import app.di.BaseApplication

/**
 * The application. BaseApplication injects its fields before onCreate runs; the companion hands
 * the application context to code that has none of its own.
 */
class MasterApp : BaseApplication() {

    override fun onCreate() {
        instance = this
        super.onCreate()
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
