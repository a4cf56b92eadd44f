/*
 * Combines many unrelated adapters in one class. Each constructor stores a variant number and a
 * delegate object, and most instance methods cast delegate to the one type they need, so a method
 * works only on a holder built with that kind of delegate; any other delegate fails with
 * ClassCastException. build, onApplyInsets and toString choose their branch from variant. The
 * HashMap made for variant 23 backs the synchronized event-store methods, the ArrayDeque from the
 * int constructor backs the buffer pool, and the big-endian ByteBuffer backs readShort. A
 * CacheContext delegate feeds getCacheDirectory, which writeTempFile combines with names from
 * cacheFileName.
 */
package lottie.network;

import ads.AdsItem;

import adviews.AdsViewHolder;

import analytics.AnalyticsClient;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.l2_2;
import androidx.camera.core.ImageCaptureException;
import androidx.fragment.app.l0_2;
import androidx.media3.exoplayer.dash.DashManifestStaleException;
import androidx.viewpager2.widget.ViewPager2;

import app.camera.CommonHelpers;

import app.events.util.AppEventDefaults;
import app.events.util.AppSettingsProvider;
import app.events.util.EventStore;

import app.segment.BannerItem;

import app.util2.BaseAuthHelper;

import banners.BannerTimerCallback;

import cache.CacheContext;

import com.airbnb.lottie.network.FileExtension;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.PersistedEvents;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzs;
import com.google.android.gms.internal.measurement.zzv;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.measurement.internal.zzgw;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;

import commands.ViewCommand;

import compat.InfoHolder;
import compat.ProviderBridge;
import compat.ProviderBridgeApi26;
import compat.TopUpWalletItem;

import config.PropertySource;

import convert.JsonConverter;

import fonts.FontCallback;

import futures.CombinedFuture;

import helpers.DateUtils;

import holders.BannerViewHolder;
import holders.FragmentRef;

import identity.DeviceIdentifiers;
import identity.ShopItem;

import imaging.FrameWrapper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import loading.ByteConverter;
import loading.FetcherFactory;
import loading.FetcherLoader;
import loading.Loader;
import loading.LoaderFactory;
import loading.LoaderRegistry;
import loading.ResourcesLoader;

import menu.HoverRunnable;
import menu.ListenerHost;
import menu.MenuEntry;
import menu.MenuItemModel;
import menu.MenuModel;
import menu.MenuPopupHost;

import platform.Api28Impl;
import platform.BaseImpl;

import pooling.PooledBuffer;

import resolvers.FutureResolver;

import safety.CrashShield;

import screens.InboxRepository;
import screens.InsetsHost;

import selection.Frame;
import selection.MenuSelectionListener;

import tasks.ProcessTask;

import text.StringTransformations;

import viewsupport.InsetsListener;
import viewsupport.MenuContributor;
import viewsupport.ViewSupport;
import viewsupport.WindowInsetsInfo;

/**
 * Multi-purpose holder whose behaviour is selected by {@code variant}; {@code delegate} is the wrapped object.
 */
public class NetworkCacheHolder implements InsetsListener, l2_2, ListenerHost, MenuSelectionListener, FutureResolver, AdsItem, ViewCommand, TopUpWalletItem, ByteConverter, LoaderFactory, FetcherFactory, BannerViewHolder, zzv, FontCallback, Continuation {
    /**
     * Chosen by the constructor; only build, onApplyInsets and toString read it.
     */
    public int variant;
    /**
     * Set once per constructor; its runtime type decides which methods can be called without a
     * cast failure.
     */
    public final Object delegate;

    public NetworkCacheHolder(SignInHubActivity activity) {
        this.variant = 24;
        this.delegate = activity;
    }

    public NetworkCacheHolder() {
        variant = 11;
        if (Build.VERSION.SDK_INT >= 28) {
            this.delegate = new Api28Impl();
        } else {
            this.delegate = new BaseImpl();
        }
    }

