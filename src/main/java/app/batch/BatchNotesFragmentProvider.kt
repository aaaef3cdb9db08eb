/*
 * A no-argument function over a notes fragment. Index 0 returns the fragment's arguments Bundle
 * and throws if there are none; any other index returns the fragment itself.
 */
package app.batch

import com.jalrezo.masterapp.projects.detail.BatchNotesFragment

class BatchNotesFragmentProvider(
    private val fragment: BatchNotesFragment,
    private val index: Int
) : () -> Any {

    override fun invoke() = when (index) {
        0 -> {
            fragment.arguments ?: throw IllegalStateException(
                "Fragment ${fragment} has null arguments"
            )
        }

        else -> fragment
    }

}
