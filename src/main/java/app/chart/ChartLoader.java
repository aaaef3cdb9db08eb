package app.chart;

import analytics.SettingsRepository;

import android.content.Context;

import measurement3.MeasureUnitFactory;

import fermentation.FermentationMethodsFactory;

import callbacks.ContinuationCallback;

/**
 * Implementations receive every factory and repository they need. The result is returned as
 * Object.
 */
public interface ChartLoader {
    Object load(Context context, MeasureUnitFactory unitFactory, FermentationMethodsFactory fermentationFactory, SettingsRepository settingsRepository, ContinuationCallback callback);
}
