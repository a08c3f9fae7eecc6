/*
 * Editor action handler that, when the keyboard's search action fires in the toolbar's search
 * field, passes the field's current text to the toolbar's search listener; it reads both through
 * ToolbarNormal's package-private fields.
 */
package com.dranorex.ui.toolbar;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final ToolbarNormal toolbar;

    SearchEditorActionListener(ToolbarNormal toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action starts a search; other actions fall through.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (this.toolbar.searchClickListener != null) {
                this.toolbar.searchClickListener.onSearch(this.toolbar.searchEditText.getText().toString());
            }
        }
        // Returning false leaves the action unconsumed, so the editor still runs its default
        // handling.
        return false;
    }
}
