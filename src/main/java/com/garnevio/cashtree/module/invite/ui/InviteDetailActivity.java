/*
 * Runs the invite screen, which shows a referral link, share buttons and a list of contacts to
 * invite by SMS. During view setup it reads cached message text, wires click handlers, registers
 * receivers for the SMS sent and delivered broadcasts and asks the presenter for contacts.
 * onInviteDataLoaded fills the list and may replace the link and messages with server values.
 * Clicks copy or share the link, send analytics events, or flip the name order of the loaded
 * contacts. A sent broadcast switches the row for pendingPhone to invited or back to invite, and
 * success is reported to the presenter; onDestroy unregisters both receivers.
 */
package com.garnevio.cashtree.module.invite.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.socks.library.KLog;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.annotation.ActivityLayout;
import com.garnevio.cashtree.app.App;
import com.garnevio.cashtree.base.BaseActivity;
import com.garnevio.cashtree.bean.PhoneEntry;
import com.garnevio.cashtree.bean.response.UserInvitePhoneResponse;
import com.garnevio.cashtree.common.AppUtils;
import com.garnevio.cashtree.prefs.PreferenceUtils;
import com.garnevio.cashtree.util.ActivityTracker;
import com.garnevio.cashtree.util.ClickGuard;
import com.garnevio.cashtree.util.ColorUtils;
import com.garnevio.cashtree.util.PrefsStore;
import com.garnevio.cashtree.module.invite.presenter.InvitePresenter;
import com.garnevio.cashtree.module.invite.presenter.InvitePresenterImpl;
import com.garnevio.cashtree.module.invite.view.InviteView;
import com.garnevio.cashtree.module.invite.ui.adapter.InviteContactAdapter;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Uses InvitePresenter as the presenter and receives its results through the InviteView callbacks;
 * the annotation supplies the layout and title.
 */
@ActivityLayout(layoutResId = R.layout.activity_invite_detail, titleResId = R.string.invite_friend)
public class InviteDetailActivity extends BaseActivity<InvitePresenter> implements InviteView {

    /**
     * Starts from the text cached in PrefsStore and is replaced by the server's value only when
     * that value is non-empty.
     */
    public String smsMessage;
    public String shareMessage;
    /**
     * Stays null until it is built from the current user's invite code or supplied by a successful
     * load; every share and copy action reads it.
     */
    public String inviteUrl;
    /**
     * The sent receiver uses this number to find the contact row to restyle and to report a
     * successful invite; an empty value skips both steps.
     */
    public String pendingPhone;
    /**
     * Cleared as soon as any sent-result broadcast arrives, whatever its result code.
     */
    public boolean smsSending;
    private TextView linkTextView;
    private TextView descriptionView;
    private RecyclerView recyclerView;
    private BroadcastReceiver sentReceiver;
    private BroadcastReceiver deliveredReceiver;
    /**
     * Non-null from initViews until onDestroy; the sent receiver sends analytics events only while
     * it is set.
     */
    private Object sendToken;
    private InviteContactAdapter contactAdapter;
    /**
     * The same list object is handed to the adapter and sorted in place, so the adapter is re-fed
     * after each sort.
     */
    private List<PhoneEntry> phoneEntries;
    /**
     * Reset to false on every successful load, so the first sort click afterwards gives descending
     * order.
     */
    private boolean sortDescending;

