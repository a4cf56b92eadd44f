/*
 * Click listener for the onboarding buttons that starts the next screen through the activity's own
 * three-argument startActivity, with the activity and kind fixed at construction.
 */
package viewmodel2;

import android.view.View;

import com.garnevio.cashtree.ui.auth.login.LoginActivity;
import com.garnevio.cashtree.ui.auth.register.RegisterActivity;
import com.garnevio.cashtree.ui.onboarding.OnboardingActivity;

/**
 * Onboarding buttons: kind 0 opens login, kind 1 opens sign-up. The onboarding screen stays below.
 */
public final class OnboardingClickListener implements View.OnClickListener {
    public final OnboardingActivity activity;
    public final int kind;

    public OnboardingClickListener(OnboardingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Every kind but 0, not only 1, opens RegisterActivity.
        activity.startActivity(kind == 0 ? LoginActivity.class : RegisterActivity.class, false, false);
    }
}
