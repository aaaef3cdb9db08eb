/*
 * Shows a list of icon names in a RecyclerView, binding each name to a data-bound cell. The
 * adapter keeps a single selected name, and a tap stores the new selection and rebinds every cell.
 */
package stylesupport

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ZenvoNixBinding
import com.jalrezo.masterapp.R

/**
 * Grid of project style icons, one drawable name per cell. Tapping a cell makes its icon the
 * selected one; the selected cell shows its check image.
 */
@Suppress("UNCHECKED_CAST")
class ChooseStyleIconAdapter(
    private val context: Context,
    diffCallback: DiffUtil.ItemCallback<Any>
) : ListAdapter<String, ChooseStyleIconAdapter.IconHolder>(diffCallback as DiffUtil.ItemCallback<String>) {
    /**
     * Null until a cell is tapped, so at first no cell is marked.
     */
    var selectedIcon: String? = null

    class IconHolder(val binding: ZenvoNixBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconHolder =
        IconHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_choose_project_style, parent, false))

    override fun onBindViewHolder(holder: IconHolder, position: Int) {
        val name = getItem(position)
        holder.binding.setLabel(name)
        holder.binding.setPrimaryEnabled(name == selectedIcon)
        /**
         * Applies the binding now so the cell is drawn with this position's name and state.
         */
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener {
            selectedIcon = name
            // Rebinding every cell clears the mark on the previously selected one.
            notifyDataSetChanged()
        }
    }
}
