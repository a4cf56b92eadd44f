package com.garnevio.cashtree.ui.main.wallet.scanqr

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.garnevio.cashtree.data.model.InquiryQrCode
import com.garnevio.cashtree.databinding.ActivityScanQrBinding
import com.garnevio.cashtree.ui.base.BaseActivity
import com.garnevio.cashtree.ui.main.wallet.dialog.DialogPaymentResultQr
import app.shop.adapter.BindingClickListener
import app.wallet.FunctionObserver
import app.capture.MultiTargetRunnable
import scanqr.AnalyzerResult
import scanqr.ScanQrResultCallback
import java.util.concurrent.ExecutorService

class ScanQrActivity : BaseActivity() {

    var dialogHelper: a0.d_2? = null
    var flashlightController: f0.c_2? = null
    var cameraExecutor: ExecutorService? = null
    var barcodeScanner: n0.e_2? = null

    /**
     * Selector passed to ScanQrResultCallback for the camera permission result. The other
     * launchers use 1 to 4.
     */
    companion object {
        const val DEFAULT_STATE = 0
    }

    lateinit var qrCodeAnalyzer: QrCodeAnalyzer
    /**
     * Launchers are registered while the activity is constructed, as registerForActivityResult
     * requires before the activity starts. Registration order sets each one's key, so keep it
     * stable.
     */
    val cameraPermissionLauncher = registerForActivityResult(
        g.c_2(0),
        ScanQrResultCallback(this, DEFAULT_STATE)
    )

    val galleryPermissionLauncher = registerForActivityResult(
        g.b_2(),
        ScanQrResultCallback(this, 1)
    )

    init {
        // Registered without keeping the launcher
        registerForActivityResult(g.d_2(), ScanQrResultCallback(this, 2))
    }

    val storagePermissionLauncher = registerForActivityResult(
        g.c_2(0),
        ScanQrResultCallback(this, 3)
    )

    val galleryPickerLauncher = registerForActivityResult(
        g.d_2(),
        ScanQrResultCallback(this, 4)
    )

    override fun getViewBinding() =
        ActivityScanQrBinding.inflate(layoutInflater)

    override fun getViewModelClass() =
        ViewModelProvider(this).get(ScanQrViewModel::class.java)

    override fun addObserve() {
        (viewModel as ScanQrViewModel).run {

            // A message may be a string resource id or a plain String. Other types show no toast.
            errorToastMessage.observe(this@ScanQrActivity, FunctionObserver(11) { msg: Any ->
                when (msg) {
                    is Int -> {
                        this@ScanQrActivity.toast(getString(msg))
                    }

                    is String -> {
                        toast(msg)
                    }
                }
                // Any error closes the screen, even when no toast was shown.
                super@ScanQrActivity.onBackPressed()
            })

            qrState.observe(this@ScanQrActivity, FunctionObserver(11) { inquiryCode: InquiryQrCode ->
                DialogPaymentResultQr(inquiryCode) {
                    // Runs only when the result dialog calls back. The object from n0.e_2.b is
                    // kept in flashlightController before the runnable is attached on the main
                    // thread.
                    val cameraProviderFuture = n0.e_2.b(this@ScanQrActivity)
                    flashlightController = cameraProviderFuture
                    cameraProviderFuture.a(
                        MultiTargetRunnable(this@ScanQrActivity, 22),
                        ContextCompat.getMainExecutor(this@ScanQrActivity)
                    )
                }.show(supportFragmentManager, "DialogPaymentResultQr")
            })
        }
    }

    override fun initView() {
        // qrCodeAnalyzer is lateinit. It must exist before addListener sets mOnResult, or that
        // access throws.
        qrCodeAnalyzer = QrCodeAnalyzer()

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED) {

            if(e1.g_2.b(this, Manifest.permission.CAMERA)) {
                dialog.showPermissionRationaleDialog()
            } else {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        } else {
            // The camera permission is requested only when the dialog reports true.
            dialog.showPermissionRequestDialog {
                if (it) cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    override fun addListener() {
        (binding as ActivityScanQrBinding).run {
            btnFlash.setOnClickListener(BindingClickListener(10, this@ScanQrActivity, this))

            btnGallery.setOnClickListener(ScanQrClickListener(this@ScanQrActivity, 0))

            dialogCustomCameraImgBack.setOnClickListener(ScanQrClickListener(this@ScanQrActivity, 1))

            qrCodeAnalyzer.mOnResult = AnalyzerResult(this@ScanQrActivity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only does something if no scan result has already shut down and cleared the executor.
        cameraExecutor?.shutdown()
    }
}
