/*
 * Binds a mission detail screen by looking up each required child of a RelativeLayout root by ID
 * and storing the views in final fields. bind checks the children one at a time in a fixed order.
 * The first missing child stops the walk and is reported through a NullPointerException that names
 * its resource. The nested unfinished-mission view is handed to
 * SharedLayoutBinding.bindUnfinished, and the resulting binding is stored. getRoot returns the
 * root.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garnevio.cashtree.R;

public final class MissionDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnVisit;

  /**
   * Holds the root view itself, because bind passes the root cast to RelativeLayout here instead
   * of a looked-up child.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView ivBanner;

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

  @NonNull
  public final LinearLayout llReward;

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
   * A binding of the nested unfinished-mission layout rather than a plain view, so callers reach
   * its children through it.
   */
  @NonNull
  public final SharedLayoutBinding unfinishedMission;

  @NonNull
  public final RelativeLayout viewAddBanner;

  public MissionDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button btnVisit,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView ivBanner, @NonNull ImageView ivIcon,
      @NonNull ImageView ivIconReward, @NonNull ImageView ivProgress, @NonNull ImageView ivShare,
      @NonNull LinearLayout llProgress, @NonNull LinearLayout llReward,
      @NonNull ScrollView svDesc, @NonNull TextView tvDesc, @NonNull TextView tvProgressLabel,
      @NonNull TextView tvReward, @NonNull TextView tvTitle,
      @NonNull SharedLayoutBinding unfinishedMission, @NonNull RelativeLayout viewAddBanner) {
    this.rootView = rootView;
    this.btnVisit = btnVisit;
    this.contentLayout = contentLayout;
    this.ivBanner = ivBanner;
    this.ivIcon = ivIcon;
    this.ivIconReward = ivIconReward;
    this.ivProgress = ivProgress;
    this.ivShare = ivShare;
    this.llProgress = llProgress;
    this.llReward = llReward;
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
   * Expects a view whose root is a RelativeLayout; otherwise the root casts throw
   * ClassCastException.
   */
  @NonNull
  public static MissionDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its ID to id, so a failed check breaks out with the ID of the first
    // missing view. For example, if btn_visit is found but iv_banner is not, the walk stops at the
    // second check and no later ID is examined.
    missingId: {
      id = R.id.btn_visit;
      Button btnVisit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnVisit == null) {
        break missingId;
      }

      // contentLayout is the root itself. This cast runs before the remaining lookups, so a root
      // of another type fails here with ClassCastException instead of the missing-view message.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.iv_banner;
      ImageView ivBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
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

      id = R.id.ll_Bottom_menu;
      LinearLayout llBottomMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottomMenu == null) {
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

      id = R.id.ll_reward;
      LinearLayout llReward = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llReward == null) {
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

      // Found as a plain View because it is passed to SharedLayoutBinding.bindUnfinished, which
      // binds the nested layout before view_add_banner is checked.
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

      // Arguments must follow the constructor's parameter order, with the nested binding in the
      // unfinishedMission slot.
      return new MissionDetailBinding((RelativeLayout) rootView, btnVisit, contentLayout, ivBanner,
          ivIcon, ivIconReward, ivProgress, ivShare, llProgress, llReward, svDesc, tvDesc,
          tvProgressLabel, tvReward, tvTitle, binding_unfinishedMission, viewAddBanner);
    }
    // Reached only through a break; getResourceName turns the numeric ID left in id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
