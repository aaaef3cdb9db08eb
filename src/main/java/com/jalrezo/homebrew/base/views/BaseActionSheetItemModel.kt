/*
 * One action-sheet row: its label, its style, and the callback run when the row is tapped.
 */
package com.jalrezo.homebrew.base.views

class BaseActionSheetItemModel(text: String, type: BaseActionSheetItemType,  callback: () -> Unit) {

    var text: String
    var type: BaseActionSheetItemType
    var callback: () -> Unit

    init {
        this.text = text
        this.type = type
        this.callback = callback
    }

}
