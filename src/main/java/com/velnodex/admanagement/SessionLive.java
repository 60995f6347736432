/*
 * Runs a live ad-tracking session: it is created from a proxy result or from an HTTP fetch of the
 * asset URL, then an analytic poller feeds ad-break payloads into shared break lists while the
 * player feeds timed metadata into onTimedMetadata. Each metadata item is matched to the first
 * active advert with its media id, checked for sequence against the previous item, and turned into
 * advert and break start or end transitions that fire beacons and callbacks. Metadata whose advert
 * has not yet arrived is held as pending until the next payload, and a single watchdog timer ends
 * the advert or break if metadata stops arriving. Most state-changing methods are synchronized on
 * the session, because the poller, the watchdog executor and the player thread all call in.
 */
package com.velnodex.admanagement;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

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
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Class handling a live Velnodex session.
 */

public final class SessionLive extends Session
{
    /**
     * How an advert is being ended, which decides whether its remaining tracking events fire and
     * whether the break watchdog is re-armed.
     */
    private enum AdvertStatus
    {
        /**
         * The advert reached its end, so any tracking events left in its schedule are signalled up
         * to its full duration.
         */
        PLAYED_OUT, 
        /**
         * The advert was cut short, so its remaining tracking schedule is dropped instead of
         * fired.
         */
        NOT_PLAYED_OUT, 
        /**
         * The previous advert is closed only because another is starting, so the pending watchdog
         * is neither cancelled nor rescheduled.
         */
        NEW_ADVERT_STARTING;
    }

    /**
     * Watchdog runnable class to handle the onset of Adbreak / Advert expiry.
     */

    class MetadataWatchdog implements Runnable
    {
        /**
         * True when the timer was armed to close the whole break; false when it was armed to close
         * only the current advert.
         */
        private final boolean endBreak;

        MetadataWatchdog(boolean endBreak)
        {
            this.endBreak = endBreak;
        }

        /**
         * Runs on the session's scheduled executor thread when no metadata arrived within the
         * delay; the methods it calls are synchronized, so it serialises with the player and
         * poller threads.
         */
        @Override
        public void run()
        {
            YoLog.w(Constant.getLogTag(), "Watchdog timer expired before metadata was received");
            // A pending first-in-sequence item also ends the whole break, since its advert never
            // loaded and waiting for the next advert would not help.
            if (endBreak || mPendingTimedMetadata != null)
            {
                onAdvertBreakEnd();
            }
            else
            {
                onAdvertEnd(AdvertStatus.NOT_PLAYED_OUT);
            }
        }

    }

    // HTTP status codes
    private static final int HTTP_STATUS_BAD_REQUEST = 400;

    /**
     * True between onAdvertBreakStart and onAdvertBreakEnd; guards against starting or ending a
     * break twice.
     */
    private boolean mInAdBreak;
    /**
     * Milliseconds added to elapsed time when testing expiry and used as the break watchdog delay;
     * replaced by the playlist's value once initialisation succeeds.
     */
    private int mInterSegmentTimeout;
    /**
     * Metadata whose advert was not yet in any break; replayed by processPendingMetadata after the
     * next analytic payload and cleared at break end.
     */
    private TimedMetadata mPendingTimedMetadata;
    /**
     * Pending first-in-sequence items whose last-in-sequence item passed before the advert loaded;
     * beacons for them are fired late by processHistoricalData.
     */
    private final List<TimedMetadata> mHistoricalTimedMetadata;
    /**
     * Previous metadata accepted for sequence and duplicate checks; cleared when new metadata
     * becomes pending.
     */
    private TimedMetadata mLastTimedMetadata;
    /**
     * Single-thread timer for the watchdog; set to null in shutdown, after which scheduling
     * requests are ignored.
     */
    private ScheduledExecutorService mExecutor;
    /**
     * Handle of the one armed watchdog; every scheduling method cancels it first, so at most one
     * is pending.
     */
    private Future<?> mAdvertEndWatchdog;
    private UrlPoller mAnalyticPoller;

    SessionLive(@Nullable SessionProperties sessionProperties)
    {
        super(sessionProperties);
        // 27000 / 10 gives 2700 ms, used until the playlist supplies its own inter-segment
        // timeout.
        mInterSegmentTimeout = 27000 / 10; //sensible starting point
        mExecutor = Executors.newSingleThreadScheduledExecutor();
        mHistoricalTimedMetadata = new ArrayList<>();
        setPlaybackPolicyHandler(new DefaultPlaybackPolicyHandler(PlaybackMode.LIVE));
    }

    SessionLive(@Nullable SessionProperties sessionProperties, String analyticUrl)
    {
        this(sessionProperties);
        setAnalyticsUrl(analyticUrl);
        setPlaybackPolicyHandler(new DefaultPlaybackPolicyHandler(PlaybackMode.LIVE));
    }

    /* package */ static void createFromProxy(final EventListener<Session> listener, @Nullable final SessionProperties
            sessionProperties, final PlaylistPayload playlist, final int errorCode, final String assetUrl)
    {
        // submit to executor in order to keep with asynchronous nature of session creation
        Session.EXECUTOR.submit(() -> {
            // A new session is built even on failure so the listener always receives a session
            // whose state and result code describe the outcome.
            SessionLive session = new SessionLive(sessionProperties);
            // Codes 200 to 399 with a playlist count as success; for example 404, or 200 with no
            // playlist, goes to the error path.
            if (errorCode < 200 || errorCode >= 400 || playlist == null)
            {
                handleCreateError(session, playlist, errorCode);
            }
            else
            {
                // Initialisation can still fail on payload errors, so the state is checked before
                // a poller is created.
                session.initialiseFromProxy(playlist, assetUrl);
                if (session.getSessionState() == SessionState.INITIALISED)
                {
                    session.initialisePoller();
                }
            }
            // The listener is called on the executor thread after initialisation, whatever the
            // outcome.
            listener.handle(new Event<>(session));
        });
    }

