/*
 * Registers a toast DetailItem under a view key in the activity's toastsByView map when run. If an
 * entry whose title equals itemKey is already under that key, the run stops early. Otherwise the
 * item is shown at once when its view matches the top fragment's view or no view was given.
 */
package app.di

import app.ui.toast.DetailItem
import com.jalrezo.masterapp.MainActivity

internal class DeferredViewRegistration(
    val viewName: String?,
    val activity: MainActivity,
    val itemKey: String,
    val visible: Boolean,
    val callback: (() -> Unit)?,
    val label: String?,
) : Runnable {

    override fun run() {
        // A null viewName files the item under globalPopupsKey, and the display check below always
        // passes for null.
        val viewNameKey = viewName ?: activity.globalPopupsKey
        val randomId = itemKey
        // An item with the same key is already registered for this view
        activity.toastsByView[viewNameKey]?.run {
            if (any { it.title == randomId }) return
        }
        val detailItem = DetailItem(
            viewNameKey,
            activity,
            itemKey,
            visible,
            callback,
            label
        )

        if (activity.getTopFragment()?.viewName == viewName || viewName == null) {
            detailItem.shown = true
            activity.displayToast(detailItem)
        }

        activity.toastsByView.run {
            if (containsKey(viewNameKey)) {
                get(viewNameKey)?.add(detailItem)
            } else {
                put(viewNameKey, mutableListOf(detailItem))
            }
        }
    }
}
