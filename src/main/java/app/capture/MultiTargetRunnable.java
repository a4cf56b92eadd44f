package app.capture;

import app.camera.b0_2;
import app.camera.h0_2;
import app.camera.p1_2;

import app.logging.Logger2;
import app.progress.LoadingDialog;
import app.ui.binding.CameraPreviewBinding;

import c0.c0_2;
import c0.f0_2;
import c0.w0;

import com.inmobi.media.j1_2;
import com.inmobi.media.l0_2;
import com.inmobi.media.o2_2;
import com.inmobi.media.o4_2;
import com.inmobi.media.oe_2;
import com.inmobi.media.s0_2;
import com.inmobi.media.s7_2;
import com.inmobi.media.v1_2;
import com.inmobi.media.w2_2;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.inmobi.unifiedId.InMobiUserDataModel;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.view.ScarBannerContainer;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.ui.main.earn.premium.PremiumFragment;
import com.garnevio.cashtree.ui.main.earn.premium.PremiumViewModel;
import com.garnevio.cashtree.ui.main.profile.appsetting.AppSettingActivity;
import com.garnevio.cashtree.ui.main.shop.confirmpayment.ConfirmPaymentPurchaseActivity;
import com.garnevio.cashtree.ui.main.wallet.scanqr.QrCodeAnalyzer;
import com.garnevio.cashtree.ui.main.wallet.scanqr.ScanQrActivity;
import com.garnevio.cashtree.ui.splash.SplashActivity;
import com.garnevio.cashtree.ui.swap.SwapPointCashActivity;
import com.garnevio.cashtree.ui.swap.SwapPointCashItemCallback;

import f0.c_2;


import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Runs one of several callbacks on the target, chosen by mode.
public final class MultiTargetRunnable implements Runnable {
    /**
     * Selects the branch run() takes. Values 0 to 23 pick a case. Any other value falls through to
     * the default swap-dialog branch.
     */
    public final int mode;
    /**
     * Must have the type that the chosen mode casts to. A mismatch throws ClassCastException only
     * when run() executes, not at construction.
     */
    public final Object target;
    public MultiTargetRunnable(Object target, int i) {
        this.mode = i;
        this.target = target;
    }


    @Override  // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                Object obj = this.target;
                j1_2.a((j1_2) obj);
                return;
            case 1:
                l0_2.c.a((l0_2) this.target);
                return;
            case 2:
                // For mode 2 the target is a List, not an SDK object.
                o2_2.b_2.a((List) this.target);
                return;
            case 3:
                o4_2.a((o4_2) this.target);
                return;
            case 4:
                oe_2.a((oe_2) this.target);
                return;
            case 5:
                s0_2.a((s0_2) this.target);
                return;
            case 6:
                s7_2.a((s7_2) this.target);
                return;
            case 7:
                v1_2.a((v1_2) this.target);
                return;
            case 8:
                w2_2.a((w2_2) this.target);
                return;
            case 9:
                InMobiUnifiedIdService.a((InMobiUserDataModel) this.target);
                return;
            case 10:
                InMobiUnifiedIdService.b((InMobiUnifiedIdInterface) this.target);
                return;
            case 11:
                UnityAdsImplementation.a((IUnityAdsTokenListener) this.target);
                return;
            case 12:
                BiddingBaseManager.a((BiddingBaseManager) this.target);
                return;
            case 13:
                ShowOperationState.c((ShowOperationState) this.target);
                return;
            case 14:
                BannerView.a((BannerView) this.target);
                return;
            case 15:
                ScarBannerContainer.a((ScarBannerContainer) this.target);
                return;
            case 16:
                ((IUnityAdsInitializationListener) this.target).onInitializationComplete();
                return;
            case 17:
                LoadingDialog this$0 = (LoadingDialog) this.target;
                int i = LoadingDialog.FLAG_NONE;
                a.h(this$0, "this$0");
                this$0.dismiss();
                return;
            case 18:
                PremiumFragment this$02 = (PremiumFragment) this.target;
                a.h(this$02, "this$0");
                // Resets visibilityState to 0 on the fragment passed in.
                this$02.visibilityState = 0;
                return;
            case 19:
                PremiumViewModel this$03 = (PremiumViewModel) this.target;
                a.h(this$03, "this$0");
                this$03.isRequesting = false;
                return;
            case 20:
                AppSettingActivity this$04 = (AppSettingActivity) this.target;
                int i2 = AppSettingActivity.DEFAULT_VALUE;
                a.h(this$04, "this$0");

