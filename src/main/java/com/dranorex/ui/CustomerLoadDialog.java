/*
 * DialogFragment that builds an indeterminate ProgressDialog whenever its dialog is created, takes
 * the text from the fragment tag, and always closes without the saved-state check.
 */
package com.dranorex.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Progress dialog; the tag given to show() is the message it displays.
 */
public class CustomerLoadDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setIndeterminate(true);
        // The tag is read again whenever the dialog is rebuilt, for example after a configuration
        // change. The message survives because the fragment keeps its tag.
        dialog.setMessage(getTag());
        return dialog;
    }

    /**
     * Also works after the activity saved its state (a response arriving in the background).
     */
    @Override
    public void dismiss() {
        // Going through dismissAllowingStateLoss means no IllegalStateException is thrown when the
        // fragment state has already been saved.
        dismissAllowingStateLoss();
    }
}
