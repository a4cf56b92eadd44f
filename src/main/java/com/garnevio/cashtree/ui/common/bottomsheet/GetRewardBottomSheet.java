/*
 * Shows a cancelable bottom sheet from bottomsheet_get_reward, with a title, a message and an icon
 * taken from public fields. getUiBinding builds an ItemSummaryBinding, and onFirstLaunch copies
 * title, message and icon into its views. addListener attaches a ClickDispatcher to the OK button.
 * The fields are read only in onFirstLaunch, so they take effect only if assigned before it runs;
 * fields left null give empty text and no image.
 */
package com.garnevio.cashtree.ui.common.bottomsheet;

import androidx.viewbinding.ViewBindings;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnevio.cashtree.R;
import com.garnevio.cashtree.ui.base.BaseBottomDialogFragment;

import kotlin.jvm.functions.Function1;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.ItemSummaryBinding;

import app.ui.click.ClickDispatcher;

public final class GetRewardBottomSheet extends BaseBottomDialogFragment {
    @Override
    public final boolean isCancelAble() {
        return true;
    }

    // Binds the inflated layout and reports the first required view that is missing.
    @Override
    public final ItemSummaryBinding getUiBinding() {
        View root = getCloneLayoutInflater().inflate(R.layout.bottomsheet_get_reward, null, false);
        // missingId holds the id being looked up, so the message points at the first absent view.
        // With no iv_icon, the lookups stop there and iv_icon is reported.
        int missingId = R.id.btn_ok;
        Button okButton = (Button) ViewBindings.findChildViewById(root, R.id.btn_ok);
        if (okButton != null) {
            missingId = R.id.iv_icon;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_icon);
            if (iconImage != null) {
                missingId = R.id.tv_message;
                TextView messageText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_message);
                if (messageText != null) {
                    missingId = R.id.tv_title;
                    TextView headerText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_title);
                    if (headerText != null) {
                        missingId = R.id.vw_bottom_line;
                        View bottomLine = ViewBindings.findChildViewById(root, R.id.vw_bottom_line);
                        if (bottomLine != null) {
                            // All five children are kept; the cast needs the root to be a
                            // LinearLayout.
                            return new ItemSummaryBinding((LinearLayout) root, okButton, iconImage,
                                    messageText, headerText, bottomLine);
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void addListener() {
        ItemSummaryBinding binding = (ItemSummaryBinding) getViewBinding();
        if (binding != null) {
            // This dispatcher comes from app.ui.click and takes this sheet plus the integer 14,
            // unlike the three-argument app.capture dispatcher in the claim and general sheets.
            binding.button.setOnClickListener(new ClickDispatcher(this, 14));
        }
    }

    @Override
    public final void addObserve() {
    }

    @Override
    public final void onFirstLaunch(View view, Bundle savedInstanceState) {
        // true is passed directly rather than read from a field, so this sheet always becomes
        // cancelable here.
        setCancelable(true);
        ItemSummaryBinding binding = (ItemSummaryBinding) getViewBinding();
        if (binding != null) {
            // subtitleText shows the title field and titleText shows the message field.
            binding.subtitleText.setText(title);
            binding.titleText.setText(message);
            // A null icon clears any drawable the layout had set.
            binding.imageView.setImageDrawable(icon);
        }
    }

    @Override
    public final boolean isFullParentHeight() {
        return false;
    }

    public Function1<? super Boolean, kotlin.Unit> callback;
    public String message;
    public Drawable icon;
    public static final int DEFAULT_VALUE = 0;
    public String title;
}
