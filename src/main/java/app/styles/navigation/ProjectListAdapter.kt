/*
 * This ListAdapter diffs each submitted project list by id and content. Each row is bound through
 * data binding with the sheet's measure type and its own project. The binding sets whether the row
 * is enabled, and the click listener checks that before reporting a selection.
 */
package app.styles.navigation

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.data.model.Project
import app.ui.binding.MeasureBinding
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType

/**
 * The projects of the choose-project sheet, one item_choose_project row each. A tap hands the
 * project to onSelected; rows of another measure type are shown disabled by their binding.
 */
class ProjectListAdapter(
    private val context: Context,
    private val measureType: MeasureType,
    private val onSelected: (Any?) -> Unit
) : ListAdapter<Project, ProjectListAdapter.Holder>(Diff) {

    class Holder(val binding: MeasureBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_choose_project, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val project = getItem(position)
        holder.binding.setMeasureType(measureType)
        holder.binding.setMeasureValue(project)
        /**
         * Applies the bindings now rather than on the next frame, so a recycled row never shows
         * the previous project's text or enabled state.
         */
        holder.binding.executePendingBindings()
        /**
         * The enabled check runs at tap time, so onSelected only receives projects whose row the
         * binding left enabled.
         */
        holder.binding.root.setOnClickListener { if (it.isEnabled) onSelected(project) }
    }

    private object Diff : DiffUtil.ItemCallback<Project>() {
        /**
         * Rows with the same id count as the same row, so DiffUtil updates them in place.
         * Project's equals then decides whether the row is bound again.
         */
        override fun areItemsTheSame(oldItem: Project, newItem: Project) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Project, newItem: Project) = oldItem == newItem
    }
}
