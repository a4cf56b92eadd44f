/*
 * One checked-change listener serves two screens, and the variant chooses which. For 0 it casts
 * the activity and binding to the app-setting types and may open the notification-permission
 * dialog. For any other value it hands the whole event to
 * SecurityAndPrivacyActivity.handleLocationToggle. Because of these casts, the activity and
 * binding passed in must match the variant; otherwise the first toggle throws ClassCastException.
 */
package com.garnevio.cashtree.ui.main.profile.appsetting;

import android.widget.CompoundButton;

import com.garnevio.cashtree.ui.base.BaseActivity;
import com.garnevio.cashtree.ui.main.profile.security.SecurityAndPrivacyActivity;

import app.ui.binding.LinearSwitchBinding;
import app.ui.binding.SwitchSettingsBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    // 0: app setting switch; any other value: security and privacy switch
    public final int variant;
    public final BaseActivity activity;
    public final ViewBinding target;

    public SwitchCheckListener(BaseActivity activity, ViewBinding target, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.variant) {
            case 0:
                AppSettingActivity appSettingActivity = (AppSettingActivity) this.activity;
                LinearSwitchBinding linearSwitchBinding = (LinearSwitchBinding) this.target;
                int defaultValue = AppSettingActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(appSettingActivity, "this$0");
                Intrinsics.checkNotNullParameter(linearSwitchBinding, "$this_with");
                // Requiring isPressed skips changes made by setChecked from code, so only a user
                // tap that turns the switch on opens the dialog. Turning the switch off does
                // nothing in this branch, and so does a null button.
                if ((compoundButton != null && compoundButton.isPressed()) && z) {
                    appSettingActivity.getDialog().permissionNotification(new AppSettingActivityAddListener1_2_1(appSettingActivity, linearSwitchBinding));
                }
                return;
            default:
                SecurityAndPrivacyActivity.handleLocationToggle((SecurityAndPrivacyActivity) this.activity, (SwitchSettingsBinding) this.target, compoundButton, z);
                return;
        }
    }
}
