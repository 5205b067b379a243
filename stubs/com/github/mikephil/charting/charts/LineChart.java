// Stand-in for MPAndroidChart's LineChart: a plain View that keeps the data, axes, legend and
// marker it is given and draws the data sets as polylines scaled to the axis ranges.
// A tap selects the nearest entry (value-selected listener, marker); gestures are reported to the
// gesture listener. Panning and zooming are not done.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.Locale;

public class LineChart extends View implements LineDataProvider {
    private LineData mData;
    private String mNoDataText = "No chart data available.";
    private int mNoDataTextColor = Color.rgb(247, 189, 51);
    private OnChartGestureListener mGestureListener;
    private OnChartValueSelectedListener mSelectionListener;
    private boolean mDrawGridBackground = true;
    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom = false;
    private boolean mAutoScaleMinMax = false;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private MarkerView mMarker;
    private Highlight[] mHighlighted;
    private float mPhaseX = 1f, mPhaseY = 1f;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mDownX, mDownY;
    private ChartGesture mLastGesture = ChartGesture.NONE;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public LineData getData() {
        return mData;
    }

    public void setData(LineData data) {
        mData = data;
        mHighlighted = null;
        calcMinMax();
        invalidate();
    }

    public void notifyDataSetChanged() {
        calcMinMax();
        invalidate();
    }

    /** Removes the data and any selection; the no-data text shows again. */
    public void clear() {
        mData = null;
        mHighlighted = null;
        invalidate();
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
    }

