package androidx.camera.lifecycle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stands in for CameraX's ProcessCameraProvider (camera-lifecycle): the camera is a device, and the JVM has none. This
 * camera sees the still image in the file named by the system property {@code cashtree.camera.frame} (nothing when it
 * is unset): each bind hands one frame of it, in YUV_420_888 (its luminance in the Y plane, grey chroma), to the
 * analyzer of each ImageAnalysis bound, on the analyzer's executor, as a camera's first frame. Members the app calls only.
 */
public final class ProcessCameraProvider {
    private final List<UseCase> bound = new ArrayList<>();

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(new ProcessCameraProvider());
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        bound.addAll(Arrays.asList(useCases));
        String picture = System.getProperty("cashtree.camera.frame");
        Bitmap bitmap = picture == null ? null : BitmapFactory.decodeFile(picture);
        for (UseCase useCase : useCases) {
            if (bitmap != null && useCase instanceof ImageAnalysis) deliver((ImageAnalysis) useCase, bitmap);
        }
        // The torch calls are taken and done at once; nothing else of the camera is asked for.
        CameraControl control = (CameraControl) Proxy.newProxyInstance(CameraControl.class.getClassLoader(),
                new Class<?>[]{CameraControl.class}, (proxy, method, args) -> Futures.immediateFuture(null));
        return (Camera) Proxy.newProxyInstance(Camera.class.getClassLoader(), new Class<?>[]{Camera.class},
                (proxy, method, args) -> method.getName().equals("getCameraControl") ? control : null);
    }

    public void unbind(UseCase... useCases) {
        bound.removeAll(Arrays.asList(useCases));
    }

    public void unbindAll() {
        bound.clear();
    }

    /** The analyzer is the one ImageAnalysis.setAnalyzer keeps; the frame goes to it as the analysis pipeline would. */
    private static void deliver(ImageAnalysis analysis, Bitmap bitmap) {
        try {
            Field analyzerField = ImageAnalysis.class.getDeclaredField("mSubscribedAnalyzer");
            Field executorField = ImageAnalysis.class.getDeclaredField("mSubscribedAnalyzerExecutor");
            analyzerField.setAccessible(true);
            executorField.setAccessible(true);
            ImageAnalysis.Analyzer analyzer = (ImageAnalysis.Analyzer) analyzerField.get(analysis);
            Executor executor = (Executor) executorField.get(analysis);
            if (analyzer != null) executor.execute(() -> analyzer.analyze(new Frame(bitmap)));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One YUV_420_888 frame of the picture, as the image the camera wrote and the proxy CameraX hands on. */
    private static final class Frame implements ImageProxy, ImageInfo {
        private final int width;
        private final int height;
        private final Image.Plane[] planes;
        private final Image image;
        private Rect cropRect;

        Frame(Bitmap bitmap) {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            cropRect = new Rect(0, 0, width, height);
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            byte[] luminance = new byte[width * height];
            for (int i = 0; i < pixels.length; i++) {
                int p = pixels[i];
                luminance[i] = (byte) ((299 * ((p >> 16) & 0xFF) + 587 * ((p >> 8) & 0xFF) + 114 * (p & 0xFF)) / 1000);
            }
            byte[] chroma = new byte[((width + 1) / 2) * ((height + 1) / 2)];
            Arrays.fill(chroma, (byte) 128);
            planes = new Image.Plane[]{plane(luminance, width), plane(chroma, (width + 1) / 2), plane(chroma, (width + 1) / 2)};
            image = new Image() {
                @Override public int getFormat() { return ImageFormat.YUV_420_888; }
                @Override public int getWidth() { return width; }
                @Override public int getHeight() { return height; }
                @Override public long getTimestamp() { return 0; }
                @Override public int getTransform() { return 0; }
                @Override public int getScalingMode() { return 0; }
                @Override public Image.Plane[] getPlanes() { return planes; }
                @Override public void close() { }
            };
        }

        private static Image.Plane plane(byte[] bytes, int rowStride) {
            return new Image.Plane() {
                @Override public int getRowStride() { return rowStride; }
                @Override public int getPixelStride() { return 1; }
                @Override public ByteBuffer getBuffer() { return ByteBuffer.wrap(bytes); }
            };
        }

        @Override public int getFormat() { return ImageFormat.YUV_420_888; }
        @Override public int getWidth() { return width; }
        @Override public int getHeight() { return height; }
        @Override public long getTimestamp() { return 0; }
        @Override public void close() { }
        @Override public Rect getCropRect() { return cropRect; }
        @Override public void setCropRect(Rect rect) { cropRect = rect; }
        @Override public Image getImage() { return image; }
        @Override public ImageInfo getImageInfo() { return this; }
        @Override public TagBundle getTagBundle() { return TagBundle.emptyBundle(); }
        @Override public int getRotationDegrees() { return 0; }
        @Override public void populateExifData(ExifData.Builder exifBuilder) { }

        /** The app's analyzer reads the frame's Image; its planes are not asked for through the proxy. */
        @Override
        public ImageProxy.PlaneProxy[] getPlanes() {
            throw new UnsupportedOperationException();
        }
    }
}
