package com.velnodex.admanagement;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnodex.admanagement.internal.AnalyticPayload;
import com.velnodex.admanagement.internal.JSONParser;
import com.velnodex.admanagement.net.HttpConnection;
import com.velnodex.admanagement.net.HttpRequest;
import com.velnodex.admanagement.net.HttpResponse;
import com.velnodex.admanagement.util.YoLog;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Specialised subclass of {@link Session} that implements VOD playback.
 */
public class SessionVOD extends SessionSeekable {

    private final static Pattern PATTERN_SCHEME = Pattern.compile("(.+?://)");

    protected SessionVOD(@Nullable SessionProperties properties) {
        super(properties);
        setPlaybackPolicyHandler(new DefaultPlaybackPolicyHandler(PlaybackMode.VOD));
    }
    
    /**
     * Init the session in async.
     *
     * @param url        a {@link String} containing the request Url of the content.
     * @param properties supplementary properties to be applied to this Session
     * @param listener   the completion event callback
     */
    public static void create(
            @NonNull String url,
            @Nullable SessionProperties properties,
            @NonNull EventListener<Session> listener) {
        // Returns at once. The listener is called from the HTTP callback once the response is
        // handled.
        EXECUTOR.submit(() -> new SessionVOD(properties).initialiseSession(url, listener));
    }
    
    static String findScheme(String playbackUrl) {
        Matcher schemeMatcher = PATTERN_SCHEME.matcher(playbackUrl);
        if (schemeMatcher.find()) {
            return schemeMatcher.group(1);
        }
        
        // fall back to http:// scheme if one could not be found
        String defaultScheme = "http://";
        YoLog.w(Constant.getLogTag(), "Unable to match scheme in primary Url, assuming: " + defaultScheme);
        return defaultScheme;
    }

    /**
     * Helper function used to print information to the log on detected VMAP error scenarios.
     */
    static void logVmapParseWarning(AnalyticPayload analyticPayload) {
        String msg = String.format(
                "Unable to parse VMAP data:%n - Stream duration:%s%n - Host node:%s%nHost suffix:%s",
                analyticPayload != null ? Integer.valueOf(analyticPayload.getStreamDuration()) : "null",
                analyticPayload != null ? analyticPayload.getHostNode() : "null",
                analyticPayload != null ? analyticPayload.getHostSuffix() : "null");
        
        YoLog.d(2, Constant.getLogTag(), msg);
    }

    /**
     * Attempts to fetch the placeholder fulfilment content using the ad tag URI of the last
     * linear {@link AdBreak}.
     */
    void fetchPlaceholderFulfilment() {
        
        YoLog.d(2, Constant.getLogTag(), "Found partial VMAP");
        
        // Expects at least one linear break, and takes the last one as the placeholder. This runs
        // only when parseAnalyticPayload found a placeholder break.
        AdBreak adBreak = mLinearAdBreaks.get(mLinearAdBreaks.size() - 1);
        String adTagURI = adBreak.getAdTagURI();

        if (HttpConnection.getUrl(adTagURI) == null) {
            YoLog.e(Constant.getLogTag(), "adTagURI for partial ad break empty or malformed");
            getReportsManager().raiseSessionErrorCallback(AnalyticEventObserver.SessionError.UNRESOLVED_BREAK, this);
            // With no observers to receive the callback, the error is kept in
            // mUnresolvedBreakErrors instead.
            if (getReportsManager().isObserversEmpty()) {
                mUnresolvedBreakErrors.add(new UnresolvedBreakErrors.Error());
            }
            return;
        }

        HttpRequest request = new HttpRequest(
                adTagURI,
                getSessionProperties().getCustomHttpHeaders(),
                getSessionProperties().getUserAgent(),
                getSessionProperties().getRequestTimeout());
        
        HttpConnection.get(request, event -> {
            HttpResponse response = event.getPayload();
            if (!response.isSuccess()) {
                getReportsManager().raiseSessionErrorCallback(AnalyticEventObserver.SessionError.UNRESOLVED_BREAK, this);
                if (getReportsManager().isObserversEmpty()) {
                    mUnresolvedBreakErrors.add(new UnresolvedBreakErrors.Error());
                }
                return;
            }
            handlePlaceholderWithBreak(response.getContent());
        });
    }

