// Stand-in for TwinklingRefreshLayout: wraps one scrolling view (its XML child). Pulling down at the top
// calls onRefresh once, pulling up at the end calls onLoadMore once; the header or bottom view shows until
// the matching finish call. No new pull starts while one is pending; finish calls do nothing when idle.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {

    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;

    private final int touchSlop;
    private final float pullDistance;
    private View content, header, bottom;
    private RefreshListenerAdapter listener;
    private int state = IDLE;
    private float downY;

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = 40 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
    }

    public void setHeaderView(View view) {
        header = replace(header, view, LayoutParams.MATCH_PARENT, Gravity.TOP);
    }

    public void setBottomView(View view) {
        bottom = replace(bottom, view, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    private View replace(View old, View view, int width, int gravity) {
        removeView(old);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(width, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void finishRefreshing() {
        finish(REFRESHING, header);
    }

    public void finishLoadmore() {
        finish(LOADING, bottom);
    }

    private void finish(int pending, View indicator) {
        if (state == pending) {
            state = IDLE;
            if (indicator != null) {
                // The indicator vanishes at once here; the library animates the header or footer
                // back out.
                indicator.setVisibility(GONE);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            return false;
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getY() - downY) > touchSlop
                && pullable(event.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (pullable(dy)) {
                    // Only the content shifts, by half the finger's travel; the header stays
                    // hidden until release, whereas the library draws it into view during the
                    // pull.
                    content.setTranslationY(dy / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean pulled = event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy) > pullDistance && pullable(dy);
                if (content != null) {
                    content.setTranslationY(0);
                }
                if (pulled && dy > 0) {
                    start(REFRESHING, header);
                    if (listener != null) {
                        listener.onRefresh(this);
                    }
                } else if (pulled) {
                    start(LOADING, bottom);
                    if (listener != null) {
                        listener.onLoadMore(this);
                    }
                }
                break;
        }
        return true;
    }

    /** Whether a pull by dy may start now: nothing pending, and the content is at its top (down) or end (up). */
    private boolean pullable(float dy) {
        return state == IDLE && content != null && !content.canScrollVertically(dy > 0 ? -1 : 1);
    }

    private void start(int pending, View indicator) {
        state = pending;
        if (indicator != null) {
            indicator.setVisibility(VISIBLE);
        }
    }
}
