package app.util

import analytics.SettingsRepository
import app.callback.MeasureCallback
import app.callback.MeasureResult
import com.jalrezo.masterapp.R.string
import com.jalrezo.masterapp.enums.MeasureType
import kotlinx.coroutines.runBlocking

class MeasureTypeSetter(val dataStoreRepository: SettingsRepository) : MeasureCallback {
    override fun onMeasureResult(result: MeasureResult?) {
        // Nothing happens when the result, its view or its context is null.
        result?.view?.context?.let { context ->
            val measureType = when ((result.text ?: "").toString()) {
                context.getString(string.easydens) -> MeasureType.densitymeter
                context.getString(string.smartref) -> MeasureType.refractometer
                else -> MeasureType.none
            }
            // Blocks the calling thread until the write finishes.
            runBlocking {
                setMeasureType(measureType)
            }
        }
    }
}
