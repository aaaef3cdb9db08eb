package app.chart

import analytics.SettingsRepository

import android.content.Context

import measurement3.MeasureUnitFactory

import fermentation.FermentationMethodsFactory

import app.data.model.GraphData

/**
 * Implementations receive every factory and repository they need. The result is returned as
 * GraphData.
 */
interface ChartLoader {
    suspend fun load(context: Context, unitFactory: MeasureUnitFactory, fermentationFactory: FermentationMethodsFactory, settingsRepository: SettingsRepository): GraphData
}
