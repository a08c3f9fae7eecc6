/*
 * Handles the reply to a publish request. It shows a progress dialog on start and dismisses it on
 * finish. On status 1 it sets RESULT_OK and closes the publish screen.
 */
package com.dranorex.activity;

import android.app.Activity;
import android.content.Intent;

import com.dranorex.R;
import com.dranorex.bean.Response.ResponeNone;
import com.dranorex.bean.User;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.IntentNavigator;
import com.dranorex.util.ParseUtils;

class PublishResponseHandler extends JsonResponseHandler
{
	final PublishActivity activity;	
	
	PublishResponseHandler(PublishActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(Object response)
	{
		handleSuccess((ResponeNone) response);
	}
	
	@Override
	public void onStart() 
	{
		super.onStart();
		activity.showProgressDialog(R.string.dialog_message_again);
	}

	public void handleSuccess(ResponeNone response)
	{
		super.onSuccess(response);
		if (response.getStatus() == 1)
		{
			// success
			if (activity.subjectId == -1)
			{
				// Only when subjectId is -1 does it first open the user's own show page, passing 6
				// and the stored user info id.
				IntentNavigator.openUserShow(activity.context, new Intent(), 6
						, ParseUtils.parseString(User.getUserinfoidPref(activity.context)));
			}
			
			// Any status other than 1 is ignored here: the screen stays open and no message is
			// shown.
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		}
	}

	@Override
	protected Class<?> getRefectClass() 
	{
		return ResponeNone.class;
	}

	@Override
	public void onFailure(Throwable error) 
	{
		super.onFailure(error);
	}

	@Override
	public void onFinish() 
	{
		super.onFinish();
		activity.dismissProgressDialog();
	}
}
