package com.velnodex.admanagement;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnodex.admanagement.AdBreak.BreakType;
import com.velnodex.admanagement.ReportsManager.ReportingParams;
import com.velnodex.admanagement.internal.AnalyticPayload;
import com.velnodex.admanagement.internal.JSONParser;
import com.velnodex.admanagement.internal.PlaylistPayload;
import com.velnodex.admanagement.net.HttpConnection;
import com.velnodex.admanagement.net.HttpResponse;
import com.velnodex.admanagement.util.YoLog;

import java.util.Collections;

import java.net.MalformedURLException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;

/**
 * Session is an abstract class that represents an ad management session.
 */
public abstract class Session implements PlaybackEventHandler, PlaybackPolicy, AnalyticBroker {

	/**
	 * Value <code>-1</code> of the {@link #getResultCode()} method specifies the session could not
	 * be created due to a connection error.
	 */
	public static final int CONNECTION_ERROR = -1;
	
	/**
	 * Value <code>-2</code> of the {@link #getResultCode()} method specifies the server did not
	 * respond in time.
	 * @see SessionProperties#setRequestTimeout(int)
	 */
	public static final int CONNECTION_TIMEOUT = -2;
	
	/**
	 * Value <code>-3</code> of the {@link #getResultCode()} method specifies that a URL was
	 * malformed.
	 */
	public static final int MALFORMED_URL = -3;

	/**
	 * Value <code>-11</code> of the {@link #getResultCode()} method specifies that a DVR live
	 * session could not be created.
	 */
	public static final int NO_DVRLIVE = -11;
    /**
	 * Value <code>-12</code> of the {@link #getResultCode()} method specifies a proxy error.
	 */
	public static final int PROXY_ERROR = -12;
	
	/**
	 * Value <code>-20</code> of the {@link #getResultCode()} method specifies the response was
	 * not in a supported format.
	 */
	public static final int UNKNOWN_FORMAT = -20;	
	
	/**
	 * Value <code>-21</code> of the {@link #getResultCode()} method indicates the Playback URL of the
	 * session object can be used as a fallback playback source.
	 */
	public static final int FALLBACK_URL = -21;
	
	/**
	 * Value <code>-22</code> of the {@link #getResultCode()} method specifies that only a partial
	 * VMAP could be obtained.
	 */
	public static final int PARTIAL_VMAP = -22;
	
	/**
	 * Event category value <code>1</code>: ad break events.
	 */
	public static final int BREAK_EVENTS = 1;
	
	/**
	 * Event category value <code>2</code>: timeline events.
	 */
	public static final int TIMELINE_EVENTS = 2;

	public static final int INVALID_WINDOW = -1;

    /**
     * Single thread {@link java.util.concurrent.ExecutorService ExecutorService} for the
     * session's asynchronous tasks.
     */
    static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

	/**
	 * The Advert and AdBreak currently being played during the session.
	 */
	private AdBreak mCurrentAdBreak;
	private Advert mCurrentAdvert;

	/**
	 * Lists of linear, non-linear and display AdBreak objects associated with the session.
	 */
	final List<AdBreak> mLinearAdBreaks = Collections.synchronizedList(new ArrayList<AdBreak>());
	final List<AdBreak> mNonLinearAdBreaks = Collections.synchronizedList(new ArrayList<AdBreak>());
	final List<AdBreak> mDisplayAdBreaks = Collections.synchronizedList(new ArrayList<AdBreak>());

	/*
	 * Url to retrieve playback resources
	 */
	private String mPlaybackUrl;

	/*
	 *  Url to submit analytic requests
	 */
	private String mAnalyticsUrl;

	/**
	 * Whether the player is currently buffering.
	 */
	private boolean mPlaybackBuffering = false;

	/**
	 * Whether the player is currently playing.
	 */
	private boolean mPlaying = false;

	/**
	 * Id associated with the current live session, can be obtained from {@link #getIdentifier()}.
	 */
	private String mIdentifier;
	
	/**
	 * Cache of the last analytics response.
	 */
	private AnalyticPayload mLastAnalyticUpdate;

	/**
	 * the current playhead in ms
	 */
	private long mPlayhead;

    /**
     * The playhead position before the most recent playhead update.
     */
    private long mLastPlayed;

    /**
     * The last playhead position traced by {@link #onPlayheadUpdate(long)}
     */
    private long mLastTraced;
	
	/**
	 *  The current state of the session
	 */
	private SessionState mSessionState;

	/**
	 * The result code associated with the <b>state</b> of the session.
	 */
	private int mResultCode;

    /**
     * Interface for controlling session playback.
     */
	PlaybackPolicyHandler mPolicyHandler = null;

    /**
     * Default playback policy handler used if applications don't set a custom
     * policy handler using {@link #setPlaybackPolicyHandler(PlaybackPolicyHandler)}.
     */
    PlaybackPolicyHandler mDefaultPlaybackPolicyHandler = null;

	/**
	 * ReportManager is tasked with managing the various analytics and tracking reports fired during
	 * the course of a session.
	 */
	private ReportsManager mReportsManager;
	
	/**
	 * The target duration, in milliseconds, of the most recently fetched playlist.
	 */
	private int mTargetDuration;

	/**
	 * ParsingErrors collects errors that occur while parsing session data.
	 */
    ParsingErrors mParsingErrors = new ParsingErrors();

	/**
	 * TrackingErrors collects errors that occur while firing tracking beacons.
	 */
    TrackingErrors mTrackingErrors = new TrackingErrors();

	/**
	 * UnresolvedBreakErrors collects errors relating to ad breaks that could not be resolved.
	 */
    UnresolvedBreakErrors mUnresolvedBreakErrors = new UnresolvedBreakErrors();
    
    /**
     * The properties this session was created with.
     */
    private final SessionProperties mSessionProperties;
    
    /**
     * A data object containing the set of properties to use when creating a session.
     * The properties are documented using the notation <b>SessionProperty:</b>.
     */
    public static class SessionProperties {
        
        /**
         * SessionProperty: the request timeout in milliseconds.
         * <p>By default this property is set to <code>5000</code>.</p>
         */
        private int mRequestTimeout = 5000;
        
        /**
         * SessionProperty: the resource timeout in milliseconds.
         * <p>By default this property is set to <code>5000</code>.</p>
         */
        private int mResourceTimeout = 5000;
        
        /**
         * SessionProperty: the user agent string.
         * <p>By default, the <code>userAgent</code> property is empty.</p>
         */
        private String mUserAgent = "";

        /**
         * SessionProperty: the custom http headers, with case-insensitive names.
         * <p>By default, there are no custom headers.</p>
         */
        private final Map<String, String> mCustomHeaders = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        
        /**
         * SessionProperty: the user agent used for proxy requests.
         * <p>By default, the <code>proxyUserAgent</code> property is empty.</p>
         */
        private String mProxyUserAgent = "";
        
