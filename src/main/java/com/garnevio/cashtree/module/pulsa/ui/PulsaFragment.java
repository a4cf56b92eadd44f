/*
 * Shows a list of pulsa items in two ways, sharing one RecyclerView whose adapter and layout
 * manager are swapped back and forth: a two-column grid of cards, and a one-column "large" card
 * for a single item. initViews binds the views and creates the presenter. The first onDataLoaded
 * callback builds both adapters and their listeners, and each callback then chooses between the
 * grid, the large view for a pending purchase, and an error state. Tapping an available grid card
 * opens it in the large view. The large card's cancel button returns to the grid and its submit
 * button calls presenter.buy. Pull-to-refresh and the grid adapter's load-more listener both call
 * presenter.loadData.
 */
package com.garnevio.cashtree.module.pulsa.ui;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.annotation.ActivityLayout;
import com.garnevio.cashtree.app.App;
import com.garnevio.cashtree.base.BaseFragment;
import com.garnevio.cashtree.base.RecyclerAdapter;
import com.garnevio.cashtree.base.RecyclerViewHolder;
import com.garnevio.cashtree.base.SpaceItemDecoration;
import com.garnevio.cashtree.bean.response.PulsaResponse;
import com.garnevio.cashtree.common.AppUtils;
import com.garnevio.cashtree.listener.ItemClickListener;
import com.garnevio.cashtree.listener.LoadMoreListener;
import com.garnevio.cashtree.util.ClickGuard;
import com.garnevio.cashtree.util.ColorUtils;
import com.garnevio.cashtree.util.DisplayUtils;
import com.garnevio.cashtree.module.pulsa.presenter.PulsaPresenter;
import com.garnevio.cashtree.module.pulsa.presenter.PulsaPresenterImpl;
import com.garnevio.cashtree.module.pulsa.view.PulsaView;
import com.garnevio.cashtree.widget.SunRefreshView;
import com.garnevio.cashtree.widget.ThreePointLoadingView;

import java.util.ArrayList;
import java.util.List;

@ActivityLayout(layoutResId = R.layout.fragment_pulsa, refreshEnabled = true)
public class PulsaFragment extends BaseFragment<PulsaPresenter> implements PulsaView {

    /**
     * Animated loading indicator: release starts it and pause stops it, and its clicks go to this
     * fragment as the listener.
     */
    private ThreePointLoadingView loadingView;
    private TextView phoneNumText;
    private ImageView simIconView;

    /**
     * Pull-to-refresh container. Load-more is switched off, and its refresh listener is registered
     * in setupAdapters, so pulling does nothing until the first onDataLoaded.
     */
    private TwinklingRefreshLayout refreshLayout5;
    private RecyclerView recyclerView;
    private GridLayoutManager gridLayoutManager;
    /**
     * Grid adapter and its two-column manager. These and the large pair below are all created
     * together in setupAdapters, so they stay null until the first onDataLoaded.
     */
    private RecyclerAdapter<PulsaResponse.PulsaItem> cardAdapter;
    private GridLayoutManager largeLayoutManager;
    private RecyclerAdapter<PulsaResponse.PulsaItem> largeCardAdapter;

    public PulsaFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews(View view) {
        loadingView = (ThreePointLoadingView) view.findViewById(R.id.tpl_view);
        loadingView.setOnClickListener(this);

        recyclerView = view.findViewById(R.id.recycler_view);

        refreshLayout5 = (TwinklingRefreshLayout) view.findViewById(R.id.refresh_layout);
        refreshLayout5.setEnableLoadmore(false);

        SunRefreshView headerView5 = new SunRefreshView(getContext());
        refreshLayout5.setHeaderView(headerView5);

        phoneNumText = view.findViewById(R.id.pulsa_phone_num_text);
        // The cached number is shown only when it is non-empty; otherwise the layout's own text
        // stays until onDataLoaded supplies data.phoneNumber.
        if (!TextUtils.isEmpty(AppUtils.phoneNumber)) {
            phoneNumText.setText(AppUtils.phoneNumber);
        }

        simIconView = view.findViewById(R.id.pulsa_sim_view_icon);
        // Picks the SIM icon from the cached operator value and applies it to the header image.
        AppUtils.setSimIcon(simIconView, AppUtils.getSimIcon(AppUtils.simOperator));

        // setupTextView
        App.getInstance().setupNumberTextViews(phoneNumText);

        // The presenter is created only after every view field is bound, so its callbacks into
        // this view find them set.
        presenter = new PulsaPresenterImpl(this);
        refreshLayout5.setEnableLoadmore(false);
    }

