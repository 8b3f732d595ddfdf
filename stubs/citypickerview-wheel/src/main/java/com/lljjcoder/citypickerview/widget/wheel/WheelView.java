// Stand-in for the city picker's WheelView: a single vertical wheel of the adapter's items, chosen by drag or
// fling; the item at the centre is the current one. Listeners hear of every change of the current item.
package com.lljjcoder.citypickerview.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.lljjcoder.citypickerview.widget.wheel.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's layout, no group title stays pinned at the top while the list scrolls here;
 * title rows scroll away like content rows.
 */
public class WheelView extends View {

    private final List<OnWheelChangedListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final int minFling;
    private ArrayWheelAdapter<?> adapter;
    private int visibleItems = 5;
    private boolean cyclic;
    private int current;
    /** How far the items are moved from rest, in pixels (positive: down). */
    private float offset;
    private float lastY;
    private int lastScrollY;
    private boolean dragging;
    private VelocityTracker velocityTracker;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        minFling = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        listeners.add(listener);
    }

    /**
     * Only an ArrayWheelAdapter is taken here, and the wheel draws its item text itself; the
     * library's WheelView takes any WheelViewAdapter and shows the item views that adapter builds.
     */
    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        if (current >= count()) {
            current = 0;
        }
        offset = 0;
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int index) {
        if (count() == 0) {
            return;
        }
        scroller.forceFinished(true);
        offset = 0;
        // On a non-cyclic wheel, an index outside the items is clamped to the first or last item
        // here, while the library's WheelView ignores it and keeps the current item.
        change(cyclic ? wrap(index) : Math.max(0, Math.min(count() - 1, index)));
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int wrap(int index) {
        return (index % count() + count()) % count();
    }

    private void change(int index) {
        int old = current;
        current = index;
        if (old != index) {
            for (OnWheelChangedListener listener : new ArrayList<>(listeners)) {
                listener.onChanged(this, old, index);
            }
        }
    }

    private float itemHeight() {
        float density = getResources().getDisplayMetrics().density;
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, adapter == null ? 18 : adapter.getTextSize(),
                getResources().getDisplayMetrics()));
        return paint.getTextSize() * 1.2f + 2 * density * (adapter == null ? 5 : adapter.getPadding());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight() * visibleItems), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centre = getHeight() / 2f;
        paint.setColor(0xFFCCCCCC);
        canvas.drawLine(0, centre - h / 2, getWidth(), centre - h / 2, paint);
        canvas.drawLine(0, centre + h / 2, getWidth(), centre + h / 2, paint);
        if (count() == 0) {
            return;
        }
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = current + i;
            if (cyclic) {
                index = wrap(index);
            } else if (index < 0 || index >= count()) {
                continue;
            }
            float y = centre + i * h + offset;
            paint.setColor(adapter.getTextColor());
            paint.setAlpha(Math.max(40, 255 - (int) (Math.abs(y - centre) / (h * half) * 215)));
            canvas.drawText(adapter.getItemText(index).toString(), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    /** Moves the items by dy pixels, changing the current item as items pass the centre. */
    private void moveBy(float dy) {
        float h = itemHeight();
        offset += dy;
        int index = current;
        while (offset > h / 2 && (cyclic || index > 0)) {
            index = cyclic ? wrap(index - 1) : index - 1;
            offset -= h;
        }
        while (offset < -h / 2 && (cyclic || index < count() - 1)) {
            index = cyclic ? wrap(index + 1) : index + 1;
            offset += h;
        }
        offset = Math.max(-h / 2, Math.min(h / 2, offset));
        change(index);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                dragging = true;
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                moveBy(event.getY() - lastY);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                lastScrollY = 0;
                if (Math.abs(velocity) > minFling) {
                    scroller.fling(0, 0, 0, velocity, 0, 0, -1000000, 1000000);
                }
                invalidate();
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            moveBy(scroller.getCurrY() - lastScrollY);
            lastScrollY = scroller.getCurrY();
        } else if (!dragging && offset != 0) {
            // settle on the nearest item
            if (Math.abs(offset) < 1) {
                offset = 0;
                invalidate();
            } else {
                lastScrollY = 0;
                scroller.startScroll(0, 0, 0, Math.round(-offset), 200);
                invalidate();
            }
        }
    }
}
