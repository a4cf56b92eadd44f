/*
 * Gathers the views of the premium account form (name, birth, identity, address and status fields)
 * into final typed fields set once by the constructor. Nothing here inflates, finds or checks
 * views: the caller passes each one in, and getRoot returns the LinearLayout given as the root.
 * Inputs and their message views, such as etCity and tvErrorCity, are paired by name only; the
 * binding itself ties none of them together.
 */
package com.garnevio.cashtree.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.ui.binding.FilterHeaderBinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout activity_account_premium; the activity looks the views up itself and builds it with the
 * constructor.
 */
public final class AccountPremiumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  /**
   * A nested binding for the header, reached as a binding rather than as a View.
   */
  @NonNull
  public final FilterHeaderBinding appBar;
  @NonNull
  public final Button btnVerifyNow;
  /**
   * Ten EditText inputs follow, from etAddress to etSubDistrict; each has a tvError field with the
   * same suffix further down.
   */
  @NonNull
  public final EditText etAddress;
  @NonNull
  public final EditText etCity;
  @NonNull
  public final EditText etDistrict;
  @NonNull
  public final EditText etFullName;
  @NonNull
  public final EditText etIdentityNumber;
  @NonNull
  public final EditText etMotherMaidenName;
  @NonNull
  public final EditText etPlaceOfBirth;
  @NonNull
  public final EditText etPostalCode;
  @NonNull
  public final EditText etProvince;
  @NonNull
  public final EditText etSubDistrict;
  /**
   * The birth date is a TextView, not an EditText, though it still has its own tvErrorBirthOfDate.
   */
  @NonNull
  public final TextView tvBirthOfDate;
  @NonNull
  public final TextView tvButtonCancel;
  @NonNull
  public final TextView tvErrorAddress;
  @NonNull
  public final TextView tvErrorBirthOfDate;
  @NonNull
  public final TextView tvErrorCity;
  @NonNull
  public final TextView tvErrorDistrict;
  @NonNull
  public final TextView tvErrorFullName;
  @NonNull
  public final TextView tvErrorIdentityNumber;
  /**
   * Four error fields, for job status, marital status, nationality and religion, pair with the
   * TextViews tvJobStatus, tvMaritalStatus, tvNationality and tvReligion rather than with
   * EditTexts.
   */
  @NonNull
  public final TextView tvErrorJobStatus;
  @NonNull
  public final TextView tvErrorMaritalStatus;
  @NonNull
  public final TextView tvErrorMotherMaidenName;
  @NonNull
  public final TextView tvErrorNationality;
  @NonNull
  public final TextView tvErrorPlaceOfBirth;
  @NonNull
  public final TextView tvErrorPostalCode;
  @NonNull
  public final TextView tvErrorProvince;
  @NonNull
  public final TextView tvErrorReligion;
  @NonNull
  public final TextView tvErrorSubDistrict;
  @NonNull
  public final TextView tvJobStatus;
  @NonNull
  public final TextView tvMaritalStatus;
  @NonNull
  public final TextView tvNationality;
  /**
   * tvPrivacy and tvTerm, like tvButtonCancel, have no error field to pair with.
   */
  @NonNull
  public final TextView tvPrivacy;
  @NonNull
  public final TextView tvReligion;
  @NonNull
  public final TextView tvTerm;

  /**
   * Arguments map to fields by position: ten EditTexts come in a row, then twenty-three TextViews,
   * so swapping two of the same type still compiles but binds the wrong view. Keep this parameter
   * list in the same order as the fields.
   */
  public AccountPremiumBinding(@NonNull LinearLayout rootView,
      @NonNull FilterHeaderBinding appBar,
      @NonNull Button btnVerifyNow,
      @NonNull EditText etAddress,
      @NonNull EditText etCity,
      @NonNull EditText etDistrict,
      @NonNull EditText etFullName,
      @NonNull EditText etIdentityNumber,
      @NonNull EditText etMotherMaidenName,
      @NonNull EditText etPlaceOfBirth,
      @NonNull EditText etPostalCode,
      @NonNull EditText etProvince,
      @NonNull EditText etSubDistrict,
      @NonNull TextView tvBirthOfDate,
      @NonNull TextView tvButtonCancel,
      @NonNull TextView tvErrorAddress,
      @NonNull TextView tvErrorBirthOfDate,
      @NonNull TextView tvErrorCity,
      @NonNull TextView tvErrorDistrict,
      @NonNull TextView tvErrorFullName,
      @NonNull TextView tvErrorIdentityNumber,
      @NonNull TextView tvErrorJobStatus,
      @NonNull TextView tvErrorMaritalStatus,
      @NonNull TextView tvErrorMotherMaidenName,
      @NonNull TextView tvErrorNationality,
      @NonNull TextView tvErrorPlaceOfBirth,
      @NonNull TextView tvErrorPostalCode,
      @NonNull TextView tvErrorProvince,
      @NonNull TextView tvErrorReligion,
      @NonNull TextView tvErrorSubDistrict,
      @NonNull TextView tvJobStatus,
      @NonNull TextView tvMaritalStatus,
      @NonNull TextView tvNationality,
      @NonNull TextView tvPrivacy,
      @NonNull TextView tvReligion,
      @NonNull TextView tvTerm) {
    // Each view is stored as given; @NonNull is an annotation only, so a null argument is not
    // caught here and fails later, where the field is used.
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnVerifyNow = btnVerifyNow;
    this.etAddress = etAddress;
    this.etCity = etCity;
    this.etDistrict = etDistrict;
    this.etFullName = etFullName;
    this.etIdentityNumber = etIdentityNumber;
    this.etMotherMaidenName = etMotherMaidenName;
    this.etPlaceOfBirth = etPlaceOfBirth;
    this.etPostalCode = etPostalCode;
    this.etProvince = etProvince;
    this.etSubDistrict = etSubDistrict;
    this.tvBirthOfDate = tvBirthOfDate;
    this.tvButtonCancel = tvButtonCancel;
    this.tvErrorAddress = tvErrorAddress;
    this.tvErrorBirthOfDate = tvErrorBirthOfDate;
    this.tvErrorCity = tvErrorCity;
    this.tvErrorDistrict = tvErrorDistrict;
    this.tvErrorFullName = tvErrorFullName;
    this.tvErrorIdentityNumber = tvErrorIdentityNumber;
    this.tvErrorJobStatus = tvErrorJobStatus;
    this.tvErrorMaritalStatus = tvErrorMaritalStatus;
    this.tvErrorMotherMaidenName = tvErrorMotherMaidenName;
    this.tvErrorNationality = tvErrorNationality;
    this.tvErrorPlaceOfBirth = tvErrorPlaceOfBirth;
    this.tvErrorPostalCode = tvErrorPostalCode;
    this.tvErrorProvince = tvErrorProvince;
    this.tvErrorReligion = tvErrorReligion;
    this.tvErrorSubDistrict = tvErrorSubDistrict;
    this.tvJobStatus = tvJobStatus;
    this.tvMaritalStatus = tvMaritalStatus;
    this.tvNationality = tvNationality;
    this.tvPrivacy = tvPrivacy;
    this.tvReligion = tvReligion;
    this.tvTerm = tvTerm;
  }

  /**
   * Returns the root passed to the constructor.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
