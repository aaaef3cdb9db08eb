package app.ui.devices

/** The row listener of a DeviceAdapter, as the form lists name it. */
typealias ItemClickListener = DeviceClickListener