        /**
         * SessionProperty: whether the proxy connection should be kept alive.
         * <p>By default, the <code>keepProxyAlive</code> property is not set.</p>
         */
        private boolean mKeepProxyAlive = false;

        /**
         * SessionProperty: whether resources should be prefetched.
         * <p>By default, <code>prefetchResources</code> is not set.</p>
         */
        private boolean mPrefetchResources = false;

        /**
         * SessionProperty: whether historical beacons should be fired.
         * <p>By default, <code>fireHistoricalBeacons</code> is set to <b>true</b>.</p>
         */
        private boolean mFireHistoricalBeacons = true;

        /**
         * SessionProperty: whether encrypted tracking should be applied.
         * <p>By default, <code>applyEncryptedTracking</code> is not set.</p>
         */
        private boolean mApplyEncryptedTracking = false;


        /**
         * SessionProperty: a set of event category bitmasks excluded from suppression.
         * For example:
         * <code>
         *   <![CDATA[
         *   properties.excludeFromSuppression(Session.TIMELINE_EVENTS | Session.BREAK_EVENTS);
         *   ]]>
         * </code>
         */
        private int mEventCategories = 0;

        /**
         * SessionProperty: the tolerance below which two consecutive ad breaks are joined.
         * By default the value is 0.
         */
        private int mConsecutiveBreakTolerance = 0;

        
        /**
         * SessionProperty: a token that identifies the Session, retrievable using
         * {@link Session#getToken()}.
         * By default a <b>random UUID</b> is generated.
         */
        private UUID mToken = UUID.randomUUID();
        
        /**
         * Get the debug flags.
         */
        public static int getDebugFlags() { return YoLog.getDebugFlags(); }

        /**
         * Set the debug flags.
         * @param flags the debug mask.
         */
        public static void setDebugFlags(int flags) { YoLog.setDebugFlags(flags); }

        public SessionProperties() {
            // Intentionally blank.
        }

        /**
         * The properties are copied field by field into a fresh custom header map, so later
         * changes to the caller's object do not reach the session. A null argument leaves all
         * defaults, including a newly generated random token.
         */
        protected SessionProperties(@Nullable SessionProperties other) {
            if (other != null) {
                mRequestTimeout = other.mRequestTimeout;
                mResourceTimeout = other.mResourceTimeout;
                mUserAgent = other.mUserAgent;
                mProxyUserAgent = other.mProxyUserAgent;
                mKeepProxyAlive = other.mKeepProxyAlive;
                mPrefetchResources = other.mPrefetchResources;
                mFireHistoricalBeacons = other.mFireHistoricalBeacons;
                mApplyEncryptedTracking = other.mApplyEncryptedTracking;
                mEventCategories = other.mEventCategories;
                mConsecutiveBreakTolerance = other.mConsecutiveBreakTolerance;
                // The token is taken over rather than regenerated, so sessions built from the same
                // properties object carry the same token.
                mToken = other.mToken;
                mCustomHeaders.putAll(other.mCustomHeaders);
            }
        }

        public boolean getApplyEncryptedTracking() {
            return mApplyEncryptedTracking;
        }

        public int getConsecutiveBreakTolerance() {
            return mConsecutiveBreakTolerance;
        }

        /**
         * This returns the live map, so changes made through it alter these properties. Names are
         * case-insensitive, so "Accept" and "accept" are one entry.
         */
        public Map<String, String> getCustomHttpHeaders() {
            return mCustomHeaders;
        }

        public int getExcludedCategories() {
            return mEventCategories;
        }

        public boolean getFireHistoricalBeacons() {
            return mFireHistoricalBeacons;
        }

        public boolean getKeepProxyAlive() {
            return mKeepProxyAlive;
        }

        public boolean getPrefetchResources() {
            return mPrefetchResources;
        }

        public String getProxyUserAgent() {
            return mProxyUserAgent;
        }

        public int getRequestTimeout() {
            return mRequestTimeout;
        }

        public int getResourceTimeout() {
            return mResourceTimeout;
        }

        public UUID getToken() {
            return mToken;
        }

        public String getUserAgent() {
            return mUserAgent;
        }

        /**
         * This replaces the mask rather than adding to it. To exclude both categories, combine
         * them: BREAK_EVENTS | TIMELINE_EVENTS gives 3.
         */
        public void excludeFromSuppression(int categories) {
            mEventCategories = categories;
        }

        public void setApplyEncryptedTracking(boolean applyEncryptedTracking) {
            mApplyEncryptedTracking = applyEncryptedTracking;
        }

        public void setConsecutiveBreakTolerance(int seconds) {
            mConsecutiveBreakTolerance = seconds;
        }

        /**
         * This replaces all headers rather than merging. Names differing only in case collapse to
         * one entry, and the last one put wins.
         */
        public void setCustomHttpHeaders(Map<String, String> headers) {
            mCustomHeaders.clear();
            mCustomHeaders.putAll(headers);
        }

        public void setFireHistoricalBeacons(boolean fireHistoricalBeacons) {
            mFireHistoricalBeacons = fireHistoricalBeacons;
        }

        public void setKeepProxyAlive(boolean keepProxyAlive) {
            mKeepProxyAlive = keepProxyAlive;
        }

        public void setPrefetchResources(boolean prefetchResources) {
            mPrefetchResources = prefetchResources;
        }

        public void setProxyUserAgent(String proxyUserAgent) {
            mProxyUserAgent = proxyUserAgent;
        }

        public void setRequestTimeout(int milliseconds) {
            mRequestTimeout = milliseconds;
        }

        public void setResourceTimeout(int milliseconds) {
            mResourceTimeout = milliseconds;
        }

        /**
         * Set the token that may be used as a unique session identifier.
         */
        public void setToken(@NonNull UUID token) {
            mToken = token;
        }

        public void setUserAgent(String userAgent) {
            mUserAgent = userAgent;
        }

        @NonNull
        @Override
        public String toString() {
            return "\n--------------- SessionProperties ---------------" +
                    "\n timeout: " + mRequestTimeout +
                    "\n resourceTimeout: " + mResourceTimeout +
                    "\n keepProxyAlive: " + mKeepProxyAlive +
                    "\n userAgent: " + mUserAgent +
                    "\n proxyUserAgent: " + mProxyUserAgent +
                    "\n prefetchResources: " + mPrefetchResources +
                    "\n fireHistoricalBeacons: " + mFireHistoricalBeacons +
                    "\n applyEncryptedTracking: " + mApplyEncryptedTracking +
                    "\n excludeFromSuppression: " + mEventCategories +
                    "\n consecutiveBreakTolerance: " + mConsecutiveBreakTolerance +
                    "\n token: " + mToken +
                    "\n customHeaders: " + (mCustomHeaders.isEmpty() ? "NONE" : mCustomHeaders);
        }
    }
    
    /**
     * SessionState describes the level of functionality available to the user.
     * @see #getSessionState()
     */
    public enum SessionState {

