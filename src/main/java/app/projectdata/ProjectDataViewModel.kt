package app.projectdata

import analytics.SettingsRepository
import app.data.repository2.ProjectDataRepositoryImpl
import app.mvi.BaseViewModel
import measurement3.MeasureUnitFactory

/** A project's readings: their repository, the settings and the units they are shown in. */
class ProjectDataViewModel(
    val projectDataRepository: ProjectDataRepositoryImpl,
    val settingsRepository: SettingsRepository,
    val measureUnitFactory: MeasureUnitFactory,
) : BaseViewModel()
