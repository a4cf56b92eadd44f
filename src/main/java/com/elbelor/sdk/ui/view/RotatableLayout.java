/*
 * A FrameLayout that draws its children rotated about its centre by a set angle and maps touches
 * back through the inverse of the drawing matrix, so taps hit the rotated children. dispatchDraw
 * records the matrix that dispatchTouchEvent later uses, so touches are mapped with the matrix
 * from the latest rotated draw.
 */
package com.elbelor.sdk.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class RotatableLayout extends FrameLayout {
	/**
	 * Angle in degrees, where 0 turns off both rotation and touch mapping. setCustomRotation does
	 * not invalidate, so a new angle shows on the next draw.
	 */
	private float rotation;
	private Matrix matrix = new Matrix();
	/**
	 * Stays the identity until the first rotated draw, so touches arriving earlier pass through
	 * unchanged.
	 */
	private Matrix inverseMatrix = new Matrix();
	private float[] touchPoints = new float[2];

	public RotatableLayout(Context context) {
		super(context);
	}

	public RotatableLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCustomRotation(float rotation) {
		this.rotation = rotation;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		if (rotation != 0) {
			canvas.save();
			// The centre uses integer division, e.g. a width of 101 pivots at 50.
			canvas.rotate(rotation, getWidth() / 2, getHeight() / 2);

			matrix = canvas.getMatrix();
			matrix.invert(inverseMatrix);
		}
		super.dispatchDraw(canvas);

		if (rotation != 0) {
			canvas.restore();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (rotation != 0) {
			touchPoints[0] = ev.getX();
			touchPoints[1] = ev.getY();

			// Converts a screen touch point into child coordinates. With 90 degrees on a 100x100
			// view and only this rotation in the matrix, a touch at (90,50) maps to (50,10).
			inverseMatrix.mapPoints(touchPoints);
			ev.setLocation(touchPoints[0], touchPoints[1]);
		}

		return super.dispatchTouchEvent(ev);
	}
}