        /**
         * Initial state of a Session.
         */
        NONE,
        
        /**
         * State indicates the creation of the Session was successful.
         */
        INITIALISED,
        
        /**
         * State indicates the Session could not be created.<br>The error condition can be
         * determined through {@link Session#getResultCode()}.
         */
        FAILED,
        
        /**
         * State indicates there is a problem processing the session payload data returned when
         * creating a Session, however playback can proceed if desired using the
         * {@link Session#getPlaybackUrl()}.
         */
        NO_ANALYTICS,
        
        /**
         * State indicates the Session has been shut down or has expired.
         */
        SHUTDOWN
    }
    
    /**
     * Denotes the session's playback mode.
     */
    public enum PlaybackMode {

        NONE,

        LIVE,

        DVRLIVE,

        VOD
    }

    /**
     * Constructor initialises a session with the set of properties specified.
     * 
     * @param properties
     *            The set of customised properties to use.
     */
    Session(@Nullable SessionProperties properties) {

    	mLastPlayed = 0L;
    	mLastTraced = 0L;
    	mPlayhead = 0L;
		mCurrentAdvert = null;
		mCurrentAdBreak = null;

		mAnalyticsUrl = null;
		mLastAnalyticUpdate = null;
		mPlaybackUrl = null;
		mIdentifier = "";

		mSessionState = SessionState.NONE;
		mResultCode = 0;
		// 11000 ms is the target duration until a playlist provides one. It caps the break-joining
		// tolerance in normaliseAdBreakStart().
		mTargetDuration = 11000;

        // create and initialise the properties to be used
        mSessionProperties = new SessionProperties(properties);
        
        // construct the reports manager; tracking errors are recorded and passed on to observers
        mReportsManager = new ReportsManager(mSessionProperties, trackingErrors -> {
            // The errors are stored before observers are told. The reports manager is looked up
            // when the callback runs, so a manager installed later through setReportsManager()
            // raises the callback.
            mTrackingErrors.add(trackingErrors);
            getReportsManager().raiseTrackingErrorCallback(trackingErrors, this);
        });
        
        // Trace info used when evaluating session logs.
        Log.d(Constant.getLogTag(), String.format("Acme AdManagement SDK for Android v%s (%s)", "3.6.8", getPlaybackMode()));
        // getPlaybackMode() is called from this constructor, before any subclass constructor body
        // has run. Its implementations must therefore not depend on subclass fields.
        YoLog.trace(String.format("sdk android %s %s", "3.6.8", getPlaybackMode()));

        Log.d(Constant.getLogTag(), "Debug flag(s): " + YoLog.resolveDebugFlags());
        Log.d(Constant.getLogTag(), mSessionProperties.toString());
    }
    
    /**
     * @return the playback mode of the session.
     * @see PlaybackMode
     */
    public abstract PlaybackMode getPlaybackMode();

    /**
     * A non-zero error code takes precedence over the HTTP status. Example: with error code 0 and
     * status 404, the result is 404.
     */
    static int getResponseErrorStatus(HttpResponse response) {
        int statusCode = response.getErrorCode().getValue();
        return statusCode != 0 ? statusCode : response.getStatus();
    }

    public void addAnalyticObserver(AnalyticEventObserver observer) {
        // A null observer is logged and ignored, and no pending errors are reported.
        if (observer == null) {
            YoLog.e(Constant.getLogTag(), "addAnalyticObserver: observer was null");
            return;
        }

        mReportsManager.addAnalyticObserver(observer);

        // report errors that were collected before the observer was added
        if (!mParsingErrors.isEmpty()) {
            getReportsManager().raiseSessionErrorCallback(AnalyticEventObserver.SessionError.PARSING_ERROR, this);
        }
        // Unresolved break errors are cleared before the callback, so only the first observer
        // added receives UNRESOLVED_BREAK. Parsing errors are kept, so every observer added
        // receives PARSING_ERROR while they remain.
        if (!mUnresolvedBreakErrors.isEmpty()) {
            mUnresolvedBreakErrors.clear();
            getReportsManager().raiseSessionErrorCallback(AnalyticEventObserver.SessionError.UNRESOLVED_BREAK, this);
        }
    }

    public void removeAnalyticObserver(AnalyticEventObserver observer) {
        mReportsManager.removeAnalyticObserver(observer);
    }

    void addLinearAdBreak(AdBreak adBreak) {
        mLinearAdBreaks.add(adBreak);
    }

    /**
     * Shortens the linear ad break containing the given playhead when returning early from it,
     * and removes the break if it is no longer valid.
     *
     * @param playhead the playhead position in milliseconds.
     */
    void adjustForEarlyReturn(long playhead) {
        // A playhead of 0 is ignored.
        if (playhead == 0L) {
            return;
        }

        AdBreak adBreak = getAdBreakForPlayhead(playhead);
        // The early-return callback is raised only when the break reports that it was adjusted.
        // The break is dropped only if the adjustment leaves it invalid.
        if (adBreak != null && adBreak.adjustForEarlyReturn(playhead)) {
            getReportsManager().raiseEarlyReturnCallback(adBreak, this);
            if (!adBreak.isValid()) {
                mLinearAdBreaks.remove(adBreak);
            }
        }
    }

    public boolean analyticsSuppressed() {
        return mReportsManager.reportsSuppressed();
    }

    /**
     * A convenience method used to check the payload of a newly created session.
     *
     * <p>The method:</p>
     * <ul>
     * <li>checks the payload contents exist and are well-formed
     * (in this order: analytics URL, playback URL)</li>
     * <li>if the above exist and are well formed, returns <b>false</b> to allow the creating session to proceed</li>
     * <li>if the above do not exist or are malformed, assigns the proposed playback URL
     * and completes the session without analytics</li>
     * </ul>
     */
    protected boolean checkPayloadErrors(PlaylistPayload payload, String playbackUrl) {

        // check the payload
        if (payload == null) {
            // Every failure path falls back to the caller's playback URL and leaves the session in
            // NO_ANALYTICS. The checks run in order and the first failure decides the result code:
            // UNKNOWN_FORMAT for a null payload, 0 for a missing URL, and MALFORMED_URL for an
            // unparsable one.
            setPlaybackUrl(playbackUrl);
            YoLog.w(Constant.getLogTag(), "Manifest processing unsuccessful");
            completeWithStatus(SessionState.NO_ANALYTICS, UNKNOWN_FORMAT);
            return true;

        } else if (TextUtils.isEmpty(payload.getAnalyticUrl())) {
            setPlaybackUrl(playbackUrl);
            YoLog.w(Constant.getLogTag(), "Analytics URL not found in manifest payload");
            completeWithStatus(SessionState.NO_ANALYTICS, 0);
            return true;

        } else if (HttpConnection.getUrl(payload.getAnalyticUrl()) == null) {
            setPlaybackUrl(playbackUrl);
            YoLog.w(Constant.getLogTag(), "Malformed analytics URL in manifest payload");
            completeWithStatus(SessionState.NO_ANALYTICS, MALFORMED_URL);
            return true;

        } else if (TextUtils.isEmpty(payload.getLocation())) {
            setPlaybackUrl(playbackUrl);
            YoLog.w(Constant.getLogTag(), "Unable to build playback URL from manifest payload");
            completeWithStatus(SessionState.NO_ANALYTICS, 0);
            return true;

        } else if (HttpConnection.getUrl(payload.getLocation()) == null) {
            setPlaybackUrl(playbackUrl);
            YoLog.w(Constant.getLogTag(), "Malformed playback URL in manifest payload");
            completeWithStatus(SessionState.NO_ANALYTICS, MALFORMED_URL);
            return true;
        }

        // On false, the session is not completed and no playback URL is set; the caller must carry
        // on creating the session.
        return false;
    }

