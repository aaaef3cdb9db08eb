package app.viewmodel

import analytics.StoreStoredFloatEffect
import androidx.lifecycle.LiveDataScope
import app.ui.devices.Resource
import parsing.parseDecimal
import store.AwaitUtil

class DensityConversionJob(
    private val outerViewModel: SettingsSyncViewModel
) {
    suspend operator fun invoke(scope: LiveDataScope<Resource<Unit>>) {
        // A null field or unparsable text returns early, and nothing is emitted.
        val syncDensity = outerViewModel.syncClient.value ?: return
        val parsedDensity = parseDecimal(syncDensity)?.toFloat() ?: return
        // The density is written before sync is requested, and success is emitted only after both.
        AwaitUtil.runWith(outerViewModel.dataStoreRepository.writeContext, StoreStoredFloatEffect(parsedDensity, null))
        outerViewModel.syncService.requestSync()
        scope.emit(Resource.success(Unit))

    }
}
