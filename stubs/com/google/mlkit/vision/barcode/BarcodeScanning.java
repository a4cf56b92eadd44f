/*
 * Each frame's Y plane is copied and handed to one shared ZXing reader, so at most one code per
 * frame comes back and the Task is already complete when returned, whereas ML Kit scans
 * asynchronously and can report several codes.
 */
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.Image;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.odml.image.MlImage;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for ML Kit's BarcodeScanning (play-services-mlkit-barcode-scanning), whose scanner runs in a Google Play
 * services module that can't load on the JVM: its scanner reads a camera frame's luminance (the Y plane of its
 * YUV_420_888 image) with ZXing (served) instead. Formats are not narrowed: ZXing tries every format it knows.
 * Members the app calls only.
 */
public class BarcodeScanning {
    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return new Scanner();
    }

    private static final class Scanner implements BarcodeScanner {
        private final MultiFormatReader reader = new MultiFormatReader();

        @Override
        public Task<List<Barcode>> process(InputImage image) {
            List<Barcode> found = new ArrayList<>();
            // Only InputImages made from a camera Image work here; one made from a bitmap or byte
            // buffer, which ML Kit scans, has no media image in this stub's path, and rotation is
            // ignored.
            Image.Plane luminance = image.getMediaImage().getPlanes()[0];
            ByteBuffer buffer = luminance.getBuffer().duplicate();
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            try {
                String text = reader.decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(bytes,
                        luminance.getRowStride(), image.getHeight(), 0, 0, image.getWidth(), image.getHeight(), false)))).getText();
                found.add(new Barcode(new Source(text)));
            } catch (ReaderException e) {
                // No code in the frame: nothing found.
            }
            return Tasks.forResult(found);
        }

        @Override
        public void close() {
        }

        @Override
        public int getDetectorType() {
            return TYPE_BARCODE_SCANNING;
        }

        @Override
        public Feature[] getOptionalFeatures() {
            return new Feature[0];
        }

        // The app hands the scanner camera frames as InputImages only.
        @Override public Task<List<Barcode>> process(MlImage image) { throw new UnsupportedOperationException(); }
        @Override public Task<List<Barcode>> process(Bitmap bitmap, int rotation) { throw new UnsupportedOperationException(); }
        @Override public Task<List<Barcode>> process(Image image, int rotation) { throw new UnsupportedOperationException(); }
        @Override public Task<List<Barcode>> process(Image image, int rotation, Matrix matrix) { throw new UnsupportedOperationException(); }
        @Override public Task<List<Barcode>> process(ByteBuffer buffer, int width, int height, int rotation, int format) { throw new UnsupportedOperationException(); }
    }

    /** A read code: its text; the app asks for nothing else of it. */
    private static final class Source implements BarcodeSource {
        private final String text;

        Source(String text) {
            this.text = text;
        }

        @Override public String getRawValue() { return text; }
        @Override public String getDisplayValue() { return text; }
        @Override public int getFormat() { return Barcode.FORMAT_UNKNOWN; }
        @Override public int getValueType() { return Barcode.TYPE_TEXT; }
        @Override public Rect getBoundingBox() { return null; }
        @Override public Point[] getCornerPoints() { return null; }
        @Override public byte[] getRawBytes() { return text.getBytes(); }
        @Override public Barcode.CalendarEvent getCalendarEvent() { return null; }
        @Override public Barcode.ContactInfo getContactInfo() { return null; }
        @Override public Barcode.DriverLicense getDriverLicense() { return null; }
        @Override public Barcode.Email getEmail() { return null; }
        @Override public Barcode.GeoPoint getGeoPoint() { return null; }
        @Override public Barcode.Phone getPhone() { return null; }
        @Override public Barcode.Sms getSms() { return null; }
        @Override public Barcode.UrlBookmark getUrl() { return null; }
        @Override public Barcode.WiFi getWifi() { return null; }
    }
}