    public static void create(@NonNull final String assetUrl, @Nullable final SessionProperties sessionProperties,
                              @NonNull final EventListener<Session> listener)
    {
        // submit to executor in order to keep with asynchronous nature of session creation
        Session.EXECUTOR.submit(() -> {
            // The listener is not called here; initialiseFromSession calls it once the HTTP
            // response arrives.
            final SessionLive session = new SessionLive(sessionProperties);
            session.initialiseFromSession(assetUrl, listener);
        });
    }

    /**
     * Determine the AdBreak within which the supplied Advert is located
     * @param advert to find AdBreak for
     * @return the containing AdBreak
     */

    private AdBreak getAdBreakForAdvert(Advert advert)
    {
        // Scans linear breaks in order and returns the first one holding an advert with the same
        // media id, or null when the advert is null or there are no breaks.
        if (advert != null && !mLinearAdBreaks.isEmpty())
        {
            final String advertMediaId = advert.getMediaIdentifier();
            for (final AdBreak adBreak : mLinearAdBreaks)
            {
                if (adBreak.getAdvertFromIdentifier(advertMediaId) != null)
                {
                    return adBreak;
                }
            }
        }
        return null;
    }

    /**
     * Remove all preceeding adverts identified by previous mediaId
     * Return advert identified by mediaId that is first in sequence and also active
     * Adverts that do not match, or are before the first active match that will be set inactive.
     * @param mediaId identifier of the required advert
     * @return active advert for the provided mediaId that is first.
     */

    private synchronized Advert getFirstAdvertRemovingAllPrevious(final String mediaId)
    {
        // Walks breaks and their adverts in order, marking each non-matching advert inactive until
        // it reaches an active advert with this media id. For breaks [B0{a,b}, B1{c}] and id c, a
        // and b become inactive, c is found at index 1, and B0 is removed. A match in B0 removes
        // nothing; no match marks every advert inactive, removes no break and returns null.
        if (mLinearAdBreaks.isEmpty())
        {
            return null;
        }
        Advert foundAdvert = null;
        int index = -1;
        for (int y = 0; y < mLinearAdBreaks.size(); y++)
        {
            final List<Advert> adverts = mLinearAdBreaks.get(y).getAdverts();
            for (final Advert testAdvert : adverts)
            {
                if (testAdvert.getMediaIdentifier().equals(mediaId) && testAdvert.isActive())
                {
                    foundAdvert = testAdvert;
                    index = y;
                    break;
                }
                // Adverts after the match are left untouched because the loop breaks before
                // reaching them.
                testAdvert.setInactive(); // tighten up list of advert / breaks
            }
            if (foundAdvert != null)
            {
                break;
            }
        }
        // Only breaks wholly before the matching one are dropped, so the current break stays at
        // index 0, where onAdvertBreakEnd later removes it.
        if (index > 0)
        {
            mLinearAdBreaks.subList(0, index).clear();
        }
        return foundAdvert;
    }

    private static void handleCreateError(final SessionLive session, final PlaylistPayload playlist, final
    int errorCode)
    {
        // A successful status with no playlist means the content was neither a recognised manifest
        // nor an error, so the session carries on without analytics and reports UNKNOWN_FORMAT.
        if (errorCode == HttpURLConnection.HTTP_OK && playlist == null)
        {
            // direct download nor HLS/DASH, something else
            session.setState(SessionState.NO_ANALYTICS);
            session.setResultCode(UNKNOWN_FORMAT);
            YoLog.w(Constant.getLogTag(), "Playlist/manifest processing unsuccessful");
        }
        else
        {
            // Any other failure stores the raw code, for example 404, as the session result code.
            session.setResultCode(errorCode);
            YoLog.e(Constant.getLogTag(), "Live proxy initialisation failed (" + session.getResultCode() + ")");
        }
    }

    /**
     * Handles metadata that follows the last accepted item: first-in-sequence starts an advert,
     * last-in-sequence ends it, and items in between either advance tracking or open the break.
     */
    private void handleMetadataInSequence(final Advert pendingAdvert, final TimedMetadata timedMetadata)
    {
        final Advert currentAdvert = getCurrentAdvert();
        if (timedMetadata.isFirstInSequence())
        {
            onAdvertStart(pendingAdvert, timedMetadata.getPlayhead());
        }
        else if (timedMetadata.isLastInSequence())
        {
            // A normal advert always ends on its last item; a filler ends only once expired. For
            // example, a filler with 30000 ms duration, start 0 and playhead 20000 (20000 + 2700 <
            // 30000) keeps playing.
            if (currentAdvert != null && (!currentAdvert.isFiller() || hasAdvertExpired(currentAdvert, timedMetadata)))
            {
                onAdvertEnd(AdvertStatus.PLAYED_OUT);
            }
        }
        else
        {
            if (currentAdvert != null)
            {
                // When metadata is kept 'pending', you can move from last -> first segment in sequence
                if (timedMetadata.isLastInSegment() && (currentAdvert.isFiller() || currentAdvert.isTruncated()) &&
                        hasAdvertExpired(currentAdvert, timedMetadata))
                {
                    YoLog.d(16, Constant.getLogTag(), "Filler expired or truncated advert completed, ending advert and break");
                    onAdvertEnd(AdvertStatus.PLAYED_OUT);
                }
                else
                {
                    // Offset into the current advert, clamped at zero; for example playhead 15000
                    // and start 10000 signal tracking events for offset 5000.
                    final long adOffset = Math.max(timedMetadata.getPlayhead() - currentAdvert.getStart(), 0L);
                    signalTimelineTrackingEvents(adOffset);
                }
            }
            else
            {
                // A middle item with no current advert means playback joined mid-advert, so only
                // the break is opened and the advert stays unstarted.
                onAdvertBreakStart(pendingAdvert);
            }
        }
    }

