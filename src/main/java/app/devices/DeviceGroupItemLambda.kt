package app.devices

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.components.DeviceItemRow
import app.ui.components2.VerticalSpacer
import com.jalrezo.masterapp.devices.ui.add.AddDeviceFragment
import com.jalrezo.masterapp.enums.DeviceGroup
import kotlin.jvm.internal.Ref

/**
 * Lazy list item content: device group rows, or indexed item content numbered by a shared counter.
 */
class DeviceGroupItemLambda(
    private val gr: List<*>,
    private val fs: Any,
    private val idx: Int
) {
    // The rows counted before these items, such as the units row; the counter is not raised here.
    private val start = (fs as? Ref.IntRef)?.element ?: 0

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val i = index
        // When idx is 0, gr holds DeviceGroups and fs is the fragment. For any other idx, gr holds
        // composable content and fs is an IntRef counter.
        if (idx == 0) {
            val group = gr[i] as DeviceGroup
            val fragment = fs as AddDeviceFragment
            DeviceItemRow(
                imageRes = group.imageResId,
                isClickable = false,
                name = group.nameStringId,
                value = null,
                onClick = {
                    fragment.onGroupSelected(group)
                },
            )
            // A spacer goes between rows only, never after the last one. The comparison uses
            // DeviceGroup.entries, so gr must be that full list.
            if (i != DeviceGroup.entries.lastIndex) {
                VerticalSpacer()
            }
        } else {
            val content = gr[i] as @Composable (Int) -> Unit
            // Numbered from the item's position after the rows the counter held when this was
            // built, so the first item follows them and a recomposition keeps the number.
            content(start + i + 1)
        }
    }
}
