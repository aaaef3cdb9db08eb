package app.devices2

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/**
 * One row of the found-devices list (item_view_found_bluetooth_devices): title and subtitle, and
 * whether the row is selected or disabled.
 */
class ItemViewModel : BaseObservable() {
    @JvmField var title = ObservableField<String>()
    @JvmField var subtitle = ObservableField<String>()
    @JvmField var selected = ObservableBoolean(false)
    @JvmField var disabled = ObservableBoolean(false)
}
