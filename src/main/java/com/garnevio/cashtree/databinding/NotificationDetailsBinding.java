/*
 * Holds the views of the notification details screen, all passed ready-made to the public
 * constructor. There is no inflate or bind, so the caller finds each view itself and nothing is
 * looked up or checked here. appBar is a nested binding for the title bar rather than a plain
 * view.
 */
package com.garnevio.cashtree.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.TitleBarBinding;

/**
 * Binding for layout activity_notification_details; NotificationDetailsActivity looks the views up
 * itself and builds it with the constructor.
 */
public final class NotificationDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TitleBarBinding appBar;
  @NonNull
  public final Button btnVisit;
  @NonNull
  public final ImageView ivImage;
  @NonNull
  public final TextView tvBody;
  @NonNull
  public final TextView tvDate;
  @NonNull
  public final TextView tvTime;
  @NonNull
  public final View vLine;
  @NonNull
  public final RelativeLayout viewAddBanner;

  public NotificationDetailsBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding appBar,
      @NonNull Button btnVisit, @NonNull ImageView ivImage, @NonNull TextView tvBody,
      @NonNull TextView tvDate, @NonNull TextView tvTime, @NonNull View vLine,
      @NonNull RelativeLayout viewAddBanner) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnVisit = btnVisit;
    this.ivImage = ivImage;
    this.tvBody = tvBody;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.vLine = vLine;
    this.viewAddBanner = viewAddBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed in, not the root of appBar.
    return rootView;
  }
}
