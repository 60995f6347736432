/*
 * Wraps a SimpleExoPlayer for one PlayerView and connects it to the app's listeners, preferences
 * and DRM setup. initialize builds a track selector. Unless the config is for a smart TV, the
 * selector starts with subtitles off and a bitrate cap from preferences. It then creates the
 * player, with or without a Widevine session manager depending on the DRM flags, scheme and
 * callback set beforehand. prepare turns the current video sequence's URI into a DASH,
 * SmoothStreaming, HLS or progressive source, starts playback at the stored offset, and attaches
 * analytics for content videos. EventLogger reports back through the StatePropagator methods,
 * which build State snapshots from getPlayerState and push them to the registered
 * PlayerStateListener.
 */
package de.cyletra.vp2gen.core.exo2;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;

import de.cyletra.vp2gen.core.VideoPlayerControl;
import de.cyletra.vp2gen.core.VideoQuality;
import de.cyletra.vp2gen.interfaces.CloseCaptionsChangedListener;
import de.cyletra.vp2gen.interfaces.DrmErrorListener;
import de.cyletra.vp2gen.interfaces.PlayerStateListener;
import de.cyletra.vp2gen.interfaces.VideoQualityChangedListener;
import de.cyletra.vp2gen.model.AbstractVideo;
import de.cyletra.vp2gen.model.ContentVideo;
import de.cyletra.vp2gen.model.bitmovin.BitmovinAnalytics;
import de.cyletra.vp2gen.model.meta.Cutlist;
import de.cyletra.vp2gen.model.meta.PlayerConfig;
import de.cyletra.vp2gen.model.meta.PlayerError;
import de.cyletra.vp2gen.model.meta.PlayerState;
import de.cyletra.vp2gen.model.meta.State;
import de.cyletra.vp2gen.model.meta.event.PlayerEvent;
import de.cyletra.vp2gen.model.meta.event.PlayerStateChangedEvent;
import de.cyletra.vp2gen.ui.PlayerFragment;
import de.cyletra.vp2gen.util.ConstantKt;
import de.cyletra.vp2gen.util.UriUtil;

import java.net.URI;
import java.util.UUID;

import okhttp3.OkHttpClient;

import timber.log.Timber;

public class ExoPlayer implements StatePropagator {
    private static final String TAG = "ExoPlayer";
    /**
     * Renderer index used with setRendererDisabled to switch subtitles; it matches the text
     * renderer's slot in the default renderer order of video, audio, text.
     */
    private static final int TEXT_TRACK = 2;

    /**
     * Null until initialize creates a player and again after release, which is why most methods
     * check it before use.
     */
    private SimpleExoPlayer simpleExoPlayer;
    /**
     * Only set on the Widevine path and may still be null there; drmSessionManagerOrNone
     * substitutes DRM_UNSUPPORTED for media sources.
     */
    private DrmSessionManager drmSessionManager;
    private DefaultTrackSelector trackSelector;
    private ExoPlayerControls exoPlayerControls;
    private EventLogger eventLogger;
    private PlayerStateListener playerStateListener;
    private UUID drmProtectionScheme;

    /**
     * Starts as the caller's flag from isDrmProtected, but getPlayerState overwrites it from the
     * current video format's drmInitData once a format is known; error states report it.
     */
    private boolean isDrmProtected = false;
    private boolean isStrictDrm1080p = false;
    private VideoQualityChangedListener videoQualityChangedListener;
    private CloseCaptionsChangedListener closeCaptionsChangedListener;
    private DrmErrorListener drmErrorListener;

    /**
     * prepare dereferences this without a null check, so setVideoSequence must come before
     * prepare.
     */
    private Cutlist.VideoSequence currentVideoSequence;
    private PlayerView simpleExoPlayerView;
    private PlayerFragment playerFragment;
    private final Context context;
    private WidevineMediaDrmCallback widevineMediaDrmCallback;

    private ContentVideo contentVideo;
    private PlayerConfig playerConfig;

    //Bitmovin
    private BitmovinAnalytics bitmovinAnalytics;

    private final Handler mainHandler;
    /**
     * One meter shared by every data source factory built with useBandwidthMeter true, so measured
     * throughput comes from media chunk loads only.
     */
    private final DefaultBandwidthMeter BANDWIDTHMETER;
    /**
     * Metered factory used for media segments and HLS; DASH and SmoothStreaming manifests get a
     * separate unmetered factory in buildMediaSource.
     */
    private final DataSource.Factory mediaDataSourceFactory;

