/*
 * Packs nine deferred actions behind one Runnable: the constructor stores a case number with a
 * target and an argument, and run() casts both to the types that case needs, so a mismatched pair
 * fails with ClassCastException. Cases 0 to 4 forward to static helpers; 5 and 6 finish camera
 * setup on a dialog from a completed provider future, 7 selects a membership tab, and any other
 * number fills a payment confirmation list. Whatever a branch throws, checked exceptions included,
 * leaves run() unwrapped through rethrowUnchecked.
 */
package com.unity3d.services.ads.gmascar.managers;

import app.camera.CameraLens;
import app.camera.CameraStateHolder;
import camera.UseCaseBuilder;
import app.ui.binding.CustomCameraBinding;
import app.ui.binding.CustomCameraSelfieBinding;
import app.ui.binding.NestedTabPagerBinding;
import app.ui.sheet.MemberTypeSwitchMap;
import app.wallet.detail.TransactionDetailAdapter;

import android.content.Context;
import android.util.Size;

import androidx.camera.view.PreviewView;

import cameracore.CameraControlHandle;
import cameracore.CameraHandle;
import cameracore.MutableOptions;
import cameracore.OutputConfig;
import cameracore.OutputConfigBuilder;
import cameracore.UseCaseConfigBuilder;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.store.core.api.Store;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.common.enummodel.TypeMember;
import com.garnevio.cashtree.data.model.ContentTransactionDetail;
import com.garnevio.cashtree.data.model.InquiryQrCode;
import com.garnevio.cashtree.ui.main.profile.dialog.CustomCameraDialog;
import com.garnevio.cashtree.ui.main.profile.dialog.CustomCameraSelfieDialog;
import com.garnevio.cashtree.ui.main.wallet.bottomsheet.MembershipBottomSheet;
import com.garnevio.cashtree.ui.main.wallet.dialog.DialogConfirmPaymentQr;
import com.garnevio.cashtree.ui.main.wallet.transaction.detail.item.DetailTransactionItem;

import collections.CollectionUtils;

import orientation.ObservableChain;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;

import lifecycle.BoundCamera;
import lifecycle.CameraProvider;

import tabs.TabItem;

import concurrent.CompletionFuture;

// Runs one of several small callbacks, selected by caseId, on the captured target and argument.
public final class a implements Runnable {
    /**
     * Picks the branch in run(); any value outside 0 to 7 falls through to the payment
     * confirmation branch.
     */
    public final int caseId;
    /**
     * The object the chosen branch acts on, cast in run() to the type that branch expects.
     */
    public final Object target;
    /**
     * The branch's second input, such as a string, a provider future, a binding or an inquiry,
     * cast the same way.
     */
    public final Object argument;

