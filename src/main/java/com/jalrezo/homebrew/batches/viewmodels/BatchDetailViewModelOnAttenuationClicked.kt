/*
 * Shows an attenuation dialog for a batch from the original and final gravity records on the view
 * model, following the same flow as the ABV dialog. run logs an analytics event, then passes both
 * records to Let.check. Its block formats OG and FG as readable strings and shows an AlertDialog
 * that fills the attenuation_description template with just those two values and no calculation
 * method text. If Let.check yields null, a fallback dialog with the same title asks the user for a
 * selection.
 */
package com.jalrezo.homebrew.batches.viewmodels

import androidx.appcompat.app.AlertDialog

import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.constants.Constants
import com.jalrezo.homebrew.models.firebase.Analytics
import com.jalrezo.homebrew.utils.Let
import com.jalrezo.homebrew.utils.MeasurementUnitUtil

internal class BatchDetailViewModelOnAttenuationClicked(
    private val viewModel: BatchDetailViewModel,
) : Runnable {
    override fun run() {
        Analytics.logEvent(Constants.Firebase.Tracking.BATCH_DETAIL_ATTEN, null)
        val dialog =
            Let.check(viewModel.originalGravityBatchData, viewModel.finalGravityBatchData) { ogData, fgData ->
                val valueOG = MeasurementUnitUtil.getReadableMeasurementValue(viewModel.activity, ogData.density, ogData.temperature)
                // Manual readings take priority only if both value and unit exist; for example, a
                // record with a manual value but no unit falls back to the density and temperature
                // reading.
                val valueOGManual =
                    if (ogData.manualValue != null && ogData.manualUnit != null) {
                        MeasurementUnitUtil.getReadableMeasurementValue(
                            ogData.manualValue!!.toDouble(), ogData.manualUnit!!,
                        )
                    } else {
                        valueOG
                    }

                val valueFG = MeasurementUnitUtil.getReadableMeasurementValue(viewModel.activity, fgData.density, fgData.temperature)
                val valueFGManual =
                    if (fgData.manualValue != null && fgData.manualUnit != null) {
                        MeasurementUnitUtil.getReadableMeasurementValue(
                            fgData.manualValue!!.toDouble(), fgData.manualUnit!!,
                        )
                    } else {
                        valueFG
                    }
                // The unit label is looked up from the activity alone, not from either record's
                // manual unit, and is appended to both strings.
                val readableUnit = MeasurementUnitUtil.getReadableUnit(viewModel.activity)
                AlertDialog
                    .Builder(viewModel.activity)
                    .setTitle(viewModel.activity.getString(R.string.attenuation))
                    .setMessage(
                        String.format(
                            viewModel.activity.getString(R.string.attenuation_description),
                            "$valueOGManual $readableUnit", "$valueFGManual $readableUnit",
                        ),
                    ).setPositiveButton(viewModel.activity.getString(R.string.general_alert_ok_btn)) { _, _ ->
                        /* do nothing */
                    }.show()
            }
        // Null here means the block produced no attenuation dialog.
        if (dialog == null) {
            AlertDialog
                .Builder(viewModel.activity)
                .setTitle(viewModel.activity.getString(R.string.attenuation))
                .setMessage(viewModel.activity.getString(R.string.forecast_requires_a_selection))
                .setPositiveButton(viewModel.activity.getString(R.string.general_alert_ok_btn)) { _, _ ->
                    /* do nothing */
                }.show()
        }
    }
}
