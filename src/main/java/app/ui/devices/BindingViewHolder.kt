package app.ui.devices

/** The holder of a DeviceAdapter row, as the form lists name it. */
typealias BindingViewHolder = DeviceViewHolder
