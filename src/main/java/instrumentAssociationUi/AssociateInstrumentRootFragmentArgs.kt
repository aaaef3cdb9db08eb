package instrumentAssociationUi

import android.os.Bundle
import androidx.navigation.NavArgs
import java.util.UUID

/**
 * The arguments of AssociateInstrumentRootFragment and of its start destination: the project the
 * picked instrument is linked to, or null while the project is still being created.
 */
data class AssociateInstrumentRootFragmentArgs(val projectId: UUID? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AssociateInstrumentRootFragmentArgs {
            bundle.classLoader = AssociateInstrumentRootFragmentArgs::class.java.classLoader
            return AssociateInstrumentRootFragmentArgs(bundle.getSerializable("projectId") as UUID?)
        }
    }
}
