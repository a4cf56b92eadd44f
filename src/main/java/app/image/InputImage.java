package app.image;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.media.Image;

import com.google.android.gms.common.internal.Preconditions;

import media.ImageHolder;

/** Represents an image object that can be used for processing. */
public final class InputImage {

  /** The width of an image. */
  public final int width;

  /** The height of an image. */
  public final int height;

  // Image rotation in degrees.
  public final int rotationDegrees;

  /** The image format as defined by android.graphics.ImageFormat, or -1 for bitmaps. */
  public final int format;

  /**
   * Both constructors leave this null.
   */
  public final Matrix matrix;

  public volatile Bitmap bitmap;

  public volatile ImageHolder mediaImage;

  /**
   * Wraps a media image, so the format is always YUV_420_888. The rotation must be 0, 90, 180 or
   * 270.
   */
  public InputImage(
      final Image mediaImage, final int width, final int height, final int rotationDegrees) {

    this.mediaImage = new ImageHolder(mediaImage);
    this.width = width;
    this.height = height;
    validateRotation(rotationDegrees);
    this.rotationDegrees = rotationDegrees;
    this.format = ImageFormat.YUV_420_888;
    matrix = null;
  }

  /**
   * Bitmap images carry no rotation and use format -1.
   */
  public InputImage(final Bitmap bitmap) {
    Preconditions.k(bitmap);
    this.bitmap = bitmap;
    this.width = bitmap.getWidth();
    this.height = bitmap.getHeight();
    validateRotation(0);
    this.rotationDegrees = 0;
    this.format = -1;
    matrix = null;
  }

  /** Gets plane objects of the {@code image}. */
  public final Image.Plane[] getPlanes() {
    // Returns null for bitmap images, which have no media holder.
    return (mediaImage == null) ? null : ((Image) mediaImage.image).getPlanes();
  }

  /**
   * Only the four right angles pass. For example, -90 or 360 is rejected.
   */
  public static void validateRotation(final int rotationDegrees) {
    Preconditions.a(
        "Invalid rotation. Only 0, 90, 180, 270 are supported currently.",
        rotationDegrees == 0
            || rotationDegrees == 90
            || rotationDegrees == 180
            || rotationDegrees == 270);
  }
}
