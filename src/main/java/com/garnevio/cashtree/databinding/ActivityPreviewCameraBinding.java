/*
 * Binds activity_preview_camera, a ConstraintLayout holding two buttons, a Guideline and two
 * ImageViews, all of them required. inflate creates the view tree from the layout resource and
 * hands it to bind. bind looks up each child by ID and stops at the first one that is absent,
 * reporting its resource name. Otherwise it passes the five views to the private constructor. The
 * resulting object only holds references and adds no listeners or state of its own.
 */
package com.garnevio.cashtree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnevio.cashtree.R;

import android.widget.Button;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/** Binding for layout activity_preview_camera. */
public final class ActivityPreviewCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final Button btnChoosePicture;
  @NonNull
  public final Button btnRetakePicture;
  /**
   * Exposed and required in the same way as the visible views: a layout that lacks the guideline
   * ID makes bind throw.
   */
  @NonNull
  public final Guideline guideline;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final ImageView ivPreviewCamera;

  private ActivityPreviewCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnChoosePicture,
      @NonNull Button btnRetakePicture,
      @NonNull Guideline guideline,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivPreviewCamera) {
    this.rootView = rootView;
    this.btnChoosePicture = btnChoosePicture;
    this.btnRetakePicture = btnRetakePicture;
    this.guideline = guideline;
    this.ivBack = ivBack;
    this.ivPreviewCamera = ivPreviewCamera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root has no layout parameters from a container, and the caller
    // must attach it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching happens only through the explicit addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_preview_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewCameraBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that the code after it can still read the ID
    // being looked up when the break happened.
    int id;
    missingId: {
      id = R.id.btn_choose_picture;
      Button btnChoosePicture = ViewBindings.findChildViewById(rootView, id);
      if (btnChoosePicture == null) {
        break missingId;
      }
      id = R.id.btn_retake_picture;
      Button btnRetakePicture = ViewBindings.findChildViewById(rootView, id);
      if (btnRetakePicture == null) {
        break missingId;
      }
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.iv_preview_camera;
      ImageView ivPreviewCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewCamera == null) {
        break missingId;
      }
      // The cast requires the inflated root to be a ConstraintLayout. Any other root type throws a
      // ClassCastException after all five lookups have succeeded.
      return new ActivityPreviewCameraBinding((ConstraintLayout) rootView, btnChoosePicture, btnRetakePicture, guideline, ivBack, ivPreviewCamera);
    }
    // For example, if btn_choose_picture and btn_retake_picture are found but guideline is not, id
    // still holds R.id.guideline and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
