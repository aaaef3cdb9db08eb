package com.jalrezo.masterapp.projects.recordings

/** Value 0 provides the fragment's arguments, any other value the fragment itself. */
class FragmentValueProvider(
    private val fragment: PelviRexDialogFragment,
    private val value: Int,
) : () -> Any {
    override fun invoke(): Any = when (value) {
        // Throws instead of returning null, because the return type is a non-null Any.
        0 -> fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
        else -> fragment
    }
}
