/*
 * Holds one target object and a fixed integer mode, and run() hands that target to the single
 * library callback the mode selects, after casting it to the type that callback takes. Because
 * mode never changes after construction, each instance always makes the same call. onClick is a
 * separate static path that takes two objects and a view and needs no instance.
 */
package app.capture;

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

import java.util.List;

/**
 * Modes 0 to 16 of MultiTargetRunnable and kind 0 of ClickDispatcher: InMobi and Unity Ads SDK
 * callbacks that the shrinker merged into the app's dispatchers. The app never builds those
 * dispatchers with these modes; they need the SDKs' internal classes they name.
 */
final class LibraryRunnables {
    /**
     * Chooses the branch in run(). Any value outside 0 to 16 makes run() do nothing.
     */
    private final int mode;
    /**
     * Passed to the chosen call. Its runtime type must match the cast for the mode, or run()
     * throws ClassCastException.
     */
    private final Object target;

    LibraryRunnables(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Makes exactly one call and returns. Mode 16 calls a method on the target itself, while every
     * other known mode passes the target to a static method.
     */
    void run() {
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
            // Modes 9 and 10 both call InMobiUnifiedIdService but reach different methods: 9 takes
            // a user data model and 10 takes an interface.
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
            // An unknown mode is ignored without an error.
            default:
                return;
        }
    }

    // ClickDispatcher kind 0 (an InMobi view's click).
    static void onClick(Object first, Object second, android.view.View view) {
        // The first and second arguments are cast to different types, so callers must pass them in
        // this order.
        com.inmobi.media.o8_2.a((com.inmobi.media.o8_2) first, (com.inmobi.media.c8_2) second, view);
    }
}
