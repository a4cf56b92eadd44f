/*
 * Shows a swipeable pager of invite cards fetched through ApiClient, with a dot indicator and a
 * headline that follows the selected card. onCreate sets up the pager, indicator and pager size
 * with an empty adapter first, then subscribes to the card request. When a response arrives, the
 * cards go into the same adapter, which is set on the pager again and bound to the indicator. Page
 * changes update the headline and send an analytics event, and onDestroy cancels the request if it
 * is still pending.
 */
package com.garnevio.cashtree.module.invite.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.rd.PageIndicatorView;
import com.socks.library.KLog;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.app.App;
import com.garnevio.cashtree.bean.response.InviteCardResponse;
import com.garnevio.cashtree.network.api.ApiClient;
import com.garnevio.cashtree.util.ActivityTracker;
import com.garnevio.cashtree.util.ClickGuard;
import com.garnevio.cashtree.util.ColorUtils;
import com.garnevio.cashtree.util.DisplayUtils;
import com.garnevio.cashtree.util.JsonUtils;
import com.garnevio.cashtree.module.invite.ui.card.InviteCardPagerAdapter;
import com.garnevio.cashtree.module.invite.ui.card.ShadowTransformer;

import rx.Subscriber;
import rx.Subscription;

public class InviteCardActivity extends AppCompatActivity {
    private PageIndicatorView pageIndicator;
    private ViewPager viewPager;
    private TextView titleView;
    private InviteCardPagerAdapter pagerAdapter;
    private ShadowTransformer shadowTransformer;
    private Subscription cardSubscription;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A window feature must be requested before content is added, so this call comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_card);

        new ActivityTracker(this).track(ActivityTracker.PAGE_EVENT, 0);

        viewPager = findViewById(R.id.viewPager);
        pagerAdapter = new InviteCardPagerAdapter();

        shadowTransformer = new ShadowTransformer(viewPager, pagerAdapter);
        shadowTransformer.setEnlarged(true);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPageTransformer(false, shadowTransformer);
        // Keeps up to three pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(pageChangeListener);
        pageIndicator = findViewById(R.id.invite_card_pager_indicator);
        pageIndicator.setSelectedColor(ColorUtils.getColor(this, R.color.material_white));
        pageIndicator.setUnselectedColor(Color.parseColor("#1Affffff"));
        pageIndicator.setRadius(5);
        pageIndicator.setVisibility(View.VISIBLE);
        titleView = findViewById(R.id.invite_card_h1);


        ViewGroup.LayoutParams params = viewPager.getLayoutParams();
        // Card height keeps a 298:416 ratio over the screen width minus 35 dp on each side; with a
        // 1080 px screen and dpToPx giving 105, (1080 − 210) × 416 / 298 = 1214 after integer
        // division.
        int height = (DisplayUtils.getScreenSize(this).x - DisplayUtils.dpToPx(this, 35.0F) * 2 ) * 416 / 298;
        params.width = DisplayUtils.getScreenSize(this).x;
        params.height = height;
        viewPager.setLayoutParams(params);

        findViewById(R.id.invite_card_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ClickGuard filters rapid repeat taps before finish is called.
                if (!ClickGuard.isFastClick())
                    finish();
            }
        });

        // Raw Subscriber, so onNext casts each item to InviteCardResponse; errors are only printed
        // and the pager stays empty.
        cardSubscription = ApiClient.getInviteCards(3).schedule().subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(Object o) {
                showCards((InviteCardResponse) o);
            }

            public void showCards(InviteCardResponse response) {
                KLog.v("InviteCardResponse : " + JsonUtils.toJson(response));
                if (response != null && response.cardList != null) {
                    pagerAdapter.setCards(response.cardList);
                    // Setting the adapter again after setCards makes the pager rebuild its pages
                    // from the new list before the indicator is bound to it.
                    viewPager.setAdapter(pagerAdapter);
                    pageIndicator.setViewPager(viewPager);

                    // The headline comes from the first card only when the list is not empty and
                    // that card has a non-empty h1.
                    if (!response.cardList.isEmpty() && response.cardList.get(0) != null && !TextUtils.isEmpty(response.cardList.get(0).h1))
                        titleView.setText(response.cardList.get(0).h1);
                }
            }
        });

        if (getApplicationContext() != null) {
            Tracker tracker = ((App) getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER);
            tracker.setScreenName("Invite/Guide");
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }

    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            KLog.v("Invite card Selected : " + position);
            // When the selected card has no h1, the title keeps its previous text; the event label
            // is the position as a decimal string, e.g. "2".
            if (pagerAdapter != null && pagerAdapter.getCard(position) != null && !TextUtils.isEmpty(pagerAdapter.getCard(position).h1)) {
                titleView.setText(pagerAdapter.getCard(position).h1);
            }

            if (App.getInstance() != null && App.getInstance().getApplicationContext() != null) {
                ((App) App.getInstance().getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER)
                        .send(new HitBuilders.EventBuilder().setCategory("Invite").setAction("GuidePageView").setLabel(position + "").build());
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };


    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        KLog.v("onUserLeaveHint");
        // When the user leaves through home or a similar action, the page event is tracked with
        // the process id instead of the 0 used in onCreate.
        new ActivityTracker(this).track(ActivityTracker.PAGE_EVENT, android.os.Process.myPid());
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops a late response from calling showCards on views of a destroyed
        // activity.
        if (cardSubscription != null && !cardSubscription.isUnsubscribed())
            cardSubscription.unsubscribe();
        super.onDestroy();
    }
}
