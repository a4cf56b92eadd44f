/*
 * Explains why sign-in did not go ahead, based on the "google_account_status" intent extra, and
 * offers registration or a way back. Status 402007 shows the already-used-SIM layout, with the
 * SIM's barcode, phone number, cash and login date when a "sim_info" JSON extra is present, and
 * the accounts from the "account_list" JSON extra. Status 402008 shows the empty-account layout,
 * and any other status leaves the layout as inflated. The register button opens registration, the
 * retry button finishes, and both are debounced through ClickGuard.
 */
package com.garnevio.cashtree.module.login.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.socks.library.KLog;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.annotation.ActivityLayout;
import com.garnevio.cashtree.base.BaseActivity;
import com.garnevio.cashtree.bean.SimAccountData;
import com.garnevio.cashtree.common.AppUtils;
import com.garnevio.cashtree.module.login.presenter.AccountPresenter;
import com.garnevio.cashtree.module.login.presenter.LoginPresenter;
import com.garnevio.cashtree.module.login.view.AccountView;
import com.garnevio.cashtree.util.ClickGuard;
import com.garnevio.cashtree.util.JsonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@ActivityLayout(layoutResId = R.layout.activity_google_account, refreshEnabled = true)
public class GoogleAccountActivity extends BaseActivity<AccountPresenter> implements AccountView {

    private LinearLayout simInfoLayout;
    private ImageView logoImage;
    private TextView titleText;

    private TextView descriptionText;
    private TextView emailListText;
    private TextView emailListMoreText;
    private LinearLayout emailListMore;

    /**
     * Parsed from the "account_list" JSON extra; stays null when that extra is missing or empty,
     * which the list display checks before use.
     */
    private List<String> accounts;