    /**
     * Handles metadata that does not follow the last item; with no current advert a first item
     * still starts one, otherwise only the break-end watchdog is armed to wait for better data.
     */
    private void handleMetadataOutOfSequence(final Advert pendingAdvert, final TimedMetadata timedMetadata)
    {
        final Advert currentAdvert = getCurrentAdvert();

        if (currentAdvert == null)
        {
            if (timedMetadata.isFirstInSequence())
            {
                onAdvertStart(pendingAdvert, timedMetadata.getPlayhead());
            }
            else
            {
                // Without a current advert there is nothing to end, so the break is closed after
                // the inter-segment timeout unless later metadata cancels the timer.
                scheduleAdvertBreakEnd(mInterSegmentTimeout);
            }
        }
        else if (!currentAdvert.getMediaIdentifier().equals(pendingAdvert.getMediaIdentifier()))
        {
            // A different media id means the current advert was left early; ending it may also end
            // the break or re-arm the watchdog.
            onAdvertEnd(AdvertStatus.NOT_PLAYED_OUT);
            if (timedMetadata.isFirstInSequence())
            {
                onAdvertStart(pendingAdvert, timedMetadata.getPlayhead());
            }
            else if (timedMetadata.isLastInSequence() || (pendingAdvert.isFiller() || pendingAdvert.isTruncated()) &&
                    timedMetadata.isLastInSegment() && hasAdvertExpired(pendingAdvert, timedMetadata))
            {
                // metadata for this advert not required
                pendingAdvert.setInactive();
                final AdBreak adBreak = getCurrentAdBreak();
                if (adBreak != null && !adBreak.isActive())
                {
                    // The break ends only when none of its adverts remain active.
                    onAdvertBreakEnd();
                }
            }
        }
    }

    /**
     * Determine whether the advert's duration has elapsed, allowing for the inter-segment timeout.
     *
     * @return true if the elapsed time reaches the advert duration.
     */

    private boolean hasAdvertExpired(final Advert advert, final TimedMetadata timedMetadata)
    {
        YoLog.d(16, Constant.getLogTag(), "(" + (advert.isFiller() ? "FILLER" : "ADVERT") + " CHECK)" + " Ad duration:"
                + advert.getDuration() + ", elapsed: " + (timedMetadata.getPlayhead() - advert.getStart() + mInterSegmentTimeout));
        // Adds the inter-segment timeout so an advert counts as finished one segment early. For
        // example, start 10000, playhead 28000, timeout 2700 and duration 20000 give 18000 + 2700
        // = 20700 >= 20000, so it has expired.
        return (timedMetadata.getPlayhead() - advert.getStart() + mInterSegmentTimeout >= advert.getDuration());
    }

    private void initialiseFromProxy(final PlaylistPayload playlist, final String assetUrl)
    {
        // A null playlist leaves the state unchanged; createFromProxy never calls this with one.
        if (playlist != null)
        {
            YoLog.trace("sdk initFromProxy");
            // Properties are set before the error check, so identifier and URLs are recorded even
            // if the payload is rejected.
            setPlaylistProperties(playlist);
            // checkPayloadErrors returns true when the payload is unusable, so initialisation
            // completes only on false.
            if (!checkPayloadErrors(playlist, assetUrl))
            {
                mInterSegmentTimeout = playlist.getIntersegmentTimeout();
                completeWithStatus(SessionState.INITIALISED, 0);
            }
        }
    }

    private void initialiseFromSession(final String assetUrl, final EventListener<Session> listener)
    {
        YoLog.trace("sdk init");
        // Send initial HTTP GET request
        final HttpRequest httpRequest = new HttpRequest(assetUrl, getSessionProperties().getCustomHttpHeaders(),
                                                        getSessionProperties().getUserAgent(), getSessionProperties
                                                        ().getRequestTimeout());
        // The callback runs when the GET completes, on whatever thread HttpConnection uses, and
        // calls the listener whether the request succeeded or failed.
        HttpConnection.get(httpRequest, (Event<HttpResponse> event) -> {
            SessionLive session = SessionLive.this;
            HttpResponse response = event.getPayload();
            if (response.isSuccess())
            {
                // A JSON content type is handed to the JSON initialisation; any other body is
                // treated as an HLS or DASH manifest.
                if (JSONParser.isJSON(response.getContentType()))
                {
                    session.initialiseFromJsonResponse(response);
                }
                else
                {
                    // The response URL is passed for logging, so a redirected request reports
                    // where the manifest came from.
                    session.parseManifestResponse(response, response.getResponseUrl());
                    if (session.getSessionState() == SessionState.INITIALISED)
                    {
                        session.initialisePoller();
                    }
                }
            }
            else
            {
                YoLog.e(Constant.getLogTag(), "Primary Url request failed: " + assetUrl + ", status: " + response
                        .getStatus() + ", error: " + response.getErrorCode());
                // A zero error code means the transport succeeded, so the HTTP status, for example
                // 503, becomes the failure code.
                int errorCode = response.getErrorCode().getValue();
                session.completeWithStatus(SessionState.FAILED,
                                           errorCode == 0 ? response.getStatus() : errorCode);
            }
            listener.handle(new Event<>(session));
        });
    }