    /**
     * Remove all the {@link AdBreak}s from the list of linear ad breaks.
     */
    void clearLinearAdBreaks() {
        // Clear all linear breaks.
        mLinearAdBreaks.clear();
    }

    /**
     * Sets the state of the session and also the result code.
     *
     * @param state
     *            the state of the session e.g. initialised.
     * @param error
     *            the error code of the session, if any.
     */
    void completeWithStatus(SessionState state, int error) {
        // The state is set before the result code. Only INITIALISED traces sessionStart.
        setState(state);
        setResultCode(error);

        if (state == SessionState.INITIALISED) {
            YoLog.trace("sessionStart");
        }
    }

	/**
     * Fire the impression beacons of the current advert; the beacons are removed after firing
     * so they are only sent once.
	 */
    void fireImpressionReport() {

    	// The field is read once into a local, so the whole method works on one advert even if
    	// setCurrentAdvert() runs meanwhile. The setter is synchronized but this method is not.
    	Advert advert = mCurrentAdvert;

    	if(advert == null || !advert.isActive())
    		return;
    	
    	TrackingReport impressionReport = advert.getImpressions(true);
    	
    	if(impressionReport != null) {
    		// The beacon is fired from a separate report built from the impressions. The advert's
    		// own report then has its URLs removed, so a later call for the same advert fires
    		// nothing.
    		TrackingReport impression = new TrackingReport(impressionReport);
            ReportingParams params = new ReportingParams(
            		getPlayhead(),
            		advert.getStart(),
                    advert.getLinearCreative().getAssetUri(),
            		advert.getMacroSubstitutions());
    		mReportsManager.fireBeacon(impression, params);
    		
    		// remove after firing
    		impressionReport.removeTrackingUrls();
    		
    		YoLog.trace("impression");
    	}
    }

    /**
     * Attempt to fire the given tracking report within the window of the currently playing
     * advert.
     * @param event the tracking report to fire. See {@link com.velnodex.admanagement.TrackingReport}
     */
    @Override
    public void fireTrackingReport(@NonNull TrackingReport event) {

        String assetUri = null;
        long start = 0L;
        Map<String, String> params = null;

        // get the current advert
        Advert advert = getCurrentAdvert();
        // Outside an advert, the report is still fired, with a start of 0 and no asset URI or
        // macro substitutions.
        if (advert != null) {

            // copy a subset of properties for reuse.
            start = advert.getStart();
            params = advert.getMacroSubstitutions();
            // A current advert without a linear creative gives a null asset URI instead of
            // failing.
            if(advert.getLinearCreative() != null) {
                assetUri = advert.getLinearCreative().getAssetUri();
            }
        }

        // add a trace and fire the tracking report
        YoLog.trace("trackingEvent " + event.getEventType());
        ReportingParams reportingParams = new ReportingParams(getPlayhead(), start, assetUri, params);
        mReportsManager.fireBeacon(event, reportingParams);
    }

    /**
     * Fire the given tracking report for the advert that contains the creative, if any.
     */
    @Override
    public void fireTrackingReport(@NonNull TrackingReport event, Creative creative) {

        Advert advert = getAdvertForCreative(creative);
        // A creative that belongs to no known advert fires nothing.
        if (advert == null) {
            return;
        }

        String assetUri = advert.getLinearCreative() != null ? advert.getLinearCreative().getAssetUri() : null;

        YoLog.trace("trackingEvent " + event.getEventType());
        ReportingParams reportingParams = new ReportingParams(getPlayhead(), advert.getStart(), assetUri,
                advert.getMacroSubstitutions());
        mReportsManager.fireBeacon(event, reportingParams);
    }

    /**
     * Fire the given tracking report if the currently active advert contains the icon.
     */
    @Override
    public void fireTrackingReport(@NonNull TrackingReport event, IndustryIcon icon) {

        Advert advert = mCurrentAdvert;
        // Icon beacons fire only for an active current advert that contains the icon. Icons of
        // other adverts are ignored.
        if (advert == null || !advert.isActive() || !advert.containsIcon(icon)) {
            return;
        }

        String assetUri = advert.getLinearCreative() != null ? advert.getLinearCreative().getAssetUri() : null;

        YoLog.trace("trackingEvent " + event.getEventType());
        ReportingParams reportingParams = new ReportingParams(getPlayhead(), advert.getStart(), assetUri,
                advert.getMacroSubstitutions());
        mReportsManager.fireBeacon(event, reportingParams);
    }

    protected synchronized AdBreak getAdBreakForPlayhead(long playhead) {
		for(AdBreak adbreak : mLinearAdBreaks) {
			long adbreak_start = adbreak.getStart();
			// The range is half-open and the first match in list order wins. Example: a break at
			// 60000 with duration 30000 covers 60000 to 89999, while 90000 is outside it.
			if(adbreak_start <= playhead && playhead < adbreak_start + adbreak.getDuration()) {
				return adbreak;
			}
		}
		return null;
	}
    
    /**
     * Returns an immutable list of ad breaks of the specified type.
     * @param type the type of the required ad breaks; see {@link AdBreak.BreakType BreakType}.
     * @return an immutable list containing all the ad breaks of the specified type.
     * @see Session#getCurrentAdBreak()
     */
    public List<AdBreak> getAdBreaks(BreakType type) {
        // The returned lists are read-only views, so they reflect later additions and removals by
        // the session. A type outside the three cases gives an empty list.
        switch (type) {
            case LINEAR:
                return Collections.unmodifiableList(mLinearAdBreaks);
            case NONLINEAR:
                return Collections.unmodifiableList(mNonLinearAdBreaks);
            case DISPLAY:
                return Collections.unmodifiableList(mDisplayAdBreaks);
            default:
                return Collections.emptyList();
        }
    }

