/*
 * Feeds a list of readings to a RecyclerView. Each row inflates item_view_record and gets a fresh
 * RecordItemViewModel, which formats the reading. Callers refill the list through replaceItems,
 * addItem or clear, and each of these redraws the whole list.
 */
package com.jalrezo.homebrew.general.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.database.models.ProjectData
import com.jalrezo.homebrew.databinding.ItemViewRecordBinding
import com.jalrezo.homebrew.general.viewmodels.RecordItemViewModel

class RecordRecyclerViewAdapter(
    private val activity: MainActivity,
    private val detailedDate: Boolean = false
) : RecyclerView.Adapter<RecordRecyclerViewAdapter.BindingHolder>() {

    private var items: ArrayList<ProjectData> = ArrayList<ProjectData>()

    /**
     * Copies the given list, so later addItem calls do not change the caller's list. A null
     * argument leaves the adapter empty.
     */
    fun replaceItems(items: List<ProjectData>?) {
        this.items.clear()
        items?.let {
            this.items = ArrayList(it)
        }
        notifyDataSetChanged()
    }

    fun addItem(item: ProjectData) {
        items.add(item)
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    class BindingHolder(var binding: ItemViewRecordBinding) : RecyclerView.ViewHolder(binding.itemViewRecord)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder =
        BindingHolder(DataBindingUtil.inflate<ItemViewRecordBinding>(LayoutInflater.from(parent.context), R.layout.item_view_record, parent, false))

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val binding = holder.binding
        /**
         * No original or final gravity record is passed here. getFermentationABV therefore returns
         * null, and abvValue stays empty for every row.
         */
        binding.viewModel = RecordItemViewModel(this.activity, binding.root, this.items[position],
            null, null, this.detailedDate)
    }

    override fun getItemCount(): Int = items.size
}