                // Shows the all-progress-done string through the activity's dialog, with the two
                // flags false and true.
                this$04.getDialog().showMessage(this$04.getString(R.string.all_progress_done), false, true);
                return;
            case 21:
                ConfirmPaymentPurchaseActivity.onCancelClick((ConfirmPaymentPurchaseActivity) this.target);
                return;
            case 22:
                ScanQrActivity this$05 = (ScanQrActivity) this.target;
                int i3 = ScanQrActivity.DEFAULT_STATE;
                a.h(this$05, "this$0");
                c_2 providerFuture = this$05.flashlightController;
                // Stays null when flashlightController is null. Every later camera step then
                // checks for null and binds nothing.
                this$05.barcodeScanner = providerFuture != null ? (n0.e_2) providerFuture.get() : null;
                // The preview is built and attached to the layout's previewView surface before the
                // analysis use case exists.
                androidx.camera.core.b_2 preview = new a0.e0_2(2).d();
                preview.G(((CameraPreviewBinding) this$05.getBinding()).previewView.getSurfaceProvider());
                a0.e0_2 analysisBuilder = new a0.e0_2(0);
                analysisBuilder.b.k(c0_2.b, 0);
                c0.r0_2 analysisOptions = c0.r0_2.b(analysisBuilder.b);
                c0_2 analysisConfig = new c0_2(analysisOptions);
                f0_2.f(analysisConfig);
                h0_2 imageAnalysis = new h0_2(analysisConfig);
                ExecutorService executorService = this$05.cameraExecutor;
                // A new single-thread executor is made only when none exists or the old one is
                // shut down. Running this branch again reuses a live executor. One thread means
                // frames reach the analyzer one at a time.
                if (executorService == null || executorService.isShutdown()) {
                    this$05.cameraExecutor = Executors.newSingleThreadExecutor();
                }
                ExecutorService executorService2 = this$05.cameraExecutor;
                a.e(executorService2);
                QrCodeAnalyzer qrCodeAnalyzer = this$05.qrCodeAnalyzer;
                // A null qrCodeAnalyzer ends run() with an exception before any camera binding.
                // The executor created above is left in place.
                if (qrCodeAnalyzer == null) {
                    a.w("qrCodeAnalyzer");
                    throw null;
                }
                // The analyzer, its executor and the o field change together under
                // imageAnalysis.n. o() is called only when no analyzer was set before.
                synchronized (imageAnalysis.n) {
                    imageAnalysis.m.i(executorService2, new b0_2(qrCodeAnalyzer));
                    if (imageAnalysis.o == null) {
                        imageAnalysis.o();
                    }
                    imageAnalysis.o = qrCodeAnalyzer;
                }
                a0.r_2 cameraLens = a0.r_2.c;
                a.g(cameraLens, "DEFAULT_BACK_CAMERA");
                // Binding failures are logged at level 5 and swallowed. The screen then has no
                // bound camera and no new dialogHelper.
                try {
                    n0.e_2 cameraProvider = this$05.barcodeScanner;
                    if (cameraProvider != null) {
                        // e() always runs before a(...) on the same provider. Both are skipped
                        // when barcodeScanner is null.
                        cameraProvider.e();
                    }
                    n0.e_2 cameraProvider2 = this$05.barcodeScanner;
                    n0.b_2 camera = cameraProvider2 != null ? cameraProvider2.a(this$05, cameraLens, preview, imageAnalysis) : null;
                    if (camera != null) {
                        w0 cameraControl = camera.c.p;
                        a.g(cameraControl, "getCameraControl(...)");
                        // dialogHelper is replaced only when binding returned a camera. Otherwise
                        // it keeps its previous value.
                        this$05.dialogHelper = new a0.d_2(this$05, cameraControl);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger2.log(5, this$05.getTag(), p1_2.u(e, new StringBuilder("Error Exception: ")));
                }
                return;
            case 23:
                SplashActivity.checkAppAttacker((SplashActivity) this.target);
                return;
            default:
                SwapPointCashItemCallback.showSuccessDialog((SwapPointCashActivity) this.target);
                return;
        }
    }
}
