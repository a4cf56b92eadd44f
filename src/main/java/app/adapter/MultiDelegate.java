/*
 * A single adapter class that stands in for many unrelated callback, factory, loader and option
 * interfaces used by Android, Play services, Glide, Jackson and Crashlytics code. Each instance
 * pairs an int kind with an Object target, and the constructors fix that pair. Every interface
 * method casts target to the one type it expects, so an instance works only for the methods that
 * match how it was built. Menu change, menu click and loader creation also branch on kind.
 * setAnalyticsReceiver swaps target to a MenuChooseItem that logBreadcrumb later reads, and the
 * Context constructor checks restore state right after it opens the preferences.
 */
package app.adapter;

import actionbar.ToolbarMenuCallback;

import analytics.EventReceiver;

import app.camera.CommonHelpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.m1_2;
import androidx.camera.core.impl.Config$OptionPriority;
import androidx.profileinstaller.ProfileInstallReceiver;

import audio.Api29Helper;
import audio.Api32Helper;
import audio.AudioAttributesSpec;

import breadcrumbs.BreadcrumbRegistrar;

import cache.CachedLoader;

import callbacks.CallbackTarget;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.bumptech.glide.load.data.g_2;
import com.fasterxml.jackson.databind.introspect.AnnotatedMember;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zabz;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.measurement.internal.zzhj;
import com.google.android.gms.measurement.internal.zziz;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.garnevio.cashtree.ui.main.MainActivity;

import compat.TopUpWalletItem;

import config.OptionBundle;
import config.OptionKey;
import config.OptionSource;
import config.QuirkRegistry;

import content.ShopItem;

import data.MainRepository;

import delegates.DelegateHandle;

import digest.DigestSource;

import factory.ObjectFactory;

import hashing.BannerItem;

import imageheader.HeaderParser;
import imageheader.HeaderTypeReader;

import installer.InstallListener;

import items.AdsItem;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import listeners.ItemSelectedListener;

import loader.InboxRepository;
import loader.Loader;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.ResourceUriLoader;

import main.MainMenuListener;

import menu.ListenerHost;
import menu.MenuModel;
import menu.MenuPresenterCallback;
import menu.SubMenuModel;

import navigator.FragmentNavigator;

import org.json.JSONException;
import org.json.JSONObject;

import quirk.DeviceQuirk;

import quirks.CaptureQuirk;

import reporting.AdsViewHolder;
import reporting.BannerViewHolder;
import reporting.MenuChooseItem;

import results.TokenResult;

import serialization.SerializerContext;
import serialization.SerializerFinder;

import sources.SourceEntry;

import state.StateHolder;

import storage.ObjectCache;

import usecase.UseCaseTarget;

import util.StringFormatter;

import viewcompat.ViewRegistry;

public class MultiDelegate implements m1_2, ListenerHost, MenuPresenterCallback, OptionSource, AdsItem, InstallListener, ObjectFactory, HeaderTypeReader, DigestSource, LoaderFactory, g_2, SerializerFinder, zabz, CallbackTarget, TopUpWalletItem, OnSuccessListener, EventReceiver, BreadcrumbRegistrar {

    /**
     * Selects behaviour in the switches of onMenuChanged and onMenuItemClick (2) and createLoader
     * (17, 18, default); constructors set fixed values such as 22, 26, 10, 28 and 0.
     */
    public int kind;
    /**
     * Each interface method casts this to its own expected type, so calling a method whose type
     * does not match the constructed target throws ClassCastException.
     */
    public Object target;

    public MultiDelegate(com.google.android.gms.common.api.internal.a client) {
        this.kind = 22;
        this.target = client;
    }

    /**
     * Joins key and value with fixed separators, for example ("a", "b") gives "a|T|b|*"; a null
     * part appears as the text "null".
     */
    public static String formatTagged(String key, String value) {
        return key + "|T|" + value + "|*";
    }

    /**
     * Passes the result to FragmentNavigator.fallback first, then sets the code on the target
     * receiver.
     */
    @Override
    public final void setResult2(int i, Object obj) {
        FragmentNavigator.fallback.setResult2(i, obj);
        ((ProfileInstallReceiver)this.target).setResultCode(i);
    }

    /**
     * This and the other option methods down to getKeys all forward to the OptionBundle returned
     * by getDelegate, so target must be an OptionBundle.
     */
    @Override
    public final Object getOption(OptionKey option) {
        return getDelegate().getOption(option);
    }

