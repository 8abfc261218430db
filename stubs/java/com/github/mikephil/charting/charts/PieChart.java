// Stand-in for MPAndroidChart (not served by any registry): a pie chart view. It draws one
// slice per entry, sized by the entry's share of the total, in the data set's colours, with the
// entry labels (and the percentage when percent values are on, else the value) on the slices,
// and the centre text in a hole in the middle. animateXY grows the slices' sweep (X) and
// radius (Y) from nothing to full.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;
import java.util.Locale;

/**
 * Draws a pie chart from the data passed to setData in onDraw, with slices, their labels and
 * values, a white hole and the centre text; animateXY moves the sweep and radius phases that
 * onDraw reads. Unlike MPAndroidChart, whose PieChart is a ViewGroup through its chart base
 * classes, this stub is a plain View. It draws no description label, whatever getDescription() is
 * set to, and no legend or translucent ring around the hole. It also has no touch rotation or tap
 * highlighting.
 */
public class PieChart extends View {

    private final Description description = new Description();
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private PieData data;
    private boolean usePercentValues;
    private CharSequence centerText = "";
    private float holeRadius = 50f;
    private float phaseX = 1f;
    private float phaseY = 1f;
    private ValueAnimator animatorX;
    private ValueAnimator animatorY;

    public PieChart(Context context) {
        super(context);
        init();
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        slicePaint.setStyle(Paint.Style.FILL);
        holePaint.setStyle(Paint.Style.FILL);
        holePaint.setColor(Color.WHITE);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(sp(13f));
        centerTextPaint.setColor(Color.BLACK);
        centerTextPaint.setTextAlign(Paint.Align.CENTER);
        centerTextPaint.setTextSize(sp(12f));
    }

    private float sp(float size) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics());
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
        invalidate();
    }

    public void setEntryLabelTypeface(Typeface typeface) {
        labelPaint.setTypeface(typeface);
        invalidate();
    }

    public void setCenterTextTypeface(Typeface typeface) {
        centerTextPaint.setTypeface(typeface);
        invalidate();
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    /** The centre text's size in sp. */
    public void setCenterTextSize(float size) {
        centerTextPaint.setTextSize(sp(size));
        invalidate();
    }

    /** The hole's radius in percent of the chart's radius. */
    public float getHoleRadius() {
        return holeRadius;
    }

    public Description getDescription() {
        return description;
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    /** Grows the slices' sweep over durationMillisX and their radius over durationMillisY. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        if (animatorX != null) {
            animatorX.cancel();
        }
        if (animatorY != null) {
            animatorY.cancel();
        }
        phaseX = durationMillisX > 0 ? 0f : 1f;
        phaseY = durationMillisY > 0 ? 0f : 1f;
        if (durationMillisX > 0) {
            animatorX = ValueAnimator.ofFloat(0f, 1f);
            animatorX.setDuration(durationMillisX);
            animatorX.addUpdateListener(animation -> {
                phaseX = (Float) animation.getAnimatedValue();
                invalidate();
            });
            animatorX.start();
        }
        if (durationMillisY > 0) {
            animatorY = ValueAnimator.ofFloat(0f, 1f);
            animatorY.setDuration(durationMillisY);
            animatorY.addUpdateListener(animation -> {
                phaseY = (Float) animation.getAnimatedValue();
                invalidate();
            });
            animatorY.start();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSet() == null) {
            // With no data this stub draws nothing, while MPAndroidChart's charts draw a no-data
            // message instead.
            return;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        float fullRadius = Math.min(width, height) / 2f * 0.95f;
        float radius = fullRadius * phaseY;

        List<PieEntry> entries = data.getDataSet().getEntries();
        List<Integer> colors = data.getDataSet().getColors();
        float total = 0f;
        for (PieEntry entry : entries) {
            total += Math.max(0f, entry.getValue());
        }

        if (total > 0f && radius > 0f) {
            oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
            // Slices start at the top and run clockwise.
            float angle = 270f;
            for (int i = 0; i < entries.size(); i++) {
                float sweep = Math.max(0f, entries.get(i).getValue()) / total * 360f * phaseX;
                if (sweep > 0f) {
                    slicePaint.setColor(colors == null || colors.isEmpty()
                            ? Color.GRAY : colors.get(i % colors.size()));
                    canvas.drawArc(oval, angle, sweep, true, slicePaint);
                }
                angle += sweep;
            }

            float holeR = radius * holeRadius / 100f;
            float labelRadius = (radius + holeR) / 2f;
            float lineHeight = labelPaint.getFontSpacing();
            angle = 270f;
            for (PieEntry entry : entries) {
                float value = Math.max(0f, entry.getValue());
                float sweep = value / total * 360f * phaseX;
                if (sweep > 0f) {
                    double middle = Math.toRadians(angle + sweep / 2f);
                    float x = cx + (float) Math.cos(middle) * labelRadius;
                    float y = cy + (float) Math.sin(middle) * labelRadius;
                    String valueText = usePercentValues
                            ? String.format(Locale.getDefault(), "%.1f %%", value / total * 100f)
                            : formatValue(entry.getValue());
                    String label = entry.getLabel();
                    if (label != null && !label.isEmpty()) {
                        canvas.drawText(label, x, y, labelPaint);
                        canvas.drawText(valueText, x, y + lineHeight, labelPaint);
                    } else {
                        canvas.drawText(valueText, x, y + lineHeight / 2f, labelPaint);
                    }
                }
                angle += sweep;
            }

            if (holeR > 0f) {
                canvas.drawCircle(cx, cy, holeR, holePaint);
            }
        }

        drawCenterText(canvas, cx, cy, fullRadius * holeRadius / 100f);
    }

    private void drawCenterText(Canvas canvas, float cx, float cy, float holeR) {
        if (centerText.length() == 0) {
            return;
        }
        String[] lines = centerText.toString().split("\n");
        // Shrink the text, never grow it, so that its widest line fits across the hole.
        float size = centerTextPaint.getTextSize();
        float widest = 0f;
        for (String line : lines) {
            widest = Math.max(widest, centerTextPaint.measureText(line));
        }
        float room = holeR * 2f * 0.9f;
        if (widest > room && room > 0f) {
            centerTextPaint.setTextSize(size * room / widest);
        }
        float lineHeight = centerTextPaint.getFontSpacing();
        Paint.FontMetrics metrics = centerTextPaint.getFontMetrics();
        float y = cy - lineHeight * (lines.length - 1) / 2f - (metrics.ascent + metrics.descent) / 2f;
        for (String line : lines) {
            canvas.drawText(line, cx, y, centerTextPaint);
            y += lineHeight;
        }
        centerTextPaint.setTextSize(size);
    }

    private static String formatValue(float value) {
        if (value == Math.rint(value)) {
            return String.valueOf((long) value);
        }
        return String.format(Locale.getDefault(), "%.1f", value);
    }
}
