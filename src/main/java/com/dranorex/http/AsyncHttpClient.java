/*
 * Sends every request as an HTTP POST on a cached thread pool through one shared Apache
 * DefaultHttpClient, which the constructor configures with pooled connections, timeouts,
 * interceptors and a retry handler. postWithQuery and post both reach sendRequest. sendRequest
 * records the URL on the handler and wraps the entity in an HttpPost. executeRequest then submits
 * a RequestTask and, when a Context is given, keeps a weak reference to its Future under that
 * Context.
 */
package com.dranorex.http;

import android.content.Context;

import com.dranorex.util.Logger;
import com.dranorex.util.UrlEncoder;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

import org.apache.http.HttpEntity;
import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.params.ClientPNames;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.SyncBasicHttpContext;

/**
 * 网络请求集合
 * */
public class AsyncHttpClient {

	/**
	 * Per-route cap, equal to the total cap of 10 set below, so one host can take the whole pool.
	 */
	private static int maxConnectionsPerRoute = 10;
	/**
	 * 10000 ms, that is 10 s, used as the pool-wait, read and connect timeout until setTimeouts
	 * changes them.
	 */
	private static int timeoutMillis = 10000;
	private final DefaultHttpClient httpClient;
	/**
	 * One context passed to every request; the Sync wrapper synchronizes attribute access across
	 * the pool's threads.
	 */
	private final HttpContext syncContext;
	private ThreadPoolExecutor executor;
	/**
	 * Keyed weakly by Context, so an entry drops out once its Context is garbage collected; the
	 * futures are also held only weakly.
	 */
	private final Map<Context, List<WeakReference<Future<?>>>> pendingRequests;
	final Map<String, String> requestHeaders;

	public AsyncHttpClient() {
		HttpParams httpParams = new BasicHttpParams();

		// Here the value bounds how long a request waits to lease a pooled connection.
		ConnManagerParams.setTimeout(httpParams, timeoutMillis);
		ConnManagerParams.setMaxConnectionsPerRoute(httpParams,
				new ConnPerRouteBean(maxConnectionsPerRoute));
		ConnManagerParams.setMaxTotalConnections(httpParams, 10);

		HttpConnectionParams.setSoTimeout(httpParams, timeoutMillis);
		HttpConnectionParams.setConnectionTimeout(httpParams, timeoutMillis);
		// Disables Nagle's algorithm so small request packets go out without delay; the socket
		// buffer is 8 KiB.
		HttpConnectionParams.setTcpNoDelay(httpParams, true);
		HttpConnectionParams.setSocketBufferSize(httpParams, 8192);

		HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
		HttpProtocolParams
				.setUserAgent(
						httpParams,
						String.format(
								"android-async-http/%s (http://loopj.com/android-async-http)",
								"1.4.3"));

		SchemeRegistry schemeRegistry = new SchemeRegistry();
		schemeRegistry.register(new Scheme("http", PlainSocketFactory
				.getSocketFactory(), 80));
		schemeRegistry.register(new Scheme("https", SSLSocketFactory
				.getSocketFactory(), 443));

		// The thread-safe manager lets several pool threads use httpClient at the same time.
		ThreadSafeClientConnManager cm = new ThreadSafeClientConnManager(
				httpParams, schemeRegistry);

		syncContext = new SyncBasicHttpContext(new BasicHttpContext());
		httpClient = new DefaultHttpClient(cm, httpParams);
		httpClient.addRequestInterceptor(new RequestInterceptor(this));
		httpClient.addResponseInterceptor(new ResponseInterceptor(this));

		// RequestTask consults this handler, built with 5, only after generic IOExceptions; DNS,
		// socket and timeout errors are handled without asking it.
		httpClient.setHttpRequestRetryHandler(new RetryHandler(5));

		// Redirects that revisit an earlier URI are followed instead of failing as circular.
		httpClient.getParams().setParameter(
				ClientPNames.ALLOW_CIRCULAR_REDIRECTS, true);

		// newCachedThreadPool returns a ThreadPoolExecutor, so the cast holds; it creates threads
		// on demand with no upper bound and reuses idle ones.
		executor = (ThreadPoolExecutor) Executors.newCachedThreadPool();
		pendingRequests = new WeakHashMap<>();
		requestHeaders = new HashMap<>();
	}