    /**
     * Target must be a SerializerContext; the lookup is handed to its introspector.
     */
    @Override
    public final Object findSerializer(AnnotatedMember annotatedMember) {
        return ((SerializerContext)this.target).introspector.findSerializer(annotatedMember);
    }

    @Override
    public final Set getOptionSet(OptionKey option) {
        return getDelegate().getOptionSet(option);
    }

    @Override
    public final Config$OptionPriority getOptionPriority(OptionKey option) {
        return getDelegate().getOptionPriority(option);
    }

    @Override
    public final Object getOptionWithPriority(OptionKey option, Config$OptionPriority config$OptionPriority) {
        return getDelegate().getOptionWithPriority(option, config$OptionPriority);
    }

    @Override
    public final boolean containsOption(OptionKey option) {
        return getDelegate().containsOption(option);
    }

    @Override
    public final Object getOrDefault(OptionKey option, Object obj) {
        return getDelegate().getOrDefault(option, obj);
    }

    @Override
    public final OptionBundle getDelegate() {
        return (OptionBundle)this.target;
    }

    @Override
    public final Set getKeys() {
        return getDelegate().getKeys();
    }

    /**
     * The finally block resets the target stream whether getType returns or throws, so later
     * readers start again from the stream's mark; this relies on the stream supporting mark and
     * reset.
     */
    @Override
    public final ImageHeaderParser$ImageType getImageType(HeaderParser parser) throws IOException {
        try
        {
            ImageHeaderParser$ImageType type = parser.getType((InputStream)this.target);
            return type;
        }
        finally
        {
            ((InputStream)this.target).reset();
        }
    }

    /**
     * Reads the passed object rather than target, which must be a MainRepository; isFlagSet below
     * works the same way.
     */
    @Override
    public final int getCount(Object obj) {
        return ((MainRepository)obj).count;
    }

    @Override
    public final boolean isFlagSet(Object obj) {
        return ((MainRepository)obj).flag;
    }

    /**
     * Registers this instance with the use case through CommonHelpers.
     */
    @Override
    public final void onSetup(UseCaseTarget useCaseTarget) {
        CommonHelpers.addCallback(this, useCaseTarget);
    }

    @Override
    public final void d() {
    }

    /**
     * Asks the behaviour whether the view may be dismissed; if so, slides it a full width off
     * screen and makes it transparent, then returns that same answer.
     */
    @Override
    public final boolean onDismissView(View view) {
        boolean w = ((SwipeDismissBehavior)this.target).w(view);
        if (w) {
            WeakHashMap views = ViewRegistry.views;
            // A layout direction of 1 is right-to-left.
            boolean rtl = (view.getLayoutDirection() == 1);
            int swipeDirection = ((SwipeDismissBehavior)this.target).d;
            // Direction 0 in right-to-left, or direction 1 in left-to-right, moves the view left;
            // for example width 300, left-to-right, direction 1 gives offset -300, and any other
            // case gives +300.
            int toStart = (((swipeDirection == 0) && (rtl)) || ((swipeDirection == 1) && (!rtl)) ? 1 : 0);
            int width = view.getWidth();
            View swipedView = view;
            if (toStart != 0) {
                width = -width;
            }
            swipedView.offsetLeftAndRight(width);
            view.setAlpha(0.0f);
            ((SwipeDismissBehavior)this.target).getClass();
        }
        return w;
    }

