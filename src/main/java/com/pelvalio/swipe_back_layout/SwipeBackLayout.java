/*
 * Places an activity's content inside a layout that lets the user drag it to the right from the
 * left edge, and closes the activity once the content leaves the screen. attachToActivity moves
 * the content in. Touch events feed a ViewDragHelper whose callback records the drag offset and
 * the fraction dragged. onLayout, drawChild and computeScroll use these to place the content,
 * shade the uncovered strip and run the settle animation. Listeners hear about edge touches,
 * crossings of the 30% threshold and drag state changes.
 */
package com.pelvalio.swipe_back_layout;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an activity's decor content; a drag from the left edge slides it away and, past the
 * threshold, finishes the activity.
 */
public class SwipeBackLayout extends FrameLayout {

    public static final int EDGE_LEFT = ViewDragHelper.EDGE_LEFT;

    /**
     * Fraction of the content width past which a release without velocity finishes the activity,
     * and at which listeners get onScrollOverThreshold.
     */
    private static final float SCROLL_THRESHOLD = 0.3f;
    /**
     * Measured in dp per second; the constructor multiplies it by the display density.
     */
    private static final int MIN_FLING_VELOCITY = 400;
    /**
     * Extra pixels beyond the full width that a finishing settle aims for, so the fraction reaches
     * at least 1 and the finish in onViewPositionChanged fires.
     */
    private static final int OVERSCROLL_DISTANCE = 10;
    /**
     * Strongest scrim alpha, used when the content has barely moved.
     */
    private static final int SCRIM_ALPHA = 0x99;

