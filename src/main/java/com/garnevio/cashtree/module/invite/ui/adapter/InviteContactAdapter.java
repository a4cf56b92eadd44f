/*
 * Builds every row in code rather than from layouts, and shows either one row per PhoneEntry or a
 * single message row while the empty message is on. A tap on a row's button sends the invite SMS
 * and records the send in the activity's smsSending and pendingPhone fields, so only one send runs
 * at a time. The activity can reach a contact's row through findPosition and getViewHolder, which
 * depend on the RecyclerView kept while the adapter is attached.
 */
package com.garnevio.cashtree.module.invite.ui.adapter;

import android.app.PendingIntent;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.telephony.SmsManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnevio.cashtree.R;
import com.garnevio.cashtree.bean.PhoneEntry;
import com.garnevio.cashtree.module.invite.ui.InviteDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The contact list of the invite screen: one row per phone entry with an invite button that sends
 * the screen's invite SMS to that number (the screen learns the outcome from the SMS_SENT_ACTION
 * broadcast), or a single message row in place of the list.
 */
public class InviteContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The view type is the same for all rows: TYPE_MESSAGE for the single row while
     * showEmptyMessage is set, otherwise TYPE_CONTACT.
     */
    private static final int TYPE_CONTACT = 0;
    private static final int TYPE_MESSAGE = 1;

    private final InviteDetailActivity activity;
    private List<PhoneEntry> data;
    /**
     * While true, getItemCount is 1 whatever data holds, and that row shows emptyMessage.
     */
    private boolean showEmptyMessage;
    private String emptyMessage;
    /**
     * Set on attach and cleared on detach; getViewHolder answers null while it is null.
     */
    private RecyclerView recyclerView;

    public InviteContactAdapter(InviteDetailActivity activity, List<PhoneEntry> data) {
        this.activity = activity;
        // A null list becomes an empty one, so size and get are never called on null.
        this.data = data != null ? data : new ArrayList<PhoneEntry>();
    }

    /**
     * Shows message as the only row while show is true; the caller refreshes the list.
     */
    public void setEmptyMessage(boolean show, String message) {
        showEmptyMessage = show;
        emptyMessage = message;
    }

    public void setData(List<PhoneEntry> list) {
        data = list != null ? list : new ArrayList<PhoneEntry>();
        // Rebinds every row, since the new list may differ at any position.
        notifyDataSetChanged();
    }

    /**
     * The position of the entry with this phone number, or -1.
     */
    public int findPosition(String phoneNumber) {
        for (int i = 0; i < data.size(); i++) {
            // Calls equals on phoneNumber, so the argument must not be null; entries with a null
            // number never match, and with duplicate numbers the first match wins.
            if (phoneNumber.equals(data.get(i).phoneNumber)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The row shown for position, or null when it is off screen.
     */
    public InviteItemHolder getViewHolder(int position) {
        if (recyclerView == null) {
            return null;
        }
        // Null for a position that is not laid out; the instanceof check also turns the message
        // row into null.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        return holder instanceof InviteItemHolder ? (InviteItemHolder) holder : null;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    @Override
    public int getItemCount() {
        // For example, with 5 entries and the message on, the list has 1 row.
        return showEmptyMessage ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return showEmptyMessage ? TYPE_MESSAGE : TYPE_CONTACT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 16dp in pixels: at density 2.0 this is 32 px, so the message row gets 64 px of padding
        // above and below.
        int padding = dp(16);
        if (viewType == TYPE_MESSAGE) {
            TextView messageText = new TextView(activity);
            messageText.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            messageText.setGravity(Gravity.CENTER);
            messageText.setPadding(padding, padding * 2, padding, padding * 2);
            return new RecyclerView.ViewHolder(messageText) {
            };
        }
        LinearLayout row = new LinearLayout(activity);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(padding, padding / 2, padding, padding / 2);

        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView nameText = new TextView(activity);
        nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        TextView phoneText = new TextView(activity);
        phoneText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        texts.addView(nameText);
        texts.addView(phoneText);
        // A width of 0 with weight 1 gives the name and number all the width the button leaves.
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        LinearLayout button = new LinearLayout(activity);
        button.setGravity(Gravity.CENTER);
        button.setPadding(padding, padding / 2, padding, padding / 2);
        TextView buttonText = new TextView(activity);
        button.addView(buttonText);
        row.addView(button);
        return new InviteItemHolder(row, nameText, phoneText, button, buttonText);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any other holder is the message row, whose itemView is the TextView made in
        // onCreateViewHolder.
        if (!(holder instanceof InviteItemHolder)) {
            ((TextView) holder.itemView).setText(emptyMessage);
            return;
        }
        // Final so the click listener can use the entry bound at this position.
        final PhoneEntry entry = data.get(position);
        InviteItemHolder itemHolder = (InviteItemHolder) holder;
        itemHolder.nameText.setText(entry.name);
        itemHolder.phoneText.setText(entry.phoneNumber);
        // A sent entry gets the grey border and grey "invited" label, and any other entry the
        // solid button with white "invite".
        ViewCompat.setBackground(itemHolder.button, ContextCompat.getDrawable(activity, entry.isAlreadySent
                ? R.drawable.shape_button_grey_border_round : R.drawable.shape_button_point_solid_round));
        itemHolder.buttonText.setTextColor(ContextCompat.getColor(activity, entry.isAlreadySent
                ? R.color.material_grey_a6 : R.color.material_white));
        itemHolder.buttonText.setText(entry.isAlreadySent ? R.string.invited : R.string.invite);
        // The listener is set for sent entries too, so their button also calls sendInvite.
        itemHolder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendInvite(entry.phoneNumber);
            }
        });
    }

    /**
     * Sends the invite SMS to phoneNumber, one at a time; the screen is told the outcome through
     * the SMS_SENT_ACTION and SMS_DELIVERED_ACTION broadcasts.
     */
    private void sendInvite(String phoneNumber) {
        // While a send is in flight, further taps are ignored; this adapter never clears the flag.
        if (activity.smsSending) {
            return;
        }
        activity.smsSending = true;
        // Kept on the activity next to the flag, since the broadcasts below carry only their
        // action.
        activity.pendingPhone = phoneNumber;
        // Both PendingIntents use request code 0 and an Intent with only an action.
        PendingIntent sentIntent = PendingIntent.getBroadcast(activity, 0, new Intent("SMS_SENT_ACTION"),
                PendingIntent.FLAG_IMMUTABLE);
        PendingIntent deliveredIntent = PendingIntent.getBroadcast(activity, 0, new Intent("SMS_DELIVERED_ACTION"),
                PendingIntent.FLAG_IMMUTABLE);
        // The body is smsMessage, a space, then inviteUrl.
        SmsManager.getDefault().sendTextMessage(phoneNumber, null, activity.smsMessage + " " + activity.inviteUrl,
                sentIntent, deliveredIntent);
    }

    private int dp(int value) {
        // The cast truncates: at density 1.5, dp(16) is 24 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }

    /**
     * One contact row: its name and number and the invite button with its label.
     */
    public static class InviteItemHolder extends RecyclerView.ViewHolder {
        /**
         * Public so the activity can update a row it got from getViewHolder.
         */
        public final TextView nameText;
        public final TextView phoneText;
        public final View button;
        public final TextView buttonText;

        InviteItemHolder(View itemView, TextView nameText, TextView phoneText, View button, TextView buttonText) {
            super(itemView);
            this.nameText = nameText;
            this.phoneText = phoneText;
            this.button = button;
            this.buttonText = buttonText;
        }
    }
}
