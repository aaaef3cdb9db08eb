/*
 * Base for header behaviors that let the user drag a header inside a CoordinatorLayout and fling
 * it on release. onInterceptTouchEvent decides on ACTION_DOWN whether a drag may start, and it
 * claims the gesture once a move passes the touch slop. onTouchEvent then moves the header by each
 * move's delta through setHeaderTopBottomOffset, and on ACTION_UP it starts an OverScroller fling
 * stepped by a posted TaskRunnable. Both methods share the drag flag, active pointer id, last Y
 * and a VelocityTracker that is recycled when the gesture ends. The casts mean a subclass must be
 * AppBarLayout.BaseBehavior attached to an AppBarLayout.
 */
package app.appbar;

import app.diskcache.TaskRunnable;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.ref.Reference;

public abstract class HeaderBehavior extends ViewOffsetBehavior {
    public boolean isBeingDragged;
    public TaskRunnable flingRunnable;
    public OverScroller scroller;
    /**
     * -1 means no pointer is tracked; it is reset on each down event and when a gesture ends.
     */
    public int activePointerId;
    public int touchSlop;
    public int lastTouchY;
    public VelocityTracker velocityTracker;

    public abstract int getTopOffset();

    public abstract int setHeaderTopBottomOffset(CoordinatorLayout coordinatorLayout, View view, int newOffset, int minOffset, int maxOffset);

    public HeaderBehavior() {
    }

    public HeaderBehavior(int value) {
        super(value);
    }

