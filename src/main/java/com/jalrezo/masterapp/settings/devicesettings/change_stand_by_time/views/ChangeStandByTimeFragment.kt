/*
 * Lets the user pick a standby duration from the StandByTimeEnum constants, shown in a
 * single-choice list. The selected flags live on the enum constants themselves, so every list
 * holding them shares one selection state. bindDevice submits to the lateinit adapter, which only
 * setupUI assigns, so setupUI must run first. A click clears every flag, marks the clicked
 * constant, redraws the list and sends that constant's seconds to the view model.
 */
package com.jalrezo.masterapp.settings.devicesettings.change_stand_by_time.views

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.StandByTimeEnum
import app.ui.binding.SingleFieldBindingBase
import app.util.applyCustomDivider
import app.util.disableChangeAnimation
import app.formselection.FormSelectionAdapter
import app.ui.devices.DeviceClickListener
import app.ble.device.BleDevice
import app.settings.standby.ChangeStandByTimeFragmentArgs
import app.settings.standby.ChangeStandByTimeViewModel
import app.settings.standby.StandbyFragmentInjector
import app.ui.base.HiltDeviceFragment

internal class ChangeStandByTimeFragment : HiltDeviceFragment<SingleFieldBindingBase, ChangeStandByTimeViewModel>() {

    override fun inject(component: Any) {
        // This only checks the component's type; a component of any other type throws
        // ClassCastException.
        component as StandbyFragmentInjector
    }

    companion object {
        private const val DEFAULT_POSITION = 0
    }

    override val layoutId: Int = R.layout.fragment_change_stand_by_time

    override val settingsKey: String
        get() = args.deviceAddress

    override val viewModel: ChangeStandByTimeViewModel by viewModels()

    private val args: ChangeStandByTimeFragmentArgs by navArgs()

    private lateinit var adapter: FormSelectionAdapter

    /**
     * The flags change inside the same objects the list already holds, so notifyDataSetChanged is
     * what redraws the rows.
     */
    private val itemClickListener = DeviceClickListener { clicked ->
        StandByTimeEnum.values().forEach { it.selected = false }

        // The cast throws if the listener passes anything other than a StandByTimeEnum.
        val item = clicked as StandByTimeEnum
        // Every flag was just reset, so this toggle always sets the clicked item to selected.
        item.selected = !item.selected

        adapter.submitList(adapter.currentList)
        adapter.notifyDataSetChanged()

        viewModel.changeStandByTime(item.seconds)
    }

    override fun bindDevice(device: BleDevice?) {
        // A null device, or one with no standby time, falls back to the five-minute constant's
        // seconds. If the stored value matches no constant, no row is selected.
        val standByTime =
            device?.deviceInformation?.standByTime ?: StandByTimeEnum.fiveMinutes.seconds
        val items = StandByTimeEnum.values().toList()

        items.forEach { it.selected = it.seconds == standByTime }

        adapter.submitList(items)
        viewModel.device = device
    }

    override fun setupUI(view: View) {
        // The adapter gets the click listener, which reads adapter when a click arrives, so this
        // assignment must come before any click.
        adapter = FormSelectionAdapter(
            context = requireContext(),
            dataStoreRepository = viewModel.repository,
            listener = itemClickListener,
        )

        val recyclerView = binding.includedLayout.recyclerView
        recyclerView.adapter = adapter

        recyclerView.applyCustomDivider()
        recyclerView.disableChangeAnimation()
    }
}
