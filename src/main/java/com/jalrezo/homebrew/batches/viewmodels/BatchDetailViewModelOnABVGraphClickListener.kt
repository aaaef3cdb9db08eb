package com.jalrezo.homebrew.batches.viewmodels

import android.content.DialogInterface

/**
 * Shared stateless dialog button listener that ignores every click and returns Unit.
 */
internal object BatchDetailViewModelOnABVGraphClickListener : DialogInterface.OnClickListener {
    override fun onClick(
        di: DialogInterface,
        i: Int,
    ) = Unit
}