	/**
	 * Check for the presence of a creative within a known ad break. Returns the encompassing advert if  the creative
     * belongs to an {@link AdBreak} or <b>null</b> if the advert cannot be located.
	 *
     * @param creative Creative instance to use when locating the advert
     *
	 * @return the advert that contains the creative
	 */
    /* package */ Advert getAdvertForCreative(final Creative creative) {

        // check current advert first
        final Advert currentAdvert = mCurrentAdvert;
        // The current advert matches only if it is active and holds this exact creative instance.
        if (currentAdvert != null && currentAdvert.isActive()
                && currentAdvert.getLinearCreative() == creative) {
            return currentAdvert;
        }

        // check display and non-linear adverts list next
        if (creative.isNonLinear()) {
            // Non-linear creatives are searched in non-linear breaks first, then in display
            // breaks. The linear breaks are never searched for them.
            Advert result = getAdvertForCreative(creative, mNonLinearAdBreaks);
            return (result != null)? result : getAdvertForCreative(creative, mDisplayAdBreaks);
        } else if (creative instanceof LinearCreative) {
            // If the creative is a linear creative we only want to check the current
            // advert which was already checked, so don't bother checking the ad breaks.
            return null;
        }

        // check against all linear adverts as a last resort
        return getAdvertForCreative(creative, mLinearAdBreaks);
    }

    static private Advert getAdvertForCreative(final Creative creative, final List<AdBreak> listOfBreaks) {
        for (AdBreak adBreak : listOfBreaks) {
            Advert advert = adBreak.getAdvertForCreative(creative);
            if (advert != null) {
                return advert;
            }
        }

        return null;
    }

    /**
     * The session's analytics url.
     *
     * @return the analytics url.
     */
	String getAnalyticsUrl() {
		return mAnalyticsUrl;
	}

	/**
	 * The {@link Session#getAdBreaks(AdBreak.BreakType) collection}
	 * maintained by the session describes this property.
	 * @return break currently being played during the session.
	 */
	public synchronized AdBreak getCurrentAdBreak() {
		return mCurrentAdBreak;
	}

    /**
     * Returns the {@link com.velnodex.admanagement.Session.SessionProperties properties} used
     * by this Session.
     *
     * @return the properties
     */
    @Override
    public SessionProperties getSessionProperties() { return mSessionProperties; }
	
	/**
	 * The advert currently being played during the session.
	 * @return the currently active advert or <code>null</code> when
	 * outside of an ad break.
	 */
	public synchronized Advert getCurrentAdvert() {
		return mCurrentAdvert;
	}

	/**
	 * Returns the id of the session.
	 * @return the session id.
	 */
    public String getIdentifier() {
        return mIdentifier;
    }

    AnalyticPayload getLastAnalyticUpdate() {
        return mLastAnalyticUpdate;
    }

    /**
     * @return the playhead position before the most recent playhead update
     */
    long getLastPlayed() {
        return mLastPlayed;
    }

	/**
	 * gets the list of parsing errors collected by the session.
	 * @return a <strong>copy</strong> of the list of parsing errors.
	 */
	public List<ParsingErrors.Error> getParsingErrors() { return mParsingErrors.copy(); }

    @Override
    public ParsingErrors getParsingErrorsList() {
        return mParsingErrors;
    }

	public String getPlaybackUrl() { return mPlaybackUrl; }
	
	/**
	 * This is not the definitive current playhead position but the last known position, and will
	 * be updated by the media player when playhead events are received.
	 * <p/>
	 * @return the current player's playhead position in ms.
	 */
	long getPlayhead() { return mPlayhead; }

    /**
     * Return the reports manager currently in use; the manager may have been replaced
     * using {@link #setReportsManager(ReportsManager)}.
     *
     * @return the reports manager.
     */
    ReportsManager getReportsManager() { return mReportsManager; }

    /**
     * @return the session result.
     */
    public int getResultCode() { return mResultCode; }

	/**
	 * Provides the session state.
	 * @return SessionState
	 */
    public SessionState getSessionState() { return mSessionState; }
    
    /**
     * @return boolean The state of the playback buffering
     */
    boolean isPlaybackBuffering() { return mPlaybackBuffering; }

    /**
     * @return boolean The state of the playback
     */
    boolean isPlaying() { return mPlaying; }

    /**
     * The target duration value, in milliseconds, found in the most recently
     * fetched playlist. Defaults to 11000.
     *
     * @return the duration value.
     */
    int getTargetDuration() { return mTargetDuration; }

    /**
     * Returns the token associated with the Session.
     *
     * @return the token
     */
    public UUID getToken() {
        return mSessionProperties.getToken();
    }

    /**
     * gets the list of tracking errors collected by the session.
     * @return a <b>copy</b> of the list of tracking errors.
     * @deprecated tracking errors are reported to the registered {@link AnalyticEventObserver observers}.
     */
	@Deprecated
	public List<TrackingErrors.Error> getTrackingErrors() { return mTrackingErrors.copy(); }

    /**
     * Sets the playback URL using the URL extracted from a JSON response and completes
     * the session with the {@link Session#FALLBACK_URL FALLBACK_URL} result code.
     * @param response the response to process.
     */
    void initialiseFromJsonResponse(HttpResponse response) {

        String location;
        try {
            // The content is decoded as UTF-8. If parsing fails, the playback URL stays unset, and
            // the session fails while still carrying the FALLBACK_URL code.
            location = JSONParser.parseUrl(new String(response.getContent(), StandardCharsets.UTF_8)).toString();
            setPlaybackUrl(location);
            completeWithStatus(SessionState.NO_ANALYTICS, FALLBACK_URL);
        } catch (JSONException | MalformedURLException exception) {
            YoLog.e(Constant.getLogTag(), "Could not parse URL from JSON", exception);
            completeWithStatus(SessionState.FAILED, FALLBACK_URL);
        }
    }

    @Override
    public void onTimedMetadata(TimedMetadata metadata) {
        // No implementation.
    }

	public void onPlaybackReady() {
        // READY is traced only before playback has started and only for an initialised session.
        // Otherwise it is logged and ignored.
        if(isPlaying()) {
            YoLog.d(1, Constant.getLogTag(), getPlaybackMode() + " reporting READY when start has already been reported");
            return;
        }

        if(mSessionState != SessionState.INITIALISED) {
            YoLog.d(1, Constant.getLogTag(), getPlaybackMode() + " reporting READY when session is not initialised");
            return;
        }

        YoLog.trace("playbackEvent ready");
    }

    @Override
    public boolean canChangeVolume(boolean mute) {
        // Every policy query below follows this pattern: any exception from the installed handler
        // is logged, and the same question is put to the default handler.
        try {
            return mPolicyHandler.canChangeVolume(mute, mPlayhead, mLinearAdBreaks);
        } catch (Exception e) {
            YoLog.e(Constant.getLogTag(), "Exception caught from policy handler", e);
            return mDefaultPlaybackPolicyHandler.canChangeVolume(mute, mPlayhead, mLinearAdBreaks);
        }
    }