    public ExoPlayer(Context context,
                     VideoQualityChangedListener videoQualityChangedListener,
                     CloseCaptionsChangedListener closeCaptionsChangedListener,
                     DrmErrorListener drmErrorListener) {

        this.context = context;
        BANDWIDTHMETER = new DefaultBandwidthMeter.Builder(context).build();
        // The no-argument Handler binds to the constructing thread's Looper, so the object must be
        // built on such a thread; media source events are delivered to eventLogger through it.
        mainHandler = new Handler();
        mediaDataSourceFactory = buildDataSourceFactory(true, context);
        this.videoQualityChangedListener = videoQualityChangedListener;
        this.closeCaptionsChangedListener = closeCaptionsChangedListener;
        this.drmErrorListener = drmErrorListener;
    }

    public VideoPlayerControl getPlayerControl() {
        return exoPlayerControls;
    }

    /**
     * If the sequence reports finished, propagateEndState rewrites this same State to ENDED with a
     * state-changed event and pushes it to the listener before it is returned, so callers see the
     * ENDED form too.
     */
    public State getState() {
        State state = new State();
        state.setPlayerState(getPlayerState());
        if (currentVideoSequence != null && currentVideoSequence.isFinished()) {
            propagateEndState(state);
        }
        return state;
    }

    private void propageState(State state) {
        if (playerStateListener == null) {
            return;
        }
        playerStateListener.update(state);
    }

    /**
     * Requires setView beforehand, because the created player is handed to simpleExoPlayerView
     * without a null check; DRM flags, scheme and callback must also be set first.
     */
    public void initialize(PlayerConfig playerConfig) {
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        trackSelector = new DefaultTrackSelector(context, videoTrackSelectionFactory);
        // On a smart TV the selector keeps library defaults; elsewhere the text renderer starts
        // disabled and the video bitrate is capped by the stored preference.
        if (!playerConfig.isSmartTV()) {
            trackSelector.setParameters(new DefaultTrackSelector.ParametersBuilder()
                    .setRendererDisabled(TEXT_TRACK, true)
                    .setMaxVideoBitrate(getVideoQualityFromPrefs(prefs)));
        }


        // Creates simpleExoPlayer; when DRM setup fails, no new player is built, so an early
        // return skips the logger and controls wiring.
        initializeDrmSessionManager();
        if (simpleExoPlayer == null) {
            return;
        }

        // eventLogger is also attached to every media source by buildMediaSource, so initialize
        // has to run before prepare.
        eventLogger = new EventLogger(trackSelector, this);
        simpleExoPlayerView.setPlayer(simpleExoPlayer);
        exoPlayerControls = new ExoPlayerControls(simpleExoPlayer);

        simpleExoPlayer.addListener(eventLogger);
        simpleExoPlayer.addAnalyticsListener(eventLogger);
    }

    /**
     * Maps the stored quality title to a bitrate constant; a missing preference, a null value or
     * any unmatched title all end up at HD_QUALITY_BITRATE.
     */
    public int getVideoQualityFromPrefs(SharedPreferences prefs) {
        String videoQuality = prefs.getString("videoQualityTitle", "Sehr hoch");
        if (videoQuality == null) {
            videoQuality = "Sehr hoch";
        }
        int maxBitRate = ConstantKt.HD_QUALITY_BITRATE;
        switch (videoQuality) {
            case "Sehr hoch":
                maxBitRate = ConstantKt.HD_QUALITY_BITRATE;
                break;
            case "Hoch":
                maxBitRate = ConstantKt.HIGH_QUALITY_BITRATE;
                break;
            case "Standard":
                maxBitRate = ConstantKt.DEFAULT_QUALITY_BITRATE;
                break;
            case "Niedrig":
                maxBitRate = ConstantKt.LOW_QUALITY_BITRATE;
                break;
        }
        return maxBitRate;
    }

