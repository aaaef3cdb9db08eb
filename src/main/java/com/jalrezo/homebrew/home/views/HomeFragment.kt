/*
 * Builds the home screen: it inflates the data-bound layout, binds a new HomeViewModel2 to it and
 * runs show(). A callback on the circular progress view sizes three center views to the reported
 * width and height, then after their next layout pass shrinks each to a centered square half that
 * height. show() logs an analytics event, hides the action bar and tells the view model the view
 * is active.
 */
package com.jalrezo.homebrew.home.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.views.BaseFragment
import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.custom_views.CustomCircularProgressView
import com.jalrezo.homebrew.custom_views.CustomCircularProgressViewInterface
import com.jalrezo.homebrew.databinding.FragmentHome2Binding
import com.jalrezo.homebrew.home.viewmodels.HomeViewModel2
import com.jalrezo.homebrew.models.firebase.Analytics

class HomeFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; show() reads it, so calling show() before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: HomeViewModel2
    private var progressStatus = 0f
    private var progressBar: ProgressBar? = null
    private var textView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentHome2Binding =
            DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_home2, container, false)
        viewModel = HomeViewModel2(activity(), binding.getRoot(), this)
        binding.viewModel = viewModel

        // Called only after viewModel is assigned, because show() calls onViewBecomesActive on it.
        show()
        // Once the progress view is measured, size the center views to half its height
        binding.root.findViewById<CustomCircularProgressView>(R.id.circular_progress_view)
            .callback = (object : CustomCircularProgressViewInterface {
                // Receives the progress view's width and height as floats; both are truncated to
                // ints for layout params.
                override fun getDimensions(w: Float, h: Float) {
                    // One params object is shared by all three views, so each starts out matching
                    // the progress view's full size.
                    val layout = RelativeLayout.LayoutParams(w.toInt(), h.toInt())
                    binding.root.findViewById<RelativeLayout>(R.id.fragment_home_center_pb_container)
                        .setLayoutParams(layout)
                    binding.root.findViewById<RelativeLayout>(R.id.fragment_home_center_start_meas_container)
                        .setLayoutParams(layout)
                    binding.root.findViewById<View>(R.id.fragment_change_measurement_value_view)
                        .setLayoutParams(layout)
                    val layoutStartMeas = binding.root.findViewById<RelativeLayout>(R.id.fragment_home_center_start_meas_container)
                    val layoutPb = binding.root.findViewById<RelativeLayout>(R.id.fragment_home_center_pb_container)
                    val viewPb = binding.root.findViewById<View>(R.id.fragment_change_measurement_value_view)
                    // Each listener removes itself first so the resize runs once, not on every
                    // later layout pass.
                    layoutStartMeas.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            layoutStartMeas.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                            // Integer halving of the truncated height: h = 801.7 gives 801 / 2 =
                            // 400, a 400×400 square; the width is not used here.
                            val layout = RelativeLayout.LayoutParams(h.toInt() / 2, h.toInt() / 2)
                            // The rule only takes effect inside a RelativeLayout parent, where it
                            // centers the smaller square.
                            layout.addRule(RelativeLayout.CENTER_IN_PARENT)
                            layoutStartMeas.setLayoutParams(layout)
                        }
                    })
                    // Same one-shot half-height resize for the progress container.
                    layoutPb.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            layoutPb.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                            val layout = RelativeLayout.LayoutParams(h.toInt() / 2, h.toInt() / 2)
                            layout.addRule(RelativeLayout.CENTER_IN_PARENT)
                            layoutPb.setLayoutParams(layout)
                        }
                    })
                    // Same one-shot resize for the measurement-value view.
                    viewPb.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            viewPb.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                            val layout = RelativeLayout.LayoutParams(h.toInt() / 2, h.toInt() / 2)
                            layout.addRule(RelativeLayout.CENTER_IN_PARENT)
                            viewPb.setLayoutParams(layout)
                        }
                    })
                }
            })
        return binding.getRoot()
    }

    override fun show() {
        super.show()
        Analytics.logEvent(Constants.Firebase.Tracking.HOME_SCREEN_APPEARS, null)
        // The action bar is hidden each time the home screen is shown.
        activity().hideActionBar()
        viewModel.onViewBecomesActive()
    }
}
