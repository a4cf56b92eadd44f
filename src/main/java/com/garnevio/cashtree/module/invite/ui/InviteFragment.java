/*
 * Shows the invite screen as either an intro panel or a statistics panel, filled from data that
 * the presenter loads. initViews binds the views, wires pull-to-refresh and clicks, then creates
 * the presenter and starts the first load. The presenter answers through showInviteData: type 1
 * goes to showStats, which still falls back to the intro when the totals are empty, and type 2
 * goes straight to the intro. Clicks open the card screen or the detail web view, each behind a
 * fast-click guard and each sending an analytics event.
 */
package com.garnevio.cashtree.module.invite.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.socks.library.KLog;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.annotation.ActivityLayout;
import com.garnevio.cashtree.app.App;
import com.garnevio.cashtree.base.BaseFragment;
import com.garnevio.cashtree.bean.response.UserInviteTodayResponse;
import com.garnevio.cashtree.common.AppUtils;
import com.garnevio.cashtree.util.ActivityTracker;
import com.garnevio.cashtree.util.ClickGuard;
import com.garnevio.cashtree.util.ColorUtils;
import com.garnevio.cashtree.util.DisplayUtils;
import com.garnevio.cashtree.module.invite.presenter.InvitePresenter;
import com.garnevio.cashtree.module.invite.presenter.InvitePresenterImpl;
import com.garnevio.cashtree.module.invite.view.InviteView;
import com.garnevio.cashtree.module.webview.ui.IntraWebViewActivity;
import com.garnevio.cashtree.widget.SunRefreshView;
import com.garnevio.cashtree.widget.ThreePointLoadingView;

@ActivityLayout(layoutResId = R.layout.fragment_invite, refreshEnabled = true)
public class InviteFragment extends BaseFragment<InvitePresenter> implements InviteView {

  private ThreePointLoadingView loadingView;
  private NestedScrollView mainScrollView;
  private TwinklingRefreshLayout refreshLayout4;

  private RelativeLayout introLayout;
  private ImageView introCharactersImage;
  private TextView introDescText;
  private TextView mainDescText;

  private LinearLayout mainLayout;
  private TextView totalClickText, totalCountText, totalCashText;
  private TextView todayClickText, todayCountText, todayCashText;
  private ImageView todayClickArrow, todayCountArrow, todayCashArrow;

  @Override

  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /**
   * Factory that returns a new instance with no arguments or other setup.
   */
  public static InviteFragment setupRefresh() {
    return new InviteFragment();
  }

  @Override
  protected void initViews(View view) {
    loadingView = (ThreePointLoadingView) view.findViewById(R.id.tpl_view);
    // Clicks on the loading view go to onClick, whose own switch has no case for this id.
    loadingView.setOnClickListener(this);

    refreshLayout4 = (TwinklingRefreshLayout) view.findViewById(R.id.refresh_layout);
    SunRefreshView headerView = new SunRefreshView(getContext());
    refreshLayout4.setHeaderView(headerView);
    // Only pull-down refresh is used, so loading more is turned off.
    refreshLayout4.setEnableLoadmore(false);

    TextView introTitleText = (TextView) view.findViewById(R.id.invite_intro_title_text);
    introDescText = (TextView) view.findViewById(R.id.invite_intro_desc_text);
    TextView introSubtitle = (TextView) view.findViewById(R.id.invite_intro_subtitle_text);

    TextView mainTitleText = (TextView) view.findViewById(R.id.invite_main_title_text);
    mainDescText = (TextView) view.findViewById(R.id.invite_main_desc_text);
    TextView mainSubtitle = (TextView) view.findViewById(R.id.invite_main_subtitle_text);
    App.getInstance().applyBodyStyle(introDescText, introSubtitle, mainDescText, mainSubtitle);
    App.getInstance().applyTitleStyle(introTitleText, mainTitleText);

    introLayout = (RelativeLayout) view.findViewById(R.id.invite_intro_layout);
    mainLayout = (LinearLayout) view.findViewById(R.id.invite_main_layout);
    totalClickText = (TextView) view.findViewById(R.id.invite_stat_total_click);
    totalCountText = (TextView) view.findViewById(R.id.invite_stat_total_count);
    totalCashText = (TextView) view.findViewById(R.id.invite_stat_total_cash);
    todayClickText = (TextView) view.findViewById(R.id.invite_stat_today_click);
    todayCountText = (TextView) view.findViewById(R.id.invite_stat_today_count);
    todayCashText = (TextView) view.findViewById(R.id.invite_stat_today_cash);

    todayClickArrow = (ImageView) view.findViewById(R.id.invite_stat_today_click_arrow);
    todayCountArrow = (ImageView) view.findViewById(R.id.invite_stat_today_count_arrow);
    todayCashArrow = (ImageView) view.findViewById(R.id.invite_stat_today_cash_arrow);

    mainScrollView = (NestedScrollView) view.findViewById(R.id.invite_main_scroll_view);

    introCharactersImage = (ImageView) view.findViewById(R.id.invite_intro_bottom_characters);

    // Pulling down reloads the same data. The header is closed again in showInviteData, but only
    // for types 1 and 2.
    refreshLayout4.setOnRefreshListener(new RefreshListenerAdapter() {
      @Override
      public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        KLog.v("onRefresh");
        presenter.loadInviteData();
      }
    });

