/*
 * Wraps an ExoPlayer 2 SimpleExoPlayer behind the VideoPlayer interface and turns its state into
 * State objects for one PlayerStateListener. initialize needs a view from attachView, and play
 * needs a sequence from setVideoSequence. initialize builds the player with an EventLogger that
 * gets this object as its StatePropagator, and play prepares a media source for the sequence's
 * current video. Every state read goes through buildPlayerState, which maps ExoPlayer's playback
 * states to PlayerState values and, while playing, writes position and duration back into the
 * current video. Once the sequence reports itself finished, getState stops the player and
 * dispatches ENDED.
 */
package de.cyletra.vp2gen.core.exo2;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;

import de.cyletra.vp2gen.R;
import de.cyletra.vp2gen.core.VideoPlayer;
import de.cyletra.vp2gen.core.VideoPlayerControl;
import de.cyletra.vp2gen.interfaces.PlayerStateListener;
import de.cyletra.vp2gen.model.meta.Cutlist;
import de.cyletra.vp2gen.model.meta.PlayerError;
import de.cyletra.vp2gen.model.meta.PlayerState;
import de.cyletra.vp2gen.model.meta.State;
import de.cyletra.vp2gen.model.meta.event.PlayerEvent;
import de.cyletra.vp2gen.model.meta.event.PlayerStateChangedEvent;
import de.cyletra.vp2gen.util.UriUtil;

import java.net.URI;
import java.util.UUID;

import okhttp3.OkHttpClient;

public class VideoPlayerExo2AwesomeImpl implements VideoPlayer, StatePropagator {

    /**
     * Shared by every instance and passed as transfer listener only to content data sources, so
     * those downloads feed the bandwidth estimate that AdaptiveTrackSelection uses.
     */
    private final static DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
    private final Context context;
    private final Handler handler;
    /**
     * Created in initialize; until then getControls returns null.
     */
    private ExoPlayerControls controls;
    private SimpleExoPlayerView playerView;
    /**
     * Bandwidth-metered factory built in the constructor; used for HLS, progressive media and DASH
     * or SmoothStreaming chunks.
     */
    private DataSource.Factory dataSourceFactory;
    private Cutlist.VideoSequence videoSequence;
    private EventLogger eventLogger;
    private PlayerStateListener stateListener;
    private SimpleExoPlayer player;
    private WidevineMediaDrmCallback drmCallback;

    public VideoPlayerExo2AwesomeImpl(Context context) {
        this.context = context;
        // Bound to the constructing thread's looper; media sources and the DRM session manager
        // post their events through it.
        handler = new Handler();
        dataSourceFactory = createDataSourceFactory(true);
    }

    @Override
    public VideoPlayerControl getControls() {
        return controls;
    }

    @Override
    public State getState() {
        // A fresh State per call; building it also stores the current position into the video
        // while playing.
        State state = new State();
        state.setPlayerState(buildPlayerState());
        // While the sequence is finished, every call stops the player and dispatches this same
        // State as ENDED before returning it, so repeated calls send repeated ENDED notifications.
        if (videoSequence != null && videoSequence.isFinished()) {
            player.stop();
            notifyEnded(state);
        }

        return state;
    }

    public void dispatchState(State state) {
        if (stateListener != null) {
            stateListener.onStateChanged(state);
        }
    }

    @Override
    public void initialize() throws Exception {
        DrmSessionManager drmSessionManager;
        // An unsupported DRM scheme shows a long toast and rethrows, so no player is created.
        try {
            drmSessionManager = getDrmSessionManager();
        } catch (UnsupportedDrmException e) {
            Toast.makeText(context, R.string.error_drm_unsupported_scheme, Toast.LENGTH_LONG).show();
            throw e;
        }
        // Adaptive selection weighs tracks by the shared bandwidth meter's estimate.
        AdaptiveTrackSelection.Factory track = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(track);
        eventLogger = new EventLogger(trackSelector, this);
        DefaultRenderersFactory renderersFactory =
                new DefaultRenderersFactory(context, drmSessionManager, DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF);
        player = ExoPlayerFactory.newSimpleInstance(renderersFactory, trackSelector);
        // playerView must already be set by attachView, otherwise this throws
        // NullPointerException.
        playerView.setPlayer(player);
        controls = new ExoPlayerControls(player);
        // The logger listens to player, video and audio debug events.
        player.addListener(eventLogger);
        player.setVideoDebugListener(eventLogger);
        player.setAudioDebugListener(eventLogger);
    }

