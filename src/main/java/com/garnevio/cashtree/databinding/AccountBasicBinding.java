/*
 * Collects the views of the basic account form into final typed fields, each set once by the
 * constructor, so code reaches them as fields instead of by id. Nothing here finds, inflates or
 * checks views: the caller passes each one in, and getRoot hands back the LinearLayout given as
 * the root.
 */
package com.garnevio.cashtree.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import app.ui.binding.FilterHeaderBinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout activity_account_basic; the activity looks the views up itself and builds it with the
 * constructor.
 */
public final class AccountBasicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  /**
   * A nested binding for the header, not a View; its own views are reached through it.
   */
  @NonNull
  public final FilterHeaderBinding appBar;
  @NonNull
  public final Button btnVerifyNow;
  @NonNull
  public final EditText etFullName;
  /**
   * Typed as TextView, not EditText, so only TextView methods are reachable through this field.
   */
  @NonNull
  public final TextView etPhoneNumber;
  @NonNull
  public final EditText etPlaceOfBirth;
  @NonNull
  public final RadioButton rbGenderFemale;
  @NonNull
  public final RadioButton rbGenderMale;
  /**
   * The birth date is a TextView like the error labels, unlike the EditText name and place fields.
   */
  @NonNull
  public final TextView tvBirthOfDate;
  @NonNull
  public final TextView tvButtonCancel;
  @NonNull
  public final TextView tvEmail;
  @NonNull
  public final TextView tvErrorBirthOfDate;
  @NonNull
  public final TextView tvErrorChooseGender;
  @NonNull
  public final TextView tvErrorFullName;
  @NonNull
  public final TextView tvErrorPlaceOfBirth;
  @NonNull
  public final View vCenterGender;

  public AccountBasicBinding(@NonNull LinearLayout rootView,
      @NonNull FilterHeaderBinding appBar,
      @NonNull Button btnVerifyNow,
      @NonNull EditText etFullName,
      @NonNull TextView etPhoneNumber,
      @NonNull EditText etPlaceOfBirth,
      @NonNull RadioButton rbGenderFemale,
      @NonNull RadioButton rbGenderMale,
      @NonNull TextView tvBirthOfDate,
      @NonNull TextView tvButtonCancel,
      @NonNull TextView tvEmail,
      @NonNull TextView tvErrorBirthOfDate,
      @NonNull TextView tvErrorChooseGender,
      @NonNull TextView tvErrorFullName,
      @NonNull TextView tvErrorPlaceOfBirth,
      @NonNull View vCenterGender) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnVerifyNow = btnVerifyNow;
    this.etFullName = etFullName;
    this.etPhoneNumber = etPhoneNumber;
    this.etPlaceOfBirth = etPlaceOfBirth;
    this.rbGenderFemale = rbGenderFemale;
    this.rbGenderMale = rbGenderMale;
    this.tvBirthOfDate = tvBirthOfDate;
    this.tvButtonCancel = tvButtonCancel;
    this.tvEmail = tvEmail;
    this.tvErrorBirthOfDate = tvErrorBirthOfDate;
    this.tvErrorChooseGender = tvErrorChooseGender;
    this.tvErrorFullName = tvErrorFullName;
    this.tvErrorPlaceOfBirth = tvErrorPlaceOfBirth;
    this.vCenterGender = vCenterGender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
