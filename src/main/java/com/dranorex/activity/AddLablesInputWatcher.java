/*
 * Turns typed text into labels for AddLablesActivity. When the newly typed text is a comma, a
 * full-width comma or a space, the field is cleared and up to five non-blank comma-separated parts
 * before it are appended as labels.
 */
package com.dranorex.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;

import com.dranorex.util.ParseUtils;

class AddLablesInputWatcher implements TextWatcher
{
	final AddLablesActivity activity;
	
	AddLablesInputWatcher(AddLablesActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		String txt = s.toString();
		// Text from the change start onward; typing ',' after 'cat' gives start 3, so typed is
		// ','.
		String typed = txt.substring(start);
		Log.e("txt", txt);
		Log.e("t", typed);
		if (!TextUtils.isEmpty(txt.trim()))
		{
			Log.e("change", "[" + txt + "]");
			activity.labelInput.setSelection(txt.length());
			
			// a separator was typed: turn the text before it into labels (at most 5)
			if (typed.equals(",") || typed.equals("，") || typed.equals(" "))
			{
				// Drops the trailing separator, so 'cat,' or 'cat ' becomes 'cat'.
				txt = txt.substring(0, txt.length() -1);
				activity.labelInput.setText("");
				String[] parts = txt.split(",");
				parts = ParseUtils.parseArray(parts);
				// Caps at the first five parts, and blank parts still use up a slot.
				for (int i = 0; i < (parts.length >= 5 ? 5 : parts.length); i++)
				{
					if (!TextUtils.isEmpty(parts[i].trim()))
					{
						activity.appendLabel(parts[i].trim());
					}
				}
			}
		}
	}
	
	@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
	@Override public void afterTextChanged(Editable s) {}
}
