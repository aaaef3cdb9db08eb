/*
 * Maps each of eight tilt colors to a Compose color resource and a name string resource. getColor
 * reads its resource during composition, so it can only be called from composable code. getTitle
 * returns a raw id that the caller resolves.
 */
package com.jalrezo.masterapp.enums

import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.jalrezo.masterapp.R.color
import com.jalrezo.masterapp.R.string

@Keep
enum class TiltColor {
    red, green, black, purple, orange, blue, yellow, pink;

    /**
     * Both `when` blocks are exhaustive, so a new constant fails to compile until it gets a branch
     * in each method.
     */
    @Composable
    fun getColor(): Color {
        return when (this) {
            red -> colorResource(color.tiltRed)
            green -> colorResource(color.tiltGreen)
            black -> colorResource(color.tiltBlack)
            purple -> colorResource(color.tiltPurple)
            orange -> colorResource(color.tiltOrange)
            blue -> colorResource(color.tiltBlue)
            yellow -> colorResource(color.tiltYellow)
            pink -> colorResource(color.tiltPink)
        }
    }

    fun getTitle(): Int {
        return when (this) {
            red -> string.tiltcolor_red
            green -> string.tiltcolor_green
            black -> string.tiltcolor_black
            purple -> string.tiltcolor_purple
            orange -> string.tiltcolor_orange
            blue -> string.tiltcolor_blue
            yellow -> string.tiltcolor_yellow
            pink -> string.tiltcolor_pink
        }
    }

    companion object
}
