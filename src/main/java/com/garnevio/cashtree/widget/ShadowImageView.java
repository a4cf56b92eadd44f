/*
 * Draws its drawable as a rounded rectangle over a slightly larger rounded border, with an
 * optional drop shadow. In onDraw the drawable is turned into a bitmap, but only when a different
 * drawable object is set. That bitmap is wrapped in a BitmapShader on imagePaint, whose matrix
 * stretches it to the view size and is rebuilt on each size change. The border rectangle is drawn
 * first with borderPaint, which also carries the shadow layer set by applyShadow. Border and
 * shadow defaults are read once from styled attributes in the constructor, and the setters change
 * them later and invalidate.
 */
package com.garnevio.cashtree.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.garnevio.cashtree.R;
import com.garnevio.cashtree.util.DisplayUtils;

public class ShadowImageView extends ImageView {

    private static final ScaleType defaultScaleType = ScaleType.CENTER_CROP;

    private float borderWidth;
    /**
     * Radius in dp, converted to pixels every time it is used for drawing or for the shadow layer.
     */
    private float shadowRadius;
    private int shadowColor = Color.parseColor("#33000000");
    /**
     * Last known view size, set by onSizeChanged and, outside edit mode, from the canvas in
     * onDraw. It is also the fallback size for UNSPECIFIED measure specs.
     */
    private int viewWidth;
    private int viewHeight;

    /**
     * The drawable that drawableBitmap was built from, compared by identity so the bitmap and
     * shader are rebuilt only when a new drawable object is set.
     */
    private Drawable cachedDrawable;
    private Bitmap drawableBitmap;

    private Paint imagePaint;
    private Paint borderPaint;

    public ShadowImageView(Context context) {
        this(context, null);
    }

