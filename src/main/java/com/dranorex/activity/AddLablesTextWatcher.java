/*
 * Checks the label input after every edit and finds any image chip whose text no longer ends in a
 * comma. It deletes the rest of that chip, so a partly erased label goes away whole.
 */
package com.dranorex.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.ImageSpan;

/**
 * Keeps the label chips whole: a chip covers "name,", so once a delete cuts into one, the rest
 * of that chip is removed too.
 */
class AddLablesTextWatcher implements TextWatcher {
	final AddLablesActivity activity;

	AddLablesTextWatcher(AddLablesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		for (ImageSpan span : s.getSpans(0, s.length(), ImageSpan.class)) {
			int start = s.getSpanStart(span);
			int end = s.getSpanEnd(span);
			// A chip is broken when its last character is not ','. An empty span (end == start) is
			// skipped.
			if (end > start && s.charAt(end - 1) != ',') {
				s.removeSpan(span);
				s.delete(start, end);
				// Only one chip is repaired per call, because the delete shifts the spans the loop
				// was walking.
				return;
			}
		}
	}
}
