/*
 * Hosts the measure tab as a DeviceGroupHostFragment whose pager comes from MeasurePagerAdapter.
 * setupUI registers one MeasurementRootCallback for each navigation result key sent to
 * measureRootFragment: projectId gets index 0, unit gets 1 and hasPremium gets 2. show passes
 * visibility on to the current provider after asking the activity for that view's toasts.
 */
package com.jalrezo.masterapp.measurement.views

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.jalrezo.masterapp.R
import app.ui.binding.TabLayoutBinding as MeasurementRootBinding
import app.util.observeNavigationResult
import app.ui.devices.DeviceGroupHostFragment
import app.measure.MeasurePagerAdapter
import app.measure.MeasurementRootCallback

class MeasurementRootFragment
    : DeviceGroupHostFragment() {

  override fun onResume() {
    super.onResume()
    mainActivity()?.applyScreenColors(
      R.color.measureBackground,
      R.color.measureBackground,
    )
  }

  override fun createAdapter(
      context: Context,
      fragmentManager: FragmentManager,
      lifecycle: Lifecycle,
  ): MeasurePagerAdapter {
    // The context is not used; the trailing 0 is passed through unchanged.
    return MeasurePagerAdapter(fragmentManager, lifecycle, 0)
  }

  override fun setupUI(view: View) {
    super.setupUI(view)
    binding.showPadding = false
    (binding as MeasurementRootBinding).viewPager.offscreenPageLimit = 2
    kotlin.run {
      observeNavigationResult(
        R.id.measureRootFragment,
        "projectId",
        MeasurementRootCallback(this, 0),
      )
    }
    kotlin.run {
      observeNavigationResult(
        R.id.measureRootFragment,
        "unit",
        MeasurementRootCallback(this, 1),
      )
    }
    kotlin.run {
      observeNavigationResult(
        R.id.measureRootFragment,
        "hasPremium",
        MeasurementRootCallback(this, 2),
      )
    }
  }

  override fun show() {
    super.show()
    // Passes an empty view name when no provider exists.
    mainActivity()?.showToastsForView(getProvider()?.viewName ?: "")
    getProvider()?.show()
  }
}
