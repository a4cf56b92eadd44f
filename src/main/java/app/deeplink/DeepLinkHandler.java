/*
 * Routes a URL string to a screen, dialog or browser. URLs in the app's own scheme are matched by
 * case-sensitive prefix in a fixed order, and the first matching branch wins. Main sections
 * restart the main screen on a tab and close the current activity. Other pages are stacked on top
 * or shown as dialogs on the activity's fragment manager. An app-scheme URL that matches no branch
 * does nothing. Any other URL opens either an in-app web screen or, for http and https, an
 * external viewer.
 */
package app.deeplink;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import logging.Logger2;
import navigation.Navigator;

import com.garnevio.cashtree.common.enummodel.TypeMember;
import com.garnevio.cashtree.common.enummodel.TypeMenuShop;
import com.garnevio.cashtree.common.enummodel.TypeTransaction;
import com.garnevio.cashtree.common.enummodel.ViewTypeTerm;
import com.garnevio.cashtree.ui.main.earn.addetails.AdDetailsActivity;
import com.garnevio.cashtree.ui.main.notification.NotificationActivity;
import com.garnevio.cashtree.ui.main.profile.account.ProfileAccountActivity;
import com.garnevio.cashtree.ui.main.profile.help.HelpActivity;
import com.garnevio.cashtree.ui.main.profile.invite.InviteFriendsActivity;
import com.garnevio.cashtree.ui.main.shop.dialog.MethodeWalletDialog;
import com.garnevio.cashtree.ui.main.shop.phone.TopUpMelveRiaActivity;
import com.garnevio.cashtree.ui.main.wallet.bottomsheet.MembershipBottomSheet;
import com.garnevio.cashtree.ui.main.wallet.syncaccount.SyncAccountActivity;
import com.garnevio.cashtree.ui.main.wallet.transaction.detail.DetailTransactionDialog;
import com.garnevio.cashtree.ui.webview.AskViaEmailActivity;
import com.garnevio.cashtree.ui.webview.InappActivity;

import java.net.URI;
import java.util.Iterator;

import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

public final class DeepLinkHandler {

    /**
     * Log tag for every message this handler writes, built from the class name.
     */
    public final String         tag;
    public final FragmentActivity activity;

    public DeepLinkHandler(FragmentActivity context) {
        this.activity = context;
        this.tag     = "ctTag " + DeepLinkHandler.class.getSimpleName();
    }

