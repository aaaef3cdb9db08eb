package model

import android.content.Context
import android.graphics.drawable.Drawable

/** An entry of a picker list: its icon (or none) and its title. */
interface ItemModel {
    fun icon(context: Context): Drawable?

    fun title(context: Context): String
}
