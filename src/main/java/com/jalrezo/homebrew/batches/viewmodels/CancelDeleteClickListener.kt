/*
 * Dialog button listener whose click does nothing, so the dialog just closes.
 */
package com.jalrezo.homebrew.batches.viewmodels

import android.content.DialogInterface

internal object CancelDeleteClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, index: Int) { }
}