    /**
     * Records one screen view under the name "Invite/Share" each time the activity is created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplicationContext() != null) {
            Tracker tracker = ((App) getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER);
            tracker.setScreenName("Invite/Share");
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    /**
     * The order matters: the receivers are registered before the presenter is created and asked
     * for contacts, so the list and the SMS callbacks are ready when results arrive.
     */
    @Override
    protected void initViews() {
        sendToken = new Object();
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(InviteDetailActivity.this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        RelativeLayout copyRefundLayout = (RelativeLayout) findViewById(R.id.invite_detail_copy_link_layout);
        copyRefundLayout.setOnClickListener(this);
        linkTextView = (TextView) findViewById(R.id.invite_detail_link_text_view);
        // The link is shown right away only when a user with a non-empty invite code is known;
        // otherwise the text view waits for the server's link.
        if (AppUtils.currentUser != null && !TextUtils.isEmpty(AppUtils.currentUser.inviteCode)) {
            inviteUrl = String.format("", PreferenceUtils.getUrl(5), AppUtils.currentUser.inviteCode);
            linkTextView.setText(inviteUrl);
        }

        descriptionView = (TextView) findViewById(R.id.invite_detail_description);
        ActivityTracker at = new ActivityTracker(this);
        descriptionView.setText(at.applyStyle(ActivityTracker.STYLE_KEY, getString(R.string.invite_desc_msg_long)));

        // Both the key check and the emptiness check must pass, so a stored empty string never
        // replaces the current value.
        if (PrefsStore.contains("invite_sms_message") && !TextUtils.isEmpty(PrefsStore.getString("invite_sms_message"))) {
            smsMessage = PrefsStore.getString("invite_sms_message");
        }
        if (PrefsStore.contains("invite_share_message") && !TextUtils.isEmpty(PrefsStore.getString("invite_share_message"))) {
            shareMessage = PrefsStore.getString("invite_share_message");
        }

        findViewById(R.id.invite_detail_share_fb).setOnClickListener(this);
        findViewById(R.id.invite_detail_share_whatsapp).setOnClickListener(this);
        findViewById(R.id.invite_detail_share_bbm).setOnClickListener(this);
        findViewById(R.id.invite_detail_share_line).setOnClickListener(this);
        findViewById(R.id.invite_detail_share_copy_link).setOnClickListener(this);
        findViewById(R.id.invite_detail_share_common).setOnClickListener(this);

        findViewById(R.id.invite_detail_sort_layout).setOnClickListener(this);
        hideStatusViewBelowKitKat();
        presenter = new InvitePresenterImpl(this);
        presenter.requestInvitePhones();
    }

    /**
     * super.onClick runs before the double-click guard, so only this class's own handling is
     * suppressed on a rapid second tap.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (ClickGuard.isDoubleClick())
            return;
        switch (view.getId()) {
            // Both copy controls share one handler and differ only in the analytics label, which
            // is chosen from the clicked view's id.
            case R.id.invite_detail_copy_link_layout:
            case R.id.invite_detail_share_copy_link:
                AppUtils.copyToClipboard(InviteDetailActivity.this, inviteUrl);
                if (App.getInstance() != null && App.getInstance().getApplicationContext() != null) {
                    Tracker tracker = ((App) App.getInstance().getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER);
                    tracker.send(new HitBuilders.EventBuilder()
                            .setCategory("Invite")
                            .setAction("InviteView")
                            .setLabel(view.getId() == R.id.invite_detail_copy_link_layout ? "ReferralCopyButton" : "Copylink")
                            .build());
                }
                break;
            // The share message is also copied to the clipboard here, unlike the other share
            // targets, which only send the combined message and link text to the app named by its
            // package.
            case R.id.invite_detail_share_fb:
                AppUtils.copyToClipboard(InviteDetailActivity.this, shareMessage);
                AppUtils.shareToApp(InviteDetailActivity.this, "com.facebook.katana", shareMessage + " " + inviteUrl, "Facebook");
                break;
            case R.id.invite_detail_share_whatsapp:
                AppUtils.shareToApp(InviteDetailActivity.this, "com.whatsapp", shareMessage + " " + inviteUrl, "Whatsapp");
                break;
            case R.id.invite_detail_share_bbm:
                AppUtils.shareToApp(InviteDetailActivity.this, "", shareMessage + " " + inviteUrl, "BlackBerry");
                break;
            case R.id.invite_detail_share_line:
                AppUtils.shareToApp(InviteDetailActivity.this, "jp.naver.line.android", shareMessage + " " + inviteUrl, "Line");
                break;
            case R.id.invite_detail_share_common:
                if (App.getInstance() != null && App.getInstance().getApplicationContext() != null) {
                    Tracker tracker = ((App) App.getInstance().getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER);
                    tracker.send(new HitBuilders.EventBuilder().setCategory("Invite").setAction("InviteView").setLabel("Share").build());
                }
                // Opens the system chooser instead of targeting one app, and logs a "Share" event
                // first.
                AppUtils.shareWithChooser(InviteDetailActivity.this, shareMessage + "" + inviteUrl, getString(R.string.send_link_to_friend));
                break;
            case R.id.invite_detail_sort_layout:
                if (App.getInstance() != null && App.getInstance().getApplicationContext() != null) {
                    Tracker tracker = ((App) App.getInstance().getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER);
                    tracker.send(new HitBuilders.EventBuilder().setCategory("Invite").setAction("SMSInvite").setLabel("Sort").build());
                }
                // Despite its name, setupToolbar is what flips the contact sort order.
                setupToolbar();
                break;
        }
    }

    /**
     * A result of 1 means success and 2 means error; any other value only clears the empty message
     * and leaves the list as it was.
     */
    @Override
    public void onInviteDataLoaded(UserInvitePhoneResponse response, int result) {
        // The adapter is created lazily on the first result and reused afterwards, so repeated
        // loads replace its data rather than the adapter.
        if (contactAdapter == null) {
            contactAdapter = new InviteContactAdapter(InviteDetailActivity.this, null);
            recyclerView.setAdapter(contactAdapter);
        }
        // Clears any earlier error state before the new result is applied, so a successful reload
        // does not keep showing the message.
        contactAdapter.setEmptyMessage(false, "");
        // An empty or missing contact list is handled like an error
        if (response == null || response.phoneEntryList == null || response.phoneEntryList.size() == 0) {
            // Forcing result 2 here also means case 1 never reads fields of a null response.
            result = 2;
        }
        switch (result) {
            case 1:
                if (!TextUtils.isEmpty(response.inviteUrl)) {
                    inviteUrl = response.inviteUrl;
                    linkTextView.setText(inviteUrl);
                }
                if (!TextUtils.isEmpty(response.smsMessage)) {
                    smsMessage = response.smsMessage;
                }
                if (!TextUtils.isEmpty(response.shareMessage)) {
                    shareMessage = response.shareMessage;
                }
                // A fresh list resets the sort direction, because it comes back in server order
                // rather than in the order last chosen.
                phoneEntries = response.phoneEntryList;
                sortDescending = false;
                contactAdapter.setData(phoneEntries);
                break;
            case 2:
                // The list data is left unchanged; only the error message is shown, and the
                // adapter is redrawn.
                contactAdapter.setEmptyMessage(true, getString(R.string.invite_detail_error_msg));
                contactAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * With no loaded entries the click does nothing and the direction is not toggled. For example,
     * with the entries "bob" and "Alice", the first click sets descending order and gives bob,
     * Alice; the second click gives Alice, bob.
     */
    private void setupToolbar() {
        if (phoneEntries != null && phoneEntries.size() > 0) {
            sortDescending = !sortDescending;
            Collections.sort(phoneEntries, new Comparator<PhoneEntry>() {
                @Override
                public int compare(PhoneEntry object1, PhoneEntry object2) {
                    return compareByName(object1, object2);
                }

                public int compareByName(PhoneEntry object1, PhoneEntry object2) {
                    String name1 = object1.name;
                    String name2 = object2.name;
                    // Both names are lowercased before comparison, so the case of a name does not
                    // affect its position.
                    return sortDescending ? name2.toLowerCase().compareTo(name1.toLowerCase()) : name1.toLowerCase()
                            .compareTo(name2.toLowerCase());
                }
            });
            contactAdapter.setData(phoneEntries);
        }
    }

    /**
     * Despite its name, this method registers the SMS receivers; nothing here depends on the
     * platform version except how the receivers are registered.
     */
    private void hideStatusViewBelowKitKat() {
        sentReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // getResultCode holds the SMS send status set for the broadcast.
                KLog.v("getResultCode() : " + getResultCode());
                pause();
                smsSending = false;
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        KLog.v("SMS RESULT_OK");
                        // On success, the row is marked invited before the presenter is told, so
                        // the button changes even if the report fails.
                        refreshInvitedState(true);
                        if (!TextUtils.isEmpty(pendingPhone)) {
                            presenter.reportInvited(pendingPhone);
                        }
                        if (sendToken != null && App.getInstance() != null && App.getInstance().getApplicationContext() != null) {
                            Tracker tracker = ((App) App.getInstance().getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER);
                            tracker.send(new HitBuilders.EventBuilder().setCategory("Invite").setAction("SMSInvite").setLabel("InviteButton_OK").setValue(1L)
                                    .build());
                        }
                        break;
                    // Each of the four error codes gets the same handling: the row goes back to
                    // invite, a failure dialog is shown unless the activity is finishing, and an
                    // event with value 0 is sent. Codes not listed here only clear smsSending.
                    case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                        KLog.v("SMS RESULT_ERROR_GENERIC_FAILURE");
                        refreshInvitedState(false);
                        // A dialog cannot be shown once the activity is finishing, so it is
                        // skipped then.
                        if (!isFinishing()) {
                            AppUtils.showMessageDialog(InviteDetailActivity.this, R.string.invite_friends, R.string.failed_to_send_sms_invitation_to_your);
                        }
                        if (sendToken != null && App.getInstance() != null && App.getInstance().getApplicationContext() != null) {
                            Tracker tracker = ((App) App.getInstance().getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER);
                            tracker.send(new HitBuilders.EventBuilder().setCategory("Invite").setAction("SMSInvite").setLabel("InviteButton_OK").setValue(0L)
                                    .build());
                        }
                        break;
                    case SmsManager.RESULT_ERROR_RADIO_OFF:
                        KLog.v("SMS RESULT_ERROR_RADIO_OFF");
                        refreshInvitedState(false);
                        if (!isFinishing()) {
                            AppUtils.showMessageDialog(InviteDetailActivity.this, R.string.invite_friends, R.string.failed_to_send_sms_invitation_to_your);
                        }
                        if (sendToken != null && App.getInstance() != null && App.getInstance().getApplicationContext() != null) {
                            Tracker tracker = ((App) App.getInstance().getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER);
                            tracker.send(new HitBuilders.EventBuilder().setCategory("Invite").setAction("SMSInvite").setLabel("InviteButton_OK").setValue(0L)
                                    .build());
                        }
                        break;
                    case SmsManager.RESULT_ERROR_NULL_PDU:
                        KLog.v("SMS RESULT_ERROR_NULL_PDU");
                        refreshInvitedState(false);
                        if (!isFinishing()) {
                            AppUtils.showMessageDialog(InviteDetailActivity.this, R.string.invite_friends, R.string.failed_to_send_sms_invitation_to_your);
                        }
                        if (sendToken != null && App.getInstance() != null && App.getInstance().getApplicationContext() != null) {
                            Tracker tracker = ((App) App.getInstance().getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER);
                            tracker.send(new HitBuilders.EventBuilder().setCategory("Invite").setAction("SMSInvite").setLabel("InviteButton_OK").setValue(0L)
                                    .build());
                        }
                        break;
                    case SmsManager.RESULT_ERROR_NO_SERVICE:
                        KLog.v("SMS RESULT_ERROR_NO_SERVICE");
                        refreshInvitedState(false);
                        if (!isFinishing()) {
                            AppUtils.showMessageDialog(InviteDetailActivity.this, R.string.invite_friends, R.string.failed_to_send_sms_invitation_to_your);
                        }
                        if (sendToken != null && App.getInstance() != null && App.getInstance().getApplicationContext() != null) {
                            Tracker tracker = ((App) App.getInstance().getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER);
                            tracker.send(new HitBuilders.EventBuilder().setCategory("Invite").setAction("SMSInvite").setLabel("InviteButton_OK").setValue(0L)
                                    .build());
                        }
                        break;
                }
            }
        };
        registerOwnReceiver(sentReceiver, "SMS_SENT_ACTION");

        deliveredReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // Delivery reports are only logged; they never change the list or send analytics.
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        KLog.v("SMS RESULT_OK");
                        break;
                    case Activity.RESULT_CANCELED:
                        KLog.v("SMS RESULT_CANCELED");
                        break;
                }
            }
        };
        registerOwnReceiver(deliveredReceiver, "SMS_DELIVERED_ACTION");
    }

    // Not exported: only the PendingIntents that this app hands to SmsManager reach these receivers
    // (the flag from API 33, the manifest's signature permission before it).
    private void registerOwnReceiver(BroadcastReceiver receiver, String action) {
        // API 33 is the level at which the RECEIVER_NOT_EXPORTED flag is available, so older
        // versions are protected by permission instead.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, new IntentFilter(action), getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    /**
     * Does nothing until there is both a pending number and an adapter; a number not found in the
     * list gives a negative position and is skipped.
     */
    private void refreshInvitedState(boolean isInvited) {
        if (TextUtils.isEmpty(pendingPhone) || contactAdapter == null) {
            return;
        }
        int position = contactAdapter.findPosition(pendingPhone);
        if (position >= 0) {
            setInvitedState(position, isInvited);
        }
    }

    /**
     * Only restyles the row's view holder and leaves the data unchanged, so if the adapter returns
     * no holder for that position the change is not made. Invited rows get a grey bordered button
     * with the "invited" text, and other rows get the solid button with white "invite" text.
     */
    public void setInvitedState(int position, boolean isInvited) {
        if (position == -1 || contactAdapter == null) {
            return;
        }
        InviteContactAdapter.InviteItemHolder holder = contactAdapter.getViewHolder(position);
        if (holder != null) {
            if (holder.button != null) {
                ColorUtils.setBackground(InviteDetailActivity.this, holder.button, isInvited ? R.drawable.shape_button_grey_border_round : R.drawable.shape_button_point_solid_round);
            }
            if (holder.buttonText != null) {
                holder.buttonText.setTextColor(ColorUtils.getColor(InviteDetailActivity.this, isInvited ? R.color.material_grey_a6 : R.color.material_white));
                holder.buttonText.setText(getString(isInvited ? R.string.invited : R.string.invite));
            }
        }
    }

    /**
     * Each receiver is unregistered only if it is still set and is then nulled, so a second call
     * does not unregister it twice. Clearing sendToken stops any late sent broadcast from sending
     * analytics events.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (sentReceiver != null) {
            unregisterReceiver(sentReceiver);
            sentReceiver = null;
        }
        if (deliveredReceiver != null) {
            unregisterReceiver(deliveredReceiver);
            deliveredReceiver = null;
        }
        sendToken = null;
    }
}
