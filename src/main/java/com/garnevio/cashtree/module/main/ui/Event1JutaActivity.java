/*
 * Runs the 1 Juta lucky event screen. It loads a title banner sized to the screen width, lets the
 * user claim a reward through the presenter, and shows the result that arrives in
 * onRewardPhoneResult. Whether AppUtils.phoneNumber is set decides the prompt text and whether the
 * button to PhoneNumberActivity is shown. setupToolbar re-checks this in initViews, on every
 * resume and on each update_phone_number bus event. Analytics hits in the Event category are sent
 * on view, on close and on a reward.
 */
package com.garnevio.cashtree.module.main.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.annotation.ActivityLayout;
import com.garnevio.cashtree.app.App;
import com.garnevio.cashtree.base.BaseActivity;
import com.garnevio.cashtree.bean.response.UserRewardPhoneResponse;
import com.garnevio.cashtree.common.AppUtils;
import com.garnevio.cashtree.util.ClickGuard;
import com.garnevio.cashtree.util.RxBus;
import com.garnevio.cashtree.util.ViewUtils;
import com.garnevio.cashtree.module.main.presenter.MainPresenter;
import com.garnevio.cashtree.module.main.presenter.MainPresenterImpl;
import com.garnevio.cashtree.module.main.view.MainView;
import com.garnevio.cashtree.module.phonenumber.ui.PhoneNumberActivity;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

