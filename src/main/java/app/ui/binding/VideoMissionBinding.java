/*
 * Binds a video mission screen under a RelativeLayout root. Its children are a media3 PlayerView,
 * progress and reward rows, resume and watch-again controls, a description scroll area and a
 * nested unfinished-mission layout. bind walks the required IDs in a fixed order and breaks out of
 * a labeled block at the first lookup that returns null. It then throws a NullPointerException
 * with that ID's resource name. A full walk passes the found views to the constructor, which
 * stores them in final fields; getRoot returns the root.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.garnevio.cashtree.R;

public final class VideoMissionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnVisit;

  /**
   * The same object as rootView, because bind supplies the root cast to RelativeLayout instead of
   * a looked-up child.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * The androidx.media3 player surface; this binding only holds the reference and sets up no
   * playback.
   */
  @NonNull
  public final PlayerView exoPlayer;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIconReward;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llProgress;

  /**
   * Required child; bind fails with the missing-view message if ll_resume is absent, and the same
   * holds for ll_watch_again.
   */
  @NonNull
  public final LinearLayout llResume;

  @NonNull
  public final LinearLayout llReward;

  @NonNull
  public final LinearLayout llWatchAgain;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final ScrollView svDesc;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvProgressLabel;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTitle;

  /**
   * The binding that SharedLayoutBinding.bindUnfinished returned for the nested layout, so its
   * children are reached through it.
   */
  @NonNull
  public final SharedLayoutBinding unfinishedMission;

  @NonNull
  public final RelativeLayout viewAddBanner;

  public VideoMissionBinding(@NonNull RelativeLayout rootView, @NonNull Button btnVisit,
      @NonNull RelativeLayout contentLayout, @NonNull PlayerView exoPlayer,
      @NonNull ImageView ivIcon, @NonNull ImageView ivIconReward, @NonNull ImageView ivProgress,
      @NonNull ImageView ivShare, @NonNull LinearLayout llProgress, @NonNull LinearLayout llResume,
      @NonNull LinearLayout llReward, @NonNull LinearLayout llWatchAgain,
      @NonNull ProgressBar pbLoader, @NonNull ScrollView svDesc, @NonNull TextView tvDesc,
      @NonNull TextView tvProgressLabel, @NonNull TextView tvReward, @NonNull TextView tvTitle,
      @NonNull SharedLayoutBinding unfinishedMission, @NonNull RelativeLayout viewAddBanner) {
    this.rootView = rootView;
    this.btnVisit = btnVisit;
    this.contentLayout = contentLayout;
    this.exoPlayer = exoPlayer;
    this.ivIcon = ivIcon;
    this.ivIconReward = ivIconReward;
    this.ivProgress = ivProgress;
    this.ivShare = ivShare;
    this.llProgress = llProgress;
    this.llResume = llResume;
    this.llReward = llReward;
    this.llWatchAgain = llWatchAgain;
    this.pbLoader = pbLoader;
    this.svDesc = svDesc;
    this.tvDesc = tvDesc;
    this.tvProgressLabel = tvProgressLabel;
    this.tvReward = tvReward;
    this.tvTitle = tvTitle;
    this.unfinishedMission = unfinishedMission;
    this.viewAddBanner = viewAddBanner;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Expects a view from the matching layout with a RelativeLayout root. Any other root type fails
   * with ClassCastException at the contentLayout cast rather than with the missing-view message.
   */
  @NonNull
  public static VideoMissionBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a check that breaks out leaves it holding the ID
    // that was not found. For example, with btn_visit and exo_player present but iv_icon absent,
    // the third check breaks out and the message names iv_icon.
    missingId: {
      id = R.id.btn_visit;
      Button btnVisit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnVisit == null) {
        break missingId;
      }

      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // The cast assumes the view under this ID is a PlayerView; any other view class there throws
      // ClassCastException instead of the missing-view message.
      id = R.id.exo_player;
      PlayerView exoPlayer = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (exoPlayer == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_reward;
      ImageView ivIconReward = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIconReward == null) {
        break missingId;
      }

      id = R.id.iv_progress;
      ImageView ivProgress = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_icon_title;
      LinearLayout llIconTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llIconTitle == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.ll_resume;
      LinearLayout llResume = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llResume == null) {
        break missingId;
      }

      id = R.id.ll_reward;
      LinearLayout llReward = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llReward == null) {
        break missingId;
      }

      id = R.id.ll_watch_again;
      LinearLayout llWatchAgain = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWatchAgain == null) {
        break missingId;
      }

      // lnr_progress, pb_item_premium and tv_progress are checked in sequence here, and any one
      // missing ends bind at that ID.
      id = R.id.lnr_progress;
      LinearLayout lnrProgress = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnrProgress == null) {
        break missingId;
      }

      id = R.id.pb_item_premium;
      ProgressBar pbItemPremium = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbItemPremium == null) {
        break missingId;
      }

      id = R.id.pb_loader;
      ProgressBar pbLoader = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.sv_desc;
      ScrollView svDesc = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (svDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress_label;
      TextView tvProgressLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgressLabel == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The raw view is found first so that a missing include is reported as unfinished_mission.
      // bindUnfinished then binds it before the last lookup runs.
      id = R.id.unfinished_mission;
      View unfinishedMission = ViewBindings.findChildViewById(rootView, id);
      if (unfinishedMission == null) {
        break missingId;
      }
      SharedLayoutBinding binding_unfinishedMission = SharedLayoutBinding.bindUnfinished(unfinishedMission);

      id = R.id.view_add_banner;
      RelativeLayout viewAddBanner = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewAddBanner == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Several adjacent
      // parameters share a type (four LinearLayouts, four TextViews), so a swap would still
      // compile.
      return new VideoMissionBinding((RelativeLayout) rootView, btnVisit, contentLayout, exoPlayer,
          ivIcon, ivIconReward, ivProgress, ivShare, llProgress, llResume, llReward, llWatchAgain,
          pbLoader, svDesc, tvDesc, tvProgressLabel, tvReward, tvTitle, binding_unfinishedMission,
          viewAddBanner);
    }
    // Reached only through a break; getResourceName turns the numeric ID left in id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
