/*
 * On each call, kind 0 returns the fragment's arguments and throws IllegalStateException when they
 * are null; any other kind returns the fragment itself.
 */
package app.settings.standby

import com.jalrezo.masterapp.settings.devicesettings.change_stand_by_time.views.ChangeStandByTimeFragment

internal class FragmentProvider(private val fragment: ChangeStandByTimeFragment, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            else -> return fragment
        }
    }
}
