/*
 * TextWatcher that only logs each text-change callback at error level, with its text and
 * positions. It changes nothing in the AddLablesActivity it holds.
 */
package com.dranorex.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

class LogTextWatcher implements TextWatcher 
{
	final AddLablesActivity activity;

	LogTextWatcher(AddLablesActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) 
	{
		Log.e("beforeTextChanged ", " s = " + s.toString() + " start = " + start + " count = " + count + " after = " + after);
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) 
	{
		// The before argument is left out of this log line.
		Log.e("onTextChanged ", " s = " + s.toString() + " start = " + start + " count = " + count);
	}
	
	@Override
	public void afterTextChanged(Editable s) 
	{
		Log.e("afterTextChanged ", " s = " + s.toString());
	}
}
