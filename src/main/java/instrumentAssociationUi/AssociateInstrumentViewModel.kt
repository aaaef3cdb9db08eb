package instrumentAssociationUi

import androidx.lifecycle.viewModelScope
import app.data.model.InstrumentEntity
import app.data.repository2.InstrumentRepositoryImpl
import app.data.repository2.ProjectSyncManager
import app.feed.LocalDao
import app.mvi.BaseViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * The instruments that AssociateInstrumentFragment offers for linking to a project, read from the
 * local instrument store when the screen starts collecting.
 */
class AssociateInstrumentViewModel(
    val instrumentRepository: InstrumentRepositoryImpl,
    val associationRepository: ProjectSyncManager,
    val projectRepository: LocalDao,
) : BaseViewModel() {
    val instruments: StateFlow<List<InstrumentEntity>> =
        instrumentRepository.getAllFlow()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /** Links the picked instrument to a stored project (none for a new one), then calls [close]. */
    fun associate(projectId: UUID?, instrument: InstrumentEntity, close: () -> Unit) {
        viewModelScope.launch {
            projectId?.let { withContext(io) { associationRepository.syncEntry(instrument.identifier, it) } }
            close()
        }
    }
}