    @Override
    public boolean canClickThrough(String url) {
        try {
            return mPolicyHandler.canClickThrough(url, mPlayhead, mLinearAdBreaks);
        } catch (Exception e) {
            YoLog.e(Constant.getLogTag(), "Exception caught from policy handler", e);
            return mDefaultPlaybackPolicyHandler.canClickThrough(url, mPlayhead, mLinearAdBreaks);
        }
    }

    @Override
    public boolean canPause() {
        try {
            return mPolicyHandler.canPause(mPlayhead, mLinearAdBreaks);
        } catch (Exception e) {
            YoLog.e(Constant.getLogTag(), "Exception caught from policy handler", e);
            return mDefaultPlaybackPolicyHandler.canPause(mPlayhead, mLinearAdBreaks);
        }
    }

    @Override
    public boolean canResize(boolean fullscreen) {
        try {
            return mPolicyHandler.canResize(fullscreen, mPlayhead, mLinearAdBreaks);
        } catch (Exception e) {
            YoLog.e(Constant.getLogTag(), "Exception caught from policy handler", e);
            return mDefaultPlaybackPolicyHandler.canResize(fullscreen, mPlayhead, mLinearAdBreaks);
        }
    }

    @Override
    public boolean canResizeCreative(boolean expand) {
        try {
            return mPolicyHandler.canResizeCreative(expand, mPlayhead, mLinearAdBreaks);
        } catch (Exception e) {
            YoLog.e(Constant.getLogTag(), "Exception caught from policy handler", e);
            return mDefaultPlaybackPolicyHandler.canResizeCreative(expand, mPlayhead, mLinearAdBreaks);
        }
    }

    @Override    
    public int canSkip() {
		try {
			return mPolicyHandler.canSkip(mPlayhead, mLinearAdBreaks, 0);
		} catch (Exception e) {
			YoLog.e(Constant.getLogTag(), "Exception caught from policy handler", e);
			return mDefaultPlaybackPolicyHandler.canSkip(mPlayhead, mLinearAdBreaks, 0);
		}
	}

    @Override    
    public boolean canStop() { 
		try {
			return mPolicyHandler.canStop(mPlayhead, mLinearAdBreaks);
		} catch (Exception e) {
			YoLog.e(Constant.getLogTag(), "Exception caught from policy handler", e);
			return mDefaultPlaybackPolicyHandler.canStop(mPlayhead, mLinearAdBreaks);
		}
	}

    @Override
    public void onPlayerEvent(PlayerEvent playerEvent, long playhead) {
        YoLog.d(1, Constant.getLogTag(), "New player event: " + playerEvent + " at:" + playhead);

        switch(playerEvent) {
            case READY:
                onPlaybackReady();
                break;

            case START:
                onPlaybackStart(playhead);
                break;

            case STOP:
                onPlaybackStop();
                break;

            case PAUSE:
                onPlaybackPause();
                break;

            case RESUME:
                onPlaybackResume();
                break;

            case STALL:
                onPlaybackStall();
                break;

            case CONTINUE:
                onPlaybackContinue();
                break;

            case ADVERT_REWIND:
                  onPlaybackRewind(playhead);
                  break;

            case ADVERT_SKIP:
                onAdvertSkip(playhead);
                break;

            case SEEK:
                onPlaybackSeek(playhead);
                break;

            default:
                break;
        }

        YoLog.d(1, Constant.getLogTag(), "Playing: " + isPlaying() + ", Buffering:" + isPlaybackBuffering());
    }

    /* package */ synchronized void onAdvertSkip(final long playhead) {
        signalActionTrackingEvent("skip");

        try {
            // The skip beacons fire and the handler is notified before the playhead moves, so both
            // use the old position. didSkip() receives the old and new positions.
            mPolicyHandler.didSkip(mPlayhead, playhead, mLinearAdBreaks);
        } catch (Exception exception) {
            YoLog.e(Constant.getLogTag(), "Exception caught from policy handler", exception);
            mDefaultPlaybackPolicyHandler.didSkip(mPlayhead, playhead, mLinearAdBreaks);
        }

        this.mPlayhead = playhead;
    }

    abstract void onPlaybackStart(long playhead);

    /* package */ synchronized void onPlaybackContinue() {
        // Continue only clears the buffering flag and fires no beacons.
        if (mPlaybackBuffering) {
            mPlaybackBuffering = false;
            YoLog.trace("playbackEvent continue");
        } else {
            YoLog.d(1, Constant.getLogTag(), "Reporting CONTINUE when not buffering");
        }
    }

    /* package */ synchronized void onPlaybackPause() {
        // The pause beacons fire only on a change from playing to paused, so repeated PAUSE events
        // do not repeat them.
        if (mPlaying) {
            mPlaying = false;

            signalActionTrackingEvent("pause");
        } else {
            YoLog.d(1, Constant.getLogTag(), "Reporting PAUSE when already paused");
        }
    }

    /* package */ synchronized void onPlaybackResume() {
        // The resume beacons fire only on a change from paused to playing.
        if (!mPlaying) {
            mPlaying = true;

            signalActionTrackingEvent("resume");
        } else {
            YoLog.d(1, Constant.getLogTag(), "Reporting RESUME when already playing");
        }
    }

    /* package */ synchronized void onPlaybackRewind(final long playhead) {
        signalActionTrackingEvent("rewind");

        // The rewind beacons are fired with the playhead as it was before the rewind.
        this.mPlayhead = playhead;
    }

    /* package */ synchronized void onPlaybackSeek(final long playhead) {
        try {
            // The handler sees the previous and the requested positions before the stored playhead
            // is overwritten.
            mPolicyHandler.didSeek(mPlayhead, playhead, mLinearAdBreaks);
        } catch (Exception e) {
            YoLog.e(Constant.getLogTag(), "Exception caught from policy handler", e);
            mDefaultPlaybackPolicyHandler.didSeek(mPlayhead, playhead, mLinearAdBreaks);
        }

        YoLog.trace("playbackEvent seek " + playhead);
        this.mPlayhead = playhead;
    }

    /* package */ synchronized void onPlaybackStall() {
        // A stall counts only while playing and not already buffering. Otherwise it is logged and
        // ignored.
        if (mPlaying && !mPlaybackBuffering) {
            mPlaybackBuffering = true;
            YoLog.trace("playbackEvent stall");
        } else {
            YoLog.d(1, Constant.getLogTag(), "Reporting STALL when already buffering");
        }
    }

    public synchronized void onPlaybackStart() {
		// This overload changes only the playing flag and the trace. It fires no beacons.
		if (!mPlaying) {
            mPlaying = true;
            YoLog.trace("playbackEvent start");
		} else {
			YoLog.d(1, Constant.getLogTag(), "Reporting START when already playing");
		}
	}

    /* package */ synchronized void onPlaybackStop() {
        // Stop takes effect only while playing. It clears buffering too and fires the current
        // advert's closeLinear report once.
        if (mPlaying){
            // reset the playback buffering state
            mPlaying = false;
            mPlaybackBuffering = false;
            YoLog.trace("playbackEvent stop");

            Advert advert = mCurrentAdvert;
            if (advert != null) {
                TrackingReport report = advert.getTrackingReportLinear("closeLinear");
                if (report != null) {
                    fireTrackingReport(report);
                }
            }
        }
    }

