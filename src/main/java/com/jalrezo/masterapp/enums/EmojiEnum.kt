/*
 * Defines seven emoji levels, each tied to a drawable resource. getByValue maps an integer score
 * onto a level, clamping it to the first and last entries.
 */
package com.jalrezo.masterapp.enums

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import com.jalrezo.masterapp.R

@Keep
enum class EmojiEnum {
    emoji0,
    emoji1,
    emoji2,
    emoji3,
    emoji4,
    emoji5,
    emoji6;

    /**
     * Loads drawableRes through ContextCompat, so the result is nullable.
     */
    fun getDrawable(context: Context): Drawable? = ContextCompat.getDrawable(context, this.drawableRes)

    @get:DrawableRes
    val drawableRes: Int
        get() =
            when (this) {
                emoji0 -> R.drawable.ic_emoji0
                emoji1 -> R.drawable.ic_emoji1
                emoji2 -> R.drawable.ic_emoji2
                emoji3 -> R.drawable.ic_emoji3
                emoji4 -> R.drawable.ic_emoji4
                emoji5 -> R.drawable.ic_emoji5
                emoji6 -> R.drawable.ic_emoji6
            }

    companion object {
        @JvmStatic
        fun getByValue(value: Int): EmojiEnum =
            if (value <= 0) {
                emoji0
            } else if (value >= entries.size - 1) {
                entries.last()
            } else {
                entries[value]
            }
    }
}
