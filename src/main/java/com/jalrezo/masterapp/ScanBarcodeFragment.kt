/*
 * Shows a full-height bottom sheet with a live camera preview whose frames go to a barcode
 * analyzer. When content is ready, it applies an optional hint text. It then either starts the
 * camera or requests camera permission and starts the camera once permission is granted.
 * startCamera creates the ML Kit scanner and a camera controller bound to the sheet's view
 * lifecycle. onDestroyView shuts down the executor and closes the scanner.
 */
package com.jalrezo.masterapp

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.view.LifecycleCameraController
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.addbatch.BarcodeViewModel
import app.ui.base.BaseBottomSheetFragment
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import app.ui.binding.CameraPreviewBinding
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import app.di.BarcodeImageAnalyzer
import app.di.ScanBarcodeFragmentArgs

class ScanBarcodeFragment :
    BaseBottomSheetFragment<CameraPreviewBinding, NoViewModel>() {

    override val layoutId: Int
        get() = R.layout.fragment_scan_barcode

    override val viewModel by viewModels<NoViewModel>()

    /**
     * Scoped to the activity, so it outlives this sheet and is shared with other screens of the
     * same activity.
     */
    internal val cameraViewModel by activityViewModels<BarcodeViewModel>()

    /**
     * Both stay null until onContentReady and startCamera set them. The safe calls in
     * onDestroyView cover the case where they never were, for example when permission is denied
     * and barcodeScanner stays null.
     */
    var cameraExecutor: ExecutorService? = null
    var barcodeScanner: BarcodeScanner? = null

    internal val navArgs by navArgs<ScanBarcodeFragmentArgs>()

    override fun onSheetViewAttached(view: View) {
        // Force full height.
        val layoutParams = view.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        view.layoutParams = layoutParams
    }

    override fun configureBehavior(behavior: BottomSheetBehavior<*>) {
        super.configureBehavior(behavior)

        // The peek height is the whole screen height in pixels, so the sheet opens fully rather
        // than partly collapsed.
        behavior.setPeekHeight(Resources.getSystem().displayMetrics.heightPixels)
    }

    override fun onDestroyView() {
        cameraExecutor?.shutdown()
        barcodeScanner?.close()
        super.onDestroyView()
    }

    override fun onContentReady() {
        // The hint is applied only when the navigation argument carries one.
        navArgs.hintText?.let { binding!!.setText(it) }
        if (requireContext().checkSelfPermission(Manifest.permission.CAMERA) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissionLauncher.launch(Manifest.permission.CAMERA)
        } else {
            startCamera()
        }
        cameraExecutor = Executors.newSingleThreadExecutor()
    }

    /**
     * Registered in a property initializer, during construction, since the Activity Result API
     * requires registration before the fragment is created. If permission is refused, nothing
     * starts and the preview stays empty.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                startCamera()
            }
        }

    fun startCamera() {
        val options: BarcodeScannerOptions =
            BarcodeScannerOptions.Builder().build()
        barcodeScanner = BarcodeScanning.getClient(options)

        val cameraController = LifecycleCameraController(requireContext())

        val mainThreadExecutor = ContextCompat.getMainExecutor(requireContext())
        // Frames are analysed on the main thread executor, not on cameraExecutor.
        cameraController.setImageAnalysisAnalyzer(
            mainThreadExecutor,
            barcodeAnalyzer
        )
        // Bound to this sheet's view lifecycle, so the camera follows the view rather than the
        // activity.
        cameraController.bindToLifecycle(viewLifecycleOwner)
        binding!!.previewView.controller = cameraController
        binding!!.previewView.surfaceProvider
    }

    /**
     * Created once with a reference to this fragment and reused by each startCamera call.
     */
    private val barcodeAnalyzer = BarcodeImageAnalyzer(this)
}
