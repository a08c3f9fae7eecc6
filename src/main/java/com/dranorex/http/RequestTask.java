/*
 * Runs one HTTP request on a pool thread and reports it through the response handler: start, then
 * a response or a failure, then finish. DNS, socket and timeout errors are not retried. When the
 * handler asks for caching, the JSON stored for its URL is loaded through LitePal and delivered as
 * a null response instead of a failure. Other IOExceptions and NullPointerExceptions are retried
 * while the client's retry handler agrees; after that, a ConnectException reaches run.
 */
package com.dranorex.http;

import com.dranorex.db.cache.bean.JsonCacheBean;
import com.dranorex.util.Logger;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.protocol.HttpContext;
import org.litepal.crud.DataSupport;

class RequestTask implements Runnable {
	private final AbstractHttpClient client;
	private final HttpUriRequest request;
	private final HttpContext context;
	private final ResponseHandler responseHandler;
	/**
	 * True for a BinaryResponseHandler, so failures use the byte[] overload.
	 */
	private boolean binaryResponse;

	/**
	 * Incremented before each retry check, so the first failed attempt passes 1 to the retry
	 * handler.
	 */
	private int retryCount;

	public RequestTask(AbstractHttpClient client, HttpContext context,
			HttpUriRequest request, ResponseHandler responseHandler) {
		this.client = client;
		this.context = context;
		this.request = request;
		this.responseHandler = responseHandler;

		if (responseHandler instanceof BinaryResponseHandler) {
			this.binaryResponse = true;
		}
	}

	@Override
	public void run() {
		try {
			if (this.responseHandler != null) {
				this.responseHandler.sendStartMessage();
			}

			// Returns normally after a delivered response or a handled network error; throws only
			// once retries run out.
			executeWithRetry();

			if (this.responseHandler != null) {
				this.responseHandler.sendFinishMessage();
			}
		} catch (IOException e) {
			// Here finish goes before failure; in the network-error branches the failure comes
			// first and finish follows from the try block.
			if (this.responseHandler != null) {
				this.responseHandler.sendFinishMessage();

				// Null is cast so that the intended overload of sendFailureMessage is chosen.
				if (this.binaryResponse)
					this.responseHandler.sendFailureMessage(e, (byte[]) null);
				else
					this.responseHandler.sendFailureMessage(e,
							(String) null);
			}
		}
	}

	private void performRequest() throws IOException {
		// Skips the call when the thread is interrupted, such as when its Future is cancelled with
		// interruption.
		if (!Thread.currentThread().isInterrupted())
			try {
				HttpResponse response = this.client.execute(this.request,
						this.context);

				if (!Thread.currentThread().isInterrupted()
						&& this.responseHandler != null)
					this.responseHandler.sendResponseMessage(response);
			} catch (IOException e) {
				// An IOException after interruption is swallowed, so executeWithRetry treats the
				// attempt as done and does not retry.
				if (!Thread.currentThread().isInterrupted())
					throw e;
			}
	}

	private void executeWithRetry() throws IOException {
		IOException cause = null;
		HttpRequestRetryHandler retryHandler = this.client
				.getHttpRequestRetryHandler();

		boolean retry = true;
		while (retry)
			try {
				performRequest();
				return;
			} catch (UnknownHostException e) {
				// The four network exception types end the loop without a retry because they are
				// caught before the generic IOException branch.
				if (this.responseHandler != null) {
					Logger.log("http can't resolve host",
							e.toString());
					if (this.responseHandler.isNeedCache) {
						String key = this.responseHandler.url;

						// Cleared first so that, when no row matches the URL, the handler sees a
						// null cache.
						this.responseHandler.cache = null;
						List<JsonCacheBean> list = DataSupport.where("key = ?", key).find(JsonCacheBean.class);
						if(list!=null && list.size()>0){
							this.responseHandler.cache = list.get(0).getData();
						}
						// The handler gets a null response with cache set, instead of a failure
						// message.
						this.responseHandler.sendResponseMessage(null);
					} else {
						this.responseHandler.sendFailureMessage(e,
								"can't resolve host");
					}
				}
				return;
			} catch (SocketException e) {
				// ConnectException is a SocketException, so a refused connection lands here as
				// well.
				if ((this.responseHandler != null)) {
					Logger.log("http can't resolve host",
							e.toString());
					if (this.responseHandler.isNeedCache) {
						String key = this.responseHandler.url;

						this.responseHandler.cache = null;
						List<JsonCacheBean> list = DataSupport.where("key = ?", key).find(JsonCacheBean.class);
						if(list!=null && list.size()>0){
							this.responseHandler.cache = list.get(0).getData();
						}
						this.responseHandler.sendResponseMessage(null);
					} else {
						this.responseHandler.sendFailureMessage(e,
								"can't resolve host");
					}
				}
				return;
			} catch (SocketTimeoutException e) {
				if ((this.responseHandler != null)) {
					// SocketTimeoutException and ConnectTimeoutException are
					// InterruptedIOException subclasses, not SocketException ones, hence their own
					// branches.
					Logger.log("socket time out", e.toString());
					if (this.responseHandler.isNeedCache) {
						String key = this.responseHandler.url;

						this.responseHandler.cache = null;
						List<JsonCacheBean> list = DataSupport.where("key = ?", key).find(JsonCacheBean.class);
						if(list!=null && list.size()>0){
							this.responseHandler.cache = list.get(0).getData();
						}
						this.responseHandler.sendResponseMessage(null);
					} else {
						this.responseHandler.sendFailureMessage(e,
								"socket time out");
					}
				}
				return;
			} catch (ConnectTimeoutException e) {
				if(this.responseHandler == null){
					return;
				}
				Logger.log("ConnectTimeoutException time out",
						e.toString());
				if (this.responseHandler.isNeedCache) {
					String key = this.responseHandler.url;

					this.responseHandler.cache = null;
					List<JsonCacheBean> list = DataSupport.where("key = ?", key).find(JsonCacheBean.class);
					if(list!=null && list.size()>0){
						this.responseHandler.cache = list.get(0).getData();
					}
					this.responseHandler.sendResponseMessage(null);
				} else {
					this.responseHandler.sendFailureMessage(e,
							"socket time out");
				}
				return;
			} catch (IOException e) {
				// Keeps the latest exception so that the final ConnectException carries it as its
				// cause.
				cause = e;
				retry = retryHandler.retryRequest(cause, ++this.retryCount,
						this.context);
			} catch (NullPointerException e) {
				// A NullPointerException from the client is turned into an IOException and follows
				// the same retry path.
				cause = new IOException("NPE in HttpClient" + e.getMessage());
				retry = retryHandler.retryRequest(cause, ++this.retryCount,
						this.context);
			}

		// Reached only when the retry handler declines; run catches this as an IOException and
		// sends finish, then failure.
		ConnectException ex = new ConnectException();
		ex.initCause(cause);
		throw ex;
	}
}
