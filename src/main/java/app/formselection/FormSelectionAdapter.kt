/*
 * Adapts FormSelectionItem objects into list rows and keeps single-choice selection across the
 * adapter's current list. inflateViewHolder creates the row binding and bindItem fills it. Both
 * the Pro badge's visibility and the click handling read live values from SettingsRepository at
 * the moment they run. A click goes through notifyItemClick, which can stop before or after
 * telling the base listener. Only then does it reach selectItem, which rewrites every item's
 * selected flag and redraws the rows that changed.
 */
package app.formselection

import analytics.SettingsRepository
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.settings.unitdialog.UnitSelectionHandler
import app.styles.navigation.DiffCallback
import app.ui.binding.FormElementBinding
import app.ui.devices.BindingViewHolder
import app.ui.devices.DeviceAdapter
import app.ui.devices.ItemClickListener
import databinding.BindingRegistry
import com.jalrezo.masterapp.R
import app.util.LiveDataUtils

/**
 * showPro sets the trailing area on every row, and extraListener receives items whose arrow is
 * tapped.
 */
class FormSelectionAdapter(
    context: Context,
    val dataStoreRepository: SettingsRepository,
    listener: ItemClickListener,
    val showPro: Boolean = true,
    val extraListener: UnitSelectionHandler? = null
) : DeviceAdapter(context, DiffCallback(8), listener) {
    override fun inflateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder {
        return BindingViewHolder(
            BindingRegistry.inflate(inflater, R.layout.layout_form_selection_item, parent, false) as FormElementBinding
        )
    }

    override fun bindItem(item: Any, holder: BindingViewHolder) {
        val formItem = item as FormSelectionItem
        val binding = holder.binding as FormElementBinding
        binding.setFormElement(formItem)
        binding.trailingVisible = showPro
        // The badge flag is read once per bind, so a later repository change only shows after the
        // row is bound again.
        binding.proBadgeHidden = LiveDataUtils.currentValue(
            dataStoreRepository.badgeHidden
        ) as Boolean?
        if (formItem.showMoreOption()) binding.arrowView.setOnClickListener(
            { extraListener?.invoke(formItem) }
        )
    }

    /**
     * Navigation items stop before the base listener is told. sunsetPetCoffee items reach the
     * listener but are never selected. Pro-badged items are selected only while proUnlocked
     * currently holds true.
     */
    override fun notifyItemClick(item: Any) {
        val formItem = item as FormSelectionItem
        if (formItem.asNavigation()) return
        super.notifyItemClick(formItem)
        if (formItem.sunsetPetCoffee()) return
        if (formItem.showProBadge() && !(LiveDataUtils.currentValue(
                dataStoreRepository.proUnlocked
            ) as Boolean)
        ) return
        selectItem(formItem)
    }

    /**
     * Items are compared with ==, so at most the equal items end up selected. For example, with A
     * selected and C clicked in [A, B, C], A goes from true to false and C from false to true, so
     * only rows 0 and 2 are redrawn.
     */
    fun selectItem(item: FormSelectionItem) {
        var i = 0
        for (o in getCurrentList()) {
            val current = o as FormSelectionItem
            val selected = current == item
            val changed: Boolean = current.selected
            current.selected = selected
            // changed holds the item's previous selected value, so unchanged rows are not redrawn.
            if (changed != selected) notifyItemChanged(i)
            ++i
        }
    }

    /**
     * Works like selectItem but matches on id, and an id that matches nothing leaves every item
     * unselected.
     */
    fun selectById(id: String) {
        var i = 0
        for (o in getCurrentList()) {
            val current = o as FormSelectionItem
            val selected = current.id == id
            val changed: Boolean = current.selected
            current.selected = selected
            if (changed != selected) notifyItemChanged(i)
            ++i
        }
    }
}
