/*
 * A ListAdapter whose supplied DiffUtil callback diffs the items; each cell inflates
 * item_swipeable_info_card into a TemperatureBindingBase, binds one reading and reports taps to
 * the listener.
 */
package app.ui.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.extract.ReadingBase
import app.ui.binding.TemperatureBindingBase
import com.jalrezo.masterapp.R

/** The swipeable result cards (item_swipeable_info_card), one reading each: title, value and unit. */
class InfoCardAdapter(
    context: Context,
    diffCallback: DiffUtil.ItemCallback<Any>,
    val listener: ((ReadingBase) -> Unit)?,
    val kind: Int,
) : ListAdapter<Any, InfoCardAdapter.ViewHolder>(diffCallback) {

    class ViewHolder(val binding: TemperatureBindingBase) : RecyclerView.ViewHolder(binding.root)

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(layoutInflater, R.layout.item_swipeable_info_card, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * Every submitted item must be a ReadingBase, or this cast throws.
         */
        val reading = getItem(position) as ReadingBase
        holder.binding.setDataModel(reading)
        /**
         * Binds at once so a recycled cell shows the new reading immediately.
         */
        holder.binding.executePendingBindings()
        /**
         * Set again on each bind so a recycled cell reports its current reading; a null listener
         * ignores taps.
         */
        holder.itemView.setOnClickListener { listener?.invoke(reading) }
    }
}
