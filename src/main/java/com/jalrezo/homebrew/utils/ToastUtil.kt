/*
 * Shows a custom in-app toast, inflated from custom_toast into the main activity's toast
 * container, optionally with an action button, and removes it with a fade after a delay. The three
 * public show overloads all call showToast, passing null for whichever button or callbacks they
 * omit. Each call empties the container first, so only the newest toast is visible. A Handler
 * schedules the fade-out, and tapping the button cancels that scheduled fade before running its
 * own. snacki is a separate fixed Snackbar.
 */
package com.jalrezo.homebrew.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.jalrezo.homebrew.R
import com.google.android.material.snackbar.Snackbar
import java.util.Locale

class ToastUtil {
    companion object {

        /**
         * Milliseconds the toast stays before its fade-out starts; passed to postDelayed.
         */
        val SHORT_DELAY = 4000L
        val LONG_DELAY = 6500L

        fun show(activity: Activity, text: String, length: Long = SHORT_DELAY) {
            showToast(activity, text, null, null,null, length)
        }

        fun show(
            activity: Activity,
            text: String,
            button: String,
            buttonCallback: () -> Unit,
            length: Long = SHORT_DELAY) {

            showToast(activity, text, button, buttonCallback,null, length)
        }

        fun show(
            activity: Activity,
            text: String,
            button: String,
            buttonCallback: () -> Unit,
            disappeardCallback: () -> Unit,
            length: Long = SHORT_DELAY) {

            showToast(activity, text, button, buttonCallback,disappeardCallback, length)
        }

        fun snacki(activity: Activity) {

            // Needs a CoordinatorLayout with id activity_main_sb_container in the activity; the
            // RETRY action does nothing when tapped.
            val snackbar = Snackbar.make(activity.findViewById<CoordinatorLayout>(R.id.activity_main_sb_container), "Do something", Snackbar.LENGTH_LONG)
                .setAction("RETRY") { }
            snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.jalreZoRed))
            snackbar.show()
        }

        private fun showToast(
            activity: Activity,
            text: String,
            button: String?,
            buttonCallback: (() -> Unit)?,
            disappeardCallback: (() -> Unit)?,
            length: Long) {

            // All view work runs on the UI thread, so callers may invoke show from other threads.
            activity.runOnUiThread {

                val layoutInflater = activity.layoutInflater
                // If custom_toast_root is not found, the safe cast gives null and the layout is
                // inflated without parent layout params; attachToRoot false leaves adding it to
                // the container for later.
                val layout = layoutInflater.inflate(R.layout.custom_toast, activity.findViewById<View>(R.id.custom_toast_root) as? ViewGroup, false)

                val textTv = layout.findViewById(R.id.custom_toast_text_tv) as TextView
                val buttonTv = layout.findViewById(R.id.custom_toast_btn_tv) as TextView

                textTv.text = text

                val shortAnimationDuration = activity.resources.getInteger(android.R.integer.config_shortAnimTime)
                val toastContainer = activity.findViewById(R.id.activity_main_toast_container) as RelativeLayout

                // NOTE: we are cancelling all toasts
                toastContainer.removeAllViews()

                // The no-argument Handler binds to the current thread's looper, which is the UI
                // thread inside runOnUiThread, so the delayed fade runs there.
                val handler = Handler()

                if (button != null) {

                    buttonTv.visibility = View.VISIBLE
                    buttonTv.text = button.uppercase(Locale.getDefault())
                    buttonTv.setOnClickListener {

                        // Cancels the pending auto-dismiss, so on this path the toast is faded and
                        // removed only once and disappeardCallback runs once.
                        handler.removeCallbacksAndMessages(null)

                        buttonCallback?.invoke()

                        // Resets to full opacity so the fade starts from 1 even if the fade-in is
                        // still running.
                        layout.alpha = 1f
                        layout.animate()
                            .alpha(0f)
                            .setDuration(shortAnimationDuration.toLong())
                            .setListener(object : AnimatorListenerAdapter() {

                                override fun onAnimationEnd(animation: Animator) {

                                    toastContainer.removeView(layout)
                                    disappeardCallback?.invoke()
                                }
                            })
                    }
                } else {

                    // Clears the button view so no text or listener is left when no button text is
                    // given.
                    buttonTv.setOnClickListener(null)
                    buttonTv.text = null
                    buttonTv.visibility = View.GONE
                }

                // Fades in from transparent over the system short animation time;
                // setListener(null) drops any listener left on this view's animator.
                layout.alpha = 0f
                layout.visibility = View.VISIBLE
                layout.animate()
                    .alpha(1f)
                    .setDuration(shortAnimationDuration.toLong())
                    .setListener(null)

                toastContainer.addView(layout)

                // After length ms (4000 with SHORT_DELAY), the toast fades out, is removed from
                // the container, and then disappeardCallback runs.
                handler.postDelayed({

                    layout.alpha = 1f
                    layout.animate()
                        .alpha(0f)
                        .setDuration(shortAnimationDuration.toLong())
                        .setListener(object : AnimatorListenerAdapter() {

                            override fun onAnimationEnd(animation: Animator) {
                                
                                toastContainer.removeView(layout)
                                disappeardCallback?.invoke()
                            }
                        })
                }, length)
            }
        }
    }
}
