/*
 * Camera dialog much like the other camera dialog, but with a switch-camera button instead of a
 * flash button, and it raises screen brightness while it is open. initView requests the
 * ProcessCameraProvider and wires the capture and back clicks. It also forces this window to full
 * brightness, saves the system brightness and mode, and writes the system maximum of 255.
 * onDestroyView undoes these changes through restoreAutoBrightness. bindCamera binds preview and
 * capture using whatever cameraSelector holds at that moment; the constructor sets it to the back
 * camera, and autoFocus starts true.
 */
package com.garnevio.cashtree.ui.main.profile.dialog;


import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.garnevio.cashtree.R;
import com.garnevio.cashtree.ui.base.BaseDialogFragment;

import com.garnevio.cashtree.databinding.CustomCameraSelfieBinding;
import listeners.CaptureListener;
import listeners.SelfieDialogClickListener;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import com.google.common.util.concurrent.ListenableFuture;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomCameraSelfieDialog extends BaseDialogFragment<ViewBinding> {
    public static final int DEFAULT_VALUE;
    /**
     * Set to true by the constructor and not changed anywhere in this class.
     */
    public boolean autoFocus;
    public ImageCapture cameraConfig;
    public ProcessCameraProvider cameraProvider;
    public Preview imageCapture;
    public CaptureListener captureListener = null;

    /**
     * bindCamera reads this each time it binds, so a new value only takes effect on the next bind.
     */
    public CameraSelector cameraSelector;

    /**
     * -1 means nothing has been saved. restoreAutoBrightness writes a value back only when it is 0
     * or more, so an unread or absent setting leaves the system value as it is.
     */
    private int savedBrightness = -1;
    private int savedBrightnessMode = -1;

    static {
        DEFAULT_VALUE = 0;
    }

    public CustomCameraSelfieDialog() {
        // The back camera is the starting lens. The null check only confirms that the library
        // constant is present.
        CameraSelector DEFAULT = CameraSelector.DEFAULT_BACK_CAMERA;
        Intrinsics.checkNotNullExpressionValue(DEFAULT, "DEFAULT_BACK_CAMERA");
        this.cameraSelector = DEFAULT;
        this.autoFocus = true;
    }

    @Override
    public final void addListener() {
        CustomCameraSelfieBinding viewBinding = (CustomCameraSelfieBinding) getBinding();
        if (viewBinding != null) {
            // The same listener class serves three buttons, told apart by the codes 0, 1 and 2.
            // This one is set up only when the binding exists.
            viewBinding.btnSwitchCamera.setOnClickListener(new listeners.SelfieDialogClickListener(this, 2));
        }
    }

    @Override
    public final ViewBinding getUiBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_custom_selfie_camera, null, false);
        // The lookup chain matches the other camera dialog: i always names the view being checked,
        // so the exception below reports the first missing id.
        int i = R.id.barier;
        Guideline barier = (Guideline) ViewBindings.findChildViewById(inflate, R.id.barier);
        if (barier != null) {
            i = R.id.btnCamera;
            AppCompatImageView btnCamera = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.btnCamera);
            if (btnCamera != null) {
                i = R.id.btn_switch_camera;
                ImageView btnSwitchCamera = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btn_switch_camera);
                if (btnSwitchCamera != null) {
                    i = R.id.cameraView;
                    PreviewView cameraView = (PreviewView) ViewBindings.findChildViewById(inflate, R.id.cameraView);
                    if (cameraView != null) {
                        i = R.id.constraintView;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.constraintView);
                        if (constraintLayout != null) {
                            // The inflated root is cast to CoordinatorLayout, so the layout's root
                            // element must be one.
                            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate;
                            i = R.id.dialogCustomCameraImgBack;
                            ImageView imgBack = (ImageView) ViewBindings.findChildViewById(inflate, R.id.dialogCustomCameraImgBack);
                            if (imgBack != null) {
                                i = R.id.pb_bar;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.pb_bar);
                                if (progressBar != null) {
                                    i = R.id.textView40;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.textView40);
                                    if (textView != null) {
                                        i = R.id.textView44;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.textView44);
                                        if (textView2 != null) {
                                            i = R.id.textView46;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.textView46);
                                            if (textView3 != null) {
                                                i = R.id.view2;
                                                View view2 = ViewBindings.findChildViewById(inflate, R.id.view2);
                                                if (view2 != null) {
                                                    i = R.id.view3;
                                                    View view3 = ViewBindings.findChildViewById(inflate, R.id.view3);
                                                    if (view3 != null) {
                                                        i = R.id.viewCustomCamera;
                                                        View vieeCustomCamera = ViewBindings.findChildViewById(inflate, R.id.viewCustomCamera);
                                                        if (vieeCustomCamera != null) {
                                                            // The guideline, constraint layout and three text
                                                            // views must exist, but they are not passed into the
                                                            // binding.
                                                            return new CustomCameraSelfieBinding(coordinatorLayout, btnCamera, btnSwitchCamera, cameraView, imgBack, progressBar, view2, view3, vieeCustomCamera);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext());
        // Same asynchronous provider setup as the camera dialog.
        cameraProviderFuture.addListener(() -> bindCamera(cameraProviderFuture), ContextCompat.getMainExecutor(requireContext()));
        CustomCameraSelfieBinding viewBinding = (CustomCameraSelfieBinding) getBinding();
        if (viewBinding != null) {
            View view = viewBinding.btnCamera;
            if (view != null) {
                // Code 0 selects this listener's capture-button role, and code 1 below selects the
                // back button. Both are skipped when the binding is absent.
                view.setOnClickListener(new listeners.SelfieDialogClickListener(this, 0));
            }
        }
        CustomCameraSelfieBinding viewBinding2 = (CustomCameraSelfieBinding) getBinding();
        if (viewBinding2 != null) {
            View view2 = viewBinding2.dialogCustomCameraImgBack;
            if (view2 != null) {
                view2.setOnClickListener(new listeners.SelfieDialogClickListener(this, 1));
            }
        }
        // Full brightness while the selfie camera is shown
        WindowManager.LayoutParams layoutParams = requireActivity().getWindow().getAttributes();
        // 1.0f is the maximum window brightness override. It affects only this activity's window
        // and applies even if the system write below fails.
        layoutParams.screenBrightness = 1.0f; 
        requireActivity().getWindow().setAttributes(layoutParams);
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        try {
            ContentResolver resolver = context.getContentResolver();
            Intrinsics.checkNotNullExpressionValue(resolver, "getContentResolver(...)");
            // getInt with a default returns -1 when a setting is absent, and restore treats -1 as
            // nothing to write back.
            savedBrightness = Settings.System.getInt(resolver, "screen_brightness", -1);
            savedBrightnessMode = Settings.System.getInt(resolver, "screen_brightness_mode", -1);
            // 255 is the top of the system brightness range. Only the brightness is changed here,
            // not the mode. If this write throws, the catch prints the error, while the saved
            // values and the window override remain.
            Settings.System.putInt(resolver, "screen_brightness", 255);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs once the provider future has completed: keeps the provider, builds the preview (on the
     * binding's preview view, turned to that view's rotation) and the capture use case, and binds
     * both to this dialog with the current cameraSelector. Unbind and bind errors are only printed.
     */
    public final void bindCamera(ListenableFuture<ProcessCameraProvider> cameraProviderFuture) {
        try {
            this.cameraProvider = cameraProviderFuture.get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Preview selfiePreview = new Preview.Builder().build();
        CustomCameraSelfieBinding binding = (CustomCameraSelfieBinding) getBinding();
        selfiePreview.setSurfaceProvider(binding == null ? null : binding.cameraView.getSurfaceProvider());
        // The view's float rotation is truncated to int; with no binding it is 0.
        selfiePreview.setTargetRotation(binding == null ? 0 : (int) binding.cameraView.getRotation());
        this.imageCapture = selfiePreview;
        // Capture uses default settings; only the preview gets a target rotation.
        this.cameraConfig = new ImageCapture.Builder().build();
        try {
            // Clearing earlier bindings first means that rebinding after cameraSelector changes
            // replaces the old camera instead of adding a second set of use cases.
            this.cameraProvider.unbindAll();
            // Unlike the ID card camera, no state holder is kept for the bound camera.
            this.cameraProvider.bindToLifecycle(this, this.cameraSelector, this.imageCapture, this.cameraConfig);
        } catch (Exception e) {
            // If binding fails, the new use cases stay stored in the fields even though nothing
            // was bound with them.
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // This runs while the fragment is still attached, so requireActivity and requireContext
        // inside restoreAutoBrightness still succeed.
        restoreAutoBrightness();
    }

    /**
     * Undoes the brightness changes from initView: it clears the window override and writes back
     * whichever saved system values are not -1. For example, if 120 and 1 were read when the
     * dialog opened, the system brightness returns to 120 and the mode is set to 1.
     */
    public final void restoreAutoBrightness() {
        WindowManager.LayoutParams layoutParams = requireActivity().getWindow().getAttributes();
        // -1.0f removes the window override, so the window follows the system brightness again.
        layoutParams.screenBrightness = -1.0f; 
        requireActivity().getWindow().setAttributes(layoutParams);
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        try {
            ContentResolver resolver = context.getContentResolver();
            Intrinsics.checkNotNullExpressionValue(resolver, "getContentResolver(...)");
            // The brightness and mode read before the dialog opened are written back.
            if (savedBrightness >= 0) {
                Settings.System.putInt(resolver, "screen_brightness", savedBrightness);
            }
            if (savedBrightnessMode >= 0) {
                // The mode is written back even though initView only read it and never changed it.
                Settings.System.putInt(resolver, "screen_brightness_mode", savedBrightnessMode);
            }
        } catch (Exception e) {
            // A failing write is only printed. The window override has already been cleared above.
            e.printStackTrace();
        }
    }

    @Override
    public final int getTheme() {
        // The same style is used by onCreateDialog below.
        return R.style.Theme_Dialog;
    }

    @Override
    public final boolean onBackPressedEnabled() {
        // Returns true, as the other camera dialog does.
        return true;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        return new Dialog(requireContext(), R.style.Theme_Dialog);
    }
}
