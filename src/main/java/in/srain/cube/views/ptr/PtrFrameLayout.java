/*
 * ViewGroup that takes over vertical drags in dispatchTouchEvent and shifts the header and content
 * together. The offset is kept in PtrIndicator, so layout places both children at it. Status moves
 * from INIT to PREPARE when the content leaves the top, to LOADING on a release past the refresh
 * offset or on autoRefresh, to COMPLETE on refreshComplete, and back to INIT at offset zero. Every
 * move and transition is broadcast through a PtrUIHandlerHolder chain, and an optional hook can
 * hold back the closing. ScrollChecker animates settling through the same movePos path that touch
 * uses.
 */
package in.srain.cube.views.ptr;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * Pull-to-refresh frame: a header above one content view. Pulling the content down from its top
 * shows the header; a release past the header height starts the handler's refresh, and
 * refreshComplete() scrolls back.
 */
public class PtrFrameLayout extends ViewGroup {

    /**
     * Status values; mStatus holds exactly one of them and starts at INIT.
     */
    public final static byte PTR_STATUS_INIT = 1;
    public final static byte PTR_STATUS_PREPARE = 2;
    public final static byte PTR_STATUS_LOADING = 3;
    public final static byte PTR_STATUS_COMPLETE = 4;

    public static boolean DEBUG = false;
    private static int ID = 1;
    /**
     * The static counter is pre-incremented, so each instance gets a distinct tag, the first being
     * ptr-frame-2.
     */
    protected final String LOG_TAG = "ptr-frame-" + ++ID;

    /**
     * Duration of the scroll that parks the header at full height when loading starts.
     */
    private static final int DURATION_TO_CLOSE = 200;
    /**
     * Duration of the scroll back to the start, after a release without refresh or after
     * completion.
     */
    private static final int DURATION_TO_CLOSE_HEADER = 1000;
    private static final int LOADING_MIN_TIME = 500;

    private View mContent;
    private View mHeaderView;
    private PtrHandler mPtrHandler;
    private final PtrUIHandlerHolder mPtrUIHandlerHolder = PtrUIHandlerHolder.create();
    private PtrUIHandlerHook mRefreshCompleteHook;
    private final PtrIndicator mPtrIndicator = new PtrIndicator();
    private final ScrollChecker mScrollChecker = new ScrollChecker();
    /**
     * A single reused instance, so removeCallbacks can cancel a pending delayed completion.
     */
    private final Runnable mPerformRefreshCompleteDelay = new PerformRefreshCompleteTask(this);
    private byte mStatus = PTR_STATUS_INIT;
    private long mLoadingStartTime;
    /**
     * Set once a drag takes over, so children get exactly one cancel and the release is consumed.
     */
    private boolean mHasSendCancelEvent;

    public PtrFrameLayout(Context context) {
        super(context);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        mPtrHandler = ptrHandler;
    }

    public void addPtrUIHandler(PtrUIHandler ptrUIHandler) {
        PtrUIHandlerHolder.addHandler(mPtrUIHandlerHolder, ptrUIHandler);
    }

    public void setRefreshCompleteHook(PtrUIHandlerHook hook) {
        mRefreshCompleteHook = hook;
        // Binds the hook's resume callback to this frame, so resume() finishes the held-back
        // completion.
        hook.setResumeAction(new RefreshCompleteResumeAction(this));
    }

