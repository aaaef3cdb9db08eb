/*
 * Lazy supplier chosen by index: 0 yields the fragment's arguments and throws if none were set;
 * any other index yields the fragment itself.
 */
package app.measure.viewmodel

import com.jalrezo.masterapp.projects.add_value.EditRecordingFragment

class FragmentArgumentsProvider(private val fragment: EditRecordingFragment, private val index: Int) : () -> Any {
    override fun invoke(): Any {
        when (index) {
            0 -> return fragment.arguments ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
            else -> return fragment
        }
    }
}
