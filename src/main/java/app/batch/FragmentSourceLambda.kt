/*
 * Wraps a fragment as a no-argument function whose result is read at call time, so each call
 * reflects the fragment's current arguments.
 */
package app.batch

import com.jalrezo.masterapp.projects.detail.BatchDetailFragment

/** Supplies either the fragment's arguments (mode 0) or the fragment itself. */
class FragmentSourceLambda(private val fragment: BatchDetailFragment, private val mode: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when(mode) {
            0 -> {
                fragment.arguments?.let { bundle ->
                    return bundle
                }
                // Mode 0 with no arguments set fails here instead of returning null.
                throw IllegalStateException("Fragment $fragment has null arguments")
            }
        }
        // Any mode other than 0 returns the fragment.
        return fragment
    }
}
