/*
 * Turns ad step names into UI text and icons. An instance wraps one step name with a checked flag
 * and maps that name to a localized label. A static helper picks a black or white icon variant
 * from an ad's icon type.
 */
package com.garnevio.cashtree.bean;

import android.text.TextUtils;

import com.garnevio.cashtree.R;
import com.garnevio.cashtree.app.App;

public class AdActionStep {

    private String step;
    /**
     * Defaults to false, so the one-argument constructor builds an unchecked step.
     */
    private boolean checked = false;

    public AdActionStep(String step) {
        this.step = step;
    }

    public AdActionStep(String step, boolean checked) {
        this.step = step;
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * The step name is lowercased before matching, so "Signup" and "SIGNUP" give the same label.
     * The step must be non-null.
     */
    public String getLabel() {
        String label;

        switch (step.toLowerCase()) {
            case "start":
                label = App.getContext().getString(R.string.start);
                break;
            case "visit":
                label = App.getContext().getString(R.string.visit);
                break;
            case "install":
                label = App.getContext().getString(R.string.install);
                break;
            case "signup":
                label = App.getContext().getString(R.string.sign_up);
                break;
            case "watch":
                label = App.getContext().getString(R.string.watch);
                break;
            case "mission":
                label = App.getContext().getString(R.string.mission);
                break;
            case "bonus":
                label = App.getContext().getString(R.string.bonus);
                break;
            case "shareapp":
                label = App.getContext().getString(R.string.share_app);
                break;
            // "done" maps to the get-cash text, not a literal done label.
            case "done":
                label = App.getContext().getString(R.string.get_cash);
                break;
            // Any unrecognised step name falls back to the open label.
            default:
                label = App.getContext().getString(R.string.open);
                break;
        }

        return label;

    }

    /**
     * Starts from the visit icon and replaces it only when the icon type matches
     * case-insensitively. For example, "Offer" with black=true gives the black bonus icon, while
     * "cpa" or a null ad keeps the visit icon.
     */
    public static int getAdTypeIconImage(AdItem ad, boolean black) {
        int drawable;

        drawable = black ? R.drawable.ic_lock_left_visit_bk : R.drawable.ic_lock_left_visit_wt;

        if (ad != null) {
            String iconType = ad.iconType;

            // Checked first, so a null or empty icon type never reaches equalsIgnoreCase.
            if (TextUtils.isEmpty(iconType)) {
                // no icon type: keep the visit icon
            } else if (iconType.equalsIgnoreCase("install")) {
                drawable = black ? R.drawable.ic_lock_left_download_bk : R.drawable.ic_lock_left_download_wt;
            } else if (iconType.equalsIgnoreCase("mission") || iconType.equalsIgnoreCase("signup")) {
                drawable = black ? R.drawable.ic_lock_left_mission_bk : R.drawable.ic_lock_left_mission_wt;
            } else if (iconType.equalsIgnoreCase("watch")) {
                drawable = black ? R.drawable.ic_lock_left_watch_bk : R.drawable.ic_lock_left_watch_wt;
            } else if (iconType.equalsIgnoreCase("bonus") || iconType.equalsIgnoreCase("offer")) {
                drawable = black ? R.drawable.ic_lock_left_bonus_bk : R.drawable.ic_lock_left_bonus_wt;
            }
        }

        return drawable;
    }

}
