/*
 * Click handler for the index page's more button that opens the subject square, marking the visit
 * as coming from the index page.
 */
package com.dranorex.ui.index;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dranorex.bean.FromAction;
import com.dranorex.util.IntentNavigator;

class MoreButtonClickListener implements View.OnClickListener
{
    /**
     * The page is read at click time for its moreButton, so that button must be set before the
     * first click.
     */
    final IndexPage indexPage;

    MoreButtonClickListener(IndexPage indexPage) {
        this.indexPage = indexPage;
    }

    @Override
    public void onClick(View v) {
        Context context = indexPage.moreButton.getContext();
        Intent intent = new Intent();
        // Empty id and name mean the subject square opens with no single subject chosen.
        IntentNavigator.openSubjectSquare(context, intent, FromAction.FROM_INDEX, "", "");
    }
}