    @Override
    public void release() {
        if (player != null) {
            player.release();
            // With the player nulled, buildPlayerState reports UNKNOWN and play skips preparing.
            player = null;
        }
    }

    @Override
    public void attachView(View view) {
        // The cast requires a SimpleExoPlayerView; a null view is stored and only the rebinding is
        // skipped.
        this.playerView = (SimpleExoPlayerView) view;
        if (playerView != null && player != null) {
            playerView.setPlayer(player);
            // The seek targets the player's own current position, so the playback point stays the
            // same after rebinding.
            controls.seekTo(controls.getCurrentPosition());
        }
    }

    @Override
    public void setVideoSequence(Cutlist.VideoSequence videoSequence) {
        this.videoSequence = videoSequence;
    }

    @Override
    public void play(boolean autoPlay) {
        Log.e("VideoPlayerExo2AwesomeI", "Prepare called!");

        // Resume point in seconds, stored by buildPlayerState while the video played; e.g. 42
        // seeks to 42,000 ms below.
        int resumeFromSeconds = videoSequence.getVideo().getPosition();
        if (player != null) {
            boolean haveResumePosition = resumeFromSeconds > 0;
            player.seekTo(resumeFromSeconds * 1000L);
            player.setPlayWhenReady(autoPlay);
            // No extension override, so the type comes from the URI's last path segment.
            MediaSource mediaSource = createMediaSource(videoSequence.getVideo().getUri(), null);
            // With a resume position, resetPosition is false and the seek above is kept; with 0
            // the position is reset to the start. resetState true drops the previous source's
            // state.
            player.prepare(mediaSource, !haveResumePosition, true);
        }
    }

    @Override
    public void onPlayerEvent(PlayerEvent event) {
        // getState() may already have dispatched this same State object as ENDED. It is then
        // not dispatched a second time here.
        State state = getState();
        if (videoSequence != null && videoSequence.isFinished()) {
            return;
        }
        state.setEvent(event);
        // Replaces the snapshot getState built with a fresh one taken just before dispatch.
        state.setPlayerState(buildPlayerState());
        dispatchState(state);
    }

    @Override
    public void onError(PlayerError error) {
        // Errors go out in a new State with no event, together with the current player state.
        State state = new State();
        state.setError(error);
        state.setPlayerState(buildPlayerState());
        dispatchState(state);
    }