    @Override
    public void onDataLoaded(PulsaResponse data, String message, int load) {
        // Adapters are built lazily, with null so both start on an empty list. setupAdapters also
        // adds an item decoration and listeners, so it must run only once, which holds while
        // cardAdapter stays non-null.
        if (cardAdapter == null) {
            setupAdapters(null);
        }

        // load 1 with non-null data is a successful load and load 2 is a failure. Any other value,
        // or load 1 with null data, changes nothing and leaves the refresh header spinning.
        if (data != null && load == 1) {

            if (!TextUtils.isEmpty(data.phoneNumber)) {
                phoneNumText.setText(data.phoneNumber);
            }

            refreshLayout5.finishRefreshing();
            // While a purchase is pending, only the item with that id is shown in the large view,
            // matched without regard to case. The grid is first given data.list, and matches come
            // from that list.
            if (data.buying != null && data.buying.status && !TextUtils.isEmpty(data.buying.id)) {
                cardAdapter.setData(data.list);
                List<PulsaResponse.PulsaItem> items = new ArrayList<>();
                for (PulsaResponse.PulsaItem item : cardAdapter.getData()) {
                    if (data.buying.id.equalsIgnoreCase(item.id)) {
                        // The flag is set on the same object the grid list holds. The large binder
                        // reads it to show the buying description and hide the buttons. If no id
                        // matches, the large view is shown empty.
                        item.isbuying = true;
                        items.add(item);
                    }
                }
                largeCardAdapter.setData(items);
                recyclerView.setLayoutManager(largeLayoutManager);
                recyclerView.setAdapter(largeCardAdapter);
                largeCardAdapter.notifyDataSetChanged();
            } else {
                cardAdapter.setData(data.list);
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.setAdapter(cardAdapter);
                cardAdapter.notifyDataSetChanged();
            }
        } else if (load == 2) {
            refreshLayout5.finishRefreshing();
            // The error state is recorded on the grid adapter only, and the refresh header is
            // closed first so it does not keep spinning.
            cardAdapter.setLoadError(true, message);
            cardAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Both adapters receive the same list instance at first: data.list, or a new empty list when
     * data is null.
     */
    private void setupAdapters(PulsaResponse data) {
        List<PulsaResponse.PulsaItem> list = data != null ? data.list : new ArrayList<>();

        gridLayoutManager = new GridLayoutManager(getActivity(), 2, LinearLayoutManager.VERTICAL, false);
        cardAdapter = new RecyclerAdapter<PulsaResponse.PulsaItem>(getActivity(), list, gridLayoutManager) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_pulsa_card;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, final PulsaResponse.PulsaItem item) {
                LinearLayout rootView = (LinearLayout) holder.getView(R.id.pulsa_card_rect_layout);
                TextView priceTitle = holder.getTextView(R.id.pulsa_card_price_title);
                TextView priceText = holder.getTextView(R.id.pulsa_card_price_text);
                priceText.setText(AppUtils.formatNumber(item.pulsa));

                TextView titleText = holder.getTextView(R.id.pulsa_card_title_text);
                TextView titlePriceText = holder.getTextView(R.id.pulsa_card_title_price_text);
                titlePriceText.setText(String.format("Rp %s", AppUtils.formatNumber(item.pulsa)));

                App.getInstance().setupTextView(titleText);
                App.getInstance().setupNumberTextViews(priceText, titlePriceText);

                // Card width is the screen width minus 24dp on each side and an 8dp gap, split
                // into two columns. At 1080px and density 3 this is (1080-144-24)/2 = 456, and the
                // height 456*82/148 = 252 in integer math. The radius is then sqrt(456²+252²)*2/3
                // ≈ 347.
                int rootWidth = (DisplayUtils.getScreenSize(getActivity()).x
                        - DisplayUtils.dp2px(getActivity(), 24) * 2
                        - DisplayUtils.dp2px(getActivity(), 8)) / 2;
                int rootHeight = rootWidth * 82 / 148;
                float maxRadius = (float) Math.sqrt(rootWidth * rootWidth + rootHeight * rootHeight) * 2/3;
                // Available cards get a gradient from item.color, white price text and the "price"
                // title with the amount. Unavailable cards get a gradient from null colours, grey
                // text and item.message, and the amount row is hidden.
                if (item.available) {
                    ColorUtils.setBackground(rootView, createGradientBackground(maxRadius, item.color, 6));

                    priceTitle.setTextColor(ColorUtils.getColor(getContext(), R.color.material_white));
                    priceText.setTextColor(ColorUtils.getColor(getContext(), R.color.material_white));
                    titleText.setTextColor(ColorUtils.getColor(getContext(), R.color.material_grey_a6));
                    titleText.setText(getString(R.string.price));
                    titlePriceText.setVisibility(View.VISIBLE);
                } else {
                    ColorUtils.setBackground(rootView, createGradientBackground(maxRadius, null, 6));

                    priceTitle.setTextColor(ColorUtils.getColor(getContext(), R.color.material_grey_a6));
                    priceText.setTextColor(ColorUtils.getColor(getContext(), R.color.material_grey_a6));
                    titleText.setTextColor(ColorUtils.getColor(getContext(), R.color.point_color));
                    titleText.setText(item.message);
                    titlePriceText.setVisibility(View.GONE);
                }
            }
        };

        // Single-column manager for the large view, which holds one card at a time.
        largeLayoutManager = new GridLayoutManager(getActivity(), 1, LinearLayoutManager.VERTICAL, false);
        largeCardAdapter = new RecyclerAdapter<PulsaResponse.PulsaItem>(getActivity(), list, largeLayoutManager) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_pulsa_card_large;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, final PulsaResponse.PulsaItem item) {
                LinearLayout rootView = (LinearLayout) holder.getView(R.id.pulsa_card_large_rect_layout);

                TextView description = holder.getTextView(R.id.pulsa_card_large_price_description);
                // A buying item shows the fixed buying text. Any other item fills
                // pulsa_card_description with item.price.
                description.setText(item.isbuying ? getString(R.string.pulsa_card_buying_description) :
                        String.format(getString(R.string.pulsa_card_description), item.price));

                LinearLayout btnContainer = (LinearLayout) holder.getView(R.id.pulsa_card_large_button_container);
                // Hiding the container while buying makes cancel and submit unreachable for that
                // card.
                btnContainer.setVisibility(item.isbuying ? View.GONE : View.VISIBLE);

                LinearLayout cancelBtnLayout = (LinearLayout) holder.getView(R.id.pulsa_card_large_cancel_layout);
                cancelBtnLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!ClickGuard.isFastClick()) {
                            // Cancel restores the grid pair. The grid adapter still holds its last
                            // list, so notifying it redraws the previous cards.
                            recyclerView.setAdapter(cardAdapter);
                            recyclerView.setLayoutManager(gridLayoutManager);
                            cardAdapter.notifyDataSetChanged();
                        }
                    }
                });

                LinearLayout submitBtnLayout = (LinearLayout) holder.getView(R.id.pulsa_card_large_submit_layout);
                submitBtnLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!ClickGuard.isFastClick()) {
                            // Only available items reach presenter.buy, and they are sent by id.
                            // The result comes back through the presenter, not here.
                            if (item.available) {
                                presenter.buy(item.id);
                            }
                        }
                    }
                });

                // The large card spans the screen minus 24dp per side. At 1080px and density 3
                // this is 936 wide and 936*163/292 = 522 tall.
                int rootWidth = DisplayUtils.getScreenSize(getActivity()).x - DisplayUtils.dp2px(getActivity(), 24) * 2;
                int rootHeight = rootWidth * 163 / 292;

                if (rootView != null) {
                    float maxRadius = (float) Math.sqrt(rootWidth * rootWidth + rootHeight * rootHeight) * 2/3;
                    ColorUtils.setBackground(rootView, createGradientBackground(maxRadius, item.color, 10));

                    TextView priceText = holder.getTextView(R.id.pulsa_card_large_price_text);
                    priceText.setText(AppUtils.formatNumber(item.pulsa));

                    // setupTextView
                    App.getInstance().setupNumberTextViews(priceText);
                }
            }
        };

        // A grid tap opens only an available item at a position inside the current list, shown
        // alone in the large view. Taps on unavailable items or stale positions are ignored, as
        // are taps that ClickGuard reports as fast clicks.
        cardAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (!ClickGuard.isFastClick()) {
                    List<PulsaResponse.PulsaItem> datalist = cardAdapter.getData();
                    List<PulsaResponse.PulsaItem> items = new ArrayList<>();
                    if (datalist != null && datalist.size() > 0) {
                        if (datalist.size() > position) {
                            PulsaResponse.PulsaItem item = datalist.get(position);
                            if (item.available) {
                                items.add(item);
                                largeCardAdapter.setData(items);
                                recyclerView.setAdapter(largeCardAdapter);
                                recyclerView.setLayoutManager(largeLayoutManager);
                                largeCardAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        });

        cardAdapter.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Starts the loading animation before requesting fresh data for the grid.
                release();
                presenter.loadData();
            }
        });

        // Zero-dp spacing decoration. Because setupAdapters runs once, the decoration is not
        // stacked on repeated loads.
        recyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dp2px(getActivity(), 0)));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // All four item animations use the same 250 ms duration.
        recyclerView.getItemAnimator().setAddDuration(250);
        recyclerView.getItemAnimator().setMoveDuration(250);
        recyclerView.getItemAnimator().setChangeDuration(250);
        recyclerView.getItemAnimator().setRemoveDuration(250);

        refreshLayout5.setPureScrollModeOn(false);
        refreshLayout5.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull-to-refresh reloads through the presenter, and onDataLoaded later closes
                // the header with finishRefreshing.
                presenter.loadData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            }
        });
    }

    /**
     * Turns colour strings into ints with ColorUtils.parseColors and paints them top-left to
     * bottom-right as a linear gradient. The corners are rounded by cornerDp converted to pixels:
     * 6 for grid cards and 10 for the large card.
     */
    private GradientDrawable createGradientBackground(float radius, List<String> color, int cornerDp) {
        int[] list = ColorUtils.parseColors(color);

        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, list);
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        drawable.setGradientCenter(0, 0);
        drawable.setGradientRadius(radius);

        drawable.setCornerRadius(DisplayUtils.dp2px(getContext(), cornerDp));
        return drawable;
    }

    @Override
    public void release() {
        loadingView.start();
    }

    @Override
    public void pause() {
        loadingView.stop();
    }
}
