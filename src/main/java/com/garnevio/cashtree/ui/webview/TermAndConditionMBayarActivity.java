/*
 * Shows a terms page in a WebView, with accept and decline controls and an agree checkbox.
 * getViewBinding inflates the layout and checks each required view in turn, throwing with the ID
 * of the first one missing. initView sets the header title, sets up the WebView and loads the
 * page. addListener wires the back icon and two buttons to one shared click listener with distinct
 * action indexes, and passes the whole binding to the checkbox listener. The view model is a
 * MainViewModel.
 */
package com.garnevio.cashtree.ui.webview;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.garnevio.cashtree.R;
import com.garnevio.cashtree.ui.base.BaseActivity;
import com.garnevio.cashtree.ui.main.MainViewModel;

import click.ActivityClickListener;

import checked.BindingCheckedChangeListener;

import app.ui.binding.ConstraintCheckWebBinding;
import app.ui.binding.TitleBarBinding;

public final class TermAndConditionMBayarActivity extends BaseActivity<androidx.viewbinding.ViewBinding, ViewModel> {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void addObserve() {
    }

    @Override
    public final void addListener() {
        ConstraintCheckWebBinding constraintCheckWebBinding = (ConstraintCheckWebBinding) getBinding();
        // Action indexes 0, 1 and 2 let the one listener class tell the three click targets apart.
        constraintCheckWebBinding.includedHeader.ivBack.setOnClickListener(new ActivityClickListener(this, 0));
        constraintCheckWebBinding.titleText.setOnClickListener(new ActivityClickListener(this, 1));
        constraintCheckWebBinding.button.setOnClickListener(new ActivityClickListener(this, 2));
        // The checkbox listener gets the binding rather than one view, so it can reach any view in
        // the layout.
        constraintCheckWebBinding.checkBox.setOnCheckedChangeListener(new BindingCheckedChangeListener(constraintCheckWebBinding, 1));
    }

    @Override
    public final androidx.viewbinding.ViewBinding getViewBinding() {
        int missingId;
        View inflate = getLayoutInflater().inflate(R.layout.activity_term_and_condition_m_bayar, null, false);
        // id tracks the view being checked; for example, if the checkbox is missing, the exception
        // names R.id.cb_i_agree.
        int id = R.id.app_bar;
        View appBarView = ViewBindings.findChildViewById(inflate, R.id.app_bar);
        if (appBarView != null) {
            // The app bar is bound as a nested title-bar binding before the remaining views are
            // checked.
            TitleBarBinding titleBar = TitleBarBinding.bindTitleBar(appBarView);
            id = R.id.btn_accept;
            Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_accept);
            if (button != null) {
                id = R.id.btn_decline;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_decline);
                if (textView != null) {
                    id = R.id.cb_i_agree;
                    CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(inflate, R.id.cb_i_agree);
                    if (checkBox != null) {
                        id = R.id.ll_Bottom_menu;
                        // The bottom menu is only checked for presence and is not kept in the
                        // binding.
                        if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_Bottom_menu)) != null) {
                            id = R.id.wv_term_condition;
                            WebView webView = (WebView) ViewBindings.findChildViewById(inflate, R.id.wv_term_condition);
                            if (webView != null) {
                                return new ConstraintCheckWebBinding((ConstraintLayout) inflate, titleBar, button, textView, checkBox, webView);
                            }
                        }
                    }
                }
            }
            missingId = id;
        } else {
            // When the app bar itself is missing, id is still R.id.app_bar.
            missingId = id;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final ViewModel getViewModelClass() {
        // ViewModelProvider(this) scopes the model to this activity, so it outlives configuration
        // changes; the MainViewModel is returned under the generic type.
        return (MainViewModel) new ViewModelProvider(this).get(MainViewModel.class);
    }

    @Override
    public final void initView() {
        ConstraintCheckWebBinding constraintCheckWebBinding = (ConstraintCheckWebBinding) getBinding();
        constraintCheckWebBinding.includedHeader.tvTitle.setText(getString(R.string.title_term_and_condition_m_bayar));
        WebView webView = constraintCheckWebBinding.webView;
        // Lets page media start playing without a tap.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // A wide viewport with overview mode zooms out so the page fits the screen width.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // These three calls turn off zoom fully, including the on-screen zoom buttons.
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(false);
        webView.setFitsSystemWindows(true);
        // The base URL comes from the cashtree.api.url system property, with a built-in default.
        // The path is appended directly, so the base must end in "/"; without it, the last host
        // segment and "api" run together.
        webView.loadUrl(System.getProperty("cashtree.api.url", "https://api-live.wallet.example/") + "api/webview/page/general/m-bayar-term-condition");
    }
}
