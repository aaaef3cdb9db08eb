/*
 * Tab listener that turns the selected tab into a MeasureType and saves it. It compares the tab's
 * text against the localized easydens and smartref strings and falls back to none otherwise. It
 * then stores the value through the setMeasureType extension, which forwards it to the
 * SettingsRepository.
 */
package app.util

import analytics.SettingsRepository
import com.jalrezo.masterapp.R.string
import com.jalrezo.masterapp.enums.MeasureType
import com.google.android.material.tabs.TabLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class MeasureTypeSetter(val dataStoreRepository: SettingsRepository) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(result: TabLayout.Tab?) {
        // A tab without a view or context is ignored, and null text compares as an empty string.
        result?.view?.context?.let { context ->
            val measureType = when ((result.text ?: "").toString()) {
                context.getString(string.easydens) -> MeasureType.densitymeter
                context.getString(string.smartref) -> MeasureType.refractometer
                else -> MeasureType.none
            }
            // Stored without blocking the main thread: an edit runs its transform in its caller's context.
            result.view.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                // The launch is tied to the lifecycle owner found from the tab view; if no owner
                // is found, nothing is stored.
                setMeasureType(measureType)
            }
        }
    }

    /**
     * Only selection changes are stored; unselecting and reselecting a tab have no effect.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