    /**
     * The browser argument is only read for URLs outside the app scheme; for those, "inapp"
     * selects the in-app web screen.
     */
    public final void openUrl(String url,String browser) {
        Logger2.log(Log.VERBOSE, tag, "url: "+url+" | browser: "+browser);

        if(StringsKt.startsWith(url,"cashtree://",false)){
            if (StringsKt.startsWith(url, "cashtree://earn", false)) {
                // Main tabs are chosen by index: 0 earn, 1 wallet, 2 shop, 3 inbox, 4 profile.
                // finish() removes the current activity, so Back does not return to it after the
                // jump.
                activity.startActivity(Navigator.createMainIntent(activity, 0));
                activity.finish();
            }
            else if(StringsKt.startsWith(url,"cashtree://wallet",false)) {
                activity.startActivity(Navigator.createMainIntent(activity, 1));
                activity.finish();
            }
            else if(StringsKt.startsWith(url,"cashtree://shop",false)){
                // Shop subpages open on top of the current activity without finishing it; a shop
                // URL with no known page falls through to the shop tab.
                if(StringsKt.startsWith(url,"cashtree://shop?page=productPulsa",false)){
                    activity.startActivity(TopUpMelveRiaActivity.createIntent(activity, TypeMenuShop.TYPE_PHONE_BALANCE));
                }else if(StringsKt.startsWith(url,"cashtree://shop?page=productEWalletDana",false)){
                    activity.startActivity(TopUpMelveRiaActivity.createIntent(activity, TypeMenuShop.TYPE_E_WALLET));
                }else if(StringsKt.startsWith(url,"cashtree://shop?page=productEWallet",false)){
                    new MethodeWalletDialog().show(activity.getSupportFragmentManager(),"MethodeWalletDialog");
                }else{
                    activity.startActivity(Navigator.createMainIntent(activity, 2));
                    activity.finish();
                }
            }
            else if(StringsKt.startsWith(url,"cashtree://inbox",false)){
                activity.startActivity(Navigator.createMainIntent(activity, 3));
                activity.finish();
            }
            else if(StringsKt.startsWith(url,"cashtree://profile",false)){
                // The account page stacks its own activity; any other profile URL switches to the
                // profile tab.
                if(StringsKt.startsWith(url,"cashtree://profile?page=account",false)){
                    activity.startActivity(new Intent(activity, ProfileAccountActivity.class));
                }else{
                    activity.startActivity(Navigator.createMainIntent(activity, 4));
                    activity.finish();
                }
            }
            else if(StringsKt.startsWith(url,"cashtree://ad?adid=",false)){
                Intent intent = new Intent(activity, AdDetailsActivity.class);
                // The id is whatever is left after removing the prefix, e.g. "app-scheme
                // ad?adid=42" gives "42"; any text after the id, such as "&x=1", stays part of it.
                intent.putExtra("adid", url.replace("cashtree://ad?adid=", ""));
                activity.startActivity(intent);
            }
            else if(StringsKt.startsWith(url,"cashtree://inviteFriend",false)){
                activity.startActivity(new Intent(activity, InviteFriendsActivity.class));
            }
            else if(StringsKt.startsWith(url,"cashtree://notification",false)){
                activity.startActivity(new Intent(activity, NotificationActivity.class));
            }
            else if(StringsKt.startsWith(url,"cashtree://help",false)){
                activity.startActivity(new Intent(activity, HelpActivity.class));
            }
            else if(StringsKt.startsWith(url,"cashtree://transactionDetail",false)){
                // The value of the first query parameter is taken as the transaction id
                String trxId;
                try {
                    // Only the first query pair is read, e.g. "?id=7&x=1" gives "7". A missing
                    // query gives an empty iterator, so trxId is null.
                    String query = new URI(url).getQuery();
                    Iterator it = (query != null ? StringsKt.split(query, new String[]{"&"}, false, 0)
                            : EmptyList.INSTANCE).iterator();
                    if (it.hasNext()) {
                        // get(1) takes the text after the first '='; a pair with no '=' throws,
                        // and the catch below turns that into null.
                        trxId = (String) StringsKt.split((String) it.next(), new String[]{"="}, false, 0).get(1);
                    } else {
                        trxId = null;
                    }
                }catch (Exception ex){
                    Logger2.log(Log.WARN, tag, "Error Exception " + ex.getMessage());
                    ex.printStackTrace();
                    // Any failure, including a URI syntax error or a missing '=', leaves no id.
                    trxId = null;
                }
                // A null id becomes an empty string, so the dialog always opens, even when no id
                // was found.
                new DetailTransactionDialog(trxId != null ? trxId : "", TypeTransaction.HISTORY)
                        .show(activity.getSupportFragmentManager(), "DetailTransactionDialog");
            }
            else if(StringsKt.startsWith(url,"cashtree://tnc",false)){
                activity.startActivity(Navigator.termConditionIntent(activity, ViewTypeTerm.TERM_CONDITION));
            }
            else if(StringsKt.startsWith(url,"cashtree://privacyPolicy",false)){
                activity.startActivity(Navigator.termConditionIntent(activity, ViewTypeTerm.PRIVACY));
            }
            else if(StringsKt.startsWith(url,"cashtree://askViaEmail",false)){
                activity.startActivity(new Intent(activity, AskViaEmailActivity.class));
            }
            else if(StringsKt.startsWith(url,"cashtree://syncAccount",false)){
                activity.startActivity(new Intent(activity, SyncAccountActivity.class));
            }
            else if(StringsKt.startsWith(url,"cashtree://upgradeToBasic",false)){
                // Both upgrade links show the same bottom sheet under the same tag; only the
                // member type passed in differs.
                new MembershipBottomSheet(TypeMember.UNREGISTER).show(activity.getSupportFragmentManager(), "membershipBottomSheet");
            }
            else if(StringsKt.startsWith(url,"cashtree://upgradeToPremium",false)){
                new MembershipBottomSheet(TypeMember.BASIC).show(activity.getSupportFragmentManager(), "membershipBottomSheet");
            }
        }else{
            Logger2.log(Log.VERBOSE, tag, "url: "+url+" | browser: "+browser);
            // Exact, case-sensitive match; a null browser falls through to the external path.
            if("inapp".equals(browser)){
                Intent intent = new Intent(activity, InappActivity.class);
                intent.putExtra("url", url);
                activity.startActivity(intent);
            }else{
                // The "http" prefix also covers "https". Any other scheme opens nothing.
                if(StringsKt.startsWith(url, "https", false) || StringsKt.startsWith(url, "http", false)){
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                }
            }
        }
    }
}