    view.findViewById(R.id.invite_intro_show_card_view).setOnClickListener(this);
    view.findViewById(R.id.invite_show_card_view).setOnClickListener(this);
    view.findViewById(R.id.invite_show_detail).setOnClickListener(this);
    view.findViewById(R.id.invite_stat_container).setOnClickListener(this);

    // The presenter is created here, not earlier, so presenter is null until initViews runs. The
    // first load starts only after every field above is bound, because showInviteData writes to
    // those views.
    presenter = new InvitePresenterImpl(this);
    presenter.loadInviteData();
  }

  @Override
  public void onClick(View v) {
    super.onClick(v);

    switch (v.getId()) {
      case R.id.invite_show_card_view:
      case R.id.invite_intro_show_card_view:
        // The guard stops a quick double tap from starting the activity twice.
        if (!ClickGuard.isFastClick()) {
          // The analytics event is sent only when an application context exists, but the activity
          // starts either way.
          if (App.getAppContext() != null && App.getAppContext().getApplicationContext() != null) {
            Tracker t = ((App) App.getAppContext().getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER);
            // Build and send an Event.
            t.send(new HitBuilders.EventBuilder().setCategory("Invite").setAction("GuideButton").build());
          }
          Intent intent = new Intent(getContext(), InviteCardActivity.class);
          startActivity(intent);
        }
        break;
      case R.id.invite_show_detail:
      case R.id.invite_stat_container:
        if (!ClickGuard.isFastClick()) {
          if (App.getAppContext() != null && App.getAppContext().getApplicationContext() != null) {
            Tracker t = ((App) App.getAppContext().getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER);
            // Build and send an Event.
            t.send(new HitBuilders.EventBuilder().setCategory("Invite").setAction("DetailView").build());
          }
          Intent intent = new Intent(getContext(), IntraWebViewActivity.class);
          // These extras tell the web view which module to open and mark that it was opened from
          // the main screen.
          intent.putExtra("moduleName", "cashview/invite");
          intent.putExtra("viaMain", true);
          startActivity(intent);
        }
        break;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void showInviteData(UserInviteTodayResponse response, int type) {
    // The description comes from the value stored under INVITE_DESC_MSG, or from the short string
    // resource if none is stored. It is written to both panels for every type, so the text is
    // right whichever panel ends up visible.
    ActivityTracker tracker = new ActivityTracker(getContext());
    String desc = tracker.getString(ActivityTracker.INVITE_DESC_MSG, getString(R.string.invite_desc_msg_short));
    introDescText.setText(desc);
    mainDescText.setText(desc);

    // Type 1 carries statistics and type 2 asks for the intro. Any other type changes only the
    // description and leaves the refresh header running.
    switch (type) {
      case 1:
        refreshLayout4.finishRefreshing();
        // If the response or its stat is null, neither panel's visibility changes, and the screen
        // keeps whatever it showed before.
        if (response != null && response.stat != null) {
          showStats(response);
        }
        break;
      case 2:
        showIntro(true);
        refreshLayout4.finishRefreshing();
        break;
      default:
        break;
    }
  }

  /**
   * Makes exactly one of the intro and main panels visible, and gives the shared scroll view a
   * matching background.
   */
  private void showIntro(boolean show) {
    introLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    mainLayout.setVisibility(show ? View.GONE : View.VISIBLE);

    if (show) {
      int[] colors = new int[2];
      colors[0] = Color.parseColor("#FFD172");
      colors[1] = Color.parseColor("#7EFAB6");

      GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors);
      gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
      // The integer arithmetic gives 5100 / 100 = 51, about 20% opacity, which softens the
      // two-colour gradient.
      gd.setAlpha(255 * 20 / 100);

      ColorUtils.setBackground(mainScrollView, gd);

      final DisplayMetrics metrics = new DisplayMetrics();
      WindowManager wm =
          (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
      wm.getDefaultDisplay().getMetrics(metrics);

      ViewGroup.LayoutParams live_rlp = introLayout.getLayoutParams();
      // The intro fills the screen height minus 128dp. For example, 1920px tall at density 3 gives
      // 1920 - 384 = 1536px.
      live_rlp.height = metrics.heightPixels - DisplayUtils.dpToPx(getContext(), 128.0F);
      introLayout.setLayoutParams(live_rlp);

      String url = "http://webcdn.example/static/img/webapp/app/invite_bg.webp";
      // The listener returns false in both callbacks, so Glide still sets the bitmap on the image
      // view itself. The listener only resizes the view first.
      Glide.with(getActivity())
          .asBitmap()
          .load(url)
          .format(DecodeFormat.PREFER_ARGB_8888)
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object s, Target<Bitmap> target, boolean isFirstResource) {
              return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                             DataSource dataSource, boolean isFirstResource) {
              // Stretch the image to the screen width, keeping its aspect ratio.
              ViewGroup.LayoutParams imageParams = introCharactersImage.getLayoutParams();
              int bigHeight = resource.getHeight();
              int bigWidth = resource.getWidth();
              int maxWidth = metrics.widthPixels;
              // Multiplying before dividing keeps integer precision. A 720x480 image on a
              // 1080px-wide screen gives 1080 * 480 / 720 = 720px tall.
              int maxHeight = maxWidth * bigHeight / bigWidth;

              imageParams.width = maxWidth;
              imageParams.height = maxHeight;
              introCharactersImage.setLayoutParams(imageParams);
              return false;
            }
          }).into(introCharactersImage);
    } else {
      // The main panel uses a plain white background, which replaces any gradient set by an
      // earlier intro.
      mainScrollView.setBackgroundColor(Color.WHITE);
    }
  }

  private void showStats(UserInviteTodayResponse response) {
    // Clicks or count must be positive for the totals to count as data. A positive cash total
    // alone still leads to the intro.
    boolean hasData = response.stat.total != null
        && ((response.stat.total.click > 0) || (response.stat.total.count > 0));
    KLog.v("response : " + hasData);

    // When total is null, the empty check is skipped. The main panel is then shown with the total
    // texts left as they were.
    if (response.stat.total != null) {
      if (!hasData) {
        showIntro(true);
        return;
      }
      totalClickText.setText(AppUtils.formatNumber(response.stat.total.click, true));
      totalCountText.setText(AppUtils.formatNumber(response.stat.total.count, true));
      totalCashText.setText(AppUtils.formatNumber(response.stat.total.cash, true));
    }

    if (response.stat.today != null) {
      todayClickText.setText(AppUtils.formatNumber(response.stat.today.click, true));
      // Each today value and its arrow are hidden together when the value is zero or less.
      todayClickText.setVisibility(response.stat.today.click > 0 ? View.VISIBLE : View.GONE);
      todayClickArrow.setVisibility(response.stat.today.click > 0 ? View.VISIBLE : View.GONE);

      todayCountText.setText(AppUtils.formatNumber(response.stat.today.count, true));
      todayCountText.setVisibility(response.stat.today.count > 0 ? View.VISIBLE : View.GONE);
      todayCountArrow.setVisibility(response.stat.today.count > 0 ? View.VISIBLE : View.GONE);

      todayCashText.setText(AppUtils.formatNumber(response.stat.today.cash, true));
      todayCashText.setVisibility(response.stat.today.cash > 0 ? View.VISIBLE : View.GONE);
      todayCashArrow.setVisibility(response.stat.today.cash > 0 ? View.VISIBLE : View.GONE);
    }

    // This is reached only when total is null or holds data. Empty totals returned early to the
    // intro.
    showIntro(false);
  }
}