    @Override
    protected void initViews() {
        simInfoLayout = (LinearLayout) findViewById(R.id.intro_google_account_sim_info_layout);
        logoImage = (ImageView) findViewById(R.id.intro_google_account_logo_image);
        titleText = (TextView) findViewById(R.id.intro_google_account_content_title);
        descriptionText = (TextView) findViewById(R.id.intro_google_account_content_description);
        emailListText = (TextView) findViewById(R.id.intro_google_account_email_list);
        emailListMoreText = (TextView) findViewById(R.id.intro_google_account_email_list_more_text);
        emailListMore = (LinearLayout) findViewById(R.id.intro_google_account_email_list_more);

        Button regButton = (Button) findViewById(R.id.intro_google_account_reg_button);
        // The activity itself handles both buttons in onClick.
        regButton.setOnClickListener(this);

        Button retryButton = (Button) findViewById(R.id.intro_google_account_retry_button);
        retryButton.setOnClickListener(this);

        // Defaults to 0, which matches neither handled status.
        int statusCode = getIntent().getIntExtra("google_account_status", 0);
        String simInfo = getIntent().getStringExtra("sim_info");

        SimAccountData simAccountData = null;
        if (!TextUtils.isEmpty(simInfo)) {
            simAccountData = JsonUtils.fromJson(simInfo, SimAccountData.class);
        }

        String accountList = getIntent().getStringExtra("account_list");
        if (!TextUtils.isEmpty(accountList)) {
            accounts = JsonUtils.fromJson(accountList, ArrayList.class);
        }

        if (statusCode == 402007) {

            setToolbarTitle(getString(R.string.intro_new_account_top_title));
            titleText.setText(R.string.intro_already_used_sim_card_title);

            if (simAccountData != null) {
                logoImage.setVisibility(View.GONE);
                simInfoLayout.setVisibility(View.VISIBLE);

                ImageView barImage = (ImageView) findViewById(R.id.intro_google_account_img_sim_serial);
                TextView phoneNumberText = (TextView) findViewById(R.id.intro_google_account_txt_phone_number);
                TextView cashText = (TextView) findViewById(R.id.intro_google_account_txt_cash);
                TextView regText = (TextView) findViewById(R.id.intro_google_account_txt_reg_date);

                // The barcode encodes the SIM serial number through a URL built by
                // AppUtils.createBarcodeUrl.
                AppUtils.setBarcode(barImage, AppUtils.createBarcodeUrl(simAccountData.serialNumber));

                // Falls back to the "not registered" string when no phone number is stored.
                String phoneNumber = TextUtils.isEmpty(simAccountData.phoneNumber) ? getString(R.string.common_txt_not_reg) : simAccountData.phoneNumber;
                phoneNumberText.setText(String.format("%s : %s", getString(R.string.phone_number), phoneNumber));
                cashText.setText(String.format("%s : Rp %s", getString(R.string.cash), AppUtils.formatCurrency(simAccountData.cashAmount, true)));

                // registeredDate is taken as seconds since the epoch and scaled to milliseconds,
                // e.g. 1,000,000,000 becomes 1,000,000,000,000 ms.
                Date regDate = new Date(simAccountData.registeredDate * 1000L);
                // Formats year, month and day separated by dots, in the device's default locale
                // and time zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
                regText.setText(String.format("%s : %s", getString(R.string.common_txt_login), sdf.format(regDate)));
            } else {
                logoImage.setVisibility(View.VISIBLE);
                simInfoLayout.setVisibility(View.GONE);
            }

            descriptionText.setText(R.string.intro_new_device_desc);

            if (accounts != null && accounts.size() > 0) {

                KLog.v("accounts : " + accounts);

                StringBuffer sb = joinAccounts(accounts);
                // Every account goes into this text view; the extra row below only offers a dialog
                // listing them.
                emailListText.setText(sb.toString());
                emailListText.setVisibility(View.VISIBLE);

                int accountCount = accounts.size();

                KLog.v("accountCount :  " + accountCount);

                // The "more" row appears only for more than three accounts and shows how many lie
                // beyond three, e.g. five accounts give "2".
                if (accountCount > 3) {
                    emailListMoreText.setText(String.format(getString(R.string.intro_google_account_more), "" + (accountCount - 3)));
                    emailListMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Debounces repeated taps so that a quick double tap opens only one
                            // dialog.
                            if (!ClickGuard.isFastClick()) {
                                showAccountDialog(accounts);
                            }
                        }
                    });
                    emailListMore.setVisibility(View.VISIBLE);
                } else {
                    emailListMore.setVisibility(View.GONE);
                }
            }
        } else if (statusCode == 402008) {
            setToolbarTitle(getString(R.string.intro_google_account_top_title));
            titleText.setText(R.string.intro_empty_google_account_title);

            simInfoLayout.setVisibility(View.GONE);
            logoImage.setVisibility(View.VISIBLE);

            descriptionText.setText(R.string.intro_empty_google_account_desc);
            emailListText.setVisibility(View.GONE);
        }

        // The presenter is created only after every view has been set up.
        presenter = new AccountPresenter(this);
    }

    @Override
    public void onClick(View view) {
        // super.onClick runs before the debounce check, so the base class sees every tap.
        super.onClick(view);

        if (!ClickGuard.isFastClick()) {
            switch (view.getId()) {
                case R.id.intro_google_account_reg_button:
                    AppUtils.openRegistration(GoogleAccountActivity.this);
                    break;
                case R.id.intro_google_account_retry_button:
                    finish();
                    break;
            }
        }
    }

    /**
     * Appends each account followed by a newline, so the result ends with a newline; for ["a","b"]
     * it is "a\nb\n". The length check skips the newline only while nothing has been appended yet,
     * which happens only for leading empty strings.
     */
    private StringBuffer joinAccounts(List<String> accounts) {

        StringBuffer sb = new StringBuffer();

        for (String account : accounts) {
            sb.append(account);
            if (sb.toString().length() > 0) {
                sb.append("\n");
            }
        }
        return sb;
    }


    /**
     * Lists every account in a dialog with an OK button that dismisses it; the listener for a
     * tapped row does nothing.
     */
    private void showAccountDialog(List<String> accounts) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(getString(R.string.google_account_list));

        // simple_list_item_1 shows each account as one line of text.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);

        for (String account : accounts) {
            arrayAdapter.add(account);
        }

        builder.setNegativeButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.show();


    }
}
