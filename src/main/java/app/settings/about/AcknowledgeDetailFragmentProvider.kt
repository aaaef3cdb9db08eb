/*
 * Lazily supplies the fragment's arguments for kind 0, throwing IllegalStateException when they
 * are null, and returns the fragment itself for any other kind.
 */
package app.settings.about

import com.jalrezo.masterapp.settings.about.AcknowledgeDetailFragment

class AcknowledgeDetailFragmentProvider(
    private val fragment: AcknowledgeDetailFragment,
    private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        else -> fragment
    }
}
