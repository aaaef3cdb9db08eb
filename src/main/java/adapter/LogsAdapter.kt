/*
 * Shows log items in a RecyclerView list, inflating item_view_logs through data binding and
 * passing a tapped item to an optional listener. The caller's diff callback decides which rows
 * change when a new list is submitted.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.data.model.LogListItem
import app.ui.binding.LinearBinding
import com.jalrezo.masterapp.R

/** Lists the log lines, each as a timestamp and its message (item_view_logs). */
class LogsAdapter(
    context: Context,
    diffCallback: DiffUtil.ItemCallback<Any>,
    val listener: ((LogListItem) -> Unit)?,
    val kind: Int,
) : ListAdapter<Any, LogsAdapter.ViewHolder>(diffCallback) {

    class ViewHolder(val binding: LinearBinding) : RecyclerView.ViewHolder(binding.root)

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(layoutInflater, R.layout.item_view_logs, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * Every submitted item must be a LogListItem; any other type throws ClassCastException
         * here.
         */
        val log = getItem(position) as LogListItem
        holder.binding.setMeasure(log)
        /**
         * Bindings run now rather than on the next frame, so a recycled row does not briefly show
         * the previous item.
         */
        holder.binding.executePendingBindings()
        /**
         * Set on each bind so a recycled row reports its current item; with a null listener taps
         * do nothing.
         */
        holder.itemView.setOnClickListener { listener?.invoke(log) }
    }
}
