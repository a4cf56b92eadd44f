/*
 * Rounds the corners of a loaded bitmap by redrawing it into a pooled bitmap of the same size
 * through a paint backed by a shader. transform reads the source, draws rounded and plain
 * rectangles inside the margin, and wraps the result as a pooled resource. The constructor fixes
 * the corner style to ALL and precomputes the diameter that the corner shapes use.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideContext;
import com.garnevio.cashtree.utils.GlideRoundedCornersTransformation;

import engine.LoadedResource;

import pool.BitmapRecycler;

import resource.PooledBitmapResource;

import transform.ImageTransformation;

import java.security.MessageDigest;
import java.util.Objects;

public final class RoundedCornersTransformation implements ImageTransformation {
    /**
     * The pool the output bitmap is taken from, which is also handed to the result resource.
     */
    public final BitmapRecycler bitmapPool;
    public final int radius;
    public final int margin;
    public final GlideRoundedCornersTransformation.CornerType cornerType;
    /**
     * Twice the radius, this is the side of the squares that hold one rounded corner and the
     * thickness of the strips that hold two.
     */
    public final int diameter;

    /**
     * @param context    Your application's context.
     * @param radius     the corner radius (in pixels).
     * @param margin     the border (in pixels).
     */
    public RoundedCornersTransformation(Context context, int radius, int margin) {
        // The corner type is always ALL here, so each instance runs only the switch branch that
        // matches that constant's ordinal.
        GlideRoundedCornersTransformation.CornerType cornerType = GlideRoundedCornersTransformation.CornerType.ALL;
        Objects.requireNonNull(context);
        this.bitmapPool = Glide.get(context).bitmapPool;


        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
        this.diameter = radius * 2;
    }

    @Override
    public final LoadedResource transform(GlideContext context, LoadedResource resource, int outWidth, int outHeight) {
        // The output keeps the source size, and outWidth and outHeight are not used.
        Object value = resource.get();
        Bitmap source = (Bitmap) value;
        int width = source.getWidth();
        int height = source.getHeight();
        // ARGB_8888 keeps an alpha channel for the areas the shapes below do not cover.
        Bitmap bitmap = this.bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();

        paint.setAntiAlias(true);
        // With a BitmapShader on the paint, each shape drawn below is filled with the source
        // pixels at the same position, so the draw calls act as a mask; CLAMP extends the edge
        // pixels wherever a shape goes past the source.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));


        // کانتینر اصلی
        float left = margin, top = margin, right = width - margin, bottom = height - margin;

        // نوع گوشه‌ها
        switch (this.cornerType.ordinal()) {
            // The default branch draws the same shape: the whole area inside the margin, with all
            // four corners rounded.
            case 0:
                canvas.drawRoundRect(new RectF(left, top, right, bottom), (float) this.radius, (float) this.radius, paint);
                break;
            // One rounded square of side diameter makes a single curved corner, and plain
            // rectangles fill the rest. Example: width 100, height 80, margin 4, radius 10 gives
            // area 4,4 to 96,76, rounded square 4,4 to 24,24, and rectangles 4,14 to 14,76 and
            // 14,4 to 96,76, so only the top-left corner curves.
            case 1:
                canvas.drawRoundRect(new RectF(left, top, left + diameter, top + diameter), (float) this.radius, (float) this.radius, paint);
                float rightIn = left + radius;
                float bottomIn = top + radius;
                canvas.drawRect(new RectF(left, bottomIn, rightIn, bottom), paint);
                canvas.drawRect(new RectF(rightIn, top, right, bottom), paint);
                break;
            case 2:
                canvas.drawRoundRect(new RectF(right - diameter, top, right, top + diameter), (float) this.radius, (float) this.radius, paint);
                canvas.drawRect(new RectF(left, top, right - radius, bottom), paint);
                canvas.drawRect(new RectF(right - radius, top + radius, right, bottom), paint);
                break;
            case 3:
                canvas.drawRoundRect(new RectF(left, bottom - diameter, left + diameter, bottom), (float) this.radius, (float) this.radius, paint);
                canvas.drawRect(new RectF(left, top, left + diameter, bottom - radius), paint);
                canvas.drawRect(new RectF(left + radius, top, right, bottom), paint);
                break;
            case 4:
                canvas.drawRoundRect(new RectF(right - diameter, bottom - diameter, right, bottom), (float) this.radius, (float) this.radius, paint);
                canvas.drawRect(new RectF(left, top, right - radius, bottom), paint);
                float bottomLeft = bottom - radius;
                canvas.drawRect(new RectF(right - radius, top, right, bottomLeft), paint);
                break;
            // Cases 5 to 8 round two corners on one side, using a rounded strip of thickness
            // diameter and a rectangle that starts radius in from that side.
            case 5:
                canvas.drawRoundRect(new RectF(left, top, right, top + diameter), (float) this.radius, (float) this.radius, paint);
                canvas.drawRect(new RectF(left, top + radius, right, bottom), paint);
                break;
            case 6:
                canvas.drawRoundRect(new RectF(left, bottom - diameter, right, bottom), (float) this.radius, (float) this.radius, paint);
                canvas.drawRect(new RectF(left, top, right, bottom - radius), paint);
                break;
            case 7:
                canvas.drawRoundRect(new RectF(left, top, left + diameter, bottom), (float) this.radius, (float) this.radius, paint);
                canvas.drawRect(new RectF(left + radius, top, right, bottom), paint);
                break;
            case 8:
                canvas.drawRoundRect(new RectF(right - diameter, top, right, bottom), (float) this.radius, (float) this.radius, paint);
                canvas.drawRect(new RectF(left, top, right - radius, bottom), paint);
                break;
            // Cases 9 to 12 combine two rounded strips and leave one corner square, covered by the
            // plain rectangle.
            case 9:
                canvas.drawRoundRect(new RectF(left, bottom - diameter, right, bottom), (float) this.radius, (float) this.radius, paint);
                canvas.drawRoundRect(new RectF(right - diameter, top, right, bottom), (float) this.radius, (float) this.radius, paint);
                canvas.drawRect(new RectF(left, top, right - radius, bottom - radius), paint);
                break;
            case 10:
                canvas.drawRoundRect(new RectF(left, top, left + diameter, bottom), (float) this.radius, (float) this.radius, paint);
                canvas.drawRoundRect(new RectF(left, bottom - diameter, right, bottom), (float) this.radius, (float) this.radius, paint);
                canvas.drawRect(new RectF(left + radius, top, right, bottom - radius), paint);
                break;
            case 11:
                canvas.drawRoundRect(new RectF(left, top, right, top + diameter), (float) this.radius, (float) this.radius, paint);
                canvas.drawRoundRect(new RectF(right - diameter, top, right, bottom), (float) this.radius, (float) this.radius, paint);
                canvas.drawRect(new RectF(left, top + radius, right - radius, bottom), paint);
                break;
            case 12:
                canvas.drawRoundRect(new RectF(left, top, right, top + diameter), (float) this.radius, (float) this.radius, paint);
                canvas.drawRoundRect(new RectF(left, top, left + diameter, bottom), (float) this.radius, (float) this.radius, paint);
                canvas.drawRect(new RectF(left + radius, top + radius, right, bottom), paint);
                break;
            // Cases 13 and 14 round two diagonally opposite corners with rounded squares and fill
            // the rest with two overlapping rectangles.
            case 13:
                canvas.drawRoundRect(new RectF(left, top, left + diameter, top + diameter), (float) this.radius, (float) this.radius, paint);
                canvas.drawRoundRect(new RectF(right - diameter, bottom - diameter, right, bottom), (float) this.radius, (float) this.radius, paint);
                float bottomMid = bottom - radius;
                canvas.drawRect(new RectF(left, top + radius, right - diameter, bottom), paint);
                float centerLeft = left + diameter;
                canvas.drawRect(new RectF(centerLeft, top, right, bottomMid), paint);
                break;
            case 14:
                canvas.drawRoundRect(new RectF(right - diameter, top, right, top + diameter), (float) this.radius, (float) this.radius, paint);
                canvas.drawRoundRect(new RectF(left, bottom - diameter, left + diameter, bottom), (float) this.radius, (float) this.radius, paint);
                canvas.drawRect(new RectF(left, top, right - radius, bottom - radius), paint);
                canvas.drawRect(new RectF(left + radius, top + radius, right, bottom), paint);
                break;
            default:
                canvas.drawRoundRect(new RectF(left, top, right, bottom), (float) this.radius, (float) this.radius, paint);
                break;
        }


        // Wraps the drawn bitmap together with the pool it came from.
        PooledBitmapResource result = PooledBitmapResource.obtain(bitmap, this.bitmapPool);
        Objects.requireNonNull(result);
        return result;
    }

    /**
     * Nothing is written into the digest, so the cache key does not reflect radius, margin or
     * corner type.
     */
    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
