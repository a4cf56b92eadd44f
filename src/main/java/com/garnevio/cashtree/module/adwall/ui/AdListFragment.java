/*
 * Shows a scrolling list of offers in a two-column grid whose rows can also be a horizontal header
 * strip, a text banner, an image banner, a native ad from the Facebook ad SDK or an end-of-list
 * marker, chosen by each item's adType. The presenter created in initViews fetches the data and
 * reports back through onAdListLoaded. That method builds the adapter on first use, then replaces
 * the list, appends to it or marks its end according to the result type. Pull-to-refresh,
 * load-more and a bus event for a changed part status all lead back into presenter.loadAdList.
 * Loaded native ads are cached per unit id between binds, and Google Analytics hits record screen
 * views, clicks, refreshes and a bind count that is sent on pause.
 */
package com.garnevio.cashtree.module.adwall.ui;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.socks.library.KLog;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.annotation.ActivityLayout;
import com.garnevio.cashtree.app.App;
import com.garnevio.cashtree.base.BaseFragment;
import com.garnevio.cashtree.base.RecyclerAdapter;
import com.garnevio.cashtree.base.RecyclerViewHolder;
import com.garnevio.cashtree.base.SpaceItemDecoration;
import com.garnevio.cashtree.bean.AdItem;
import com.garnevio.cashtree.bean.AdList;
import com.garnevio.cashtree.bean.AdPartStatus;
import com.garnevio.cashtree.bean.AdPartStatusCode;
import com.garnevio.cashtree.listener.ItemClickListener;
import com.garnevio.cashtree.listener.LoadMoreListener;
import com.garnevio.cashtree.common.AppUtils;
import com.garnevio.cashtree.database.AdPartStatusStore;
import com.garnevio.cashtree.util.AdSdkInitializer;
import com.garnevio.cashtree.util.ClickGuard;
import com.garnevio.cashtree.util.DisplayUtils;
import com.garnevio.cashtree.util.JsonUtils;
import com.garnevio.cashtree.util.RxBus;
import com.garnevio.cashtree.lockscreen.ScreenService;
import com.garnevio.cashtree.module.adwall.presenter.AdListPresenter;
import com.garnevio.cashtree.module.adwall.presenter.AdListPresenterImpl;
import com.garnevio.cashtree.module.adwall.view.AdListView;
import com.garnevio.cashtree.module.main.ui.MainActivity;
import com.garnevio.cashtree.widget.SunRefreshView;
import com.garnevio.cashtree.widget.ThreePointLoadingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Declared with the fragment_ad_list layout and refreshEnabled set. As the AdListView, it receives
 * results from AdListPresenterImpl through onAdListLoaded.
 */
@ActivityLayout(layoutResId = R.layout.fragment_ad_list, refreshEnabled = true)
public class AdListFragment extends BaseFragment<AdListPresenter> implements AdListView {

    private RecyclerView recyclerView;
    /**
     * Main grid adapter, built lazily on the first onAdListLoaded call. Its span lookup, view type
     * and item id all read the data back through this field.
     */
    private RecyclerAdapter<AdItem> adapter;
    /**
     * Pull-to-refresh container; the finishRefreshing and finishLoadmore calls in onAdListLoaded
     * end its spinners.
     */
    private TwinklingRefreshLayout refreshLayout2;
    private ThreePointLoadingView loadingView;
    /**
     * Taken from the first bound header row (adType 1) and not reassigned afterwards, so the
     * header strip always lives in that one inner list.
     */
    private RecyclerView headerRecyclerView;
    private RecyclerAdapter<AdItem> headerAdapter;
    /**
     * Header items still below STATUS_COMPLETE. It is rebuilt only when a normal load brings a
     * non-empty header list; otherwise the previous list stays.
     */
    private List<AdItem> headerList;
    /**
     * Kept so onDestroyView can unregister this same observable from RxBus.
     */
    private Observable<AdPartStatus> changedStatusSubscription;
    /**
     * Native ads that finished loading, keyed by nativeAdUnitId, so rebinding a row with the same
     * unit id reuses the loaded ad instead of requesting a new one. Two rows sharing a unit id
     * share one NativeAd. Emptied in onStop.
     */
    private Map<String, NativeAd> nativeAdMap = new HashMap<String, NativeAd>();
    /**
     * Number of binds of ordinary grid items since the last reset in onPause; a row scrolled off
     * and back in is counted again.
     */
    private int impressionCount = 0;



