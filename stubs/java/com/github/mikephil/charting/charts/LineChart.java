// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting.charts.LineChart): a view that holds
// its LineData and draws each data set as a polyline with dots, scaled to the data's x / y range;
// a touch picks the nearest point and shows the marker (if one is set) there.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Extends View, whereas the library's LineChart is a ViewGroup through Chart that also draws axis
 * labels, a legend and a description and supports drag and pinch zoom; none of that is done here.
 */
public class LineChart extends View {

    private LineData mData;
    private MarkerView mMarker;
    private Entry mHighlightEntry;
    /**
     * Fixed in this stub, while the library's default no-data text is "No chart data available."
     * and setNoDataText can change it.
     */
    private final String mNoDataText = "暂无数据";

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float minX, maxX, minY, maxY;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        linePaint.setStrokeWidth(dp(1.5f));
        axisPaint.setColor(Color.LTGRAY);
        axisPaint.setStrokeWidth(dp(1));
        textPaint.setColor(0xFF555555);
        textPaint.setTextSize(dp(12));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(LineData data) {
        mData = data;
        mHighlightEntry = null;
        invalidate();
    }

    /** Drops the data; the chart shows its no-data text. */
    public void clear() {
        setData(null);
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    private boolean hasEntries() {
        if (mData == null) {
            return false;
        }
        for (LineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() > 0) {
                return true;
            }
        }
        return false;
    }

    private void computeRange() {
        minX = Float.MAX_VALUE;
        maxX = -Float.MAX_VALUE;
        minY = Float.MAX_VALUE;
        maxY = -Float.MAX_VALUE;
        for (LineDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        minY = Math.min(minY, 0f);
        if (maxX == minX) {
            maxX = minX + 1;
        }
        if (maxY == minY) {
            maxY = minY + 1;
        }
    }

    private float px(float x) {
        float left = dp(24);
        return left + (x - minX) / (maxX - minX) * (getWidth() - 2 * left);
    }

    private float py(float y) {
        float top = dp(16);
        return getHeight() - top - (y - minY) / (maxY - minY) * (getHeight() - 2 * top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasEntries()) {
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        computeRange();
        canvas.drawLine(px(minX), py(minY), px(maxX), py(minY), axisPaint);
        canvas.drawLine(px(minX), py(minY), px(minX), py(maxY), axisPaint);
        for (LineDataSet set : mData.getDataSets()) {
            linePaint.setColor(set.getColor());
            linePaint.setStyle(Paint.Style.STROKE);
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) {
                    path.moveTo(px(e.getX()), py(e.getY()));
                } else {
                    path.lineTo(px(e.getX()), py(e.getY()));
                }
            }
            canvas.drawPath(path, linePaint);
            linePaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                canvas.drawCircle(px(e.getX()), py(e.getY()), dp(3), linePaint);
            }
        }
        if (mHighlightEntry != null) {
            float x = px(mHighlightEntry.getX());
            canvas.drawLine(x, py(minY), x, py(maxY), axisPaint);
            if (mMarker != null) {
                mMarker.draw(canvas, x, py(mHighlightEntry.getY()));
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasEntries()) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            computeRange();
            pickNearest(event.getX());
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** Picks the point whose x lies nearest to the touched x. */
    private void pickNearest(float touchX) {
        Entry best = null;
        int bestSet = -1;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSets().size(); s++) {
            LineDataSet set = mData.getDataSets().get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float d = Math.abs(px(e.getX()) - touchX);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = e;
                    bestSet = s;
                }
            }
        }
        if (best != null && best != mHighlightEntry) {
            mHighlightEntry = best;
            if (mMarker != null) {
                mMarker.refreshContent(best, new Highlight(best.getX(), best.getY(), bestSet));
            }
            invalidate();
        }
    }

    private float dp(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }
}
