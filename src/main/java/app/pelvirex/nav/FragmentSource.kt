package app.pelvirex.nav

import com.jalrezo.masterapp.projects.pelvirex.PelviRexFragment

import kotlin.jvm.internal.Lambda

// kind 0 yields the fragment's arguments, any other kind the fragment itself
class FragmentSource(
    private val fragment: PelviRexFragment,
    private val kind: Int,
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            val fragment = fragment
            // Missing arguments throw IllegalStateException here, so callers never receive a null
            // Bundle.
            fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
        }

        else -> fragment
    }
}