    /**
     * Compare two TimedMetadata instances to determine, as best as possible, whether they are directly in sequence
     *
     * @param priorTimedMetadata instance to compare against
     * @param latestTimedMetadata instance to compare to priorTimedMetadata
     * @return false if metadata is pending, otherwise whether latestTimedMetadata follows priorTimedMetadata.
     */

    private boolean isMetadataInSequence(final TimedMetadata priorTimedMetadata,
                                         final TimedMetadata latestTimedMetadata)
    {
        // While metadata is pending, nothing counts as in sequence, so the next item is routed
        // through the out-of-sequence path and the pending item is dropped.
        if (mPendingTimedMetadata != null)
        {
            YoLog.d(16, Constant.getLogTag(), "Pending metadata");
            return false;
        }
        return latestTimedMetadata.isInSequence(priorTimedMetadata);
    }

    private synchronized void onAdvertBreakEnd()
    {
        // Does nothing unless a break is open, so repeated triggers from the watchdog and from
        // advert end fire breakEnd only once.
        if (mInAdBreak)
        {
            final AdBreak adBreak = getCurrentAdBreak();
            if (adBreak != null)
            {
                // fire the adBreakEnd report.
                final TrackingReport report = adBreak.getTrackingReport("breakEnd", true);
                getReportsManager().fireBeacon(report, new ReportsManager.ReportingParams(getPlayhead()));
            }
            // Tracking errors collected during the break are raised before the break state is
            // reset.
            raiseTrackingErrors();
            mInAdBreak = false;
            YoLog.trace("adbreakEnd");
            getReportsManager().raiseAdBreakCallback("end", null, this);
            if (!mLinearAdBreaks.isEmpty())
            {
                // Drops the head break, which getFirstAdvertRemovingAllPrevious keeps as the break
                // being played.
                mLinearAdBreaks.remove(0);
                YoLog.d(2, Constant.getLogTag(), "Removed AdBreak, remaining: " + mLinearAdBreaks.size());
            }
            // All per-break metadata state is reset so the next break starts with nothing pending
            // or historical.
            mPendingTimedMetadata = null;
            mHistoricalTimedMetadata.clear();
            setCurrentAdvert(null);
            setCurrentAdBreak(null);
        }
    }

    private synchronized void onAdvertBreakStart(Advert advert)
    {
        // Looked up first so the breakStart report can be re-fired even when a break is already
        // open.
        AdBreak adBreak = getAdBreakForAdvert(advert);
        // A second start inside an open break only re-fires breakStart for the advert's break,
        // when one is found, and leaves the break state unchanged.
        if (mInAdBreak)
        {
            if (adBreak != null)
            {
                // Fire breakStart report again
                TrackingReport report = adBreak.getTrackingReport("breakStart", true);
                getReportsManager().fireBeacon(report, new ReportsManager.ReportingParams(getPlayhead()));
            }
            return;
        }
        mInAdBreak = true;
        // Tracking errors are cleared here so onAdvertBreakEnd raises only those from this break.
        mTrackingErrors.clear();
        setCurrentAdBreak(adBreak);
        YoLog.d(2, Constant.getLogTag(), "AdBreak count: " + mLinearAdBreaks.size());
        YoLog.trace("adbreakStart");
        // Raised even when no break was found, for example when pending metadata opens a break
        // before its advert has loaded.
        getReportsManager().raiseAdBreakCallback("start", adBreak, this);
        if (adBreak != null)
        {
            // fire the adBreakStart report.
            final TrackingReport report = adBreak.getTrackingReport("breakStart", !getReportsManager()
                    .reportsSuppressed());
            getReportsManager().fireBeacon(report, new ReportsManager.ReportingParams(getPlayhead()));
        }
    }

    private synchronized void onAdvertEnd(AdvertStatus advertStatus)
    {
        // A no-op without a current advert, which lets onAdvertStart call it unconditionally.
        if (getCurrentAdvert() == null)
        {
            return;
        }
        if (advertStatus != AdvertStatus.NEW_ADVERT_STARTING)
        {
            cancelScheduleWatchdog();
        }
        else
        {
            YoLog.d(16, Constant.getLogTag(), "onAdvertEnd(): new ad starting, not firing adbreak watchdog timer");
        }
        if (advertStatus == AdvertStatus.PLAYED_OUT)
        {
            // Signal any remaining tracking events in schedule
            signalTimelineTrackingEvents(getCurrentAdvert().getDuration());
        }
        else
        {
            YoLog.w(Constant.getLogTag(), "Advert did not play out: ending now");
            // Remaining scheduled events are discarded so they cannot fire for an advert that was
            // skipped.
            getCurrentAdvert().removeTrackingSchedule(); // ensure remaining schedule is removed
        }
        getCurrentAdvert().setInactive();
        YoLog.trace("advertEnd");
        getReportsManager().raiseAdvertCallback("end", null, this);
        setCurrentAdvert(null);
        // When no advert in the break is still active, the break ends here too.
        if (!getCurrentAdBreak().isActive())
        {
            onAdvertBreakEnd();
        }
        else
        {
            if (advertStatus != AdvertStatus.NEW_ADVERT_STARTING)
            {
                // Start watchdog timer again, awaiting latest metadata.
                scheduleAdvertBreakEnd(mInterSegmentTimeout);
            }
        }
    }

