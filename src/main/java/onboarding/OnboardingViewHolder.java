package onboarding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One onboarding page of HelpMenuAdapter; the adapter looks its views up in view at bind time.
 */
public final class OnboardingViewHolder extends RecyclerView.ViewHolder {
    public final View view;

    public OnboardingViewHolder(View view) {
        super(view);
        this.view = view;
    }
}