    private Activity mActivity;
    private boolean mEnable = true;
    private View mContentView;
    private final ViewDragHelper mDragHelper;
    private final List<SwipeListener> mListeners = new ArrayList<>();
    /**
     * Drag offset divided by content width. It is 0 when the content is in place and can pass 1
     * during the finishing settle.
     */
    private float mScrollPercent;
    private float mScrimOpacity;
    /**
     * Kept so that any layout pass during or after a drag puts the content back at its dragged
     * offset instead of at 0.
     */
    private int mContentLeft;
    /**
     * True while onLayout runs, so requestLayout calls made during child layout are dropped
     * instead of queueing another pass.
     */
    private boolean mInLayout;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, new ViewDragCallback());
        mDragHelper.setEdgeTrackingEnabled(EDGE_LEFT);
        mDragHelper.setMinVelocity(MIN_FLING_VELOCITY * getResources().getDisplayMetrics().density);
    }

    public void setEnableGesture(boolean enable) {
        mEnable = enable;
    }

    public void addSwipeListener(SwipeListener listener) {
        mListeners.add(listener);
    }

    /**
     * Moves the decor's content into this layout and puts this layout in the decor.
     */
    public void attachToActivity(Activity activity) {
        mActivity = activity;
        // The theme's window background is set on the moved content, so the content paints its own
        // background while it slides.
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        int background = a.getResourceId(0, 0);
        a.recycle();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The decor must already have a first child. Call this only once: a second call would find
        // this layout as that child.
        View decorChild = decor.getChildAt(0);
        decorChild.setBackgroundResource(background);
        decor.removeView(decorChild);
        addView(decorChild);
        mContentView = decorChild;
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!mEnable) {
            return false;
        }
        try {
            // The helper decides whether a drag from the left edge starts. An
            // ArrayIndexOutOfBoundsException from the helper is treated as not intercepting, which
            // leaves the event to the children.
            return mDragHelper.shouldInterceptTouchEvent(event);
        } catch (ArrayIndexOutOfBoundsException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnable) {
            return false;
        }
        mDragHelper.processTouchEvent(event);
        // Returning true keeps the gesture coming here once it has been intercepted.
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        mInLayout = true;
        super.onLayout(changed, left, top, right, bottom);
        if (mContentView != null) {
            // After the normal pass, the content is placed again at mContentLeft with its measured
            // size.
            mContentView.layout(mContentLeft, 0, mContentLeft + mContentView.getMeasuredWidth(),
                    mContentView.getMeasuredHeight());
        }
        mInLayout = false;
    }

    @Override
    public void requestLayout() {
        if (!mInLayout) {
            super.requestLayout();
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean ret = super.drawChild(canvas, child, drawingTime);
        // The scrim is drawn only for the content child, only while a drag or settle is running,
        // and only over the strip from 0 to the content's left edge.
        if (child == mContentView && mScrimOpacity > 0 && mDragHelper.getViewDragState() != ViewDragHelper.STATE_IDLE) {
            canvas.save();
            canvas.clipRect(0, 0, child.getLeft(), getHeight());
            // Shifting the alpha into the top byte gives translucent black. Example: a fraction of
            // 0.5 gives opacity 0.5 and alpha (int)(153 * 0.5) = 76, so the colour is 76 << 24.
            canvas.drawColor(((int) (SCRIM_ALPHA * mScrimOpacity)) << 24);
            canvas.restore();
        }
        return ret;
    }

    @Override
    public void computeScroll() {
        // The scrim fades as the content moves: it is 1 at rest and 0 once the content is fully
        // off screen.
        mScrimOpacity = 1 - mScrollPercent;
        // continueSettling steps the settle animation. While it returns true, another frame is
        // requested so computeScroll runs again.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class ViewDragCallback extends ViewDragHelper.Callback {

        /**
         * Set on each edge capture and whenever the fraction drops below the threshold, and
         * cleared when the threshold listeners fire, so they fire once per crossing.
         */
        private boolean mIsScrollOverValid;

        @Override
        public boolean tryCaptureView(View view, int pointerId) {
            // Only the content view can be captured, and only when this pointer touched the left
            // edge.
            boolean edgeTouched = view == mContentView && mDragHelper.isEdgeTouched(EDGE_LEFT, pointerId);
            if (edgeTouched) {
                for (SwipeListener listener : mListeners) {
                    listener.onEdgeTouch(EDGE_LEFT);
                }
                mIsScrollOverValid = true;
            }
            return edgeTouched;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // Any non-zero range makes the helper treat the view as horizontally draggable.
            return 1;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps the content's left edge between 0 and its width, so it cannot be dragged left
            // of its resting place.
            return Math.min(child.getWidth(), Math.max(left, 0));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // Example: width 1080 and left 324 give 0.3, which is exactly the threshold.
            mScrollPercent = Math.abs((float) left / mContentView.getWidth());
            mContentLeft = left;
            invalidate();
            if (mScrollPercent < SCROLL_THRESHOLD && !mIsScrollOverValid) {
                mIsScrollOverValid = true;
            }
            if (mDragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING
                    && mScrollPercent >= SCROLL_THRESHOLD && mIsScrollOverValid) {
                mIsScrollOverValid = false;
                for (SwipeListener listener : mListeners) {
                    listener.onScrollOverThreshold();
                }
            }
            // Reaching the full width, for example through the settle to width + 10, finishes the
            // activity once and with no exit animation.
            if (mScrollPercent >= 1 && mActivity != null && !mActivity.isFinishing()) {
                mActivity.finish();
                mActivity.overridePendingTransition(0, 0);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // A rightward fling always goes out, a release with no velocity goes out only past
            // 30%, and a leftward fling snaps back. Example: width 1080, released at 400 with no
            // velocity gives 0.37 > 0.3, so the content settles at 1090.
            int left = xvel > 0 || xvel == 0 && mScrollPercent > SCROLL_THRESHOLD
                    ? releasedChild.getWidth() + OVERSCROLL_DISTANCE : 0;
            mDragHelper.settleCapturedViewAt(left, 0);
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // Listeners get the new helper state along with the fraction at that moment.
            for (SwipeListener listener : mListeners) {
                listener.onScrollStateChange(state, mScrollPercent);
            }
        }
    }
}