    /**
     * Sends a screen-view hit named Cash each time the fragment is created; the null checks skip
     * it when there is no context yet.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtain the shared Tracker instance.
        if (getContext() != null && getContext().getApplicationContext() != null) {
            Tracker tracker = ((App) getContext().getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER);
            tracker.setScreenName("Cash");
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    /**
     * Creates the fragment with no arguments; all data arrives later from the presenter.
     */
    public static AdListFragment newInstance(){
        AdListFragment fragment = new AdListFragment();
        return fragment;
    }

    /**
     * Wires the views and the bus subscription, then creates the presenter last. The subscription
     * callback reads the presenter field only when an event arrives, not at subscribe time.
     */
    @Override
    protected void initViews(View view) {
        loadingView = (ThreePointLoadingView) view.findViewById(R.id.tpl_view);
        loadingView.setOnClickListener(this);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        refreshLayout2 = (TwinklingRefreshLayout) view.findViewById(R.id.refresh_layout);
        // The refresh layout's own bottom load-more stays off; paging is driven by the adapter's
        // LoadMoreListener set in initAdapter.
        refreshLayout2.setEnableLoadmore(false);
        final SunRefreshView headerView2 = new SunRefreshView(getContext());
        refreshLayout2.setHeaderView(headerView2);

        // Any AdPartStatus posted under changed_part_status triggers presenter.loadAdList(true).
        // The payload itself is not read, and the error and completion handlers do nothing, so bus
        // errors are ignored.
        changedStatusSubscription = RxBus.getInstance().register("changed_part_status", AdPartStatus.class);
        changedStatusSubscription.subscribe(new Action1<AdPartStatus>() {
            @Override
            public void call(AdPartStatus aAdPartStatus) {
                presenter.loadAdList(true);
            }
        },new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        },new Action0() {
            @Override
            public void call() {

            }
        });

