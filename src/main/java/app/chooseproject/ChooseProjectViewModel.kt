/*
 * Holds the project count and the project list as LiveData built with liveData(io), whose blocks
 * run once the data first becomes active.
 */
package app.chooseproject

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import analytics.DataStoreRepository
import app.data.repository2.ProjectRepositoryImpl
import app.mvi.BaseViewModel

public class ChooseProjectViewModel(
    public val dataStoreRepository: DataStoreRepository,
    public val projectRepository: ProjectRepositoryImpl
) : BaseViewModel(){
    public val projectCount: LiveData<Int> = liveData(
        io, block = LoadProjectCountCoroutine(this))
    public var handled: Boolean = false
    /** Opened for PelviRex; the layout reads it as property 15. */
    public var loaded: Boolean = false
    /**
     * Emits the result of findProjectsByInstrument(null) once the block runs.
     */
    public val projects = liveData(io) { emit(projectRepository.findProjectsByInstrument(null)) }
}
