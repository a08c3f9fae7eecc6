package com.dranorex.activity;

import android.view.View;

import com.dranorex.util.ParseUtils;

class LabelAddClickListener implements View.OnClickListener {
    final AddLablesActivity activity;
    final String label;

    LabelAddClickListener(AddLablesActivity activity, String label) {
        this.activity = activity;
        this.label = label;
    }

    @Override
    public void onClick(View v) {
        // The typed text and the tapped label are joined and split on commas. For example, input
        // "a" with label "c" gives "a,c,", which appends a and c.
        String text = activity.labelInput.getText().toString() + "," + label + ",";
        activity.labelInput.setText("");
        String[] splits = ParseUtils.trimItems(text.split(","));
        for (int i = 0; i < splits.length; i++) {
            activity.appendLabel(splits[i]);
        }
    }
}
