// Stand-in for StepView's HorizontalStepView (com.baoyachi.stepview, not served by Maven Central):
// draws the steps in a row, each as its state's icon joined by lines, with its name below.
package com.baoyachi.stepview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.baoyachi.stepview.bean.StepBean;

import java.util.ArrayList;
import java.util.List;

/** A horizontal row of steps; the setters return the view so they can be chained. */
public class HorizontalStepView extends View {
    private static final int ICON_DP = 20;
    private static final int LINE_DP = 2;
    private static final int TEXT_GAP_DP = 6;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<StepBean> steps = new ArrayList<>();
    private int completedLineColor = Color.WHITE;
    private int unCompletedLineColor = Color.GRAY;
    private int completedTextColor = Color.WHITE;
    private int unCompletedTextColor = Color.GRAY;
    private Drawable completeIcon;
    private Drawable defaultIcon;
    private Drawable attentionIcon;

    public HorizontalStepView(Context context) {
        this(context, null);
    }

    public HorizontalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(14);
        linePaint.setStrokeWidth(dpToPx(LINE_DP));
    }

    public HorizontalStepView setStepViewTexts(List<StepBean> stepsBeanList) {
        steps = stepsBeanList;
        requestLayout();
        invalidate();
        return this;
    }

    /** Sets the step name size in sp. */
    public HorizontalStepView setTextSize(int textSize) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorCompletedLineColor(int color) {
        completedLineColor = color;
        invalidate();
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorUnCompletedLineColor(int color) {
        unCompletedLineColor = color;
        invalidate();
        return this;
    }

    public HorizontalStepView setStepViewComplectedTextColor(int color) {
        completedTextColor = color;
        invalidate();
        return this;
    }

    public HorizontalStepView setStepViewUnComplectedTextColor(int color) {
        unCompletedTextColor = color;
        invalidate();
        return this;
    }

    /** Icon of a completed step. */
    public HorizontalStepView setStepsViewIndicatorCompleteIcon(Drawable icon) {
        completeIcon = icon;
        invalidate();
        return this;
    }

    /** Icon of a step not yet reached. */
    public HorizontalStepView setStepsViewIndicatorDefaultIcon(Drawable icon) {
        defaultIcon = icon;
        invalidate();
        return this;
    }

    /** Icon of the current step. */
    public HorizontalStepView setStepsViewIndicatorAttentionIcon(Drawable icon) {
        attentionIcon = icon;
        invalidate();
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        int height = getPaddingTop() + dpToPx(ICON_DP) + dpToPx(TEXT_GAP_DP)
                + (int) Math.ceil(metrics.descent - metrics.ascent) + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = steps.size();
        if (count == 0) {
            return;
        }
        int icon = dpToPx(ICON_DP);
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
        float iconCenterY = getPaddingTop() + icon / 2f;
        for (int i = 0; i < count; i++) {
            float centerX = getPaddingLeft() + cellWidth * (i + 0.5f);
            if (i + 1 < count) {
                // the line to the next step is completed once that step is reached
                boolean reached = steps.get(i + 1).getState() != StepBean.STEP_UNDO;
                linePaint.setColor(reached ? completedLineColor : unCompletedLineColor);
                canvas.drawLine(centerX + icon / 2f, iconCenterY, centerX + cellWidth - icon / 2f, iconCenterY, linePaint);
            }
            StepBean step = steps.get(i);
            Drawable drawable = step.getState() == StepBean.STEP_COMPLETED ? completeIcon
                    : step.getState() == StepBean.STEP_CURRENT ? attentionIcon : defaultIcon;
            if (drawable != null) {
                int left = Math.round(centerX - icon / 2f);
                drawable.setBounds(left, getPaddingTop(), left + icon, getPaddingTop() + icon);
                drawable.draw(canvas);
            }
            textPaint.setColor(step.getState() == StepBean.STEP_UNDO ? unCompletedTextColor : completedTextColor);
            float baseline = getPaddingTop() + icon + dpToPx(TEXT_GAP_DP) - textPaint.getFontMetrics().ascent;
            canvas.drawText(step.getName() == null ? "" : step.getName(), centerX, baseline, textPaint);
        }
    }

    private int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