    public void setHeaderView(View header) {
        mHeaderView = header;
        // The header is added as a real child, full width and wrapped height.
        addView(header, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Content is the first child that is not the header, picked on the first measure and kept
        // afterwards.
        for (int k = 0; mContent == null && k < getChildCount(); k++) {
            if (getChildAt(k) != mHeaderView) {
                mContent = getChildAt(k);
            }
        }
        if (mHeaderView != null) {
            measureChildWithMargins(mHeaderView, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) mHeaderView.getLayoutParams();
            // The height includes the header's vertical margins; onRelease and autoRefresh use it
            // as the parked loading position.
            mPtrIndicator.setHeaderHeight(mHeaderView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        if (mContent != null) {
            measureChildWithMargins(mContent, widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Layout keeps the current pull offset: the content sits at it and the header right above.
        // For example, header 120 and offset 50 put the header top at -70.
        int offset = mPtrIndicator.getCurrentPosY();
        if (mHeaderView != null) {
            layoutChild(mHeaderView, offset - mPtrIndicator.getHeaderHeight());
        }
        if (mContent != null) {
            layoutChild(mContent, offset);
        }
    }

    private void layoutChild(View child, int offset) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        int left = getPaddingLeft() + lp.leftMargin;
        int top = getPaddingTop() + lp.topMargin + offset;
        child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // While disabled, or without both children, touches pass through unchanged.
        if (!isEnabled() || mContent == null || mHeaderView == null) {
            return super.dispatchTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // DOWN is always claimed (returns true) so later moves reach this method. It still
                // goes to the children and stops any running scroll, so the finger takes over.
                mHasSendCancelEvent = false;
                mPtrIndicator.onPressDown(e.getY());
                mScrollChecker.abort();
                super.dispatchTouchEvent(e);
                return true;
            case MotionEvent.ACTION_MOVE:
                mPtrIndicator.onMove(e.getY());
                int offsetY = mPtrIndicator.getOffsetY();
                boolean moveDown = offsetY > 0;
                // True once the content has been pulled, so upward moves shift it as well.
                boolean canMoveUp = mPtrIndicator.hasLeftStartPosition();
                // A downward drag from the start goes to the children when the handler rejects it,
                // for instance while the content can still scroll up.
                if (moveDown && !canMoveUp && mPtrHandler != null
                        && !mPtrHandler.checkCanDoRefresh(this, mContent, mHeaderView)) {
                    return super.dispatchTouchEvent(e);
                }
                // The first shifting move sends children one cancel so they drop pressed state;
                // from then on this layout consumes the moves.
                if (moveDown || canMoveUp) {
                    if (!mHasSendCancelEvent) {
                        mHasSendCancelEvent = true;
                        sendCancelEvent(e);
                    }
                    movePos(offsetY);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPtrIndicator.onRelease();
                // Only a release with the header pulled out triggers settling.
                if (mPtrIndicator.hasLeftStartPosition()) {
                    onRelease();
                }
                // Once a drag took over, the UP is consumed, because the children already received
                // a cancel.
                if (mHasSendCancelEvent) {
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    private void sendCancelEvent(MotionEvent e) {
        MotionEvent cancel = MotionEvent.obtain(e);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    private void movePos(int deltaY) {
        // Clamps at the start position so the header cannot go above the top: at 30 a delta of -50
        // ends at 0, a change of -30.
        int to = Math.max(PtrIndicator.POS_START, mPtrIndicator.getCurrentPosY() + deltaY);
        int change = to - mPtrIndicator.getCurrentPosY();
        if (change == 0) {
            return;
        }
        mPtrIndicator.setCurrentPos(to);
        // Leaving the start while idle moves to PREPARE and tells UI handlers exactly once.
        if (mPtrIndicator.hasJustLeftStartPosition() && mStatus == PTR_STATUS_INIT) {
            mStatus = PTR_STATUS_PREPARE;
            mPtrUIHandlerHolder.onUIRefreshPrepare(this);
        }
        // Arriving back at the start may reset the status to INIT.
        if (mPtrIndicator.hasJustBackToStartPosition()) {
            tryToNotifyReset();
        }
        // The children are offset directly instead of relayed out; onLayout would reproduce the
        // same positions from the indicator.
        mHeaderView.offsetTopAndBottom(change);
        mContent.offsetTopAndBottom(change);
        invalidate();
        mPtrUIHandlerHolder.onUIPositionChange(this, mPtrIndicator.isUnderTouch(), mStatus, mPtrIndicator);
    }

    private void onRelease() {
        // A release past the refresh offset in PREPARE starts loading and parks at header height.
        // Any other release only scrolls back to the start.
        if (mStatus == PTR_STATUS_PREPARE && mPtrIndicator.isOverOffsetToRefresh()) {
            mStatus = PTR_STATUS_LOADING;
            performRefresh();
        }
        if (mStatus == PTR_STATUS_LOADING) {
            mScrollChecker.tryToScrollTo(mPtrIndicator.getHeaderHeight(), DURATION_TO_CLOSE);
        } else {
            mScrollChecker.tryToScrollTo(PtrIndicator.POS_START, DURATION_TO_CLOSE_HEADER);
        }
    }

    private void performRefresh() {
        // Start time for the minimum display check in refreshComplete.
        mLoadingStartTime = SystemClock.uptimeMillis();
        mPtrUIHandlerHolder.onUIRefreshBegin(this);
        if (mPtrHandler != null) {
            mPtrHandler.onRefreshBegin(this);
        }
    }

    private void tryToNotifyReset() {
        // Only COMPLETE or PREPARE return to INIT, and only at the start position; during LOADING
        // nothing resets.
        if ((mStatus == PTR_STATUS_COMPLETE || mStatus == PTR_STATUS_PREPARE) && mPtrIndicator.isInStartPosition()) {
            mPtrUIHandlerHolder.onUIReset(this);
            mStatus = PTR_STATUS_INIT;
        }
    }

    /**
     * Starts a refresh at once, as a release past the header would.
     */
    public void autoRefresh() {
        // Ignored unless idle. UI handlers get prepare and then begin back to back, as they would
        // from a drag.
        if (mStatus != PTR_STATUS_INIT) {
            return;
        }
        mStatus = PTR_STATUS_PREPARE;
        mPtrUIHandlerHolder.onUIRefreshPrepare(this);
        mStatus = PTR_STATUS_LOADING;
        performRefresh();
        mScrollChecker.tryToScrollTo(mPtrIndicator.getHeaderHeight(), DURATION_TO_CLOSE);
    }

    /**
     * Ends a running refresh; the header stays at least LOADING_MIN_TIME ms.
     */
    public final void refreshComplete() {
        if (mStatus != PTR_STATUS_LOADING) {
            return;
        }
        // Re-arms the hook so that takeOver will run it again for this completion.
        if (mRefreshCompleteHook != null) {
            mRefreshCompleteHook.reset();
        }
        // A completion still pending from an earlier call is dropped, so at most one is scheduled.
        removeCallbacks(mPerformRefreshCompleteDelay);
        // Example: completing 200 ms after the start gives a 300 ms delay; completing after 600 ms
        // gives -100, so completion is immediate.
        long delay = LOADING_MIN_TIME - (SystemClock.uptimeMillis() - mLoadingStartTime);
        if (delay <= 0) {
            performRefreshComplete();
        } else {
            postDelayed(mPerformRefreshCompleteDelay, delay);
        }
    }

    void performRefreshComplete() {
        mStatus = PTR_STATUS_COMPLETE;
        notifyUIRefreshComplete(false);
    }

    void notifyUIRefreshComplete(boolean ignoreHook) {
        // While the header is still showing, a set hook takes over. It finishes later through
        // RefreshCompleteResumeAction, which calls back here with ignoreHook true.
        if (mPtrIndicator.hasLeftStartPosition() && !ignoreHook && mRefreshCompleteHook != null) {
            mRefreshCompleteHook.takeOver();
            return;
        }
        mPtrUIHandlerHolder.onUIRefreshComplete(this);
        mScrollChecker.tryToScrollTo(PtrIndicator.POS_START, DURATION_TO_CLOSE_HEADER);
        // Covers the case where the header already sits at the start; otherwise the reset comes
        // from movePos once the scroll arrives.
        tryToNotifyReset();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Children must carry margin params, because measure and layout cast to
        // MarginLayoutParams.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * Animates the offset. startScroll runs from 0 to the needed delta, and each frame feeds the
     * change since the previous frame into movePos.
     */
    private class ScrollChecker implements Runnable {

        private final Scroller mScroller = new Scroller(getContext());
        private int mLastY;
        private boolean mIsRunning;

        @Override
        public void run() {
            // The final frame's position is still applied, so the scroll ends exactly on its
            // target.
            boolean finish = !mScroller.computeScrollOffset() || mScroller.isFinished();
            int curY = mScroller.getCurrY();
            int deltaY = curY - mLastY;
            mLastY = curY;
            movePos(deltaY);
            if (finish) {
                mIsRunning = false;
            } else {
                // About 16 ms between frames.
                postDelayed(this, 16);
            }
        }

        void abort() {
            if (mIsRunning) {
                removeCallbacks(this);
                mScroller.forceFinished(true);
                mIsRunning = false;
            }
        }

        void tryToScrollTo(int to, int duration) {
            if (mPtrIndicator.isAlreadyHere(to)) {
                return;
            }
            abort();
            // Starts from 0 because only the delta is scrolled; for example, at offset 40 going to
            // 0 scrolls dy -40.
            mLastY = 0;
            mScroller.startScroll(0, 0, 0, to - mPtrIndicator.getCurrentPosY(), duration);
            mIsRunning = true;
            post(this);
        }
    }
}
