/*
 * Handles the premium membership form. Kinds 0 to 3 open a DropdownMenuBottomSheet for religion,
 * nationality, marital status or job status, and any other kind validates the whole form.
 * Validation reads each input from the binding, except marital status, which comes from the
 * activity. It shows an error under every empty field and also rejects an identity number shorter
 * than 16 characters. Every check runs, so one tap reveals all problems together. Only when all
 * checks pass are the values copied into static PremiumFormData fields and a SuccessRegisterDialog
 * shown, whose confirm action is an IdCardInstructionAction built for the same activity.
 */
package com.garnevio.cashtree.ui.main.profile.account.premium;

import android.view.View;
import android.widget.TextView;

import com.garnevio.cashtree.databinding.AccountPremiumBinding;

import com.garnevio.cashtree.R;
import com.garnevio.cashtree.ui.common.dialog.SuccessRegisterDialog;
import com.garnevio.cashtree.ui.main.profile.bottomsheet.DropdownMenuBottomSheet;

import app.ui2.PremiumFormData;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

public final class AccountPremiumFormClickListener implements View.OnClickListener {
    /**
     * Kinds 0 to 3 pick a dropdown sheet; the two-argument constructor sets 4, and any value above
     * 3 runs validation.
     */
    public final int kind;
    public final AccountPremiumActivity activity;
    /**
     * The form's binding, which is passed to each selection listener and read by validation.
     */
    public final AccountPremiumBinding binding;

    /**
     * Used with an explicit kind; the activity and binding must be non-null, or the checks in
     * onClick throw.
     */
    public AccountPremiumFormClickListener(AccountPremiumActivity accountPremiumActivity, AccountPremiumBinding accountPremiumBinding, int i) {
        this.kind = i;
        this.activity = accountPremiumActivity;
        this.binding = accountPremiumBinding;
    }

