/*
 * Full-screen dialog with a live back-camera preview, a capture button, a flash button and a back
 * button. initView requests the ProcessCameraProvider asynchronously and wires the capture and
 * back clicks, while addListener wires the flash button. When the future completes on the main
 * thread, bindCamera fills the provider, preview, ImageCapture, selector and CameraStateHolder
 * fields. Until then, and after a failed bind, those fields stay null. getUiBinding inflates the
 * layout and throws if any required child view is absent. captureListener starts null.
 */
package com.garnevio.cashtree.ui.main.profile.dialog;

import app.camera.CameraStateHolder;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.core.Camera;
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

import app.capture.ClickDispatcher;
import com.garnevio.cashtree.databinding.CustomCameraBinding;
import listeners.CameraDialogClickListener;
import listeners.CaptureListener;

import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomCameraDialog extends BaseDialogFragment<ViewBinding> {
    public static final int DEFAULT_VALUE;
    /**
     * The ImageCapture use case; null until bindCamera has run.
     */
    public ImageCapture cameraConfig;
    /**
     * Set from the completed future in bindCamera; null before that, so reading it earlier yields
     * null.
     */
    public ProcessCameraProvider cameraProvider;
    /**
     * Holds the Preview use case built in bindCamera, whose output goes to the binding's
     * PreviewView.
     */
    public Preview imageCapture;
    public CaptureListener captureListener = null;

    public CameraSelector cameraSelector;
    /**
     * Created only after bindToLifecycle succeeds, because it wraps that camera's control. It
     * stays null when binding fails or has not yet run.
     */
    public CameraStateHolder cameraState;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void addListener() {
        CustomCameraBinding viewBinding = (CustomCameraBinding) getBinding();
        if (viewBinding != null) {
            // The flash listener gets both this dialog and the binding. With no binding, no flash
            // listener is set.
            viewBinding.btnFlash.setOnClickListener(new ClickDispatcher(22, this, viewBinding));
        }
    }

    @Override
    public final ViewBinding getUiBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_custom_camera, null, false);
        // Each lookup stores its id in i before checking it, and the chain stops at the first
        // null, so the exception below reports exactly the view that was missing.
        int i = R.id.barier;
        Guideline barier = (Guideline) ViewBindings.findChildViewById(inflate, R.id.barier);
        if (barier != null) {
            i = R.id.btnCamera;
            AppCompatImageView btnCamera = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.btnCamera);
            if (btnCamera != null) {
                i = R.id.btn_flash;
                ImageView btnFlash = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btn_flash);
                if (btnFlash != null) {
                    i = R.id.cameraView;
                    PreviewView cameraView = (PreviewView) ViewBindings.findChildViewById(inflate, R.id.cameraView);
                    if (cameraView != null) {
                        i = R.id.constraintView;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.constraintView);
                        if (constraintLayout != null) {
                            // The inflated root is cast to CoordinatorLayout, so a layout with a
                            // different root type throws ClassCastException here.
                            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate;
                            i = R.id.dialogCustomCameraImgBack;
                            ImageView imgBack = (ImageView) ViewBindings.findChildViewById(inflate, R.id.dialogCustomCameraImgBack);
                            if (imgBack != null) {
                                i = R.id.dialogRatio;
                                View dialogRatio = ViewBindings.findChildViewById(inflate, R.id.dialogRatio);
                                if (dialogRatio != null) {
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
                                                TextView instruction3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.textView46);
                                                if (instruction3 != null) {
                                                    i = R.id.view2;
                                                    View view2 = ViewBindings.findChildViewById(inflate, R.id.view2);
                                                    if (view2 != null) {
                                                        i = R.id.view3;
                                                        View view3 = ViewBindings.findChildViewById(inflate, R.id.view3);
                                                        if (view3 != null) {
                                                            i = R.id.view4;
                                                            View view4 = ViewBindings.findChildViewById(inflate, R.id.view4);
                                                            if (view4 != null) {
                                                                i = R.id.view5;
                                                                View view5 = ViewBindings.findChildViewById(inflate, R.id.view5);
                                                                if (view5 != null) {
                                                                    i = R.id.viewCustomCamera;
                                                                    View vieeCustomCamera = ViewBindings.findChildViewById(inflate, R.id.viewCustomCamera);
                                                                    if (vieeCustomCamera != null) {
                                                                        // Views not passed to the binding, such as the
                                                                        // guideline, constraint layout and text views, are
                                                                        // still required: if any is missing, the method
                                                                        // throws instead of returning.
                                                                        return new CustomCameraBinding(coordinatorLayout, btnCamera, btnFlash, cameraView, imgBack, dialogRatio, progressBar, view2, view3, view4, view5, vieeCustomCamera);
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
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id left in i into a
        // readable resource name for the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        // getInstance returns a future, and the provider cannot be used until that future
        // completes.
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext());
        // The listener runs on the main executor, so bindCamera does its binding on the main
        // thread, after initView has returned.
        cameraProviderFuture.addListener(() -> bindCamera(cameraProviderFuture), ContextCompat.getMainExecutor(requireContext()));
        CustomCameraBinding viewBinding = (CustomCameraBinding) getBinding();
        if (viewBinding != null) {
            View view = viewBinding.btnCamera;
            if (view != null) {
                // One listener class serves both the capture and back buttons; the codes 0 and 1
                // tell the instances apart. Nothing is attached if the binding is absent.
                view.setOnClickListener(new CameraDialogClickListener(this, 0));
            }
        }
        CustomCameraBinding viewBinding2 = (CustomCameraBinding) getBinding();
        if (viewBinding2 != null) {
            View view2 = viewBinding2.dialogCustomCameraImgBack;
            if (view2 != null) {
                view2.setOnClickListener(new CameraDialogClickListener(this, 1));
            }
        }
    }

    /**
     * Runs once the provider future has completed: keeps the provider, builds the preview (on the
     * binding's preview view) and the capture use case, and binds both to this dialog with the
     * back camera. A failure from get() propagates; unbind and bind errors are only printed.
     */
    public final void bindCamera(ListenableFuture<ProcessCameraProvider> cameraProviderFuture) {
        try {
            // This runs only after the future has completed, so get() does not wait. A failed
            // future surfaces as an IllegalStateException that wraps the cause.
            this.cameraProvider = cameraProviderFuture.get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Preview preview = new Preview.Builder().build();
        CustomCameraBinding binding = (CustomCameraBinding) getBinding();
        // Null is passed on when the binding is absent.
        preview.setSurfaceProvider(binding == null ? null : binding.cameraView.getSurfaceProvider());
        this.imageCapture = preview;
        this.cameraConfig = new ImageCapture.Builder().build();
        // This dialog always uses the default lens; the selfie dialog keeps its own selector.
        this.cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
        try {
            // unbindAll removes use cases from any earlier bind, so running this again replaces
            // the camera's bindings instead of adding to them.
            this.cameraProvider.unbindAll();
            // Binding to this dialog's lifecycle lets CameraX start and stop the camera with the
            // fragment. Preview and capture share the one camera that is returned.
            Camera camera = this.cameraProvider.bindToLifecycle(this, this.cameraSelector, this.imageCapture, this.cameraConfig);
            // The state holder is made only after a successful bind, since it needs that camera's
            // control.
            this.cameraState = new CameraStateHolder(requireContext(), camera.getCameraControl());
        } catch (Exception e) {
            // After a failed bind, the provider and use-case fields stay set, but cameraState is
            // not replaced.
            e.printStackTrace();
        }
    }

    @Override
    public final int getTheme() {
        // The same style is passed to the Dialog created in onCreateDialog.
        return R.style.Theme_Dialog;
    }

    @Override
    public final boolean onBackPressedEnabled() {
        // Returns true, unlike LogoutDialog, which returns false.
        return true;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        return new Dialog(requireContext(), R.style.Theme_Dialog);
    }
}