	/**
	 * Sets the Timeout for socket connection.
	 */
	public void setTimeouts(int timeout, int connectionTimeout) {
		// This is the same params object the client and connection manager were built with, so
		// later requests see the new values; timeout covers pool wait and reads, connectionTimeout
		// only connecting.
		HttpParams httpParams = httpClient.getParams();
		ConnManagerParams.setTimeout(httpParams, timeout);
		HttpConnectionParams.setSoTimeout(httpParams, timeout);
		HttpConnectionParams.setConnectionTimeout(httpParams, connectionTimeout);
	}

	/**
	 * Perform a HTTP POST request with the parameters also appended to the URL.
	 * 
	 * @param url
	 *            the URL to send the request to.
	 * @param params
	 *            the request parameters, may be null.
	 * @param responseHandler
	 *            the response handler instance that should handle the response.
	 */
	public void postWithQuery(String url, RequestParams params,
			ResponseHandler responseHandler) {
		// The raw params are logged, but the sent URL carries
		// UrlEncoder.encode(params.toString()). The same params also form the body, and the null
		// Context leaves the request out of pendingRequests.
		Logger.log("url = ", url + "?" + params);
		post(null,
				params != null ? url + "?"
						+ UrlEncoder.encode(params.toString())
						: url, params, responseHandler);
	}

	/**
	 * Perform a HTTP POST request with the parameters as body.
	 * 
	 * @param context
	 *            the Android Context which initiated the request.
	 * @param url
	 *            the URL to send the request to.
	 * @param params
	 *            the request parameters, may be null.
	 * @param responseHandler
	 *            the response handler instance that should handle the response.
	 */
	public void post(Context context, String url, RequestParams params,
			ResponseHandler responseHandler) {
		// Null params give a null entity and a POST with no body; contentType is null, so
		// executeRequest adds no Content-Type header.
		sendRequest(context, url, toEntity(params), null, responseHandler);
	}

	public void sendRequest(Context context, String url, HttpEntity entity,
			String contentType, ResponseHandler responseHandler) {
		// Set before submission because RequestTask uses the handler's url as the cache lookup key
		// on network errors.
		responseHandler.setUrl(url);
		executeRequest(this.httpClient, this.syncContext, attachEntity(
				new HttpPost(url), entity), contentType, responseHandler,
				context);
	}

	private HttpEntity toEntity(RequestParams params) {
		return params != null ? params.toEntity() : null;
	}

	private HttpEntityEnclosingRequestBase attachEntity(
			HttpEntityEnclosingRequestBase request, HttpEntity entity) {
		if (entity != null) {
			request.setEntity(entity);
		}

		return request;
	}

	protected void executeRequest(DefaultHttpClient client,
			HttpContext httpContext, HttpUriRequest uriRequest,
			String contentType, ResponseHandler responseHandler, Context context) {
		if (contentType != null) {
			uriRequest.addHeader("Content-Type", contentType);
		}

		// Returns at once; the RequestTask runs on a pool thread and reports through
		// responseHandler.
		Future<?> reqFuture = this.executor.submit(new RequestTask(client,
				httpContext, uriRequest, responseHandler));

		// Only requests with a Context are recorded, in a list created on first use for that
		// Context.
		if (context != null) {
			List<WeakReference<Future<?>>> requestList = this.pendingRequests
					.get(context);
			if (requestList == null) {
				requestList = new LinkedList<WeakReference<Future<?>>>();
				this.pendingRequests.put(context, requestList);
			}

			requestList.add(new WeakReference<>(reqFuture));
		}
	}
}
