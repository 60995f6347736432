package com.velnodex.admanagement;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnodex.admanagement.internal.AnalyticPayload;
import com.velnodex.admanagement.internal.DashManifestParser;
import com.velnodex.admanagement.internal.HlsManifestParser;
import com.velnodex.admanagement.internal.JSONParser;
import com.velnodex.admanagement.internal.PlaylistPayload;
import com.velnodex.admanagement.internal.UrlPoller;
import com.velnodex.admanagement.net.HttpConnection;
import com.velnodex.admanagement.net.HttpRequest;
import com.velnodex.admanagement.net.HttpResponse;
import com.velnodex.admanagement.util.YoLog;

import java.net.HttpURLConnection;
import java.util.Date;
import java.util.List;

/**
 * This class specialises Session to implement a DVR live stream. Instances are created using the create method
 * or, when proxied, by {@link SessionFactory}.
 */
public final class SessionDVRLive extends SessionSeekable
{
	/**
	 * Set only by initialiseFromPayload after the pause URL has been checked; initialisePoller
	 * builds no pollers while this is null.
	 */
	private String						mPauseUrl;
	private UrlPoller					mAnalyticPoller;
	private UrlPoller					mPausePoller;
	/**
	 * All four values stay -1 until stream start is known. Window values are milliseconds relative
	 * to mStreamStart, not UTC.
	 */
	private long						mStreamStart;							// Time of very first segment in stream
	private long						mWindowStart;
	private long						mWindowEnd;
	private long						mWindowSize;

	private SessionDVRLive(@Nullable Session.SessionProperties sessionProperties)
	{
		super(sessionProperties);

		// -1 means stream start is not yet known. canPause, canSkip, willSeekTo and
		// removeExpiredBreaks all test mStreamStart against it.
		mStreamStart = -1;
		mWindowStart = -1;
		mWindowEnd = -1;
		mWindowSize = -1;
		// set the playback policy handler to default
		super.setPlaybackPolicyHandler(new DefaultPlaybackPolicyHandler(Session.PlaybackMode.DVRLIVE));
	}

	/**
	 * Creates a session with the supplied analytics url.
	 *
	 * @param sessionProperties Alternative properties to apply during operation
	 * @param analyticsUrl The url used for analytic polling
	 */
	SessionDVRLive(@Nullable Session.SessionProperties sessionProperties, String analyticsUrl)
	{
		this(sessionProperties);

		setAnalyticsUrl(analyticsUrl);
		setPlaybackPolicyHandler(new DefaultPlaybackPolicyHandler(Session.PlaybackMode.DVRLIVE));
	}

	/**
	 * Creates a SessionDVRLive from a non-proxied url with the supplied properties.
	 *
	 * @param sessionUrl The url to a DVRLive stream
	 * @param properties Alternative properties to apply during operation
	 * @param listener {@link Session} object will be delivered in response when session has been created
	 */
	public static void create(@NonNull String sessionUrl, @Nullable Session.SessionProperties properties,
		@NonNull EventListener<Session> listener)
	{
		// Construction and the manifest request run on the shared executor, so create returns
		// before the listener is called.
		Session.EXECUTOR.submit(() ->
		{
			SessionDVRLive session = new SessionDVRLive(properties);

			session.initialiseFromSession(sessionUrl, listener);
		});
	}

	/**
	 * Called from {@link SessionFactory} to complete creation now the manifest has been processed by the proxy.
	 * @param listener A {@link Session} object will be delivered in response when session has been created
	 * @param properties Alternative properties to apply during operation
	 * @param playlistDetails Details of the playlist (variant) to be used
	 * @param responseCode The response code from the original request
	 * @param sessionUrl The original HTTP manifest URL
	 */
	static void createFromProxy(EventListener<Session> listener,
		@Nullable SessionProperties properties, PlaylistPayload playlistDetails, int responseCode, String sessionUrl)
	{
		Session.EXECUTOR.submit(() ->
		{
			SessionDVRLive session = new SessionDVRLive(properties);

			// Any status outside 200..399, or a missing playlist, is handled as a creation error.
			// The listener below is still called with the failed session.
			if (responseCode < 200 || responseCode >= 400
				|| null == playlistDetails)
			{
				handleCreateError(session, playlistDetails, responseCode);
			}
			else
			{
				session.initialiseFromProxy(playlistDetails, sessionUrl);

				// Pollers exist only for an initialised session; later playback calls check them
				// for null.
				if (session.getSessionState() == Session.SessionState.INITIALISED)
				{
					session.initialisePoller();
				}
			}
			listener.handle(new Event<>(session));
		});
	}

