/*
 * When the watched animation ends, animates the ImageView held in the ref back to scale 1.0 on
 * both axes over 100 ms; start, cancel and repeat events do nothing.
 */
package com.jalrezo.homebrew.home.viewmodels

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.widget.ImageView
import kotlin.jvm.internal.Ref

class MeasurementValueScaleListener(private val iv: Ref.ObjectRef<*>) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        val scaleDownX = PropertyValuesHolder.ofFloat("scaleX", 1.0f)
        val scaleDownY = PropertyValuesHolder.ofFloat("scaleY", 1.0f)
        // The element is read and cast only at end time, so a non-ImageView value throws a
        // ClassCastException here.
        val scaleDown = ObjectAnimator.ofPropertyValuesHolder(iv.element as ImageView?, scaleDownX, scaleDownY)
        scaleDown.duration = 100L
        scaleDown.start()
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
