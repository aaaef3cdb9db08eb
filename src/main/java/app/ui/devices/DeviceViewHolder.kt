package app.ui.devices

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** Holder of DeviceAdapter's rows: one bound row layout, its root taking the row's clicks. */
open class DeviceViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