	/**
	 * Called to handle unsuccessful HTTP response from the original request.
	 * @param session The session under construction
	 * @param playlistDetails The playline details from the proxy
	 * @param responseCode The original HTTP response code
	 */
	private static void handleCreateError(SessionDVRLive session, PlaylistPayload playlistDetails, int responseCode)
	{
		// A 200 with no playlist means the manifest arrived but could not be processed:
		// NO_ANALYTICS with -20. Every other case keeps the HTTP status as the result code.
		if (HttpURLConnection.HTTP_OK == responseCode && null == playlistDetails)
		{
			session.setState(Session.SessionState.NO_ANALYTICS);
			session.setResultCode(Session.UNKNOWN_FORMAT);
			YoLog.w(Constant.getLogTag(), "Playlist/manifest processing unsuccessful");
		}
		else
		{
			session.setResultCode(responseCode);
			YoLog.e(Constant.getLogTag(), "DVRLive proxy initialisation failed (" + session.getResultCode() + ")");
		}
	}

	/**
	 * Called when a URL to a pre-processed playlist and it's corresponding url have been provided for a
	 * local HTTP server which acts as an HTTP proxy for one or more Sessions.
	 * @param playlistDetails Details of playlist to be used for the live stream
	 * @param sessionUrl The original HTTP manifest URL
	 */
	private void initialiseFromProxy(PlaylistPayload playlistDetails, final String sessionUrl)
	{
		if (null != playlistDetails)
		{
			YoLog.trace("sdk initFromProxy");
			setPlaybackUrl(playlistDetails.getLocation());
			initialiseFromPayload(playlistDetails, sessionUrl);
		}
	}

	/**
	 * Called when a url which identifies a DVR Live stream is specified by the application.
	 * This is processed as an asynchronous request and the caller passes a listener which is notified with
	 * the outcome of this request.
	 * @param listener A {@link Session} object will be delivered in response when session has been created
	 */
	private void initialiseFromSession(final String sessionUrl, EventListener<Session> listener)
	{
		YoLog.trace("sdk init");
		// Setup the request
		HttpRequest request = new HttpRequest(
			sessionUrl, getSessionProperties().getCustomHttpHeaders(),
			getSessionProperties().getUserAgent(),
			getSessionProperties().getRequestTimeout());
		// The outcome is reported from this callback, so the listener fires once per request, on
		// success or failure.
		HttpConnection.get(request, resp ->
		{
			HttpResponse payload = resp.getPayload();

			if (payload.isSuccess())
			{
				if (JSONParser.isJSON(payload.getContentType()))
				{
					initialiseFromJsonResponse(payload);
				}
				else
				{
					PlaylistPayload playlistDetails = parseManifestResponse(payload, sessionUrl);
					// This URL stays as the playback URL only if the payload has errors; otherwise
					// initialiseFromPayload replaces it with the payload location.
					setPlaybackUrl(sessionUrl);
					initialiseFromPayload(playlistDetails, sessionUrl);
					if (getSessionState() == Session.SessionState.INITIALISED)
					{
						initialisePoller();
					}
				}
			}
			else
			{
				YoLog.e(Constant.getLogTag(), "Primary Url request failed: " + sessionUrl
					+ ", status: " + payload.getStatus() + ", error: " + payload.getErrorCode());
				int errorCode = payload.getErrorCode().getValue();

				// A non-zero SDK error code takes precedence; otherwise the HTTP status becomes
				// the result code.
				completeWithStatus(Session.SessionState.FAILED,
					errorCode == 0 ? payload.getStatus() : errorCode);
			}
			listener.handle(new Event<>(this));
		});
	}