    private synchronized void onAdvertStart(final Advert advert, final long playhead)
    {
        // The start playhead is stored first; hasAdvertExpired and the tracking offsets measure
        // from it.
        advert.setStart(playhead);
        // Closes any previous advert before this one becomes current, leaving the watchdog for
        // scheduleAdvertEnd in onTimedMetadata.
        onAdvertEnd(AdvertStatus.NEW_ADVERT_STARTING);
        onAdvertBreakStart(advert);
        // Re-looked up after onAdvertBreakStart, because ending the previous advert may have ended
        // and removed the previous break.
        setCurrentAdBreak(getAdBreakForAdvert(advert));
        // With no break holding the advert it is not made current, so no callbacks or impression
        // fire for it.
        if (getCurrentAdBreak() == null)
        {
            YoLog.e(Constant.getLogTag(), "*** AdBreak is NULL ***");
            return;
        }
        setCurrentAdvert(advert);
        YoLog.d(8, Constant.getLogTag(),
                String.format(Locale.ROOT, "%s %s, duration:%d, trackingSchedule:%s", advert
                        .isActive() ? "active" : "inactive", advert.isFiller() ? "filler" : "advert", advert
                        .getDuration(), advert.getTrackingSchedule()));

        if (getReportsManager().reportsSuppressed())
        {
            // With reports suppressed the schedule is removed so no timeline events fire for this
            // advert.
            advert.removeTrackingSchedule();
        }
        YoLog.trace("advertStart");
        getReportsManager().raiseAdvertCallback("start", advert, this);
        // fire impression
        fireImpressionReport();
        // process timeline.
        signalTimelineTrackingEvents((long) 5);
    }

    /**
     * Detects HLS by its content and treats anything else as DASH, then copies the playback URL
     * and inter-segment timeout from the parsed result.
     */
    private void parseManifestResponse(HttpResponse playbackResponse, String assetUrl)
    {
        // Decoded with the platform default charset; the DASH parser receives it re-encoded the
        // same way.
        final String content = new String(playbackResponse.getContent());
        final PlaylistPayload payload;
        if (HlsManifestParser.isHlsManifest(content))
        {
            YoLog.d(64, Constant.getLogTag(), "Processing HLS master manifest: " + assetUrl);
            payload = HlsManifestParser.parse(content);
        }
        else
        {
            YoLog.d(64, Constant.getLogTag(), "Processing DASH manifest: " + assetUrl);
            payload = DashManifestParser.parse(content.getBytes());
        }

        // On error the session state is left to checkPayloadErrors, and initialiseFromSession
        // creates no poller because the state is not INITIALISED.
        if (!checkPayloadErrors(payload, assetUrl))
        {
            setPlaylistProperties(payload);
            setPlaybackUrl(payload.getLocation());
            mInterSegmentTimeout = payload.getIntersegmentTimeout();
            completeWithStatus(SessionState.INITIALISED, 0);
            YoLog.d(2, Constant.getLogTag(), "Successful, url: " + getPlaybackUrl());
        }
    }

    /**
     * Loop over historical metadata and Fire Creative beacons (Except breakStart/End).
     */

    private synchronized void processHistoricalData()
    {
        // Historical items whose advert is not in the current break are skipped but still cleared
        // at the end.
        final AdBreak adBreak = getCurrentAdBreak();
        if (adBreak != null)
        {
            for (TimedMetadata timedMetadata : mHistoricalTimedMetadata)
            {
                String id = timedMetadata.getMediaId();
                Advert advert = adBreak.getAdvertFromIdentifier(id);
                if (advert != null)
                {
                    YoLog.d(8, Constant.getLogTag(), "Firing Beacons for historical advert: " + id);
                    // Parameters use the advert's stored start and its creative's asset URI and
                    // macros, so late beacons carry the advert's own values.
                    ReportsManager.ReportingParams reportingParams = new ReportsManager.ReportingParams(getPlayhead(),
                                                                          advert.getStart(), advert.getLinearCreative()
                                                                          .getAssetUri(), advert
                                                                          .getMacroSubstitutions());
                    // Every scheduled event is fired at once, since the advert already played out
                    // before its data arrived.
                    List<Integer> keys = new ArrayList<>();
                    for (Map.Entry<Integer, String> entry : advert.getTrackingSchedule().entrySet())
                    {
                        keys.add(entry.getKey());
                        TrackingReport report = advert.getTrackingReportLinear(entry.getValue());
                        if (report != null)
                        {
                            YoLog.d(8, Constant.getLogTag(),
                                    "Firing Beacons(s) for event: " + entry.getValue());
                            getReportsManager().fireBeacon(report, reportingParams);
                        }
                    }
                    // Keys are collected and passed only after the loop, so the schedule map is
                    // not changed while it is being iterated.
                    removeKeysFromTrackingSchedule(keys);
                }
            }
        }
        // Cleared even when there is no current break, so these items are never replayed.
        mHistoricalTimedMetadata.clear();
    }

