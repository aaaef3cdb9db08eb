/*
 * Callback through which the circular progress view reports its drawing side length whenever its
 * size changes.
 */
package com.jalrezo.homebrew.custom_views

interface CustomCircularProgressViewInterface {
    fun getDimensions(width: Float, height: Float)
}
