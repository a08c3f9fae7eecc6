/*
 * Parses the label search reply as ResponseLabels. On status 1 it hands the result's label list to
 * the search screen for display; otherwise it only logs the server message.
 */
package com.dranorex.activity;

import com.dranorex.bean.LabelItem;
import com.dranorex.bean.Response.ResponseLabels;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.Logger;

import java.util.List;

class SearchLabelsResponseHandler extends JsonResponseHandler
{
	final SearchActivity activity;
	
	SearchLabelsResponseHandler(SearchActivity activity) 
	{
		this.activity = activity;
	}
	@Override
	public void onSuccess(Object response)
	{
		handleLabels((ResponseLabels) response);
	}

	public void handleLabels(ResponseLabels response)
	{
		// Base success handling runs before the status check.
		super.onSuccess(response);

		if (response.getStatus() == 1)
		{						
			List<LabelItem> data = response.getResult().getData();
			activity.showLabels(data);

		}
		else
		{
			Logger.log("SearchActivity", response.getMsg());
		}
	}

	@Override
	protected Class<?> getRefectClass()
	{
		return ResponseLabels.class;
	}

	@Override
	public void onFailure(Throwable error, String content)
	{
		super.onFailure(error, content);
		// Failures are logged with the error and the raw content, and the screen gets no feedback.
		Logger.log("SearchActivity", "error " + error.toString());
		Logger.log("SearchActivity", content);
	}
}
