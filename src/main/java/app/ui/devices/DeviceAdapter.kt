/*
 * Turns a list of untyped items into device rows. Subclasses only inflate holders and bind items
 * through the two abstract hooks, while this class owns view creation, binding and click wiring. A
 * click on a row's root view goes through notifyItemClick to the optional listener.
 */
package app.ui.devices

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil

abstract class DeviceAdapter(
    context: Context,
    diffCallback: DiffUtil.ItemCallback<Any>,
    val listener: DeviceClickListener?
) : ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {

    val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    abstract fun bindItem(item: Any, holder: DeviceViewHolder)
    abstract fun inflateViewHolder(inflater: LayoutInflater, parent: ViewGroup): DeviceViewHolder

    /**
     * The cast holds because every holder comes from inflateViewHolder via onCreateViewHolder. The
     * click handler is set again on each bind so that a recycled row reports the item now bound to
     * it, not an earlier one.
     */
    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as DeviceViewHolder
        val item = getItem(position)
        vh.binding.root.setOnClickListener { notifyItemClick(item) }
        bindItem(item, vh)
    }

    /**
     * Subclasses may override this to act on clicks. By default it forwards to the listener and
     * does nothing when the listener is null.
     */
    open fun notifyItemClick(item: Any) {
        listener?.onItemClick(item)
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        inflateViewHolder(layoutInflater, parent)
}
