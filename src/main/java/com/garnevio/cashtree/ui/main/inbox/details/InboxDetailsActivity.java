/*
 * Shows one inbox message taken from the static currentInbox, which must be set before the
 * activity starts. getViewBinding inflates the layout and checks that the app bar, body, date,
 * transaction id and time views exist, keeping four of them in a LinearTextBinding. initView then
 * fills the title bar and the two text views. The back icon gets a DispatchClickListener with kind
 * 2. The view model is an empty placeholder obtained through ViewModelProvider.
 */
package com.garnevio.cashtree.ui.main.inbox.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.LinearTextBinding;
import app.ui.binding.TitleBarBinding;

import premium.DispatchClickListener;

import com.garnevio.cashtree.R;
import com.garnevio.cashtree.data.model.response.Inbox;
import com.garnevio.cashtree.ui.base.BaseActivity;

import logging.Logger2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import viewmodel2.EmptyViewModel;

public final class InboxDetailsActivity extends BaseActivity<ViewBinding, ViewModel> {
    public static final int DEFAULT_STATUS = 0;
    /** The message to show; set before this activity starts (InboxResultObserver). */
    public static Inbox currentInbox;

    @Override
    public final void addListener() {
        ((LinearTextBinding) getBinding()).contentBinding.ivBack.setOnClickListener(new DispatchClickListener(this, 2));
    }

    @Override
    public final void addObserve() {
    }

    @Override
    public final ViewBinding getViewBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_inbox_details, null, false);
        // i always holds the id being checked, so the exception names the first missing view; if
        // tv_date is absent, i is R.id.tv_date when the throw runs.
        int i = R.id.app_bar;
        View appBarView = ViewBindings.findChildViewById(root, R.id.app_bar);
        if (appBarView != null) {
            TitleBarBinding appBar = TitleBarBinding.bindTitleBar(appBarView);
            i = R.id.tv_body;
            TextView bodyText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_body);
            if (bodyText != null) {
                i = R.id.tv_date;
                // The date and time views only have to exist; they are not kept in the binding.
                if (((TextView) ViewBindings.findChildViewById(root, R.id.tv_date)) != null) {
                    i = R.id.tv_id_transaction;
                    TextView transactionText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_id_transaction);
                    if (transactionText != null) {
                        i = R.id.tv_time;
                        if (((TextView) ViewBindings.findChildViewById(root, R.id.tv_time)) != null) {
                            return new LinearTextBinding((LinearLayout) root, appBar, bodyText, transactionText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException(("Missing required view with ID: ".concat(root.getResources().getResourceName(i))));
    }

    @Override
    public final ViewModel getViewModelClass() {
        return new ViewModelProvider(this).get(EmptyViewModel.class);
    }

    @Override
    public final void initView() {
        Logger2.log(2, getTag(), "");
        LinearTextBinding linearTextBinding = (LinearTextBinding) getBinding();
        linearTextBinding.contentBinding.tvTitle.setText(getString(R.string.title_inbox));
        // The body goes into titleText and the title into subtitleText; with no currentInbox the
        // first gets null text and the second an empty string.
        linearTextBinding.titleText.setText(currentInbox != null ? currentInbox.getBody() : null);
        linearTextBinding.subtitleText.setText(currentInbox != null && currentInbox.getTitle() != null ? String.valueOf(currentInbox.getTitle()) : "");
    }
}
