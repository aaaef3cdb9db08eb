/*
 * Hosts the associate_instrument navigation graph inside a dialog, starting at
 * associateInstrumentFragment, and builds that destination's start arguments from its own navArgs.
 * It needs no view model of its own, so NoViewModel fills the slot.
 */
package com.jalrezo.masterapp.projects.detail.instrumentAssociation

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import app.ui.base.NavigableDialogHostFragment
import instrumentAssociationUi.AssociateInstrumentRootFragmentArgs
import java.io.Serializable
import java.util.UUID

class AssociateInstrumentRootFragment : NavigableDialogHostFragment<NoViewModel>() {
    override val layoutId: Int = R.layout.fragment_navigable_dialog_host_fragment
    override val graphId: Int = R.navigation.associate_instrument
    override val startDestinationId: Int = R.id.associateInstrumentFragment
    private val navArgs: AssociateInstrumentRootFragmentArgs by navArgs()
    override val viewModel: NoViewModel by viewModels()

    /**
     * A new Bundle is built on every read of the getter, so the value always comes from the
     * current navArgs.
     */
    override val startArgs: Bundle get() {
        val args = navArgs
        val bundle = Bundle()
        // The project id is stored the same way navigation arguments store a UUID
        val projectId: UUID? = args.projectId
        // java.util.UUID implements Serializable but not Parcelable, so the id is written with
        // putSerializable under "projectId", and a null id becomes a null entry.
        if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
            bundle.putParcelable("projectId", projectId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
            bundle.putSerializable("projectId", projectId)
        }
        return bundle
    }
}
