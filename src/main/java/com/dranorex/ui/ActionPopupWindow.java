/*
 * Inflates the menu layout into a full-width popup. It wires the map row and the action row to the
 * caller's listeners and the cancel row to its own dismiss. The action row's TextView is kept so
 * the caller can set its text after construction through getActionText.
 */
package com.dranorex.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dranorex.R;

/**
 * Bottom menu of a user's page: the user's story map, the action row (blacklist text set by the
 * caller, hidden when it has no listener) and cancel.
 */
public class ActionPopupWindow extends PopupWindow implements View.OnClickListener {
    private final TextView actionText;

    public ActionPopupWindow(Activity activity, View.OnClickListener mapListener,
                             View.OnClickListener actionListener) {
        // The last argument makes the popup focusable, so it takes key events, including back,
        // while it is shown.
        super(activity.getLayoutInflater().inflate(R.layout.popup_action, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View root = getContentView();
        root.findViewById(R.id.popup_follow).setOnClickListener(mapListener);
        actionText = (TextView) root.findViewById(R.id.popup_action);
        // A null action listener hides the row with GONE, so the row takes no space in the menu.
        if (actionListener != null) {
            actionText.setOnClickListener(actionListener);
        } else {
            actionText.setVisibility(View.GONE);
        }
        root.findViewById(R.id.popup_cancel).setOnClickListener(this);
        // A background drawable is set together with setOutsideTouchable so that a touch outside
        // the popup dismisses it. The transparent color keeps the layout's own look.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    public TextView getActionText() {
        return actionText;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
