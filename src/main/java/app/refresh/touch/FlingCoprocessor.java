package app.refresh.touch;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import app.refresh.util.ViewScrollHelper;

/*
 * 快速滑动（fling）到达顶部或底部时的处理
 */
public class FlingCoprocessor extends BaseCoprocessor {

    /**
     * Tick counter for the polling loop. Any value of 60 or more stops it, so writing 60 is how
     * every path ends the loop.
     */
    public int countdown = 0;
    public float velocity;
    public boolean atTop = false;
    public boolean atBottom = false;
    public boolean flinging = false;

    public FlingCoprocessor(TwinklingRefreshLayout.c_2 layout, TouchCoprocessor coprocessor) {
        super(layout, coprocessor);
    }

    /**
     * Runs on the Looper of the thread that builds this object. Message 0 starts polling, 1 is one
     * 10 ms tick, and 2 stops it. The 60-tick limit bounds the wait to about 600 ms.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int touchSlop = layout.u();
            switch (msg.what) {
                // Starting at -1 makes the first tick count as 0 after the increment below.
                case 0:
                    countdown = -1;
                    // 继续执行 case 1
                case 1: {
                    countdown++;
                    View targetView = layout.t();
                    if (layout.b()) {
                        // 惯性滑动到达顶部或底部时交给动画处理
                        if (velocity >= 3000) {
                            if (ViewScrollHelper.isAtTop(targetView, touchSlop)) {
                                // countdown here is the number of 10 ms ticks since the fling
                                // began.
                                layout.k().F(velocity, countdown);
                                // Clearing velocity and setting countdown to 60 hands the fling
                                // off once and ends polling.
                                velocity = 0;
                                countdown = 60;
                            }
                        } else if (velocity <= -3000) {
                            if (ViewScrollHelper.isAtBottom(targetView, touchSlop)) {
                                layout.k().E(velocity, countdown);
                                velocity = 0;
                                countdown = 60;
                            }
                        }
                    }
                    // A tick is rescheduled only here, so nothing else keeps the loop alive.
                    if (countdown < 60) {
                        handler.sendEmptyMessageDelayed(1, 10);
                    }
                    break;
                }
                case 2: {
                    countdown = 60;
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (null != touchCoprocessor) {
            touchCoprocessor.onFling(e1, e2, velocityX, velocityY);
        }
        if (!layout.h()) {
            return;
        }
        int dy = (int) (e2.getY() - e1.getY());
        // If the gesture began already at the bottom (or at the top, below) and moved toward that
        // edge, the fling is ignored.
        if (dy < -layout.u() && atBottom) {
            return;
        }
        if (dy > layout.u() && atTop) {
            return;
        }
        velocity = velocityY;
        // Flings under 3000 in magnitude never start polling and leave the loop stopped.
        if (Math.abs(velocityY) >= 3000) {
            handler.sendEmptyMessage(0);
            flinging = true;
        } else {
            velocity = 0;
            countdown = 60;
        }
    }

    @Override
    public void onRelease(MotionEvent event, boolean cancel) {
        if (null != touchCoprocessor) {
            // The child sees a cancel only when this gesture started a fast fling and the release
            // itself was a cancel.
            touchCoprocessor.onRelease(event, flinging && cancel);
        }
        flinging = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return null != touchCoprocessor && touchCoprocessor.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouch(MotionEvent event) {
        return null != touchCoprocessor && touchCoprocessor.onInterceptTouch(event);
    }

    @Override
    public void onTouchStart(MotionEvent event) {
        if (null != touchCoprocessor) {
            touchCoprocessor.onTouchStart(event);
        }
        // Edge state is sampled once per touch and read later by onFling.
        atTop = ViewScrollHelper.isAtTop(layout.t(), layout.u());
        atBottom = ViewScrollHelper.isAtBottom(layout.t(), layout.u());
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return null != touchCoprocessor && touchCoprocessor.onDown(e);
    }

    @Override
    public void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY, float velocityX, float velocityY) {
        if (null != touchCoprocessor) {
            touchCoprocessor.onScroll(e1, e2, distanceX, distanceY, velocityX, velocityY);
        }
    }
}