    /**
     * The clicked view is not read; the behavior depends only on kind, activity and binding.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        // Stays false unless the postal code check is reached with a non-empty value, where it
        // takes the value of allFilled.
        boolean valid = false;
        AccountPremiumBinding binding = this.binding;
        AccountPremiumActivity activity = this.activity;
        switch (i) {
            case 0: {
                int state = AccountPremiumActivity.UNSET_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Both checks throw NullPointerException when the listener holds a null activity
                // or binding.
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                String title = activity.getString(R.string.membership_label_religion);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                // Each Pair is a shown label plus a second value, kept in display order; every
                // religion option has an empty second value.
                List options = CollectionsKt.listOf(new Pair[]{new Pair<>("Islam", ""), new Pair<>("Katolik", ""),
                        new Pair<>("Protestan", ""), new Pair<>("Hindu", ""), new Pair<>("Budha", ""),
                        new Pair<>("Aliran Kepercayaan lainnya", "")});
                // The current text is passed as the selected entry, so an empty field passes an
                // empty string.
                String selected = binding.tvReligion.getText().toString();
                int sheetState = DropdownMenuBottomSheet.DEFAULT_VALUE;
                // The selection goes to a ReligionSelectionListener that holds the binding.
                new DropdownMenuBottomSheet(title, options, selected, new ReligionSelectionListener(binding))
                        .show(activity.getSupportFragmentManager(), "religionBottomSheet");
                return;
            }
            case 1: {
                int state = AccountPremiumActivity.UNSET_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                String title = activity.getString(R.string.membership_label_nationality);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                // Two nationality options, again with empty second values.
                List options = CollectionsKt.listOf(new Pair[]{new Pair<>("Indonesia", ""), new Pair<>("Warga Negara Asing", "")});
                String selected = binding.tvNationality.getText().toString();
                int sheetState = DropdownMenuBottomSheet.DEFAULT_VALUE;
                // Each sheet uses its own fragment tag, so different sheets never share one.
                new DropdownMenuBottomSheet(title, options, selected, new NationalitySelectionListener(binding))
                        .show(activity.getSupportFragmentManager(), "nationalityBottomSheet");
                return;
            }
            case 2: {
                int state = AccountPremiumActivity.UNSET_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                String title = activity.getString(R.string.membership_label_marital_status);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                // Only the marital status options carry non-empty second values: the codes SINGLE,
                // MARRIED and DIVORCED.
                List options = CollectionsKt.listOf(new Pair[]{new Pair<>("Belum Menikah", "SINGLE"),
                        new Pair<>("Menikah", "MARRIED"), new Pair<>("Cerai", "DIVORCED")});
                String selected = binding.tvMaritalStatus.getText().toString();
                int sheetState = DropdownMenuBottomSheet.DEFAULT_VALUE;
                // Unlike the other sheets, this listener also gets the activity, and the
                // validation branch reads marital status from activity.maritalStatus rather than
                // from tvMaritalStatus.
                new DropdownMenuBottomSheet(title, options, selected, new MaritalStatusSelectionListener(binding, activity))
                        .show(activity.getSupportFragmentManager(), "maritalStatusBottomSheet");
                return;
            }
            case 3: {
                int state = AccountPremiumActivity.UNSET_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                String title = activity.getString(R.string.membership_label_job_status);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                // Six job status options, all with empty second values.
                List options = CollectionsKt.listOf(new Pair[]{new Pair<>("Wiraswasta", ""), new Pair<>("Karyawan Swasta", ""),
                        new Pair<>("PNS/BUMN", ""), new Pair<>("Pelajar", ""), new Pair<>("Pekerja Lepas", ""),
                        new Pair<>("Lainnya", "")});
                String selected = binding.tvJobStatus.getText().toString();
                int sheetState = DropdownMenuBottomSheet.DEFAULT_VALUE;
                new DropdownMenuBottomSheet(title, options, selected, new JobStatusSelectionListener(binding))
                        .show(activity.getSupportFragmentManager(), "jobStatusBottomSheet");
                return;
            }
            // This branch checks the binding before the activity, the reverse of the other
            // branches; either one being null throws NullPointerException.
            default: {
                int state = AccountPremiumActivity.UNSET_STATE;
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The raw text is checked without trimming, so a field holding only spaces counts
                // as filled.
                String identityNumber = binding.etIdentityNumber.getText().toString();
                TextView identityError = binding.tvErrorIdentityNumber;
                // The identity number must be filled in and have at least 16 characters
                boolean allFilled;
                // Worked cases: an empty field gets the labelled cannot-be-empty message, and 16
                // or 25 characters both pass, because only a lower limit is checked.
                if (identityNumber.length() == 0) {
                    String label = activity.getString(R.string.membership_label_identity_number);
                    Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                    // The field label fills the placeholder of error_input_cannot_be_empty, so one
                    // string resource serves every field.
                    identityError.setText(activity.getString(R.string.error_input_cannot_be_empty, label));
                    // This listener only makes error views visible; it never hides an error shown
                    // by an earlier tap.
                    identityError.setVisibility(View.VISIBLE);
                    allFilled = false;
                } else if (identityNumber.length() >= 16) {
                    allFilled = true;
                } else {
                    // Any length from 1 to 15 lands here, with its own message that takes no
                    // label.
                    identityError.setText(activity.getString(R.string.error_input_cannot_be_less_16));
                    identityError.setVisibility(View.VISIBLE);
                    allFilled = false;
                }
                // From here on each check can only clear allFilled, never set it, and none returns
                // early, so every empty field gets its own error in one tap.
                String fullName = binding.etFullName.getText().toString();
                if (fullName.length() == 0) {
                    String label = activity.getString(R.string.membership_label_full_name);
                    Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                    String message = activity.getString(R.string.error_input_cannot_be_empty, label);
                    TextView error = binding.tvErrorFullName;
                    error.setText(message);
                    error.setVisibility(View.VISIBLE);
                    allFilled = false;
                }
                String birthOfDate = binding.tvBirthOfDate.getText().toString();
                // Birth date is checked only for emptiness; no format or range check happens here.
                if (birthOfDate.length() == 0) {
                    String label = activity.getString(R.string.membership_label_birth_of_date);
                    Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                    String message = activity.getString(R.string.error_input_cannot_be_empty, label);
                    TextView error = binding.tvErrorBirthOfDate;
                    error.setText(message);
                    error.setVisibility(View.VISIBLE);
                    allFilled = false;
                }
                String placeOfBirth = binding.etPlaceOfBirth.getText().toString();
                if (placeOfBirth.length() == 0) {
                    String label = activity.getString(R.string.membership_label_place_of_birth);
                    Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                    String message = activity.getString(R.string.error_input_cannot_be_empty, label);
                    TextView error = binding.tvErrorPlaceOfBirth;
                    error.setText(message);
                    error.setVisibility(View.VISIBLE);
                    allFilled = false;
                }
                String religion = binding.tvReligion.getText().toString();
                if (religion.length() == 0) {
                    String label = activity.getString(R.string.membership_label_religion);
                    Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                    String message = activity.getString(R.string.error_input_cannot_be_empty, label);
                    TextView error = binding.tvErrorReligion;
                    error.setText(message);
                    error.setVisibility(View.VISIBLE);
                    allFilled = false;
                }
                String nationality = binding.tvNationality.getText().toString();
                if (nationality.length() == 0) {
                    String label = activity.getString(R.string.membership_label_nationality);
                    Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                    String message = activity.getString(R.string.error_input_cannot_be_empty, label);
                    TextView error = binding.tvErrorNationality;
                    error.setText(message);
                    error.setVisibility(View.VISIBLE);
                    allFilled = false;
                }
                // Read from the activity field rather than from a view, so it must be non-null
                // when the form is submitted, or length() throws NullPointerException.
                String maritalStatus = activity.maritalStatus;
                if (maritalStatus.length() == 0) {
                    String label = activity.getString(R.string.membership_label_marital_status);
                    Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                    String message = activity.getString(R.string.error_input_cannot_be_empty, label);
                    TextView error = binding.tvErrorMaritalStatus;
                    error.setText(message);
                    error.setVisibility(View.VISIBLE);
                    allFilled = false;
                }
                String motherMaidenName = binding.etMotherMaidenName.getText().toString();
                if (motherMaidenName.length() == 0) {
                    String label = activity.getString(R.string.membership_label_mother_maiden_name);
                    Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                    String message = activity.getString(R.string.error_input_cannot_be_empty, label);
                    TextView error = binding.tvErrorMotherMaidenName;
                    error.setText(message);
                    error.setVisibility(View.VISIBLE);
                    allFilled = false;
                }
                String jobStatus = binding.tvJobStatus.getText().toString();
                if (jobStatus.length() == 0) {
                    String label = activity.getString(R.string.membership_label_job_status);
                    Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                    String message = activity.getString(R.string.error_input_cannot_be_empty, label);
                    TextView error = binding.tvErrorJobStatus;
                    error.setText(message);
                    error.setVisibility(View.VISIBLE);
                    allFilled = false;
                }
                // The address fields follow the same pattern: the field label is formatted into
                // error_input_cannot_be_empty and shown in the matching error view.
                String address = binding.etAddress.getText().toString();
                if (address.length() == 0) {
                    String label = activity.getString(R.string.membership_label_address);
                    Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                    String message = activity.getString(R.string.error_input_cannot_be_empty, label);
                    TextView error = binding.tvErrorAddress;
                    error.setText(message);
                    error.setVisibility(View.VISIBLE);
                    allFilled = false;
                }
                String province = binding.etProvince.getText().toString();
                if (province.length() == 0) {
                    String label = activity.getString(R.string.membership_label_province);
                    Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                    String message = activity.getString(R.string.error_input_cannot_be_empty, label);
                    TextView error = binding.tvErrorProvince;
                    error.setText(message);
                    error.setVisibility(View.VISIBLE);
                    allFilled = false;
                }
                String city = binding.etCity.getText().toString();
                if (city.length() == 0) {
                    String label = activity.getString(R.string.membership_label_city);
                    Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                    String message = activity.getString(R.string.error_input_cannot_be_empty, label);
                    TextView error = binding.tvErrorCity;
                    error.setText(message);
                    error.setVisibility(View.VISIBLE);
                    allFilled = false;
                }
                String district = binding.etDistrict.getText().toString();
                if (district.length() == 0) {
                    String label = activity.getString(R.string.membership_label_district);
                    Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                    String message = activity.getString(R.string.error_input_cannot_be_empty, label);
                    TextView error = binding.tvErrorDistrict;
                    error.setText(message);
                    error.setVisibility(View.VISIBLE);
                    allFilled = false;
                }
                String subdistrict = binding.etSubDistrict.getText().toString();
                if (subdistrict.length() == 0) {
                    String label = activity.getString(R.string.membership_label_subdistrict);
                    Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                    String message = activity.getString(R.string.error_input_cannot_be_empty, label);
                    TextView error = binding.tvErrorSubDistrict;
                    error.setText(message);
                    error.setVisibility(View.VISIBLE);
                    allFilled = false;
                }
                String postalCode = binding.etPostalCode.getText().toString();
                // The postal code check comes last and decides valid. An empty postal code leaves
                // valid false; otherwise valid copies allFilled, so an empty city with a filled
                // postal code still gives false.
                if (postalCode.length() == 0) {
                    String label = activity.getString(R.string.membership_label_postal_code);
                    Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                    String message = activity.getString(R.string.error_input_cannot_be_empty, label);
                    TextView error = binding.tvErrorPostalCode;
                    error.setText(message);
                    error.setVisibility(View.VISIBLE);
                } else {
                    valid = allFilled;
                }
                // True only when the identity number has 16 or more characters and every other
                // field is non-empty.
                if (valid) {
                    // These are static fields held by the class, not by this activity, so the
                    // values remain after the activity finishes.
                    PremiumFormData.identityNumber = identityNumber;
                    PremiumFormData.fullName = fullName;
                    PremiumFormData.birthOfDate = birthOfDate;
                    PremiumFormData.placeOfBirth = placeOfBirth;
                    PremiumFormData.religion = religion;
                    PremiumFormData.nationality = nationality;
                    // Stores the activity's maritalStatus value, not the tvMaritalStatus text.
                    PremiumFormData.maritalStatus = maritalStatus;
                    PremiumFormData.motherMaidenName = motherMaidenName;
                    PremiumFormData.jobStatus = jobStatus;
                    PremiumFormData.address = address;
                    PremiumFormData.province = province;
                    PremiumFormData.city = city;
                    PremiumFormData.district = district;
                    PremiumFormData.subdistrict = subdistrict;
                    PremiumFormData.postalCode = postalCode;
                                        // The dialog title is read only after every value has been
                                        // stored.
                                        String title = activity.getString(R.string.dialog_title_data_saved_successfully);
                    // The confirm action is built for this activity, and the dialog is shown under
                    // its own tag in the activity's fragment manager.
                    IdCardInstructionAction onConfirm = new IdCardInstructionAction(activity);
                    new SuccessRegisterDialog(title, onConfirm)
                            .show(activity.getSupportFragmentManager(), "SuccessRegisterDialog");
                }
                return;
            }
        }
    }

    /**
     * Fixes kind at 4, so every click runs the validation branch.
     */
    public AccountPremiumFormClickListener(AccountPremiumBinding accountPremiumBinding, AccountPremiumActivity accountPremiumActivity) {
        this.kind = 4;
        this.binding = accountPremiumBinding;
        this.activity = accountPremiumActivity;
    }
}
