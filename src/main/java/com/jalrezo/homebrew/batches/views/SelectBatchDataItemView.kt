/*
 * Shows one batch-data row by inflating select_batch_data_item_view into this RelativeLayout and
 * writing the value and data strings into its two text views.
 */
package com.jalrezo.homebrew.batches.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.jalrezo.homebrew.R

class SelectBatchDataItemView: RelativeLayout {
    /**
     * This constructor inflates nothing, so init must be called afterwards before the row shows
     * anything.
     */
    constructor(context: Context): super(context)

    constructor(context: Context, value: String, data: String): super(context) {
        init(value, data)
    }

    fun init(value: String, data: String) {
        val rootView = LayoutInflater.from(context).inflate(R.layout.select_batch_data_item_view, this, true)
        rootView.findViewById<TextView>(R.id.select_batch_data_item_view_value)?.apply {
            text = value
        }
        rootView.findViewById<TextView>(R.id.select_batch_data_item_view_date)?.apply {
            text = data
        }
    }

}