    /**
     * Replaces target with the handler without changing kind; logBreadcrumb reads it from then on.
     * Level 3 is Log.DEBUG.
     */
    @Override
    public final void setAnalyticsReceiver(MenuChooseItem handler) {
        this.target = handler;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    /**
     * Each call returns a new BannerItem with its own SHA-256 digest; the checked exception for a
     * missing algorithm is rethrown as a RuntimeException.
     */
    @Override
    public final Object create() {
        try {
            return new BannerItem(MessageDigest.getInstance("SHA-256"));
        }
        catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Rewinds the shared target buffer to position 0 and returns that same buffer, so the caller
     * reads from the start. The Buffer cast makes the call use the Buffer.position signature.
     */
    @Override
    public final Object s() {
        ((Buffer) (ByteBuffer) this.target).position(0);
        return (ByteBuffer) this.target;
    }

    @Override
    public final void onCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Only kind 2 acts: if the overflow menu is showing it closes panel 108, otherwise it opens
     * panel 108 when onPreparePanel allows it.
     */
    @Override
    public final void onMenuChanged(MenuModel menu) {
        switch (this.kind) {
            default: {
                return;
            }
            case 2: {
                ActionMenuView menuView = ((ToolbarMenuCallback)this.target).toolbarWrapper.toolbar.menuView;
                // With no menu view there is no presenter, so the overflow counts as not showing.
                androidx.appcompat.widget.o_2 presenter = menuView != null ? menuView.t : null;
                boolean showingOverflowMenu = presenter != null && presenter.i();
                if (showingOverflowMenu) {
                    ((ToolbarMenuCallback)this.target).windowCallback.onPanelClosed(108, menu);
                    break;
                }
                else if (((ToolbarMenuCallback)this.target).windowCallback.onPreparePanel(0, null, menu)) {
                    ((ToolbarMenuCallback)this.target).windowCallback.onMenuOpened(108, menu);
                    break;
                }
                else {
                    break;
                }
            }
        }
    }

    @Override
    public final void b0(ConnectionResult connectionResult) {
        ((com.google.android.gms.common.api.internal.a)this.target).s.lock();
        try {
            ((com.google.android.gms.common.api.internal.a)this.target).p = connectionResult;
            com.google.android.gms.common.api.internal.a.m((com.google.android.gms.common.api.internal.a)this.target);
        }
        finally {
            ((com.google.android.gms.common.api.internal.a)this.target).s.unlock();
        }
    }

    /**
     * Kind 17 wraps the DelegateHandle in an InboxRepository, and kind 18 builds a resource loader
     * on a Uri-to-InputStream loader from the registry. Every other kind casts target to
     * ObjectCache, which the kind 19 int constructor creates.
     */
    @Override
    public final Loader createLoader(LoaderRegistry factories) {
        switch (kind) {
            case 17 -> {
                return new InboxRepository((DelegateHandle) target, 1);
            }
            case 18 -> {
                Resources resources = (Resources) target;
                return new ResourceUriLoader(resources, factories.build(Uri.class, InputStream.class));
            }
            default -> {
                return new CachedLoader((ObjectCache) target);
            }
        }
    }

    /**
     * Completes the kind 26 TaskCompletionSource with a TokenResult built from the token string
     * and a null second value.
     */
    @Override
    public final void onSuccess(Object token) {
        ((TaskCompletionSource) this.target).setResult(new TokenResult((String) token, null));
    }

    /**
     * The first bundle is stored as is and later non-null bundles are merged into it, so a null
     * bundle leaves the stored one unchanged. The result is then set to ConnectionResult.e and
     * re-evaluated, all under lock s.
     */
    @Override
    public final void I(Bundle bundle) {
        ((com.google.android.gms.common.api.internal.a)this.target).s.lock();
        try {
            if (((com.google.android.gms.common.api.internal.a)this.target).o == null) {
                ((com.google.android.gms.common.api.internal.a)this.target).o = bundle;
            } else if (bundle != null) {
                ((com.google.android.gms.common.api.internal.a)this.target).o.putAll(bundle);
            }
            ((com.google.android.gms.common.api.internal.a)this.target).p = ConnectionResult.e;
            com.google.android.gms.common.api.internal.a.m((com.google.android.gms.common.api.internal.a)this.target);
        }
        finally {
            ((com.google.android.gms.common.api.internal.a)this.target).s.unlock();
        }
    }

    /**
     * The first suspension, when r is unset and q is non-null and reports p0, sets r and notifies
     * k. Otherwise r is cleared, the call goes to b, and q and p are reset, so a second suspension
     * in a row takes the else branch.
     */
    @Override
    public final void W(int i, boolean flag) {
        ((com.google.android.gms.common.api.internal.a)this.target).s.lock();
        try {
            if (!((com.google.android.gms.common.api.internal.a)this.target).r && ((com.google.android.gms.common.api.internal.a)this.target).q != null && ((com.google.android.gms.common.api.internal.a)this.target).q.p0()) {
                ((com.google.android.gms.common.api.internal.a)this.target).r = true;
                ((com.google.android.gms.common.api.internal.a)this.target).k.onConnectionSuspended(i);
            }
            else {
                ((com.google.android.gms.common.api.internal.a)this.target).r = false;
                ((com.google.android.gms.common.api.internal.a)this.target).b.W(i, flag);
                ((com.google.android.gms.common.api.internal.a)this.target).q = null;
                ((com.google.android.gms.common.api.internal.a)this.target).p = null;
            }
        }
        finally {
            ((com.google.android.gms.common.api.internal.a)this.target).s.unlock();
        }
    }

    /**
     * Kind 2 handles no clicks. Other kinds treat target as the navigation view and, if it has a
     * listener, pass the item id to MainActivity.selectTab; the method returns false in every
     * case.
     */
    @Override
    public final boolean onMenuItemClick(MenuModel menu, MenuItem menuItem) {
        switch (this.kind) {
            case 2: {
                return false;
            }
            default: {
                final com.google.android.material.navigation.d_2 navigationView = (com.google.android.material.navigation.d_2)this.target;
                final int navigationFlag = com.google.android.material.navigation.d_2.f;
                navigationView.getClass();
                final ItemSelectedListener listener = ((com.google.android.material.navigation.d_2)this.target).e;
                if (listener != null) {
                    final MainMenuListener itemListener = (MainMenuListener)listener;
                    final int defaultTabIndex = MainActivity.DEFAULT_TAB_INDEX;
                    final MainActivity activity = itemListener.activity;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuItem, "item");
                    activity.selectTab(menuItem.getItemId());
                }
                return false;
            }
        }
    }

    /**
     * A non-empty origin throws IllegalStateException. An empty or null origin logs the event with
     * origin "auto" and the current wall-clock time.
     */
    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        if (!TextUtils.isEmpty((CharSequence)str)) {
            ((zzhj)((zziz)this.target).b).getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        final zziz zziz = (zziz)this.target;
        ((DefaultClock)zziz.zzb()).getClass();
        zziz.f0("auto", str2, bundle, true, true, System.currentTimeMillis());
    }

    /**
     * Does nothing until setAnalyticsReceiver has stored a receiver. Otherwise it queues a
     * breadcrumb "$A$:" plus the event JSON, stamped with the milliseconds since core.startTime; a
     * serialization failure is logged as a warning and dropped.
     */
    @Override
    public final void logBreadcrumb(String str, Bundle bundle) {
        final MenuChooseItem menuChooseItem = (MenuChooseItem)this.target;
        if (menuChooseItem != null) {
            try {
                final String eventJson = bundleToJson(str, bundle);
                final StringBuilder sb = new StringBuilder("$A$");
                sb.append(":");
                sb.append(eventJson);
                final String string = sb.toString();
                final AdsViewHolder core = menuChooseItem.core;
                core.getClass();
                final long elapsed = System.currentTimeMillis() - core.startTime;
                final com.google.firebase.crashlytics.internal.common.a controller = core.controller;
                controller.getClass();
                final BannerViewHolder task = new BannerViewHolder(controller, elapsed, string);
                controller.e.n(task);
            }
            catch (JSONException ex) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", (Throwable)null);
            }
        }
    }

