package app.ui.base

import app.ble.device.DeviceStatus
import com.jalrezo.masterapp.ActionGlobalInfoSheet
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.InfoBottomSheetType
import app.util.navigateSafe
import kotlin.jvm.internal.Ref

class InfoBottomSheetLauncher(private val fragment: BaseViewModelFragment2<*, *>, private val iconRef: Ref.ObjectRef<*>, private val titleRef: Ref.ObjectRef<*>, private val descriptionRef: Ref.ObjectRef<*>, private val deviceHolder: DeviceStatus, private val linkRef: Ref.ObjectRef<*>, private val switchIndex: Int) : Function0<Any> {
    /**
     * Navigates only while the fragment has a context. Returns Unit either way.
     */
    override fun invoke(): Any {
        if (fragment.context != null) {
            // A null icon gives the info type and icon 0. Any icon gives the custom type.
            val sheetType = if (iconRef.element == null) {
                InfoBottomSheetType.info
            } else {
                InfoBottomSheetType.custom
            }
            // The casts throw if title, description or link holds null or a non-String.
            navigateSafe(fragment, ActionGlobalInfoSheet(
                title = titleRef.element as String,
                type = sheetType,
                description = descriptionRef.element as String,
                ctaText = fragment.getString(R.string.learn_more),
                icon = iconRef.element as Int? ?: 0,
                bleDeviceType = deviceHolder.bleDevice.type,
                learnMoreLink = linkRef.element as String))
        }
        return Unit
    }
}
