package app.chartsettings

import analytics.SettingsRepository
import app.mvi.BaseViewModel

/** The chart settings' state: the stored settings the chart reads. */
class ChartSettingsViewModel(val settingsRepository: SettingsRepository) : BaseViewModel()