    /**
     * Variant 23 gets the HashMap used by the event-store methods. Variant 10 gets a provider
     * bridge picked by SDK level, which receives this holder while delegate is still unset. Every
     * other variant gets the ArrayDeque that obtainBuffer and recycleBuffer use as a pool.
     */
    public NetworkCacheHolder(int i) {
        this.variant = i;
        if (this.variant == 23) {
            this.delegate = new HashMap();
        } else if (this.variant != 10) {
            this.delegate = new ArrayDeque();
        } else if (Build.VERSION.SDK_INT >= 26) {
            this.delegate = new ProviderBridgeApi26(this);
        } else {
            this.delegate = new ProviderBridge(this);
        }
    }

    public NetworkCacheHolder(Object obj, int i) {
        this.variant = i;
        this.delegate = obj;
    }

    public NetworkCacheHolder(byte[] bytes, int limit) {
        this.variant = 21;
        // Calling limit through Buffer keeps the call valid on runtimes where ByteBuffer has no
        // covariant limit override. The buffer starts at position 0, so readShort sees limit bytes
        // as remaining.
        this.delegate = (ByteBuffer) ((Buffer) ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN)).limit(limit);
    }

    public NetworkCacheHolder(AnalyticsClient analytics) {
        int variant = 14;

        this.variant = variant;

        this.delegate = analytics;
    }

    // Long names are replaced by their MD5 hex digest to stay within the file name limit.
    public static String cacheFileName(String url, FileExtension extension, boolean isTemp) {
        // The stored suffix is used as is, or joined with ".temp" for temp files, so temp and
        // final names for one URL differ only in the suffix.
        String suffix = extension.a;
        if (isTemp) {
            suffix = JsonConverter.join(".temp", suffix);
        }
        String name = url.replaceAll("\\W+", "");
        // The room left for the name after the suffix. For a 5-character suffix, names longer than
        // 237 characters are hashed.
        int maxLength = 242 - suffix.length();
        if (name.length() > maxLength) {
            MessageDigest digest;
            try {
                digest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                // Without MD5 the name is cut to exactly the space left, so the result still fits
                // the 242-character bound.
                name = name.substring(0, maxLength);
                return StringTransformations.concat("lottie_cache_", name, suffix);
            }
            byte[] hash = digest.digest(name.getBytes());
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < hash.length; i++) {
                // %02x on a Byte treats negative values as unsigned, so each of the 16 digest
                // bytes gives two digits and the name becomes 32 hex characters.
                builder.append(String.format("%02x", Byte.valueOf(hash[i])));
            }
            name = builder.toString();
        }
        return StringTransformations.concat("lottie_cache_", name, suffix);
    }

    public final File writeTempFile(String url, InputStream stream, FileExtension extension) throws IOException {
        // The temp name is used, so a partly written download never takes the final cache name.
        String fileName = cacheFileName(url, extension, true);
        File file = new File(getCacheDirectory(), fileName);
        try {
            OutputStream output = new FileOutputStream(file);
            try {
                // Copies in 1 KB chunks until read returns -1. The nested finally blocks close the
                // output and then the input stream, even when a read or write fails.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = stream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            stream.close();
        }
        return file;
    }

    /**
     * Menu contributors are told of the change only when the toolbar has no menu view or its i()
     * check is false. The toolbar's own listener, if any, is always told afterwards.
     */
    @Override
    public final void onMenuChanged(MenuModel menu) {
        Toolbar toolbar = (Toolbar) this.delegate;
        androidx.appcompat.widget.o_2 menuView = toolbar.a_3.t;
        if (!(menuView != null && menuView.i())) {
            for (MenuContributor contributor : (CopyOnWriteArrayList<MenuContributor>) toolbar.G.b) {
                ((l0_2) contributor).a.s(menu);
            }
        }
        ListenerHost listenerHost = toolbar.O;
        if (listenerHost != null) {
            listenerHost.onMenuChanged(menu);
        }
    }

    /**
     * Variant 19 builds a resource loader on top of the registry's Uri-to-AssetFileDescriptor
     * loader. All other variants wrap this holder in a FetcherLoader.
     */
    @Override
    public final Loader build(LoaderRegistry registry) {
        switch (this.variant) {
            case 19:
                Resources resources = (Resources) this.delegate;
                LoaderRegistry registry2 = registry;
                return new ResourcesLoader(resources, registry2.loaderFor(Uri.class, AssetFileDescriptor.class));
            default:
                return new FetcherLoader(this);
        }
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public final Object apply(Object proxy) {
        try {
            Frame frame = (Frame) proxy;
            InboxRepository repository = (InboxRepository) this.delegate;
            ShopItem request = new ShopItem(new FrameWrapper(frame), 1);
            try {
                // The process task is run and waited on with get(). Any failure is rethrown as
                // ImageCaptureException carrying the inner cause, so an ExecutionException does
                // not hide the real error.
                CommonHelpers.assertNullObject(com.bumptech.glide.d_2.l(new ProcessTask(4, repository, request)).get());
            } catch (Exception e) {
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                throw new ImageCaptureException("Failed to invoke ImageProcessor.", cause);
            }
            throw null;
        } catch (Throwable th) {
            // rethrow passes the throwable on unchanged, so the ImageCaptureException reaches the
            // caller although apply declares no checked exceptions.
            throw rethrow(th);
        }
    }

    @Override
    public final void checkError() {
        try {
            BannerItem bannerItem = (BannerItem) this.delegate;
            // The loader's own error is checked before the stored stale-manifest exception, so
            // when both are present the loader error is thrown.
            bannerItem.loader.throwIfError();
            DashManifestStaleException e = bannerItem.staleException;
            if (e != null) {
                throw e;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Merges persisted events into the per-key stores. A null argument is ignored. A key whose
     * store cannot be created is skipped. A key whose event list comes back null raises
     * IllegalStateException. Events are appended in list order. Holding the lock on this holder
     * keeps the merge atomic with the other synchronized map methods.
     */
    public final synchronized void addEvents(PersistedEvents persistedEvents) {
        if (persistedEvents == null) {
            return;
        }
        Set keySet = null;
        // Reads of persistedEvents go through CrashShield. A throwable is handed to
        // CrashShield.handle instead of propagating, and the result becomes null.
        if (!CrashShield.isDisabled(persistedEvents)) {
            try {
                keySet = persistedEvents.a_3.keySet();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(keySet, "events.keys");
            } catch (Throwable th) {
                CrashShield.handle(persistedEvents, th);
                keySet = null;
            }
        }

        for (AccessTokenAppIdPair accessTokenAppIdPair : (Set<AccessTokenAppIdPair>) keySet) {
            EventStore eventStore = getOrCreateEventStore(accessTokenAppIdPair);
            if (eventStore != null) {
                List<AppEvent> list = null;
                if (!CrashShield.isDisabled(persistedEvents)) {
                    try {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accessTokenAppIdPair, "accessTokenAppIdPair");
                        list = (List) persistedEvents.a_3.get(accessTokenAppIdPair);
                    } catch (Throwable th2) {
                        CrashShield.handle(persistedEvents, th2);
                        list = null;
                    }
                }

                if (list == null) {
                    throw new IllegalStateException("Required value was null.".toString());
                }

                for (AppEvent appEvent : list) {
                    eventStore.addEvent(appEvent);
                }
            }
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        ((AdsViewHolder) this.delegate).getClass();
        throw null;
    }

    /**
     * Moves the callback's pager to the page before the current page of the passed view, with
     * smooth scrolling, only when that pager's r flag is set. Always reports the command as
     * handled.
     */
    @Override
    public final boolean perform(View view) {
        ViewPager2 viewPager2 = (ViewPager2) view;
        BannerTimerCallback bannerTimerCallback = (BannerTimerCallback) this.delegate;
        int currentItem = viewPager2.getCurrentItem() - 1;
        ViewPager2 pager = bannerTimerCallback.viewPager;
        if (pager.r) {
            pager.b(currentItem, true);
        }
        return true;
    }

    /**
     * Cancels only the pending hover runnables posted with this menu as their token, as p does
     * below.
     */
    @Override
    public final void f(MenuModel menu, MenuItem menuItem) {
        ((MenuPopupHost) this.delegate).handler.removeCallbacksAndMessages(menu);
    }

    /**
     * Stores the completer on the CombinedFuture. The check is given whether no completer was set
     * yet, along with the message "The result can only set once!".
     */
    @Override
    public final Object attach(androidx.concurrent.futures.b_2 completer) {
        CombinedFuture future = (CombinedFuture) this.delegate;
        boolean isUnset = future.completer == null;
        com.bumptech.glide.c_2.h("The result can only set once!", isUnset);
        future.completer = completer;
        // The returned label is "ListFuture[" followed by this holder's toString and "]".
        return "ListFuture[" + this + "]";
    }

    public InfoHolder getHolder(int i) {
        return null;
    }

    @Override
    public final void onTypefaceLoaded(Typeface typeface) {
        com.google.android.material.internal.b_2 textHelper = (com.google.android.material.internal.b_2) this.delegate;
        if (textHelper.m(typeface)) {
            textHelper.i(false);
        }
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 buildFetcher(Uri uri) {
        return new com.bumptech.glide.load.data.a(1, (ContentResolver) this.delegate, uri);
    }

    /**
     * Variant 1 asks the host for an updated top inset. It builds new insets only when that value
     * differs from the current one, for example a top of 24 replaced by 0 while left, right and
     * bottom stay the same, and then dispatches them. Other variants treat delegate as an
     * AppBarLayout.
     */
    @Override
    public final WindowInsetsInfo onApplyInsets(View view, WindowInsetsInfo insets) {
        int i = this.variant;
        int i2 = 1;
        WindowInsetsInfo appliedInsets = null;
        Object obj = this.delegate;
        switch (i) {
            case 1:
                int top = insets.insetTop();
                int updatedTop = ((InsetsHost) obj).updateTopInset(insets, null);
                return ViewSupport.dispatchInsets(view, top != updatedTop ? insets.withInsets(insets.insetLeft(), updatedTop, insets.insetRight(), insets.insetBottom()) : insets);
            default:
                AppBarLayout appBarLayout = (AppBarLayout) obj;
                WeakHashMap weakHashMap = ViewSupport.viewMap;
                // A layout that does not fit system windows records null, so changing
                // fitsSystemWindows also counts as a change.
                if (appBarLayout.getFitsSystemWindows()) {
                    appliedInsets = insets;
                }
                if (!Objects.equals(appBarLayout.g, appliedInsets)) {
                    appBarLayout.g = appliedInsets;
                    // The layout draws only when v is set and the top inset is positive; otherwise
                    // it is marked willNotDraw. A relayout is requested only when the recorded
                    // insets actually change. The insets are returned unconsumed.
                    if (appBarLayout.v == null || appBarLayout.getTopInset() <= 0) {
                        i2 = 0;
                    }
                    appBarLayout.setWillNotDraw(i2 == 0);
                    appBarLayout.requestLayout();
                }
                return insets;
        }
    }

    /**
     * ByteArrayInputStream reads the given array directly, so later changes to bytes show up in
     * the stream.
     */
    @Override
    public final Object convert(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    @Override
    public final void onSuccess(Object obj) {
        ((AdsViewHolder) this.delegate).getClass();
        throw null;
    }

    /**
     * Clears every pending hover runnable, because a null token removes all, then finds the
     * hovered menu among the shown menus. If it is at index 1 of 3, the runnable gets the entry at
     * index 2; if it is last, it gets null. The runnable runs 200 ms later with the menu as its
     * token, so f can cancel it. A menu that is not shown posts nothing.
     */
    @Override
    public final void p(MenuModel menu, MenuItemModel item) {
        MenuPopupHost host = (MenuPopupHost) this.delegate;
        host.handler.removeCallbacksAndMessages(null);
        int size = host.shownMenus.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            } else if (menu == ((MenuEntry) host.shownMenus.get(i)).menu) {
                break;
            } else {
                i++;
            }
        }

        if (i != -1) {
            int i2 = i + 1;
            HoverRunnable runnable = new HoverRunnable(this, i2 < host.shownMenus.size() ? (MenuEntry) host.shownMenus.get(i2) : null, item, menu, 0);
            host.handler.postAtTime(runnable, menu, SystemClock.uptimeMillis() + 200L);
        }
    }

    public InfoHolder getFallbackHolder(int i) {
        return null;
    }

    public final androidx.appcompat.widget.t_2 buildFontRequest(ProviderInfo providerInfo, PackageManager packageManager) throws PackageManager.NameNotFoundException {
        String str = providerInfo.authority;
        String str2 = providerInfo.packageName;
        // Every signature of the provider package is added as raw bytes to a single list, and that
        // list is wrapped as the only certificate set of the request, together with the provider
        // authority, package name and the query "emojicompat-emoji-font".
        Signature[] signatures = ((DateUtils) this.delegate).getSignatures(packageManager, str2);
        ArrayList arrayList = new ArrayList();
        for (Signature signature : signatures) {
            arrayList.add(signature.toByteArray());
        }
        return new androidx.appcompat.widget.t_2(str, str2, "emojicompat-emoji-font", Collections.singletonList(arrayList));
    }

    /**
     * Looks up an existing store only, returning null when there is none. A null key fails the
     * Kotlin parameter check with NullPointerException.
     */
    public final synchronized EventStore getEventStore(AccessTokenAppIdPair accessTokenAppIdPair) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accessTokenAppIdPair, "accessTokenAppIdPair");
        return (EventStore) ((HashMap) this.delegate).get(accessTokenAppIdPair);
    }

    /**
     * Adds up the sizes of all stores under the same lock as the writers. An empty map gives 0.
     */
    public final synchronized int getEventCount() {
        int i;
        i = 0;
        Iterator it = ((HashMap) this.delegate).values().iterator();
        while (it.hasNext()) {
            i += ((EventStore) it.next()).size();
        }
        return i;
    }

    /**
     * remaining() equals the buffer's limit here, so an offset counts only if two bytes fit before
     * the limit. With limit 10, offset 8 reads bytes 8 and 9 big-endian (0x01 0x02 gives 258) and
     * offset 9 gives -1. A negative offset passes this test and makes getShort throw
     * IndexOutOfBoundsException.
     */
    public final short readShort(int i) {
        ByteBuffer buffer = (ByteBuffer) this.delegate;
        return buffer.remaining() - i >= 2 ? buffer.getShort(i) : (short) -1;
    }

    public boolean handleCommand(int i, int i2, Bundle bundle) {
        return false;
    }

    /**
     * Reuses the store already stored for the key. Otherwise it builds one from the device
     * identifiers of the application context and the anonymous device id. If the identifiers
     * lookup returns null, nothing is stored and null is returned.
     */
    public final synchronized EventStore getOrCreateEventStore(AccessTokenAppIdPair accessTokenAppIdPair) {
        EventStore eventStore;
        eventStore = (EventStore) ((HashMap) this.delegate).get(accessTokenAppIdPair);
        if (eventStore == null) {
            Context appContext = com.facebook.i_2.b();
            DeviceIdentifiers cachedIdentifiers = DeviceIdentifiers.cached;
            Context context = appContext;
            DeviceIdentifiers identifiers = com.bumptech.glide.c_2.s(context);
            if (identifiers != null) {
                int threshold = AppEventDefaults.threshold;
                eventStore = new EventStore(identifiers, AppSettingsProvider.getAnonymousDeviceId(appContext));
            } else {
                eventStore = null;
            }
        }
        if (eventStore == null) {
            return null;
        }

        ((HashMap) this.delegate).put(accessTokenAppIdPair, eventStore);
        return eventStore;
    }

    /**
     * A successful task's string result is sent on with requestTask. On failure the exception is
     * logged and requestTask is called with "NO_RECAPTCHA" instead, so the returned task never
     * carries the token failure itself.
     */
    @Override
    public final Object then(Task task) {
        BaseAuthHelper baseAuthHelper = (BaseAuthHelper) this.delegate;

        if (task.isSuccessful()) {
            return baseAuthHelper.requestTask((String) task.getResult());
        }

        Throwable exception = task.getException();
        Preconditions.k(exception);
        Throwable th = exception;
        Log.e("RecaptchaCallWrapper", "Failed to get Recaptcha token, error - " + th.getMessage() + "\n\n Failing open with a fake token.");
        return baseAuthHelper.requestTask("NO_RECAPTCHA");
    }

    @Override
    public final String toString() {
        // Only variant 22 appends its FragmentRef delegate; every other variant uses Object's
        // default text.
        switch (this.variant) {
            case 22:
                return super.toString() + "{fragment=" + (FragmentRef) this.delegate + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Returns the map's live key view, so later puts show up in it. Iterating it happens outside
     * this lock.
     */
    public final synchronized Set getStateKeys() {
        Set keySet;
        keySet = ((HashMap) this.delegate).keySet();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(keySet, "stateMap.keys");
        return keySet;
    }

    /**
     * Takes a buffer from the pool under the pool's lock. When the pool is empty it allocates a
     * new buffer, so callers never receive null.
     */
    public final PooledBuffer obtainBuffer() {
        PooledBuffer buffer;
        synchronized (this.delegate) {
            buffer = (PooledBuffer) ((Queue) this.delegate).poll();
        }
        if (buffer == null) {
            buffer = new PooledBuffer();
        }
        return buffer;
    }

    // The pool keeps at most 10 buffers.
    public final void recycleBuffer(PooledBuffer buffer) {
        // Locks the same queue object as obtainBuffer. A buffer offered when 10 are already stored
        // is simply not kept.
        synchronized ((Queue) this.delegate) {
            if (((Queue) this.delegate).size() < 10) {
                ((Queue) this.delegate).offer(buffer);
            }
        }
    }

    /**
     * A regular file at the cache path is deleted first so mkdirs can create the directory there.
     * An existing directory is reused.
     */
    public final File getCacheDirectory() {
        CacheContext cacheContext = (CacheContext) this.delegate;
        File file = new File(cacheContext.context.getCacheDir(), "lottie_network_cache");
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public NetworkCacheHolder(PropertySource properties) {
        this.variant = 9;
        this.delegate = properties;
    }

    /**
     * Forwards the selection to the toolbar's listener, returning false when none is set.
     */
    @Override
    public final boolean onItemSelected(MenuModel menu, MenuItem menuItem) {
        Toolbar toolbar = (Toolbar) this.delegate;
        if (toolbar.O != null) {
            return toolbar.O.onItemSelected(menu, menuItem);
        }
        return false;
    }

    /**
     * Picks a logger field from the event code's ordinal. Codes 1 and 4 also choose by
     * queryOnSuccess first and then includeParams. Ordinal 2 and any other value not listed fall
     * through to the default field m.
     */
    @Override
    public final void zza(zzs eventCode, String verboseMessage, List params, boolean queryOnSuccess, boolean includeParams) {
        zzfy logger;
        int ordinal = eventCode.ordinal();
        Object obj = this.delegate;
        switch (ordinal) {
            case 0:
                logger = ((zzgw) obj).zzj().n;
                break;
            case 1:
                if (queryOnSuccess) {
                    logger = ((zzgw) obj).zzj().h;
                } else if (includeParams) {
                    logger = ((zzgw) obj).zzj().g;
                } else {
                    logger = ((zzgw) obj).zzj().i;
                }
                break;
            case 3:
                logger = ((zzgw) obj).zzj().o;
                break;
            case 4:
                if (queryOnSuccess) {
                    logger = ((zzgw) obj).zzj().k;
                } else if (includeParams) {
                    logger = ((zzgw) obj).zzj().j;
                } else {
                    logger = ((zzgw) obj).zzj().l;
                }
                break;
            default:
                logger = ((zzgw) obj).zzj().m;
                break;
        }

        // One to three params use the matching overload. An empty list, or one with four or more
        // params, logs only the message, so those params are dropped.
        int size = params.size();
        if (size == 1) {
            logger.b(verboseMessage, params.get(0));
        } else if (size == 2) {
            logger.c(verboseMessage, params.get(0), params.get(1));
        } else if (size == 3) {
            logger.d(verboseMessage, params.get(0), params.get(1), params.get(2));
        } else {
            logger.a(verboseMessage);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown unchanged without a
        // throws clause. The RuntimeException return type only lets callers write "throw
        // rethrow(th)"; the method never returns.
        throw (T) thrown;
    }
}