    @Override
    public void setStateListener(PlayerStateListener stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public void setDrmCallback(WidevineMediaDrmCallback drmCallback) {
        this.drmCallback = drmCallback;
    }

    /**
     * Forces ENDED whatever ExoPlayer reports, because here the finished sequence decides the end.
     */
    private void notifyEnded(State state) {
        state.setEvent(new PlayerStateChangedEvent());
        state.setPlayerState(buildPlayerState());
        state.getPlayerState().setState(PlayerState.State.ENDED);
        dispatchState(state);
    }

    private PlayerState buildPlayerState() {
        PlayerState state = new PlayerState();
        if (player != null) {
            int playbackState = player.getPlaybackState();
            // IDLE maps to INITIALIZED, and READY splits into PLAYING or PAUSED by playWhenReady;
            // any other value leaves the state unset.
            switch (playbackState) {
                case Player.STATE_IDLE:
                    state.setState(PlayerState.State.INITIALIZED);
                    break;
                case Player.STATE_BUFFERING:
                    state.setState(PlayerState.State.BUFFERING);
                    break;
                case Player.STATE_READY:
                    if (player.getPlayWhenReady()) {
                        state.setState(PlayerState.State.PLAYING);
                    } else {
                        state.setState(PlayerState.State.PAUSED);
                    }
                    break;
                case Player.STATE_ENDED:
                    state.setState(PlayerState.State.ENDED);
                    break;
            }

            // For the position below, milliseconds are rounded to tenths, then integer division
            // truncates to seconds: 12,960 ms gives 129.6, rounded 130, then 13; 12,940 ms gives
            // 129, then 12.
            state.setBufferedPercentage(player.getBufferedPercentage());
            // Current position in whole seconds
            state.setPosition((long) (Math.round((float) player.getCurrentPosition() / 100) / 10));
            if (videoSequence != null) {
                state.setVideoSequence(videoSequence);
                // Only while PLAYING are position and duration written into the video, and play
                // later resumes from that position.
                if (PlayerState.State.PLAYING.equals(state.getState())) {
                    // Remember the progress and duration of the playing video
                    videoSequence.getVideo().setPosition((int) state.getPosition());
                    // Skipped while the duration is unknown (TIME_UNSET); milliseconds are
                    // truncated to seconds, e.g. 90,999 ms becomes 90.
                    if (player.getDuration() != C.TIME_UNSET) {
                        videoSequence.getVideo().setDuration((int) (player.getDuration() / 1000));
                    }
                }
            }
        } else {
            state.setState(PlayerState.State.UNKNOWN);
        }

        return state;
    }

    private DrmSessionManager getDrmSessionManager() throws UnsupportedDrmException {
        // A Widevine session manager is requested only while no video sequence is set; otherwise
        // playback has no DRM session manager.
        return videoSequence == null ? createDrmSessionManager(C.WIDEVINE_UUID) : null;
    }

    private DrmSessionManager createDrmSessionManager(UUID uuid) throws UnsupportedDrmException {
        // Below API 18, or with no callback set, this returns null and playback runs without DRM.
        if (Util.SDK_INT < 18 || drmCallback == null) {
            return null;
        } else {
            // FrameworkMediaDrm.newInstance throws UnsupportedDrmException for an unsupported
            // scheme, which initialize turns into a toast.
            return new DefaultDrmSessionManager<>(uuid,
                    FrameworkMediaDrm.newInstance(uuid), drmCallback, null, handler, eventLogger);
        }
    }

    private MediaSource createMediaSource(URI uri, String overrideExtension) {
        Uri videoUri = UriUtil.toAndroidUri(uri);
        // A null URI or one without a last path segment counts as TYPE_OTHER; otherwise the
        // override (prefixed with a dot) or the segment picks the type, e.g. ".m3u8" gives HLS and
        // ".mpd" gives DASH.
        int type = videoUri == null || videoUri.getLastPathSegment() == null
                ? C.TYPE_OTHER : Util.inferContentType(
                !TextUtils.isEmpty(overrideExtension) ? "." + overrideExtension : videoUri.getLastPathSegment());
        MediaSource mediaSource;
        switch (type) {
            case C.TYPE_SS:
                // The manifest loads through an unmetered factory while chunks use the metered
                // one, so only media data counts toward the bandwidth estimate.
                mediaSource = new SsMediaSource(videoUri, createDataSourceFactory(false),
                        new DefaultSsChunkSource.Factory(dataSourceFactory), handler, eventLogger);
                break;
            case C.TYPE_DASH:
                mediaSource = new DashMediaSource(videoUri, createDataSourceFactory(false),
                        new DefaultDashChunkSource.Factory(dataSourceFactory), handler, eventLogger);
                break;
            case C.TYPE_HLS:
                mediaSource = new HlsMediaSource(videoUri, dataSourceFactory, handler, eventLogger);
                break;
            case C.TYPE_OTHER:
                mediaSource = new ExtractorMediaSource(videoUri, dataSourceFactory, new DefaultExtractorsFactory(), handler, eventLogger);
                break;
            // Any other inferred type is rejected with IllegalStateException.
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
        return mediaSource;
    }

    private DataSource.Factory createDataSourceFactory(boolean isContentSource) {
        // Content sources get the bandwidth meter as transfer listener; all others get none.
        return new DefaultDataSourceFactory(context, isContentSource ? bandwidthMeter : null,
                createHttpDataSourceFactory(isContentSource));
    }

    private HttpDataSource.Factory createHttpDataSourceFactory(boolean isContentSource) {
        // Each factory gets its own OkHttpClient; Util.getUserAgent combines the given name with
        // the app's version.
        OkHttpClient httpClient = new OkHttpClient.Builder().build();
        return new OkHttpDataSourceFactory(httpClient, Util.getUserAgent(context, "Excalibur"),
                isContentSource ? bandwidthMeter : null, null);

    }
}