    /**
     * Schedules the end of an Adbreak using the SDK creates timer and the supplied delay
     *
     * @param delay number of milliseconds before watchdog fires.
     */

    private synchronized void scheduleAdvertBreakEnd(final int delay)
    {
        // Cancelling first keeps a single armed watchdog; the break timer replaces any advert
        // timer.
        cancelScheduleWatchdog();
        if (mExecutor != null)
        {
            // The MetadataWatchdog(true) ends the whole break when it fires.
            mAdvertEndWatchdog = mExecutor.schedule(new MetadataWatchdog(true), (long) delay, TimeUnit.MILLISECONDS);
            YoLog.d(16, Constant.getLogTag(), "Scheduled adbreak end watchdog timer: " + delay + "ms");
        }
    }

    /**
     * Schedules the end of an Advert using the SDK creates timer and a supplied metadata timestamp.
     *
     * @param timedMetadata to use for calculating the watchdog timer delay.
     */

    private synchronized void scheduleAdvertEnd(final TimedMetadata timedMetadata)
    {
        // Called for every metadata item, including duplicates, so steady metadata keeps pushing
        // the deadline back.
        cancelScheduleWatchdog();
        if (mExecutor != null)
        {
            int delay = getMetadataTimeout(timedMetadata);
            // The MetadataWatchdog(false) ends only the advert unless metadata is pending.
            mAdvertEndWatchdog = mExecutor.schedule(new MetadataWatchdog(false), (long) delay, TimeUnit.MILLISECONDS);
            YoLog.d(16, Constant.getLogTag(), "Scheduled advert end watchdog timer: " + delay + "ms");
        }
    }

    @VisibleForTesting
    int getMetadataTimeout(final TimedMetadata timedMetadata)
    {
        // The last item in a segment waits the inter-segment timeout; otherwise, including for
        // null, the wait is half of target duration plus 1000, at least 2500. For example, a
        // target of 6000 gives 7000 >> 1 = 3500, and a target of 2000 gives 1500, raised to 2500.
        return (timedMetadata != null && timedMetadata.isLastInSegment()) ? mInterSegmentTimeout :
                Math.max((getTargetDuration() + 1000) >> 1, 2500);
    }

    @Override
    public PlaybackMode getPlaybackMode()
    {
        return PlaybackMode.LIVE;
    }

    @VisibleForTesting
    UrlPoller getPoller()
    {
        return mAnalyticPoller;
    }

    @VisibleForTesting
    void initialisePoller()
    {
        // A poller is created only for an initialised session with an analytics URL; it is started
        // later by onPlaybackStart.
        if (getAnalyticsUrl() == null || getSessionState() != SessionState.INITIALISED)
        {
            return;
        }
        // Poll results are delivered to onResponse.
        mAnalyticPoller = new UrlPoller(getAnalyticsUrl(), this::onResponse,
                                        getSessionProperties().getRequestTimeout(),
                                        UrlPoller.PollerType.ANALYTIC_POLLER);
    }

    @Override
    public synchronized void onPlaybackContinue()
    {
        // Re-arms the watchdog when leaving a buffering state, which depends on the buffering flag
        // being checked before super updates it.
        if (isPlaybackBuffering())
        {
            if (getCurrentAdvert() != null)
            {
                // Null metadata selects the target-duration based delay from getMetadataTimeout.
                scheduleAdvertEnd(null);
            }
            else if (getCurrentAdBreak() != null)
            {
                scheduleAdvertBreakEnd(mInterSegmentTimeout);
            }
        }
        super.onPlaybackContinue();
    }


    @Override
    public synchronized void onPlaybackPause()
    {
        super.onPlaybackPause();
        // Cancels the watchdog so a pause does not end the current advert or break.
        cancelScheduleWatchdog();
    }

    @Override
    public void onPlaybackReady()
    {
        super.onPlaybackReady();
        // Read into a local so a concurrent shutdown clearing the field cannot affect the null
        // check and the call.
        final UrlPoller poller = mAnalyticPoller;
        if (!isPlaying() && poller != null)
        {
            /* Poll once to get current position on timeline if playback didn't commence instantly. */
            poller.request();
        }
    }

    @Override
    public synchronized void onPlaybackResume()
    {
        // Re-arms only when the session is neither playing nor buffering before super updates the
        // state.
        if (!isPlaying() && !isPlaybackBuffering())
        {
            if (getCurrentAdvert() != null)
            {
                scheduleAdvertEnd(null);
            }
            else if (getCurrentAdBreak() != null)
            {
                scheduleAdvertBreakEnd(mInterSegmentTimeout);
            }
        }
        super.onPlaybackResume();
    }

    @Override
    public synchronized void onPlaybackStall()
    {
        super.onPlaybackStall();
        // A stall cancels the watchdog, as a pause does; onPlaybackContinue re-arms it.
        cancelScheduleWatchdog();
    }

    /**
     * Should be called by the video player when playback starts.
     */

    @Override
    public synchronized void onPlaybackStart(long playheadMs)
    {
        // Ignores a repeated start and a start before initialisation, so the poller starts only
        // once and only after setup.
        if (isPlaying())
        {
            YoLog.w(Constant.getLogTag(), "Reporting START when start has already been reported");
        }
        else if (getSessionState() != Session.SessionState.INITIALISED)
        {
            YoLog.w(Constant.getLogTag(), "Reporting START when session is not initialised");
        }
        else
        {
            super.onPlaybackStart();
            mAnalyticPoller.start();

        }
    }