	/**
	 * Moves the seekable window by updating <code>mWindowStart</code> <code>mWindowEnd</code> and
	 * <code>mWindowSize</code>. Values passed to method are UTC dates converted to milliseconds since 1970.
	 * To calculate new values current values of mStreamStart, mWindowStart and mWindowEnd are updated by
	 * subtracting <code>mStreamStart</code> from the parameters <code>start</code> and <code>end</code>.
	 * @param aPayload AnalyticsPayload object containing updated window start/end times in UTC.
	 * @return true if the values change inside this method, false otherwise
	 */
	private boolean moveDVRWindow(@NonNull AnalyticPayload aPayload)
	{
		Date start = aPayload.getPdtStart();
		Date end = aPayload.getPdtEnd();

		if (null == start || null == end)
		{
			YoLog.w(Constant.getLogTag(), "PDT start/end value(s) invalid or missing");
		}
		else
		{
			// Converts both PDT values to UTC milliseconds. Stream start is fixed from the first
			// usable start, unless parseAnalyticPayload already set it from the initial PDT.
			long utcStart = start.getTime();
			long utcEnd = end.getTime();

			if (mStreamStart == -1)
			{
				mStreamStart = utcStart;
			}

			// Worked example: stream start 1,000,000, PDT start 1,060,000, end 1,180,000 gives
			// window 60,000..180,000, size 120,000.
			utcStart -= mStreamStart;
			utcEnd -= mStreamStart;
			// Returns true only when either edge changes; an identical window is reported as
			// unmoved.
			if (utcStart != mWindowStart || utcEnd != mWindowEnd)
			{
				mWindowStart = utcStart;
				mWindowEnd = utcEnd;
				mWindowSize = mWindowEnd - mWindowStart;

				return true;
			}
		}
		return false;
	}

	/**
	 * Handles HTTP manifest response for HLS and DASH manifests.
	 * @param response An HTTP response.
	 * @return A PlaylistPayload containing the result of the manifest processing request or null
	 */
	private static PlaylistPayload parseManifestResponse(HttpResponse response, String requestUrl)
	{
		PlaylistPayload playlistPayload;
		// Decoded with the platform default charset. Anything not recognised as HLS is handed to
		// the DASH parser.
		String data = new String(response.getContent());

		if (HlsManifestParser.isHlsManifest(data))
		{
			YoLog.d(64, Constant.getLogTag(), "Processing HLS master manifest: " + requestUrl);
			playlistPayload = HlsManifestParser.parse(data);
		}
		else
		{
			YoLog.d(64, Constant.getLogTag(), "Processing DASH manifest: " + requestUrl);
			playlistPayload = DashManifestParser.parse(data.getBytes());
		}
		return playlistPayload;
	}

	@Override
	public boolean canPause()
	{
		try
		{
			// Pausing is refused until stream start, and so the window, is known.
			return (mStreamStart != -1) && super.canPause();
		}
		catch (Exception e)
		{
			YoLog.e(Constant.getLogTag(), "Exception caught from policy handler", e);
			return mDefaultPlaybackPolicyHandler.canPause(getPlayhead(), mLinearAdBreaks);
		}
	}

	@Override
	public int canSkip()
	{
		try
		{
			// -1 is returned while stream start is unknown, before the policy handler is
			// consulted.
			return (mStreamStart == -1) ? -1 : mPolicyHandler.canSkip(getPlayhead(), mLinearAdBreaks, getDuration());
		}
		catch (Exception e)
		{
			YoLog.e(Constant.getLogTag(), "Exception caught from policy handler", e);
			return mDefaultPlaybackPolicyHandler.canSkip(getPlayhead(), mLinearAdBreaks, getDuration());
		}
	}

	@Override
	public int getDuration()
	{
		// This is the window end relative to stream start, -1 before the first window. The int
		// cast holds only while it stays below Integer.MAX_VALUE ms, about 24.8 days.
		return (int) mWindowEnd;
	}

	String getPauseUrl()
	{
		return mPauseUrl;
	}

	@Override
	public Session.PlaybackMode getPlaybackMode()
	{
		return Session.PlaybackMode.DVRLIVE;
	}

	UrlPoller getPoller(UrlPoller.PollerType which)
	{
		if (UrlPoller.PollerType.ANALYTIC_POLLER == which)
		{
			return mAnalyticPoller;
		}
		else if (UrlPoller.PollerType.PAUSE_POLLER == which)
		{
			return mPausePoller;
		}
		// Also null for either type before initialisePoller or after shutdown.
		return null;
	}

	public long getStreamStart()
	{
		return mStreamStart;
	}

	public long getWindowEnd()
	{
		return mWindowEnd;
	}

	public long getWindowSize()
	{
		return mWindowSize;
	}

	public long getWindowStart()
	{
		return mWindowStart;
	}

