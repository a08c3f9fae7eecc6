/*
 * A RelativeLayout base for toolbars that stores the creating Context and two click listeners, one
 * for the back button and one for the action button. It also offers setters for the title text and
 * title icon, which find their views by id among this layout's own children. These setters do
 * nothing until a subclass has added content that holds those ids. Listeners are only stored here;
 * a subclass such as ToolbarNormal calls them from its own click handling.
 */
package com.dranorex.ui.toolbar;

import com.dranorex.R;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class BaseToolbar extends RelativeLayout {

    /**
     * Kept so that subclasses and setTitleIcon can reach resources without calling getContext.
     */
    protected Context context;

    /**
     * Read by subclasses when they dispatch clicks; it may stay null, and then back clicks do
     * nothing.
     */
    protected OnClickListener backButtonClickListener;
    protected OnClickListener actionButtonClickListener;

    public BaseToolbar(Context context) {
        super(context);
        this.context = context;
        this.init();
    }

    public BaseToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.init();
    }

    public BaseToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.init();
    }

    /**
     * Called from all three constructors after context is assigned, so any setup added here may
     * use context.
     */
    private void init() {
    }

    public void setTitleText(String title) {
        TextView titleView = (TextView) findViewById(R.id.toolbar_normal_tv_title);
        if (titleView != null) {
            // A null title hides the title view instead of setting text, and any non-null title
            // makes the view visible again.
            if ((title == null)) {
                if ((titleView.getVisibility() == View.VISIBLE)) {
                    titleView.setVisibility(View.GONE);
                }
            } else {
                if ((titleView.getVisibility() != View.VISIBLE)) {
                    titleView.setVisibility(View.VISIBLE);
                }
                titleView.setText(title);
            }
        }
    }

    public void setTitleIcon(int iconResId) {
        ImageView iconView = (ImageView) findViewById(R.id.toolbar_normal_iv_title);
        if (iconView != null) {
            Drawable icon = null;
            // Any failure to load the drawable, such as an id that does not exist, is swallowed
            // and leaves icon null, so a bad id hides the icon view instead of crashing.
            try {
                icon = context.getResources().getDrawable(iconResId);
            } catch (Exception e) {
            }
            if ((icon == null)) {
                if ((iconView.getVisibility() == View.VISIBLE)) {
                    iconView.setVisibility(View.GONE);
                }

            } else {
                if ((iconView.getVisibility() != View.VISIBLE)) {
                    iconView.setVisibility(View.VISIBLE);
                }
                iconView.setImageDrawable(icon);
            }
        }
    }

    public void setOnBackButtonClickListener(OnClickListener onClickListener) {
        this.backButtonClickListener = onClickListener;
    }

    public OnClickListener getOnActionButtonClickListener() {
        return this.actionButtonClickListener;
    }

    public void setOnActionButtonClickListener(OnClickListener onClickListener) {
        this.actionButtonClickListener = onClickListener;
    }

}
