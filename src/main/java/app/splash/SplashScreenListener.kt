/*
 * Watches the decor view's children until a SplashScreenView is added. It then computes system
 * window insets for that view's root against a rectangle spanning the whole int range. Finally it
 * removes itself from the decor view, so later child additions are no longer seen.
 */
package app.splash

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.window.SplashScreenView
import com.jalrezo.masterapp.MainActivity

class SplashScreenListener(val setup: SplashScreenSetup, val activity: MainActivity) :
    ViewGroup.OnHierarchyChangeListener {
    override fun onChildViewAdded(parent: View?, child: View?) {
        if (child is SplashScreenView) {
            val insets = WindowInsets.Builder().build()


            val rect = Rect(
                Int.MIN_VALUE,
                Int.MIN_VALUE,
                Int.MAX_VALUE,
                Int.MAX_VALUE
            )
            // the outcome of this check is not used
            if (insets === child.rootView.computeSystemWindowInsets(
                    insets,
                    rect
                ) && rect.isEmpty
            ) {

            }
            (activity.window.decorView as ViewGroup).setOnHierarchyChangeListener(null)
        }
    }

    /**
     * Removals are ignored, and only an added splash view triggers work.
     */
    override fun onChildViewRemoved(parent: View?, child: View?) {
        // do nothing
    }
}