	void initialiseFromPayload(@NonNull PlaylistPayload playlistDetails, String sessionUrl)
	{
		if (!checkPayloadErrors(playlistDetails, sessionUrl))
		{
			setPlaybackUrl(playlistDetails.getLocation());

			// A pause URL is required for this mode. Without a usable one the session ends as
			// NO_ANALYTICS with -11, and identifier and analytics URL stay unset.
			if (TextUtils.isEmpty(playlistDetails.getPauseUrl()))
			{
				YoLog.e(Constant.getLogTag(), "Pause URL not found in manifest payload");
				completeWithStatus(Session.SessionState.NO_ANALYTICS, Session.NO_DVRLIVE);
			}
			else
			{
				if (null == HttpConnection.getUrl(playlistDetails.getPauseUrl()))
				{
					YoLog.e(Constant.getLogTag(), "Malformed pause URL in manifest payload");
					completeWithStatus(Session.SessionState.NO_ANALYTICS, Session.NO_DVRLIVE);
				}
				else
				{
					setIdentifier(playlistDetails.getSessionIdentifier());
					setAnalyticsUrl(playlistDetails.getAnalyticUrl());
					mPauseUrl = playlistDetails.getPauseUrl();

					completeWithStatus(Session.SessionState.INITIALISED, 0);
					YoLog.d(2, Constant.getLogTag(), "Successful, url: " + getPlaybackUrl());
				}
			}
		}
	}

	void initialisePoller()
	{
		if (null != getAnalyticsUrl() && null != mPauseUrl && getSessionState() == Session.SessionState.INITIALISED)
		{
			// Both pollers are created together. Analytic responses go to onResponse.
			mAnalyticPoller = new UrlPoller(getAnalyticsUrl(),
				this::onResponse,
				getSessionProperties().getRequestTimeout(),
				UrlPoller.PollerType.ANALYTIC_POLLER);
			mPausePoller = new UrlPoller(mPauseUrl, (data, status, interval) ->
			{
				// Pause poll responses are ignored.
			},
				getSessionProperties().getRequestTimeout(), UrlPoller.PollerType.PAUSE_POLLER);
		}
	}

	@Override
	public synchronized void onPlaybackPause()
	{
		// isPlaying is read before super changes the playback state, so the pause poller starts
		// only on a pause during playback.
		if (isPlaying())
		{
			if (null != mPausePoller && getSessionState() == Session.SessionState.INITIALISED)
			{
				mPausePoller.start();
			}
		}
		super.onPlaybackPause();
	}

	@Override
	public void onPlaybackReady()
	{
		super.onPlaybackReady();
		if (!isPlaying() && null != mAnalyticPoller)
		{
			// Makes a single analytic request before START, while the poller has not been started.
			mAnalyticPoller.request();
		}
	}

	@Override
	public synchronized void onPlaybackResume()
	{
		// Checked before super marks playback as resumed, so the pause poller is stopped only when
		// leaving the paused state.
		if (!isPlaying())
		{
			if (null != mPausePoller)
			{
				mPausePoller.stop();
			}
		}
		super.onPlaybackResume();
	}

	@Override
	public synchronized void onPlaybackStart(long started)
	{
		if (isPlaying())
		{
			YoLog.w(Constant.getLogTag(), "Reporting START when start has already been reported");
		}
		else if (getSessionState() != Session.SessionState.INITIALISED)
		{
			YoLog.w(Constant.getLogTag(), "Reporting START when session is not initialised");
		}
		else if (mAnalyticPoller != null)
		{
			// START is passed to super only when an analytic poller exists; without it nothing is
			// recorded.
			super.onPlaybackStart(started);
			mAnalyticPoller.start();
		}
	}

	@Override
	synchronized void onPlaybackStop()
	{
		// The pollers are stopped but kept, unlike shutdown, which releases and nulls them.
		super.onPlaybackStop();
		if (null != mAnalyticPoller)
		{
			mAnalyticPoller.stop();
		}
		if (null != mPausePoller)
		{
			mPausePoller.stop();
		}
	}

	@Override
	public void onPlayerEvent(PlaybackEventHandler.PlayerEvent event, long position)
	{
		if (event == PlaybackEventHandler.PlayerEvent.SEEK ||
			event == PlaybackEventHandler.PlayerEvent.ADVERT_SKIP ||
			event == PlaybackEventHandler.PlayerEvent.ADVERT_REWIND)
		{
			// Seeks, skips and rewinds are flagged before super handles the event.
			mDidSeek = true;
		}
		super.onPlayerEvent(event, position);
	}

