/*
 * Keeps the settings screen's state: repositories and factories for the view, plus observable text
 * and flags that data binding can watch. The theme is read once, when the view model is built.
 */
package app.support3

import analytics.DataStoreRepository
import app.data.repository.SyncService
import app.feed.LogRepository
import app.mvi.BaseViewModel
import com.jalrezo.masterapp.enums.AppTheme
import fermentation.FermentationMethodsFactory
import measurement3.MeasureUnitFactory
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.util.LiveDataUtils

class SettingsViewModel(
  val dataStoreRepository: DataStoreRepository,
  private val measureUnitsFactory: MeasureUnitFactory,
  val fermentationMethodsFactory: FermentationMethodsFactory,
  val logRepository: LogRepository,
  val syncService: SyncService
) : BaseViewModel() {
  val query = ObservableField("")

  val filter = ObservableField("")

  val isLoading = ObservableBoolean(false)

  val isConnected = ObservableBoolean(false)

  val isRefreshing = ObservableBoolean(false)

  /**
   * This is a plain var, not an observable, so bound views are not notified when it changes.
   */
  var isSyncing = false

  /**
   * This takes the store's current value at construction, so later theme changes are not seen
   * unless this is reassigned. A null or non-AppTheme value makes the cast throw.
   */
  var theme: AppTheme = LiveDataUtils.currentValue(dataStoreRepository.theme) as AppTheme

}
