/*
 * Performs blocking HTTP GET requests and hands the outcome, as an HttpResponse event, to an
 * optional listener. The static get asks a replaceable factory for an instance and runs executeGet
 * on the calling thread. executeGet opens the connection and copies the request headers. It then
 * starts a watchdog on a single-thread executor that disconnects the connection once the request
 * timeout in milliseconds has passed, and reads the status, stream and headers. Each caught
 * exception becomes an error-coded response, and the finally block stops the watchdog, disconnects
 * and notifies listeners.
 */
package com.velnodex.admanagement.net;

import android.annotation.SuppressLint;

import com.velnodex.admanagement.Constant;
import com.velnodex.admanagement.EventListener;
import com.velnodex.admanagement.EventSource;
import com.velnodex.admanagement.util.YoLog;

import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpConnection {
	/**
	 * Shared by every get call; replacing it through setHttpConnectionFactory changes how all
	 * later requests are built.
	 */
	private static HttpConnectionFactory httpConnectionFactory = new HttpConnectionFactoryImpl();

	/**
	 * Connection is null when the URL failed to parse before a connection was opened, so
	 * disconnect is skipped in that case.
	 */
	private void finishGet(final HttpURLConnection connection, final HttpResponse response) {
		if (connection != null) {
			connection.disconnect();
		}

		mHttpResultSource.notify(response);
	}

	/**
	 * Runs the whole request synchronously on the caller's thread; a null request is only logged,
	 * so the listener is never called.
	 */
	public static void get(HttpRequest request, EventListener<HttpResponse> listener) {
		if(request == null) {
			YoLog.e(Constant.getLogTag(), "HTTP Request is null");
			return;
		}

		httpConnectionFactory.getHttpConnection(request, listener).executeGet();
	}

	/**
	 * With a null listener the constructor registers nothing, so the response is built and then
	 * discarded.
	 */
	public static void getForget(HttpRequest request) {
		get(request, null);
	}

	/**
	 * Flag 0 means the failure came before connect() returned, so it counts as a connection
	 * failure. Stages 1 to 3 mean the connection was up; for example, a timeout thrown by
	 * getResponseCode at flag 1 yields ERR_READ_TIMEOUT.
	 */
	private static Constant.ResponseErrorCode getResponseErrorCodeForConnection(int flag) {
		switch (flag) {
		case 0:
			return Constant.ResponseErrorCode.ERR_CONNECTION_FAILED;
		default:
			return Constant.ResponseErrorCode.ERR_READ_TIMEOUT;
		}
	}

	/**
	 * Returns null both for a null input and for any string the URL constructor rejects, so
	 * callers null-check instead of catching.
	 */
	public static URL getUrl(String url) {
		URL castUrl;

		if (null != url) {
			try {
				castUrl = new URL(url);
			} catch (Exception inStrException) {
				/* Not a url */
				castUrl = null;
			}
		} else {
			castUrl = null;
		}

		return castUrl;
	}

	@SuppressLint("DefaultLocale")
	private static void logResponseCodeAndUrl(final int responseCode, final String url) {
		YoLog.d(32, Constant.getLogTag(2), String.format(
				"HTTP response: %d (%s)",
				responseCode, url));
	}

	public static void setHttpConnectionFactory(HttpConnectionFactory httpConnectionFactory) {
		HttpConnection.httpConnectionFactory = httpConnectionFactory;
	}

	/**
	 * Watchdog that sleeps for the timeout and then disconnects, making a blocked connect or read
	 * fail; executeGet cancels it with shutdownNow, which interrupts the sleep.
	 */
	private static class InterruptThread implements Runnable {
		final HttpURLConnection mConnection;
		private final Integer mTimeout;

		InterruptThread(final HttpURLConnection connection, Integer timeout) {
			mConnection = connection;
			mTimeout = timeout;
		}

		@Override
		public void run() {
			try {
				Thread.sleep(mTimeout);
			}
			catch (InterruptedException threadException) {
				// An interrupt means the request already finished, so the status is restored and
				// the connection is left alone.
				Thread.currentThread().interrupt();
				return;
			}

			// Reached only when the request outlived its timeout.
			mConnection.disconnect();
			YoLog.e(Constant.getLogTag(), "Timer thread closed HTTP connection, exiting");
		}
	}

	protected final HttpRequest mRequest;

	/**
	 * Listeners added here receive the single response produced by executeGet.
	 */
	protected final EventSource<HttpResponse> mHttpResultSource = new EventSource<>();

	HttpConnection(HttpRequest request, EventListener<HttpResponse> listener) {
		this.mRequest = request;
		if(null != listener) {
			mHttpResultSource.addListener(listener);
		}
	}

	protected void executeGet() {
		HttpURLConnection connection = null;
		HttpResponse response = null;
		// A new executor per request gives each watchdog its own thread, shut down in the finally
		// block.
		ExecutorService executor = Executors.newSingleThreadExecutor();
		String statusMessage = "";
		int responseCode = 0;
		/* Progress stage: 0 = connecting, 1 = reading response code/stream, 2 = reading message/headers, 3 = building response */
		int flag = 0;

		try {
			/* Open connection */
			URL url = new URL(mRequest.getUrl());
			connection = (HttpURLConnection)url.openConnection();

			/* Create and execute a timer thread to forcibly terminate the connection after the supplied timeout period */
			InterruptThread interruptThread = new InterruptThread(connection, mRequest.getRequestTimeout());

			/* Set the connection preferences */
			connection.setRequestMethod("GET");
			connection.setDoInput(true);
			connection.setInstanceFollowRedirects(true);
			connection.setAllowUserInteraction(true);

			/* Set up the HTTP request headers */
			for (Map.Entry<String, String> entry : mRequest.getHeaderMap().entrySet()) {
				String headerName = entry.getKey();

				/* The Cookie header is not passed on */
				if (!headerName.equalsIgnoreCase("Cookie")) {
					// Values are copied verbatim, including the User-Agent that HttpRequest stores
					// in its header map.
					connection.setRequestProperty(headerName, entry.getValue());
				}
			}

			// throw URISyntaxException if invalid characters in URL
			url.toURI();

			/* Start the timer thread */
			executor.execute(interruptThread);

			/* Establish the connection */
			YoLog.d(32, Constant.getLogTag(), "Executing HTTP request:" + mRequest.getUrl());
			YoLog.d(32, Constant.getLogTag(), "HTTP Request headers: " + mRequest.getHeaderMap());
			connection.connect();

			// From here on a timeout or other failure is classified as a read timeout rather than
			// a connection failure.
			flag = 1;

			/* Check what the connection response code was */
			responseCode = connection.getResponseCode();

			/* Establish the connection error/result streams */
			InputStream responseStream;
			// For status 400 and above getInputStream throws, so the error stream is used; it may
			// be null when the server sent no body.
			if (responseCode >= 400) {
				responseStream = connection.getErrorStream();
			} else {
				responseStream = connection.getInputStream();
			}

			flag = 2;
			statusMessage = connection.getResponseMessage();

			Map<String, List<String>> headerFields = connection.getHeaderFields();

			/* Add the stream to a response */
			flag = 3;
			// Records the final URL after redirects, which can differ from the request URL logged
			// next.
			response = new HttpResponse(headerFields, responseStream, responseCode, statusMessage, connection.getURL().toString());

			/* Give an indication to HTTP tracing if required */
			logResponseCodeAndUrl(responseCode, url.toString());
		} catch (SocketTimeoutException socketTimeoutException) {
			YoLog.e(Constant.getLogTag(), "******* Socket Timeout exception:" + socketTimeoutException.getMessage() +
			", FLAG:" + flag);
			Constant.ResponseErrorCode rc = getResponseErrorCodeForConnection(flag);
			response = new HttpResponse(rc, responseCode, statusMessage);
		} catch (MalformedURLException malformedException) {
			/* Add the HTTP wrapper and raise an event */
			YoLog.e(Constant.getLogTag(), "******* Malformed URL exception:" + malformedException.getMessage());
			response = new HttpResponse(Constant.ResponseErrorCode.ERR_MALFORMED_URL, responseCode, statusMessage);
		} catch (URISyntaxException uriSyntaxException) {
			/* Add the HTTP wrapper and raise an event */
			YoLog.e(Constant.getLogTag(), "******* Malformed URL exception:" + uriSyntaxException.getMessage());
			response = new HttpResponse(Constant.ResponseErrorCode.ERR_MALFORMED_URL, responseCode, statusMessage);
		} catch (ConnectException connectException) {
			/* Add the HTTP wrapper and raise an event */
			YoLog.e(Constant.getLogTag(), "******* Connect exception:" + connectException.getMessage() + ", FLAG:" + flag);
			response = new HttpResponse(Constant.ResponseErrorCode.ERR_CONNECTION_FAILED, responseCode, statusMessage);
		} catch (UnknownHostException unknownHostException) {
			/* Add the HTTP wrapper and raise an event */
			YoLog.e(Constant.getLogTag(), "******* Unknown host exception:" + unknownHostException.getMessage() + ", FLAG:" + flag);
			response = new HttpResponse(Constant.ResponseErrorCode.ERR_UNRESOLVABLE_HOST, responseCode, statusMessage);
		} catch (Exception generic) {
			/* Add the HTTP wrapper and raise an event */
			YoLog.e(Constant.getLogTag(), "******* Server connection exception:" + generic.getMessage() + ", FLAG:" + flag);
			// A disconnect forced by the watchdog lands here too and is classified by stage like a
			// socket timeout.
			Constant.ResponseErrorCode errorCode = getResponseErrorCodeForConnection(flag);
			response = new HttpResponse(errorCode, responseCode, statusMessage);
		} finally {
			/* Ask the thread executor to terminate */
			executor.shutdownNow();

			// By this point the watchdog has been interrupted, so only this call disconnects;
			// response holds either the result or an error response.
			finishGet(connection, response);
		}
	}
}
