/*
 * Returns the fragment's argument bundle for kind 0, failing with IllegalStateException when it is
 * null; any other kind returns the fragment itself.
 */
package app.projects.alcohol

import com.jalrezo.masterapp.projects.alcoholcorrection.ProjectAlcoholCorrectionFragment

public class AlcoholCorrectionFragmentProvider(
    @JvmField public val fragment: ProjectAlcoholCorrectionFragment,
    @JvmField public val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                val current = this.fragment
                return current.arguments ?: throw IllegalStateException("Fragment $current has null arguments")
            }
            else -> return this.fragment
        }
    }
}
