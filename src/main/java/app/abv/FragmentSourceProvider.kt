/*
 * Two zero-argument lambdas over one recording fragment. One returns the fragment's arguments
 * Bundle and throws IllegalStateException when there are none; the other returns the fragment
 * itself.
 */
package app.abv

import android.os.Bundle
import com.jalrezo.masterapp.projects.lanralia.detail.ABVRecordingFragment
import kotlin.jvm.internal.Lambda

class FragmentSourceProvider(private val b: ABVRecordingFragment) :
    Lambda<Bundle>(0), () -> Bundle {
    override fun invoke(): Bundle {
        val fragment = b
        val arguments = fragment.arguments
        if (arguments != null) {
            return arguments
        }
        throw IllegalStateException("Fragment " + fragment + " has null arguments")
    }
}

class FragmentOwnerProvider(private val b: ABVRecordingFragment) :
    Lambda<ABVRecordingFragment>(0), () -> ABVRecordingFragment {
    override fun invoke(): ABVRecordingFragment {
        return b
    }
}
