package app.refresh.touch;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.Objects;

import app.refresh.util.ViewScrollHelper;

/**
 * Takes over a vertical drag once the content sits at an edge and feeds the pull distance onward.
 * It fakes cancel and down events so children leave the gesture and rejoin it.
 */
public class TouchDispatchCoprocessor implements TouchCoprocessor {

    public TwinklingRefreshLayout.c_2 layout;
    public boolean dragging = false;
    public boolean releaseRefresh = false;
    public boolean releaseLoadMore = false;
    public boolean downSent = false;
    public MotionEvent lastEvent;
    public float downX;
    public float downY;

    public TouchDispatchCoprocessor(TwinklingRefreshLayout.c_2 layout) {
        // Throws NullPointerException when layout is null.
        this.layout = Objects.requireNonNull(layout,
                "The coprocessor can not be null.");
    }

    @Override
    public void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY, float velocityX, float velocityY) {
        int touchSlop = layout.u();
        if (layout.G()) {
            // distanceY must pass touchSlop in the matching direction before anything is called.
            if (distanceY >= touchSlop && !layout.A()) {
                layout.k().A((int) velocityY);
            }
        }
        if (layout.z()) {
            if (distanceY <= -touchSlop) {
                layout.k().x((int) velocityY);
            }
        }
    }

    @Override
    public boolean onDown(MotionEvent e1) {
        return false;
    }

    @Override
    public void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

    }

    @Override
    public void onRelease(MotionEvent event, boolean cancel) {
        // These flags are set by ACTION_UP or ACTION_CANCEL and consumed here once. Both are
        // cleared even on cancel, so a cancelled release drops the pending action.
        if (!cancel && releaseRefresh) {
            layout.k().G();
        }
        if (!cancel && releaseLoadMore) {
            layout.k().H();
        }
        releaseRefresh = false;
        releaseLoadMore = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // getAction() keeps pointer index bits, so multi-pointer actions fall to the final
        // pass-through.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Per-gesture state is reset on every down. The down always reaches the children
                // and is reported as handled.
                downSent = false;
                dragging = false;
                downX = event.getX();
                downY = event.getY();
                if (layout.w()) {
                    if (!layout.H()) {
                        layout.Y(false);
                    }
                    if (!layout.y()) {
                        layout.X(false);
                    }
                }
                layout.f(event);
                return true;
            case MotionEvent.ACTION_MOVE: {
                lastEvent = event;
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                // Only a mostly vertical move past the slop can start a drag, and only while not
                // already dragging.
                if (!dragging && Math.abs(dx) <= Math.abs(dy)
                        && Math.abs(dy) > layout.u()) {
                    // 纵向滑动
                    if (dy > 0 && ViewScrollHelper.isAtTop(layout.t(), layout.u()) && layout.c()) {
                        layout.c0();
                        // The origin moves to the takeover point, so later dy counts from there
                        // rather than from the original down.
                        downX = event.getX();
                        downY = event.getY();
                        // Children get a cancel so they drop their pressed or scrolling state.
                        sendCancelEvent();
                        dragging = true;
                        return true;
                    } else if (dy < 0 && ViewScrollHelper.isAtBottom(layout.t(), layout.u()) && layout.d()) {
                        layout.b0();
                        downX = event.getX();
                        downY = event.getY();
                        dragging = true;
                        sendCancelEvent();
                        return true;
                    }
                }
                // Every branch of this move case returns, so it never falls into ACTION_UP.
                if (dragging) {
                    if (layout.G() || layout.z()) {
                        return layout.f(event);
                    } else {
                        if (!layout.E() && layout.J()) {
                            if (dy < -layout.u() || !ViewScrollHelper.isAtTop(layout.t(), layout.u())) {
                                layout.f(event);
                            }
                            // Clamped to [0, 2 × layout.r()]. With r() = 100, a dy of 250 becomes
                            // 200 and a dy of -30 becomes 0.
                            dy = Math.max(0, Math.min(layout.r() * 2, dy));
                            layout.k().L(dy);
                        } else if (!layout.D() && layout.I()) {
                            if (dy > layout.u() || !ViewScrollHelper.isAtBottom(layout.t(), layout.u())) {
                                layout.f(event);
                            }
                            // Clamped to [-2 × layout.q(), 0] and passed on as a positive amount.
                            // With q() = 100, a dy of -250 passes 200.
                            dy = Math.min(0, Math.max(-layout.q() * 2, dy));
                            layout.k().K(Math.abs(dy));
                        }
                        // When the pull returns to zero, children get one synthetic down per drag
                        // so they can take the following moves again.
                        if (dy == 0 && !downSent) {
                            downSent = true;
                            sendDownEvent();
                        }
                        return true;
                    }
                } else {
                    return layout.f(event);
                }
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A finished drag consumes the up and only records which release action onRelease
                // should run.
                if (dragging) {
                    if (layout.J()) {
                        releaseRefresh = true;
                    } else if (layout.I()) {
                        releaseLoadMore = true;
                    }
                    dragging = false;
                    return true;
                } else {
                    return layout.f(event);
                }
        }
        return layout.f(event);
    }

    public final void sendDownEvent() {
        // lastEvent is set by every ACTION_MOVE, and this runs only while dragging, which needs a
        // move first.
        MotionEvent event = MotionEvent.obtain(lastEvent.getDownTime(),
                lastEvent.getEventTime(),
                MotionEvent.ACTION_DOWN,
                lastEvent.getX(), lastEvent.getY(),
                lastEvent.getMetaState());
        layout.f(event);
    }

    public final void sendCancelEvent() {
        // With no recorded move, there is no event to copy.
        if (null == lastEvent) {
            return;
        }
        // Keeps the original down time and is stamped one long-press timeout after the last move.
        MotionEvent event = MotionEvent.obtain(lastEvent.getDownTime(),
                lastEvent.getEventTime() + ViewConfiguration.getLongPressTimeout(),
                MotionEvent.ACTION_CANCEL,
                lastEvent.getX(), lastEvent.getY(),
                lastEvent.getMetaState());
        layout.f(event);
    }

    @Override
    public boolean onInterceptTouch(MotionEvent event) {
        return false;
    }

    @Override
    public void onTouchStart(MotionEvent e) {

    }
}
