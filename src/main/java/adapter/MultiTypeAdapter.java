/*
 * Feeds one RecyclerView list whose row kind is fixed by a constructor integer, not by
 * RecyclerView's per-position view type: 0 country codes, 1 banners, 2 menu entries, 3 e-wallet
 * methods, 4 and 5 two phone-price layouts, and anything else sign methods. replaceItems swaps the
 * shared items list and requests a full rebind. onCreateViewHolder inflates that kind's layout,
 * finds its required children and wraps them in a binding and a holder that keeps this adapter.
 * onBindViewHolder casts the holder and the element back to the same kind and fills the views, so
 * every element in items must match that kind.
 */
package adapter;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.camera.CommonHelpers;
import app.capture.ClickDispatcher;
import app.shop.adapter.BannerHolder;
import app.shop.adapter.EWalletHolder;
import app.shop.adapter.MenuHolder;
import app.shop.adapter.MelveRiaHolder;
import app.shop.adapter.ShopEWalletHolder;
import app.shop.adapter.WalletClickListener;
import app.ui.binding.CardImageTextBinding;
import app.ui.binding.CardItemBinding;
import app.ui.binding.ExpandableInstructionBinding;
import app.ui.binding.FilterHeaderBinding;
import app.ui.binding.PaymentTypeItemBinding;
import app.ui.binding.SearchBarBinding;
import app.ui.binding.TransactionDetailBinding;

import images.ImageExtensions;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.data.model.CountryCode;
import com.garnevio.cashtree.data.model.MenuModel;
import com.garnevio.cashtree.data.model.MethodEWalletModel;
import com.garnevio.cashtree.data.model.PhonePrice;
import com.garnevio.cashtree.data.model.ShopBanner;
import com.garnevio.cashtree.data.model.SignMethodModel;

import listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

import sign.SignMethodAdapter;

public final class MultiTypeAdapter extends RecyclerView.Adapter {
    /**
     * Set once in the constructor and never changed; all three switches key on it, so the whole
     * list shows a single row kind. Values 0 to 5 each pick a kind, and every other value falls to
     * the sign-method default.
     */
    public final int viewType;


    /**
     * No items are loaded here; the list starts empty, so getItemCount returns 0 until
     * replaceItems is called.
     */
    public MultiTypeAdapter(int viewType) {
        super();
        this.viewType = viewType;
        this.items = new ArrayList();

    }
    /**
     * Public and not assigned by the constructor, so it stays null until a caller sets it.
     */
    public ItemClickListener clickListener;

