package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

/**
 * Stands in for CameraX's ImageCapture (camera-core): the camera is a device, and the JVM has none. The still camera
 * sees what ProcessCameraProvider's stand-in sees, the image in the file named by the system property
 * {@code cashtree.camera.frame}: takePicture writes it to the output file as a JPEG and reports the saved file on the
 * callback's executor, or reports a failed capture when the camera sees nothing. Members the app calls only.
 */
public final class ImageCapture extends UseCase {
    ImageCapture() {
        super(new ImageCaptureConfig(OptionsBundle.emptyBundle()));
    }

    public void takePicture(OutputFileOptions outputFileOptions, Executor executor, OnImageSavedCallback callback) {
        executor.execute(() -> {
            String picture = System.getProperty("cashtree.camera.frame");
            Bitmap bitmap = picture == null ? null : BitmapFactory.decodeFile(picture);
            if (bitmap == null) {
                // 2 is ImageCapture.ERROR_CAPTURE_FAILED.
                callback.onError(new ImageCaptureException(2, "The camera sees nothing", null));
                return;
            }
            File file = outputFileOptions.getFile();
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            } catch (IOException e) {
                // 1 is ImageCapture.ERROR_FILE_IO.
                callback.onError(new ImageCaptureException(1, "Failed to write the photo", e));
                return;
            }
            callback.onImageSaved(new OutputFileResults(Uri.fromFile(file)));
        });
    }

    /** The stand-in binds no camera, so CameraX never asks for a configuration. */
    @Override
    public UseCaseConfig<?> getDefaultConfig(boolean applyDefaultConfig, UseCaseConfigFactory factory) {
        return null;
    }

    @Override
    public UseCaseConfig.Builder<?, ?, ?> getUseCaseConfigBuilder(Config config) {
        return null;
    }

    public static final class Builder {
        public ImageCapture build() {
            return new ImageCapture();
        }
    }

    public static final class OutputFileOptions {
        private final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public File getFile() {
            return file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    /** The app reads nothing of the result: the file it asked for holds the photo. */
    public static class OutputFileResults {
        public OutputFileResults(Uri savedUri) {
        }
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }
}
