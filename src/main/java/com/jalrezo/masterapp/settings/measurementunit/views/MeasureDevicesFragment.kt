/*
 * Supplies the pager adapter for the injectable parent fragment, building a MeasurePagerAdapter
 * from the given fragment manager and lifecycle with the fixed argument 1.
 */
package com.jalrezo.masterapp.settings.measurementunit.views

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.measure.MeasurePagerAdapter
import app.settings.unitdialog.InjectableFragment

class MeasureDevicesFragment : InjectableFragment() {

    override fun createAdapter(
        context: Context,
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
    ): MeasurePagerAdapter {
        return MeasurePagerAdapter(fragmentManager, lifecycle, 1)
    }
}
