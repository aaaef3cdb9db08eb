/*
 * Returns the fragment's argument bundle for kind 0, failing if that bundle is null, and returns
 * the fragment itself for any other kind.
 */
package app.batch

import com.jalrezo.masterapp.projects.detail.BatchCompletedFragment

class FragmentArgumentProvider(
    private val fragment: BatchCompletedFragment,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> fragment.arguments ?: error("Fragment $fragment has null arguments")
        else -> fragment
    }
}