    /**
     * Maps a stream playhead to a position in the content alone. Example: breaks at 0 (10,000
     * long) and 60,000 (30,000 long). Playhead 50,000 gives 40,000. Playhead 70,000 falls in the
     * second break, moves to 90,000 and gives 50,000.
     */
    public long getContentPositionForPlayhead(long playhead) {

        // A zero duration or zero playhead gives a zero content position.
        if (getDuration() == 0 || playhead == 0) {
            return 0;
        }

        // Without ad breaks the content position is the playhead.
        long contentPosition = playhead;
        if (mLinearAdBreaks.isEmpty()) {
            return contentPosition;
        }

        // Find playhead's break (if any)
        for (AdBreak adBreak : mLinearAdBreaks) {
            // The break interval is half-open, so a playhead exactly at a break's end is content.
            if (adBreak.getStart() <= playhead && playhead < adBreak.getStart() + adBreak.getDuration()) {
                playhead = adBreak.getStart() + adBreak.getDuration(); // Move to the end of the break.
                break;
            }
        }

        // The loop below stops at the first break starting at or after the playhead. This relies
        // on mLinearAdBreaks being in ascending start order.
        contentPosition = playhead;

        // Iterate ad breaks starting before the playhead.
        for (int i = 0; i < mLinearAdBreaks.size() && mLinearAdBreaks.get(i).getStart() < playhead; i++) {
            // Remove the duration of break to determine the content position.
            contentPosition -= mLinearAdBreaks.get(i).getDuration();
        }
        return contentPosition;
    }

    @Override
    public PlaybackMode getPlaybackMode() {
        return PlaybackMode.VOD;
    }

    /**
     * Inverse of getContentPositionForPlayhead. With the breaks above, content 50,000 first adds
     * 10,000 to reach 60,000. It then adds 30,000 because that break starts at or before 60,000,
     * giving 90,000, which maps back to 50,000.
     */
    public long getPlayheadForContentPosition(long contentPosition) {

        if (mLinearAdBreaks.isEmpty()) {
            return contentPosition;
        }

        // The playhead grows as breaks are added, so later breaks are compared against the shifted
        // value. A content position exactly at a break's start lands after that break.
        long playhead = contentPosition;

        // Iterate all ad breaks, add duration of break having start lower than the current playhead.
        for (int i = 0; i < mLinearAdBreaks.size() && mLinearAdBreaks.get(i).getStart() <= playhead; i++) {
            playhead += mLinearAdBreaks.get(i).getDuration();
        }
        return playhead;
    }

    /**
     * Parses the placeholder fulfilment response and merges its linear ad breaks into the
     * placeholder instances of {@link AdBreak} within {@link #mLinearAdBreaks}.
     *
     * @param data the response data to parse and assimilate
     */
    void handlePlaceholderWithBreak(byte[] data) {
        
        AnalyticPayload analyticPayload = AnalyticParser.parse(data, false, this);
        
        // Parsing errors raise their own callback but do not stop the merge.
        if (!mParsingErrors.isEmpty()) {
            getReportsManager().raiseSessionErrorCallback(AnalyticEventObserver.SessionError.PARSING_ERROR, this);
        }
        
        // A null payload counts as a failed merge.
        boolean success = analyticPayload != null
                && replacePlaceholderAdbreaks(analyticPayload.getLinearAdBreaks());

        if (!success) {
            YoLog.e(Constant.getLogTag(), "Merging into placeholder ad break(s) failed");
            getReportsManager().raiseSessionErrorCallback(AnalyticEventObserver.SessionError.UNRESOLVED_BREAK, this);
            if (getReportsManager().isObserversEmpty()) {
                mUnresolvedBreakErrors.add(new UnresolvedBreakErrors.Error());
            }
            return;
        }
        
        getReportsManager().raiseAnalyticUpdateCallback(this);
    }

    void initialiseFromAnalyticData(AnalyticPayload payload, String scheme) {
    
        setPlaybackUrl(scheme + payload.getHostNode() + payload.getHostSuffix());
        
        // duration, sessionId, ad breaks
        setDuration(payload.getStreamDuration());
        setIdentifier(payload.getSessionIdentifier());
    
        mLinearAdBreaks.addAll(payload.getLinearAdBreaks());
        mNonLinearAdBreaks.addAll(payload.getNonLinearAdBreaks());
        mDisplayAdBreaks.addAll(payload.getDisplayAdBreaks());
        
        YoLog.d(64, Constant.getLogTag(), payload.toString(true));
    }

