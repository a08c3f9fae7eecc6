/*
 * Activity that shows activity_main and, in onCreate, wires the open view to
 * IndexOpenClickListener; the hook methods required by BaseFragmentActivity are left empty.
 */
package com.dranorex.xunji;

import android.os.Bundle;

import com.dranorex.base.BaseFragmentActivity;

public class MainActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before findViewById, or the lookup of the open view would
        // find nothing.
        setContentView(R.layout.activity_main);
        findViewById(R.id.main_open).setOnClickListener(new IndexOpenClickListener(this));
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onActionClicked() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onBackClicked() {

    }
}
