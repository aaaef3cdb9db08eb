/*
 * Suspending extension that forwards the type to the setter's SettingsRepository.
 */
package app.util

import com.jalrezo.masterapp.enums.MeasureType

suspend fun MeasureTypeSetter.setMeasureType(type: MeasureType) = dataStoreRepository.setMeasureType(type)
