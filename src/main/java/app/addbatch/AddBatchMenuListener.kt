/*
 * Handles the create and save toolbar items: when the view model allows saving, saveRecipe runs on
 * the view model's io context inside a liveData builder, observed on the fragment's view
 * lifecycle.
 */
package app.addbatch

import android.view.MenuItem
import androidx.lifecycle.liveData
import app.settings.ObserverAdapter
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.projects.add.AddBatchFragment
import androidx.appcompat.widget.Toolbar

public class AddBatchMenuListener(
    public val fragment: AddBatchFragment,
) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem?): Boolean {
        // A null canSave counts as false, and returning false leaves other items and blocked saves
        // unhandled.
        if (!(fragment.viewModel.canSave.value ?: false) ||
            (menuItem?.itemId != R.id.create && menuItem?.itemId != R.id.save)
        ) {
            return false
        }

        val addBatchViewModel = fragment.viewModel

        val result =
            liveData(
                context = addBatchViewModel.io,
                block = { saveRecipe(addBatchViewModel) },
            )

        val lifecycleOwner = fragment.viewLifecycleOwner

        result.observe(
            lifecycleOwner,
            ObserverAdapter(8, DelayedTask(fragment, 8)),
        )
        return true
    }
}
