/*
 * Confirm action that deletes the recording screen's record file and then finishes that screen.
 */
package com.dranorex.activity;

import com.dranorex.util.Callback;

class DiscardRecordListener implements Callback
{
	final RecordBackClickListener owner;

	DiscardRecordListener(RecordBackClickListener owner) 
	{
		this.owner = owner;
	}

	@Override
	public void execute() 
	{
		owner.activity.recordFile.delete();
		owner.activity.finish();
	}
}