        presenter = new AdListPresenterImpl(this);
    }


    /**
     * Starts the three-dot loading animation; called before each load-more request.
     */
    @Override
    public void release() {
        loadingView.startLoading();
    }

    /**
     * Stops the loading animation started by release.
     */
    @Override
    public void pause() {
        loadingView.stopLoading();
    }

    /**
     * Handles every presenter result, with type picking the branch: 1 replaces the data, 2 asks
     * the presenter to load again, 3 appends a page or the end marker, and 4 only ends the
     * load-more spinner.
     */
    @Override
    public void onAdListLoaded(AdList adList, String msg, int type) {

        // The ad SDK initializer is called on every result, before any native ad row from the new
        // data can be bound.
        AdSdkInitializer.getInstance().init(getContext());

        // The adapter is built on the first result with no data; every later result reuses it.
        if(adapter == null) {
            this.initAdapter(null);
        }

        // Clears the load-more state, with an empty message, before any branch updates the list.
        adapter.setLoadMoreStatus(false,"");

        switch (type) {
            case 1: // normal load success
                refreshLayout2.finishRefreshing();
                if(adList != null) {
                    // A forceShutDown flag in the response stops ScreenService.
                    if(adList.forceShutDown){
                        getContext().stopService(new Intent(getContext(), ScreenService.class));
                    }
                    // Header items whose stored part status code is below STATUS_COMPLETE's number
                    // are kept, and finished ones are dropped. For example, three header items
                    // with one stored as complete leave two in the strip.
                    if (adList.headerList != null && adList.headerList.size() > 0) {
                        headerList = new ArrayList<AdItem>();
                        for(AdItem item : adList.headerList){
                            if(AdPartStatusStore.getInstance().getStatus(item.id).getStatusCode() < AdPartStatusCode.STATUS_COMPLETE.codeNumber()){
                                headerList.add(item);
                            }
                        }
                    }
                    // setData replaces the whole list. The header strip is drawn when an adType 1
                    // row in that list is bound, and it reads headerList at that moment.
                    adapter.setData(adList.adItemList);
                }else {
                    // A null result still clears the grid, using an empty list.
                    adapter.setData(new ArrayList<AdItem>());
                }
                break;
            case 2: // pull to refresh success
                // Asks the presenter for a new load with true, the same call the status bus uses.
                // It then ends the refresh spinner and redraws the current data.
                presenter.loadAdList(true);
                refreshLayout2.finishRefreshing();
                adapter.notifyDataSetChanged();
                break;
            case 3:
                KLog.v("TYPE_LOAD_MORE_SUCCESS");
                refreshLayout2.finishLoadmore();
                // An empty or missing page ends paging. A single item with adType 98 is appended,
                // which binds to nothing and spans both columns, and the refresh layout's
                // load-more is turned off.
                if(adList.adItemList != null && adList.adItemList.size()!= 0) {
                    adapter.addData(adList.adItemList);
                }else{
                    List<AdItem> noMoreList = new ArrayList<AdItem>();
                    AdItem noMoreItem = new AdItem();
                    noMoreItem.adType = 98;// no more
                    noMoreList.add(noMoreItem);
                    adapter.addData(noMoreList);
                    refreshLayout2.setEnableLoadmore(false);
                }
                break;
            case 4:
                KLog.v("TYPE_LOAD_MORE_FAIL");
                refreshLayout2.finishLoadmore();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new header adapter and attaches it to headerRecyclerView each time the header row
     * is bound. A horizontal GridLayoutManager with one span lays the items out as a single
     * scrolling row.
     */
    private void initHeaderList(List<AdItem> list){
        for(AdItem item : list){
            KLog.v("initHeaderList : " + item.id);
        }
        GridLayoutManager  mgr = new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false);
        // Each header item takes the single span.
        mgr.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        headerAdapter = new RecyclerAdapter<AdItem>(getActivity(), list, mgr) {
            @Override
            public int getItemLayoutId(int position) {
                return R.layout.item_header_ad_list;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, AdItem item) {
                ImageView icon = holder.getImageView(R.id.ad_list_header_item_icon_image);

                Glide.with(getActivity()).asBitmap().load(item.iconUrl)
                    .format(DecodeFormat.PREFER_ARGB_8888).diskCacheStrategy(DiskCacheStrategy.ALL).into(icon);

                // The reward label is the formatted display reward prefixed with +Rp. Unlike on
                // the grid cards, it stays visible even when the reward is zero.
                String rewardBottomPoint = String.format("+Rp %s",AppUtils.formatAmount(item.getDisplayReward(),true));
                holder.getTextView(R.id.ad_list_header_item_reward_text).setText(rewardBottomPoint);
                holder.getTextView(R.id.ad_list_header_item_reward_text).setVisibility(View.VISIBLE);
            }
        };

        headerAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // When ClickGuard.isFastClick returns true, the tap is ignored and no detail
                // screen opens.
                if(ClickGuard.isFastClick()){
                    return;
                }
                // Looks the item up in the header adapter's data at the tapped position.
                AdItem item = headerAdapter.getData().get(position);
                openAdDetail(item);
            }
        });

        headerRecyclerView.setLayoutManager(mgr);

        // 分割线
        headerRecyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dp2px(getActivity(), 0)));
        // 增加、删除动画
        headerRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Add, move, change and remove animations all run for 250 ms.
        headerRecyclerView.getItemAnimator().setAddDuration(250L);
        headerRecyclerView.getItemAnimator().setMoveDuration(250L);
        headerRecyclerView.getItemAnimator().setChangeDuration(250L);
        headerRecyclerView.getItemAnimator().setRemoveDuration(250L);
        // The over-scroll effect is turned off for the horizontal strip.
        headerRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        headerRecyclerView.setAdapter(headerAdapter);
    }

    /**
     * Builds the main grid: a two-column vertical layout, one adapter whose bindData branches on
     * adType, and the item click, load-more and pull-to-refresh listeners. Called once, with null
     * data, from onAdListLoaded.
     */
    private void initAdapter(List<AdItem> adItemList){
        GridLayoutManager  mgr = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);

        mgr.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
            // Any item with adType above 0 spans both columns. Items with adType 0 or less take
            // one column, so ordinary offers sit two per row. Positions outside the data, and null
            // items, also get one column.
            return adapter.getData() != null && adapter.getData().size() > 0 && adapter.getData().size() > position && adapter.getData().get(position) != null && adapter.getData().get(position).adType > 0 ? 2 : 1;
            }
        });
        adapter = new RecyclerAdapter<AdItem>(getActivity(), adItemList, mgr) {
            @Override
            public int getItemLayoutId(int position) {
                return R.layout.item_ad_list;
            }

            @Override
            protected int getViewType(int position) {
                // The adType doubles as the RecyclerView view type, so recycled holders are only
                // reused for rows of the same kind. An empty list answers -1.
                return adapter.getData().size() > 0 ? adapter.getData().get(position).adType : -1;
            }

            @Override
            public long getItemId(int position) {
                // Item ids come from each item's beforeIndex; an empty list answers -1.
                return adapter.getData().size() > 0 ? adapter.getData().get(position).beforeIndex : -1;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, final AdItem item) {
                // adType 1 is the header row, which holds the inner horizontal list that
                // initHeaderList fills.
                if(item.adType == 1){
                    if(headerRecyclerView == null){
                        headerRecyclerView = (RecyclerView)holder.getView(R.id.header_recycler_view);
                    }
                    // With no unfinished header items, the inner list is left as it was.
                    if(headerList != null && headerList.size() > 0) {
                        initHeaderList(headerList);
                    }
                }else if(item.adType == 98){ // no more
                    // do nothing
                }else if(item.adType == 2){ // text banner
                    LinearLayout  bannerContainer = (LinearLayout) holder.getView(R.id.ad_list_item_text_banner_container);
                    ImageView icon = holder.getImageView(R.id.ad_list_item_text_banner_icon);
                    TextView title = holder.getTextView(R.id.ad_list_item_text_banner_text);

                    // iconType n, l and d pick the speaker, link and download icons, compared
                    // case-insensitively; any other value hides the icon. Every branch sets the
                    // visibility because recycled holders would otherwise keep the previous row's
                    // icon.
                    if (item.iconType.equalsIgnoreCase("n")) {
                        icon.setImageResource(R.drawable.ico_banner_speaker);
                        icon.setVisibility(View.VISIBLE);
                    } else if (item.iconType.equalsIgnoreCase("l")) {
                        icon.setImageResource(R.drawable.ico_banner_link);
                        icon.setVisibility(View.VISIBLE);
                    } else if (item.iconType.equalsIgnoreCase("d")) {
                        icon.setImageResource(R.drawable.ico_banner_download);
                        icon.setVisibility(View.VISIBLE);
                    }else{
                        icon.setVisibility(View.GONE);
                    }

                    // Both branches set the typeface, so a recycled view never keeps bold from an
                    // earlier row.
                    if (item.isBold) {
                        title.setTypeface(null, Typeface.BOLD);
                    } else {
                        title.setTypeface(null, Typeface.NORMAL);
                    }
                    // The title's own colours are kept on it, to be put back for a row without one.
                    if (title.getTag(R.id.ad_list_item_text_banner_text) == null)
                        title.setTag(R.id.ad_list_item_text_banner_text, title.getTextColors());
                    // A non-empty textColor is handed to Color.parseColor, which accepts forms
                    // such as #RRGGBB or #AARRGGBB.
                    if (!TextUtils.isEmpty(item.textColor)) {
                        title.setTextColor(Color.parseColor((item.textColor)));
                    } else {
                        title.setTextColor((ColorStateList) title.getTag(R.id.ad_list_item_text_banner_text));
                    }

                    // r ,l ,c
                    if ("r".equalsIgnoreCase(item.textAlign)) {
                        // r aligns right and c centres, compared case-insensitively. Any other
                        // value, null included, falls through to left alignment with vertical
                        // centring.
                        bannerContainer.setGravity(Gravity.RIGHT);
                    } else if ("c".equalsIgnoreCase(item.textAlign)) {
                        bannerContainer.setGravity(Gravity.CENTER);
                    } else {
                        bannerContainer.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    }
                    title.setText(item.title);


                    // Without a bannerLink, the container's click listener is cleared here.
                    if(TextUtils.isEmpty(item.bannerLink)){
                        bannerContainer.setOnClickListener(null);
                    }else{
                        // A tap opens the banner link through MainActivity.openDeepLink with the
                        // item's browserType, then sends a TextBanner event. The cast requires the
                        // fragment to be hosted by MainActivity.
                        bannerContainer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if(ClickGuard.isFastClick()){
                                    return;
                                }else {
                                    ((MainActivity) getContext()).openDeepLink(item.bannerLink, item.browserType);
                                    if (App.getInstance() != null && App.getInstance().getApplicationContext() != null) {
                                        Tracker tracker = ((App) App.getInstance().getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER);
                                        // Build and send an Event.
                                        tracker.send(new HitBuilders.EventBuilder()
                                                .setCategory("Cash")
                                                .setAction("Action")
                                                .setLabel("TextBanner")
                                                .build());
                                    }
                                }
                            }
                        });
                    }



                }else if(item.adType == 3) { // event image banner
                    // Image banner rows are resized only after the bitmap arrives, because their
                    // height follows the image's aspect ratio.
                    final RelativeLayout bannerContainer = (RelativeLayout) holder.getView(R.id.ad_list_item_image_banner_container);
                    final RelativeLayout placeHolder = (RelativeLayout) holder.getView(R.id.ad_list_item_banner_place_holder);
                    final ImageView image = holder.getImageView(R.id.ad_list_item_banner_image);
                    final LinearLayout frameImage = (LinearLayout) holder.getView(R.id.ad_list_item_banner_frame_image);
                    Glide.with(getActivity()).asBitmap().load(item.fullSizeUrl).format(DecodeFormat.PREFER_ARGB_8888).diskCacheStrategy(DiskCacheStrategy.ALL).listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            // Returning false leaves the failure to Glide's normal handling; the
                            // views keep whatever size they had.
                            return false;
                        }
                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            // Scale the banner to the screen width, keeping the bitmap's aspect ratio.
                            int width = resource.getWidth();
                            int height = resource.getHeight();

                            int rl_width = DisplayUtils.getScreenSize(getActivity()).x - DisplayUtils.dp2px(getActivity(),18)*2;
                            // Multiplying before dividing keeps precision. For example, a 640x200
                            // bitmap on a 1080-pixel screen with 54-pixel margins gives a width of
                            // 972 and a height of 200*972/640 = 303 after integer truncation.
                            int rl_height = height * rl_width/width;


                            ViewGroup.LayoutParams rl_params = bannerContainer.getLayoutParams();
                            ViewGroup.LayoutParams place_holder_params = placeHolder.getLayoutParams();
                            ViewGroup.LayoutParams image_params = image.getLayoutParams();
                            ViewGroup.LayoutParams frame_param = frameImage.getLayoutParams();

                            // The container, image, placeholder and frame all get the same size so
                            // they stack exactly over one another.
                            rl_params.width = rl_width;
                            rl_params.height = rl_height;

                            image_params.width = rl_width;
                            image_params.height = rl_height;

                            place_holder_params.width = rl_width;
                            place_holder_params.height = rl_height;

                            frame_param.width = rl_width;
                            frame_param.height = rl_height;

                            bannerContainer.setLayoutParams(rl_params);
                            image.setLayoutParams(image_params);
                            frameImage.setLayoutParams(frame_param);
                            placeHolder.setLayoutParams(place_holder_params);
                            // Returning false lets Glide go on and put the bitmap into the image
                            // view.
                            return false;
                        }
                    }).into(image);

                    if(!TextUtils.isEmpty(item.bannerLink)){
                        // With a link, a tap opens it through MainActivity and sends an
                        // EventBanner event.
                        bannerContainer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if(ClickGuard.isFastClick()){
                                    return;
                                }else {
                                ((MainActivity) getContext()).openDeepLink(item.bannerLink, item.browserType);

                                    if (App.getInstance() != null && App.getInstance().getApplicationContext() != null) {
                                        Tracker tracker = ((App) App.getInstance().getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER);
                                        // Build and send an Event.
                                        tracker.send(new HitBuilders.EventBuilder()
                                                .setCategory("Cash")
                                                .setAction("Action")
                                                .setLabel("EventBanner")
                                                .build());
                                    }
                                }
                            }
                        });
                    }
                }else if(item.adType == 4) { // facebook native ad
                    // Native ad rows rebuild their contents on every bind. Old child views are
                    // removed and the container's tag is cleared, so a load started by an earlier
                    // bind of this holder can tell that it no longer owns the container.
                    final RelativeLayout bannerContainer = (RelativeLayout) holder.getView(R.id.ad_list_item_native_ad_layout);

                    if (bannerContainer.getChildCount() > 0) {
                        bannerContainer.removeAllViews();
                    }
                    bannerContainer.setTag(R.id.ad_list_item_native_ad_layout, null);

                    // Only nativeAdType f is handled; other values leave the container empty.
                    if(item.nativeAdType.equalsIgnoreCase("f")) {
                        // A cached, already loaded ad for this unit id is shown straight away in a
                        // freshly inflated view.
                        if(nativeAdMap.containsKey(item.nativeAdUnitId)){
                            KLog.v("facebook nativeView contain");
                            final NativeAd nativeAd = nativeAdMap.get(item.nativeAdUnitId);
                            if(nativeAd != null) {
                                LinearLayout nativeView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_ad_list_fb_native_ad_view, bannerContainer, false);
                                try {
                                    bannerContainer.addView(nativeView);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                                // The ad is unregistered from whatever container it was last
                                // attached to before bindNativeAd registers it with this one.
                                nativeAd.unregisterView();
                                bindNativeAd(bannerContainer,nativeView,nativeAd);
                            }
                        }else{
                            // Otherwise a new ad is requested. Tagging the container with it marks
                            // which request this holder is waiting for.
                            final NativeAd nativeAd = new NativeAd(getContext(), item.nativeAdUnitId);
                            bannerContainer.setTag(R.id.ad_list_item_native_ad_layout, nativeAd);
                            nativeAd.setAdListener(new AdListener() {
                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    // A failed load is only logged; the container stays empty.
                                    KLog.v("facebook NativeAd onAdFailedToLoad : " + adError.getErrorMessage());
                                }
                                @Override
                                public void onAdLoaded(Ad ad) {
                                    // If the holder was rebound before the ad arrived, the tag no
                                    // longer matches this ad, and the late result is neither shown
                                    // nor cached.
                                    if (bannerContainer.getTag(R.id.ad_list_item_native_ad_layout) != nativeAd) {
                                        return;
                                    }
                                    LinearLayout nativeView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_ad_list_fb_native_ad_view,bannerContainer,false);
                                    try {
                                        bannerContainer.addView(nativeView);
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    KLog.v("facebook NativeAd onAdLoaded");
                                    bindNativeAd(bannerContainer,nativeView,nativeAd);
                                    // The ad is cached only after a successful load, so a failed
                                    // request is tried again on the next bind.
                                    nativeAdMap.put(item.nativeAdUnitId,nativeAd);
                                }
                                @Override
                                public void onAdClicked(Ad ad) {
                                    // Clicks on the native ad send an AdnetworkBanner event.
                                    if (App.getInstance() != null && App.getInstance().getApplicationContext() != null) {
                                        Tracker tracker = ((App)App.getInstance().getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER);
                                        // Build and send an Event.
                                        tracker.send(new HitBuilders.EventBuilder()
                                                .setCategory("Cash")
                                                .setAction("Action")
                                                .setLabel("AdnetworkBanner")
                                                .build());
                                    }
                                }
                            });
                            // Loading is asynchronous; the listener set above receives the
                            // outcome.
                            nativeAd.loadAd();
                        }

                    }
                }else {
                    // Counts each item getting shown on screen
                    impressionCount++;

                    // Every other adType, 0 included, is drawn as a half-width offer card.
                    RelativeLayout imgContainer = (RelativeLayout) holder.getView(R.id.ad_list_item_image_container);
                    RelativeLayout placeHolder = (RelativeLayout) holder.getView(R.id.ad_list_item_place_holder);
                    ImageView fullImage = holder.getImageView(R.id.ad_list_item_full_image);
                    ImageView iconImage = holder.getImageView(R.id.ad_list_item_icon_image);
                    LinearLayout frameImage = (LinearLayout) holder.getView(R.id.ad_list_item_frame_image);
                    ViewGroup.LayoutParams rl_params = imgContainer.getLayoutParams();
                    ViewGroup.LayoutParams place_holder_params = placeHolder.getLayoutParams();
                    ViewGroup.LayoutParams image_params = fullImage.getLayoutParams();
                    ViewGroup.LayoutParams frame_param = frameImage.getLayoutParams();

                    int padding = DisplayUtils.dp2px(getActivity(),18)*2;

                    // The card width is the screen minus two 18 dp margins and a 12 dp gap, split
                    // in two; the height keeps a 156:217 ratio. For example, if dp2px gives 54 for
                    // 18 and 36 for 12 on a 1080-pixel screen, the width is (1080-108-36)/2 = 468
                    // and the height is 468*217/156 = 651.
                    int rl_width = (DisplayUtils.getScreenSize(getActivity()).x - padding - DisplayUtils.dp2px(getActivity(),12))/2;
                    int rl_height = rl_width * 217/156;

                    rl_params.width = rl_width;
                    rl_params.height = rl_height;

                    image_params.width = rl_width;
                    image_params.height = rl_height;

                    place_holder_params.width = rl_width;
                    place_holder_params.height = rl_height;

                    frame_param.width = rl_width;
                    frame_param.height = rl_height;

                    // The sizes are applied before Glide starts loading, so the card keeps its
                    // size while the images are still arriving.
                    imgContainer.setLayoutParams(rl_params);
                    fullImage.setLayoutParams(image_params);
                    frameImage.setLayoutParams(frame_param);
                    placeHolder.setLayoutParams(place_holder_params);

                    // The full image and the icon load independently into their own views, both
                    // with full disk caching.
                    Glide.with(getActivity()).asBitmap().load(item.fullSizeUrl).format(DecodeFormat.PREFER_ARGB_8888).diskCacheStrategy(DiskCacheStrategy.ALL).into(fullImage);
                    Glide.with(getActivity()).asBitmap().load(item.iconUrl).format(DecodeFormat.PREFER_ARGB_8888).diskCacheStrategy(DiskCacheStrategy.ALL).into(iconImage);

                    TextView title = holder.getTextView(R.id.ad_list_item_title_text);
                    title.setText(item.title);

                    // With a positive reward, the label shows and the title is held to one line.
                    // With zero or less, the label is hidden and the title may use two lines. Both
                    // branches set visibility and line count because holders are recycled.
                    if(item.getDisplayReward() > 0){
                        String rewardBottomPoint = String.format("+Rp %s",AppUtils.formatAmount(item.getDisplayReward(),true));

                        holder.getTextView(R.id.ad_list_item_reward_text).setText(rewardBottomPoint);
                        holder.getTextView(R.id.ad_list_item_reward_text).setVisibility(View.VISIBLE);
                        title.setMaxLines(1);
                    }else{
                        holder.getTextView(R.id.ad_list_item_reward_text).setVisibility(View.GONE);
                        title.setMaxLines(2);
                    }
                }
            }
        };
        // Tapping any row of the main list opens its detail screen and sends an IncentAds or
        // NonIncentAds event.
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // 防止快速点击
                if (ClickGuard.isFastClick()) {
                    return;
                }
                AdItem item = adapter.getData().get(position);
                openAdDetail(item);
                if (App.getInstance() != null && App.getInstance().getApplicationContext() != null) {
                    Tracker tracker = ((App)App.getInstance().getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER);

                    // An item counts as incentive when displayRewardPoint is non-empty and not the
                    // string 0. For example, 500 gives IncentAds, while null, empty or 0 give
                    // NonIncentAds.
                    boolean isIncentive = !TextUtils.isEmpty(item.displayRewardPoint) && !item.displayRewardPoint.equalsIgnoreCase("0");
                    // Build and send an Event.
                    tracker.send(new HitBuilders.EventBuilder()
                            .setCategory("Cash")
                            .setAction("Action")
                            .setLabel(isIncentive?"IncentAds":"NonIncentAds")
                            .build());
                }
            }
        });

        // The adapter's load-more callback shows the loading animation and calls
        // loadAdList(false); the result comes back through onAdListLoaded.
        adapter.setOnLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // 上拉加载
                release();
                presenter.loadAdList(false);
            }
        });

        recyclerView.setLayoutManager(mgr);

        // 分割线
        recyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dp2px(getActivity(), 18)));
        // 增加、删除动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Same 250 ms animations as the header strip.
        recyclerView.getItemAnimator().setAddDuration(250L);
        recyclerView.getItemAnimator().setMoveDuration(250L);
        recyclerView.getItemAnimator().setChangeDuration(250L);
        recyclerView.getItemAnimator().setRemoveDuration(250L);
        recyclerView.setAdapter(adapter);

        refreshLayout2.setEnableLoadmore(false);
        // Pull-to-refresh calls loadAdList(false), the same call used for load-more, and sends a
        // Refresh event. The layout's own onLoadMore stays empty because its load-more is off.
        refreshLayout2.setOnRefreshListener(new com.lcodecore.tkrefreshlayout.RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout aRefreshLayout) {
                KLog.v("onRefresh");
                presenter.loadAdList(false);
                if (App.getInstance() != null && App.getInstance().getApplicationContext() != null) {
                    Tracker tracker = ((App)App.getInstance().getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER);
                    // Build and send an Event.
                    tracker.send(new HitBuilders.EventBuilder()
                            .setCategory("Cash")
                            .setAction("Refresh")
                            .build());
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout aRefreshLayout) {
            }
        });
    }




    /**
     * Fills the inflated native view from the ad's title, body, call-to-action, icon and media,
     * and adds an AdChoices badge. It then registers the container for interaction, with the
     * inflated view as the clickable part.
     */
    private void bindNativeAd(RelativeLayout bannerContainer, LinearLayout nativeAdView, NativeAd nativeAd) {
        ImageView nativeAdIcon = (ImageView) nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdBody = (TextView) nativeAdView.findViewById(R.id.native_ad_body);
        Button nativeAdCallToAction = (Button) nativeAdView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdTitle());
        nativeAdBody.setText(nativeAd.getAdBody());
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());


        // Set the Icon.
        NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);
        nativeAdMedia.setNativeAd(nativeAd);


        LinearLayout adChoicesContainer = (LinearLayout) nativeAdView.findViewById(R.id.ad_choices_container);
        // A new AdChoicesView is added on each call; the inflated view is fresh each time, so its
        // container holds just one.
        AdChoicesView adChoicesView = new AdChoicesView(this.getContext(), nativeAd, true);
        adChoicesContainer.addView(adChoicesView);

        // Register the ad view to listen for clicks.
        List<View> clickableViews = new ArrayList<View>();
        // The whole inflated view is the clickable area, while the container is the view passed to
        // the SDK's registration.
        clickableViews.add(nativeAdView);
        if  (nativeAd != null && bannerContainer != null){
            nativeAd.registerViewForInteraction(bannerContainer, clickableViews);
        }
    }

    /**
     * Starts AdDetailActivity with the item serialized to JSON under adItem, its title and
     * description as separate extras, and viaMain set to true. Requires the fragment to be
     * attached to an activity.
     */
    public void openAdDetail(AdItem item){
        Intent intent = new Intent(getActivity(), AdDetailActivity.class);
        intent.putExtra("adItem", JsonUtils.toJson(item));
        intent.putExtra("adItemTitle", item.title);
        intent.putExtra("adItemDesc", item.description);
        intent.putExtra("viaMain",true);
        getActivity().startActivity(intent);
    }

    /**
     * Sends the bind count as the value of a Display event, then resets it. When no App instance
     * is available, the count keeps growing until a later pause.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (App.getInstance() != null && App.getInstance().getApplicationContext() != null) {
            Tracker tracker = ((App)App.getInstance().getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER);
            // Build and send an Event.
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory("Cash")
                    .setAction("Display")
                    .setValue(impressionCount)
                    .build());
            impressionCount = 0;
        }
    }

    /**
     * Dropping the cache means native rows bound after a stop request fresh ads.
     */
    @Override
    public void onStop() {
        super.onStop();
        if(nativeAdMap != null && nativeAdMap.size() > 0) {
            nativeAdMap.clear();
        }
    }

    /**
     * Unregisters the observable under the same changed_part_status key it was registered with in
     * initViews.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(changedStatusSubscription != null) {
            RxBus.getInstance().unregister("changed_part_status", changedStatusSubscription);
        }
    }
}
