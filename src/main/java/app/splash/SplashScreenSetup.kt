/*
 * Builds its SplashScreenListener once at construction. install applies the host activity's theme,
 * then attaches that listener to the decor view, where it stays until a splash view appears.
 */
package app.splash

import android.util.TypedValue
import android.view.ViewGroup
import app.bluetooth.ui2.ActivityHelper
import com.jalrezo.masterapp.MainActivity

class SplashScreenSetup(activity: MainActivity) :
    ActivityHelper(activity, 12) {
    val listener: SplashScreenListener

    init {
        listener = SplashScreenListener(this, activity)
    }

    override fun install() {
        val mainActivity = host as MainActivity

        applyTheme(
            mainActivity.theme,
            TypedValue()
        )

        (mainActivity.window
            .decorView as ViewGroup).setOnHierarchyChangeListener(listener)

    }
}