    public OnChartGestureListener getOnChartGestureListener() {
        return mGestureListener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        mGestureListener = listener;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    /**
     * Only stored: the real chart rescales the y axis to the visible entries, but this view never
     * pans or zooms, so the flag changes nothing.
     */
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        mAutoScaleMinMax = enabled;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    /** Sets the selected points; null clears the selection. */
    public void highlightValues(Highlight[] highs) {
        mHighlighted = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    /** Draws the lines growing from left to right and from the bottom up. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        // Each phase runs on a ValueAnimator with its default accelerate-decelerate interpolator,
        // while the real two-argument animateXY eases linearly.
        ValueAnimator ax = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillisX);
        ax.addUpdateListener(a -> {
            mPhaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        ValueAnimator ay = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillisY);
        ay.addUpdateListener(a -> {
            mPhaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        ax.start();
        ay.start();
    }

    private void calcMinMax() {
        if (mData == null || mData.getEntryCount() == 0) {
            return;
        }
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE;
        float yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            xMin = Math.min(xMin, set.getXMin());
            xMax = Math.max(xMax, set.getXMax());
            yMin = Math.min(yMin, set.getYMin());
            yMax = Math.max(yMax, set.getYMax());
        }
        if (xMin == xMax) {
            xMin -= 0.5f;
            xMax += 0.5f;
        }
        // Both y axes get one range from all data sets, unlike the real chart, which ranges each
        // axis by the sets that depend on it; a flat series is padded by max(1, 10% of |y|), so
        // all y = 20 gives 18 to 22, where the real y axis first widens a zero range by 1 on each
        // side.
        float space = yMax == yMin ? Math.max(1f, Math.abs(yMax) * 0.1f) : (yMax - yMin) * 0.1f;
        mXAxis.mAxisMinimum = xMin;
        mXAxis.mAxisMaximum = xMax;
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            axis.mAxisMinimum = yMin - space;
            axis.mAxisMaximum = yMax + space;
        }
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private float px(float x, RectF r) {
        return r.left + (x - mXAxis.mAxisMinimum) / (mXAxis.mAxisMaximum - mXAxis.mAxisMinimum) * r.width();
    }

    private float py(float y, RectF r) {
        return r.bottom - (y - mAxisLeft.mAxisMinimum) / (mAxisLeft.mAxisMaximum - mAxisLeft.mAxisMinimum) * r.height();
    }

    private float labelWidth(YAxis axis) {
        mPaint.setTextSize(dp(axis.getTextSize()));
        return Math.max(mPaint.measureText(axis.getFormattedLabel(axis.mAxisMinimum)),
                mPaint.measureText(axis.getFormattedLabel(axis.mAxisMaximum)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.reset();
        mPaint.setAntiAlias(true);
        if (mData == null || mData.getEntryCount() == 0) {
            if (!TextUtils.isEmpty(mNoDataText)) {
                mPaint.setColor(mNoDataTextColor);
                mPaint.setTextSize(dp(12f));
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            }
            return;
        }
        RectF r = mViewPortHandler.getContentRect();
        r.set(getPaddingLeft() + dp(8f), getPaddingTop() + dp(8f),
                getWidth() - getPaddingRight() - dp(8f), getHeight() - getPaddingBottom() - dp(8f));
        if (mAxisLeft.isEnabled() && mAxisLeft.getPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            r.left += labelWidth(mAxisLeft) + dp(4f);
        }
        if (mAxisRight.isEnabled() && mAxisRight.getPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            r.right -= labelWidth(mAxisRight) + dp(4f);
        }
        if (mLegend.isEnabled()) {
            r.bottom -= dp(mLegend.getTextSize()) + dp(8f);
        }
        float xLabelSpace = 0f;
        if (mXAxis.isEnabled()) {
            mPaint.setTextSize(dp(mXAxis.getTextSize()));
            xLabelSpace = mPaint.getTextSize() + dp(4f);
            if (mXAxis.getLabelRotationAngle() != 0f) {
                for (float x = firstXLabel(); x <= mXAxis.mAxisMaximum; x += xLabelStep()) {
                    xLabelSpace = Math.max(xLabelSpace, mPaint.measureText(mXAxis.getFormattedLabel(x)) + dp(4f));
                }
            }
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                r.bottom -= xLabelSpace;
            } else {
                r.top += xLabelSpace;
            }
        }
        if (r.width() <= 0 || r.height() <= 0) {
            return;
        }
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(r, mPaint);
        }
        drawYAxis(canvas, r, mAxisLeft, true);
        drawYAxis(canvas, r, mAxisRight, false);
        drawXAxis(canvas, r);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            drawDataSet(canvas, r, mData.getDataSetByIndex(s), s);
        }
        drawHighlights(canvas, r);
        drawLegend(canvas, r);
    }

    /**
     * X labels step by the granularity (1 when unset), doubled until at most 25 steps span the
     * range; 0 to 60 with granularity 1 tries 1, 2, then 4 and labels every 4, where the real axis
     * aims at its label count.
     */
    private float xLabelStep() {
        float step = mXAxis.getGranularity() > 0 ? mXAxis.getGranularity() : 1f;
        while ((mXAxis.mAxisMaximum - mXAxis.mAxisMinimum) / step > 25) {
            step *= 2;
        }
        return step;
    }

    private float firstXLabel() {
        float step = xLabelStep();
        return (float) Math.ceil(mXAxis.mAxisMinimum / step) * step;
    }

    private void drawYAxis(Canvas canvas, RectF r, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        float lineX = left ? r.left : r.right;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1f));
        mPaint.setColor(axis.getAxisLineColor());
        canvas.drawLine(lineX, r.top, lineX, r.bottom, mPaint);
        boolean inside = axis.getPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART;
        // Six labels split the range into exact fifths, so 18 to 22 gives 18, 18.8, 19.6 and so on
        // up to 22, rather than the rounded steps the real axis picks.
        for (int i = 0; i <= 5; i++) {
            float value = axis.mAxisMinimum + i * (axis.mAxisMaximum - axis.mAxisMinimum) / 5f;
            float y = py(value, r);
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(dp(0.5f));
                mPaint.setColor(Color.GRAY);
                mPaint.setPathEffect(axis.getGridDashPathEffect());
                canvas.drawLine(r.left, y, r.right, y, mPaint);
                mPaint.setPathEffect(null);
            }
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(axis.getTextColor());
            mPaint.setTextSize(dp(axis.getTextSize()));
            mPaint.setTextAlign(left == inside ? Paint.Align.LEFT : Paint.Align.RIGHT);
            float gap = dp(4f) * (left == inside ? 1 : -1);
            canvas.drawText(axis.getFormattedLabel(value), lineX + gap, i == 5 ? y + mPaint.getTextSize() : y - dp(2f), mPaint);
        }
    }

    private void drawXAxis(Canvas canvas, RectF r) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float lineY = bottom ? r.bottom : r.top;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1f));
        mPaint.setColor(mXAxis.getAxisLineColor());
        canvas.drawLine(r.left, lineY, r.right, lineY, mPaint);
        float angle = mXAxis.getLabelRotationAngle();
        for (float x = firstXLabel(); x <= mXAxis.mAxisMaximum; x += xLabelStep()) {
            float pos = px(x, r);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(dp(0.5f));
                mPaint.setColor(Color.GRAY);
                mPaint.setPathEffect(mXAxis.getGridDashPathEffect());
                canvas.drawLine(pos, r.top, pos, r.bottom, mPaint);
                mPaint.setPathEffect(null);
            }
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mXAxis.getTextColor());
            mPaint.setTextSize(dp(mXAxis.getTextSize()));
            String label = mXAxis.getFormattedLabel(x);
            canvas.save();
            canvas.translate(pos, bottom ? lineY + dp(4f) : lineY - dp(4f));
            canvas.rotate(angle);
            if (angle == 0f) {
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(label, 0, bottom ? mPaint.getTextSize() : 0, mPaint);
            } else {
                mPaint.setTextAlign(bottom ? Paint.Align.RIGHT : Paint.Align.LEFT);
                canvas.drawText(label, 0, mPaint.getTextSize() / 3f, mPaint);
            }
            canvas.restore();
        }
    }

    private int visibleCount(ILineDataSet set) {
        return Math.max(1, Math.round(set.getEntryCount() * mPhaseX));
    }

    /**
     * The y animation grows from the axis minimum; the real renderer scales the value itself, so
     * there lines rise from zero.
     */
    private float animatedY(float y) {
        return mAxisLeft.mAxisMinimum + (y - mAxisLeft.mAxisMinimum) * mPhaseY;
    }

    private void drawDataSet(Canvas canvas, RectF r, ILineDataSet set, int index) {
        if (set == null || set.getEntryCount() == 0) {
            return;
        }
        int count = visibleCount(set);
        float[] xs = new float[count];
        float[] ys = new float[count];
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            xs[i] = px(e.getX(), r);
            ys[i] = py(animatedY(e.getY()), r);
        }
        if (set.isDrawFilledEnabled() && count > 1) {
            float fillValue = set.getFillFormatter() != null
                    ? set.getFillFormatter().getFillLinePosition(set, this) : mAxisLeft.mAxisMinimum;
            float fillY = py(fillValue, r);
            Path path = new Path();
            path.moveTo(xs[0], fillY);
            for (int i = 0; i < count; i++) {
                path.lineTo(xs[i], ys[i]);
            }
            path.lineTo(xs[count - 1], fillY);
            path.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                canvas.save();
                canvas.clipPath(path);
                drawable.setBounds((int) r.left, (int) r.top, (int) r.right, (int) r.bottom);
                drawable.draw(canvas);
                canvas.restore();
            } else {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(path, mPaint);
                mPaint.setAlpha(255);
            }
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        mPaint.setColor(set.getColor());
        // Every set is drawn as straight segments with solid circles; the real renderer also
        // honours cubic and stepped modes and draws circle holes.
        for (int i = 1; i < count; i++) {
            canvas.drawLine(xs[i - 1], ys[i - 1], xs[i], ys[i], mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
        if (set.isDrawCirclesEnabled()) {
            mPaint.setColor(set.getCircleColor());
            for (int i = 0; i < count; i++) {
                canvas.drawCircle(xs[i], ys[i], dp(set.getCircleRadius()), mPaint);
            }
        }
        if (mData.isDrawValuesEnabled()) {
            IValueFormatter formatter = set.getValueFormatter();
            mPaint.setColor(Color.BLACK);
            mPaint.setTextSize(dp(mData.getValueTextSize()));
            mPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                String text = formatter != null
                        ? formatter.getFormattedValue(e.getY(), e, index, mViewPortHandler)
                        : String.format(Locale.US, "%.1f", e.getY());
                canvas.drawText(text, xs[i], ys[i] - dp(set.getCircleRadius()) - dp(4f), mPaint);
            }
        }
    }

    private Entry findEntry(Highlight h) {
        ILineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
        if (set == null) {
            return null;
        }
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == h.getX() && e.getY() == h.getY()) {
                return e;
            }
        }
        return null;
    }

    private void drawHighlights(Canvas canvas, RectF r) {
        if (mHighlighted == null || !mData.isHighlightEnabled()) {
            return;
        }
        for (Highlight h : mHighlighted) {
            Entry e = findEntry(h);
            if (e == null) {
                continue;
            }
            ILineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
            float x = px(e.getX(), r);
            float y = py(e.getY(), r);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1f));
            mPaint.setColor(set.getHighLightColor());
            canvas.drawLine(x, r.top, x, r.bottom, mPaint);
            if (set.isHorizontalHighlightIndicatorEnabled()) {
                canvas.drawLine(r.left, y, r.right, y, mPaint);
            }
            // The marker is drawn at the point plus its offset with no clamping, unlike the real
            // MarkerView, which shifts to stay inside the chart.
            if (mMarker != null) {
                mMarker.refreshContent(e, h);
                MPPointF offset = mMarker.getOffset();
                canvas.save();
                canvas.translate(x + offset.x, y + offset.y);
                mMarker.draw(canvas);
                canvas.restore();
            }
        }
    }

    private void drawLegend(Canvas canvas, RectF r) {
        if (!mLegend.isEnabled()) {
            return;
        }
        mPaint.setTextSize(dp(mLegend.getTextSize()));
        mPaint.setTextAlign(Paint.Align.LEFT);
        float y = getHeight() - getPaddingBottom() - dp(8f);
        float x = r.left;
        float form = dp(8f);
        for (ILineDataSet set : mData.getDataSets()) {
            mPaint.setColor(set.getColor());
            // Every form but LINE becomes a filled square, so CIRCLE also draws square here,
            // unlike the real legend.
            if (mLegend.getForm() == Legend.LegendForm.LINE) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(dp(2f));
                canvas.drawLine(x, y - form / 2f, x + form, y - form / 2f, mPaint);
            } else {
                mPaint.setStyle(Paint.Style.FILL);
                canvas.drawRect(x, y - form, x + form, y, mPaint);
            }
            x += form + dp(4f);
            String label = set.getLabel() == null ? "" : set.getLabel();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mLegend.getTextColor());
            canvas.drawText(label, x, y, mPaint);
            x += mPaint.measureText(label) + dp(12f);
        }
    }

    /**
     * Only drag and single tap are told apart; double taps, long presses and flings, which the
     * real chart reports, never reach the gesture listener.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mLastGesture = ChartGesture.NONE;
                if (mGestureListener != null) {
                    mGestureListener.onChartGestureStart(event, mLastGesture);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float dX = event.getX() - mDownX, dY = event.getY() - mDownY;
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (mLastGesture == ChartGesture.NONE && mDragEnabled && Math.hypot(dX, dY) > slop) {
                    mLastGesture = ChartGesture.DRAG;
                }
                if (mLastGesture == ChartGesture.DRAG && mGestureListener != null) {
                    mGestureListener.onChartTranslate(event, dX, dY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mLastGesture == ChartGesture.NONE) {
                    mLastGesture = ChartGesture.SINGLE_TAP;
                    if (mGestureListener != null) {
                        mGestureListener.onChartSingleTapped(event);
                    }
                    selectNearest(event.getX());
                    performClick();
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                if (mGestureListener != null) {
                    mGestureListener.onChartGestureEnd(event, mLastGesture);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Selects the entry nearest to a tapped x position; tapping the selected entry clears it. */
    private void selectNearest(float touchX) {
        RectF r = mViewPortHandler.getContentRect();
        if (!mData.isHighlightEnabled() || r.width() <= 0) {
            return;
        }
        Highlight best = null;
        Entry bestEntry = null;
        float bestDistance = Float.MAX_VALUE;
        // Nearness counts only horizontal pixel distance, the first set and earliest entry winning
        // ties, with no limit; the real chart measures distance in both directions and ignores
        // taps beyond its maximum highlight distance.
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float distance = Math.abs(px(e.getX(), r) - touchX);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    bestEntry = e;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        Highlight current = mHighlighted == null ? null : mHighlighted[0];
        if (best == null || (current != null && current.getX() == best.getX()
                && current.getDataSetIndex() == best.getDataSetIndex())) {
            mHighlighted = null;
            if (mSelectionListener != null) {
                mSelectionListener.onNothingSelected();
            }
        } else {
            mHighlighted = new Highlight[]{best};
            if (mSelectionListener != null) {
                mSelectionListener.onValueSelected(bestEntry, best);
            }
        }
        invalidate();
    }
}
