package app.ui.devices

/** A row listener told of the tapped item as its own type. */
interface ItemSelectListener<T> : DeviceClickListener {
    fun onItemSelected(item: T)

    @Suppress("UNCHECKED_CAST")
    override fun onItemClick(item: Any) = onItemSelected(item as T)
}
