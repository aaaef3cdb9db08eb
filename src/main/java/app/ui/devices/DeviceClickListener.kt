package app.ui.devices

/** Told of a tap on a row of a DeviceAdapter. */
fun interface DeviceClickListener {
    fun onItemClick(item: Any)
}
