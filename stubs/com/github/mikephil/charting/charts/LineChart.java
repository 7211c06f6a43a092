/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only
 * the members that the app calls, written from its callers.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.Collections;
import java.util.List;

/**
 * Draws the lines of its data over a left axis starting at its minimum, with the x labels of its
 * value formatter, each line's fill under it and, while enabled, grid lines, the right axis, the
 * legend and the description.
 */
public class LineChart extends View implements LineDataProvider {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private LineData data;
    private boolean touchEnabled = true;
    /** How much of each y value is drawn: animateY takes it from 0 to 1. */
    private float phaseY = 1f;

    private final float dp;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float xMin, xMax, yMin, yMax, left, top, right, bottom;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        linePaint.setStrokeWidth(2 * dp);
        gridPaint.setColor(Color.LTGRAY);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(10 * dp);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public float getPhaseY() {
        return phaseY;
    }

    /** Grows the lines from the bottom to their values over the given time. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(animation -> {
            phaseY = (float) animation.getAnimatedValue();
            invalidate();
        });
        phaseY = 0f;
        animator.start();
    }

    /** A chart that takes no touch leaves the gesture to its parents. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This stub only reports whether it takes the event and does nothing with it, unlike the
        // library's chart, which drags, zooms and highlights on touch.
        return touchEnabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || !measure()) {
            return;
        }
        float text = textPaint.getTextSize();
        float yStep = step(yMax - yMin, axisLeft.getGranularity(), (bottom - top) / (2 * text));
        for (float y = yMin; y <= yMax + yStep / 1000; y += yStep) {
            if (axisLeft.isDrawGridLinesEnabled()) {
                canvas.drawLine(left, py(y), right, py(y), gridPaint);
            }
            drawText(canvas, axisLeft.isEnabled(), format(y), left - 2 * dp, py(y) + text / 3, Paint.Align.RIGHT);
            // The right axis repeats the left axis's labels, while in the library each axis
            // computes its own range from the data sets that depend on it.
            drawText(canvas, axisRight.isEnabled(), format(y), right + 2 * dp, py(y) + text / 3, Paint.Align.LEFT);
        }
        float labelWidth = 0;
        for (float x = xMin; x <= xMax; x++) {
            labelWidth = Math.max(labelWidth, textPaint.measureText(xLabel(x)) + 4 * dp);
        }
        float xStep = step(xMax - xMin, xAxis.getGranularity(), (right - left) / labelWidth);
        float labelY = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? bottom + text * 1.2f : top - text * 0.4f;
        for (float x = xMin; x <= xMax + xStep / 1000; x += xStep) {
            if (xAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(px(x), top, px(x), bottom, gridPaint);
            }
            float half = textPaint.measureText(xLabel(x)) / 2;
            drawText(canvas, xAxis.isEnabled(), xLabel(x), Math.max(half, Math.min(getWidth() - half, px(x))), labelY, Paint.Align.CENTER);
        }
        for (ILineDataSet set : data.getDataSets()) {
            drawLine(canvas, set);
        }
        float legendX = left;
        float baseline = getHeight() - text / 3;
        for (ILineDataSet set : legend.isEnabled() ? data.getDataSets() : Collections.<ILineDataSet>emptyList()) {
            linePaint.setColor(set.getColor());
            canvas.drawRect(legendX, baseline - text * 0.8f, legendX + text * 0.8f, baseline, linePaint);
            legendX += text * 1.2f;
            String label = set.getLabel() == null ? "" : set.getLabel();
            drawText(canvas, true, label, legendX, baseline, Paint.Align.LEFT);
            legendX += textPaint.measureText(label) + text;
        }
        drawText(canvas, description != null && description.isEnabled(), description == null ? "" : description.getText(),
                right, baseline, Paint.Align.RIGHT);
    }

    /** Finds the ranges of the data and the plot area; false when there is nothing to draw. */
    private boolean measure() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry entry : set.getEntries()) {
                xMin = Math.min(xMin, entry.getX());
                xMax = Math.max(xMax, entry.getX());
                yMin = Math.min(yMin, entry.getY());
                yMax = Math.max(yMax, entry.getY());
            }
        }
        if (xMin > xMax) {
            return false;
        }
        if (!Float.isNaN(axisLeft.getAxisMinimum())) {
            yMin = axisLeft.getAxisMinimum();
        }
        // The range fits the data exactly, with no room above the highest value, unlike the
        // library's y axis, which adds spacing at the top by default.
        yMax = Math.max(yMax, yMin + 1);
        xMax = Math.max(xMax, xMin + 1);
        float text = textPaint.getTextSize();
        float axisWidth = textPaint.measureText(format(yMax)) + 4 * dp;
        left = axisLeft.isEnabled() ? axisWidth : dp;
        right = getWidth() - (axisRight.isEnabled() ? axisWidth : dp);
        top = text;
        bottom = getHeight() - text;
        if (legend.isEnabled() || description != null && description.isEnabled()) {
            bottom -= text * 1.5f;
        }
        if (xAxis.isEnabled()) {
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom -= text * 1.5f;
            } else {
                top += text * 1.5f;
            }
        }
        return right > left && bottom > top;
    }

    private void drawLine(Canvas canvas, ILineDataSet set) {
        List<Entry> entries = set.getEntries();
        if (entries.isEmpty()) {
            return;
        }
        Path line = new Path();
        for (Entry entry : entries) {
            if (line.isEmpty()) {
                line.moveTo(px(entry.getX()), py(entry.getY() * phaseY));
            } else {
                line.lineTo(px(entry.getX()), py(entry.getY() * phaseY));
            }
        }
        // With no fill drawable, this stub fills nothing, while the library fills the area with
        // the data set's fill colour instead.
        if (set.isDrawFilledEnabled() && set.getFillDrawable() != null) {
            float fill = set.getFillFormatter() == null ? yMin : set.getFillFormatter().getFillLinePosition(set, this);
            Path area = new Path(line);
            area.lineTo(px(entries.get(entries.size() - 1).getX()), py(fill));
            area.lineTo(px(entries.get(0).getX()), py(fill));
            area.close();
            canvas.save();
            canvas.clipPath(area);
            set.getFillDrawable().setBounds((int) left, (int) top, (int) right, (int) bottom);
            set.getFillDrawable().draw(canvas);
            canvas.restore();
        }
        linePaint.setColor(set.getColor());
        linePaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(line, linePaint);
        linePaint.setStyle(Paint.Style.FILL);
        for (Entry entry : entries) {
            if (set.isDrawCirclesEnabled()) {
                canvas.drawCircle(px(entry.getX()), py(entry.getY() * phaseY), 3 * dp, linePaint);
            }
            drawText(canvas, set.isDrawValuesEnabled(), format(entry.getY()), px(entry.getX()),
                    py(entry.getY() * phaseY) - 4 * dp, Paint.Align.CENTER);
        }
    }

    private void drawText(Canvas canvas, boolean enabled, String text, float x, float y, Paint.Align align) {
        if (enabled) {
            textPaint.setTextAlign(align);
            canvas.drawText(text, x, y, textPaint);
        }
    }

    /** The step between labels: at most maxCount of them, a whole number of granularities apart. */
    private static float step(float range, float granularity, float maxCount) {
        float step = range / Math.max(1, (int) maxCount);
        return granularity > 0 ? (float) Math.ceil(step / granularity) * granularity : step;
    }

    private String xLabel(float x) {
        return xAxis.getValueFormatter() == null ? format(x) : xAxis.getValueFormatter().getFormattedValue(x);
    }

    private static String format(float value) {
        return value == Math.round(value) ? String.valueOf(Math.round(value)) : String.format("%.1f", value);
    }

    private float px(float x) {
        return left + (x - xMin) / (xMax - xMin) * (right - left);
    }

    private float py(float y) {
        return bottom - (y - yMin) / (yMax - yMin) * (bottom - top);
    }
}