    @Override
    /* package */ synchronized void onPlaybackStop()
    {
        super.onPlaybackStop();
        // The poller is stopped but kept, so it can be reused until shutdown.
        if (mAnalyticPoller != null )
        {
            mAnalyticPoller.stop();
        }
    }

    /**
     * Callback routine, delivers a byte[] containing details of Ad Breaks and Adverts currently
     * available for playback to the SDK.
     *
     * @param analyticPayload  payload containing analytic data.
     * @param httpStatus       HTTP status code associated with analyticPayload.
     * @param targetDuration   target duration to apply to the session.
     */

    @VisibleForTesting
    void onResponse(byte[] analyticPayload, int httpStatus, int targetDuration)
    {
        // An HTTP 400 from the poller is treated as the server-side session having timed out.
        if (httpStatus == HTTP_STATUS_BAD_REQUEST)
        {
            onSessionTimeout();
        }
        else
        {
            // The target duration is updated for every non-400 response, including empty ones, so
            // getMetadataTimeout uses the latest value.
            setTargetDuration(targetDuration);
            if (analyticPayload.length > 0)
            {
                parseAnalyticPayload(analyticPayload);
            }
        }
    }

    /**
     * Render TimedMetadata to triggered beacons and callbacks.
     * @param timedMetadata instance TimedMetadata to render.
     */

    @SuppressLint("DefaultLocale")
    @Override
    public synchronized void onTimedMetadata(@NonNull TimedMetadata timedMetadata)
    {
        // The identity hash distinguishes sessions in the log when several exist at once.
        YoLog.d(16, Constant.getLogTag(), "(Session:" + Integer.toHexString(System.identityHashCode(this)) +
                ") Received metadata: " + timedMetadata + ", timestamp: " + timedMetadata.getTimestamp());

        YoLog.trace(String.format("timedmetadata %s%d:%d %s", timedMetadata.getType(),
                timedMetadata.getSegmentNumber(), timedMetadata.getSegmentCount(),
                timedMetadata.getMediaId()));

        // Metadata received while buffering or not playing is dropped before the watchdog is
        // touched.
        if (isPlaybackBuffering())
        {
            YoLog.w(Constant.getLogTag(), "Playback buffering - should not be receiving timed metadata");
            return;
        }

        if (!isPlaying())
        {
            YoLog.w(Constant.getLogTag(), "Playback not playing - should not be receiving timed metadata");
            return;
        }

        scheduleAdvertEnd(timedMetadata);

        // A repeat of the last accepted item or of the pending item is dropped, after its watchdog
        // has been refreshed.
        if (timedMetadata.isDuplicate(mLastTimedMetadata) || timedMetadata.isDuplicate(mPendingTimedMetadata))
        {
            YoLog.d(16, Constant.getLogTag(), "Duplicate metadata: " + timedMetadata);
            return;
        }

        String mediaId = timedMetadata.getMediaId();
        // This also trims inactive adverts and earlier breaks, so later lookups start from the
        // current break.
        final Advert pendingAdvert = getFirstAdvertRemovingAllPrevious(mediaId);
        if (pendingAdvert == null)
        {
            // Advert not available so could not be loaded yet or filler / leftovers provided for playback
            if (timedMetadata.isFirstInSequence())
            {
                YoLog.d(16, Constant.getLogTag(), "FIRST pending metadata for advert: " + mediaId);
                // The first item of an unloaded advert is kept pending and the poller asked at
                // once, so the next payload can replay it.
                mPendingTimedMetadata = timedMetadata;
                mLastTimedMetadata = null;
                if (mAnalyticPoller != null)
                {
                    mAnalyticPoller.request(); // make immediate attempt to load advert
                }
            }
            else if (timedMetadata.isLastInSequence() && getSessionProperties().getFireHistoricalBeacons() && mPendingTimedMetadata != null)
            {
                YoLog.d(16, Constant.getLogTag(), "LAST pending metadata for advert: " + mediaId + ", moving to historical list");
                mHistoricalTimedMetadata.add(mPendingTimedMetadata);
                mPendingTimedMetadata = null;
            }
            // Opens a break with no known AdBreak, or does nothing if a break is already open.
            onAdvertBreakStart(null);
            return;
        }

        if (isMetadataInSequence(mLastTimedMetadata, timedMetadata))
        {
            mLastTimedMetadata = timedMetadata;
            handleMetadataInSequence(pendingAdvert, timedMetadata);
        }
        else
        {
            YoLog.d(16, Constant.getLogTag(), "Metadata out of sequence");
            // Out-of-sequence metadata drops the pending item, so its advert is not replayed
            // later.
            mPendingTimedMetadata = null; // dismiss previous pending metadata on out of sequence condition.
            mLastTimedMetadata = timedMetadata; // although the system is now "broken", maintain progress through the break
            handleMetadataOutOfSequence(pendingAdvert, timedMetadata);
        }
    }

    /**
     * Method for parsing of the response to a http analytic request.
     *
     * @param analyticPayload containing a byte[].
     */

