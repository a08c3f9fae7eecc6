/*
 * Search screen with a toolbar search box and a set of server labels shown as tappable chips. The
 * label request goes out from onContentSet, and SearchLabelsResponseHandler hands the list back to
 * showLabels. The keyboard opens unless the intent sets SHOW_KEYBOARD to false.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranorex.R;
import com.dranorex.base.BaseFragmentActivity;
import com.dranorex.bean.LabelItem;
import com.dranorex.bean.Request.CommonRequestPrm;
import com.dranorex.bean.Response.ResponseLabels;
import com.dranorex.http.ApiRequests;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.ui.FlowLayout;
import com.dranorex.ui.toolbar.ToolbarNormal;
import com.dranorex.util.KeyboardUtil;
import com.dranorex.util.ScreenUtils;

import java.util.List;

public class SearchActivity extends BaseFragmentActivity {

    ToolbarNormal toolbarNormal;

    private FlowLayout labelLayout;

    private JsonResponseHandler<ResponseLabels> labelsCallback = new SearchLabelsResponseHandler(this);

    // 由标签请求回调调用
    void showLabels(List<LabelItem> labelItems) {
        // Appends without clearing, so each call adds to the chips already shown.
        for (LabelItem item : labelItems) {
            TextView tv = new TextView(context);
            ViewGroup.LayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The margins are set on the same params object after assignment, so they still take
            // effect.
            tv.setLayoutParams(lp);
            ((ViewGroup.MarginLayoutParams) lp).setMargins(ScreenUtils.dpToPx(context, 5.0F), ScreenUtils.dpToPx(context, 5.0F),
                    ScreenUtils.dpToPx(context, 5.0F), ScreenUtils.dpToPx(context, 5.0F));
            tv.setBackgroundResource(R.drawable.shape_button);
            tv.setText(item.getName());

            // Each listener keeps its own LabelItem, so a tap acts on that label.
            tv.setOnClickListener(new LabelItemClickListener(this, item));
            labelLayout.addView(tv);
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Defaults to true when the extra is absent.
        boolean showKeyboard = intent.getBooleanExtra("SHOW_KEYBOARD", true);
        setContentView(R.layout.activity_search);
        if (showKeyboard) {
            KeyboardUtil.showKeyboard(context);
        }
    }

    @Override protected void onContentSet() {
        // Sent once the layout is in place, and the reply fills labelLayout through showLabels.
        ApiRequests.getLabels(context, new CommonRequestPrm(), labelsCallback);
    }

    @Override protected void initData() {
    }

    @Override protected void initViews() {

        toolbarNormal = (ToolbarNormal) toolbar;
        toolbarNormal.setToolbarBg(context.getResources().getColor(R.color.bg_title_blue));
        toolbarNormal.showSearchEntry();
        toolbarNormal.setSearchHint(R.string.search_hint);
        toolbarNormal.setMenuText(R.string.search);
        toolbarNormal.setMenuAreaBg(R.drawable.shape_search_transparent_bg);
        toolbarNormal.setBackAreaBg(R.drawable.shape_search_transparent_bg);
        toolbarNormal.setMenuTvTextColor(context.getResources().getColor(R.color.main_coloe));
        toolbarNormal.showProgress();
        labelLayout = (FlowLayout) findViewById(R.id.searchLabelLayout);
        toolbarNormal.setOnSearchClickListener(new SearchSubmitListener(this));
        toolbarNormal.setOnActionButtonClickListener(new SearchButtonClickListener(this));
        toolbarNormal.setBackButtonIcon(R.drawable.left);
    }

    /**
     * Searching is handled by the toolbar listeners set in initViews, so the base action hook does
     * nothing.
     */
    @Override protected void onActionClicked() {
    }

    @Override protected void onBackClicked() {
        finish();
    }
}