    /**
     * Records the new playhead position, tracing it at most every 5 seconds or when it moves back.
     *
     * @param position the playhead position in milliseconds.
     */
    @Override
    public void onPlayheadUpdate(long position) {

        // A playhead is traced on the first update, whenever it moves backwards, and otherwise
        // only at least 5000 ms after the last traced position. Example: after tracing 10000, the
        // values 12000 and 14999 are skipped and 15000 is traced. A traced position of 0 leaves
        // the check open, so the next update traces again.
        if(mLastTraced == 0L || position < mLastTraced || position - mLastTraced >= 5000L) {
            YoLog.trace("sdk playhead " + position);
            mLastTraced = position;
        }

        // The old playhead is saved before it is overwritten, so getLastPlayed() returns the
        // position before this update.
        mLastPlayed = mPlayhead;
	    mPlayhead = position;
    }

    @Override
    public void onViewSizeChange(ViewSize size) {
        switch(size) {
            case EXPANDED:
                signalActionTrackingEvent("playerExpand");
                break;

            case COLLAPSED:
                signalActionTrackingEvent("playerCollapse");
                break;

            default:
                break;
        }
    }

    @Override
    public void onVolumeChange(boolean isMuted) {
        if(isMuted) {
            signalActionTrackingEvent("mute");
        } else {
            signalActionTrackingEvent("unmute");
        }
    }

    @Override    
    public long willSeekTo(long position) {
		try {
			return mPolicyHandler.willSeekTo(position, mLinearAdBreaks, mPlayhead);
		} catch (Exception e) {
			YoLog.e(Constant.getLogTag(), "Exception caught from policy handler", e);
			return mDefaultPlaybackPolicyHandler.willSeekTo(position, mLinearAdBreaks, mPlayhead);
		}
	}

    @Override
    public void notifyTrackingEvent(String eventType, Creative creative) {

        // Only the observer callback is raised, and only when the creative belongs to a known
        // advert. No beacons are fired here.
        Advert advert = getAdvertForCreative(creative);
        if (advert != null) {
            YoLog.trace("trackingEvent " + eventType);
            mReportsManager.raiseTrackingCallback(eventType, this);
        }
    }

    /**
     * Shuts down the Session and notifies observers with the TIMEOUT enum event.
     */
    void onSessionTimeout() {
        // Unlike shutdown(), this only changes the state and notifies observers. The reports
        // manager is left running.
        YoLog.e(Constant.getLogTag(), "Acme Session has expired");
        setState(SessionState.SHUTDOWN);
        getReportsManager().raiseSessionErrorCallback(AnalyticEventObserver.SessionError.TIMEOUT, this);
    }

    /**
     * Notifies observers if any tracking errors have been collected.
     */
    void raiseTrackingErrors() {
        // The collected tracking errors are not cleared here, so every call raises TRACKING_ERROR
        // again while any remain.
        if (!mTrackingErrors.copy().isEmpty()) {
            getReportsManager().raiseSessionErrorCallback(AnalyticEventObserver.SessionError.TRACKING_ERROR, this);
        }
    }

    public void removeAllNonLinearAdBreaks() {
        mNonLinearAdBreaks.clear();
        mDisplayAdBreaks.clear();
    }

    public void removeNonLinearAdBreak(AdBreak adBreak) {
        // The break is removed from both lists, so the caller need not know whether it is
        // non-linear or display.
        mNonLinearAdBreaks.remove(adBreak);
        mDisplayAdBreaks.remove(adBreak);
    }

    /**
     * Returns the break start position that should be used in place of the requested
     * break start position; a break that starts at, or within the tolerance of, the end of the
     * last linear break with the same position starts at the end of that break.
     *
     * @param requestedStart The start position originally requested
     * @param originator    The requesting source of the break creation.
     * @return a normalised position to use when computing ad break residency.
     */
    @Override
    public long normaliseAdBreakStart(final long requestedStart, final String originator) {

        // Only the most recently added linear break is compared. With no linear breaks, the
        // requested start is returned unchanged.
        if (!mLinearAdBreaks.isEmpty()) {

            final List<AdBreak> breaks = mLinearAdBreaks;
            final AdBreak breakInList = breaks.get(breaks.size() - 1);
            final String originatorPosition = AdBreak.normalisePosition(originator, requestedStart, BreakType.LINEAR);

            // Only a break reported at the same normalised position, compared case-insensitively,
            // can absorb the request. Breaks at different positions never merge.
            if (breakInList.getPosition().equalsIgnoreCase(originatorPosition)) {

                final long inListBreakEnd = breakInList.getStart() + breakInList.getDuration();
                final long configTolerance = mSessionProperties.getConsecutiveBreakTolerance() * 1000L;
                // The configured tolerance is capped by the playlist target duration. With the
                // default target duration of 11000, a larger configured value still gives 11000.
                // With the default tolerance of 0, only overlapping requests are moved.
                final long timeTolerance = Math.min(configTolerance, getTargetDuration());

                // A request that overlaps the last break, or starts less than the tolerance after
                // its end, is moved to that end. Example: the last break starts at 60000 with
                // duration 30000, so it ends at 90000. With a tolerance of 2000, a request at
                // 85000 or at 91500 returns 90000, and a request at 92000 is kept.
                if (inListBreakEnd > requestedStart || (requestedStart - inListBreakEnd) < timeTolerance) {
                    return inListBreakEnd;
                }
            }
        }

        return requestedStart;
    }

    /**
     * Fire off beacons in an action-based tracking list.
     *
     * @param type the beacon type, for example "mute".
     */
    private void signalActionTrackingEvent(final String type) {

        Advert advert = mCurrentAdvert;
        // Nothing fires for inactive or filler adverts or for an empty event type.
        if (advert == null || !advert.isActive() || advert.isFiller() || TextUtils.isEmpty(type))
            return;

        YoLog.trace("actionEvent " + type);
        List<TrackingReport> beacons = advert.getTrackingReports(type);
        ReportingParams params = new ReportingParams(
                getPlayhead(),
                advert.getStart(),
                advert.getLinearCreative().getAssetUri(),
                advert.getMacroSubstitutions());

        if (!beacons.isEmpty()) {
            mReportsManager.fireBeacons(beacons, params);
        }

        // Observers are told of the action even when the advert has no beacons of that type.
        mReportsManager.raiseTrackingCallback(type, this);
    }

