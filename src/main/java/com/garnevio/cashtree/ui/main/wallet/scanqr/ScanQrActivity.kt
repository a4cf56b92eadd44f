/*
 * Screen that reads payment QR codes from the camera or the gallery. Every activity-result
 * registration routes to ScanQrResultCallback, which tells them apart by a state number: 0 camera
 * permission, 1 gallery permissions, 2 the unkept launcher, 3 storage permission, 4 gallery
 * picker. initView creates the QrCodeAnalyzer and asks for the camera. addListener wires the
 * buttons and gives the analyzer a ScanQrHolder, through which AnalyzeResultHandler reaches this
 * activity. Inquiry results open a payment result dialog, while errors show a toast and leave the
 * screen.
 */
package com.garnevio.cashtree.ui.main.wallet.scanqr

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.camera.CameraStateHolder
import com.google.common.util.concurrent.ListenableFuture
import androidx.lifecycle.ViewModelProvider
import com.garnevio.cashtree.data.model.InquiryQrCode
import com.garnevio.cashtree.databinding.ActivityScanQrBinding
import com.garnevio.cashtree.ui.base.BaseActivity
import com.garnevio.cashtree.ui.main.wallet.dialog.DialogPaymentResultQr
import app.shop.adapter.WalletClickListener
import app.wallet.FunctionObserver
import app.capture.MultiTargetRunnable
import scanqr.ScanQrHolder
import scanqr.ScanQrResultCallback
import java.util.concurrent.ExecutorService

class ScanQrActivity : BaseActivity<ActivityScanQrBinding, ScanQrViewModel>() {

    /** Torch state of the bound camera (set once the camera is bound, MultiTargetRunnable 22). */
    var dialogHelper: CameraStateHolder? = null
    /**
     * Holds the camera provider future that is created when the result dialog calls back.
     */
    var flashlightController: ListenableFuture<ProcessCameraProvider>? = null
    /**
     * AnalyzeResultHandler shuts this down and sets it to null once a code is read, so onDestroy's
     * safe call then skips it.
     */
    var cameraExecutor: ExecutorService? = null
    /**
     * The camera provider that AnalyzeResultHandler unbinds; it is not assigned in this class.
     */
    var barcodeScanner: ProcessCameraProvider? = null

    companion object {
        /**
         * The state number passed for the camera permission result.
         */
        const val DEFAULT_STATE = 0

        /** Back from outside the class (GalleryPermissionClickListener). */
        @JvmStatic
        fun onBackPressedCompat(activity: ScanQrActivity) = activity.onBackPressed()
    }

    /**
     * Assigned in initView; addListener writes its listener, so addListener must not run before
     * initView.
     */
    lateinit var qrCodeAnalyzer: QrCodeAnalyzer
    /**
     * Launchers are registered in initializers, which run at construction, so registration happens
     * before the activity starts, as AndroidX requires. Kotlin runs these initializers and the
     * init block in textual order.
     */
    val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ScanQrResultCallback(this, DEFAULT_STATE)
    )

    val galleryPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        ScanQrResultCallback(this, 1)
    )

    init {
        // Registered without keeping the launcher
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ScanQrResultCallback(this, 2))
    }

    val storagePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ScanQrResultCallback(this, 3)
    )

    val galleryPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ScanQrResultCallback(this, 4)
    )

    override fun getViewBinding() =
        ActivityScanQrBinding.inflate(layoutInflater)

    override fun getViewModelClass() =
        ViewModelProvider(this).get(ScanQrViewModel::class.java)

    override fun addObserve() {
        (viewModel as ScanQrViewModel).run {

            // Int messages are treated as string resource ids and String messages are shown
            // directly. Any other type shows no toast but still goes back.
            errorToastMessage.observe(this@ScanQrActivity, FunctionObserver(11) { msg: Any ->
                when (msg) {
                    is Int -> {
                        this@ScanQrActivity.toast(getString(msg))
                    }

                    is String -> {
                        toast(msg)
                    }
                }
                // Calls the superclass onBackPressed directly from inside the observer lambda.
                super@ScanQrActivity.onBackPressed()
            })

            // Each inquiry result opens a new DialogPaymentResultQr under the same fragment tag.
            qrState.observe(this@ScanQrActivity, FunctionObserver(11) { inquiryCode: InquiryQrCode ->
                DialogPaymentResultQr(inquiryCode) {
                    // Runs only when the result dialog calls back. The camera provider future is
                    // kept in flashlightController before the runnable is attached on the main
                    // thread.
                    val cameraProviderFuture = ProcessCameraProvider.getInstance(this@ScanQrActivity)
                    flashlightController = cameraProviderFuture
                    // MultiTargetRunnable case 22 runs on the main thread once the provider future
                    // completes.
                    cameraProviderFuture.addListener(
                        MultiTargetRunnable(this@ScanQrActivity, 22),
                        ContextCompat.getMainExecutor(this@ScanQrActivity)
                    )
                }.show(supportFragmentManager, "DialogPaymentResultQr")
            })
        }
    }

    override fun initView() {
        qrCodeAnalyzer = QrCodeAnalyzer()

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED) {

            if(ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                dialog.showPermissionAllDialog()
            } else {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        } else {
            // The dialog reports the user's choice, and only true launches the camera permission
            // request.
            dialog.permissionCamera {
                if (it) cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    override fun addListener() {
        (binding as ActivityScanQrBinding).run {
            // The flash button uses WalletClickListener case 10, which receives both the activity
            // and the binding.
            btnFlash.setOnClickListener(WalletClickListener(10, this@ScanQrActivity, this))

            // GalleryPermissionClickListener case 0 handles the gallery button, and case 1 handles
            // the back image.
            btnGallery.setOnClickListener(GalleryPermissionClickListener(this@ScanQrActivity, 0))

            dialogCustomCameraImgBack.setOnClickListener(GalleryPermissionClickListener(this@ScanQrActivity, 1))

            qrCodeAnalyzer.listener = ScanQrHolder(this@ScanQrActivity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any executor still held after the base class has torn down.
        cameraExecutor?.shutdown()
    }
}
