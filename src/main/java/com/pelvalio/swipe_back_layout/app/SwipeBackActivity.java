/*
 * FragmentActivity base that adds swipe-back through SwipeBackDelegate. onCreate builds the
 * delegate and its layout, and onPostCreate attaches that layout to the activity. findViewById
 * falls back to the layout for ids the activity's own views lack.
 */
package com.pelvalio.swipe_back_layout.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.pelvalio.swipe_back_layout.SwipeBackLayout;

public class SwipeBackActivity extends FragmentActivity{
	
	private SwipeBackDelegate delegate;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate = new SwipeBackDelegate(this);
        delegate.initSwipeBack();
    }
    
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        delegate.onPostCreate();
    }
    
    @Override
    public View findViewById(int id) {
        View v = super.findViewById(id);
        // The delegate is null until onCreate assigns it, so lookups made earlier return the plain
        // result.
        if (v == null && delegate != null) {
            return delegate.findViewById(id);
        }
        return v;
    }

    /**
     * Usable only after onCreate, since the delegate is assigned there.
     */
    public SwipeBackLayout getSwipeBackLayout() {
        return delegate.getSwipeBackLayout();
    }
}
