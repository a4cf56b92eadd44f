/*
 * Runs a two-step phone verification screen. In the first step the user picks a prefix and types a
 * number. The screen then sends a locally generated five-digit code by SMS through the presenter
 * and compares what the user enters, or what appears in PrefsStore under "received_auth_code",
 * with the stored code before asking the presenter to verify the full number. processState decides
 * which container, buttons and texts are shown, and setProcessState is the only method that
 * changes it and redraws the views. The two TextWatchers, onClick and the presenter callbacks
 * drive those changes, while a java.util.Timer counts down once a second during the waiting step
 * and falls back to number entry at zero.
 */
package com.garnevio.cashtree.module.phonenumber.ui;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.socks.library.KLog;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.annotation.ActivityLayout;
import com.garnevio.cashtree.app.App;
import com.garnevio.cashtree.base.BaseActivity;
import com.garnevio.cashtree.bean.PhoneAuthProcess;
import com.garnevio.cashtree.bean.response.PhonePrefixResponse;
import com.garnevio.cashtree.common.AppUtils;
import com.garnevio.cashtree.util.ClickGuard;
import com.garnevio.cashtree.util.ColorUtils;
import com.garnevio.cashtree.util.PrefsStore;
import com.garnevio.cashtree.module.phonenumber.presenter.PhoneNumberPresenter;
import com.garnevio.cashtree.module.phonenumber.presenter.PhoneNumberPresenterApi;
import com.garnevio.cashtree.module.phonenumber.view.PhoneNumberView;
import com.garnevio.cashtree.widget.ThreePointLoadingView;

import java.io.Serializable;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Implements PhoneNumberView so the presenter created in initViews can report prefix lists, SMS
 * send results and verification success back through the on... methods; the presenter field itself
 * comes from BaseActivity.
 */