@ActivityLayout(layoutResId = R.layout.activity_event_1_juta, titleResId = R.string.app_name_str)
public class Event1JutaActivity extends BaseActivity<MainPresenter>
        implements MainView {

    private ImageView titleImage;
    private LinearLayout actionResultLayout;
    private TextView resultText;
    private LinearLayout actionButtonLayout;

    /**
     * Kept so that onDestroy can unregister this same observable from the bus.
     */
    private Observable<String> phoneNumberObservable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before any content is set, so this call precedes
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // The base activity's app bar is hidden and collapsed without animation.
        appBar.setVisibility(View.GONE);
        appBar.setExpanded(false, false);

        phoneNumberObservable = RxBus.getInstance().toObservable("update_phone_number", String.class);
        // The payload string is not used; any update just re-runs setupToolbar, which reads the
        // number from AppUtils.
        phoneNumberObservable.subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        handlePhoneNumber((String) o);
                    }

                    public void handlePhoneNumber(String phoneNumber) {
                        // Exceptions while refreshing are printed and swallowed, so they never
                        // reach the subscription's error action.
                        try {
                            setupToolbar();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable throwable) {

                    }
                }, new Action0() {
                    @Override
                    public void call() {

                    }
                });

        // The View hit is sent once per creation of the activity.
        if (getApplicationContext() != null) {
            Tracker tracker = ((App) getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER);
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("Event").setAction("1 Juta Lucky").setLabel("View").build());
        }
    }

    @Override
    protected void initViews() {
        findViewById(R.id.juta_close_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that ClickGuard.isFastClick flags are ignored.
                if (!ClickGuard.isFastClick()) {
                    if (getApplicationContext() != null) {
                        Tracker tracker = ((App) getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER);
                        // resultText only gets text in onRewardPhoneResult, so a non-empty result
                        // labels the close Button-OK and an empty one Button-Cancel.
                        boolean isResult = !TextUtils.isEmpty(resultText.getText());
                        tracker.send(new HitBuilders.EventBuilder()
                                .setCategory("Event").setAction("1 Juta Lucky")
                                .setLabel(isResult ? "Button-OK" : "Button-Cancel").build());
                    }

                    finish();
                }
            }
        });

        titleImage = (ImageView) findViewById(R.id.juta_title_image);
        // Declared final so the Glide listener can read the screen width when the bitmap arrives.
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(displayMetrics);

        // The bitmap is decoded as ARGB_8888, and DiskCacheStrategy.ALL caches both the source
        // data and the decoded result.
        Glide.with(this)
                .asBitmap()
                .load("http://webcdn.images.example/static/img/webapp/app/event_juta_title.webp")
                .format(DecodeFormat.PREFER_ARGB_8888)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false lets Glide handle the failure in its usual way.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // The banner is stretched to the screen width with its aspect ratio kept.
                        // For example, a 720x300 bitmap on a 1080-pixel-wide screen gets a height
                        // of 300 * 1080 / 720 = 450 pixels, truncated by integer division.
                        ViewGroup.LayoutParams params = titleImage.getLayoutParams();
                        int imageWidth = resource.getWidth();
                        int imageHeight = resource.getHeight();
                        int finalWidth = displayMetrics.widthPixels;
                        int finalHeight = imageHeight * finalWidth / imageWidth;
                        params.width = finalWidth;
                        params.height = finalHeight;
                        titleImage.setLayoutParams(params);
                        // Returning false lets Glide go on to put the bitmap into titleImage.
                        return false;
                    }
                })
                .into(titleImage);

        actionResultLayout = (LinearLayout) findViewById(R.id.juta_action_result_layout);
        resultText = (TextView) findViewById(R.id.juta_result_text);

        actionButtonLayout = (LinearLayout) findViewById(R.id.juta_action_button_layout);
        actionButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a known number no reward is requested; the toast repeats the prompt
                // asking the user for one.
                if (TextUtils.isEmpty(AppUtils.phoneNumber)) {
                    Toast.makeText(Event1JutaActivity.this, getString(R.string.event_juta_desc1), Toast.LENGTH_LONG).show();
                } else {
                    // presenter is read at click time, so its assignment at the end of initViews
                    // is in place before any tap can be handled.
                    presenter.requestRewardPhone();
                }
            }
        });

        phoneDescText = (TextView) findViewById(R.id.juta_phone_desc);
        phoneActionButtonLayout = (LinearLayout) findViewById(R.id.juta_phone_action_button_layout);

        setupToolbar();

        // The presenter is built with this activity as its MainView.
        presenter = new MainPresenterImpl(this);
    }


    private TextView phoneDescText;
    private LinearLayout phoneActionButtonLayout;

    /**
     * Each call re-reads AppUtils.phoneNumber. With no number, it shows the prompt and the entry
     * button and replaces any earlier click listener on that button.
     */
    public void setupToolbar() {
        boolean isExist = !TextUtils.isEmpty(AppUtils.phoneNumber);

        if (isExist) {
            phoneDescText.setText(getString(R.string.event_juta_desc2));
            phoneActionButtonLayout.setVisibility(View.GONE);
        } else {
            phoneDescText.setText(getString(R.string.event_juta_desc1));
            phoneActionButtonLayout.setVisibility(View.VISIBLE);
            phoneActionButtonLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Event1JutaActivity.this, PhoneNumberActivity.class);
                    // The phone opcode is passed through AppUtils.encode under the opcode extra.
                    intent.putExtra("opcode", AppUtils.encode(AppUtils.phoneOpcode));
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onRewardPhoneResult(UserRewardPhoneResponse response, int errorCode) {
        // A positive reward takes precedence over any error code. The amount is shown in the
        // result row and the action button is pulsed.
        if (response != null && response.reward > 0) {
            resultText.setText(String.format("Rp %s", "" + AppUtils.formatAmount(response.reward, true)));
            actionResultLayout.setVisibility(View.VISIBLE);
            ViewUtils.pulse(actionButtonLayout, 1500);

            // GA Tracking
            if (getApplicationContext() != null) {
                Tracker tracker = ((App) getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER);
                // Two hits are sent: one labelled Button-Get that carries the reward as its value,
                // and one labelled with the reward itself, so a reward of 5000 becomes the label
                // "5000".
                tracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Event").setAction("1 Juta Lucky")
                        .setLabel("Button-Get").setValue(response.reward).build());
                tracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Event").setAction("1 Juta Lucky")
                        .setLabel(response.reward + "").build());
            }

            phoneDescText.setText(getString(R.string.event_juta_desc3));
        } else if (errorCode > 0) {
            switch (errorCode) {
                case 601001:
                    Toast.makeText(Event1JutaActivity.this, getString(R.string.event_juta_desc1), Toast.LENGTH_LONG).show();
                    break;
                case 601002:
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checking on resume picks up a number that was set while this screen was in the
        // background.
        setupToolbar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The key must match the one used in onCreate for the bus to drop this observable.
        if (phoneNumberObservable != null)
            RxBus.getInstance().unregister("update_phone_number", phoneNumberObservable);
    }
}
