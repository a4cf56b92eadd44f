/*
 * Binds the activity_invite_friends layout, whose root must be a RelativeLayout. bind looks up
 * nineteen children by ID, each of them required, and passes them to the private constructor,
 * which fills the public final fields. Six of them are wrapped instead of stored raw: app_bar
 * through TitleBarBinding.bindTitleBar, content_permission_contact, search_bar and
 * view_empty_contact through their own binding classes' bind methods, and the two
 * ShimmerFrameLayout children in ShimmerBinding. All the wrapping happens in the single return
 * statement, after every lookup has succeeded. Callers obtain an instance through inflate or bind.
 */
package com.garnevio.cashtree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnevio.cashtree.R;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.ShimmerBinding;
import app.ui.binding.TitleBarBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

/** Binding for layout activity_invite_friends. */
public final class ActivityInviteFriendsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;
  /**
   * Kept as a plain View, so a caller that needs a specific widget type must cast it.
   */
  @NonNull
  public final View activityRoot;
  @NonNull
  public final TitleBarBinding appBar;
  @NonNull
  public final View bottomAnchor;
  @NonNull
  public final Button btnShare;
  @NonNull
  public final View clMenuDetails;
  /**
   * Built by ContentPermissionContactBinding.bind from the content_permission_contact child, and
   * only after all nineteen lookups have passed.
   */
  @NonNull
  public final ContentPermissionContactBinding contentPermissionContact;
  /**
   * Wraps the ShimmerFrameLayout under included_header, with 0 as the second constructor argument.
   */
  @NonNull
  public final ShimmerBinding includedHeader;
  @NonNull
  public final ImageView ivClearSearch;
  @NonNull
  public final LinearLayout lnrViewRcv;
  @NonNull
  public final ProgressBar pbMore;
  /**
   * A second ShimmerBinding, built the same way from the progress_invite_friends child. It is
   * independent of includedHeader.
   */
  @NonNull
  public final ShimmerBinding progressInviteFriends;
  @NonNull
  public final View rootLayout;
  @NonNull
  public final RecyclerView rvContact;
  /**
   * Built by SearchInputBinding.bind from the search_bar child. ivClearSearch is looked up
   * separately, at the level of the whole layout.
   */
  @NonNull
  public final SearchInputBinding searchBar;
  @NonNull
  public final TextView tvAmount;
  @NonNull
  public final TextView tvEnterCode;
  @NonNull
  public final TextView tvFriends;
  @NonNull
  public final TextView tvPotentialReward;
  /**
   * Built by ContentEmptyContactBinding.bind from the view_empty_contact child.
   */
  @NonNull
  public final ContentEmptyContactBinding viewEmptyContact;

  private ActivityInviteFriendsBinding(@NonNull RelativeLayout rootView,
      @NonNull View activityRoot,
      @NonNull TitleBarBinding appBar,
      @NonNull View bottomAnchor,
      @NonNull Button btnShare,
      @NonNull View clMenuDetails,
      @NonNull ContentPermissionContactBinding contentPermissionContact,
      @NonNull ShimmerBinding includedHeader,
      @NonNull ImageView ivClearSearch,
      @NonNull LinearLayout lnrViewRcv,
      @NonNull ProgressBar pbMore,
      @NonNull ShimmerBinding progressInviteFriends,
      @NonNull View rootLayout,
      @NonNull RecyclerView rvContact,
      @NonNull SearchInputBinding searchBar,
      @NonNull TextView tvAmount,
      @NonNull TextView tvEnterCode,
      @NonNull TextView tvFriends,
      @NonNull TextView tvPotentialReward,
      @NonNull ContentEmptyContactBinding viewEmptyContact) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.appBar = appBar;
    this.bottomAnchor = bottomAnchor;
    this.btnShare = btnShare;
    this.clMenuDetails = clMenuDetails;
    this.contentPermissionContact = contentPermissionContact;
    this.includedHeader = includedHeader;
    this.ivClearSearch = ivClearSearch;
    this.lnrViewRcv = lnrViewRcv;
    this.pbMore = pbMore;
    this.progressInviteFriends = progressInviteFriends;
    this.rootLayout = rootLayout;
    this.rvContact = rvContact;
    this.searchBar = searchBar;
    this.tvAmount = tvAmount;
    this.tvEnterCode = tvEnterCode;
    this.tvFriends = tvFriends;
    this.tvPotentialReward = tvPotentialReward;
    this.viewEmptyContact = viewEmptyContact;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only lends layout parameters. When attachToParent is
    // true, the root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_invite_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the IDs in field order and stops at the first absent one. Nothing is wrapped until all
   * nineteen are found, so the sub-binding factories never run on a partial tree.
   */
  @NonNull
  public static ActivityInviteFriendsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_root;
      View activityRoot = ViewBindings.findChildViewById(rootView, id);
      if (activityRoot == null) {
        break missingId;
      }
      id = R.id.app_bar;
      // Fetched as a plain View here. It becomes a TitleBarBinding only inside the constructor
      // call at the end.
      View appBarView = ViewBindings.findChildViewById(rootView, id);
      if (appBarView == null) {
        break missingId;
      }
      id = R.id.bottom_anchor;
      View bottomAnchor = ViewBindings.findChildViewById(rootView, id);
      if (bottomAnchor == null) {
        break missingId;
      }
      id = R.id.btn_share;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }
      id = R.id.cl_menu_details;
      View clMenuDetails = ViewBindings.findChildViewById(rootView, id);
      if (clMenuDetails == null) {
        break missingId;
      }
      id = R.id.content_permission_contact;
      View contentPermissionContactView = ViewBindings.findChildViewById(rootView, id);
      if (contentPermissionContactView == null) {
        break missingId;
      }
      id = R.id.included_header;
      // findChildViewById returns the declared type of the variable. A widget under this ID that
      // is not a ShimmerFrameLayout fails here with a ClassCastException, not with the missing-ID
      // error.
      ShimmerFrameLayout includedHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (includedHeaderView == null) {
        break missingId;
      }
      id = R.id.iv_clear_search;
      ImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearch == null) {
        break missingId;
      }
      id = R.id.lnr_view_rcv;
      LinearLayout lnrViewRcv = ViewBindings.findChildViewById(rootView, id);
      if (lnrViewRcv == null) {
        break missingId;
      }
      id = R.id.pb_more;
      ProgressBar pbMore = ViewBindings.findChildViewById(rootView, id);
      if (pbMore == null) {
        break missingId;
      }
      id = R.id.progress_invite_friends;
      ShimmerFrameLayout progressInviteFriendsView = ViewBindings.findChildViewById(rootView, id);
      if (progressInviteFriendsView == null) {
        break missingId;
      }
      id = R.id.root_layout;
      View rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }
      id = R.id.rv_contact;
      RecyclerView rvContact = ViewBindings.findChildViewById(rootView, id);
      if (rvContact == null) {
        break missingId;
      }
      id = R.id.search_bar;
      // Only a null result sends control to the error path. The view is handed to
      // SearchInputBinding.bind later, in the return statement.
      View searchBarView = ViewBindings.findChildViewById(rootView, id);
      if (searchBarView == null) {
        break missingId;
      }
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }
      id = R.id.tv_enter_code;
      TextView tvEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterCode == null) {
        break missingId;
      }
      id = R.id.tv_friends;
      TextView tvFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvFriends == null) {
        break missingId;
      }
      id = R.id.tv_potential_reward;
      TextView tvPotentialReward = ViewBindings.findChildViewById(rootView, id);
      if (tvPotentialReward == null) {
        break missingId;
      }
      id = R.id.view_empty_contact;
      View viewEmptyContactView = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyContactView == null) {
        break missingId;
      }
      // The arguments must follow the constructor's parameter order. activityRoot, bottomAnchor,
      // clMenuDetails and rootLayout are all plain View, so swapping two of them would still
      // compile but would mix up the fields. The wrapping factories run left to right in argument
      // order.
      return new ActivityInviteFriendsBinding((RelativeLayout) rootView, activityRoot, TitleBarBinding.bindTitleBar(appBarView), bottomAnchor, btnShare, clMenuDetails, ContentPermissionContactBinding.bind(contentPermissionContactView), new ShimmerBinding(includedHeaderView, 0), ivClearSearch, lnrViewRcv, pbMore, new ShimmerBinding(progressInviteFriendsView, 0), rootLayout, rvContact, SearchInputBinding.bind(searchBarView), tvAmount, tvEnterCode, tvFriends, tvPotentialReward, ContentEmptyContactBinding.bind(viewEmptyContactView));
    }
    // id still holds the ID that failed. For example, if only tv_friends is absent, every earlier
    // lookup succeeds and the message names tv_friends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