    /**
     * Requests the playback Url and initialises the Session from the JSON or VMAP response,
     * or marks it as failed. The listener is notified once the response has been handled.
     */
    void initialiseSession(String playbackUrl, EventListener<Session> listener) {
        
        YoLog.trace("sdk init");
        
        setPlaybackUrl(playbackUrl);
        
        HttpRequest request = new HttpRequest(
                playbackUrl,
                getSessionProperties().getCustomHttpHeaders(),
                getSessionProperties().getUserAgent(),
                getSessionProperties().getRequestTimeout());

        HttpConnection.get(request, event -> {
            HttpResponse response = event.getPayload();
            if (response.isSuccess()) {
                // The body is parsed as JSON or as VMAP according to the response content type.
                if (JSONParser.isJSON(response.getContentType())) {
                    initialiseFromJsonResponse(response);
                } else {
                    parseAnalyticPayload(response.getContent());
                }
            } else {
                YoLog.e(
                        Constant.getLogTag(),
                        "VMAP request failed, url: " + playbackUrl + ", status: " + response.getStatus() + ", error: " + response.getErrorCode());
                completeWithStatus(
                        SessionState.FAILED,
                        getResponseErrorStatus(response));
            }
            // The listener is called on every outcome, after the session status has been set.
            listener.handle(new Event<>(SessionVOD.this));
        });
    }

    /**
     * The {@link #mDidSeek} flag is set for seek, advert skip and advert rewind events and the
     * common behaviour is delegated to
     * {@link Session#onPlayerEvent(PlaybackEventHandler.PlayerEvent, long)}.
     *
     * @param event    the {@link PlaybackEventHandler.PlayerEvent} that the playhead is coincident with.
     */
    @Override
    public void onPlayerEvent(PlaybackEventHandler.PlayerEvent event, long playhead) {
        if (event == PlaybackEventHandler.PlayerEvent.SEEK ||
                event == PlaybackEventHandler.PlayerEvent.ADVERT_SKIP ||
                event == PlaybackEventHandler.PlayerEvent.ADVERT_REWIND) {
            // Consumed by the next handleHeartbeat, which checks the move against the threshold
            // before normal tracking.
            mDidSeek = true;
        }
        super.onPlayerEvent(event, playhead);
    }

    @Override
    public void onPlayheadUpdate(long playhead) {
        // The heartbeat runs before the base update, so ad state is current when the base class
        // handles the playhead.
        handleHeartbeat(playhead);
        super.onPlayheadUpdate(playhead);
    }

    /**
     * Parses the VMAP response and completes the Session initialisation, scheduling the
     * placeholder fulfilment request where the response contains a placeholder ad break.
     */
    void parseAnalyticPayload(byte[] bytes) {
        
        // Cleared first, so only errors from this parse remain in the list.
        getParsingErrorsList().clear();

        AnalyticPayload payload = AnalyticParser.parse(bytes, this);
        
        if (payload == null || !payload.isValid()) {
            logVmapParseWarning(payload);
            
            // A null payload and an invalid payload complete with different status codes.
            if (payload == null) {
                completeWithStatus(SessionState.NO_ANALYTICS, UNKNOWN_FORMAT);
            } else {
                completeWithStatus(SessionState.NO_ANALYTICS, 0);
            }
            return;
        }

        initialiseFromAnalyticData(payload, findScheme(getPlaybackUrl()));

        if (payload.hasPlaceholderAdBreak()) {
            // The session completes as initialised before fulfilment. The placeholder request then
            // runs separately on EXECUTOR.
            completeWithStatus(SessionState.INITIALISED, PARTIAL_VMAP);
            EXECUTOR.submit(this::fetchPlaceholderFulfilment);
        } else {
            completeWithStatus(SessionState.INITIALISED, 0);
        }
    }

    /**
     * Called during {@link #handlePlaceholderWithBreak}, this replacement function is used to merge
     * the new {@link AdBreak} instances into those placeholder adbreaks created during the
     * initial VMAP ingestion
     *
     * @param newBreaks the new Adbreaks to compare start time and merge with (if match occurs)
     * any current adbreaks marked as placeholders
     * @return {@code boolean} indicating whether all placeholders were matched with a
     * new adbreak
     */
    boolean replacePlaceholderAdbreaks(List<AdBreak> newBreaks) {
        boolean replaced = true;
        
        // Placeholders are matched to new breaks by exact start time, and the first match is
        // merged. The loop goes on after a miss, so the other placeholders still merge. An empty
        // newBreaks fails whenever a placeholder exists.
        for (int i = 0; i < mLinearAdBreaks.size(); i++) {
            AdBreak old = mLinearAdBreaks.get(i);
            if (old.isPlaceholder()) {
                for (AdBreak fresh : newBreaks) {
                    if (fresh.getStart() == old.getStart()) {
                        old.merge(fresh);
                        break;
                    }
                }

                // test for successful merge
                if (mLinearAdBreaks.get(i).isPlaceholder()) {
                    replaced = false; // at least one break was not fulfilled
                }
            }
        }

        if (!replaced) {
            YoLog.e(Constant.getLogTag(),
                    "At least one placeholder ad break was not fulfilled");
        }

        return replaced;
    }

    @Override
    public void setAdBreaksInactivePriorTo(long playhead) {
        super.setAdBreaksInactivePriorTo(playhead);
    }

}