    @Override
    public final int getItemCount() {
        // Every branch returns items.size(), so the row count is the loaded list's length whatever
        // the kind; for example, three elements passed to replaceItems give three rows.
        switch (viewType) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            case 2:
                return items.size();
            case 3:
                return items.size();
            case 4:
                return items.size();
            case 5:
                return items.size();
            default:
                return items.size();
        }
    }





    /**
     * Replaces the whole contents with the given list's elements and asks for a full rebind. A
     * null list fails the Kotlin null check with NullPointerException; the branches differ only in
     * the parameter name that message carries. Kind 3 has no case of its own and takes the default
     * branch, which does the same work.
     */
    public final void replaceItems(List list) {
        switch (viewType) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "countryCodes");
                // clear runs before addAll, so passing the adapter's own items list would leave it
                // empty. Elements of any other list are copied by reference into items, and later
                // adds or removes on that list do not reach the adapter.
                items.clear();
                items.addAll(list);
                // notifyDataSetChanged makes RecyclerView treat every row as changed and rebind
                // all visible ones, because no per-position change is reported.
                notifyDataSetChanged();
                break;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "itemList");
                this.items.clear();
                this.items.addAll(list);
                this.notifyDataSetChanged();
                break;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "menuItem");
                this.items.clear();
                this.items.addAll(list);
                this.notifyDataSetChanged();
                break;
            case 4:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "items");
                this.items.clear();
                this.items.addAll(list);
                this.notifyDataSetChanged();
                break;
            case 5:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "items");
                this.items.clear();
                this.items.addAll(list);
                this.notifyDataSetChanged();
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "items");
                this.items.clear();
                this.items.addAll(list);
                this.notifyDataSetChanged();
                break;
        }
    }
    /**
     * Raw list shared by getItemCount, replaceItems and onBindViewHolder. Its element type must
     * match viewType: CountryCode, ShopBanner, MenuModel, MethodEWalletModel, PhonePrice for both
     * 4 and 5, and SignMethodModel otherwise. A mismatch makes the cast in onBindViewHolder throw
     * ClassCastException.
     */
    public final ArrayList items;



    /**
     * Fills the recycled holder at the given position from items. Each branch casts the holder to
     * the class that onCreateViewHolder builds for the same kind, fetches the element, copies its
     * fields into the binding and installs a fresh click listener built from an integer, the
     * holder's adapter and the element. A null element fails the Kotlin null check with
     * NullPointerException.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (viewType) {
            case 0:
                CountryCodeViewHolder holder = (CountryCodeViewHolder) viewHolder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
                Object obj = this.items.get(position);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                CountryCode item = (CountryCode) obj;
                TransactionDetailBinding binding = holder.binding;
                ((ImageView) binding.titleText).setImageResource(item.getFlag());
                binding.amountText.setText(item.getCode());
                binding.descriptionText.setText(item.getName());
                ((TextView) binding.dividerView).setText(item.getInitial());
                // Both branches set the background and the icon visibility because holders are
                // recycled. Skipping either would leave a previous row's selection showing.
                if (item.isSelected()) {
                    binding.getConstraintRoot().setBackground(binding.getConstraintRoot().getResources().getDrawable(R.drawable.bg_round_purple_selector));
                    ((ImageView) binding.copyIcon).setVisibility(View.VISIBLE);
                } else {
                    binding.getConstraintRoot().setBackground(binding.getConstraintRoot().getResources().getDrawable(R.drawable.bg_round_white_10dp));
                    ((ImageView) binding.copyIcon).setVisibility(View.GONE);
                }
                // A new listener is attached on every bind, so a click on a recycled row carries
                // the element now shown and not the one the holder displayed before.
                binding.getConstraintRoot().setOnClickListener(new ClickDispatcher(1, holder.adapter, item));
                return;
            case 1:
                BannerHolder holder2 = (BannerHolder) viewHolder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder2, "holder");
                Object obj2 = this.items.get(position);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
                ShopBanner item2 = (ShopBanner) obj2;
                FilterHeaderBinding binding2 = holder2.binding;
                ImageView imageView2 = (ImageView) binding2.auxView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView2, "ivBanner");
                String bannerUrl = item2.getBannerUrl();
                // A null banner URL is passed as an empty string, so loadImage always receives a
                // non-null argument; the placeholder drawable is passed alongside it.
                ImageExtensions.loadImage(imageView2, bannerUrl == null ? "" : bannerUrl, R.drawable.bg_place_holder_banner);
                // The integer is handed to ClickDispatcher unchanged with the adapter and the
                // banner; country rows pass 1, menu rows 28 and e-wallet rows 29 instead.
                binding2.getRoot().setOnClickListener(new ClickDispatcher(26, holder2.adapter, item2));
                return;
            case 2:
                MenuHolder holder3 = (MenuHolder) viewHolder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder3, "holder");
                Object obj3 = this.items.get(position);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj3, "get(...)");
                MenuModel item3 = (MenuModel) obj3;
                SearchBarBinding binding3 = holder3.binding;
                ((ImageView) binding3.searchField).setImageResource(item3.getImage());
                ((TextView) binding3.toolbar).setText(item3.getTitle());
                binding3.getConstraintRoot().setOnClickListener(new ClickDispatcher(28, holder3.adapter, item3));
                return;
            case 3:
                EWalletHolder holder4 = (EWalletHolder) viewHolder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder4, "holder");
                Object obj4 = this.items.get(position);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj4, "get(...)");
                MethodEWalletModel item4 = (MethodEWalletModel) obj4;
                PaymentTypeItemBinding binding4 = holder4.binding;
                binding4.imageView8.setImageResource(item4.getImage());
                View imageView3 = binding4.image;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView3, "ivArrow");
                // The arrow and the coming-soon label are set as opposites on every bind. isReady
                // true shows the arrow and hides the label, and false does the reverse, so a
                // recycled row never shows both or neither.
                imageView3.setVisibility(item4.isReady() ? View.VISIBLE : View.GONE);
                View textView = binding4.label;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "tvComingSoon");
                textView.setVisibility(item4.isReady() ? View.GONE : View.VISIBLE);
                ClickDispatcher clickDispatcher = new ClickDispatcher(29, holder4.adapter, item4);
                binding4.card.setOnClickListener(clickDispatcher);
                return;
            case 4:
                ShopEWalletHolder holder5 = (ShopEWalletHolder) viewHolder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder5, "holder");
                Object obj5 = this.items.get(position);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj5, "get(...)");
                PhonePrice item5 = (PhonePrice) obj5;
                ExpandableInstructionBinding binding5 = holder5.binding;
                ImageView imageView4 = (ImageView) binding5.bannerImage;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView4, "ivEWallet");
                String imgUrl = item5.getImgUrl();
                ImageExtensions.loadImage(imageView4, imgUrl == null ? "" : imgUrl, R.drawable.ic_launcher_background);
                ((TextView) binding5.expandLayout).setText(item5.getProvider());
                // The price is appended after a fixed prefix, so a price of 15000 shows as IDR
                // 15000; no grouping or decimal formatting is applied here.
                StringBuilder sb = new StringBuilder("IDR ");
                sb.append(item5.getPrice());
                binding5.titleText.setText(sb.toString());
                ((RelativeLayout) binding5.contentWeb).setOnClickListener(new WalletClickListener(1, holder5.adapter, item5));
                return;
            case 5:
                MelveRiaHolder holder6 = (MelveRiaHolder) viewHolder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder6, "holder");
                Object obj6 = this.items.get(position);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj6, "get(...)");
                PhonePrice item6 = (PhonePrice) obj6;
                CardItemBinding binding6 = holder6.binding;
                binding6.subtitle.setText(item6.getProvider());
                StringBuilder sb2 = new StringBuilder("IDR ");
                sb2.append(item6.getPrice());
                binding6.title.setText(sb2.toString());
                ImageView imageView5 = binding6.image;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView5, "ivMelveRia");
                String imgUrl2 = item6.getImgUrl();
                // Phone-balance rows use the banner placeholder drawable, while case 4 passes the
                // launcher background drawable.
                ImageExtensions.loadImage(imageView5, imgUrl2 == null ? "" : imgUrl2, R.drawable.bg_place_holder_banner);
                WalletClickListener listener = new WalletClickListener(2, holder6.adapter, item6);
                binding6.layout.setOnClickListener(listener);
                return;
            default:
                // Any kind outside 0 to 5 lands here, so the holder must be the SignMethodAdapter
                // that the default branch of onCreateViewHolder builds.
                SignMethodAdapter holder7 = (SignMethodAdapter) viewHolder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder7, "holder");
                Object obj7 = this.items.get(position);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj7, "get(...)");
                SignMethodModel item7 = (SignMethodModel) obj7;
                CardImageTextBinding binding7 = holder7.binding;
                binding7.iconView.setImageResource(item7.getImage());
                binding7.titleText.setText(item7.getTitle());
                WalletClickListener listener2 = new WalletClickListener(4, holder7.adapter, item7);
                binding7.root.setOnClickListener(listener2);
                return;
        }
    }




    /**
     * Builds one holder for the adapter's fixed kind; the switch ignores the RecyclerView
     * view-type argument i, and cases 3 to 5 reuse i to hold the id of a missing child. Each
     * branch inflates the kind's layout and looks up its required children by id in a fixed order.
     * A binding and a holder that keeps this adapter are made only when every child is found. The
     * first child that is missing stops the lookup and raises NullPointerException with that id's
     * resource name.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (viewType) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View inflateView = CommonHelpers.inflateView(viewGroup, R.layout.item_country_code, viewGroup, false);
                // i2 is updated before each lookup, so when one returns null it already names that
                // id; for example, a layout lacking tv_country_name throws with
                // R.id.tv_country_name's resource name.
                int i2 = R.id.iv_checklist;
                // findChildViewById returns null instead of throwing when the id is absent, and
                // the nested null checks rely on that.
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflateView, R.id.iv_checklist);
                if (imageView != null) {
                    i2 = R.id.iv_flag_country;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflateView, R.id.iv_flag_country);
                    if (imageView2 != null) {
                        i2 = R.id.tv_country_code;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflateView, R.id.tv_country_code);
                        if (textView != null) {
                            i2 = R.id.tv_country_name;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflateView, R.id.tv_country_name);
                            if (textView2 != null) {
                                i2 = R.id.tv_idn;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflateView, R.id.tv_idn);
                                if (textView3 != null) {
                                    // The inflated root is cast to ConstraintLayout, so
                                    // item_country_code's root must be one, or this throws
                                    // ClassCastException.
                                    TransactionDetailBinding binding = new TransactionDetailBinding((ConstraintLayout) inflateView, imageView, imageView2, textView, textView2, textView3);
                                    return new CountryCodeViewHolder(this, binding);
                                }
                            }
                        }
                    }
                }
                // Reached only after some lookup returned null; getResourceName turns the id into
                // its full resource name, of the form package:id/entry, for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflateView.getResources().getResourceName(i2)));
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View inflateView2 = CommonHelpers.inflateView(viewGroup, R.layout.item_banner, viewGroup, false);
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflateView2, R.id.iv_banner);
                if (imageView3 != null) {
                    FilterHeaderBinding binding2 = new FilterHeaderBinding((CardView) inflateView2, imageView3, 1);
                    return new BannerHolder(this, binding2);
                }
                // Banner rows need a single child, so a missing iv_banner is the only failure and
                // its id is named directly.
                throw new NullPointerException("Missing required view with ID: ".concat(inflateView2.getResources().getResourceName(R.id.iv_banner)));
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View inflateView3 = CommonHelpers.inflateView(viewGroup, R.layout.item_menu_shop, viewGroup, false);
                // i3 follows the same pattern as i2 and holds whichever of the two ids was looked
                // up last.
                int i3 = R.id.iv_menu_shop;
                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflateView3, R.id.iv_menu_shop);
                if (imageView4 != null) {
                    i3 = R.id.tv_menu_shop;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflateView3, R.id.tv_menu_shop);
                    if (textView4 != null) {
                        SearchBarBinding binding3 = new SearchBarBinding((ConstraintLayout) inflateView3, imageView4, textView4, 3);
                        return new MenuHolder(this, binding3);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflateView3.getResources().getResourceName(i3)));
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View inflateView4 = CommonHelpers.inflateView(viewGroup, R.layout.item_e_wallet, viewGroup, false);
                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflateView4, R.id.iv_arrow);
                if (imageView5 != null) {
                    ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(inflateView4, R.id.iv_e_wallet);
                    if (imageView6 != null) {
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(inflateView4, R.id.tv_coming_soon);
                        if (textView5 != null) {
                            PaymentTypeItemBinding binding4 = new PaymentTypeItemBinding((CardView) inflateView4, imageView5, imageView6, textView5, 0);
                            return new EWalletHolder(this, binding4);
                        }
                        // Since the view-type parameter i is no longer needed, the else chain
                        // stores the id of the first null lookup; for example, iv_arrow found but
                        // iv_e_wallet missing leaves i equal to R.id.iv_e_wallet.
                        i = R.id.tv_coming_soon;
                    } else {
                        i = R.id.iv_e_wallet;
                    }
                } else {
                    i = R.id.iv_arrow;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflateView4.getResources().getResourceName(i)));
            case 4:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View inflateView5 = CommonHelpers.inflateView(viewGroup, R.layout.item_shop_product_e_wallet, viewGroup, false);
                ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(inflateView5, R.id.iv_e_wallet);
                if (imageView7 != null) {
                    // rl_main is cast to RelativeLayout here but to ConstraintLayout in case 5, so
                    // each of the two product layouts must declare that id with the matching view
                    // class.
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflateView5, R.id.rl_main);
                    if (relativeLayout != null) {
                        TextView textView6 = (TextView) ViewBindings.findChildViewById(inflateView5, R.id.tv_price);
                        if (textView6 != null) {
                            TextView textView7 = (TextView) ViewBindings.findChildViewById(inflateView5, R.id.tv_provider);
                            if (textView7 != null) {
                                ExpandableInstructionBinding binding5 = new ExpandableInstructionBinding((CardView) inflateView5, imageView7, relativeLayout, textView6, textView7);
                                return new ShopEWalletHolder(this, binding5);
                            }
                            i = R.id.tv_provider;
                        } else {
                            i = R.id.tv_price;
                        }
                    } else {
                        i = R.id.rl_main;
                    }
                } else {
                    i = R.id.iv_e_wallet;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflateView5.getResources().getResourceName(i)));
            case 5:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // Same four-child lookup and error chain as case 4, with iv_phone_balance in place
                // of iv_e_wallet.
                View inflateView6 = CommonHelpers.inflateView(viewGroup, R.layout.item_shop_product_phone_balance, viewGroup, false);
                ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(inflateView6, R.id.iv_phone_balance);
                if (imageView8 != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflateView6, R.id.rl_main);
                    if (constraintLayout != null) {
                        TextView textView8 = (TextView) ViewBindings.findChildViewById(inflateView6, R.id.tv_price);
                        if (textView8 != null) {
                            TextView textView9 = (TextView) ViewBindings.findChildViewById(inflateView6, R.id.tv_provider);
                            if (textView9 != null) {
                                CardItemBinding binding6 = new CardItemBinding((CardView) inflateView6, imageView8, constraintLayout, textView8, textView9);
                                return new MelveRiaHolder(this, binding6);
                            }
                            i = R.id.tv_provider;
                        } else {
                            i = R.id.tv_price;
                        }
                    } else {
                        i = R.id.rl_main;
                    }
                } else {
                    i = R.id.iv_phone_balance;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflateView6.getResources().getResourceName(i)));
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // The default branch serves every kind outside 0 to 5, matching the default branch
                // of onBindViewHolder.
                View inflateView7 = CommonHelpers.inflateView(viewGroup, R.layout.item_sign_sosmed, viewGroup, false);
                int i4 = R.id.iv_sosmed;
                ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(inflateView7, R.id.iv_sosmed);
                if (imageView9 != null) {
                    i4 = R.id.tv_title_sosmed;
                    TextView textView10 = (TextView) ViewBindings.findChildViewById(inflateView7, R.id.tv_title_sosmed);
                    if (textView10 != null) {
                        CardImageTextBinding binding7 = new CardImageTextBinding((CardView) inflateView7, imageView9, textView10, 1);
                        return new SignMethodAdapter(this, binding7);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflateView7.getResources().getResourceName(i4)));
        }
    }




}
