/*
 * Provides small stateless adapters for a resource-loading pipeline: loader factories, a
 * transcoder from animated-image data to bytes, file and stream open and close hooks, a
 * metadata-retriever setup, a list-creating pool factory and an uncaught-throwable policy. The
 * type number passed to the constructor decides which loader build returns and whether onUncaught
 * swallows or rethrows; every other method ignores it. openConnection2 opens an HTTP GET and
 * returns it as a NetworkResult that the caller must close to disconnect.
 */
package lottie.network;

import android.content.res.AssetFileDescriptor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import animation.AnimatedImage;

import buffers.ArraySlice;

import bytes.ByteBufferHelper;

import decoding.StreamDecoder;

import errors.ThrowableHandler;

import holders.BannerViewHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import loading.BannerItem;
import loading.BannerTimerCallback;
import loading.ForwardingLoader;
import loading.InboxRepository;
import loading.Loader;
import loading.LoaderFactory;
import loading.LoaderRegistry;
import loading.SimpleLoader;

import media.BytesHolder;
import media.RetrieverSetup;

import options.ShopItem;

import pools.PoolFactory;

import resources.ResourceHolder;

import transcode.Transcoder;

public final class StreamLoaderFactory implements PoolFactory, LoaderFactory, BannerItem, RetrieverSetup, ThrowableHandler, BannerViewHolder, Transcoder {
    public int type;

    public StreamLoaderFactory(int type) {
        this.type = type;
    }

    public StreamLoaderFactory() {
        // The default type 12 has no case of its own, so build and onUncaught take their default
        // branches.
        this(12);
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    /**
     * Types 9 and 10 forward Uri requests to the registry's AssetFileDescriptor and InputStream
     * loaders. Type 6 wraps a variant-18 NetworkCacheHolder that holds this factory. Type 7 builds
     * a SimpleLoader. All other types forward BannerTimerCallback requests to the InputStream
     * loader in mode 1.
     */
    @Override
    public final Loader build(LoaderRegistry registry) {
        Loader result;
        switch (this.type) {
            case 9:
                result = new ForwardingLoader(registry.loaderFor(Uri.class, AssetFileDescriptor.class), 0);
                break;
            case 10:
                result = new ForwardingLoader(registry.loaderFor(Uri.class, InputStream.class), 0);
                break;
            case 6:
                result = new InboxRepository(new NetworkCacheHolder(this, 18), 0);
                break;
            case 7:
                result = new SimpleLoader(0);
                break;
            default:
                result = new ForwardingLoader(registry.loaderFor(BannerTimerCallback.class, InputStream.class), 1);
                break;
        }
        return result;
    }

    @Override
    public final ResourceHolder transcode(ResourceHolder input, ShopItem item) {
        byte[] output;
        StreamDecoder decoder = (StreamDecoder) ((AnimatedImage) input.get()).state.frameLoader.decoder;
        ByteBuffer buf = decoder.data.asReadOnlyBuffer();
        AtomicReference sharedBuffer = ByteBufferHelper.sharedBuffer;
        ArraySlice wrapped = null;
        if (!buf.isReadOnly() && buf.hasArray()) {
            wrapped = new ArraySlice(buf.arrayOffset(), buf.limit(), 2, buf.array());
        }

        // The backing array can be returned directly only when it is covered exactly.
        if (wrapped != null && wrapped.offset == 0 && wrapped.limit == ((byte[]) wrapped.array).length) {
            output = buf.array();
        } else {
            // The copy takes bytes from index 0 up to the limit of a separate read-only view, so
            // the decoder buffer's own position is left untouched. A limit of 100 gives a new
            // 100-byte array.
            ByteBuffer readonlyBuffer = buf.asReadOnlyBuffer();
            byte[] byteArray = new byte[readonlyBuffer.limit()];
            readonlyBuffer.position(0);
            readonlyBuffer.get(byteArray);
            output = byteArray;
        }

        return new BytesHolder(output);
    }

    @Override
    public final Object open(File s) throws FileNotFoundException {
        return new FileInputStream(s);
    }

    /**
     * Passes the descriptor's start offset and length, so the retriever reads only the asset's
     * region of the underlying file.
     */
    @Override
    public final void initialize(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
        mediaMetadataRetriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override
    public final Object create() {
        // Each call returns a new empty list.
        return new ArrayList();
    }

    @Override
    public final void onUncaught(Throwable th) {
        // Type 4 ignores uncaught throwables. Every other type wraps them in a RuntimeException
        // with the original as cause.
        switch (this.type) {
            case 4:
                break;

            default:
                throw new RuntimeException("Request threw uncaught throwable", th);
        }
    }

    @Override
    public final void close(Object stream) throws IOException {
        ((InputStream) stream).close();
    }

    /**
     * The cast fails with ClassCastException for URLs that do not open an HttpURLConnection, such
     * as file URLs. A malformed string fails with MalformedURLException. connect() runs here, so
     * network errors surface before any NetworkResult exists.
     */
    public static NetworkResult openConnection2(String source) throws IOException {
        URL url = new URL(source);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("GET");
        connection.connect();
        return new NetworkResult(connection);
    }
}
