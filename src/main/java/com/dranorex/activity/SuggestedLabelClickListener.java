/*
 * Adds a suggested label by rebuilding every chip from the current input text plus the label, with
 * duplicates removed.
 */
package com.dranorex.activity;

import android.view.View;

import com.dranorex.util.ParseUtils;

class SuggestedLabelClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // For example, text "a,b," and label "c" give "a,b,,c,", which split turns into a, b, an
        // empty string and c.
        String content = activity.labelInput.getText().toString() + "," + label + ",";
        // The input is cleared before re-appending; otherwise the existing labels would be
        // appended after their own text.
        activity.labelInput.setText("");
        String temps[] = ParseUtils.distinct(content.split(","));
        for (int i = 0; i < temps.length; i++) {
            activity.appendLabel(temps[i]);
        }
    }

    SuggestedLabelClickListener(AddLablesActivity activity, String label) {
        this.activity = activity;
        this.label = label;
    }

    final AddLablesActivity activity;

    final String label;
}
