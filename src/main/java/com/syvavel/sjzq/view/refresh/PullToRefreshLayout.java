package com.syvavel.sjzq.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Holds one content child. Pulling the content down while it is at its top refreshes, pulling it
 * up while it is at its bottom loads more; a small text above (or below) the content tells the
 * state. Only such vertical pulls are intercepted, so taps on the children still reach them.
 */
public class PullToRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout l);

        void onLoadMore(PullToRefreshLayout l);

        default boolean canRefresh() {
            return true;
        }

        default boolean canOnLoadMore() {
            return true;
        }
    }

    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;
    private static final int PULL_NONE = 0, PULL_DOWN = 1, PULL_UP = -1;

    private final int touchSlop;
    private final int threshold;
    private final TextView header;
    private final TextView footer;
    private OnRefreshListener listener;
    private boolean pullUpEnable = true;
    private boolean pullDownEnable = true;
    private int state = IDLE;
    private int pull = PULL_NONE;
    private float downX, downY;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
        header = makeText(Gravity.TOP);
        footer = makeText(Gravity.BOTTOM);
    }

    private TextView makeText(int gravity) {
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        text.setTextSize(13);
        text.setTextColor(0xFF999999);
        text.setVisibility(INVISIBLE);
        // Behind the content: it shows in the gap the pulled content leaves.
        addView(text, 0, new LayoutParams(LayoutParams.MATCH_PARENT, threshold, gravity));
        return text;
    }

    public void setOnPullRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setPullUpEnable(boolean enable) {
        pullUpEnable = enable;
    }

    public void setPullDownEnable(boolean enable) {
        pullDownEnable = enable;
    }

    public boolean isRefreshing() {
        return state == REFRESHING;
    }

    public boolean isLoading() {
        return state == LOADING;
    }

    /** Ends a refresh: the header hides and the content moves back. The result (0 = done) is not shown. */
    public void refreshFinish(int result) {
        if (state == REFRESHING) reset();
    }

    /** Ends a load-more like refreshFinish. */
    public void loadmoreFinish(int result) {
        if (state == LOADING) reset();
    }

    private void reset() {
        state = IDLE;
        header.setVisibility(INVISIBLE);
        footer.setVisibility(INVISIBLE);
        View content = content();
        if (content != null) content.animate().translationY(0).setDuration(200).start();
    }

    private View content() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child != header && child != footer) return child;
        }
        return null;
    }

    /** Starts a pull once the finger has moved vertically past the touch slop in a direction that may pull. */
    private boolean startPull(MotionEvent ev) {
        View content = content();
        float dy = ev.getY() - downY;
        if (state != IDLE || listener == null || content == null
                || Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(ev.getX() - downX)) {
            return false;
        }
        if (dy > 0 && pullDownEnable && listener.canRefresh() && !canScroll(content, -1)) {
            pull = PULL_DOWN;
        } else if (dy < 0 && pullUpEnable && listener.canOnLoadMore() && !canScroll(content, 1)) {
            pull = PULL_UP;
        } else {
            return false;
        }
        downY += pull * touchSlop; // the pull starts from where the slop was passed
        content.animate().cancel();
        return true;
    }

    /** Whether the view, or a shown view inside it (e.g. a list inside a loading view), can still scroll that way. */
    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                pull = PULL_NONE;
                return false;
            case MotionEvent.ACTION_MOVE:
                return pull != PULL_NONE || startPull(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // No child took the press: keep the gesture so a pull can still start.
                downX = ev.getX();
                downY = ev.getY();
                pull = PULL_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pull == PULL_NONE && !startPull(ev)) return true;
                // Half the finger's way, never past the start in the other direction.
                float offset = (ev.getY() - downY) / 2;
                offset = pull == PULL_DOWN ? Math.max(0, offset) : Math.min(0, offset);
                content().setTranslationY(offset);
                TextView text = pull == PULL_DOWN ? header : footer;
                text.setVisibility(VISIBLE);
                if (pull == PULL_DOWN) text.setText(offset >= threshold ? "释放刷新" : "下拉刷新");
                else text.setText(-offset >= threshold ? "释放加载" : "上拉加载更多");
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pull != PULL_NONE) release();
                pull = PULL_NONE;
                return true;
            default:
                return true;
        }
    }

    private void release() {
        View content = content();
        if (Math.abs(content.getTranslationY()) < threshold) {
            reset();
            return;
        }
        content.animate().translationY(pull * threshold).setDuration(200).start();
        if (pull == PULL_DOWN) {
            state = REFRESHING;
            header.setText("正在刷新…");
            listener.onRefresh(this);
        } else {
            state = LOADING;
            footer.setText("正在加载…");
            listener.onLoadMore(this);
        }
    }
}
