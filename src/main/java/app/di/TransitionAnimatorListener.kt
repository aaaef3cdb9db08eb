/*
 * Animator listener whose behavior at start and end is chosen by kind. Kind 0 removes a RecordView
 * from the activity's two containers when the animation ends. Kind 1, built from a transition and
 * a map, adds each starting animator to the transition's j0 and removes the ended animator from
 * both. Other kinds set transition values to their final fraction and dispatch them to a view.
 */
package app.di

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.transition.Transition
import app.ui.binding.MainActivityBinding
import collections.ArrayMap2
import com.jalrezo.masterapp.MainActivity
import record.RecordView
import viewanim.TransitionUtils
import viewanim.TransitionValues

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
class TransitionAnimatorListener : AnimatorListenerAdapter {
    val kind: Int
    val payload: Any?
    val target: Any?

    constructor(kind: Int, view: View?, payload: Any?) : super() {
        // The view becomes the target, so for kind 0 callers pass the RecordView as view and the
        // MainActivity as payload.
        this.kind = kind
        this.payload = payload
        this.target = view
    }

    constructor(transition: Transition, list: ArrayMap2<*, *>) : super() {
        this.kind = 1
        this.target = transition
        this.payload = list
    }

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                val activity = payload as MainActivity
                val recordView = target as RecordView
                // Removes the view from both containers; failures are ignored.
                try {
                    (activity.binding!! as MainActivityBinding).primaryContainer.removeView(recordView)
                    (activity.binding!! as MainActivityBinding).secondaryContainer.removeView(recordView)
                } catch (e: Throwable) {
                }
                return
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                (payload as ArrayMap2<Animator, *>).remove(animation)
                (target as Transition).j0.remove(animation)
                return
            }
            else -> {
                // The fraction is set to 1 before dispatching, so the view receives the final
                // values.
                val endValues = payload as TransitionValues
                endValues.impl.setFraction(1f)
                TransitionUtils.dispatchEnd(target as View, endValues)
                return
            }
        }
    }

    override fun onAnimationStart(animator: Animator) {
        when (kind) {
            1 -> {
                (target as Transition).j0.add(animator)
                return
            }
            else -> super.onAnimationStart(animator)
        }
    }
}
