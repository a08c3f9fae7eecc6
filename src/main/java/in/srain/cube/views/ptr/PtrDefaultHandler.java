/*
 * Base PtrHandler whose pull check allows a refresh only when the content is already scrolled to
 * its top. Subclasses still supply onRefreshBegin. canChildScrollUp is static, so custom handlers
 * can reuse it for other views.
 */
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
    public static boolean canChildScrollUp(View view) {
        boolean result = false;
        // canScrollVertically arrived in API 14, so older devices check lists and plain views by
        // hand.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if ((view instanceof AbsListView)) {
                AbsListView listView = (AbsListView) view;
                // Example: first visible position 0, top child at 0 and top padding 0 give false,
                // so the pull may start.
                if ((listView.getChildCount() > 0)
                        && ((listView.getFirstVisiblePosition() > 0) || (listView.getChildAt(0)
                        .getTop() < listView.getPaddingTop()))) {
                    result = true;
                }
            } else {
                if (view.getScrollY() > 0) {
                    result = true;
                }
            }
        } else {
            // -1 asks whether the view can scroll toward its top.
            result = view.canScrollVertically(-1);
        }
        return result;
    }

    /**
     * Only content is checked; true when that view is already at its top.
     */
    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return !canChildScrollUp(content);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Defaults to the content check alone; override to add further conditions.
        return checkContentCanBePulledDown(frame, content, header);
    }
}
