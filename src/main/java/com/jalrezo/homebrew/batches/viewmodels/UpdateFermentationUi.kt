/*
 * Refreshes the fermentation part of the batch detail screen from the view model's original and
 * final gravity readings. It recolors views and sets bound fields, so it must run on the UI
 * thread; updateFermentationUI posts it there. First it tints the final gravity label and icon to
 * show whether a final gravity can be chosen. Then it fills or clears ABV and attenuation, and
 * finally it writes the gravity texts and the unit, with manual values taking precedence over
 * measured ones.
 */
package com.jalrezo.homebrew.batches.viewmodels

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.database.models.ProjectData
import com.jalrezo.homebrew.utils.Let
import com.jalrezo.homebrew.utils.MeasurementUnitUtil

internal class UpdateFermentationUi(
    private val model: BatchDetailViewModel
) : Runnable {
    /**
     * Reads the model fields when it runs, so a posted instance shows the readings current at run
     * time, not at posting time.
     */
    override fun run() {
        // Check original gravity
        if (model.originalGravityBatchData == null) {
            // No original gravity data
            model.view.findViewById<TextView>(R.id.fragment_batch_detail_final_gravity_tv)
                .setTextColor(
                    ContextCompat.getColor(
                        model.activity,
                        R.color.fontColor2
                    )
                )
            // The icon gets the same color as the label, so both look inactive while
            // onFinalGravityClicked ignores taps.
            model.view.findViewById<ImageView>(R.id.fragment_batch_detail_final_gravity_iv)
                .setColorFilter(
                    ContextCompat.getColor(
                        model.activity,
                        R.color.fontColor2
                    )
                )
        } else {
            // Theres original gravity data
            model.view.findViewById<TextView>(R.id.fragment_batch_detail_final_gravity_tv)
                .setTextColor(
                    ContextCompat.getColor(
                        model.activity,
                        R.color.jalreZoRed
                    )
                )
            model.view.findViewById<ImageView>(R.id.fragment_batch_detail_final_gravity_iv)
                .setColorFilter(
                    ContextCompat.getColor(
                        model.activity,
                        R.color.jalreZoRed
                    )
                )
        }

        // Check if fermentation feature is available
        if (model.originalGravityBatchData != null &&
            model.finalGravityBatchData != null
        ) {
            // Calculate fermentation
            model.calculationOfFermentationPossible.set(true)

            // ABV here uses getFermentationABV's default locale, unlike the graph and export,
            // which pass English.
            Let.check(
                model.originalGravityBatchData, model.finalGravityBatchData
            ) { og, fg ->
                val abv: String = model.getFermentationABV(og, fg)
                val attenuation: String = model.getFermentationAttenuation(og, fg)

                model.abvText.set(abv)
                model.attenuationText.set(attenuation)
            }
        } else {
            // Without both readings, the availability flag is cleared and both texts show the
            // invalid-value placeholder.
            model.calculationOfFermentationPossible.set(false)

            model.abvText.set(MeasurementUnitUtil.NO_VALID_VALUE_PLACEHOLDER)
            model.attenuationText.set(MeasurementUnitUtil.NO_VALID_VALUE_PLACEHOLDER)
        }

        // Update UI
        val originalGravityBatchData: ProjectData? = model.originalGravityBatchData
        if (originalGravityBatchData != null) {
            var originalGravity: String = MeasurementUnitUtil.getReadableMeasurementValue(
                model.activity,
                originalGravityBatchData.density,
                originalGravityBatchData.temperature
            )

            // A manual value and unit, when both are present, replace the value computed from
            // density and temperature.
            if (originalGravityBatchData.manualValue != null &&
                originalGravityBatchData.manualUnit != null
            ) {
                originalGravity = MeasurementUnitUtil.getReadableMeasurementValue(
                    originalGravityBatchData.manualValue!!,
                    originalGravityBatchData.manualUnit!!
                )
            }

            model.originalGravityText.set(originalGravity)

            // The unit text comes from the current unit setting, not from the reading's manual
            // unit.
            model.gravityUnitText.set(
                MeasurementUnitUtil.getReadableUnit(
                    model.activity
                )
            )
            // Recomputed from the unit text on every run, overriding whatever onABVClicked or
            // onAttenuationClicked had toggled.
            model.isSg2020.set(
                model.gravityUnitText.get() ==
                        model.activity.getString(R.string.shortcut_unit_specific_gravity_2020)
            )
        } else {
            // Without an original gravity, both texts are emptied and SG 2020 mode is turned off.
            model.originalGravityText.set("")
            model.gravityUnitText.set("")

            model.isSg2020.set(false)
        }

        val finalGravityBatchData: ProjectData? = model.finalGravityBatchData
        if (finalGravityBatchData != null) {
            var finalGravity = MeasurementUnitUtil.getReadableMeasurementValue(
                model.activity,
                finalGravityBatchData.density,
                finalGravityBatchData.temperature
            )

            if (finalGravityBatchData.manualValue != null &&
                finalGravityBatchData.manualUnit != null
            ) {
                finalGravity = MeasurementUnitUtil.getReadableMeasurementValue(
                    finalGravityBatchData.manualValue!!,
                    finalGravityBatchData.manualUnit!!
                )
            }

            model.finalGravityText.set(finalGravity)

            model.gravityUnitText.set(
                MeasurementUnitUtil.getReadableUnit(
                    model.activity
                )
            )
        } else {
            model.finalGravityText.set("")
        }

        // A final gravity held only in memory is not shown. Without a stored final gravity id the
        // text is cleared, even if ABV was computed above.
        if ((model.project?.finalGravityDataId ?: 0) <= 0) {
            model.finalGravityText.set("")
        }
    }
}
