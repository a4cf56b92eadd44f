/*
 * Handles clicks on the premium account screen, and kind picks the action. Kind 0 and any value
 * above 3 close the activity. Kinds 1 and 2 open the terms and conditions page and the privacy
 * page through Navigator, and kind 3 opens a date picker. The picker reuses the basic screen's
 * cancel listener and sends the chosen date to a BirthDateSelectionListener that holds only the
 * binding, unlike the basic screen's listener, which also gets the activity.
 */
package com.garnevio.cashtree.ui.main.profile.account.premium;

import android.view.View;

import app.ui.DialogHelpers;

import com.garnevio.cashtree.databinding.AccountPremiumBinding;

import com.garnevio.cashtree.common.enummodel.ViewTypeTerm;
import com.garnevio.cashtree.ui.main.profile.account.basic.AccountBasicDatePickerCancelListener;
import com.garnevio.cashtree.ui.termcondition.TermConditionActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

import navigation.Navigator;

public final class AccountPremiumClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor; every value outside 0 to 3 takes the default branch.
     */
    public final int kind;
    public final AccountPremiumActivity activity;

    public AccountPremiumClickListener(AccountPremiumActivity accountPremiumActivity, int i) {
        this.kind = i;
        this.activity = accountPremiumActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        AccountPremiumActivity accountPremiumActivity = this.activity;
        switch (i) {
            case 0: {
                int state = AccountPremiumActivity.UNSET_STATE;
                Intrinsics.checkNotNullParameter(accountPremiumActivity, "this$0");
                accountPremiumActivity.finish();
                return;
            }
            case 1: {
                int state = AccountPremiumActivity.UNSET_STATE;
                Intrinsics.checkNotNullParameter(accountPremiumActivity, "this$0");
                int termState = TermConditionActivity.defaultCode;
                // Kinds 1 and 2 build the intent the same way; only the ViewTypeTerm passed to
                // Navigator differs.
                accountPremiumActivity.startActivity(Navigator.termConditionIntent(accountPremiumActivity, ViewTypeTerm.TERM_CONDITION));
                return;
            }
            case 2: {
                int state = AccountPremiumActivity.UNSET_STATE;
                Intrinsics.checkNotNullParameter(accountPremiumActivity, "this$0");
                int termState = TermConditionActivity.defaultCode;
                accountPremiumActivity.startActivity(Navigator.termConditionIntent(accountPremiumActivity, ViewTypeTerm.PRIVACY));
                return;
            }
            case 3: {
                int state = AccountPremiumActivity.UNSET_STATE;
                Intrinsics.checkNotNullParameter(accountPremiumActivity, "this$0");
                AccountPremiumBinding binding = (AccountPremiumBinding) accountPremiumActivity.getBinding();
                Calendar instance = Calendar.getInstance();
                // Calendar fields 1, 2 and 5 give today's year, zero-based month and day, which
                // are passed with the current birth date text.
                DialogHelpers.showDatePicker(accountPremiumActivity, binding.tvBirthOfDate.getText().toString(), instance.get(1), instance.get(2),
                        instance.get(5), new BirthDateSelectionListener(binding),
                        AccountBasicDatePickerCancelListener.INSTANCE);
                return;
            }
            default: {
                int state = AccountPremiumActivity.UNSET_STATE;
                Intrinsics.checkNotNullParameter(accountPremiumActivity, "this$0");
                accountPremiumActivity.finish();
                return;
            }
        }
    }
}
