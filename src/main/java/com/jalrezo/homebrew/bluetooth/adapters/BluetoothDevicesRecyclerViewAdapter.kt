/*
 * Feeds a RecyclerView with discovered Bluetooth devices, each held as a map entry pairing a
 * String key with its BluetoothDevice. The list changes only through replaceItems, addItem and
 * clear, and each of these ends in a full notifyDataSetChanged. onBindViewHolder then wraps the
 * entry at the bound position, together with the activity, in a new
 * BluetoothListDevicesItemViewModel.
 */
package com.jalrezo.homebrew.bluetooth.adapters

import android.bluetooth.BluetoothDevice
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.bluetooth.viewmodels.BluetoothListDevicesItemViewModel
import com.jalrezo.homebrew.databinding.FragmentBluetoothListDevicesItemBinding

class BluetoothDevicesRecyclerViewAdapter (private val activity: MainActivity): RecyclerView.Adapter<BluetoothDevicesRecyclerViewAdapter.BindingHolder>() {

    // *************************************************************************************************************************************
    // region - Members
    private var items = arrayListOf<MutableMap.MutableEntry<String, BluetoothDevice>>()
    // endregion - Members
    // *************************************************************************************************************************************



    // *************************************************************************************************************************************
    // region - Methods
    fun replaceItems(items: List<MutableMap.MutableEntry<String, BluetoothDevice>>?) {
        this.items.clear()

        // A null argument leaves the adapter empty. Otherwise the entries are copied into a new
        // ArrayList, so later changes to the caller's list don't reach the adapter, though the
        // entry objects are shared.
        items?.let {
            this.items = arrayListOf<MutableMap.MutableEntry<String, BluetoothDevice>>().apply {
                addAll(it)
            }
        }

        notifyDataSetChanged()
    }



    /**
     * Duplicates aren't checked, so adding an entry that is already present shows that device
     * twice.
     */
    fun addItem(item: MutableMap.MutableEntry<String, BluetoothDevice>) {
        items.add(item)
        notifyDataSetChanged()
    }



    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }
    // endregion - Methods
    // *************************************************************************************************************************************



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder
    {
        val binding: FragmentBluetoothListDevicesItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.fragment_bluetooth_list_devices_item,
            parent,
            false)
        return BindingHolder(binding)
    }




    /**
     * The holder's itemView is the layout's fragmentBluetoothListDevicesItem view; the binding is
     * kept so that every bind can swap in a new view model.
     */
    class BindingHolder constructor(var binding: FragmentBluetoothListDevicesItemBinding) : RecyclerView.ViewHolder(binding.fragmentBluetoothListDevicesItem)




    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val binding = holder.binding
        val item = items[position]

        /**
         * A view model is created on every bind, so a recycled holder drops the one it carried for
         * its previous position.
         */
        binding.viewModel = BluetoothListDevicesItemViewModel(activity, binding.root, item)
    }



    override fun getItemCount(): Int {
        return items.size
    }
}