    /**
     * Closing a submenu closes its root menu with false, and the close is then forwarded to the
     * presenter's own callback e, if one is set.
     */
    @Override
    public final void onCloseMenu(MenuModel menu, boolean closeAll) {
        if (menu instanceof SubMenuModel) {
            menu.getRootMenu().close(false);
        }
        final MenuPresenterCallback e = ((androidx.appcompat.widget.o_2)this.target).e;
        if (e != null) {
            e.onCloseMenu(menu, closeAll);
        }
    }

    /**
     * The presenter's own menu c is ignored. Any other menu is cast to SubMenuModel, its item id
     * is stored in y, and e decides the answer, or it is false when no callback is set.
     */
    @Override
    public final boolean onOpenSubMenu(MenuModel menu) {
        if (menu == ((androidx.appcompat.widget.o_2)this.target).c) {
            return false;
        }
        ((androidx.appcompat.widget.o_2)this.target).y = ((SubMenuModel)menu).item.id;
        final MenuPresenterCallback e = ((androidx.appcompat.widget.o_2)this.target).e;
        if (e != null) {
            return e.onOpenSubMenu(menu);
        }
        return false;
    }

    /**
     * The target is the task that onSuccess completes.
     */
    public MultiDelegate(TaskCompletionSource source) {
        this.kind = 26;
        this.target = source;
    }

