/*
 * Loads search results into the result list screen. A progress dialog shows while the request
 * runs. On status 1, a non-null result is stored in searchResult and displayed; other statuses
 * show a fixed error toast.
 */
package com.dranorex.activity;

import com.dranorex.R;
import com.dranorex.bean.Response.ResponseSearchBean;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.ToastUtils;
import com.dranorex.util.Logger;

class SearchResultResponseHandler extends JsonResponseHandler
{
	final SearchResultListActivity activity;
	
	SearchResultResponseHandler(SearchResultListActivity activity) 
	{
		this.activity = activity;
	}
	@Override
	public void onSuccess(Object response)
	{
		handleResult((ResponseSearchBean) response);
	}

	@Override
	public void onStart() 
	{
		super.onStart();
		activity.showProgressDialog(R.string.loading_and_wait);
	}

	@Override
	public void onFinish() 
	{
		super.onFinish();
		activity.dismissProgressDialog();
	}

	public void handleResult(ResponseSearchBean response)
	{
		super.onSuccess(response);
		
		// Any exception while storing or showing the result is caught and only logged.
		try
		{									
			if (response.getStatus() == 1)
			{
				activity.searchResult = response.getResult();
				// A null result still overwrites searchResult but skips showResults.
				if (activity.searchResult != null) 
				{
					activity.showResults();
				}
			}
			else
			{
				ToastUtils.showToast(activity.context, "服务器异常");
			}
		}
		catch (Exception e) 
		{
			Logger.log(activity.tag + " jordan ", e.toString());
		}
	}

	@Override
	protected Class<?> getRefectClass()
	{
		// Must match the cast in onSuccess.
		return ResponseSearchBean.class;
	}

	@Override
	public void onFailure(Throwable error, String content) 
	{
		super.onFailure(error, content);
		Logger.log(activity.tag, "failure = " + error.toString());
	}
}
