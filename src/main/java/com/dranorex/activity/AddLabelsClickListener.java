/*
 * Checks the label text typed into the activity's labelInput. When it is not empty, the text goes
 * back to the calling activity as the "labels" extra with RESULT_OK, and the screen then finishes.
 */
package com.dranorex.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dranorex.R;
import com.dranorex.util.ParseUtils;
import com.dranorex.util.ToastUtils;

class AddLabelsClickListener implements View.OnClickListener{
    final AddLablesActivity activity;

    AddLabelsClickListener(AddLablesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Input is trimmed first, so text made only of spaces counts as empty and shows the
        // no_lables_error toast instead of returning.
        String input = this.activity.labelInput.getText().toString().trim();
        if (ParseUtils.isEmpty(input)) {
            ToastUtils.showToastResId(this.activity.context, R.string.no_lables_error);
        } else {
            Intent data = new Intent();
            data.putExtra("labels", input);
            this.activity.setResult(Activity.RESULT_OK, data);
            this.activity.finish();
        }
    }
}
