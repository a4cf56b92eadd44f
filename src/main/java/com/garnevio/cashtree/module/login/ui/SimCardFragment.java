/*
 * Builds one page of the SIM card pager. Each fragment keeps its list position and starting draw
 * scale in its arguments. It reads the matching SimAccountData from the host LoginActivity's
 * simInfoList and fills the card's serial image and text rows according to the SIM state. The host
 * must be a LoginActivity, and its list should be filled before the page view is created. The
 * scale is applied to the SimCardLayout root, which the pager's transformer later rescales while
 * swiping.
 */
package com.garnevio.cashtree.module.login.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.socks.library.KLog;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.bean.SimAccountData;
import com.garnevio.cashtree.common.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SimCardFragment extends Fragment {
    /**
     * Arguments go through a Bundle and Fragment.instantiate, so the position and scale are
     * restored when the system re-creates the fragment from its class name.
     */
    public static Fragment newInstance(LoginActivity context, int pos, float scale) {
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        args.putFloat("scale", scale);
        return Fragment.instantiate(context, SimCardFragment.class.getName(), args);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no parent container there is nothing to lay the card out in, so no view is built.
        if (container == null)
            return null;

        // Inflating with attachToRoot false returns the card itself; the fragment framework adds
        // it to the container afterwards.
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.item_sim_card, container, false);
        SimCardLayout parent = (SimCardLayout) layout.findViewById(R.id.sim_card_root);
        // Sets the starting size chosen by the caller; the pager's transformer overrides it once
        // swiping begins.
        parent.setScaleBoth(getArguments().getFloat("scale"));

        int position = getArguments().getInt("pos");
        ImageView simSerialImage = (ImageView) layout.findViewById(R.id.intro_img_sim_serial);
        TextView phoneNumberView = (TextView) layout.findViewById(R.id.intro_txt_phone_number);
        TextView cashView = (TextView) layout.findViewById(R.id.intro_txt_cash);
        TextView registeredDateView = (TextView) layout.findViewById(R.id.intro_txt_reg_date);
        TextView descView = (TextView) layout.findViewById(R.id.intro_txt_description);

        // Reading the list from the host rather than from the arguments means every page binds
        // against the activity's current list.
        List<SimAccountData> accounts = ((LoginActivity) getActivity()).simInfoList;
        if (accounts != null && accounts.size() > 0) {
            // A position past the end of the list returns the card as inflated, with no account
            // data bound to it.
            if (accounts.size() <= position) {
                return layout;
            }
            SimAccountData accountData = accounts.get(position);

            KLog.v("instantiateItem : " + accountData);

            AppUtils.setImage(simSerialImage, AppUtils.encode(accountData.serialNumber));

            // Any state not handled below leaves the rows exactly as inflated.
            switch (accountData.getSimState()) {
                // Country and operator refusals fall through to the same no-SIM message that a
                // missing card shows.
                case Not_Allowed_Country:
                case Not_Allowed_Operator:
                    phoneNumberView.setVisibility(View.GONE);
                    cashView.setVisibility(View.GONE);
                    registeredDateView.setVisibility(View.GONE);
                    descView.setVisibility(View.VISIBLE);
                    descView.setText(getString(R.string.common_no_sim_available));
                    break;
                case No_Sim_Card:
                    phoneNumberView.setVisibility(View.GONE);
                    cashView.setVisibility(View.GONE);
                    registeredDateView.setVisibility(View.GONE);
                    descView.setVisibility(View.VISIBLE);
                    descView.setText(getString(R.string.common_no_sim_available));
                    break;
                case Normal:
                    // Only a joined account has a number, balance and login date to show;
                    // otherwise the description row asks the user to join.
                    if (accountData.isAlreadyJoin) {
                        String phoneNumber = accountData.phoneNumber;
                        // A null or empty number shows as "-", so the row never ends in a blank
                        // after its label.
                        if (TextUtils.isEmpty(phoneNumber))
                            phoneNumber = "-";

                        phoneNumberView.setText(String.format("%s : %s", getString(R.string.phone_number), phoneNumber));
                        cashView.setText(String.format("%s : Rp %s", getString(R.string.cash), AppUtils.formatAmount(accountData.cashAmount, true)));

                        // registeredDate holds seconds; the long literal makes the multiplication
                        // 64-bit, so a value such as 1500000000 becomes 1500000000000 ms without
                        // overflowing.
                        Date date = new Date(accountData.registeredDate * 1000L);
                        // The pattern prints a four-digit year, month and day separated by dots,
                        // in the device's default time zone.
                        SimpleDateFormat s = new SimpleDateFormat("yyyy.MM.dd");

                        registeredDateView.setText(String.format("%s : %s", getString(R.string.common_txt_login), s.format(date)));

                        phoneNumberView.setVisibility(View.VISIBLE);
                        cashView.setVisibility(View.VISIBLE);
                        registeredDateView.setVisibility(View.VISIBLE);
                        descView.setVisibility(View.GONE);
                    } else {
                        phoneNumberView.setVisibility(View.GONE);
                        cashView.setVisibility(View.GONE);
                        registeredDateView.setVisibility(View.GONE);
                        descView.setVisibility(View.VISIBLE);
                        descView.setText(getString(R.string.common_txt_join_start_button));
                    }
                    break;
            }
        }
        return layout;
    }
}