    @VisibleForTesting
    synchronized void parseAnalyticPayload(@NonNull byte[] analyticPayload)
    {
        // Ensure errors list is empty before parsing each new payload.
        getParsingErrorsList().clear();
        // The parser records problems in the session's error list, which is why that list is
        // cleared before each parse.
        AnalyticPayload payload = AnalyticParser.parse(analyticPayload, this);
        if (!mParsingErrors.isEmpty())
        {
            getReportsManager().raiseSessionErrorCallback(AnalyticEventObserver.SessionError.PARSING_ERROR, this);
        }
        if (payload == null)
        {
            YoLog.d(4, Constant.getLogTag(), "Analytic Poll complete, no data");
        }
        else
        {
            YoLog.d(4, Constant.getLogTag(), "Analytic Poll complete, data received");
            YoLog.d(64, Constant.getLogTag(), payload.toString(false));
            // An identical payload is ignored so breaks are not added twice.
            if (payload.equals(getLastAnalyticUpdate()))
            {
                YoLog.d(64, Constant.getLogTag(), "Content unchanged, analytic update not delivered");
            }
            else
            {
                setLastAnalyticUpdate(payload);
                // Early-return data is applied whenever the payload changed, even when it holds no
                // breaks.
                adjustForEarlyReturn(payload.getEarlyReturn());
                if (!payload.hasAdBreaks())
                {
                    YoLog.d(64, Constant.getLogTag(), "No ad breaks in payload, discarding");
                    if (!isPlaying())
                    {
                        YoLog.trace("sdk analytics 0 0 0");
                        // Raise callback, required to expose beacon payload to client to support conditions where
                        // analytic requests are made whilst the player is in a buffering state and no adBreak data
                        // contained in the analytic beacon.
                        getReportsManager().raiseAnalyticUpdateCallback(this);
                    }
                }
                else
                {
                    YoLog.trace("sdk analytics " + payload.getLinearAdBreaks().size() + " " +
                            payload.getNonLinearAdBreaks().size() + " " + payload.getDisplayAdBreaks().size());
                    boolean newBreaksReceived = false;
                    for (final AdBreak adBreak : payload.getLinearAdBreaks())
                    {
                        // Linear breaks with no adverts are not stored; their start and end
                        // beacons fire immediately, back to back.
                        if (!adBreak.getAdverts().isEmpty())
                        {
                            mLinearAdBreaks.add(adBreak);
                            newBreaksReceived = true;
                        }
                        else
                        {
                            ReportsManager.ReportingParams reportingParams = new ReportsManager.ReportingParams(getPlayhead());
                            getReportsManager().fireBeacon(adBreak.getTrackingReport("breakStart", true), reportingParams);
                            getReportsManager().fireBeacon(adBreak.getTrackingReport("breakEnd", true), reportingParams);
                        }
                    }
                    for (final AdBreak adBreak : payload.getNonLinearAdBreaks())
                    {
                        mNonLinearAdBreaks.add(adBreak);
                        newBreaksReceived = true;
                    }
                    for (final AdBreak adBreak : payload.getDisplayAdBreaks())
                    {
                        mDisplayAdBreaks.add(adBreak);
                        newBreaksReceived = true;
                    }
                    // With metadata pending the callback is skipped here; the replay below reaches
                    // the advert start path for it.
                    if (newBreaksReceived && mPendingTimedMetadata == null)
                    {
                        getReportsManager().raiseAnalyticUpdateCallback(this);
                    }
                    // Pending metadata is replayed before historical beacons are fired.
                    processPendingMetadata();
                    processHistoricalData();
                }
            }
        }
    }

    /**
     * If pendingMetadata instance is set, receipt of its associated adbreak from server permits its processing.
     */

    @VisibleForTesting
    void processPendingMetadata()
    {
        // The field is cleared before the replay so onTimedMetadata neither drops the item as a
        // duplicate of itself nor treats it as pending; if its advert is still missing it becomes
        // pending again.
        if (mPendingTimedMetadata != null)
        {
            YoLog.d(16, Constant.getLogTag(), "Process pending metadata: " + mPendingTimedMetadata);
            TimedMetadata processedMetadata = mPendingTimedMetadata;
            mPendingTimedMetadata = null;
            onTimedMetadata(processedMetadata);
        }
    }

    @VisibleForTesting
    void setPlaylistProperties(PlaylistPayload playlist)
    {
        // Copies the session identifier, analytics URL and playback URL from the playlist.
        setIdentifier(playlist.getSessionIdentifier());
        setAnalyticsUrl(playlist.getAnalyticUrl());
        setPlaybackUrl(playlist.getLocation());
    }

    @VisibleForTesting
    void setPoller(UrlPoller urlPoller)
    {
        mAnalyticPoller = urlPoller;
    }

    /**
     * Cancel session resources.
     */

    @Override
    public synchronized void shutdown()
    {
        // Poller and executor are stopped and set to null, so later start, stop and scheduling
        // calls skip them.
        super.shutdown();
        cancelScheduleWatchdog();
        if (mAnalyticPoller != null )
        {
            mAnalyticPoller.shutdown();
            mAnalyticPoller = null;
            YoLog.d(2, Constant.getLogTag(), "Analytic poller cancelled");
        }
        if (mExecutor != null)
        {
            // shutdown lets any already running watchdog finish but accepts no new tasks.
            mExecutor.shutdown();
            mExecutor = null;
            YoLog.d(2, Constant.getLogTag(), "ScheduledExecutorService shutdown");
        }
    }

    private synchronized void cancelScheduleWatchdog()
    {
        if (mAdvertEndWatchdog != null)
        {
            // cancel(false) does not interrupt a watchdog that has already started running.
            mAdvertEndWatchdog.cancel(false);
            mAdvertEndWatchdog = null;
            YoLog.d(2, Constant.getLogTag(), "Cancelled watchdog timer");
        }
    }

}
