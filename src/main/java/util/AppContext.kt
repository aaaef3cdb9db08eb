package util

import android.content.Context
import com.jalrezo.masterapp.MasterApp

/** The application context, for code that has no context of its own. */
fun appContext(): Context = MasterApp.getAppContext()
