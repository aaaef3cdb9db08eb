package lanralia

import app.data.repository2.AbvRecordingRepository
import app.feed.LocalDao
import app.mvi.BaseViewModel

/** The state of a project's ABV recordings: the projects and the recordings' repository. */
class LanraLiaViewModel(
    val projectRepository: LocalDao,
    val abvRecordingRepository: AbvRecordingRepository,
) : BaseViewModel()
