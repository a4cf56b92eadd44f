/*
 * Inflates the daily-login reward dialog layout and pulls each required child view into a final
 * field. inflate is the entry point, and getRoot gives the layout to show. The lookups run in a
 * fixed order and stop at the first view that is not found, so the failure message names only that
 * view's resource, not every absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.ui.TargetTipsView;

import com.garnevio.cashtree.R;

/**
 * Binding for dialog_rewarded_daily_login (DailyLoginDialog).
 */
public final class DialogRewardedDailyLoginBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Button btnOke;
    @NonNull
    public final ImageView ivButtonClose;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final ImageView ivRewardGift;
    @NonNull
    public final TargetTipsView targetView;
    @NonNull
    public final TextView tvRewardTitle;
    @NonNull
    public final View vBackground;

    public DialogRewardedDailyLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOke,
                                           @NonNull ImageView ivButtonClose, @NonNull ImageView ivImage,
                                           @NonNull ImageView ivRewardGift, @NonNull TargetTipsView targetView,
                                           @NonNull TextView tvRewardTitle, @NonNull View vBackground) {
        this.rootView = rootView;
        this.btnOke = btnOke;
        this.ivButtonClose = ivButtonClose;
        this.ivImage = ivImage;
        this.ivRewardGift = ivRewardGift;
        this.targetView = targetView;
        this.tvRewardTitle = tvRewardTitle;
        this.vBackground = vBackground;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the root to a dialog
     * or window itself. The root is cast to ConstraintLayout, which throws ClassCastException if
     * the layout's top view is of another class.
     */
    @NonNull
    public static DialogRewardedDailyLoginBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_rewarded_daily_login, null, false);
        // id is updated before each lookup, so after the nested ifs it still holds the id of the
        // view that came back null; e.g. if btn_oke and iv_button_close are found but iv_image is
        // not, id ends as R.id.iv_image.
        int id = R.id.btn_oke;
        Button btnOke = ViewBindings.findChildViewById(root, id);
        if (btnOke != null) {
            id = R.id.iv_button_close;
            ImageView ivButtonClose = ViewBindings.findChildViewById(root, id);
            if (ivButtonClose != null) {
                id = R.id.iv_image;
                ImageView ivImage = ViewBindings.findChildViewById(root, id);
                if (ivImage != null) {
                    id = R.id.iv_reward_gift;
                    ImageView ivRewardGift = ViewBindings.findChildViewById(root, id);
                    if (ivRewardGift != null) {
                        id = R.id.target_view;
                        // findChildViewById is generic, so this assignment casts; a view with this
                        // id of another class throws ClassCastException here, not the
                        // NullPointerException below.
                        TargetTipsView targetView = ViewBindings.findChildViewById(root, id);
                        if (targetView != null) {
                            id = R.id.tv_reward_title;
                            TextView tvRewardTitle = ViewBindings.findChildViewById(root, id);
                            if (tvRewardTitle != null) {
                                id = R.id.v_background;
                                View vBackground = ViewBindings.findChildViewById(root, id);
                                if (vBackground != null) {
                                    // Reached only when all seven lookups returned non-null.
                                    return new DialogRewardedDailyLoginBinding((ConstraintLayout) root, btnOke,
                                            ivButtonClose, ivImage, ivRewardGift, targetView, tvRewardTitle, vBackground);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown rather than returning null, so inflate either yields a complete binding or fails.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