    /**
     * Every wrapper is put under the single key BaseAdapter.class, so each one replaces the one
     * before: three wrappers leave one entry, holding the last value iterated, and an empty set
     * leaves the map empty.
     */
    public MultiDelegate(Set set) {
        this.kind = 0;
        this.target = new HashMap();
        for (Wrapper wrapper : (Set<Wrapper>) set) {
            ((Map) this.target).put(BaseAdapter.class, wrapper.value);
        }
    }

    /**
     * Delegates to the one-argument constructor, so kind ends up as 10.
     */
    public MultiDelegate(AudioAttributesSpec spec, int kind) {
        this(spec);
    }

    /**
     * Builds AudioAttributes from the spec. Capture policy is applied only from SDK 29 and
     * spatialization only from SDK 32, so on SDK 30 only the capture policy is added.
     */
    public MultiDelegate(AudioAttributesSpec spec) {
        this.kind = 10;
        AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(spec.contentType).setFlags(spec.flags).setUsage(spec.usage);
        int i = StringFormatter.SDK_INT;

        if (i >= 29) {
            Api29Helper.apply(builder, spec.capturePolicy);
        }
        if (i >= 32) {
            Api32Helper.apply(builder, spec.spatialization);
        }
        this.target = builder.build();
    }

    /**
     * Type 7 looks up CaptureQuirk and any other type looks up DeviceQuirk; kind keeps the given
     * type.
     */
    public MultiDelegate(QuirkRegistry registry, int type) {
        kind = type;
        if (type != 7) {
            target = registry.get(DeviceQuirk.class);
        } else {
            target = registry.get(CaptureQuirk.class);
        }
    }

    /**
     * Opens the preferences in mode 0 (MODE_PRIVATE) before checkRestoredState runs, because that
     * check reads and may clear target.
     */
    public MultiDelegate(Context context) {
        kind = 28;
        target = context.getSharedPreferences("com.google.android.gms.appid", 0);

        checkRestoredState(context);
    }

    /**
     * General form used where the caller supplies both the target and the kind.
     */
    public MultiDelegate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 17 makes a DelegateHandle that refers back to this instance, and kind 19 makes the
     * ObjectCache used by createLoader. Kind 27 leaves target null, and any other kind gets a
     * StateHolder(0).
     */
    public MultiDelegate(int kind) {
        this.kind = kind;
        if (kind == 17) {
            target = new DelegateHandle(this, 16);
        } else if (kind == 19) {
            target = new ObjectCache();
        } else if (kind != 27) {
            target = new StateHolder(0);
        }
    }

    /**
     * Delegates to the general constructor with kind 11.
     */
    public MultiDelegate(SourceEntry entry) {
        this(entry, 11);
    }

    /**
     * An existing marker means the check already ran, so nothing happens. If createNewFile returns
     * false, nothing is cleared, and a failure to create the file is only logged at debug level.
     */
    public final void checkRestoredState(Context context) {
        File noBackupFilesDir = ShopItem.getNoBackupFilesDir(context);
        File file = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");

        if (file.exists()) {
            return;
        }

        try {
            // A new marker file next to existing preferences means the app data was restored
            if (file.createNewFile()) {
                boolean fileExisted;
                // Locks on this, the same monitor that the synchronized clearPreferences uses.
                synchronized (this) {
                    fileExisted = !((SharedPreferences) target).getAll().isEmpty();
                }
                if (fileExisted) { // preferences existed before, so clearing state
                    Log.i("FirebaseMessaging", "App restored, clearing state");

                    clearPreferences();
                }
            }

        } catch (IOException e) {
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
            }
        }
    }

    /**
     * commit writes the cleared preferences synchronously before it returns.
     */
    public final synchronized void clearPreferences() {
        ((SharedPreferences) target).edit().clear().commit();
    }

    /**
     * Builds {"name": str, "parameters": {...}} from every bundle key. For example, name "open"
     * with bundle x=1 gives {"name":"open","parameters":{"x":1}}.
     */
    public static String bundleToJson(String str, Bundle bundle) throws JSONException {
        final JSONObject jsonObject = new JSONObject();
        final JSONObject jsonObject2 = new JSONObject();
        for (final String value : bundle.keySet()) {
            jsonObject2.put(value, bundle.get(value));
        }
        jsonObject.put("name", (Object)str);
        jsonObject.put("parameters", (Object)jsonObject2);
        return jsonObject.toString();
    }
}