@ActivityLayout(
        layoutResId = R.layout.activity_phone_number,
        titleResId = R.string.phone_toolbar_title
)
public class PhoneNumberActivity extends
        BaseActivity<PhoneNumberPresenterApi> implements PhoneNumberView {

    /**
     * Started by release and stopped by pause; its clicks reach onClick but match none of the
     * cases there.
     */
    private ThreePointLoadingView loadingView;

    /**
     * Step-one views: the prefix picker, the number field and the button that steps through the
     * invalid, valid and confirm states.
     */
    private RelativeLayout stepOneContainer;
    /**
     * Shared by both steps: it shows a notice during number entry and, while a code is awaited,
     * the remaining seconds, rewritten on every tick.
     */
    private TextView statusText;

    private TextView prefixText;
    private EditText phoneNumberEdit;
    private Button stepOneButton;


    /**
     * Step-two views: the code field, a left button that offers to return to number entry, and a
     * right button that submits once the code is accepted as ready.
     */
    private RelativeLayout stepTwoContainer;
    private EditText smsCodeEdit;
    private Button stepTwoLeftButton;
    private Button stepTwoRightButton;

    //承載opcode
    private String opcode;

    //處理計時
    private Timer countdownTimer;
    /**
     * Both timer fields are null whenever no countdown runs; hideStatusViewBelowKitKat cancels and
     * clears them, and setupToolbar creates them again.
     */
    private TimerTask countdownTask;

    //前次開啟的smscode
    private String lastAutoCode;
    /**
     * Set only after a successful verification or after the user confirms leaving; once true,
     * finish closes without asking.
     */
    private boolean finishConfirmed;

    /**
     * The field starts at Enter_Invalid_PhoneNumber without updateViewsForState having run, so the
     * layout's own initial view state shows first, and an early
     * setProcessState(Enter_Invalid_PhoneNumber) does nothing because the state is unchanged.
     */
    private PhoneAuthProcess processState = PhoneAuthProcess
            .Enter_Invalid_PhoneNumber;

    /**
     * Replaced as a whole by onPrefixListLoaded; until that callback arrives the picker has no
     * items.
     */
    private ArrayList<String> prefixList = new ArrayList<>();

    /**
     * Countdown length in seconds; onPrefixListLoaded overrides it only with a positive server
     * value.
     */
    private int smsExpireSeconds = 120;
    /**
     * Seconds left in the current countdown. It is reset to smsExpireSeconds whenever the timer is
     * stopped or an entry state is entered, and it drops by one on each tick.
     */
    private int remainingSeconds = smsExpireSeconds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //資訊蒐集系統 - 進入主頁
        if(getApplicationContext()!=null){
            // Records a screen view and then the "1. Start" event of the SMS Verification funnel;
            // the other numbered labels are sent as the flow moves on.
            Tracker tracker = ((App)getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER);
            tracker.setScreenName("Phonenumber");
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
        if(getApplicationContext()!=null){
            ((App) getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER).send(new HitBuilders.EventBuilder()
                    .setCategory("Event")
                    .setAction("SMS Verification")
                    .setLabel("1. Start")
                    .build());
        }
    }

    @Override
    protected void initViews() {
        KLog.v("PhoneNumberVerification");
        // The presenter is created before any listener is attached, so clicks and text changes
        // below can already call into it.
        presenter = new PhoneNumberPresenter(this);

        loadingView = (ThreePointLoadingView)findViewById(R.id.tpl_view);
        loadingView.setOnClickListener(this);

        statusText = (TextView) findViewById(R.id.phone_number_status_text);

        stepOneContainer = (RelativeLayout) findViewById(R.id.phone_number_step_1_container);
        // A TextView rather than an EditText: clicking it opens the prefix picker through onClick.
        prefixText = (TextView) findViewById(R.id.phone_num_edit1);
        prefixText.setOnClickListener(this);
        phoneNumberEdit = (EditText) findViewById(R.id.phone_num_edit2);
        // From here on, every edit of the number runs phoneNumberWatcher, which picks the entry
        // state.
        phoneNumberEdit.addTextChangedListener(phoneNumberWatcher);
        stepOneButton = (Button) findViewById(R.id.phone_number_step_1_button);
        stepOneButton.setOnClickListener(this);

        stepTwoContainer = (RelativeLayout) findViewById(R.id.phone_number_step_2_container);
        smsCodeEdit = (EditText) findViewById(R.id.phone_number_sms_auth_text);
        smsCodeEdit.addTextChangedListener(smsCodeWatcher);
        stepTwoLeftButton = (Button) findViewById(R.id.phone_number_step_2_left_button);
        stepTwoRightButton = (Button) findViewById(R.id.phone_number_step_2_right_button);

        stepTwoLeftButton.setOnClickListener(this);
        stepTwoRightButton.setOnClickListener(this);

        // showKeyboard waits 300 ms, so this request takes effect after the rest of initViews has
        // run.
        showKeyboard(prefixText);

        // pushActivity is called from here only with a non-empty "opcode" extra; without it, no
        // length filter, width sizing or prefix list request happens from this path.
        if (getIntent().hasExtra("opcode") && !TextUtils.isEmpty(getIntent().getStringExtra("opcode"))) {
            opcode = getIntent().getStringExtra("opcode");
            pushActivity(opcode);
        }
    }

    @Override
    public void release() {
        // Starts the three-point loading animation; pause below stops it.
        loadingView.start();
    }

    @Override
    public void pause() {
        loadingView.stop();
    }

    /**
     * Waits 300 ms on an Rx timer and then, on the main thread, asks the input method to force the
     * keyboard up for view. Errors and completion are ignored, and the subscription is not kept.
     */
    private void showKeyboard(final View view) {
        Observable.timer(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable fault) {

                    }
                }, new Action0() {
                    @Override
                    public void call() {

                    }
                });
    }

    /**
     * A zero-delay timer observed on the main thread posts the hide so it runs after the current
     * callback returns, using the window token of view.
     */
    private void hideKeyboard(final View view) {
        Observable.timer(0, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable fault) {

                    }
                }, new Action0() {
                    @Override
                    public void call() {

                    }
                });
    }

    /**
     * Starts the SMS countdown. hideStatusViewBelowKitKat first cancels any running timer and
     * resets remainingSeconds, so the null check below then always passes and each call restarts
     * the count from smsExpireSeconds.
     */
    public void setupToolbar() {

        hideStatusViewBelowKitKat();

        if (countdownTimer == null) {

            countdownTimer = new Timer();
            // run executes on the Timer's background thread; it only schedules the real work onto
            // the main thread, because that work touches views and activity fields.
            countdownTask = new TimerTask() {
                @Override
                public void run() {
                    Observable.timer(0, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<Object>() {
                                @Override
                                public void call(Object o) {

                                    // Timeout branch. With smsExpireSeconds at 120, the first run
                                    // fires at once and shows 119, the 120th run reaches 0, and
                                    // the 121st, about 120 s after the start, lands here.
                                    if (remainingSeconds == 0) {
                                        //資訊蒐集系統 - 發簡訊驗證碼 - timeout
                                        if(getApplicationContext()!=null){
                                            ((App) getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER).send(new HitBuilders.EventBuilder()
                                                    .setCategory("Event")
                                                    .setAction("SMS Verification")
                                                    .setLabel("5. Timeout")
                                                    .build());
                                        }

                                        // From a waiting state, this move clears both stored codes
                                        // and cancels this timer through setProcessState, so no
                                        // further ticks follow.
                                        setProcessState(PhoneAuthProcess.Enter_Valid_PhoneNumber);
                                        phoneNumberEdit.requestFocus();
                                        showKeyboard(phoneNumberEdit);

                                        // isFinishing is checked so no alert is opened on an
                                        // activity that is already closing.
                                        if (!isFinishing()) {
                                            AppUtils.showAlert(
                                                    PhoneNumberActivity.this,
                                                    R.string.common_alert_info_title,
                                                    R.string.phone_number_not_complete
                                            );
                                        }
                                    } else {
                                        // The value is decremented before it is shown, so no tick
                                        // ever displays the full starting value.
                                        remainingSeconds = remainingSeconds - 1;
                                        String showText = String
                                                .format(getResources().getString(
                                                                R.string.phone_number_write_now_auth_code),
                                                        "" + remainingSeconds);
                                        statusText.setText(showText);

                                        // Each tick polls the code saved under
                                        // "received_auth_code". It is applied only when it is
                                        // non-empty and differs from lastAutoCode, so the same
                                        // received code is not written into the field again on
                                        // every tick.
                                        String receivedCode = PrefsStore.getString("received_auth_code");
                                        boolean runIt = lastAutoCode == null
                                                || (lastAutoCode != null && !lastAutoCode
                                                .equals(receivedCode));
                                        if (!TextUtils.isEmpty(receivedCode)
                                                && runIt) {
                                            KLog.v("Timer receivedCode");
                                            lastAutoCode = receivedCode;
                                            // setText runs smsCodeWatcher synchronously before the
                                            // explicit switch to Waiting_Valid_SMS below, and that
                                            // switch marks the code as ready whatever its length.
                                            smsCodeEdit.setText(receivedCode);
                                            setProcessState(PhoneAuthProcess.Waiting_Valid_SMS);

                                            //資訊蒐集系統 - 發簡訊驗證碼 - Auto
                                            if(getApplicationContext()!=null){
                                                ((App) getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER).send(new HitBuilders.EventBuilder()
                                                        .setCategory("Event")
                                                        .setAction("SMS Verification")
                                                        .setLabel("4. Detect Auto")
                                                        .build());
                                            }
                                        }
                                    }

                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable fault) {

                                }
                            }, new Action0() {
                                @Override
                                public void call() {

                                }
                            });

                }
            };

            // Fixed-delay schedule: the first run is immediate, then one follows about every 1000
            // ms.
            countdownTimer.schedule(countdownTask, 0, 1000);
        }
    }

    /**
     * Stops the countdown and resets remainingSeconds; with no timer running it only does the
     * reset.
     */
    public void hideStatusViewBelowKitKat() {
        remainingSeconds = smsExpireSeconds;

        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }

        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }

        KLog.v("Timer end");
    }

    /**
     * Builds the full number used for sending and verifying: the prefix text followed directly by
     * the typed digits with no separator, so "0812" and "345678" give "0812345678".
     */
    private String subscribeFinishEvent() {
        return prefixText.getText().toString()
                + phoneNumberEdit.getText().toString();
    }

    /**
     * nextInt(99999) yields 0 to 99998, which is already non-negative, and %05d pads it to five
     * digits, so 42 becomes "00042". The bare code is stored under "random_auth_code" for
     * submitPhoneNumber to compare, while the caller receives the whole message built from the
     * template.
     */
    private String generateAuthCode() {
        Random rand = new SecureRandom();
        int irand = (Math.abs(rand.nextInt(99999)));
        String result = String.format("%05d", irand);

        PrefsStore.putString("random_auth_code", result);

        KLog.v("generateAuthCode");

        String template = getResources().getString(
                R.string.phone_number_sms_auth_format);

        return String.format(template, result);
    }

    /**
     * authCode here is the full formatted message from generateAuthCode, passed to the presenter
     * unchanged; the outcome arrives in onSendSmsResult.
     */
    public void sendSms(String smsNumber, String authCode) {
        KLog.v("smsNumber : "+smsNumber);
        presenter.sendSms(smsNumber, authCode);
    }

    /**
     * Opens a single-choice list of prefixList with nothing preselected (-1), and picking an entry
     * writes it into prefixText. items is copied from prefixList each time the dialog is built, so
     * a list loaded later shows on the next open.
     */
    public void setupAppBarListener() {
        if (!isFinishing()) {

            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);

            final CharSequence[] items = new CharSequence[prefixList.size()];

            for (int i = 0; i < prefixList.size(); i++) {
                items[i] = prefixList.get(i);
            }

            KLog.v("mPrefixList size : " + prefixList.size());

            builder.items(items);

            builder.itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                @Override
                public boolean onSelection(MaterialDialog dialog,
                                           View itemView,
                                           int which,
                                           CharSequence text) {
                    prefixText.setText(items[which]);
                    return true;
                }
            });

            builder.show();
        }
    }

    /**
     * Local check before the server call. The combined number must be non-empty, a typed number
     * must have at least six characters, and the entered code must equal the one stored when the
     * SMS was sent. With "00042" stored, typing "00042" passes and "42" fails.
     */
    private void submitPhoneNumber() {
        KLog.v("apiPhoneNumSave");

        boolean isCorrectPhoneNum = !TextUtils.isEmpty(subscribeFinishEvent());
        if (!isCorrectPhoneNum) {
            Toast.makeText(this, R.string.phone_w_f_msg, Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        if (!TextUtils.isEmpty(phoneNumberEdit.getText().toString())
                && phoneNumberEdit.getText().toString().length() < 6) {
            Toast.makeText(this, R.string.phone_w_f_msg, Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        String perfectCode = smsCodeEdit.getText().toString();
        String randomCode = PrefsStore.getString("random_auth_code");
        KLog.v("apiPhoneNumSave : check auth code");
        boolean emptyCode = TextUtils.isEmpty(perfectCode)
                || TextUtils.isEmpty(randomCode);
        boolean equalCode = perfectCode.equals(randomCode);

        // A mismatch, or either code being empty, shows an alert and sends the "5. Wrong Number"
        // event. The state stays Waiting_Valid_SMS, so the user can retry while the countdown
        // continues.
        if (emptyCode || !equalCode) {

            if (!isFinishing()) {
                AppUtils.showAlert(
                        this,
                        R.string.common_alert_info_title,
                        R.string.phone_number_not_correct
                );
            }

            //資訊蒐集系統 - 發簡訊驗證碼 - WrongNumber
            if(getApplicationContext()!=null){
                ((App) getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER).send(new HitBuilders.EventBuilder()
                        .setCategory("Event")
                        .setAction("SMS Verification")
                        .setLabel("5. Wrong Number")
                        .build());
            }

            return;
        }

        hideKeyboard(smsCodeEdit);

        // Only the number goes to the presenter; the code check is done entirely above, and the
        // result comes back through onVerifySuccess.
        String phoneNumber = subscribeFinishEvent();
        presenter.verifyPhoneNumber(phoneNumber);
    }

    /**
     * Sets the length limit of the number field: 9 characters for opcode "51089" and 8 for any
     * other non-empty opcode. It then sizes the prefix and number fields and their underlines to
     * fit. On an empty opcode numberMaxLines stays 0, so no filter is set and the number width is
     * measured on a single zero.
     */
    public void pushActivity(String opcode) {

        int numberMaxLines = 0;

        if (!TextUtils.isEmpty(opcode)) {
            if (opcode.equalsIgnoreCase("51089")) {
                numberMaxLines = 9;
                phoneNumberEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                phoneNumberEdit.setMaxLines(9);
            } else {
                numberMaxLines = 8;
                phoneNumberEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                phoneNumberEdit.setMaxLines(8);
            }
        }

        // The prefix width comes from five zeros. For the number, the char array starts as NUL
        // characters that replace turns into '0', so a limit of 8 gives nine zeros.
        String str1 = "00000";
        // one extra digit of width beyond the maximum length
        String str2 = new String(new char[numberMaxLines + 1]).replace("\0", "0");
        float prefixTextTextSize = prefixText.getTextSize();
        float numberTextSize = phoneNumberEdit.getTextSize();

        // Each string is measured at its own view's text size, so the widths follow the size set
        // on each view.
        final int prefixTextTextWidth = Math.round(measureTextWidth(str1, prefixTextTextSize));
        final int numberTextTextWidth = Math.round(measureTextWidth(str2, numberTextSize));

        ViewGroup.LayoutParams lp_prefixText = prefixText.getLayoutParams();
        lp_prefixText.width = prefixTextTextWidth;
        prefixText.setLayoutParams(lp_prefixText);

        ViewGroup.LayoutParams lp_prefixTextLine = findViewById(R.id.phone_edit1_underline).getLayoutParams();
        lp_prefixTextLine.width = prefixTextTextWidth;
        findViewById(R.id.phone_edit1_underline).setLayoutParams(lp_prefixTextLine);

        ViewGroup.LayoutParams lp_numberText = phoneNumberEdit.getLayoutParams();
        lp_numberText.width = numberTextTextWidth;
        phoneNumberEdit.setLayoutParams(lp_numberText);

        ViewGroup.LayoutParams lp_numberTextLine = findViewById(R.id.phone_edit2_underline).getLayoutParams();
        lp_numberTextLine.width = numberTextTextWidth;
        findViewById(R.id.phone_edit2_underline).setLayoutParams(lp_numberTextLine);

        // The opcode is then replaced by the device carrier code, run through
        // AppUtils.parseOpcode, so the prefix request uses that value rather than the intent
        // extra, and the request is made only when the value starts with "510".
        this.opcode = AppUtils.getCarrierCode(this);
        this.opcode = AppUtils.parseOpcode(this.opcode);

        if (!TextUtils.isEmpty(this.opcode)) {
            if (this.opcode.startsWith("510")) {
                presenter.loadPrefixList(this.opcode);
            }
        }
    }

    @Override
    public void onPrefixListLoaded(PhonePrefixResponse response, String msg) {
        PhonePrefixResponse phoneNumber = response;
        // The server list is taken as it is, through a cast to ArrayList.
        prefixList = (ArrayList<String>) phoneNumber.prefixList;
        KLog.v("mPrefixList size : " + prefixList.size());

        // A zero or negative smsAuthExpireTime keeps the current length. A new length takes effect
        // the next time remainingSeconds is reset, which happens on every countdown start and on
        // entering an entry state.
        if (phoneNumber.smsAuthExpireTime > 0) {
            smsExpireSeconds = phoneNumber.smsAuthExpireTime;
        }
    }


    @Override
    public void onSendSmsResult(Serializable data, int statusCode) {
        if (data != null) {
            // Non-null data means the SMS went out, and the send time in milliseconds is saved as
            // text under "seconds". A status other than 501010 with null data changes nothing on
            // screen.
            PrefsStore.putString("seconds", System.currentTimeMillis() + "");

            // Order matters for the status text: setupToolbar resets remainingSeconds before
            // setProcessState redraws the views and prints that value.
            setupToolbar();
            setProcessState(PhoneAuthProcess.Waiting_Invalid_SMS);
            smsCodeEdit.requestFocus();
            showKeyboard(smsCodeEdit);

            //資訊蒐集系統 - 發簡訊驗證碼 - Send OK.
            if(getApplicationContext()!=null){
                ((App) getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER).send(new HitBuilders.EventBuilder()
                        .setCategory("Event")
                        .setAction("SMS Verification")
                        .setLabel("3. Send OK")
                        .build());
            }
        } else if (statusCode == 501010) {      //限定次數

            //資訊蒐集系統 - 發簡訊驗證碼 - Send cooltime
            if(getApplicationContext()!=null){
                ((App) getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER).send(new HitBuilders.EventBuilder()
                        .setCategory("Event")
                        .setAction("SMS Verification")
                        .setLabel("3. Send Cooltime")
                        .build());
            }

            if (!isFinishing()) {
                AppUtils.showAlert(
                        this,
                        R.string.common_alert_error_title,
                        R.string.verification_attempts_has_been_exceeded
                );
            }
        }
    }

    @Override
    public void onVerifySuccess(Serializable data, String msg) {

        //資訊蒐集系統 - 發簡訊驗證碼 - Success
        if(getApplicationContext()!=null){
            ((App) getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER).send(new HitBuilders.EventBuilder()
                    .setCategory("Event")
                    .setAction("SMS Verification")
                    .setLabel("5. Success")
                    .build());
        }

        Toast.makeText(PhoneNumberActivity.this, R.string.phone_w_a_msg9,
                Toast.LENGTH_SHORT).show();

        // finishConfirmed is set before finish is called, so finish closes without asking.
        finishConfirmed = true;
        finish();
    }

    /**
     * Does nothing when the state is unchanged, and the field is assigned before
     * updateViewsForState, so watchers fired by its setText calls see the new state and cannot
     * loop. Entering any of the three entry states wipes both stored codes, resets
     * remainingSeconds and stops the countdown. The waiting states keep them.
     */
    private void setProcessState(PhoneAuthProcess newProcessState) {
        if (newProcessState != processState) {
            processState = newProcessState;
            updateViewsForState(newProcessState);
            switch (newProcessState) {
                case Enter_Invalid_PhoneNumber:
                case Enter_Valid_PhoneNumber:
                case Enter_Valid_Confirm_PhoneNumber:
                    PrefsStore.putString("random_auth_code", "");
                    PrefsStore.putString("received_auth_code", "");
                    remainingSeconds = smsExpireSeconds;
                    hideStatusViewBelowKitKat();
                    break;
                case Waiting_Invalid_SMS:
                case Waiting_Valid_SMS:
                default:

                    break;
            }

        }
    }

    /**
     * The three entry states show step one and differ only in the step-one button's look and label
     * and in the notice text. The two waiting states show step two and differ in whether the right
     * button is enabled, labelled OK and highlighted.
     */
    private void updateViewsForState(PhoneAuthProcess newProcessState) {

        switch (newProcessState) {
            case Enter_Invalid_PhoneNumber:
                setToolbarTitle(getString(R.string.enter_phone_number));

                stepOneContainer.setVisibility(View.VISIBLE);
                stepTwoContainer.setVisibility(View.GONE);

                prefixText.setEnabled(true);
                phoneNumberEdit.setEnabled(true);

                stepOneButton.setEnabled(true);
                stepOneButton.setText(R.string.phone_w_a_msg10);
                stepOneButton
                        .setBackgroundResource(R.drawable.shape_white_button_with_gray_border);
                stepOneButton.setTextColor(ColorUtils.getColor(this, R.color.material_grey_d5));

                statusText.setTextColor(ColorUtils.getColor(this, R.color.secondary));
                statusText.setText(R.string.phone_number_notice_message);

                // Clearing the code field runs smsCodeWatcher with empty text, which leaves the
                // state as it is.
                smsCodeEdit.setText("");
                stepTwoLeftButton.setEnabled(false);
                stepTwoRightButton.setEnabled(false);
                break;
            case Enter_Valid_PhoneNumber:
                setToolbarTitle(getString(R.string.enter_phone_number));

                stepOneContainer.setVisibility(View.VISIBLE);
                stepTwoContainer.setVisibility(View.GONE);

                prefixText.setEnabled(true);
                phoneNumberEdit.setEnabled(true);

                stepOneButton.setEnabled(true);
                stepOneButton.setText(R.string.phone_w_a_msg10);
                stepOneButton.setBackgroundResource(R.drawable.shape_button_tertiary_solid);
                stepOneButton.setTextColor(ColorUtils.getColor(this, R.color.material_white));

                statusText.setTextColor(ColorUtils.getColor(this, R.color.secondary));
                statusText.setText(R.string.phone_number_notice_message);

                smsCodeEdit.setText("");
                stepTwoLeftButton.setEnabled(false);
                stepTwoRightButton.setEnabled(false);
                break;
            case Enter_Valid_Confirm_PhoneNumber:
                setToolbarTitle(getString(R.string.enter_phone_number));

                stepOneContainer.setVisibility(View.VISIBLE);
                stepTwoContainer.setVisibility(View.GONE);

                prefixText.setEnabled(true);
                phoneNumberEdit.setEnabled(true);

                stepOneButton.setEnabled(true);
                stepOneButton.setText(R.string.phone_w_a_msg);
                stepOneButton.setBackgroundResource(R.drawable.shape_button_tertiary_solid);
                stepOneButton.setTextColor(ColorUtils.getColor(this, R.color.material_white));

                statusText.setTextColor(ColorUtils.getColor(this, R.color.secondary));
                statusText.setText(R.string.phone_number_notice_message2);

                smsCodeEdit.setText("");
                stepTwoLeftButton.setEnabled(false);
                stepTwoRightButton.setEnabled(false);
                break;
            case Waiting_Invalid_SMS:
                setToolbarTitle(getString(R.string.phone_number_auth_title));

                stepOneContainer.setVisibility(View.GONE);
                stepTwoContainer.setVisibility(View.VISIBLE);

                prefixText.setEnabled(false);
                phoneNumberEdit.setEnabled(false);
                stepOneButton.setEnabled(false);

                statusText.setTextColor(ColorUtils.getColor(this, R.color.secondary));
                // Shows remainingSeconds as it stands; countdown ticks overwrite this text
                // afterwards.
                statusText.setText(String.format(getResources().getString(R.string.phone_number_write_now_auth_code), remainingSeconds + ""));

                stepTwoLeftButton.setEnabled(true);
                stepTwoLeftButton.setText(R.string.phone_w_a_msg4);
                stepTwoLeftButton.setBackgroundResource(R.drawable.shape_white_button_with_gray_border);
                stepTwoLeftButton.setTextColor(ColorUtils.getColor(this, R.color.material_grey_a6));

                stepTwoRightButton.setEnabled(false);
                stepTwoRightButton.setVisibility(View.VISIBLE);
                stepTwoRightButton.setText(R.string.phone_w_a_msg7);
                stepTwoRightButton.setBackgroundResource(R.drawable.shape_white_button_with_gray_border);
                stepTwoRightButton.setTextColor(ColorUtils.getColor(this, R.color.material_grey_d5));
                break;
            case Waiting_Valid_SMS:
                setToolbarTitle(getString(R.string.phone_number_auth_title));

                stepOneContainer.setVisibility(View.GONE);
                stepTwoContainer.setVisibility(View.VISIBLE);

                prefixText.setEnabled(false);
                phoneNumberEdit.setEnabled(false);
                stepOneButton.setEnabled(false);

                statusText.setTextColor(ColorUtils.getColor(this, R.color.secondary));
                statusText.setText(String.format(getResources().getString(R.string.phone_number_write_now_auth_code), remainingSeconds + ""));

                stepTwoLeftButton.setEnabled(true);
                stepTwoLeftButton.setText(R.string.phone_w_a_msg4);
                stepTwoLeftButton.setBackgroundResource(R.drawable.shape_white_button_with_gray_border);
                stepTwoLeftButton.setTextColor(ColorUtils.getColor(this, R.color.material_grey_a6));

                stepTwoRightButton.setEnabled(true);
                stepTwoRightButton.setVisibility(View.VISIBLE);
                stepTwoRightButton.setText(R.string.ok);
                stepTwoRightButton.setBackgroundResource(R.drawable.shape_button_tertiary_solid);
                stepTwoRightButton.setTextColor(ColorUtils.getColor(this, R.color.material_white));
                break;
            default:

                break;
        }
    }

    @Override
    public void onClick(final View view) {

        super.onClick(view);
        // super.onClick runs before the fast-click check, so the base class still sees clicks that
        // are dropped here.
        if (ClickGuard.isFastClick()) {
            return;
        }

        switch (view.getId()) {

            case R.id.phone_num_edit1:
                setupAppBarListener();
                break;
            case R.id.phone_number_step_1_button:
                // The step-one button moves forward in two presses: a valid number goes to the
                // confirm state, and a press in the confirm state sends the SMS.
                switch (processState) {
                    case Enter_Invalid_PhoneNumber:
                        Toast.makeText(this, R.string.phone_w_f_msg, Toast.LENGTH_SHORT)
                                .show();
                        break;
                    case Enter_Valid_PhoneNumber:
                        setProcessState(PhoneAuthProcess.Enter_Valid_Confirm_PhoneNumber);
                        hideKeyboard(phoneNumberEdit);

                        break;
                    case Enter_Valid_Confirm_PhoneNumber:
                        String phoneNumber = subscribeFinishEvent();
                        // A new code is generated and stored on every send press, so the code from
                        // an earlier SMS stops matching.
                        String randomCode = generateAuthCode();
                        sendSms(phoneNumber, randomCode);

                        //資訊蒐集系統 - 發簡訊驗證碼 - Click Sent.
                        if(getApplicationContext()!=null){
                            ((App) getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER).send(new HitBuilders.EventBuilder()
                                    .setCategory("Event")
                                    .setAction("SMS Verification")
                                    .setLabel("2. Send Button")
                                    .build());
                        }

                        break;
                    default:

                        break;
                }
                break;
            case R.id.phone_number_step_2_left_button:
                switch (processState) {
                    case Waiting_Invalid_SMS:
                    case Waiting_Valid_SMS:
                        //資訊蒐集系統 - 發簡訊驗證碼 - back
                        if(getApplicationContext()!=null){
                            ((App) getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER).send(new HitBuilders.EventBuilder()
                                    .setCategory("Event")
                                    .setAction("SMS Verification")
                                    .setLabel("5. Back")
                                    .build());
                        }
                        // OK returns to Enter_Valid_PhoneNumber, which clears the stored codes and
                        // stops the countdown while keeping the typed number; Cancel does nothing.
                        if (!isFinishing()) {
                            new MaterialDialog.Builder(this)
                                    .title(getString(R.string.app_name_str))
                                    .content(getString(R.string.alert_phone_close_msg))
                                    .positiveText(R.string.ok)
                                    .negativeText(R.string.cancel)
                                    .negativeColor(ColorUtils.getColor(
                                            PhoneNumberActivity.this,
                                            R.color.material_black_5555)
                                    )
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            setProcessState(PhoneAuthProcess.Enter_Valid_PhoneNumber);
                                            phoneNumberEdit.requestFocus();
                                            showKeyboard(phoneNumberEdit);
                                        }
                                    })
                                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                        }
                                    })
                                    .show();
                        }
                        break;
                    default:

                        break;
                }
                break;
            case R.id.phone_number_step_2_right_button:
                switch (processState) {
                    // Submission happens only in Waiting_Valid_SMS; in Waiting_Invalid_SMS
                    // updateViewsForState also disables this button.
                    case Waiting_Valid_SMS:
                        hideKeyboard(smsCodeEdit);
                        submitPhoneNumber();
                        break;
                    default:

                        break;
                }

                break;
            default:

                break;
        }
    }

    /**
     * Returns the tight glyph bounds of str drawn in the default typeface at textSize pixels; the
     * views' own typefaces and padding are not considered.
     */
    private long measureTextWidth(String str, float textSize) {
        Paint p = new Paint();
        Rect rect = new Rect();
        p.setTypeface(Typeface.DEFAULT);
        p.setTextSize(textSize);
        p.getTextBounds(str, 0, str.length(), rect);
        return rect.width();
    }

    @Override
    protected void onDestroy() {

        // The countdown is stopped before the base teardown, so the timer schedules no more ticks
        // for this screen.
        hideStatusViewBelowKitKat();

        super.onDestroy();

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void finish() {

        // Both keyboards are hidden on every call, even when a dialog is shown instead of closing.
        hideKeyboard(phoneNumberEdit);
        hideKeyboard(smsCodeEdit);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // With finishConfirmed set, or in any state whose codeNumber is not above that of
        // Enter_Valid_Confirm_PhoneNumber, the screen closes at once. Otherwise OK sets
        // finishConfirmed and calls finish again, which then takes this first branch.
        if (finishConfirmed
                || processState.codeNumber() <= PhoneAuthProcess.Enter_Valid_Confirm_PhoneNumber
                .codeNumber()) {
            super.finish();
        } else if (!isFinishing()) {
            new MaterialDialog.Builder(this)
                    .title(getString(R.string.app_name_str))
                    .content(getString(R.string.alert_phone_close_msg))
                    .positiveText(R.string.ok)
                    .negativeText(R.string.cancel)
                    .negativeColor(ColorUtils.getColor(
                                    PhoneNumberActivity.this,
                                    R.color.material_black_5555)
                    )
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            finishConfirmed = true;
                            finish();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        }
                    })
                    .show();
        }
    }

    /**
     * A prefix is required before any digit: typing with an empty prefix clears the field and
     * opens the picker through performClick, which still passes through ClickGuard. The clear runs
     * this watcher again with empty text, which does nothing.
     */
    TextWatcher phoneNumberWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            if (s.toString().length() != 0) {
                if (TextUtils.isEmpty(prefixText.getText())) {
                    phoneNumberEdit.setText("");
                    prefixText.performClick();
                } else {
                    int length = phoneNumberEdit.getText().toString().length();

                    // Fewer than six characters gives Enter_Invalid_PhoneNumber and six or more
                    // gives Enter_Valid_PhoneNumber, so "12345" is invalid and "123456" valid.
                    // Editing after the first press therefore drops
                    // Enter_Valid_Confirm_PhoneNumber back to one of these, and the confirm press
                    // must be repeated.
                    if (length < 6) {
                        setProcessState(PhoneAuthProcess.Enter_Invalid_PhoneNumber);
                    } else {
                        setProcessState(PhoneAuthProcess.Enter_Valid_PhoneNumber);
                    }
                }

            }
        }
    };

    TextWatcher smsCodeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The code text is 18 sp while empty and 32 sp as soon as anything is typed.
            if (s.length() == 0) {
                smsCodeEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            } else {
                smsCodeEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

            // Emptying the field leaves the state unchanged.
            if (s.toString().length() > 0) {

                int length = smsCodeEdit.getText().toString().length();
                // Fewer than three characters gives Waiting_Invalid_SMS. Three or more sends a "4.
                // Detect Manual" event on each such edit, including text set by the countdown, and
                // moves to Waiting_Valid_SMS.
                if (length < 3) {
                    setProcessState(PhoneAuthProcess.Waiting_Invalid_SMS);
                } else {

                    //資訊蒐集系統 - 發簡訊驗證碼 - Manual
                    if(getApplicationContext()!=null){
                        ((App) getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER).send(new HitBuilders.EventBuilder()
                                .setCategory("Event")
                                .setAction("SMS Verification")
                                .setLabel("4. Detect Manual")
                                .build());
                    }
                    setProcessState(PhoneAuthProcess.Waiting_Valid_SMS);
                }
            }
        }
    };
}
