package com.garnevio.cashtree.ui.main.profile.dialog;

import app.camera.CameraConfig;
import camera.CameraSelector;
import app.camera.CameraStateHolder;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.core.b_2;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bumptech.glide.e_2;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.ui.base.BaseDialogFragment;

import app.capture.ClickDispatcher;
import app.ui.binding.CustomCameraBinding;
import listeners.CameraDialogClickListener;
import listeners.CaptureListener;

import compat.ContextCompat;

import cameraprovider.CameraProviderManager;

import future.ResultFuture;

import viewbinding.ViewBinding;

/**
 * Dialog showing a camera preview, with capture, flash and back buttons.
 */
public final class CustomCameraDialog extends BaseDialogFragment {
    public static final int DEFAULT_VALUE;
    public CameraConfig cameraConfig;
    public CameraProviderManager cameraProvider;
    public b_2 imageCapture;
    public CaptureListener captureListener = null;

    public CameraSelector cameraSelector;
    public CameraStateHolder cameraStateHolder;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void addListener() {
        CustomCameraBinding viewBinding = (CustomCameraBinding) getBinding();
        if (viewBinding != null) {
            // The flash button gets a handler only when the binding exists. The dispatcher
            // receives code 22 and the binding.
            viewBinding.btnFlash.setOnClickListener(new ClickDispatcher(22, this, viewBinding));
        }
    }

    @Override
    public final ViewBinding getUiBinding() {
        // Lookups run in this order and stop at the first null. i holds that view's ID so the
        // exception names it. The layout must contain barier, constraintView and the three text
        // views even though the binding does not keep them.
        View inflate = getLayoutInflater().inflate(R.layout.dialog_custom_camera, null, false);
        int i = R.id.barier;
        Guideline barier = (Guideline) e_2.r(inflate, R.id.barier);
        if (barier != null) {
            i = R.id.btnCamera;
            AppCompatImageView btnCamera = (AppCompatImageView) e_2.r(inflate, R.id.btnCamera);
            if (btnCamera != null) {
                i = R.id.btn_flash;
                ImageView btnFlash = (ImageView) e_2.r(inflate, R.id.btn_flash);
                if (btnFlash != null) {
                    i = R.id.cameraView;
                    PreviewView cameraView = (PreviewView) e_2.r(inflate, R.id.cameraView);
                    if (cameraView != null) {
                        i = R.id.constraintView;
                        ConstraintLayout constraintLayout = (ConstraintLayout) e_2.r(inflate, R.id.constraintView);
                        if (constraintLayout != null) {
                            // The layout root must be a CoordinatorLayout or this cast throws.
                            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate;
                            i = R.id.dialogCustomCameraImgBack;
                            ImageView imgBack = (ImageView) e_2.r(inflate, R.id.dialogCustomCameraImgBack);
                            if (imgBack != null) {
                                i = R.id.dialogRatio;
                                View dialogRatio = e_2.r(inflate, R.id.dialogRatio);
                                if (dialogRatio != null) {
                                    i = R.id.pb_bar;
                                    ProgressBar progressBar = (ProgressBar) e_2.r(inflate, R.id.pb_bar);
                                    if (progressBar != null) {
                                        i = R.id.textView40;
                                        TextView textView = (TextView) e_2.r(inflate, R.id.textView40);
                                        if (textView != null) {
                                            i = R.id.textView44;
                                            TextView textView2 = (TextView) e_2.r(inflate, R.id.textView44);
                                            if (textView2 != null) {
                                                i = R.id.textView46;
                                                TextView instruction3 = (TextView) e_2.r(inflate, R.id.textView46);
                                                if (instruction3 != null) {
                                                    i = R.id.view2;
                                                    View view2 = e_2.r(inflate, R.id.view2);
                                                    if (view2 != null) {
                                                        i = R.id.view3;
                                                        View view3 = e_2.r(inflate, R.id.view3);
                                                        if (view3 != null) {
                                                            i = R.id.view4;
                                                            View view4 = e_2.r(inflate, R.id.view4);
                                                            if (view4 != null) {
                                                                i = R.id.view5;
                                                                View view5 = e_2.r(inflate, R.id.view5);
                                                                if (view5 != null) {
                                                                    i = R.id.viewCustomCamera;
                                                                    View vieeCustomCamera = e_2.r(inflate, R.id.viewCustomCamera);
                                                                    if (vieeCustomCamera != null) {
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
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        // The provider future completes asynchronously. Its listener runs on the main executor,
        // possibly after initView has returned, so the preview is not bound when this method ends.
        ResultFuture cameraProviderFuture = CameraProviderManager.obtain(requireContext());
        cameraProviderFuture.addListener(new com.unity3d.services.ads.gmascar.managers.a(5, this, cameraProviderFuture), ContextCompat.getMainExecutor(requireContext()));
        // The binding is fetched and null-checked again. If it is null, the capture and back
        // buttons get no handlers and clicks do nothing.
        CustomCameraBinding viewBinding = (CustomCameraBinding) getBinding();
        if (viewBinding != null) {
            View view = viewBinding.btnCamera;
            if (view != null) {
                // The int selects the listener's branch: 0 is bound to btnCamera and 1 to the back
                // image. Keep each number paired with its view.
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

    @Override
    public final int getTheme() {
        // The same style goes to the Dialog in onCreateDialog. Change both together.
        return R.style.Theme_Dialog;
    }

    @Override
    public final boolean onBackPressedEnabled() {
        return true;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        return new Dialog(requireContext(), R.style.Theme_Dialog);
    }
}