    /**
     * The DRM path runs when either flag is set and accepts only the Widevine UUID. A null or
     * other scheme raises UnsupportedDrmException, which goes to drmErrorListener if one exists
     * and is logged otherwise. In that case the method leaves simpleExoPlayer unassigned.
     */
    private void initializeDrmSessionManager() {
        if ((isDrmProtected || isStrictDrm1080p)) {
            try {

                if (C.WIDEVINE_UUID.equals(drmProtectionScheme)) {
                    // May be null on old SDKs or without a callback; the manager is not given to
                    // the player builder but supplied per source through drmSessionManagerOrNone.
                    drmSessionManager =
                            buildDrmSessionManager(drmProtectionScheme, widevineMediaDrmCallback);
                    DefaultRenderersFactory defaultRenderersFactory =
                            new DefaultRenderersFactory(context).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF);
                    simpleExoPlayer = new SimpleExoPlayer.Builder(context, defaultRenderersFactory)
                            .setTrackSelector(trackSelector).build();

                    Log.d(TAG, "Stream is DRM protected");
                } else {
                    throw new UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME);
                }

            } catch (UnsupportedDrmException e) {
                if (drmErrorListener != null) {
                    drmErrorListener.onUnsupportedDrmException();
                } else {
                    Timber.e("Error by init Player" + e.getMessage());
                }
            }
        } else {
            simpleExoPlayer = new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build();
            Log.d(TAG, "Stream is not DRM protected");
        }
    }

    /**
     * Detaches analytics before releasing the player. The analytics object is kept, so a later
     * attachBitmovinAnalyticsToExoplayer reattaches it instead of creating a new one.
     */
    public void release() {
        if (bitmovinAnalytics != null) {
            bitmovinAnalytics.detachPlayer();
        }

        if (simpleExoPlayer != null) {
            simpleExoPlayer.release();
            simpleExoPlayer = null;
        }
    }

    /**
     * The view must be a PlayerView. When a player already exists, the view is rebound to it and
     * the player seeks to its own current position.
     */
    public void setView(View view) {
        simpleExoPlayerView = (PlayerView) view;
        if (simpleExoPlayer != null) {
            simpleExoPlayerView.setPlayer(simpleExoPlayer);
            exoPlayerControls.seekTo(exoPlayerControls.getCurrentPosition());
        }
    }

    public void setVideoSequence(Cutlist.VideoSequence videoSequence) {
        currentVideoSequence = videoSequence;
    }

    public void prepare(boolean resetPlayer) {
        if (simpleExoPlayer != null) {
            AbstractVideo video = currentVideoSequence.getVideo();
            // Offset is in seconds and becomes milliseconds for seekTo; for example, 90 gives
            // seekTo(90000) with resetPosition false, while 0 or less resets the position.
            int offset = video.getPosition();
            boolean resetPosition = offset <= 0;
            // Without context, content video and player config, no source is set and only
            // playWhenReady is applied to whatever is already loaded.
            if (context != null && contentVideo != null && playerConfig != null) {
                URI uri = currentVideoSequence.getVideo().getUri();
                MediaSource mediaSource = buildMediaSource(uri, context);
                //Attach bitmovin analytics only to content video
                if (video instanceof ContentVideo && playerConfig.getWithBitmovinAnalytics()) {
                    attachBitmovinAnalyticsToExoplayer(contentVideo, context, simpleExoPlayer, playerConfig);
                }
                // Order matters: the source is set, then prepared, then the stored offset is
                // applied by seeking.
                simpleExoPlayer.setMediaSource(mediaSource, resetPosition);
                simpleExoPlayer.prepare();
                simpleExoPlayer.seekTo(offset * 1000L);
            }
            simpleExoPlayer.setPlayWhenReady(true);
        }
        Log.e(TAG, "Prepare called!");
    }

    /**
     * Creates the analytics object at most once, and only for a content video with an id and
     * tracking info; later calls just reattach the existing object to the given player, and
     * otherwise nothing happens.
     */
    void attachBitmovinAnalyticsToExoplayer(ContentVideo contentVideo, Context context, SimpleExoPlayer simpleExoPlayer, PlayerConfig playerConfig) {
        if (bitmovinAnalytics == null &&
                contentVideo != null &&
                contentVideo.getId() != null && contentVideo.getTrackingInfo() != null &&
                context != null && playerConfig != null) {

            bitmovinAnalytics = new BitmovinAnalytics(context, contentVideo, playerConfig);
            bitmovinAnalytics.attachPlayer(simpleExoPlayer);

        } else if (bitmovinAnalytics != null) {
            bitmovinAnalytics.attachPlayer(simpleExoPlayer);
        }
    }

    /**
     * Needs initialize to have run, since trackSelector is used directly; before tracks are mapped
     * it returns false.
     */
    public boolean checkIfCloseCaptionAvailable() {

        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null) {
            return false;
        }
        // Captions are available if any text renderer has at least one track group.
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(i);
            if (trackGroups.length != 0) {
                // The mapped renderer index equals the player's renderer index, so the player can
                // report each renderer's type.
                switch (simpleExoPlayer.getRendererType(i)) {
                    case C.TRACK_TYPE_AUDIO:
                        break;
                    case C.TRACK_TYPE_VIDEO:
                        break;
                    case C.TRACK_TYPE_TEXT:
                        return true;
                    default:
                        break;
                }
            }
        }
        return false;
    }


    @Override
    public void propagateEventState(PlayerEvent playerEvent) {
        State state = getState();
        state.setPlayerEvent(playerEvent);
        state.setPlayerState(getPlayerState());
        propageState(state);
    }

    @Override
    public void propagateErrorState(PlayerError playerError, Exception exception) {
        State state = new State();
        state.setPlayerError(playerError);
        state.setPlayerState(getPlayerState());
        state.setDrmProtected(isDrmProtected);

        if (exception instanceof ExoPlaybackException) {
            ExoPlaybackException exoPlaybackException = (ExoPlaybackException) exception;
            if (exoPlaybackException.type == ExoPlaybackException.TYPE_SOURCE &&
                    exoPlaybackException.getSourceException() instanceof BehindLiveWindowException) {
                prepare(true);
            }
        }

        // Errors whose message mentions MediaDrm make the fragment show a security-level warning
        // and handle the content video; playerFragment is used unchecked, so setPlayerFragment
        // must have been called.
        if (playerError.getMessage() != null && playerError.getMessage().contains("MediaDrm")) {
            if (playerConfig != null && contentVideo != null) {
                playerFragment.showWidevineSecuritySDWarning(playerConfig.isSmartTV(), ConstantKt.SECURITY_LEVEL_THREE, simpleExoPlayerView, true);
                playerFragment.handleMediaDrmException(contentVideo);
            }
        }

        // Logs the same condition before the error state is sent.
        if (exception instanceof ExoPlaybackException) {
            ExoPlaybackException exoPlaybackException = (ExoPlaybackException) exception;
            if (exoPlaybackException.type == ExoPlaybackException.TYPE_SOURCE &&
                    exoPlaybackException.getSourceException() instanceof BehindLiveWindowException) {
                Log.d(TAG, "BehindLiveWindowException is thrown");
            }
        }
        propageState(state);
    }

    public void setPlayerStateListener(PlayerStateListener playerStateListener) {
        this.playerStateListener = playerStateListener;
    }

    /**
     * Read by initializeDrmSessionManager, so it only affects a player created after the call.
     */
    public void isDrmProtected(boolean isDrmProtected) {
        this.isDrmProtected = isDrmProtected;
    }

    public void isStrictDrmProtected1080p(boolean isStrictDrm1080p) {
        this.isStrictDrm1080p = isStrictDrm1080p;
    }

    public void setDrmProtectionScheme(UUID drmProtectionScheme) {
        this.drmProtectionScheme = drmProtectionScheme;
    }

    public UUID getDrmProtectionScheme() {
        return drmProtectionScheme;
    }

    public void setWidevineMediaDrmCallback(WidevineMediaDrmCallback widevineMediaDrmCallback) {
        this.widevineMediaDrmCallback = widevineMediaDrmCallback;
    }


    public WidevineMediaDrmCallback getWidevineMediaDrmCallback() {
        return widevineMediaDrmCallback;
    }

    /**
     * Replaces the state's player state with a fresh snapshot and forces it to ENDED regardless of
     * the player's own state.
     */
    private void propagateEndState(State state) {
        state.setPlayerEvent(new PlayerStateChangedEvent());
        state.setPlayerState(getPlayerState());
        state.getPlayerState().setState(PlayerState.State.ENDED);
        propageState(state);
    }

    /**
     * Has side effects: it refreshes isDrmProtected and, while playing, writes position and
     * duration back into the current sequence's video.
     */
    private PlayerState getPlayerState() {
        PlayerState state = new PlayerState();

        if (simpleExoPlayer != null) {
            if (simpleExoPlayer.getVideoFormat() != null) {
                isDrmProtected = simpleExoPlayer.getVideoFormat().drmInitData != null;
            }

            // IDLE is reported as INITIALIZED, and READY splits into PLAYING or PAUSED by
            // playWhenReady.
            switch (simpleExoPlayer.getPlaybackState()) {
                case Player.STATE_IDLE:
                    state.setState(PlayerState.State.INITIALIZED);
                    break;
                case Player.STATE_BUFFERING:
                    state.setState(PlayerState.State.BUFFERING);
                    break;
                case Player.STATE_READY:
                    if (simpleExoPlayer.getPlayWhenReady()) {
                        state.setState(PlayerState.State.PLAYING);
                    } else {
                        state.setState(PlayerState.State.PAUSED);
                    }
                    break;
                case Player.STATE_ENDED:
                    state.setState(PlayerState.State.ENDED);
                    break;
                default:
                    break;
            }
            state.setBufferingPercentage(simpleExoPlayer.getBufferedPercentage());
            // Converts milliseconds to whole seconds by rounding to tenths and then
            // integer-dividing by 10; 12345 ms gives 123 then 12, while 12960 ms gives 130 then
            // 13.
            state.setCurrentPosition(Math.round(simpleExoPlayer.getCurrentPosition() / 100F) / 10);

            if (currentVideoSequence != null) {
                state.setVideoSequence(currentVideoSequence);
                // Position and duration are saved only while playing, and prepare later reads that
                // position back as its start offset.
                if (PlayerState.State.PLAYING.equals(state.getState())) {
                    currentVideoSequence.getVideo().setPosition((int) state.getCurrentPosition());
                    // While the duration is still unknown the player returns TIME_UNSET, which
                    // would produce a meaningless value, so duration is only stored once known, as
                    // whole seconds.
                    if (simpleExoPlayer.getDuration() != C.TIME_UNSET) {
                        currentVideoSequence.getVideo().setDuration((int) (simpleExoPlayer.getDuration() / 1000));
                    }
                }
            }

        } else {
            // Without a player the state is UNKNOWN and no position or buffering is filled in.
            state.setState(PlayerState.State.UNKNOWN);
        }
        return state;
    }

    /**
     * Returns null below API 18 or without a callback; otherwise the framework MediaDrm provider
     * is used and the callback performs provisioning and license requests.
     */
    DrmSessionManager buildDrmSessionManager(
            UUID uuid, WidevineMediaDrmCallback widevineMediaDrmCallback) throws UnsupportedDrmException {

        if (Util.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 || widevineMediaDrmCallback == null) {
            return null;
        }

        return new DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(uuid, FrameworkMediaDrm.DEFAULT_PROVIDER).build(widevineMediaDrmCallback);
    }

    /**
     * The stream type is inferred from the extension of the URI's last path segment. A null URI or
     * one with no path segment is treated as progressive.
     */
    public MediaSource buildMediaSource(URI uri, Context context) {

        Uri mUri = UriUtil.toAndroidUri(uri);

        int type =
                mUri != null && mUri.getLastPathSegment() != null ? Util.inferContentType(mUri.getLastPathSegment()) : C.TYPE_OTHER;

        switch (type) {
            case C.TYPE_DASH:
                // DASH and SmoothStreaming load chunks through the metered factory but manifests
                // through an unmetered one; each source reports events to eventLogger on
                // mainHandler.
                DashMediaSource dashMediaSource = new DashMediaSource.Factory(new DefaultDashChunkSource.Factory(mediaDataSourceFactory),
                        buildDataSourceFactory(false, context)).setDrmSessionManagerProvider(mediaItem -> drmSessionManagerOrNone())
                        .createMediaSource(MediaItem.fromUri(mUri));
                dashMediaSource.addEventListener(mainHandler, eventLogger);

                return dashMediaSource;
            case C.TYPE_SS:
                SsMediaSource ssMediaSource = new SsMediaSource.Factory(
                        new DefaultSsChunkSource.Factory(mediaDataSourceFactory), buildDataSourceFactory(false, context))
                        .setDrmSessionManagerProvider(mediaItem -> drmSessionManagerOrNone())
                        .createMediaSource(MediaItem.fromUri(mUri));
                ssMediaSource.addEventListener(mainHandler, eventLogger);

                return ssMediaSource;
            case C.TYPE_HLS:

                MediaSource mediaSource = new HlsMediaSource.Factory(mediaDataSourceFactory)
                        .setDrmSessionManagerProvider(mediaItem -> drmSessionManagerOrNone()).createMediaSource(MediaItem.fromUri(mUri));
                mediaSource.addEventListener(mainHandler, eventLogger);

                return mediaSource;
            case C.TYPE_OTHER:
                ProgressiveMediaSource extractorMediaSource =
                        new ProgressiveMediaSource.Factory(mediaDataSourceFactory)
                                .setDrmSessionManagerProvider(mediaItem -> drmSessionManagerOrNone()).createMediaSource(MediaItem.fromUri(mUri));
                extractorMediaSource.addEventListener(mainHandler, eventLogger);

                return extractorMediaSource;
            // Any other inferred type constant is rejected with an exception instead of producing
            // a source.
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    private DrmSessionManager drmSessionManagerOrNone() {
        // With DRM_UNSUPPORTED, sources without DRM data still play when no session manager was
        // built.
        return drmSessionManager != null ? drmSessionManager : DrmSessionManager.DRM_UNSUPPORTED;
    }

    /**
     * DefaultDataSourceFactory handles local schemes itself and hands http and https requests to
     * the OkHttp factory; the meter is passed only when requested.
     */
    private DataSource.Factory buildDataSourceFactory(boolean useBandwidthMeter, Context context) {
        return new DefaultDataSourceFactory(context, useBandwidthMeter ? BANDWIDTHMETER : null,
                buildHttpDataSourceFactory(useBandwidthMeter, context));
    }

    /**
     * Each call builds a new OkHttpClient with default settings; the user agent combines the given
     * name with app information from Util.getUserAgent.
     */
    private HttpDataSource.Factory buildHttpDataSourceFactory(boolean useBandwidthMeter, Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        OkHttpClient okHttpClient = builder.build();

        String userAgent = Util.getUserAgent(context, "Excalibur");
        return new OkHttpDataSourceFactory(okHttpClient, userAgent, useBandwidthMeter ?
                BANDWIDTHMETER : null, null);
    }

    /**
     * buildUponParameters keeps existing settings such as the bitrate cap and only toggles the
     * text renderer; the listener is told afterwards.
     */
    public void onCloseCaptionsButtonClickEvent(boolean isSubtitleTrackOn) {
        if (isSubtitleTrackOn) {
            trackSelector.setParameters(trackSelector.buildUponParameters().setRendererDisabled(TEXT_TRACK, false));
        } else {
            trackSelector.setParameters(trackSelector.buildUponParameters().setRendererDisabled(TEXT_TRACK, true));
        }
        if (closeCaptionsChangedListener != null) {
            closeCaptionsChangedListener.onCloseCaptionsChanged(isSubtitleTrackOn);
        }
    }

    /**
     * Replaces only the bitrate cap, leaving the subtitle setting as it was.
     */
    public void onVideoQualityButtonChangedEvent(VideoQuality videoQuality) {
        trackSelector.setParameters(trackSelector.buildUponParameters().setMaxVideoBitrate(videoQuality.getBitRate()));
        if (videoQualityChangedListener != null) {
            videoQualityChangedListener.onVideoQualityChanged(videoQuality);
        }
    }

    public void setPlayerConfig(PlayerConfig playerConfig) {
        this.playerConfig = playerConfig;
    }

    public void setContentVideo(ContentVideo contentVideo) {
        this.contentVideo = contentVideo;
    }

    public PlayerFragment getPlayerFragment() {
        return playerFragment;
    }

    public void setPlayerFragment(PlayerFragment playerFragment) {
        this.playerFragment = playerFragment;
    }

    BitmovinAnalytics getBitmovinAnalytics() {
        return bitmovinAnalytics;
    }

    void setBitmovinAnalytics(BitmovinAnalytics bitmovinAnalytics) {
        this.bitmovinAnalytics = bitmovinAnalytics;
    }
}
