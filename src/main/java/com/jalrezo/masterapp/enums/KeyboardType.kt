/*
 * Two numeric keyboard variants, each giving the characters accepted in input and the Android
 * input type flags.
 */
package com.jalrezo.masterapp.enums

import android.text.InputType

import androidx.annotation.Keep

@Keep
enum class KeyboardType {
    decimalSigned,
    decimal;

    /**
     * Both variants accept '.' and ',' as separators, and only decimalSigned adds '-'.
     */
    val allowedDigits: String by lazy {
        when (this) {
            decimalSigned -> "0123456789.,-"
            decimal -> "0123456789.,"
        }
    }

    val inputType: Int
        get() = when (this) {
            decimal -> InputType.TYPE_NUMBER_FLAG_DECIMAL
            decimalSigned -> InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }
}
