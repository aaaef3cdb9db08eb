/*
 * Inflates one action-sheet row into this RelativeLayout, sets the label and style from the model,
 * and wires taps. On a tap the model's callback runs before the listener's onItemClicked. With
 * BaseActionSheetViewModel as the listener, the action fires first and then the sheet is
 * dismissed.
 */
package com.jalrezo.homebrew.base.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.jalrezo.homebrew.R

class BaseActionSheetItemView(model: BaseActionSheetItemModel,
                              callback: BaseActionSheetItemInterface,
                              context: Context
): RelativeLayout(context) {

    init {
        init(model, callback)
    }
    fun init(model: BaseActionSheetItemModel, callback: BaseActionSheetItemInterface) {
        val view: View? = LayoutInflater.from(context)
            .inflate(R.layout.fragment_base_action_sheet_item, this, true)
        view?.findViewById<TextView?>(R.id.fragment_base_action_sheet_item_tv)?.text = model.text
        // DEFAULT and CANCEL keep the label colour from the layout. DESTRUCTIVE uses the platform
        // light red.
        when (model.type) {
            BaseActionSheetItemType.DESTRUCTIVE -> {
                view?.findViewById<TextView?>(R.id.fragment_base_action_sheet_item_tv)
                    ?.setTextColor(ContextCompat.getColor(context, android.R.color.holo_red_light))
            }
            else -> {}
        }
        view?.findViewById<TextView?>(R.id.fragment_base_action_sheet_item_tv)
            ?.setOnClickListener {
            model.callback()
            callback.onItemClicked(model.text)
        }
    }


}
