/*
 * Base bottom sheet dialog fragment that clears the background of the Material sheet container
 * once the dialog is shown. Only the content layout's own background then stays visible.
 */
package com.jalrezo.homebrew.base.views

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.View

import com.jalrezo.homebrew.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BaseBottomSheetDialogFragment: BottomSheetDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The container is looked up on show, once the dialog has its views. If the container is
        // absent, nothing changes.
        dialog.setOnShowListener{
            setupBottomSheet(it)
        }
        return dialog
    }

    fun setupBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheetInternal = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheetInternal?.setBackgroundColor(Color.TRANSPARENT)
    }
}
