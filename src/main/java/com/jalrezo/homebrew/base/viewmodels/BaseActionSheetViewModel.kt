/*
 * Fills an action sheet with one row per item and closes the sheet on cancel or after a row is
 * tapped. Each row view gets this object as its listener, so a row's own callback runs first and
 * onItemClicked then dismisses the fragment.
 */
package com.jalrezo.homebrew.base.viewmodels

import android.view.View
import android.widget.LinearLayout

import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.views.BaseActionSheetFragment
import com.jalrezo.homebrew.base.views.BaseActionSheetItemInterface
import com.jalrezo.homebrew.base.views.BaseActionSheetItemModel
import com.jalrezo.homebrew.base.views.BaseActionSheetItemView

class BaseActionSheetViewModel(activity: MainActivity,
                               fragment: BaseActionSheetFragment,
                               view: View,
                               items: ArrayList<BaseActionSheetItemModel>): BaseViewModel(activity, view), BaseActionSheetItemInterface {

    lateinit var fragment: BaseActionSheetFragment

    init {
        this.fragment = fragment
        // Rows are added in list order. An empty list adds no rows.
        for (item in items) {
            view.findViewById<LinearLayout>(R.id.fragment_base_action_sheet_item_container)
                    .addView(
                        BaseActionSheetItemView(
                            item,
                            this,
                            activity
                        )
                    )
        }
    }

    fun onCancelClicked() {
        fragment.dismiss()
    }

    override fun onItemClicked(text: String) {
        fragment.dismiss()
    }

}
