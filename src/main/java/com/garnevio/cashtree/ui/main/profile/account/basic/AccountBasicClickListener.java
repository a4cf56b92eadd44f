/*
 * Handles clicks on the basic account screen, and kind picks the action. Kinds 0 and 1 close the
 * activity. Any other value opens a date picker whose chosen date goes to an
 * AccountBasicDatePickerListener that holds the activity and its binding, while cancel goes to a
 * shared cancel listener.
 */
package com.garnevio.cashtree.ui.main.profile.account.basic;

import android.view.View;

import app.ui.DialogHelpers;

import com.garnevio.cashtree.databinding.AccountBasicBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class AccountBasicClickListener implements View.OnClickListener {
    public final int kind;
    public final AccountBasicActivity activity;

    public AccountBasicClickListener(AccountBasicActivity accountBasicActivity, int i) {
        this.kind = i;
        this.activity = accountBasicActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        AccountBasicActivity accountBasicActivity = this.activity;
        switch (i) {
            case 0: {
                String savedFullName = AccountBasicActivity.savedFullName;
                // Throws NullPointerException if the listener was built with a null activity.
                Intrinsics.checkNotNullParameter(accountBasicActivity, "this$0");
                accountBasicActivity.finish();
                return;
            }
            case 1: {
                String savedFullName = AccountBasicActivity.savedFullName;
                Intrinsics.checkNotNullParameter(accountBasicActivity, "this$0");
                accountBasicActivity.finish();
                return;
            }
            default: {
                String savedFullName = AccountBasicActivity.savedFullName;
                Intrinsics.checkNotNullParameter(accountBasicActivity, "this$0");
                AccountBasicBinding binding = (AccountBasicBinding) accountBasicActivity.getBinding();
                Calendar instance = Calendar.getInstance();
                // Calendar fields 1, 2 and 5 are YEAR, zero-based MONTH and DAY_OF_MONTH, so
                // today's date is passed along with the birth date text already shown.
                DialogHelpers.showDatePicker(accountBasicActivity, binding.tvBirthOfDate.getText().toString(), instance.get(1), instance.get(2), instance.get(5),
                        new AccountBasicDatePickerListener(accountBasicActivity, binding),
                        AccountBasicDatePickerCancelListener.INSTANCE);
                return;
            }
        }
    }
}
