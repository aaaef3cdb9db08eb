package app.devices3

import android.content.Context
import app.util.navigate
import com.jalrezo.masterapp.settings.devicesettings.views.ManageDevicesComposeFragment

/**
 * Opens a quick guide, its link under its title, in the web screen. Kind 0 is the densitymeter
 * guide and 1 the refractometer guide; both open the same way.
 */
class QuickGuideCallback(
    val kind: Int,
    private val fragment: ManageDevicesComposeFragment,
    private val context: Context,
) : (String, Int) -> Unit {
    override fun invoke(url: String, titleRes: Int) {
        fragment.navigate(ActionManageDevicesToWeb(url, context.getString(titleRes)))
    }
}