    /**
     * Passes the full int range as bounds, so only limits the subclass applies inside
     * setHeaderTopBottomOffset restrict the offset.
     */
    public final void setTopAndBottomOffset(CoordinatorLayout coordinatorLayout, View view, int newOffset) {
        setHeaderTopBottomOffset(coordinatorLayout, view, newOffset, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout coordinatorLayout, View view, MotionEvent motionEvent) {
        if (this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(coordinatorLayout.getContext()).getScaledTouchSlop();
        }
        // Action 2 is ACTION_MOVE. During a drag, a move of more than touchSlop pixels from
        // lastTouchY makes the parent intercept; with a slop of 8 and lastTouchY 100, y 109
        // intercepts and y 108 does not.
        if (motionEvent.getActionMasked() == 2 && this.isBeingDragged) {
            int pointerId = this.activePointerId;
            if (pointerId == -1) {
                return false;
            }
            int pointerIndex = motionEvent.findPointerIndex(pointerId);
            // If the tracked pointer is not in this event, the gesture is left alone.
            if (pointerIndex == -1) {
                return false;
            }
            int y = (int) motionEvent.getY(pointerIndex);
            if (Math.abs(y - this.lastTouchY) > this.touchSlop) {
                this.lastTouchY = y;
                return true;
            }
        }
        // Action 0 is ACTION_DOWN: tracking restarts, and dragging is allowed only if the
        // scrolling-child check passes and coordinatorLayout.o returns true for the touch point.
        if (motionEvent.getActionMasked() == 0) {
            this.activePointerId = -1;
            int touchX = (int) motionEvent.getX();
            int touchY = (int) motionEvent.getY();
            AppBarLayout.BaseBehavior baseBehavior = (AppBarLayout.BaseBehavior) this;
            AppBarLayout appBarLayout = (AppBarLayout) view;

            boolean canDrag;
            // Without a scrolling child reference, only the coordinatorLayout.o result for the
            // touch point decides.
            Reference scrollingChildRef = baseBehavior.n;
            if (scrollingChildRef != null) {
                View scrollingChild = (View) scrollingChildRef.get();
                // only drag while the scrolling child is shown and scrolled to its top
                if (scrollingChild == null || !scrollingChild.isShown() || scrollingChild.canScrollVertically(-1)) {
                    canDrag = false;
                } else {
                    canDrag = coordinatorLayout.o(view, touchX, touchY);
                }
            } else {
                canDrag = coordinatorLayout.o(view, touchX, touchY);
            }

            this.isBeingDragged = canDrag;
            if (canDrag) {
                this.lastTouchY = touchY;
                this.activePointerId = motionEvent.getPointerId(0);
                if (this.velocityTracker == null) {
                    this.velocityTracker = VelocityTracker.obtain();
                }
                OverScroller overScroller = this.scroller;
                // A down while a fling is still running stops the fling and intercepts at once, so
                // the finger catches the moving header.
                if (overScroller != null && !overScroller.isFinished()) {
                    this.scroller.abortAnimation();
                    return true;
                }
            }
        }
        // Every event seen here is fed to the tracker, so velocity is known when the gesture ends.
        VelocityTracker velocityTracker = this.velocityTracker;
        if (velocityTracker != null) {
            velocityTracker.addMovement(motionEvent);
        }
        return false;
    }

    /**
     * Drags the header on move events and flings it when the pointer is released.
     *
     * @param coordinatorLayout The CoordinatorLayout parent of the view this Behavior is associated
     *     with.
     * @param view The AppBarLayout that this Behavior is managing
     * @param motionEvent The MotionEvent used to determine the move updates we receive
     */
    @Override
    public final boolean onTouchEvent(CoordinatorLayout coordinatorLayout, View view, MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        boolean movement = false;
        boolean endGesture = false;
        // Action 1 is ACTION_UP. Velocity is computed in pixels per second (units of 1000) for the
        // active pointer and drives the fling.
        if (actionMasked == 1) {
            VelocityTracker velocityTracker = this.velocityTracker;
            if (velocityTracker != null) {
                velocityTracker.addMovement(motionEvent);
                this.velocityTracker.computeCurrentVelocity(1000);
                float yVelocity = this.velocityTracker.getYVelocity(this.activePointerId);
                AppBarLayout appBarLayout2 = (AppBarLayout) view;
                // The fling's vertical limits are -totalScrollRange and 0; a range of 200 lets the
                // offset end anywhere from -200 to 0.
                int totalScrollRange = -appBarLayout2.getTotalScrollRange();
                // Any earlier fling callback is removed first, so two runnables never drive the
                // scroller at the same time.
                TaskRunnable runnable = this.flingRunnable;
                if (runnable != null) {
                    view.removeCallbacks(runnable);
                    this.flingRunnable = null;
                }
                if (this.scroller == null) {
                    this.scroller = new OverScroller(view.getContext());
                }
                this.scroller.fling(0, getTopAndBottomOffset(), 0, Math.round(yVelocity), 0, 0, totalScrollRange, 0);
                // If the scroller is already finished right after fling, no runnable is posted and
                // the BaseBehavior calls below run at once.
                if (this.scroller.computeScrollOffset()) {
                    TaskRunnable flingTask = new TaskRunnable(10, this, coordinatorLayout, view);
                    this.flingRunnable = flingTask;
                    view.postOnAnimation(flingTask);
                } else {
                    ((AppBarLayout.BaseBehavior) this).G(coordinatorLayout, appBarLayout2);
                    if (appBarLayout2.j0) {
                        appBarLayout2.e(appBarLayout2.f(AppBarLayout.BaseBehavior.D(coordinatorLayout)));
                    }
                }
                movement = true;
            }
            endGesture = true;
        } else if (actionMasked == 2) {
            // Action 2 is ACTION_MOVE. dy is positive when the finger moves up: moving from y 300
            // to 290 gives dy 10, and the new offset getTopOffset() - 10 is requested with
            // minOffset and 0 as bounds.
            int pointerIndex = motionEvent.findPointerIndex(this.activePointerId);
            if (pointerIndex == -1) {
                return false;
            }
            int y = (int) motionEvent.getY(pointerIndex);
            int dy = this.lastTouchY - y;
            this.lastTouchY = y;
            AppBarLayout appBarLayout = (AppBarLayout) view;
            // A down-nested scroll range of 150 with a 24 pixel top inset gives a minimum offset
            // of -126.
            int minOffset = -appBarLayout.getDownNestedScrollRange() + appBarLayout.getTopInset();

            // This actually scrolls the header when the user drags it up or down
            setHeaderTopBottomOffset(coordinatorLayout, view, getTopOffset() - dy, minOffset, 0);
        } else if (actionMasked == 3) {
            // Action 3 is ACTION_CANCEL: the gesture ends without a fling.
            endGesture = true;
        } else if (actionMasked == 6) {
            // Action 6 is ACTION_POINTER_UP: whichever of the first two pointers did not lift
            // becomes active, and lastTouchY moves to its rounded Y so the next move sees no jump.
            int actionIndex;
            if (motionEvent.getActionIndex() == 0) {
                actionIndex = 1;
            } else {
                actionIndex = 0;
            }
            this.activePointerId = motionEvent.getPointerId(actionIndex);
            this.lastTouchY = (int) (motionEvent.getY(actionIndex) + 0.5f);
        }

        // After the tracker is recycled and nulled, the addMovement below is skipped for this
        // final event.
        if (endGesture) {
            this.isBeingDragged = false;
            this.activePointerId = -1;
            VelocityTracker velocityTracker2 = this.velocityTracker;
            if (velocityTracker2 != null) {
                velocityTracker2.recycle();
                this.velocityTracker = null;
            }
        }
        VelocityTracker velocityTracker3 = this.velocityTracker;
        if (velocityTracker3 != null) {
            velocityTracker3.addMovement(motionEvent);
        }
        // Returns true while dragging, or on a release that ran the fling logic even though
        // isBeingDragged was just cleared.
        return this.isBeingDragged || movement;
    }
}
