/*
 * Builds an axis-aligned bounding box for a detected barcode from its corner points. When a Matrix
 * is given, it moves both the box and the corner points into the matrix's coordinate space. The
 * constructor reads the corners from barcode.delegate in one of two ways, chosen by barcode.type.
 * It computes the box from the unmapped corners, maps the box with Matrix.mapRect, and only then
 * maps the corner points in place.
 */
package barcode2;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import app.barcode.BarcodeSource;
import app.vision.VisionResult;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.internal.mlkit_vision_barcode.zzu;
import com.google.android.gms.internal.mlkit_vision_barcode.zzvj;

public final class BoundingBox {
    public final VisionResult source;
    /**
     * Integer box in matrix space, or in the corners' own space when the matrix is null. It is
     * null when the delegate has no corner array.
     */
    public final Rect rect;

    public BoundingBox(BarcodeSource barcode, Matrix matrix) {
        source = barcode;
        Rect rect = null;
        // Type 0 reads the corners through zzo() on a zzvj delegate, and every other type reads
        // the zze field of a zzu delegate. A delegate whose class does not match its type fails
        // the cast with ClassCastException.
        switch (barcode.type) {
            case 0:
                AbstractSafeParcelable parcel = barcode.delegate;
                zzvj barcodeData = (zzvj) parcel;
                Point[] corners = barcodeData.zzo();
                if (corners != null) {
                    int maxX = Integer.MIN_VALUE;
                    int maxY = Integer.MIN_VALUE;
                    int minX = Integer.MAX_VALUE;
                    int minY = Integer.MAX_VALUE;
                    // Example: corners (10,20), (50,15), (45,60), (5,55) give minX 5, minY 15,
                    // maxX 50, maxY 60, so Rect(5, 15, 50, 60). An empty array keeps the start
                    // values, giving left Integer.MAX_VALUE and right Integer.MIN_VALUE.
                    for (Point point : corners) {
                        int x = point.x;
                        int y = point.y;
                        minX = Math.min(minX, x);
                        maxX = Math.max(maxX, x);
                        minY = Math.min(minY, y);
                        maxY = Math.max(maxY, y);
                    }
                    rect = new Rect(minX, minY, maxX, maxY);
                }
                break;
            default:
                AbstractSafeParcelable parcel2 = barcode.delegate;
                zzu barcodeData2 = (zzu) parcel2;
                Point[] corners2 = barcodeData2.zze;
                if (corners2 != null) {
                    int maxX2 = Integer.MIN_VALUE;
                    int maxY2 = Integer.MIN_VALUE;
                    int minX2 = Integer.MAX_VALUE;
                    int minY2 = Integer.MAX_VALUE;
                    for (int index = 0; index < corners2.length; index++) {
                        Point point2 = corners2[index];
                        minX2 = Math.min(minX2, point2.x);
                        maxX2 = Math.max(maxX2, point2.x);
                        minY2 = Math.min(minY2, point2.y);
                        maxY2 = Math.max(maxY2, corners2[index].y);
                    }
                    rect = new Rect(minX2, minY2, maxX2, maxY2);
                }
                break;
        }
        // mapRect replaces rectF with the bounds of the mapped rectangle, so a rotation still
        // yields an axis-aligned box. The int casts truncate toward zero, so 12.7 becomes 12 and
        // -3.4 becomes -3.
        if (rect != null && matrix != null) {
            RectF rectF = new RectF(rect);
            matrix.mapRect(rectF);
            rect.set((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
        }
        this.rect = rect;
        // Map the corner points in place with the matrix.
        Point[] corners3;
        switch (barcode.type) {
            case 0:
                AbstractSafeParcelable parcel3 = barcode.delegate;
                int pointIndex = 0;
                zzvj barcodeData3 = (zzvj) parcel3;
                corners3 = barcodeData3.zzo();
                if (corners3 != null && matrix != null) {
                    // Coordinates are interleaved, with point i in slots 2i and 2i+1, so four
                    // corners need eight floats. mapPoints transforms the array in place.
                    float[] coordinates = new float[corners3.length + corners3.length];
                    for (int index = 0; index < corners3.length; index++) {
                        coordinates[index + index] = corners3[index].x;
                        coordinates[index + index + 1] = corners3[index].y;
                    }
                    matrix.mapPoints(coordinates);
                    while (pointIndex < corners3.length) {
                        corners3[pointIndex].set((int) coordinates[pointIndex + pointIndex], (int) coordinates[pointIndex + pointIndex + 1]);
                        pointIndex++;
                    }
                    return;
                }
                return;
            default:
                AbstractSafeParcelable parcel4 = barcode.delegate;
                int pointIndex2 = 0;
                // These are the same Point objects in zze that the rect was built from, which is
                // why the rect is computed first. Mapping them earlier would apply the matrix to
                // the rect twice.
                corners3 = ((zzu) parcel4).zze;
                if (corners3 != null && matrix != null) {
                    float[] coordinates2 = new float[corners3.length + corners3.length];
                    for (int index = 0; index < corners3.length; index++) {
                        coordinates2[index + index] = corners3[index].x;
                        coordinates2[index + index + 1] = corners3[index].y;
                    }
                    matrix.mapPoints(coordinates2);
                    while (pointIndex2 < corners3.length) {
                        corners3[pointIndex2].set((int) coordinates2[pointIndex2 + pointIndex2], (int) coordinates2[pointIndex2 + pointIndex2 + 1]);
                        pointIndex2++;
                    }
                    return;
                }
                return;
        }
    }
}
