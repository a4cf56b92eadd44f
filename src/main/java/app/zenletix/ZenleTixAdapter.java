/*
 * Shows a list of ZenleTix items in a RecyclerView with two row kinds. An item whose content type
 * is exactly "survey" gets an inflated card filled with its title, description, icon and reward,
 * plus a click listener. Every other item gets the fallback layout and only a warning log.
 * getItemViewType picks the kind, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder fills it.
 */
package app.zenletix;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.camera.CommonHelpers;
import app.capture.ClickDispatcher;
import app.ui.binding.ItemCardBinding;
import app.ui.binding.PremiumItemBinding;
import logging.Logger2;
import androidx.core.content.ContextCompat;

import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.data.model.response.ZenleTix;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

/**
 * Lists ZenleTix items. Only "survey" items get a filled-in card; all others use the fallback
 * layout and are only logged when bound.
 */
public final class ZenleTixAdapter extends RecyclerView.Adapter  {

    /**
     * Backing list. It is untyped, and each element is cast to ZenleTix when read; the adapter
     * itself never adds items to it.
     */
    public final ArrayList items;
    /**
     * Set to 1 so it differs from SurveyViewHolder.VIEW_TYPE_DEFAULT (0), which all other items
     * use.
     */
    public final int viewTypeSurvey;
    public Function1<ZenleTix, kotlin.Unit> listener;

    public final String tag;

    public ZenleTixAdapter(FragmentActivity context) {
        this.tag     = "ctTag " + ZenleTixAdapter.class.getSimpleName();
        this.items = new ArrayList();
        this.viewTypeSurvey = 1;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Case-sensitive match; a null or differently spelled content type gets the fallback row.
        return Objects.equals(((ZenleTix) items.get(position)).getContentType(), "survey") ? this.viewTypeSurvey : SurveyViewHolder.VIEW_TYPE_DEFAULT;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder.getItemViewType() == this.viewTypeSurvey) {
            // The instanceof check means a holder of the wrong class is left untouched instead of
            // failing on a cast.
            SurveyViewHolder surveyViewHolder = viewHolder instanceof SurveyViewHolder ? (SurveyViewHolder) viewHolder : null;
            if (surveyViewHolder != null) {
                ZenleTix cash = (ZenleTix) items.get(position);

                // The item is stored on the holder, which is passed to the click dispatcher set at
                // the end of this bind.
                surveyViewHolder.zenleTix = cash;
                ItemCardBinding binding = surveyViewHolder.binding;

                TextView title = (TextView) binding.thirdView;
                title.setText(cash.getTitle());

                TextView desc = binding.subtitleText;
                desc.setText(surveyViewHolder.zenleTix.getDescription());
                // The description is limited to two lines and cut with an ellipsis at the end.
                desc.setMaxLines(2);
                desc.setEllipsize(TextUtils.TruncateAt.END);

                Context itemContext = surveyViewHolder.context;

                RequestManager requestManager = Glide.with(itemContext);
                // Glide shows the placeholder drawable until the icon loads into the image view.
                requestManager.load(surveyViewHolder.zenleTix.getIcon()).placeholder(R.drawable.icon_dotview).into((ImageView) binding.secondView);

                String rewardType = surveyViewHolder.zenleTix.getRewardType();
                TextView reward = binding.titleText;
                ImageView imgReward = (ImageView) binding.firstView;

                // The reward type picks the icon and the format string: "ctt", "point", or
                // anything else, including null, which falls to the cash style. For example,
                // reward 500 with type "point" formats button_get_reward_point with "500".
                if (Objects.equals(rewardType, "ctt")) {
                    Drawable iconReward = ContextCompat.getDrawable(itemContext, R.drawable.ic_reward_ctt);
                    imgReward.setImageDrawable(iconReward);
                    Resources resources = itemContext.getResources();
                    Object[] objArr = new Object[1];
                    // VIEW_TYPE_DEFAULT is 0, so this fills the only format argument.
                    objArr[SurveyViewHolder.VIEW_TYPE_DEFAULT] = String.valueOf(surveyViewHolder.zenleTix.getReward());
                    reward.setText(resources.getString(R.string.button_get_reward_ctt, objArr));
                }
                else if (Objects.equals(rewardType, "point")) {
                    Drawable iconReward = ContextCompat.getDrawable(itemContext, R.drawable.img_reward_point);
                    imgReward.setImageDrawable(iconReward);
                    Resources resources = itemContext.getResources();
                    Object[] objArr = new Object[1];
                    objArr[SurveyViewHolder.VIEW_TYPE_DEFAULT] = String.valueOf(surveyViewHolder.zenleTix.getReward());
                    reward.setText(resources.getString(R.string.button_get_reward_point, objArr));
                }else {
                    Drawable iconReward = ContextCompat.getDrawable(itemContext, R.drawable.ic_reward_cash);
                    imgReward.setImageDrawable(iconReward);
                    Resources resources = itemContext.getResources();
                    Object[] objArr = new Object[1];
                    objArr[SurveyViewHolder.VIEW_TYPE_DEFAULT] = String.valueOf(surveyViewHolder.zenleTix.getReward());
                    reward.setText(resources.getString(R.string.button_get_reward_idr, objArr));
                }

                View rootView = binding.asCardView();
                // The listener is set again on every bind, so a recycled card dispatches for the
                // holder of the item now shown.
                rootView.setOnClickListener(new ClickDispatcher(12, surveyViewHolder.adapter, surveyViewHolder));
            }
        }
        else{
            FallbackViewHolder fallbackViewHolder = viewHolder instanceof FallbackViewHolder ? (FallbackViewHolder) viewHolder : null;
            if (fallbackViewHolder != null) {
                ZenleTix item = (ZenleTix) items.get(position);
                // Fallback rows show no item data; the content type is only logged at WARN level.
                Logger2.log(Log.WARN, fallbackViewHolder.adapter.tag, "item contentType: " + item.getContentType());
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == this.viewTypeSurvey) {
            // Each required child is looked up in turn. i holds the id being checked, so the
            // exception below names the first missing view; for example, if iv_icon is absent, the
            // message names iv_icon.
            View view = CommonHelpers.inflateView(parent, R.layout.item_survey_daily_login, parent, false);
            int i = R.id.iv_arrow;
            ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_arrow);
            if (ivArrow != null) {
                i = R.id.iv_icon;
                ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_icon);
                if (ivIcon != null) {
                    i = R.id.iv_icon_reward;
                    ImageView ivIconReward = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_icon_reward);
                    if (ivIconReward != null) {
                        i = R.id.ll_reward;
                        LinearLayout ll = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_reward);
                        if (ll != null) {
                            i = R.id.tv_desc;
                            TextView tvDesc = (TextView) ViewBindings.findChildViewById(view, R.id.tv_desc);
                            if (tvDesc != null) {
                                i = R.id.tv_reward;
                                TextView tvReward = (TextView) ViewBindings.findChildViewById(view, R.id.tv_reward);
                                if (tvReward != null) {
                                    i = R.id.tv_title;
                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                    if (tvTitle != null) {
                                        // The inflated root itself must be a CardView for the cast
                                        // to hold.
                                        CardView binding = (CardView) view;
                                        ItemCardBinding itemCardBinding = new ItemCardBinding(binding, ivArrow, ivIcon, ivIconReward, ll, tvDesc, tvReward, tvTitle);
                                        return new SurveyViewHolder(this, itemCardBinding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        // Any view type other than viewTypeSurvey gets the fallback layout.
        PremiumItemBinding inflate = PremiumItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new FallbackViewHolder(this, inflate);
    }
}
