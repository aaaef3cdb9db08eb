/*
 * Handles the looked-up project for a scanned barcode and either accepts the barcode or warns
 * about it. `state` 0 expects the barcode to be unused, and any other value expects it to belong
 * to a project. A failed check shows a cancel-only alert built on the fragment's context. Its
 * negative button receives `providedViewModel` and a flag matching the branch. An accepted barcode
 * is stored in the fragment's `cameraViewModel`, published as the `"scannedBarcode"` navigation
 * result, and the fragment then navigates up.
 */
package app.di

import androidx.camera.core.ImageProxy
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import app.data.model.Project
import androidx.navigation.fragment.findNavController
import app.util.setNavigationResult
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.ScanBarcodeFragment

internal class BarcodeScanHandler(
    private val owner: ScanBarcodeFragment,
    private val barcode: String,
    private val providedViewModel: ImageProxy,
    private val state: Int,
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        // The unchecked cast accepts only a `Project` or null, so any other result type throws
        // `ClassCastException` before either branch runs.
        val project = result as Project?
        when (state) {
            // A non-null project here means the barcode is taken, so the "already used" alert is
            // shown and no navigation happens.
            0 -> {
                if (project != null) {
                    // If the fragment has no context, nothing is shown and the scan is neither
                    // accepted nor reported.
                    owner.context?.let { safeContext ->
                        val alertDialog = AlertDialogBuilder(safeContext).apply {
                            setTitle(R.string.barcode_already_used_alert_title)
                            setMessage(
                                safeContext.getString(
                                    R.string.barcode_already_used_alert_message,
                                    safeContext.getString(R.string.project_singular_inline),
                                )
                            )
                            setNegativeButton(R.string.general_cancel, DismissListener(providedViewModel, 0))
                        }
                        alertDialog.show()
                    }
                } else {
                    owner.cameraViewModel.setBarcode(barcode)
                    // The result is set before `navigateUp()` so that the previous destination can
                    // read it under `"scannedBarcode"` when it resumes.
                    owner.setNavigationResult("scannedBarcode", barcode)
                    owner.findNavController().navigateUp()
                }
            }
            else -> {
                // This is the inverse rule: a missing project brings up the "not found" alert, and
                // any found project accepts the barcode.
                if (project == null) {
                    owner.context?.let { safeContext ->
                        val alertDialog = AlertDialogBuilder(safeContext).apply {
                            setTitle(R.string.barcode_not_found_alert_title)
                            setMessage(
                                safeContext.getString(
                                    R.string.barcode_not_found_alert_message,
                                    safeContext.getString(R.string.project_singular_inline),
                                )
                            )
                            setNegativeButton(R.string.general_cancel, DismissListener(providedViewModel, 1))
                        }
                        alertDialog.show()
                    }
                } else {
                    owner.cameraViewModel.setBarcode(barcode)
                    owner.setNavigationResult("scannedBarcode", barcode)
                    owner.findNavController().navigateUp()
                }
            }
        }
    }
}
