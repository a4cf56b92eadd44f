/*
 * Backs a RecyclerView in which every row of one adapter uses the same layout, chosen by the
 * viewType given at construction: 0 shows unfinished reward offers, 1 shows help-topic cards, 2
 * shows help sub-menu rows, and any other value shows onboarding pages. onCreateViewHolder picks
 * the layout from that value, and onBindViewHolder picks the holder class and item model cast from
 * it, so the objects passed to setItems must match the type. The list-taking constructor fixes the
 * type at 2, and the int constructor starts from an empty list.
 */
package premium;

import app.camera.CommonHelpers;
import app.support.BindingViewHolder;
import app.transfer.holder.RecentTransferHolder;
import app.capture.ClickDispatcher;
import app.ui.binding.SearchBarBinding;
import app.ui.binding.CardImageTextBinding;
import onboarding.OnboardingViewHolder;
import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import images.ImageExtensions;
import androidx.viewbinding.ViewBindings;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.data.model.HelpTermModel;
import com.garnevio.cashtree.data.model.OnBoarding;
import com.garnevio.cashtree.data.model.SubMenuModel;
import com.garnevio.cashtree.data.model.response.Unfinished;

import java.util.ArrayList;
import java.util.List;

public final class HelpMenuAdapter extends RecyclerView.Adapter {
    /**
     * Set once per instance and used in place of a per-row view type, so onCreateViewHolder and
     * onBindViewHolder always take the same switch branch for every row.
     */
    public final int viewType;

    /**
     * Raw list whose element type depends on viewType: Unfinished for 0, HelpTermModel for 1,
     * SubMenuModel for 2, and OnBoarding for anything else.
     */
    public final List items;

    public HelpMenuAdapter(List items) {
        viewType = 2;
        this.items = items;
    }

