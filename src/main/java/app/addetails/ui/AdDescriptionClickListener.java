/*
 * Reacts to clicks on the video mission views held by one binding, with the action code picking
 * the behaviour. Code 0 toggles the description between a collapsed state of two lines ellipsized
 * at the end and an expanded state of up to 24 lines, whose scroll container is capped at 180dp
 * for long text. Code 1 and any value outside 0 to 3 pause playback and show the resume panel,
 * while codes 2 and 3 hide that panel and resume. The binding's player may be absent, in which
 * case only the views change.
 */
package app.addetails.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnevio.cashtree.ui.main.earn.addetails.AdDetailsActivity;
import com.garnevio.cashtree.utils.CashFormUtils;

import premium.PremiumVideoViewHolder;

import androidx.media3.common.Player;

import app.ui.binding.VideoMissionBinding;

public final class AdDescriptionClickListener implements View.OnClickListener {
    public final int action;
    public final VideoMissionBinding binding;

    public AdDescriptionClickListener(VideoMissionBinding videoMissionBinding, int i) {
        this.action = i;
        this.binding = videoMissionBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int j = AdDetailsActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.binding, "$this_with");
                TextView textView = this.binding.tvDesc;
                VideoMissionBinding videoMissionBinding = this.binding;
                // A max-lines value of exactly 2 marks the collapsed state; any other value, such
                // as 24 after expanding, is taken as expanded and the lower path collapses it.
                if (textView.getMaxLines() == 2) {
                    textView.setMaxLines(24);
                    textView.setEllipsize(null);
                    textView.setSelected(true);
                    ViewGroup.LayoutParams layoutParams = videoMissionBinding.svDesc.getLayoutParams();
                    // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the container first grows with
                    // the text before any cap is applied.
                    layoutParams.height = -2;
                    // Measuring at the current width with an unbounded height updates getLineCount
                    // for the new 24-line limit before the next layout pass, which the line-count
                    // check below relies on.
                    textView.measure(View.MeasureSpec.makeMeasureSpec(textView.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    videoMissionBinding.svDesc.setLayoutParams(layoutParams);
                    // Worked case: 15 lines exceeds 10, so the height becomes 180dp converted to
                    // pixels by dpToPx; 8 lines keeps wrap-content.
                    if (textView.getLineCount() > 10) {
                        Context context = videoMissionBinding.getRoot().getContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        layoutParams.height = CashFormUtils.INSTANCE.dpToPx(context, 180.0f);
                        videoMissionBinding.svDesc.setLayoutParams(layoutParams);
                        return;
                    }
                    return;
                }
                textView.setMaxLines(2);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                // Collapsing resets the container to wrap-content, so a 180dp cap from an earlier
                // expansion does not stay.
                ViewGroup.LayoutParams layoutParams2 = videoMissionBinding.svDesc.getLayoutParams();
                layoutParams2.height = -2;
                videoMissionBinding.svDesc.setLayoutParams(layoutParams2);
                textView.setSelected(false);
                return;
            case 1:
                int j2 = AdDetailsActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.binding, "$this_with");
                VideoMissionBinding videoMissionBinding2 = this.binding;
                View pbLoader = videoMissionBinding2.pbLoader;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pbLoader, "pbLoader");
                // Pausing happens only when the loader is gone; while the loader is visible the
                // click changes nothing.
                if (pbLoader.getVisibility() == View.GONE) {
                    View llResume = videoMissionBinding2.llResume;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(llResume, "llResume");
                    llResume.setVisibility(View.VISIBLE);
                    // getPlayer can return null here, in which case the resume panel still shows
                    // but nothing is paused.
                    Player player = videoMissionBinding2.exoPlayer.getPlayer();
                    if (player != null) {
                        player.setPlayWhenReady(false);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                int j3 = AdDetailsActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.binding, "$this_with");
                VideoMissionBinding videoMissionBinding3 = this.binding;
                // Hiding the resume panel and setting play-when-ready undoes the pause of code 1;
                // with no player only the panel hides.
                View llResume2 = videoMissionBinding3.llResume;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(llResume2, "llResume");
                llResume2.setVisibility(View.GONE);
                Player player2 = videoMissionBinding3.exoPlayer.getPlayer();
                if (player2 != null) {
                    player2.setPlayWhenReady(true);
                    return;
                }
                return;
            case 3:
                // Code 3 repeats code 2 step for step.
                int j4 = PremiumVideoViewHolder.DEFAULT_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.binding, "$this_with");
                VideoMissionBinding videoMissionBinding4 = this.binding;
                View llResume3 = videoMissionBinding4.llResume;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(llResume3, "llResume");
                llResume3.setVisibility(View.GONE);
                Player player3 = videoMissionBinding4.exoPlayer.getPlayer();
                if (player3 != null) {
                    player3.setPlayWhenReady(true);
                    return;
                }
                return;
            default:
                // Any code outside 0 to 3 repeats the pause steps of code 1.
                int j5 = PremiumVideoViewHolder.DEFAULT_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.binding, "$this_with");
                VideoMissionBinding videoMissionBinding5 = this.binding;
                View pbLoader2 = videoMissionBinding5.pbLoader;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pbLoader2, "pbLoader");
                if (pbLoader2.getVisibility() == View.GONE) {
                    View llResume4 = videoMissionBinding5.llResume;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(llResume4, "llResume");
                    llResume4.setVisibility(View.VISIBLE);
                    Player player4 = videoMissionBinding5.exoPlayer.getPlayer();
                    if (player4 != null) {
                        player4.setPlayWhenReady(false);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
