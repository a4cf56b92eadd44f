/*
 * Inflates or wraps the fragment_daily_login layout under a FrameLayout root. It exposes a claim
 * button, a shimmer placeholder wrapped in ShimmerBinding, a nested scroll view, a swipe-refresh
 * layout, three recycler views and a terms text view. bind finds each of the eight IDs in order
 * and builds the binding only after all are present. The first missing ID aborts with a
 * NullPointerException naming it.
 */
package com.garnevio.cashtree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.ShimmerBinding;
import com.garnevio.cashtree.R;

/** Binding for layout fragment_daily_login. */
public final class FragmentDailyLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final Button btnClaim;
  /**
   * Holds a ShimmerBinding built in bind from the ShimmerFrameLayout found under
   * R.id.inc_placeholder, not a raw view.
   */
  @NonNull
  public final ShimmerBinding incPlaceholder;
  @NonNull
  public final NestedScrollView nestedScroll;
  @NonNull
  public final SwipeRefreshLayout refreshLayout;
  @NonNull
  public final RecyclerView rvBanner;
  @NonNull
  public final RecyclerView rvDailyLogin;
  @NonNull
  public final RecyclerView rvSurveyMission;
  @NonNull
  public final TextView tvTnc;

  /**
   * Private, so bind is the only way to construct one.
   */
  private FragmentDailyLoginBinding(@NonNull FrameLayout rootView, @NonNull Button btnClaim, @NonNull ShimmerBinding incPlaceholder, @NonNull NestedScrollView nestedScroll, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvBanner, @NonNull RecyclerView rvDailyLogin, @NonNull RecyclerView rvSurveyMission, @NonNull TextView tvTnc) {
    this.rootView = rootView;
    this.btnClaim = btnClaim;
    this.incPlaceholder = incPlaceholder;
    this.nestedScroll = nestedScroll;
    this.refreshLayout = refreshLayout;
    this.rvBanner = rvBanner;
    this.rvDailyLogin = rvDailyLogin;
    this.rvSurveyMission = rvSurveyMission;
    this.tvTnc = tvTnc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from attaching; the optional parent only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_daily_login, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyLoginBinding bind(@NonNull View rootView) {
    int id;
    // A break from anywhere in this block carries the last assigned id to the exception code.
    missingId: {
      id = R.id.btn_claim;
      Button btnClaim = ViewBindings.findChildViewById(rootView, id);
      if (btnClaim == null) {
        break missingId;
      }
      id = R.id.inc_placeholder;
      // The placeholder is looked up as a ShimmerFrameLayout from the com.facebook.shimmer library
      // and wrapped later, when the binding is created.
      com.facebook.shimmer.ShimmerFrameLayout incPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (incPlaceholder == null) {
        break missingId;
      }
      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.rv_banner;
      RecyclerView rvBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvBanner == null) {
        break missingId;
      }
      id = R.id.rv_daily_login;
      RecyclerView rvDailyLogin = ViewBindings.findChildViewById(rootView, id);
      if (rvDailyLogin == null) {
        break missingId;
      }
      id = R.id.rv_survey_mission;
      RecyclerView rvSurveyMission = ViewBindings.findChildViewById(rootView, id);
      if (rvSurveyMission == null) {
        break missingId;
      }
      id = R.id.tv_tnc;
      TextView tvTnc = ViewBindings.findChildViewById(rootView, id);
      if (tvTnc == null) {
        break missingId;
      }
      // Wraps the placeholder as new ShimmerBinding(incPlaceholder, 0) at this point. It also
      // casts the root to FrameLayout, which throws ClassCastException for any other root type.
      return new FragmentDailyLoginBinding((FrameLayout) rootView, btnClaim, new ShimmerBinding(incPlaceholder, 0), nestedScroll, refreshLayout, rvBanner, rvDailyLogin, rvSurveyMission, tvTnc);
    }
    // Example: with rv_banner absent, the first four lookups pass, id is R.id.rv_banner and the
    // message names it; the lookups from rv_daily_login onward are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
