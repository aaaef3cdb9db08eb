/*
 * Callback a row uses to report a tap, passing along the row's text.
 */
package com.jalrezo.homebrew.base.views

interface BaseActionSheetItemInterface {
    fun onItemClicked(text: String)
}