    /**
     * Clears and refills the held list rather than replacing the reference, so a list passed to
     * the first constructor is changed too. notifyDataSetChanged then rebinds all rows, because no
     * per-item difference is computed.
     */
    public void setItems(List itemList) {
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        items.clear();
        items.addAll(itemList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Only type 2 guards against a null list and reports 0 rows in that case; every other type
        // calls size() directly.
        switch (viewType) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            case 2:
                return items != null ? items.size() : 0;
            default:
                return items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0: {
                AdPlaceholderViewHolder adHolder = (AdPlaceholderViewHolder) holder;
                Intrinsics.checkNotNullParameter(adHolder, "holder");
                Unfinished unfinished = (Unfinished) items.get(position);
                Intrinsics.checkNotNullParameter(unfinished, "item");
                // The ad id is stored on the holder as text, so an id of 42 becomes "42".
                adHolder.placeholderValue = String.valueOf(unfinished.getAdid());
                // Glide shows the launcher icon until the offer icon has loaded into the holder's
                // image view.
                com.bumptech.glide.RequestBuilder request = (com.bumptech.glide.RequestBuilder) Glide.with(adHolder.context)
                        .load(unfinished.getIcon()).placeholder(R.mipmap.ic_launcher);
                request.into((ImageView) adHolder.binding.searchField);
                // The label suffix follows rewardType, and areEqual also accepts null. A reward of
                // 50 reads "+50 CTT" for "ctt", "+50p" for "point", and "+Rp50" for any other
                // value, including null.
                String rewardType = unfinished.getRewardType();
                if (Intrinsics.areEqual(rewardType, "ctt")) {
                    ((TextView) adHolder.binding.toolbar).setText("+" + unfinished.getReward() + " CTT");
                } else if (Intrinsics.areEqual(rewardType, "point")) {
                    ((TextView) adHolder.binding.toolbar).setText("+" + unfinished.getReward() + "p");
                } else {
                    ((TextView) adHolder.binding.toolbar).setText("+Rp" + unfinished.getReward());
                }
                ((ImageView) adHolder.binding.searchField).setOnClickListener(new ClickDispatcher(19, adHolder.binding, adHolder));
                return;
            }
            case 1: {
                BindingViewHolder viewHolder = (BindingViewHolder) holder;
                Intrinsics.checkNotNullParameter(viewHolder, "holder");
                HelpTermModel model = (HelpTermModel) items.get(position);
                Intrinsics.checkNotNullParameter(model, "item");
                ImageView imageView = viewHolder.binding.iconView;
                Intrinsics.checkNotNullExpressionValue(imageView, "ivIcon");
                String string = model.getIcon();
                // A null icon is turned into an empty string before loading, so the loader always
                // receives a non-null string; ic_question_purple is passed alongside it.
                ImageExtensions.loadImage(imageView, string == null ? "" : string, R.drawable.ic_question_purple);
                viewHolder.binding.titleText.setText(model.getLabel());
                ClickDispatcher listener = new ClickDispatcher(23, viewHolder.binding, model);
                // The listener sits on the whole card root, so a tap anywhere on the card reaches
                // the dispatcher with this row's model.
                viewHolder.binding.root.setOnClickListener(listener);
                return;
            }
            case 2: {
                RecentTransferHolder transferHolder = (RecentTransferHolder) holder;
                Intrinsics.checkNotNullParameter(transferHolder, "holder");
                // With a null list the model is null, so the label is set to null and the
                // dispatcher receives a null model.
                SubMenuModel model = items != null ? (SubMenuModel) items.get(position) : null;
                View view = (View) transferHolder.binding.toolbar;
                Intrinsics.checkNotNullExpressionValue(view, "vLine");
                // The divider is hidden on absolute position 0 and shown on every later row, so
                // lines appear only between rows.
                view.setVisibility(transferHolder.getAbsoluteAdapterPosition() == 0 ? View.GONE : View.VISIBLE);
                ((TextView) transferHolder.binding.searchField).setText(model != null ? model.getSubLabel() : null);
                transferHolder.binding.getConstraintRoot().setOnClickListener(new ClickDispatcher(24, transferHolder.binding, model));
                return;
            }
            default: {
                OnboardingViewHolder onboardingHolder = (OnboardingViewHolder) holder;
                Intrinsics.checkNotNullParameter(onboardingHolder, "holder");
                // Onboarding rows look up their title and image by id on each bind instead of
                // through a binding class.
                OnBoarding boarding = (OnBoarding) items.get(position);
                Intrinsics.checkNotNullParameter(boarding, "onBoarding");
                View itemView = onboardingHolder.view;
                TextView titleView = (TextView) itemView.findViewById(R.id.tv_title);
                ImageView imageView = (ImageView) itemView.findViewById(R.id.iv_image);
                titleView.setText(boarding.getText());
                // getImage supplies a drawable resource id, which is applied directly with no
                // loading step.
                imageView.setImageResource(boarding.getImage());
                return;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int index) {
        // id always holds the child currently being looked for, so the exception below names the
        // first missing view.
        int id;
        switch (viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = CommonHelpers.inflateView(parent, R.layout.item_unfinished, parent, false);
                id = R.id.iv_icon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.tv_reward;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        // onBindViewHolder reads these two children back through the binding's
                        // searchField and toolbar fields, as the image and the reward text.
                        SearchBarBinding binding = new SearchBarBinding((RelativeLayout) view, imageView, textView, 5);
                        return new AdPlaceholderViewHolder(binding);
                    }
                }
                // Reached when either child is absent; getResourceName turns the numeric id into
                // its resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            case 1:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view2 = CommonHelpers.inflateView(parent, R.layout.item_menu_help, parent, false);
                int id2 = R.id.iv_icon;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view2, id2);
                if (imageView2 != null) {
                    id2 = R.id.tv_label;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view2, id2);
                    if (textView2 != null) {
                        CardImageTextBinding binding2 = new CardImageTextBinding((CardView) view2, imageView2, textView2, 0);
                        return new BindingViewHolder(binding2);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(id2)));
            case 2:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view3 = CommonHelpers.inflateView(parent, R.layout.item_sub_menu_help, parent, false);
                id = R.id.tv_label;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view3, id);
                if (textView3 != null) {
                    id = R.id.v_line;
                    View view4 = ViewBindings.findChildViewById(view3, id);
                    if (view4 != null) {
                        // Here the label and the divider take the two child slots; bind reads them
                        // back as searchField and toolbar.
                        SearchBarBinding binding3 = new SearchBarBinding((ConstraintLayout) view3, textView3, view4, 4);
                        return new RecentTransferHolder(binding3);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view3.getResources().getResourceName(id)));
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                // Onboarding pages are inflated directly and skip the child checks; their views
                // are looked up only when the row is bound.
                View view5 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_onboarding, parent, false);
                Intrinsics.checkNotNullExpressionValue(view5, "inflate(...)");
                return new OnboardingViewHolder(view5);
        }
    }

    /**
     * Starts from an empty mutable list, so no rows appear until setItems is called.
     */
    public HelpMenuAdapter(int viewType) {
        this.viewType = viewType;
        items = new ArrayList<>();
    }
}
