/*
 * Downloads one byte range, or the whole resource, over an HttpConnection2 and writes it out in a
 * single write. download sets the request headers, connects, and on the first chunk passes the
 * response headers to the listeners. It then branches on the status: 200 writes to a new
 * FileOutputStream on outputFile, 206 writes to the caller's stream, and any other code throws.
 * The body is read through the injected reader into a buffer sized to the expected length and
 * timed with the ByteCounter. A metrics event is posted on the event bus for the first chunk only.
 */
package com.garlemex.sdk.internal.cache2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function3;

import org.greenrobot.eventbus.EventBus;

import com.garlemex.core.commons.network.ConnectionFactory;
import com.garlemex.core.commons.network.HttpConnection2;
import com.garlemex.core.commons.network.NetworkDataListener;
import com.garlemex.core.commons.network.UrlIdsKt;
import com.garlemex.sdk.internal.metrics.HttpMetrics;
import com.garlemex.sdk.internal.metrics.HttpMetricsEvent;
import com.garlemex.sdk.internal.core.timing.ByteCounter;
import com.garlemex.sdk.internal.core.util.Closeables;

/**
 * A class responsible for downloading chunks
 *
 */
class StreamDownloader {

	/**
	 * Counts 416 and 403 responses across every call on this instance. The first three such
	 * responses return an empty result; later ones fall through to the status handling and throw.
	 */
	private int retryCount = 0;
	private final String userAgent;
	private final EventBus eventBus;
	private final List<NetworkDataListener> listeners;
	private final Function3<InputStream, byte[], Integer, Integer> reader;
	private final ByteCounter byteCounter;
	private final File outputFile;

	/**
	 * Used only for a 200 response, and download closes this stream itself.
	 */
	FileOutputStream openOutputStream() throws FileNotFoundException {
		return new FileOutputStream(outputFile);
	}


	StreamDownloader(String userAgent,
									 File outputFile,
									 EventBus eventBus,
									 List<NetworkDataListener> listeners,
									 Function3<InputStream, byte[], Integer, Integer> reader) {
		this(userAgent, outputFile, eventBus, listeners, new ByteCounter(), reader);
	}

	StreamDownloader(String userAgent,
									 File outputFile,
									 EventBus eventBus,
									 List<NetworkDataListener> listeners,
									 ByteCounter byteCounter,
									 Function3<InputStream, byte[], Integer, Integer> reader) {
		this.userAgent = userAgent;
		this.outputFile = outputFile;
		this.eventBus = eventBus;
		this.listeners = listeners;
		this.byteCounter = byteCounter;
		this.reader = reader;
	}

	private void postProgress(ConnectionFactory connectionFactory, int responseCode, Long bytesReceived, Long byteCountDuration, long start, HttpConnection2 connection) {
		// Metrics are posted only for the request that starts at byte 0. Bytes and duration are
		// null when the status was not accepted.
		if (start == 0) {
			eventBus.post(new HttpMetricsEvent(
				new HttpMetrics(connectionFactory.getUrl(), responseCode, byteCountDuration, bytesReceived,
					connection.getHeaderField("x-deezer-client-ip"))));
		}
	}

	/**
	 * Downloads the range from <code>start</code> to <code>end</code> (the whole resource if either is negative).
	 * A partial response is written to <code>outputStream</code>, a full response to the output file.
	 *
	 */
	public DownloadChunkResult download(ConnectionFactory connectionFactory, long start, long end, OutputStream outputStream) throws IOException {

		InputStream inputStream = null;
		HttpConnection2 connection = connectionFactory.openConnection();
		boolean isOutputStreamOpened = false;

		if (userAgent != null) {
			connection.setRequestProperty("User-Agent", userAgent);
		}
		connection.setRequestMethod("GET");
		// Range is sent only when both bounds are non-negative. For example, start 0 and end 65535
		// sends bytes=0-65535, a 64 KiB chunk, while -1 for either bound requests the whole
		// resource.
		if (start >= 0 && end >= 0) {
			connection.setRequestProperty("Range", "bytes=" + start + "-" + end);
		}
		// Asks for an uncompressed body, so Content-Length counts the same bytes that the reader
		// will write.
		connection.setRequestProperty("Accept-Encoding", "identity");
		connection.setFollowRedirects(true);

		connection.setConnectTimeout(10000);
		connection.setReadTimeout(10000);

		try {

			connection.connect();
			Map<String, List<String>> headers = connection.getHeaderFields();
			if (start == 0) {
				for (NetworkDataListener listener : listeners) {
					listener.onDataReceived(headers);
				}
			}
			int responseCode = connection.getResponseCode();
			if (responseCode == 416 || responseCode == 403) {
				//get message, no metrics
				connection.getResponseMessage();
				if (++retryCount <= 3) {
					// Returns zero bytes and a null total, and posts no metrics.
					return new DownloadChunkResult(0, null);
				}
			}
			Long length;
			Long totalLength;
			if (responseCode == HttpURLConnection.HTTP_OK) {
				// A 200 carries the whole resource, so the total equals the body length and the
				// data goes to the output file instead of the caller's stream. A missing
				// Content-Length reads as 0.
				length = (long) connection.getHeaderFieldInt("Content-Length", 0);
				totalLength = length;
				outputStream = openOutputStream();
				isOutputStreamOpened = true;
			} else if (responseCode == HttpURLConnection.HTTP_PARTIAL) {
				length = (long) connection.getHeaderFieldInt("Content-Length", (int) DownloadManager2.defaultChunkSize);
				// Length is capped at the requested span: start 100 and end 199 allow at most 100
				// bytes, even if the header claims more. Without the header, the default chunk
				// size is assumed. The total size is taken from the Content-Range header.
				if (start >= 0 && end >= 0 && length > end - start + 1) {
					length = end - start + 1;
				}
				totalLength = UrlIdsKt.extractId(connection.getHeaderField("Content-Range"));
			} else {
				//get message
				connection.getResponseCode();
				connection.getResponseMessage();
				postProgress(connectionFactory, responseCode, null, null, start, connection);
				throw new IOException("code : " + connection.getResponseCode() + " message : " + connection.getResponseMessage());
			}

			if (length < 0) {
				throw new IOException("invalid Content-Length : " + length);
			}

			long bytesReceived;
			byteCounter.reset();
			byteCounter.start();
			inputStream = connection.getInputStream();
			// The whole chunk is held in memory at once. The reader returns how many bytes it
			// actually filled, and only that many are written.
			byte[] buffer = new byte[(int) (long) length];
			bytesReceived = reader.invoke(inputStream, buffer, (int) (long) length);

			long byteCountDuration = byteCounter.count();

			outputStream.write(buffer, 0, (int) bytesReceived);

			postProgress(connectionFactory, responseCode, bytesReceived, byteCountDuration, start, connection);

			return new DownloadChunkResult(bytesReceived, totalLength);

		} finally {
			Closeables.close(inputStream);
			// The caller's stream is left open; only the stream opened here for a 200 is closed.
			if (isOutputStreamOpened) {
				Closeables.close(outputStream);
			}
			connection.disconnect();
		}
	}


}