    /**
     * Fire off all the tracking beacons in the schedule that have timings
     * at or before the playhead, allowing a 10 ms leeway. They are removed from the
     * schedule to guarantee they are only ever sent once.
     *
     * @param playhead the current playhead position in milliseconds.
     */
	void signalTimelineTrackingEvents(final long playhead) {

        Advert advert = mCurrentAdvert;
        // Timeline beacons are skipped for inactive and filler adverts, and their schedule is left
        // untouched.
        if (advert == null || !advert.isActive() || advert.isFiller())
            return;

        ReportingParams params = new ReportingParams(
                getPlayhead(),
                advert.getStart(),
                advert.getLinearCreative().getAssetUri(),
                advert.getMacroSubstitutions());

        // Keys that were handled are collected here and removed after the loop, so the schedule is
        // not changed while its entry set is being iterated.
        List<Integer> publishedEntries = new ArrayList<>();

        for (Map.Entry<Integer, String> e : advert.getTrackingSchedule().entrySet()) {
            // The 10 ms leeway lets an entry keyed at 5000 fire once the playhead reaches 4990.
            long adjustedPlayhead  = 10L + playhead;

            // not time for this beacon yet
            if (adjustedPlayhead < e.getKey().intValue()) {
                continue;
            }

            YoLog.d(8, Constant.getLogTag(), String.format(Locale.ROOT, "Tracking entry retrieved: %s at:%dms", e.getValue(), adjustedPlayhead));
            (publishedEntries).add(e.getKey());
            TrackingReport report = advert.getTrackingReportLinear(e.getValue());
            if (report != null) {
                mReportsManager.fireBeacon(report, params);
            }

            // Every event whose name contains "progress" is traced and reported to observers as
            // plain "progress". The beacon fired above still uses the full name.
            String beacon = (e.getValue().contains("progress") ? "progress" : e.getValue());
            YoLog.trace("timelineEvent " + beacon);
            mReportsManager.raiseTrackingCallback(beacon, this);
        }

		removeKeysFromTrackingSchedule(publishedEntries);
	}

    /**
     * Removes tracking event entries with the key value in the given list.
     *
     * @param listOfTrackingBeaconKeys identifiers of the tracking entries to remove.
     */
    void removeKeysFromTrackingSchedule(final List<Integer> listOfTrackingBeaconKeys) {

        for (Integer trackingBeaconKey : listOfTrackingBeaconKeys) {
            mCurrentAdvert.removeFromTrackingSchedule(trackingBeaconKey);
        }
    }

    /**
     * Initialises a new reports manager to use for this session.
     *
     * @param reportsManager the reports manager to use.
     */
    void setReportsManager(ReportsManager reportsManager) { mReportsManager = reportsManager; }

	/**
	 * Set the target duration value, in milliseconds, found in the most recently fetched playlist.
     *
     * @param targetDuration the new target duration.
     */
    void setTargetDuration(final int targetDuration) {
        // This value caps the break-joining tolerance used by normaliseAdBreakStart().
        mTargetDuration = targetDuration;
    }

    /**
     * Set the analytics URL to use for this session.
     *
     * @param analyticsUrl the analytics URL string.
     */
	void setAnalyticsUrl(String analyticsUrl) {
		mAnalyticsUrl = analyticsUrl;
    }

    /**
     * Sets the ad break to be interpreted in reference to the session.
     *
     * @param adBreak
     *            The ad break to be made the current ad break.
     */
	synchronized void setCurrentAdBreak(AdBreak adBreak) {
		mCurrentAdBreak = adBreak;
	}

    /**
     * Sets the advert to be the current advert of the ad break; null when outside an ad break.
     *
     * @param advert
     *            The advert to be made the current advert.
     */
	synchronized void setCurrentAdvert(Advert advert) {
        mCurrentAdvert = advert;
	}

    /**
     * Sets the id string for the session.
     *
     * @param identifier - the id value to assign to the session.
     */
	void setIdentifier(String identifier) { mIdentifier = identifier; }

    /**
     * Cache an incoming analytic update.
     *
     * @param payload the updated analytic payload.
     */
    void setLastAnalyticUpdate(AnalyticPayload payload) { mLastAnalyticUpdate = payload; }

    /**
     * Sets the playback policy handler and informs it of the playback mode. Passing
     * <b>null</b> restores the default policy handler.
     *
     * @param policyHandler the policy handler.
     */
	public void setPlaybackPolicyHandler(PlaybackPolicyHandler policyHandler) {
        // Set policy handler to the internal default policy handler if a null reference is passed in.
		if (policyHandler == null) {
			policyHandler = mDefaultPlaybackPolicyHandler;
		}
		
		mPolicyHandler = policyHandler;
		
		// inform policy handler about the playback mode 
		try {
            // An exception here is logged and ignored, so the handler stays installed.
            mPolicyHandler.setPlaybackMode(getPlaybackMode());
        } catch (Exception e) {
            YoLog.e(Constant.getLogTag(), "Exception caught from policy handler", e);
        }
		
		// remember a default policy handler as the fallback handler
		if (mPolicyHandler instanceof DefaultPlaybackPolicyHandler) {
			mDefaultPlaybackPolicyHandler = mPolicyHandler;
		}
	}

    /**
     * Sets the url that can be used to retrieve playlist resources.
     *
     * @param playbackUrl Url the playlist can be obtained from.
     */
    void setPlaybackUrl(final String playbackUrl) { mPlaybackUrl = playbackUrl; }

    /**
     * Sets the Playhead variable.
     *
     * @param playhead in milliseconds.
     */
	void setPlayhead(long playhead) { mPlayhead = playhead; }

    /**
     * The setter for the resultCode.
     *
     * @param resultCode the result code of the session
     */
    void setResultCode(final int resultCode) { mResultCode = resultCode; }

	/**
	 * Sets the state of the session.
	 * @param state state of the session.
	 */
	void setState(SessionState state) { mSessionState = state; }

    /**
     * The session stops playback tracking, flushes its reports and enters the SHUTDOWN state.
     */
    public synchronized void shutdown() {

        // Stopping playback comes first, so the closeLinear beacon is fired before the reports
        // manager is shut down. The session is then removed from the factory by its token.
        YoLog.d(2, Constant.getLogTag(), "Session shutdown");

        // Stop any session level tracking.
        onPlaybackStop();

        // Shut down the reports manager.
        mReportsManager.shutdown();

        // Change state to inactive.
        setState(SessionState.SHUTDOWN);

        // Remove this session instance from the collection.
        SessionFactory.shutdown(getToken());

        YoLog.trace("sessionEnd");
    }

    /**
     * Suppress or resume analytics reports.
     *
     * @param suppressed flag indicating of suppression should be enabled.
     */
    public void suppressAnalytics(boolean suppressed) {

        // Suppression changes first, so the breakStart beacon fired on lifting it within a break
        // is not itself suppressed.
        mReportsManager.suppressReports(suppressed);

        // fire the breakStart beacon when suppression is lifted within a break.
        if (!suppressed && mCurrentAdBreak != null) {
            TrackingReport breakStart = mCurrentAdBreak.getTrackingReport("breakStart", true);
            getReportsManager().fireBeacon(breakStart, new ReportingParams(getPlayhead()));
        }
    }
}