    public a(int caseId, Object target, Object argument) {
        this.caseId = caseId;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Anything thrown here, checked exceptions included, is passed on through
        // rethrowUnchecked, so run() needs no throws clause.
        try {
            // Set only in case 6: true when the preview's rotation config was rewritten and F()
            // must be called.
            boolean updated;
            switch (caseId) {
                // Cases 0 to 4 only cast their inputs and forward them to static helpers,
                // returning at once.
                case 0:
                    BiddingBaseManager.b((BiddingBaseManager) target, (String) argument);
                    return;
                case 1:
                    BiddingBaseManager.c((BiddingBaseManager) target, (BiddingSignals) argument);
                    return;
                case 2:
                    ShowOperationState.a((ShowOperationState) target, (UnityAds.UnityAdsShowCompletionState) argument);
                    return;
                case 3:
                    ShowOperationState.b((ShowOperationState) target, (String) argument);
                    return;
                case 4:
                    Store.a((Integer) target, (String) argument);
                    return;
                case 5:
                    CustomCameraDialog customCameraDialog = (CustomCameraDialog) target;
                    CompletionFuture cameraProviderFuture = (CompletionFuture) argument;
                    int requestCode = CustomCameraDialog.REQUEST_CODE;
                    // Both inputs must be non-null; checkNotNullParameter throws before any field
                    // on the dialog changes.
                    Intrinsics.checkNotNullParameter(customCameraDialog, "this$0");
                    Intrinsics.checkNotNullParameter(cameraProviderFuture, "$cameraProviderFuture");
                    // The provider is stored on the dialog because the unbind and bind steps below
                    // read it back from there.
                    customCameraDialog.cameraProvider = (CameraProvider) cameraProviderFuture.get();
                    androidx.camera.core.b_2 preview = new UseCaseBuilder(2).buildPreview();
                    CustomCameraBinding binding = (CustomCameraBinding) customCameraDialog.getBinding();
                    PreviewView previewView2;
                    // Passes the view's surface provider, or null when the binding or its preview
                    // view is gone, so a torn-down view does not throw here.
                    preview.G((binding == null || (previewView2 = binding.previewView) == null) ? null : previewView2.getSurfaceProvider());
                    customCameraDialog.imageCapture = preview;
                    customCameraDialog.cameraConfig = new UseCaseBuilder(1).buildUseCase();
                    // This dialog always resets to the default lens; the selfie branch keeps
                    // whatever selector its dialog already holds.
                    customCameraDialog.cameraSelector = CameraLens.DEFAULT_LENS;
                    try {
                        CameraProvider currentProvider = customCameraDialog.cameraProvider;
                        if (currentProvider != null) {
                            // Unbinding first clears use cases the provider already holds before
                            // these are bound again.
                            currentProvider.unbindAll();
                        }
                        CameraProvider boundProvider = customCameraDialog.cameraProvider;
                        // Binds the selector, preview and config use case with the dialog as
                        // lifecycle owner; null when no provider was obtained.
                        BoundCamera boundCamera = boundProvider != null ? boundProvider.bindToLifecycle(customCameraDialog, customCameraDialog.cameraSelector, customCameraDialog.imageCapture, customCameraDialog.cameraConfig) : null;
                        if (boundCamera != null) {
                            Context requireContext = customCameraDialog.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                            CameraControlHandle cameraControl = boundCamera.useCaseAdapter.cameraControl;
                            Intrinsics.checkNotNullExpressionValue(cameraControl, "getCameraControl(...)");
                            // Camera state is built only when binding produced a camera, from the
                            // dialog context and that camera's control.
                            customCameraDialog.cameraState = new CameraStateHolder(requireContext, cameraControl);
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                case 6:
                    CustomCameraSelfieDialog customCameraSelfieDialog = (CustomCameraSelfieDialog) target;
                    CompletionFuture cameraProviderFuture2 = (CompletionFuture) argument;
                    int selfieRequestCode = CustomCameraSelfieDialog.REQUEST_CODE;
                    Intrinsics.checkNotNullParameter(customCameraSelfieDialog, "this$0");
                    Intrinsics.checkNotNullParameter(cameraProviderFuture2, "$cameraProviderFuture");
                    // Same start as case 5: both inputs checked, provider stored, preview built
                    // and given the view's surface provider.
                    customCameraSelfieDialog.cameraProvider = (CameraProvider) cameraProviderFuture2.get();
                    androidx.camera.core.b_2 selfiePreview = new UseCaseBuilder(2).buildPreview();
                    CustomCameraSelfieBinding binding2 = (CustomCameraSelfieBinding) customCameraSelfieDialog.getBinding();
                    PreviewView previewView;
                    selfiePreview.G((binding2 == null || (previewView = binding2.previewView) == null) ? null : previewView.getSurfaceProvider());
                    CustomCameraSelfieBinding binding3 = (CustomCameraSelfieBinding) customCameraSelfieDialog.getBinding();
                    PreviewView previewView3;
                    // The preview view's rotation property, truncated to int, is the wanted target
                    // rotation; for example 90.0f becomes 90, and a missing view gives 0.
                    int rotation = (int) ((binding3 == null || (previewView3 = binding3.previewView) == null) ? 0.0f : previewView3.getRotation());
                    // -1 is the default returned when the preview's current config has no target
                    // rotation.
                    int currentRotation = ((OutputConfig) selfiePreview.f_3).getTargetRotation(-1);
                    // Nothing changes when a rotation is already set and equals the wanted one; a
                    // missing rotation (-1) always takes the rewrite path.
                    if (currentRotation != -1 && currentRotation == rotation) {
                        updated = false;
                    } else {
                        // Gets a builder seeded from the preview's stored config, so edits below
                        // can be rebuilt into a new config.
                        UseCaseConfigBuilder configBuilder = selfiePreview.j(selfiePreview.e);
                        OutputConfig outputConfig = (OutputConfig) ((UseCaseBuilder) configBuilder).getUseCaseConfig();
                        int configRotation = outputConfig.getTargetRotation(-1);
                        // The rotation is written only when the stored config lacks one or holds a
                        // different value.
                        if (configRotation == -1 || configRotation != rotation) {
                            OutputConfigBuilder outputBuilder = (OutputConfigBuilder) configBuilder;
                            UseCaseBuilder builder = (UseCaseBuilder) outputBuilder;
                            int builderType = builder.typeId;
                            MutableOptions options = builder.options;
                            // Every builder type stores the target rotation; types other than 0
                            // and 1 also store the same value under the alternate rotation option.
                            switch (builderType) {
                                case 0:
                                    options.insert(OutputConfig.OPTION_TARGET_ROTATION, rotation);
                                    break;
                                case 1:
                                    options.insert(OutputConfig.OPTION_TARGET_ROTATION, rotation);
                                    break;
                                default:
                                    options.insert(OutputConfig.OPTION_TARGET_ROTATION, rotation);
                                    options.insert(OutputConfig.OPTION_ALT_TARGET_ROTATION, rotation);
                                    break;
                            }
                        }
                        // The resolution is touched only when both rotations are known and they
                        // differ.
                        if (configRotation != -1 && rotation != -1 && configRotation != rotation) {
                            int degrees = ObservableChain.toDegrees(configRotation);
                            int targetDegrees = ObservableChain.toDegrees(rotation);
                            // A quarter turn swaps the width and height of the target resolution.
                            if (Math.abs(targetDegrees - degrees) % 180 == 90) {
                                // With rotations of 0 and 270 degrees, |270 - 0| % 180 is 90, so a
                                // 640x480 target becomes 480x640; with 0 and 180 the remainder is
                                // 0 and the size stays.
                                Size resolution = outputConfig.getTargetResolution();
                                // With no target resolution in the config there is nothing to
                                // swap.
                                if (resolution != null) {
                                    OutputConfigBuilder outputBuilder2 = (OutputConfigBuilder) configBuilder;
                                    Size size = new Size(resolution.getHeight(), resolution.getWidth());
                                    UseCaseBuilder builder2 = (UseCaseBuilder) outputBuilder2;
                                    int builderType2 = builder2.typeId;
                                    MutableOptions options2 = builder2.options;
                                    // All builder types store the swapped size under the same
                                    // option.
                                    switch (builderType2) {
                                        case 0:
                                            options2.insert(OutputConfig.OPTION_TARGET_RESOLUTION, size);
                                            break;
                                        case 1:
                                            options2.insert(OutputConfig.OPTION_TARGET_RESOLUTION, size);
                                            break;
                                        default:
                                            options2.insert(OutputConfig.OPTION_TARGET_RESOLUTION, size);
                                            break;
                                    }
                                }
                            }
                        }
                        // The edited builder is rebuilt into the preview's stored config.
                        selfiePreview.e = ((UseCaseBuilder) configBuilder).getUseCaseConfig();
                        CameraHandle attachedCamera = selfiePreview.b();
                        // With no camera attached the current config is simply the stored one;
                        // otherwise it is recomputed against the attached camera's info.
                        if (attachedCamera == null) {
                            selfiePreview.f_3 = selfiePreview.e;
                        } else {
                            selfiePreview.f_3 = selfiePreview.n(attachedCamera.getCameraInfo(), selfiePreview.d, selfiePreview.h);
                        }
                        updated = true;
                    }
                    // F() runs only after the config was rewritten, so a matching rotation skips
                    // it.
                    if (updated) {
                        selfiePreview.F();
                    }
                    // The adjusted preview goes into imageCapture before binding, and unlike case
                    // 5 the selector is not reset.
                    customCameraSelfieDialog.imageCapture = selfiePreview;
                    customCameraSelfieDialog.cameraConfig = new UseCaseBuilder(1).buildUseCase();
                    try {
                        CameraProvider selfieProvider = customCameraSelfieDialog.cameraProvider;
                        if (selfieProvider != null) {
                            selfieProvider.unbindAll();
                        }
                        CameraProvider selfieBoundProvider = customCameraSelfieDialog.cameraProvider;
                        if (selfieBoundProvider != null) {
                            // Unlike case 5 the bound camera is not kept, so no camera state is
                            // created for this dialog.
                            selfieBoundProvider.bindToLifecycle(customCameraSelfieDialog, customCameraSelfieDialog.cameraSelector, customCameraSelfieDialog.imageCapture, customCameraSelfieDialog.cameraConfig);
                        }
                        return;
                    } catch (Exception e2) {
                        // As in case 5, binding errors are printed and swallowed.
                        e2.printStackTrace();
                        return;
                    }
                case 7:
                    MembershipBottomSheet membershipBottomSheet = (MembershipBottomSheet) target;
                    NestedTabPagerBinding this_run = (NestedTabPagerBinding) argument;
                    int defaultValue = MembershipBottomSheet.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(membershipBottomSheet, "this$0");
                    // Both inputs must be non-null before the tab choice.
                    Intrinsics.checkNotNullParameter(this_run, "$this_run");
                    TypeMember typeMember = membershipBottomSheet.typeMember;
                    // The member type goes through a switch table; a null type gives -1, and only
                    // a table value of 2 selects the second tab, every other value the first.
                    if ((typeMember == null ? -1 : MemberTypeSwitchMap.$SwitchMap$com$garnevio$cashtree$common$enummodel$TypeMember[typeMember.ordinal()]) == 2) {
                        TabItem secondTab = this_run.tabLayout.getTabAt(1);
                        // getTabAt can return null for a missing index, in which case no tab is
                        // selected.
                        if (secondTab != null) {
                            secondTab.select();
                            return;
                        }
                        return;
                    }
                    TabItem firstTab = this_run.tabLayout.getTabAt(0);
                    if (firstTab != null) {
                        firstTab.select();
                        return;
                    }
                    return;
                default:
                    DialogConfirmPaymentQr confirmDialog = (DialogConfirmPaymentQr) target;
                    InquiryQrCode inquiryCode = (InquiryQrCode) argument;
                    int defaultFlag = DialogConfirmPaymentQr.DEFAULT_FLAG;
                    Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
                    Intrinsics.checkNotNullParameter(inquiryCode, "$inquiryCode");
                    // Returns at once once the dialog is marked destroyed, so a late callback
                    // never touches its list or adapter.
                    if (confirmDialog.isDestroyed) {
                        return;
                    }
                    confirmDialog.inquiryCode = inquiryCode;
                    // Builds four label/value rows in order: total amount, the first and second
                    // parts of getBalancePair(), and total payment; the first and last both show
                    // the inquiry amount.
                    Iterable symbolicName = com.bumptech.glide.e_2.d(new Pair[]{new Pair(confirmDialog.getString(R.string.label_total_amount), String.valueOf(inquiryCode.getAmount())), new Pair(confirmDialog.getString(R.string.label_cashtree_pay), confirmDialog.getBalancePair().first), new Pair(confirmDialog.getString(R.string.label_cashtree_balance), confirmDialog.getBalancePair().second), new Pair(confirmDialog.getString(R.string.label_total_payment), String.valueOf(inquiryCode.getAmount()))});
                    // A heading row is added first, then one row per pair, all in opaque black
                    // with the same FALSE flag.
                    confirmDialog.previewItems.add(new DetailTransactionItem.ContentItem(new ContentTransactionDetail("#FF000000", Boolean.FALSE, "", confirmDialog.getString(R.string.label_payment_summary))));
                    ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(symbolicName));
                    Iterator iterator = symbolicName.iterator();
                    // Each pair becomes one content row, appended after the heading in the pair
                    // order.
                    while (iterator.hasNext()) {
                        Pair pair = (Pair) iterator.next();
                        arrayList.add(Boolean.valueOf(confirmDialog.previewItems.add(new DetailTransactionItem.ContentItem(new ContentTransactionDetail("#FF000000", Boolean.FALSE, (String) pair.first, (String) pair.second)))));
                    }
                    TransactionDetailAdapter transactionDetailAdapter = confirmDialog.detailTransactionAdapter;
                    // An adapter that was never set raises UninitializedPropertyAccessException
                    // instead of letting the list be shown.
                    if (transactionDetailAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("detailTransactionItem");
                        throw null;
                    }
                    // The adapter is handed the whole previewItems list, heading included.
                    transactionDetailAdapter.setItems(confirmDialog.previewItems);
                    return;
            }
        } catch (Throwable thrown) {
            // The original throwable is thrown again itself, so callers see its real type and
            // stack trace.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased and checks nothing, so any Throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
