/*
 * Keeps the selfie camera's preview, its capture, camera-switch and back controls, a progress bar
 * and plain overlay views, all fixed at construction. There is no bind or inflate, so the binding
 * never checks the layout itself.
 */
package com.garnevio.cashtree.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout dialog_custom_selfie_camera; CustomCameraSelfieDialog looks the views up itself
 * and builds it with the constructor.
 */
public final class CustomCameraSelfieBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;
  @NonNull
  public final AppCompatImageView btnCamera;
  @NonNull
  public final ImageView btnSwitchCamera;
  @NonNull
  public final PreviewView cameraView;
  @NonNull
  public final ImageView dialogCustomCameraImgBack;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final View view2;
  @NonNull
  public final View view3;
  @NonNull
  public final View viewCustomCamera;

  /**
   * Arguments go straight into their fields. The NonNull marks are only annotations, so a null is
   * stored as is. The three plain View parameters could be swapped without any compile error.
   */
  public CustomCameraSelfieBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView btnCamera,
      @NonNull ImageView btnSwitchCamera,
      @NonNull PreviewView cameraView,
      @NonNull ImageView dialogCustomCameraImgBack,
      @NonNull ProgressBar progressBar,
      @NonNull View view2,
      @NonNull View view3,
      @NonNull View viewCustomCamera) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnSwitchCamera = btnSwitchCamera;
    this.cameraView = cameraView;
    this.dialogCustomCameraImgBack = dialogCustomCameraImgBack;
    this.progressBar = progressBar;
    this.view2 = view2;
    this.view3 = view3;
    this.viewCustomCamera = viewCustomCamera;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
