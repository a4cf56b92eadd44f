package click;

import android.view.View;

import com.garnevio.cashtree.ui.webview.TermAndConditionMBayarActivity;

import vh.VirtualAccountViewModel;

/**
 * Buttons of the m-bayar terms screen: kind 0 (back) and 1 (decline) close it; kind 2 (accept)
 * marks the terms accepted, so the basic-account form submits on its next resume, and closes it.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final TermAndConditionMBayarActivity activity;
    public final int kind;

    public ActivityClickListener(TermAndConditionMBayarActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            VirtualAccountViewModel.Companion.setInitialized(true);
        }
        activity.finish();
    }
}
