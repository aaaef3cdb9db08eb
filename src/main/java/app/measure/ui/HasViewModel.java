/*
 * Lets the measure screen lambdas reach the MeasureViewModel they read and update.
 */
package app.measure.ui;

import app.measure.viewmodel.MeasureViewModel;

public interface HasViewModel {
    MeasureViewModel getViewModel();
}
