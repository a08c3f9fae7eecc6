/*
 * AppCompatActivity base with the same swipe-back wiring. The delegate is created and initialised
 * in onCreate and attached in onPostCreate. findViewById searches it only when the activity's own
 * lookup returns null.
 */
package com.pelvalio.swipe_back_layout.app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class SwipeBackAppActivity extends AppCompatActivity{
	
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
        if (v == null && delegate != null) {
            return delegate.findViewById(id);
        }
        return v;
    }
}