    public ShadowImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs, defStyle);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        imagePaint = new Paint();
        imagePaint.setAntiAlias(true);
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShadowImageView, defStyle, 0);
        // Styleable indices: 0 border, 1 border width, 2 border color, 3 shadow, 4 shadow color, 5 shadow radius
        if (a.getBoolean(0, true)) {
            // The border is on unless turned off. Its width defaults to 2 dp in pixels, so density
            // 3 gives 6 px, and its colour defaults to white.
            setBorderWidth(a.getDimension(1, 2 * getContext().getResources().getDisplayMetrics().density));
            setBorderColor(a.getColor(2, Color.WHITE));
        }
        // The shadow is off by default. When enabled, the radius defaults to 8 dp and the colour
        // to the current shadowColor field.
        if (a.getBoolean(3, false)) {
            shadowRadius = 8;
            applyShadow(a.getFloat(5, shadowRadius), a.getColor(4, shadowColor));
        }
        a.recycle();
    }

    public void setBorderWidth(float width) {
        borderWidth = width;
        requestLayout();
        invalidate();
    }

    public void setBorderColor(int color) {
        // borderPaint is only assigned in initAttributes, so this guard matters only for calls
        // made before that point.
        if (borderPaint != null) {
            borderPaint.setColor(color);
        }
        invalidate();
    }

    /**
     * Keeps the current colour and replaces only the radius, which is in dp.
     */
    public void setShadowRadius(float radius) {
        applyShadow(radius, shadowColor);
        invalidate();
    }

    public void setShadowColor(int color) {
        applyShadow(shadowRadius, color);
        invalidate();
    }

    @Override
    public ScaleType getScaleType() {
        return defaultScaleType;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Any other scale type is rejected, and CENTER_CROP itself is accepted without storing
        // anything, since getScaleType is fixed.
        if (scaleType != defaultScaleType) {
            throw new IllegalArgumentException(
                    String.format("ScaleType %s not supported. " +
                            "ScaleType.CENTER_CROP is used by default. " +
                            "So you don't need to use ScaleType.", scaleType));
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Picks up a newly set drawable before drawing. If it yields no bitmap, nothing at all is
        // drawn.
        refreshBitmap();
        if (drawableBitmap != null) {
            if (!isInEditMode()) {
                viewWidth = canvas.getWidth();
                viewHeight = canvas.getHeight();
            }
            // Example: with a 200 px view, a 6 px border and s as the shadow radius in px,
            // squareCenterX is 94. The border rect then spans -12+s to 200-s and the image rect
            // -6+s to 194-s, both lifted 2 dp, with 6 dp corners.
            int squareCenterX = (int) (viewWidth - 2*borderWidth) / 2;
            int squareCenterY = (int) (viewHeight - 2*borderWidth) / 2;
            // The border goes first so the image rect covers its middle.
            canvas.drawRoundRect(new RectF(
                    squareCenterX - viewWidth / 2 - borderWidth + DisplayUtils.dpToPx(getContext(),shadowRadius), squareCenterY - viewHeight / 2 - borderWidth + DisplayUtils.dpToPx(getContext(),shadowRadius)- DisplayUtils.dpToPx(getContext(),2),
                    viewWidth / 2 + squareCenterX + borderWidth - DisplayUtils.dpToPx(getContext(),shadowRadius), viewHeight / 2 + squareCenterY + borderWidth - DisplayUtils.dpToPx(getContext(),shadowRadius)- DisplayUtils.dpToPx(getContext(),2)
            ), DisplayUtils.dpToPx(getContext(),6), DisplayUtils.dpToPx(getContext(),6), borderPaint);
            canvas.drawRoundRect(new RectF(
                    squareCenterX - viewWidth / 2 + DisplayUtils.dpToPx(getContext(),shadowRadius), squareCenterY - viewHeight / 2 + DisplayUtils.dpToPx(getContext(),shadowRadius)- DisplayUtils.dpToPx(getContext(),2), squareCenterX + viewWidth / 2 - DisplayUtils.dpToPx(getContext(),shadowRadius),
                    squareCenterY + viewHeight / 2 - DisplayUtils.dpToPx(getContext(),shadowRadius)- DisplayUtils.dpToPx(getContext(),2)
            ), DisplayUtils.dpToPx(getContext(),6), DisplayUtils.dpToPx(getContext(),6), imagePaint);
        }
    }

    private void refreshBitmap() {
        if (cachedDrawable != getDrawable()) {
            cachedDrawable = getDrawable();
            drawableBitmap = drawableToBitmap(cachedDrawable);

            // A null drawable gives a null bitmap, and updateShader then leaves the previous
            // shader in place.
            updateShader();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // The shader matrix depends on the view size, so a resize must rescale it.
        if (drawableBitmap != null) {
            updateShader();
        }
    }

    private void applyShadow(float radius, int shadowColor) {
        shadowRadius = radius;
        this.shadowColor = shadowColor;
        // Shadow layers on shapes are not rendered by hardware acceleration on many API levels, so
        // the view switches to a software layer.
        if (Build.VERSION.SDK_INT >= 11) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, borderPaint);
        }
        // The shadow is offset 2 dp downward, matching the 2 dp upward lift of both rects in
        // onDraw.
        borderPaint.setShadowLayer(DisplayUtils.dpToPx(getContext(), radius), 0, DisplayUtils.dpToPx(getContext(), 2), shadowColor);
    }

    private void updateShader() {
        if (drawableBitmap == null) {
            return;
        }

        BitmapShader shader = new BitmapShader(drawableBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Each axis is scaled on its own, so a 100x50 bitmap in a 200x200 view gets factors 2 and
        // 4 and loses its aspect ratio. Before the first size change the view size is 0, giving a
        // zero scale until onSizeChanged runs.
        matrix.setScale((float) viewWidth / (float) drawableBitmap.getWidth(), (float) viewHeight / (float) drawableBitmap.getHeight());

        shader.setLocalMatrix(matrix);
        imagePaint.setShader(shader);
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = null;
        if (drawable != null) {
            // A BitmapDrawable's own bitmap is used directly. Other drawables are rendered once at
            // their intrinsic size.
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            } else {
                int intrinsicWidth = drawable.getIntrinsicWidth();
                int intrinsicHeight = drawable.getIntrinsicHeight();

                // Drawables without an intrinsic size, which report -1 or 0, produce null. A
                // failed allocation is logged and also produces null.
                if (intrinsicWidth > 0 && intrinsicHeight > 0) {
                    try {
                        Bitmap rendered = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(rendered);
                        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        drawable.draw(canvas);
                        bitmap = rendered;
                    } catch (OutOfMemoryError e) {
                        Log.e(getClass().toString(), "Encountered OutOfMemoryError while generating bitmap!");
                    }
                }
            }
        }
        return bitmap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private int measureWidth(int measureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        // EXACTLY and AT_MOST both take the spec size. UNSPECIFIED falls back to the last known
        // width, which is 0 before the first layout.
        if (specMode == MeasureSpec.EXACTLY || specMode == MeasureSpec.AT_MOST) {
            result = specSize;
        } else {
            result = viewWidth;
        }
        return result;
    }

    private int measureHeight(int measureSpecHeight) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpecHeight);
        int specSize = MeasureSpec.getSize(measureSpecHeight);

        if (specMode == MeasureSpec.EXACTLY || specMode == MeasureSpec.AT_MOST) {
            result = specSize;
        } else {
            result = viewHeight;
        }
        // The measured height is 2 px more than the chosen height, so an exact spec of 100
        // measures 102.
        return result + 2;
    }
}
