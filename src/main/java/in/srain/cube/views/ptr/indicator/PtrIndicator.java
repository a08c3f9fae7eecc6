package in.srain.cube.views.ptr.indicator;

/**
 * Header offset and touch state of a PtrFrameLayout. The content follows the finger one to one; a
 * release past the header height starts a refresh.
 */
public class PtrIndicator {

    public final static int POS_START = 0;

    private int mCurrentPos = 0;
    private int mLastPos = 0;
    private int mHeaderHeight;
    private float mLastMoveY;
    private int mOffsetY;
    private boolean mIsUnderTouch = false;

    public void onPressDown(float y) {
        mIsUnderTouch = true;
        mLastMoveY = y;
    }

    /**
     * Whole pixels only; the fraction is kept for the next move.
     */
    public void onMove(float y) {
        mOffsetY = (int) (y - mLastMoveY);
        mLastMoveY += mOffsetY;
    }

    public void onRelease() {
        mIsUnderTouch = false;
    }

    public int getOffsetY() {
        return mOffsetY;
    }

    public boolean isUnderTouch() {
        return mIsUnderTouch;
    }

    public void setCurrentPos(int current) {
        mLastPos = mCurrentPos;
        mCurrentPos = current;
    }

    public int getCurrentPosY() {
        return mCurrentPos;
    }

    public int getLastPosY() {
        return mLastPos;
    }

    public void setHeaderHeight(int height) {
        mHeaderHeight = height;
    }

    public int getHeaderHeight() {
        return mHeaderHeight;
    }

    public int getOffsetToRefresh() {
        return mHeaderHeight;
    }

    public boolean hasLeftStartPosition() {
        return mCurrentPos > POS_START;
    }

    public boolean hasJustLeftStartPosition() {
        return mLastPos == POS_START && hasLeftStartPosition();
    }

    public boolean hasJustBackToStartPosition() {
        return mLastPos != POS_START && isInStartPosition();
    }

    public boolean isInStartPosition() {
        return mCurrentPos == POS_START;
    }

    public boolean isOverOffsetToRefresh() {
        return mCurrentPos >= getOffsetToRefresh();
    }

    public boolean isAlreadyHere(int to) {
        return mCurrentPos == to;
    }
}
