/*
 * Describes a navigation to the app card dialog, passing one non-null JalreZoApp under the "app"
 * key.
 */
package com.jalrezo.masterapp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.enums.JalreZoApp
import java.io.Serializable

data class ActionGlobalAppCardDialog(
    val app: JalreZoApp
) : NavDirections {
    override val actionId: Int = R.id.action_global_appCardDialog

    /**
     * A fresh bundle per read; the app is stored as a Parcelable if JalreZoApp implements that
     * interface, otherwise as a Serializable.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(JalreZoApp::class.java)) {
                putParcelable("app", this@ActionGlobalAppCardDialog.app as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(JalreZoApp::class.java)) {
                putSerializable("app", this@ActionGlobalAppCardDialog.app as Serializable)
            } else {
                // Thrown when the arguments are read if JalreZoApp implements neither interface,
                // so the navigation fails at that point.
                throw UnsupportedOperationException(
                    JalreZoApp::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
}