	@Override
	public void onPlayheadUpdate(long playhead)
	{
		// Heartbeat handling runs before super sees the new playhead.
		handleHeartbeat(playhead);
		super.onPlayheadUpdate(playhead);
	}

	/**
	 * Called whenever the body of the analytic URL is retrieved. A 400 response signals a session timeout;
	 * otherwise the target duration is updated and any received data is parsed as an analytic payload.
	 * @param data the raw data as retrieved from the response body
	 */
	void onResponse(byte[] data, int responseCode, int errorCode)
	{
		// A 400 from the analytic URL is handled as a session timeout; no data is parsed.
		if (responseCode == HttpURLConnection.HTTP_BAD_REQUEST)
		{
			onSessionTimeout();
		}
		else
		{
			// The third callback value is passed through as the target duration. An empty body
			// changes nothing else.
			setTargetDuration(errorCode);
			if (data.length > 0)
			{
				parseAnalyticPayload(data);
			}
		}
	}

	/**
	 * Parses a raw analyticsPayload, and constructs a new AnalyticsPayload object. Parsing errors are reported
	 * using the {@link AnalyticEventObserver} interface, and changed content is added to the session's ad breaks
	 * and delivered as an analytic update.
	 *
	 * @param data byte[] analyticsPayload from the remote endpoint, to be parsed for further processing
	 */
	synchronized void parseAnalyticPayload(@NonNull byte[] data)
	{
		// Errors are cleared first, so the check below reflects only this payload.
		getParsingErrorsList().clear();
		AnalyticPayload ap = AnalyticParser.parse(data, this);
		if (!mParsingErrors.isEmpty())
		{
			getReportsManager().raiseSessionErrorCallback(
					AnalyticEventObserver.SessionError.PARSING_ERROR, this);
		}

		if (null == ap)
		{
			YoLog.d(4, Constant.getLogTag(), "Analytic Poll complete, no data");
		}
		else
		{
			YoLog.d(4, Constant.getLogTag(), "Analytic Poll complete, data received");
			// A payload equal to the last delivered one is ignored entirely: no window move, no
			// new breaks.
			if (ap.equals(getLastAnalyticUpdate()))
			{
				YoLog.d(64, Constant.getLogTag(),
					"Content unchanged, analytic update not delivered");
			}
			else
			{
				// The initial PDT takes precedence over the window start as the stream origin, so
				// the first window may start above 0.
				if (mStreamStart == -1 && ap.getPdtInitial() != null)
				{
					mStreamStart = ap.getPdtInitial().getTime();
				}
				adjustForEarlyReturn(ap.getEarlyReturn());

				// this should be invoked first, so we have correct mWindowEnd for adding the new ad breaks
				boolean moved = moveDVRWindow(ap);

				List<AdBreak> linearBreaks = ap.getLinearAdBreaks();
				List<AdBreak> nonLinearBreaks = ap.getNonLinearAdBreaks();
				List<AdBreak> displayBreaks = ap.getDisplayAdBreaks();

				int linBreaks = linearBreaks.size();
				int nonLinBreaks = nonLinearBreaks.size();
				int displayCnt = displayBreaks.size();

				// Breaks are appended as received; this method does not merge or de-duplicate
				// them.
				mLinearAdBreaks.addAll(linearBreaks);
				mNonLinearAdBreaks.addAll(nonLinearBreaks);
				mDisplayAdBreaks.addAll(displayBreaks);

				YoLog.d(64, Constant.getLogTag(), ap.toString(true));

				if (mStreamStart == -1)
				{
					YoLog.d(64, Constant.getLogTag(),
						"Received: " + linBreaks + " linear, " + nonLinBreaks + " nonlinear, " +
							displayCnt + " display ad breaks");
				}
				else
				{
					YoLog.d(64, Constant.getLogTag(),
						"Received: " + linBreaks + " linear, " + nonLinBreaks + " nonlinear, " +
							displayCnt + " display ad breaks, new window start:" + mWindowStart + ", end:" +
							mWindowEnd + " (total:" + mWindowSize + ")");
				}

				// Runs after the window move, so breaks ending before the new window start are
				// dropped before delivery.
				removeExpiredBreaks();

				// only deliver event when window dates or ad breaks may have been added to
				// not when mWindowStart and mWindowEnd are not known, aka valid
				if ((mStreamStart != -1 && moved) || ap.hasAdBreaks() || ap.getEarlyReturn() > 0)
				{
					YoLog.trace("sdk analytics " + linBreaks + " " + nonLinBreaks + " " + displayCnt
						+ " " + getDuration());
					setLastAnalyticUpdate(ap);
					getReportsManager().raiseAnalyticUpdateCallback(this);
				}
			}
		}
	}

