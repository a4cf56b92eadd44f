/*
 * A single class that implements many callback and helper interfaces at once: each constructor
 * stores an int type tag naming the role, and target holds the one object that role works on. Most
 * methods cast target to the class they expect, such as an annotation HashMap, ByteBuffer,
 * ContentProviderClient, MediaCodec, sheet dialog or buffer pool. Calling a method on an instance
 * built for another role therefore fails with a ClassCastException unless target is null. Only
 * size, then and toString read type to pick a branch; every other method relies on the caller
 * matching the instance to the method.
 */
package app.misc;

import app.camera.CommonHelpers;

import android.content.ContentProviderClient;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.b1_2;
import androidx.datastore.preferences.protobuf.ByteString;

import app.di.Container;

import com.bumptech.glide.load.data.k_2;
import com.fasterxml.jackson.databind.introspect.AnnotatedMember;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import com.google.android.gms.measurement.internal.zznc;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.auth.internal.GenericIdpActivity;

import app.segment.BannerItem;

import app.shop.Encoder;
import app.shop.ShopItem;

import app.graphics.Resource;
import app.graphics.ResourceTransform;

import app.helpers.ListenerHost;

import app.menu.MenuCallback;
import app.menu.MenuEntry;

import app.ui.MenuHost;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.io.AssetLoader;
import app.io.Loader;
import app.io.LoaderFactory;
import app.io.LoaderRegistry;
import app.io.LoaderSource;

import app.data.Lookup;

import app.config.Policy;
import app.config.Scheduler;

import app.time.Clock;

import app.inject.ClockProvider;

import app.drawable.ConfigBuilder;
import app.drawable.DrawableResource;

import app.insets.InsetsCompat;
import app.insets.InsetsListener;

import app.log.Reporter;

import app.model.Identifier;

import app.text.Formatter;
import app.text.Mapper;

import app.dispatch.Pair;

import app.action.ActionListener;

import app.util.FrameClock;
import app.util.Sink;

import app.stream.StreamHandler;

import app.media.BufferInfo;

import app.sheet.SheetCallback;
import app.sheet.SheetDialog;

import app.attr.NameHolder;

import app.flags.Flags;

import app.cache.BufferPool;

import app.transcode.Handler;

import app.factory.Factory;

import app.relay.Relay;

import app.store.KeyEntry;

import app.key.CacheKey;

public class TaggedHolder implements MenuCallback, b1_2, ActionListener, Sink, ListenerHost, Lookup, LoaderFactory, LoaderSource, Encoder, Handler, StreamHandler, Formatter, Factory, OnDelegateCreatedListener, Reporter, InsetsListener, Continuation {

    // Selects which of the combined behaviours this instance provides.
    public int type;
    /**
     * Holds the object the current role works on. Its runtime class must match what the called
     * method casts it to, and some roles leave it null.
     */
    public Object target;

    /**
     * Type 18 holds the Resources that transcode wraps around each incoming resource.
     */
    public TaggedHolder(Resources resources) {
        this.type = 18;
        this.target = resources;
    }

    /**
     * Merges two annotation maps keyed by annotation class. When both are non-empty, the second's
     * values go in first and the first's overwrite them, so {A:a1} merged with {A:a2, B:b2} gives
     * {A:a1, B:b2} in a new type-19 holder. If the first holder is null or empty, the second is
     * returned as is, even if it is null; if only the second is null or empty, the first is
     * returned without a copy.
     */
    public static TaggedHolder mergeAnnotations(TaggedHolder taggedHolder, TaggedHolder taggedHolder2) {
        if (taggedHolder != null) {
            HashMap hashMap = (HashMap) taggedHolder.target;
            if (hashMap != null && !hashMap.isEmpty()) {
                if (taggedHolder2 != null) {
                    HashMap hashMap2 = (HashMap) taggedHolder2.target;
                    if (hashMap2 != null && !hashMap2.isEmpty()) {
                        HashMap hashMap3 = new HashMap();
                        // Re-keys each annotation by its annotationType rather than reusing the
                        // source map's keys.
                        Iterator it = ((HashMap) taggedHolder2.target).values().iterator();
                        while (it.hasNext()) {
                            Annotation annotation = (Annotation) it.next();
                            hashMap3.put(annotation.annotationType(), annotation);
                        }
                        Iterator it2 = ((HashMap) taggedHolder.target).values().iterator();
                        while (it2.hasNext()) {
                            Annotation annotation2 = (Annotation) it2.next();
                            hashMap3.put(annotation2.annotationType(), annotation2);
                        }
                        return new TaggedHolder(hashMap3, 19);
                    }
                }
                return taggedHolder;
            }
        }
        return taggedHolder2;
    }

