/*
 * Holds the views of native ad layouts in one class whose fields are typed broadly, so each of
 * three constructors can store a different concrete view in the same slot and record which shape
 * it built in viewType (2, 1 or 0). Two static factories inflate a layout, look up its children in
 * a fixed order and pass them to the matching constructor, throwing a NullPointerException that
 * names the first absent ID. getRoot and getTitle read viewType to decide how root is cast.
 * Callers must check viewType before casting any field back to a concrete type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.appnext.nativeads.MediaView;
import com.appnext.nativeads.NativeAdView;
import com.garnevio.cashtree.R;

public final class NativeAdBinding2 implements androidx.viewbinding.ViewBinding {
    public final Button button;
    /**
     * Gets ll_reward from inflateAdLayout but the pb_loader ProgressBar from inflateInterstitial,
     * so it is typed View to fit both.
     */
    public final View rewardLayout;
    /**
     * Gets the na_media MediaView from inflateAdLayout, the rl_ads_content RelativeLayout from
     * inflateInterstitial, and a TextView in the viewType 1 constructor.
     */
    public final View mediaView;
    /**
     * Gets the sv_desc ScrollView from inflateAdLayout and the rl_ads_details RelativeLayout from
     * inflateInterstitial.
     */
    public final ViewGroup descScroll;
    public final ImageView icon;
    public final TextView titleText;
    /**
     * Gets tv_desc from inflateAdLayout and tv_error_message from inflateInterstitial.
     */
    public final TextView descText;
    public final ImageView rewardIcon;
    public final TextView rewardText;
    /**
     * A NativeAdView when viewType is 0 and a RelativeLayout for 1 and 2; getRoot and getTitle
     * rely on this when casting.
     */
    public final ViewGroup root;
    /**
     * Gets native_ad_media from inflateAdLayout and iv_programmatic from inflateInterstitial.
     */
    public final ImageView programmatic;
    /**
     * Gets the frame_layout_ads FrameLayout from inflateInterstitial, a ProgressBar in the
     * viewType 1 constructor, and for viewType 0 the same NativeAdView object as root.
     */
    public final View adFrame;


    /**
     * Gets ll_bottom_menu from inflateAdLayout and ll_get_reward from inflateInterstitial.
     */
    public final LinearLayout bottomMenu;

    // Which constructor built this binding; decides the root type returned by b().
    public final int viewType;

    /* Constructor for file R.layout.item_premium_ad_unity_interstitial */
    public NativeAdBinding2(RelativeLayout root, Button button, FrameLayout adFrame, ImageView icon, ImageView rewardIcon, ImageView programmatic, LinearLayout bottomMenu, ProgressBar rewardLayout, RelativeLayout mediaView, RelativeLayout descScroll, TextView descText, TextView rewardText, TextView titleText) {
        this.root = root;
        this.button = button;
        this.adFrame = adFrame;
        this.icon = icon;
        this.rewardIcon = rewardIcon;
        this.programmatic = programmatic;
        this.bottomMenu = bottomMenu;
        this.rewardLayout = rewardLayout;
        this.mediaView = mediaView;
        this.descScroll = descScroll;
        this.descText = descText;
        this.rewardText = rewardText;
        this.titleText = titleText;

        // Marks the interstitial shape, so getRoot takes its default branch and returns root
        // through getTitle.
        this.viewType=2;
    }

    /**
     * Builds the viewType 1 shape: a RelativeLayout root, a ProgressBar in adFrame, a ScrollView
     * in descScroll and a TextView in mediaView; getRoot returns its root through getTitle.
     */
    public NativeAdBinding2(RelativeLayout root, Button button, ImageView icon, ImageView rewardIcon, ImageView programmatic, LinearLayout bottomMenu, LinearLayout rewardLayout, ProgressBar adFrame, ScrollView descScroll, TextView descText, TextView rewardText, TextView titleText, TextView mediaView) {
        this.root = root;
        this.button = button;
        this.icon = icon;
        this.rewardIcon = rewardIcon;
        this.programmatic = programmatic;
        this.bottomMenu = bottomMenu;
        this.rewardLayout = rewardLayout;
        this.adFrame = adFrame;
        this.descScroll = descScroll;
        this.descText = descText;
        this.rewardText = rewardText;
        this.titleText = titleText;
        this.mediaView = mediaView;

        this.viewType=1;
    }

    /**
     * Builds the viewType 0 shape with a NativeAdView root and a MediaView in mediaView.
     * inflateAdLayout calls it, and arguments must be matched to fields by position against the
     * assignments below.
     */
    public NativeAdBinding2(NativeAdView payUiAmount, Button valueA50, ImageView mPackageName, ImageView layout, LinearLayout calcLayout, LinearLayout orderSuccessCvQuickAdd, MediaView newAmount, NativeAdView mPackageNameInput, ImageView adMediaImage, ScrollView mOnEditorActionListener, TextView payCardCvv, TextView mRvPaymentContainer, TextView paymentTag) {
        this.root = payUiAmount;
        this.button = valueA50;
        this.icon = mPackageName;
        this.rewardIcon = layout;
        this.bottomMenu = calcLayout;
        this.rewardLayout = orderSuccessCvQuickAdd;
        this.mediaView = newAmount;
        // inflateAdLayout passes the root NativeAdView for this parameter as well, so adFrame and
        // root refer to one view.
        this.adFrame = mPackageNameInput;
        this.programmatic = adMediaImage;
        this.descScroll = mOnEditorActionListener;
        this.descText = payCardCvv;
        this.rewardText = mRvPaymentContainer;
        this.titleText = paymentTag;

        this.viewType=0;
    }

    /**
     * Inflates the NativeAdView-rooted ad layout without attaching it to parent, checks eleven
     * children in a fixed order and returns a viewType 0 binding.
     */
    public static NativeAdBinding2 inflateAdLayout(LayoutInflater inflater,
                                                   RelativeLayout parent) {
        View root = inflater.inflate(R.layout.appnext_native_custom_ad_view, parent, false);
        int id;
        // Each absent child stores its ID and breaks out of the block, while success returns from
        // inside, so the lines after the block run only on failure.
        missingId:
        {
            Button valueA50 = (Button) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.btn_visit);
            if (valueA50 == null) {
                id = R.id.btn_visit;
                break missingId;
            }

            ImageView mPackageName = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.iv_icon);
            if (mPackageName == null) {
                id = R.id.iv_icon;
                break missingId;
            }

            ImageView layout = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.iv_icon_reward);
            if (layout == null) {
                id = R.id.iv_icon_reward;
                break missingId;
            }

            LinearLayout calcLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.ll_bottom_menu);
            if (calcLayout == null) {
                id = R.id.ll_bottom_menu;
                break missingId;
            }

            LinearLayout orderSuccessCvQuickAdd = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.ll_reward);
            if (orderSuccessCvQuickAdd == null) {
                id = R.id.ll_reward;
                break missingId;
            }

            MediaView newAmount = (MediaView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.na_media);
            if (newAmount == null) {
                id = R.id.na_media;
                break missingId;
            }

            // The root is cast, not looked up, so a layout whose root is not a NativeAdView throws
            // ClassCastException rather than the NullPointerException used for absent children.
            NativeAdView payUiAmount = (NativeAdView) root;

            ImageView adMediaImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.native_ad_media);
            if (adMediaImage == null) {
                id = R.id.native_ad_media;
                break missingId;
            }

            ScrollView mOnEditorActionListener = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.sv_desc);
            if (mOnEditorActionListener == null) {
                id = R.id.sv_desc;
                break missingId;
            }

            TextView payCardCvv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tv_desc);
            if (payCardCvv == null) {
                id = R.id.tv_desc;
                break missingId;
            }

            TextView mRvPaymentContainer = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tv_reward);
            if (mRvPaymentContainer == null) {
                id = R.id.tv_reward;
                break missingId;
            }

            TextView paymentTag = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tv_title);
            // The last check is inverted: success returns inside the if, and the else records
            // tv_title and leaves the block by reaching its end, which has the same effect as
            // break.
            if (paymentTag != null) {
                return new NativeAdBinding2(payUiAmount, valueA50, mPackageName, layout, calcLayout, orderSuccessCvQuickAdd, newAmount, payUiAmount, adMediaImage, mOnEditorActionListener, payCardCvv, mRvPaymentContainer, paymentTag);
            } else {
                id = R.id.tv_title;
            }
        }
        // The search stops at the first gap: if sv_desc is absent, tv_desc, tv_reward and tv_title
        // are never looked up, and the message names sv_desc by its full resource name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the interstitial layout without attaching it, checks twelve children in nested ifs
     * and returns a viewType 2 binding.
     */
    public static NativeAdBinding2 inflateInterstitial(LayoutInflater inflater,
                                                       ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_premium_ad_unity_interstitial, parent, false);
        int id;
        missingId:
        {
            Button valueA50 = (Button) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.btn_visit);
            if (valueA50 != null) {
                // Each level keeps its ID in a local so the else at the matching depth can record
                // it. For example, if btn_visit and frame_layout_ads are found but iv_icon is
                // absent, control falls to the else that sets id = ivIcon, and the message names
                // iv_icon.
                int frameLayoutAds = R.id.frame_layout_ads;
                FrameLayout frameLayoutAds2 = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, frameLayoutAds);
                if (frameLayoutAds2 != null) {
                    int ivIcon = R.id.iv_icon;
                    ImageView ivIcon2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, ivIcon);
                    if (ivIcon2 != null) {
                        int ivIconReward = R.id.iv_icon_reward;
                        ImageView ivIconReward2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, ivIconReward);
                        if (ivIconReward2 != null) {
                            int ivProgrammatic = R.id.iv_programmatic;
                            ImageView ivProgrammatic2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, ivProgrammatic);
                            if (ivProgrammatic2 != null) {
                                int llGetReward = R.id.ll_get_reward;
                                LinearLayout llGetReward2 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, llGetReward);
                                if (llGetReward2 != null) {
                                    int pbLoader = R.id.pb_loader;
                                    ProgressBar pbLoader2 = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(root, pbLoader);
                                    if (pbLoader2 != null) {
                                        int rlAdsContent = R.id.rl_ads_content;
                                        RelativeLayout rlAdsContent2 = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, rlAdsContent);
                                        if (rlAdsContent2 != null) {
                                            int rlAdsDetails = R.id.rl_ads_details;
                                            RelativeLayout rlAdsDetails2 = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, rlAdsDetails);
                                            if (rlAdsDetails2 != null) {
                                                int tvErrorMessage = R.id.tv_error_message;
                                                TextView tvErrorMessage2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, tvErrorMessage);
                                                if (tvErrorMessage2 != null) {
                                                    int tvReward = R.id.tv_reward;
                                                    TextView tvReward2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, tvReward);
                                                    if (tvReward2 != null) {
                                                        int tvTitle = R.id.tv_title;
                                                        TextView tvTitle2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, tvTitle);
                                                        if (tvTitle2 != null) {
                                                            // root is cast to RelativeLayout only here, after
                                                            // every lookup succeeded, so an absent child is
                                                            // always reported before any cast problem.
                                                            return new NativeAdBinding2((RelativeLayout) root, valueA50, frameLayoutAds2, ivIcon2, ivIconReward2, ivProgrammatic2, llGetReward2, pbLoader2, rlAdsContent2, rlAdsDetails2, tvErrorMessage2, tvReward2, tvTitle2);
                                                        } else {
                                                            id = tvTitle;
                                                        }
                                                    } else {
                                                        id = tvReward;
                                                    }
                                                } else {
                                                    id = tvErrorMessage;
                                                }
                                            } else {
                                                id = rlAdsDetails;
                                            }
                                        } else {
                                            id = rlAdsContent;
                                        }
                                    } else {
                                        id = pbLoader;
                                    }
                                } else {
                                    id = llGetReward;
                                }
                            } else {
                                id = ivProgrammatic;
                            }
                        } else {
                            id = ivIconReward;
                        }
                    } else {
                        id = ivIcon;
                    }
                } else {
                    id = frameLayoutAds;
                }
            } else {
                id = R.id.btn_visit;
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Casts root to RelativeLayout; both constructors that take a RelativeLayout root, for
     * viewType 1 and 2, meet this.
     */
    public RelativeLayout getTitle(){
        return (RelativeLayout) root;
    }

    @Override
    public View getRoot() {
        // viewType 0 returns root as its NativeAdView; 1 and every other value, including 2,
        // return it through getTitle.
        switch (viewType) {
            case 0:
                return (NativeAdView) this.root;
            case 1:
                return getTitle();
            default:
                return getTitle();
        }
    }
}