	void removeExpiredBreaks()
	{
		// the playhead is used when mWindowStart is not known, aka valid
		long start = (mStreamStart == -1) ? getPlayhead() : mWindowStart;

		// Resolved once, before any removal, so the break under the playhead can still be
		// recognised in the loop.
		AdBreak currentAdBreak = getAdBreakForPlayhead(getPlayhead());

		// Walks backwards so removing an entry does not shift the indices still to be visited.
		int index = mLinearAdBreaks.size() - 1;

		while (index >= 0)
		{
			AdBreak linearBreak = mLinearAdBreaks.get(index);
			// A break is expired once it ends at or before the window start. Example: start
			// 30,000, duration 30,000, window start 60,000 gives removal.
			if (linearBreak.getStart() + linearBreak.getDuration() <= start)
			{
				YoLog.d(2, Constant.getLogTag(), "Removing adbreak, start:" + linearBreak.getStart() +
					", duration:" + linearBreak.getDuration());

				// adbreak is expiring, ensure current playback position is not in a linear break
				if (linearBreak == currentAdBreak)
				{
					// it is in this break, so deactivate the current advert and end the advert and ad break
					YoLog.d(2, Constant.getLogTag(), "Removing the current adbreak");
					Advert advertObj = currentAdBreak.getAdvert((int) getPlayhead());
					if (advertObj != null)
					{
						advertObj.setInactive();
					}
					// End events are raised before the break is removed, so listeners see the
					// break it belonged to.
					onAdvertEnd();
					onAdvertBreakEnd();
				}
				mLinearAdBreaks.remove(index);
			}
			--index;
		}
	}

	@Override
	public void setAdBreaksInactivePriorTo(long position)
	{
		super.setAdBreaksInactivePriorTo(position);
	}

	void setPoller(UrlPoller.PollerType which, UrlPoller aPoller)
	{
		if (UrlPoller.PollerType.ANALYTIC_POLLER.equals(which))
		{
			mAnalyticPoller = aPoller;
		}
		else if (UrlPoller.PollerType.PAUSE_POLLER.equals(which))
		{
			mPausePoller = aPoller;
		}
	}

	void setStreamStart(long millis)
	{
		mStreamStart = millis;
	}

	/**
	 * mWindowSize is left unchanged here; only moveDVRWindow recomputes it.
	 */
	void setWindowEnd(long millis)
	{
		mWindowEnd = millis;
	}

	void setWindowStart(long millis)
	{
		mWindowStart = millis;
	}

	/**
	 * Stops the analytic and pause pollers and sets them to null
	 */
	@Override
	public synchronized void shutdown()
	{
		super.shutdown();
		// The pollers are nulled, so after shutdown getPoller returns null and onPlaybackStart
		// starts nothing.
		if (null != mAnalyticPoller)
		{
			mAnalyticPoller.shutdown();
			mAnalyticPoller = null;
		}
		if (null != mPausePoller)
		{
			mPausePoller.shutdown();
			mPausePoller = null;
		}
		YoLog.d(2, Constant.getLogTag(), "resources released");
	}

	/**
	 * Updates the current analytics payload with the new payload provided. Funnels processing to
	 * parseAnalyticPayload.
	 *
	 * @param data byte[] object containing the serialised analytic response
	 */
	void updatePayload(@NonNull byte[] data)
	{
		parseAnalyticPayload(data);
	}

	@Override
	public long willSeekTo(long position)
	{
		try
		{
			// Before stream start is known, seeking is refused by returning the current playhead.
			if (mStreamStart == -1)
			{
				return getPlayhead();
			}
			else
			{
				return super.willSeekTo(position);
			}
		}
		catch (Exception e)
		{
			YoLog.e(Constant.getLogTag(), "Exception caught from policy handler", e);
			// Policy handler exceptions fall back to the default handler rather than propagating.
			return mDefaultPlaybackPolicyHandler.willSeekTo(position, mLinearAdBreaks, getPlayhead());
		}
	}
}
