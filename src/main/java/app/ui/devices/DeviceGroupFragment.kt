/*
 * Base for pages inside a device group host, each reading its group from the fragment arguments.
 */
package app.ui.devices

import android.os.Bundle

import app.mvi.BaseViewModel
import app.ui.base.BaseViewModelFragment2
import app.ui.base.ContentProviderSource

import androidx.databinding.ViewDataBinding

import com.jalrezo.masterapp.enums.DeviceGroup

abstract class DeviceGroupFragment<B : ViewDataBinding, VM : BaseViewModel> : BaseViewModelFragment2<B, VM>() {

    lateinit var deviceGroup: DeviceGroup

    /**
     * True only when the parent fragment is a ContentProviderSource whose getProvider returns this
     * same instance, for example the host's current page.
     */
    fun isActiveGroup(): Boolean =
        (parentFragment as? ContentProviderSource)?.getProvider() == this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment has no "deviceGroup" argument, because null cannot be cast to
        // DeviceGroup.
        deviceGroup = arguments?.get("deviceGroup") as DeviceGroup
    }
}