    /**
     * Reads four bytes and advances the position by four. The ByteBuffer constructor set
     * big-endian order. Masking with 4294967295 undoes sign extension, so bytes FF FF FF FF give
     * 4294967295 rather than -1.
     */
    public final long readUnsignedInt() {
        return ((ByteBuffer) this.target).getInt() & 4294967295L;
    }

    /**
     * Moves the position forward by i without reading. Buffer.position throws
     * IllegalArgumentException if the result is negative or past the limit.
     */
    public final void skip(int i) {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        ((Buffer) byteBuffer).position(byteBuffer.position() + i);
    }

    /**
     * Uses the fixed selection "query = ?", so strArr2 supplies the bound value. Returns null when
     * no client was acquired or the remote call throws RemoteException, so callers must handle a
     * null cursor.
     */
    @Override
    public final Cursor query(Uri uri, String[] strArr, String[] strArr2) {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            return contentProviderClient.query(uri, strArr, "query = ?", strArr2, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    @Override
    public final void onIdle() {
    }

    /**
     * Delegates to the general constructor, so the class becomes target under type 27.
     */
    public TaggedHolder(Class cls) {
        this(cls, 27);
    }

    /**
     * Returns true on the first listed class found as a key. A null map or an empty array gives
     * false.
     */
    @Override
    public final boolean hasAnyAnnotation(Class[] clsArr) {
        HashMap hashMap = (HashMap) this.target;
        if (hashMap != null) {
            for (Class<?> cls : clsArr) {
                if (hashMap.containsKey(cls)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns null both when there is no map and when the class has no entry.
     */
    @Override
    public final Annotation getAnnotation(Class cls) {
        HashMap hashMap = (HashMap) this.target;
        if (hashMap == null) {
            return null;
        }
        return (Annotation) hashMap.get(cls);
    }

    public final boolean hasAnnotation(Class cls) {
        HashMap hashMap = (HashMap) this.target;
        if (hashMap == null) {
            return false;
        }
        return hashMap.containsKey(cls);
    }

    /**
     * Returns whatever the mapper's delegate finds for the member, unchanged.
     */
    @Override
    public final Object resolveMember(AnnotatedMember annotatedMember) {
        return ((Mapper) this.target).delegate.findValue(annotatedMember);
    }

    public TaggedHolder(Set set) {
        // Type 0 starts with an empty annotation map, which size reports as 0.
        this.type = 0;
        this.target = new HashMap();
        new HashMap();
        Iterator it = set.iterator();
        if (it.hasNext()) {
            CommonHelpers.checkNotNull(it.next());
            throw null;
        }
    }

    /**
     * A null target makes the missing list " identifier", which is not empty, so an
     * IllegalStateException reading "Missing required properties: identifier" is thrown. A
     * non-null String becomes the Identifier.
     */
    public final Identifier build() {
        String str;
        if (((String) this.target) == null) {
            str = " identifier";
        } else {
            str = "";
        }
        if (str.isEmpty()) {
            return new Identifier((String) this.target);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    /**
     * Releases the client acquired by the type-6 constructor. A null client is skipped, as query
     * also does.
     */
    @Override
    public final void close() {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }

    /**
     * Type 8 sets big-endian order before any read, which readUnsignedInt depends on. This changes
     * the order of the caller's own buffer object.
     */
    public TaggedHolder(ByteBuffer byteBuffer) {
        this.type = 8;
        this.target = byteBuffer;
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * Does not use target: the asset manager, the path and the constant 1 are all passed in.
     */
    @Override
    public final k_2 buildFetcher(AssetManager assetManager, String str) {
        return new k_2(assetManager, str, 1);
    }

    /**
     * Pairs the AssetManager in target with this instance, which is the object implementing
     * buildFetcher.
     */
    @Override
    public final Loader createLoader(LoaderRegistry registry) {
        return new AssetLoader((AssetManager) this.target, this);
    }

    /**
     * Passes every argument unchanged to the target.
     */
    @Override
    public final void onResponse(String str, int i, Throwable th, byte[] bArr, Map map) {
        ((zznc) this.target).o(str, i, th, bArr, map);
    }

    @Override
    public final void shutdown() {
    }

    /**
     * Null input gives null. Otherwise the resource is wrapped with the Resources stored by the
     * type-18 constructor.
     */
    @Override
    public final ResourceTransform transcode(ResourceTransform resource, ShopItem options) {
        Resources resources = (Resources) this.target;
        if (resource == null) {
            return null;
        }
        return new DrawableResource(resources, resource);
    }

    /**
     * Type 7 reports the ByteString's length. Every other type counts the entries of the
     * annotation map in target, and a missing map counts as 0.
     */
    @Override
    public final int size() {
        switch (this.type) {
            case 7:
                return ((ByteString) this.target).size();
            default:
                HashMap hashMap = (HashMap) this.target;
                if (hashMap == null) {
                    return 0;
                }
                return hashMap.size();
        }
    }

    /**
     * Builds a Scheduler from the clock in the provider plus one policy each for DEFAULT, HIGHEST
     * and VERY_LOW. Their delays are 30000, 1000 and 86400000, the max delay is 86400000 for all
     * three, and only VERY_LOW adds the DEVICE_IDLE flag.
     */
    @Override
    public final Object get() {
        Clock clock = (Clock) ((ClockProvider) this.target).get();
        // The Pair serves as a builder: second is used as the priority-to-policy map and first
        // receives the clock.
        Pair config = new Pair(7);

        Priority priority = Priority.DEFAULT;
        ConfigBuilder builder = new ConfigBuilder(13);
        Set set = Collections.emptySet();
        if (set == null) {
            throw new NullPointerException("Null flags");
        }
        builder.flags = set;
        builder.delay = 30000L;
        builder.maxDelay = 86400000L;
        Policy policy = builder.build();
        ((Map) config.second).put(priority, policy);

        Priority priority2 = Priority.HIGHEST;
        ConfigBuilder builder2 = new ConfigBuilder(13);
        Set set2 = Collections.emptySet();
        if (set2 == null) {
            throw new NullPointerException("Null flags");
        }
        builder2.flags = set2;
        builder2.delay = 1000L;
        builder2.maxDelay = 86400000L;
        Policy policy2 = builder2.build();
        ((Map) config.second).put(priority2, policy2);

        Priority priority3 = Priority.VERY_LOW;
        ConfigBuilder builder3 = new ConfigBuilder(13);
        Set set3 = Collections.emptySet();
        if (set3 == null) {
            throw new NullPointerException("Null flags");
        }
        builder3.flags = set3;
        builder3.delay = 86400000L;
        builder3.maxDelay = 86400000L;
        // VERY_LOW's flags are replaced by an unmodifiable set holding DEVICE_IDLE, overriding the
        // empty set assigned just before.
        SchedulerConfig.Flag[] flags = {SchedulerConfig.Flag.DEVICE_IDLE};
        Set set4 = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(flags)));
        if (set4 == null) {
            throw new NullPointerException("Null flags");
        }
        builder3.flags = set4;
        Policy policy3 = builder3.build();
        ((Map) config.second).put(priority3, policy3);

        // The clock is stored first and then checked, so a provider returning null throws here.
        config.first = clock;
        if (clock == null) {
            throw new NullPointerException("missing required property: clock");
        }
        // Requires a policy for every Priority constant. Adding a constant without a matching put
        // above makes this throw.
        if (((Map) config.second).keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        // The built map goes to the Scheduler and the builder gets a fresh map, so later puts on
        // config cannot change the scheduler's policies.
        Map map2 = (Map) config.second;
        config.second = new HashMap();
        Clock clock2 = (Clock) config.first;
        return new Scheduler(clock2, map2);
    }

    /**
     * Copies the stream into the file through a 65536-byte array borrowed from the pool in target.
     * It returns true only after every chunk is written and the file stream is closed. An
     * IOException, including failure to open the file, yields false and is logged only when debug
     * logging is enabled for the tag.
     */
    @Override
    public final boolean encode(Object obj, File file, ShopItem options) {
        InputStream inputStream = (InputStream) obj;
        BufferPool bufferPool = (BufferPool) this.target;
        byte[] bArr = (byte[]) bufferPool.get(byte[].class, 65536);
        FileOutputStream fileOutputStream = null;
        boolean z = false;
        try {
            fileOutputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(bArr, 0, read);
            }
            fileOutputStream.close();
            z = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // Closes again in case the copy failed part way, swallowing any error from that close.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e2) {
                }
            }
            // Returns the borrowed array to the pool on every path, success or failure.
            bufferPool.put(bArr);
        }
        return z;
    }

    /**
     * Reads FrameClock's state under its lock so initialized and offset are seen together. When it
     * is not initialized, -9223372036854775807 is stored instead; the banner is then refreshed
     * with true.
     */
    public final void syncPosition() {
        BannerItem bannerItem = (BannerItem) this.target;
        long offset;
        synchronized (FrameClock.lock) {
            offset = FrameClock.initialized ? FrameClock.offset : -9223372036854775807L;
        }
        int mode = BannerItem.MODE;
        bannerItem.startOffset = offset;
        bannerItem.refresh(true);
    }

    /**
     * Type 4 stores the NameHolder's value, or null when the container has no NameHolder or its
     * value is null.
     */
    public TaggedHolder(Container container) {
        this.type = 4;
        NameHolder nameHolder = (NameHolder) container.get(NameHolder.class);
        Object obj = null;
        if (nameHolder == null) {
            this.target = null;
            return;
        }
        if (nameHolder.value != null) {
            obj = nameHolder.value;
        }
        this.target = obj;
    }

    /**
     * Builds a new object from the entry's key and signature on each call; target must be a
     * KeyEntry.
     */
    @Override
    public final Object create() {
        KeyEntry entry = (KeyEntry) this.target;
        return new com.bumptech.glide.load.engine.a((Resource) entry.key, (CacheKey) entry.signature);
    }

    /**
     * Type 16 is set before the Relay receives this instance, so the relay sees type 16.
     */
    public TaggedHolder() {
        this.type = 16;
        this.target = new Relay(this);
    }

    /**
     * Used for roles without a dedicated constructor, including mergeAnnotations (type 19) and the
     * Class constructor (type 27).
     */
    public TaggedHolder(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Type 25 leaves target null and only configures the behavior. Each value is clamped to the
     * range 0 to 1, so 0.1 and 0.6 are stored unchanged, and d is set to 0.
     */
    public TaggedHolder(SwipeDismissBehavior behavior) {
        this.type = 25;
        behavior.f = Math.min(Math.max(0.0F, 0.1F), 1.0F);
        behavior.g = Math.min(Math.max(0.0F, 0.6F), 1.0F);
        behavior.d = 0;
    }

    /**
     * Passes the constant 108 and the entry to the window callback, if the host has one. It always
     * returns true, whether or not a callback was found.
     */
    @Override
    public final boolean onOpenSubMenu(MenuEntry menuEntry) {
        MenuHost menuHost = (MenuHost) this.target;
        Window.Callback callback = menuHost.getWindowCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menuEntry);
        }
        return true;
    }

    /**
     * Closes the host's action menu for the entry, whatever the boolean is.
     */
    @Override
    public final void onCloseMenu(MenuEntry menuEntry, boolean z) {
        ((MenuHost) this.target).closeActionMenu(menuEntry);
    }

    /**
     * Remaps the arguments to MediaCodec's order: offset fixed at 0, i2 as size, j as presentation
     * time and i3 as flags.
     */
    @Override
    public final void queueInputBuffer(int i, int i2, int i3, long j) {
        ((MediaCodec) this.target).queueInputBuffer(i, 0, i2, j, i3);
    }

    @Override
    public final void flush() {
    }

    /**
     * target stays null until assigned, so methods that dereference it need it set first.
     */
    public TaggedHolder(int i) {
        this.type = i;
    }

    @Override
    public void onStateChanged(int i) {
    }

    @Override
    public void onSelected(int i) {
    }

    @Override
    public void onProgress(int i, float f) {
    }

    @Override
    public final void start() {
    }

    /**
     * On each insets pass the old callback is removed from the behavior's W list first, so the old
     * and new callbacks are never both registered. A new callback is then built from the bottom
     * sheet and the new insets, bound to the dialog window, and added unless already present. The
     * insets are returned unconsumed.
     */
    @Override
    public final InsetsCompat onApplyWindowInsets(View view, InsetsCompat windowInsets) {
        SheetDialog sheet = (SheetDialog) this.target;
        SheetCallback bottomSheetCallback = sheet.insetsCallback;
        if (bottomSheetCallback != null) {
            sheet.behavior.W.remove(bottomSheetCallback);
        }
        SheetDialog sheet2 = (SheetDialog) this.target;
        sheet2.insetsCallback = new SheetCallback(sheet2.bottomSheet, windowInsets);
        SheetDialog sheet3 = (SheetDialog) this.target;
        sheet3.insetsCallback.setWindow(sheet3.getWindow());
        SheetDialog sheet4 = (SheetDialog) this.target;
        BottomSheetBehavior bottomSheetBehavior = sheet4.behavior;
        SheetCallback bottomSheetCallback2 = sheet4.insetsCallback;
        ArrayList arrayList = bottomSheetBehavior.W;
        if (!arrayList.contains(bottomSheetCallback2)) {
            arrayList.add(bottomSheetCallback2);
        }
        return windowInsets;
    }

    @Override
    public final void setParameters(Bundle bundle) {
        ((MediaCodec) this.target).setParameters(bundle);
    }

    /**
     * Offset is fixed at 0, the crypto info comes from bufferInfo, j is the presentation time and
     * i2 the flags.
     */
    @Override
    public final void queueSecureInputBuffer(int i, BufferInfo bufferInfo, long j, int i2) {
        ((MediaCodec) this.target).queueSecureInputBuffer(i, 0, bufferInfo.cryptoInfo, j, i2);
    }

    /**
     * Type 6 acquires an unstable client for the uri's provider. The client may be null, which
     * query and close both handle, and close must be called to release it.
     */
    public TaggedHolder(Context context, Uri uri) {
        this.type = 6;
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * Only type 26 does work; other types return null. On an unsuccessful task it logs the
     * exception message and returns the deep link rebuilt unchanged through its builder.
     */
    @Override
    public final Object then(Task task) {
        switch (this.type) {
            case 26:
                Uri deepLink = (Uri) this.target;
                Flags flags = GenericIdpActivity.d;
                Uri.Builder newLink = deepLink.buildUpon();
                if (task.isSuccessful()) {
                    CommonHelpers.checkNotNull(task.getResult());
                    throw null;
                }
                Log.e("GenericIdpActivity", "Unexpected error getting App Check token: " + task.getException().getMessage());
                return newLink.build();
            default:
                return null;
        }
    }

    /**
     * Type 19 prints the merged annotation map, or [null] when it is absent; other types use
     * Object's default.
     */
    @Override
    public final String toString() {
        switch (this.type) {
            case 19:
                HashMap hashMap = (HashMap) this.target;
                return hashMap == null ? "[null]" : hashMap.toString();
            default:
                return super.toString();
        }
    }
}
