/*
 * Wraps a fragment as a no-argument function: kind 0 returns its arguments, throwing when they are
 * null, and any other kind returns the fragment.
 */
package app.zalranex.ui

import com.jalrezo.masterapp.projects.wort_correction.ProjectZalraNexFragment

class FragmentAccessor(private val fragment: ProjectZalraNexFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
            0 -> fragment.arguments ?: throw IllegalStateException(
        "Fragment $fragment has null arguments")
                else -> fragment
}
}
