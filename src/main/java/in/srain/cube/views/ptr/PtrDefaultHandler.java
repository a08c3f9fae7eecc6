package in.srain.cube.views.ptr;

import android.os.Build;
import android.view.View;
import android.widget.AbsListView;

/**
 * 自定义处理类
 */
public abstract class PtrDefaultHandler implements PtrHandler {

    /**
     * True when the view can still scroll toward its top. From API 14 canScrollVertically(-1)
     * decides. Before that, a list counts as scrolled if its first item is off screen or its top
     * child sits above the top padding, and any other view if scrollY is positive. An empty list
     * gives false.
     */
    public static boolean canChildScrollUp(View paramView) {
        boolean bResult = false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if ((paramView instanceof AbsListView)) {
                AbsListView localAbsListView = (AbsListView) paramView;
                if ((localAbsListView.getChildCount() > 0)
                        && ((localAbsListView.getFirstVisiblePosition() > 0) || (localAbsListView.getChildAt(0)
                        .getTop() < localAbsListView.getPaddingTop()))) {
                    bResult = true;
                }
            } else {
                if (paramView.getScrollY() > 0) {
                    bResult = true;
                }
            }
        } else {
            bResult = paramView.canScrollVertically(-1);
        }
        return bResult;
    }

    /**
     * Only paramView1 is checked; true when that view is already at its top.
     */
    public static boolean checkContentCanBePulledDown(PtrFrameLayout paramPtrFrameLayout, View paramView1, View paramView2) {
        return !canChildScrollUp(paramView1);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout paramPtrFrameLayout, View paramView1, View paramView2) {
        return checkContentCanBePulledDown(paramPtrFrameLayout, paramView1, paramView2);
    }
}
