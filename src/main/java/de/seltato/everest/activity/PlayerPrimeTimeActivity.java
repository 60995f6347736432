/*
 * Runs one full-screen prime-time playback: prerolls, then the content video, then postrolls, then
 * a hand-off to AutoPlayActivity. onCreate reads the video from the shared VideoSession and loads
 * side data (the EPG for live, video-bar movies for VOD). It then checks rights: first the
 * ConcurrencyValidator, then BlockingValidator for live or a validator-status request for VOD.
 * prepareForStart picks the phase to run from flags kept in VideoSession. Each phase builds a
 * fresh VideoFragment around the PrimeTimeSession playlist, and the playlist-finished callback
 * moves playListState on so nextAction can start the next phase.
 */
package de.seltato.everest.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.cast.framework.CastButtonFactory;

import de.greenrobot.event.EventBus;
import de.seltato.everest.EverestApp;
import de.seltato.everest.controller.CastController;
import de.seltato.everest.controller.ErrorBuilder;
import de.seltato.everest.controller.MovieStatisticsController;
import de.seltato.everest.domain.EverestDataHelper;
import de.seltato.everest.domain.NetworkServiceClient;
import de.seltato.everest.domain.deserializer.ValidatorDeserializer;
import de.seltato.everest.event.AppEvents;
import de.seltato.everest.model.json.BumperCollection;
import de.seltato.everest.model.json.Movies;
import de.seltato.everest.util.BugsnagHelper;
import de.seltato.everest.util.PrefsHelper;
import de.seltato.everest.util.SystemUiUtils;
import de.seltato.everest.video.BlockingValidator;
import de.seltato.everest.video.ConcurrencyValidator;
import de.seltato.everest.video.DetailMediaController;
import de.seltato.everest.video.LiveTvMediaController;
import de.seltato.everest.video.PrimeTimeSession;
import de.seltato.everest.video.TvAdClickPlugin;
import de.seltato.everest.video.Video;
import de.seltato.everest.video.VideoController;
import de.seltato.everest.video.VideoSession;
import de.seltato.tvnow.R;
import de.seltato.videoplayer.VideoFragment;
import de.seltato.videoplayer.VideoPlayerConfig;
import de.seltato.videoplayer.VideoState;
import de.seltato.videoplayer.interfaces.OnPlaylistFinishedListener;
import de.seltato.videoplayer.interfaces.OnVideoAdRequestCompletedListener;
import de.seltato.videoplayer.plugins.StopMusicServicePlugin;
import de.seltato.videoplayer.plugins.adprovider.PridenexAdProvider;
import de.seltato.videoplayer.plugins.cornerlogo.NTVCornerLogo;
import de.seltato.videoplayer.plugins.cornerlogo.RTL2CornerLogo;
import de.seltato.videoplayer.plugins.cornerlogo.RTLCornerLogo;
import de.seltato.videoplayer.plugins.cornerlogo.RTLNitroCornerLogo;
import de.seltato.videoplayer.plugins.cornerlogo.RTLPlusCornerLogo;
import de.seltato.videoplayer.plugins.cornerlogo.SuperRTLCornerLogo;
import de.seltato.videoplayer.plugins.cornerlogo.VOXCornerLogo;
import de.seltato.videoplayer.plugins.placement.DontCallBadge;
import de.seltato.videoplayer.plugins.placement.PriceProvided;
import de.seltato.videoplayer.plugins.placement.ProductPlacement;
import de.seltato.videoplayer.videos.AbstractVideo;
import de.seltato.videoplayer.videos.AdVideo;
import de.seltato.videoplayer.videos.Bumper;
import de.seltato.videoplayer.videos.Closer;
import de.seltato.videoplayer.videos.ContentVideo;
import de.seltato.videoplayer.videos.Midroll;
import de.seltato.videoplayer.videos.Postroll;
import de.seltato.videoplayer.videos.Preroll;
import de.seltato.videoplayer.videos.Sponsoring;
import de.seltato.videoplayer.videos.SponsoringOpener;

import java.util.List;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

import timber.log.Timber;

/**
 * The activity is the only owner of phase progress within one visit. VideoSession holds the flags
 * that let a new instance resume at the right phase.
 */
public class PlayerPrimeTimeActivity extends AppCompatActivity {

    /**
     * Used as the reporting tag when the player reports an incompatible device to Bugsnag.
     */
    static final String TAG = PlayerPrimeTimeActivity.class.getSimpleName();

    /**
     * Bound by ButterKnife in onCreate. Every use checks for null, because the player listeners
     * can fire while the view is not bound.
     */
    @BindView(R.id.player_video_progress)
    ProgressBar progressBar;

    /**
     * Replaced by a new instance in every phase (preroll, content, postroll) by initVideoFragment.
     * It stays null until the first phase starts, so getCurrentVideoState and onStart guard
     * against null.
     */
    VideoFragment videoFragment;

    /**
     * Current phase of the playlist flow. START_CONTENT and FINISHED_CONTENT count as content for
     * statistics (see isContentState), and nextAction branches on the FINISHED_* values.
     */
    private VideoController.PlayListState playListState;

    /**
     * The video chosen elsewhere and read from VideoSession in onCreate. Its id, live flag and
     * resume seconds drive rights checks, ad handling and the resume position.
     */
    Video video;

    /**
     * Each handle is replaced when its network request is started, and unsubscribeAll cancels any
     * that are still running when the activity is destroyed.
     */
    private Subscription videoBarSubscription = Subscriptions.a();
    private Subscription epgSubscription = Subscriptions.a();
    private Subscription validatorStatusSubscription = Subscriptions.a();

    /**
     * Only logs focus changes. The same instance must be passed to abandonAudioFocus in onDestroy
     * to release the focus requested in stopAudioFromOtherApps.
     */
    private final AudioManager.OnAudioFocusChangeListener audioFocusChangeListener = focusChange ->
            Timber.d("stopAudioFromOtherApps: focusChange: " + focusChange);

    /**
     * Per-activity holder of the player config, the playlist, the Pridenex ad provider and the
     * reporting plugins. It is created only when a video is present.
     */
    PrimeTimeSession primeTimeSession;

    /**
     * Shortcut to the VideoSession singleton. State stored there outlives this activity, such as
     * preroll/content-finished flags, pause state, EPG items and movies.
     */
    VideoSession session;

    /**
     * Last values reported by the player progress listener, in milliseconds. They are passed to
     * MovieStatisticsController whenever progress is tracked during content.
     */
    int currentPosition, duration;

    /**
     * Entry point. Without a video in the session the activity finishes at once, and Android then
     * goes straight to onDestroy. Otherwise it shows the spinner and starts the load → rights →
     * playback chain.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        ButterKnife.bind(this);
        session = VideoSession.INSTANCE;
        video = session.getVideo();
        // primeTimeSession stays null on this path, so every method that uses it relies on being
        // reached only through loadData.
        if (video == null) {
            finish();
        } else {
            primeTimeSession = new PrimeTimeSession();
            showProgressBar();
            loadData();
        }
    }

    /**
     * Hides the system UI and registers for the StopPlayerEvent. If the user had paused with the
     * pause button before the activity was stopped, autostart is turned off so the restart does
     * not resume playback on its own.
     */
    @Override
    protected void onStart() {
        super.onStart();
        SystemUiUtils.hideSystemUi(this);
        EventBus.getDefault().register(this);
        if (videoFragment != null && session.isPlayerPausedByPauseButton()) {
            videoFragment.setAutostart(false);
        }
        VideoSession.INSTANCE.setPlayerActive(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.main_activity_menu, menu);
        if (!EverestApp.castDisabled) {
            CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.media_route_menu_item);
        }
        return true;
    }

    /**
     * Stopping saves content progress but does not finish the activity. Both validators are
     * stopped through stopPlayer, and onStart marks the player active again on return.
     */
    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        VideoSession.INSTANCE.setPlayerActive(false);
        // finishActivity=false keeps the activity alive; saveMovieStatistics=true records progress
        // only if content was playing and the position is above zero.
        stopPlayer(false, true);
    }

    /**
     * Releases what onCreate and the phases acquired: the player fragment, the pending network
     * subscriptions and the audio focus. It also clears the fragment reference held by
     * CastController so the singleton does not keep the destroyed fragment.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Timber.d("onDestroy: ");
        removeVideoFragment();
        unsubscribeAll();
        ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(audioFocusChangeListener);
        CastController.INSTANCE.setVideoFragment((VideoFragment) null);
    }

    /**
     * Posted through EventBus while the activity is started, and handled on the main thread. It
     * stops both validators, saves content progress and finishes the activity.
     */
    public void onEventMainThread(AppEvents.StopPlayerEvent event) {
        stopPlayer(true, true);
    }

    /**
     * -- CHECK & FETCH RIGHTS
     */

    private void loadData() {
        // Live playback needs the EPG before the rights check. VOD loads the movies for the video
        // bar instead.
        if (video.isLive()) {
            loadEpg();
        } else {
            loadVideoBarMovies();
        }
    }

    /**
     * A failed video-bar request is only logged, and the rights check still runs, so missing
     * related movies never block playback. Non-Movies results are ignored but also lead on to
     * checkRights.
     */
    private void loadVideoBarMovies() {
        int movieId = video.getId();
        videoBarSubscription = NetworkServiceClient.INSTANCE.getVideoBarMovies(movieId)
                .subscribe(data -> {
                    if (data instanceof Movies) {
                        Movies movies = (Movies) data;
                        VideoSession.INSTANCE.setMovies(movies);
                    }
                    checkRights();
                }, throwable -> {
                    Timber.d("loadVideoBarMovies: " + throwable);
                    checkRights();
                });
    }

    /**
     * Unlike the VOD path, an EPG failure stops the chain: the error dialog is shown and its
     * button finishes the activity, so checkRights is never reached.
     */
    private void loadEpg() {
        epgSubscription = NetworkServiceClient.INSTANCE.getEpg()
                .subscribe(epgItems -> {
                    VideoSession.INSTANCE.setEpgItems(epgItems);
                    checkRights();
                }, throwable -> {
                    Timber.d("loadEpg: " + throwable);
                    showError(throwable);
                });
    }

    /**
     * Shared error dialog whose positive button closes the player. It does not stop validators by
     * itself; callers pair it with handleError where needed.
     */
    private void showError(Throwable throwable) {
        new ErrorBuilder(this).setThrowable(throwable).setTag(VideoController.class.getSimpleName()).setOnPositiveButtonListener(() ->
                finish()).show();
    }

    /**
     * First rights step. If the concurrency validator is already valid, it goes straight to the
     * blocking check for the video type. Otherwise it validates asynchronously and the listener
     * continues the chain.
     */
    final void checkRights() {
        ConcurrencyValidator concurrencyValidator = ConcurrencyValidator.getOrCreate();
        // The listener is set before validate() so its asynchronous result reaches this activity.
        // On error the dialog is shown and both validators are stopped.
        concurrencyValidator.setListener(new VideoController.ValidatorListener() {

            @Override
            public void onFinished() {
                Timber.d("checkRights: ConcurrencyValidator: onFinished: ");
                if (video.isLive()) {
                    checkLiveBlocking();
                } else {
                    checkVodBlocking();
                }
            }

            @Override
            public void onError(Throwable t) {
                Timber.d("checkRights: ConcurrencyValidator: onError: ");
                showError(t);
                handleError("checkRights");
            }
        });
        if (concurrencyValidator.isValid()) {
            if (video.isLive()) {
                checkLiveBlocking();
            } else {
                checkVodBlocking();
            }
        } else {
            concurrencyValidator.validate();
        }
    }

    /**
     * Live blocking check, using the same pattern as checkRights. A valid cached result leads
     * straight to prepareForStart; otherwise the session's blocking request is validated and the
     * listener continues.
     */
    private void checkLiveBlocking() {
        BlockingValidator blockingValidator = BlockingValidator.getInstance();
        blockingValidator.setListener(new VideoController.ValidatorListener() {
            @Override
            public void onFinished() {
                Timber.d("checkLiveBlocking: onFinished: ");
                prepareForStart();
            }

            @Override
            public void onError(Throwable t) {
                Timber.d("checkLiveBlocking: onError: ");
                showError(t);
                handleError("checkLiveBlocking");
            }
        });
        if (blockingValidator.isValid()) {
            prepareForStart();
        } else {
            BlockingValidator.getInstance().validate(session.getBlockingRequest());
        }
    }

    /**
     * VOD blocking check done with a one-off status request for the video id. A geoblocked result
     * shows a closing dialog. Errors stop playback only when BlockingValidator classes them as
     * blocking errors; any other failure still proceeds to prepareForStart.
     */
    private void checkVodBlocking() {
        String videoSourceId = String.valueOf(video.getId());
        validatorStatusSubscription = NetworkServiceClient.INSTANCE.getValidatorStatus(videoSourceId)
                .subscribe(data -> {
                    Timber.d("checkVodBlocking: success: ");
                    // The result is cast without a type check, so this request is expected to
                    // deliver a ValidatorDeserializer.Status.
                    if (((ValidatorDeserializer.Status) data).geoblocked) {
                        Timber.d("checkVodBlocking: Episode is geoblocked");
                        new ErrorBuilder(this).setMessageKey("mobile.video.geoblocked").setTag(PlayerPrimeTimeActivity.class.getSimpleName()).setOnPositiveButtonListener(() ->
                                finish()).show();
                    } else {
                        prepareForStart();
                    }
                }, throwable -> {
                    Timber.d("checkVodBlocking: error: " + throwable);
                    if (BlockingValidator.isBlockingError(throwable)) {
                        showError(throwable);
                        handleError("checkVodBlocking");
                    } else {
                        prepareForStart();
                    }
                });
    }

    /**
     * Common teardown after a rights or player error: marks the player inactive and stops both
     * validators. The tag only identifies the caller in the log.
     */
    private void handleError(String tag) {
        Timber.d("handleError: ERROR: " + tag);
        session.setPlayerActive(false);
        ConcurrencyValidator.getOrCreate().stop();
        BlockingValidator.getInstance().stop();
    }

    /**
     * -- PREPARE FOR PRIMETIME PLAYBACK
     */

    final void prepareForStart() {
        Timber.d("prepareForStart: ");
        stopAudioFromOtherApps();
        // Chooses the phase from the session flags, so a recreated activity resumes where the last
        // one stopped. Content finished leads to postrolls, prerolls finished leads to content,
        // and otherwise playback starts with prerolls. Audio focus is requested first so other
        // apps stop playing before any phase starts.
        if (session.isContentFinished()) {
            Timber.d("prepareForStart: isContentFinished = true: ");
            startPostrolls();
        } else if (session.arePreRollsFinished()) {
            Timber.d("prepareForStart: arePreRollsFinished = true: ");
            startContent();
        } else {
            startPrerolls();
        }
    }

    /**
     * Requests permanent music-stream focus. The result is only logged, so playback continues even
     * if the request is refused.
     */
    private void stopAudioFromOtherApps() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int result = audioManager.requestAudioFocus(audioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Timber.d("stopAudioFromOtherApps: AUDIOFOCUS_REQUEST_GRANTED");
        } else {
            Timber.d("stopAudioFromOtherApps: NO AUDIOFOCUS_REQUEST_GRANTED");
        }
    }

    /**
     * -- VIDEO FRAGMENT
     */

    private void initVideoFragment() {
        // Builds a fresh fragment for the current phase. The playlist and config go in as
        // serializable arguments, so their state at this moment is what the fragment starts with.
        // Listeners, the media controller, ad provider callbacks and plugins are all attached
        // before startPlay adds the fragment to the layout.
        VideoPlayerConfig config = primeTimeSession.getConfig();
        config.setUserAgent(PrefsHelper.getString("user_agent", ""));
        Bundle args = new Bundle();
        args.putSerializable("PLAYLIST_ARGUMENT", primeTimeSession.getPlaylist());
        args.putSerializable("CONFIG_ARGUMENT", config);
        videoFragment = new VideoFragment();
        videoFragment.setArguments(args);
        videoFragment.setIsFullScreen(true);

        // The cast controller always points at the newest fragment. onDestroy resets it to null.
        CastController.INSTANCE.setVideoFragment(videoFragment);

        setupVideoFragmentListeners();
        setupMediaController();
        setupPridenex();
        registerPlugins();
    }

    /**
     * Player callbacks: an incompatibility report and dialog, spinner visibility while loading,
     * progress bookkeeping for statistics, error handling, and the playlist-finished hand-off that
     * drives phase changes.
     */
    private void setupVideoFragmentListeners() {
        videoFragment.setOnIncompatibleListener(() -> {
            String deviceInfoText = "Device: " + android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL + " | Android: " + Build.VERSION.RELEASE;
            BugsnagHelper.report(TAG, deviceInfoText);
            Timber.d("setOnIncompatibleListener: " + deviceInfoText);
            new ErrorBuilder(this).setMessageKey("mobile.android.videoplayer.incompatible").setTag(PlayerPrimeTimeActivity.class.getSimpleName()).setOnPositiveButtonListener(() ->
                    finish()).show();
        });
        videoFragment.setOnLoadStartedListener(() -> {
            Timber.d("setupListener: seekBar.setVisibility(View.VISIBLE)");
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        });
        videoFragment.setOnLoadFinishedListener(() -> {
            Timber.d("setupListener: seekBar.setVisibility(View.GONE)");
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        });
        // Stores position and duration for later statistics calls. The first progress report also
        // hides the spinner shown since onCreate.
        videoFragment.setOnProgressChangedListener((currentPositionInMillis, duration) -> {
            Timber.d("setupListener: currentPositionInMillis: " + currentPositionInMillis + " | duration: " + duration);
            this.currentPosition = currentPositionInMillis;
            this.duration = duration;
            if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
                hideProgressBar();
            }
        });
        // During content, progress is saved before anything else so an error does not lose the
        // watch position.
        videoFragment.setOnVideoPlayerErrorListener(videoPlayerError -> {
            String errorCode = "code: " + videoPlayerError.getErrorCode() + " | details: " + videoPlayerError.getErrorDetails();
            Timber.d("initVideoFragment: Errorcode: " + errorCode);
            if (isContentState()) {
                MovieStatisticsController.INSTANCE.trackProgress(video.getId(), false, duration, currentPosition);
            }
            // This error code is only logged: no dialog is shown and the validators keep running.
            // Every other code shows the no-stream dialog and stops validation.
            if (videoPlayerError.getErrorCode() == 3307) {
                Timber.d("initVideoFragment: videoError: 3307");
            } else {
                new ErrorBuilder(this).setMessage(getString(R.string.video_no_stream_available)).setTag(PlayerPrimeTimeActivity
                        .class.getSimpleName()).setErrorCode(videoPlayerError.getErrorCode()).setOnPositiveButtonListener(() ->
                        finish()).show();
                handleError("setOnVideoPlayerErrorListener");
            }
        });

        // Only onPlaylistFinished affects control flow. Aborted playlists and midroll
        // interruptions are only logged.
        videoFragment.setOnPlaylistFinishListener(new OnPlaylistFinishedListener() {
            @Override
            public void onPlaylistFinished() {
                Timber.d("onPlaylistFinished: ");
                // The phase is judged from the last video the fragment played and from what the
                // playlist held. The checks are ordered: content first, then prerolls or a
                // sponsoring opener anywhere in the list, then postrolls, then a closer or
                // midroll. For example, a list of [Sponsoring opener, Preroll] ending on the
                // preroll gives FINISHED_PREROLLS and sets the session's prerolls-finished flag.
                VideoState state = getCurrentVideoState();
                if (state != null) {
                    boolean containsPrerolls = false;
                    boolean containsPostrolls = false;
                    // The playlist must be scanned before clearPlaylist below, which empties it
                    // for the next phase.
                    for (
                            AbstractVideo v : primeTimeSession.getPlaylist().getVideoSequenceList()) {
                        if (v instanceof Preroll || v instanceof SponsoringOpener) {
                            containsPrerolls = true;
                        } else if (v instanceof Postroll) {
                            containsPostrolls = true;
                        }
                    }
                    AbstractVideo abstractVideo = state.getVideo();
                    if (abstractVideo instanceof ContentVideo) {
                        playListState = VideoController.PlayListState.FINISHED_CONTENT;
                        session.setContentFinished(true);
                    } else if (containsPrerolls) {
                        playListState = VideoController.PlayListState.FINISHED_PREROLLS;
                        session.setPreRollsFinished(true);
                    } else if (containsPostrolls) {
                        playListState = VideoController.PlayListState.FINISHED_POSTROLLS;
                    } else if (abstractVideo instanceof Closer || abstractVideo instanceof Midroll) {
                        playListState = VideoController.PlayListState.FINISHED_MIDROLLS;
                    } else if (playListState == VideoController.PlayListState.START_PREROLL) {
                        playListState = VideoController.PlayListState.FINISHED_PREROLLS;
                        session.setPreRollsFinished(true);
                    }
                }
                // Clearing here lets the next phase's empty-playlist check fetch new ads or add
                // the content afresh.
                primeTimeSession.clearPlaylist();
                nextAction();
            }

            @Override
            public void onPlaylistAborted() {
                Timber.d("onPlaylistAborted: ");
            }

            @Override
            public void interruptVideoForMidrolls(Midroll midroll, int overlayTime) {
                Timber.d("interruptVideoForMidrolls: ");
            }
        });
    }

    /**
     * Live uses the stop-button controller, which tears down the player and validators and
     * finishes the activity. VOD uses the detail controller. The listeners are set statically on
     * the controller classes, and the fragment gets only the class.
     */
    private void setupMediaController() {
        Timber.d("setupMediaController: ");
        if (video.isLive()) {
            LiveTvMediaController.setOnStopButtonClickedListener(() -> {
                session.setPlayerActive(false);
                videoFragment.pause();
                removeVideoFragment();
                ConcurrencyValidator.getOrCreate().stop();
                BlockingValidator.getInstance().stop();
                finish();
            });
            videoFragment.setMediaController(LiveTvMediaController.class);
        } else {
            // Pressing play clears the pause flag and restarts the concurrency validator. Pausing
            // saves content progress and sets the flag, which onStart and startPlay read after a
            // restart.
            DetailMediaController.setOnPlayListener(() -> {
                session.setPlayerPausedByPauseButton(false);
                ConcurrencyValidator.getOrCreate().start();
            });
            DetailMediaController.setOnPauseListener(() -> {
                if (isContentState()) {
                    MovieStatisticsController.INSTANCE.trackProgress(video.getId(), false, duration, currentPosition);
                }
                session.setPlayerPausedByPauseButton(true);
            });
            videoFragment.setMediaController(DetailMediaController.class);
        }
    }

    /**
     * Moves to the next phase after one has finished or been skipped. Finished prerolls lead to
     * content, finished content leads to postrolls, and finished postrolls open AutoPlayActivity
     * with a fade and close this one. Other states, including FINISHED_MIDROLLS, do nothing.
     */
    private void nextAction() {
        Timber.d("nextAction: ");
        if (playListState != null) {
            if (playListState.equals(VideoController.PlayListState.FINISHED_PREROLLS)) {
                // Any pending seek position is reset to zero before the content starts.
                if (session.getPendingSeekPosition() > 0) {
                    session.setPendingSeekPosition(0);
                }
                startContent();
                if (isContentState()) {
                    // The call with true is made only if startContent left the state at
                    // START_CONTENT, which it does when the content is valid.
                    MovieStatisticsController.INSTANCE.trackProgress(video.getId(), true, duration, currentPosition);
                }
            } else if (playListState.equals(VideoController.PlayListState.FINISHED_CONTENT)) {
                if (isContentState()) {
                    MovieStatisticsController.INSTANCE.trackProgress(video.getId(), false, duration, currentPosition);
                }
                startPostrolls();
            } else if (playListState.equals(VideoController.PlayListState.FINISHED_POSTROLLS)) {
                Intent intent = new Intent(this, AutoPlayActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
            }
        }
    }

    /**
     * Connects the ad provider callbacks that fill the preroll and postroll playlists. The content
     * metadata, including the "long_form" type and ad keywords, is passed only when the session
     * content is valid.
     */
    private void setupPridenex() {
        Timber.d("setupPridenex: ");
        PridenexAdProvider pridenexAdProvider = primeTimeSession.getPridenexAdProvider();
        pridenexAdProvider.addOnVideoAdRequestCompletedListener(new OnVideoAdRequestCompletedListener() {
            @Override
            public void onPrerollFetched(List<AdVideo> list) {
                if (!isFinishing()) {
                    // Ad results can arrive after the activity has started finishing, and are then
                    // ignored. A bumper is added before the first Sponsoring ad, and once
                    // addBumper reports success no further bumper is tried for this list.
                    boolean sponsoringBumperAdded = false;
                    for (AdVideo adVideo : list) {
                        if (adVideo instanceof Sponsoring && !sponsoringBumperAdded) {
                            sponsoringBumperAdded = addBumper();
                        }
                        // Filter out error videos
                        String source = adVideo.getSource(AbstractVideo.VideoQuality.HIGH);
                        Timber.d("onPrerollFetched: " + source);
                        if (source != null && !TextUtils.equals("http://127.0.0.1", source)) {
                            primeTimeSession.getPlaylist().add(adVideo);
                        }
                    }
                    // When no usable preroll remains, the content starts directly and the session
                    // records prerolls as finished, so a later restart skips them.
                    if (primeTimeSession.getPlaylist().isEmpty()) {
                        playListState = VideoController.PlayListState.FINISHED_PREROLLS;
                        session.setPreRollsFinished(true);
                        startContent();
                        if (isContentState()) {
                            MovieStatisticsController.INSTANCE.trackProgress(video.getId(), true, duration, currentPosition);
                        }
                    } else {
                        // Live playback adds a further bumper after the prerolls, at the end of
                        // the playlist.
                        if (video.isLive()) {
                            addBumper();
                        }
                        startPlay();
                    }
                }
            }

            @Override
            public void onPostrollsFetched(List<AdVideo> list) {
                if (!isFinishing()) {
                    // A bumper goes in front of the first Postroll that comes after a Sponsoring
                    // ad. The flag is set only after the check, so a Sponsoring ad never gets a
                    // bumper before itself. For example, [Sponsoring, Postroll, Postroll] becomes
                    // Sponsoring, bumper, Postroll, Postroll.
                    boolean sponsoringIsAndWasInPlaylist = false;
                    boolean bumperAdded = false;
                    for (AdVideo adVideo : list) {
                        if (adVideo instanceof Postroll && sponsoringIsAndWasInPlaylist && !bumperAdded) {
                            bumperAdded = addBumper();
                        }
                        String source = adVideo.getSource(AbstractVideo.VideoQuality.HIGH);
                        Timber.d("onPostrollsFetched: " + source);
                        if (source != null && !TextUtils.equals("http://127.0.0.1", source)) {
                            primeTimeSession.getPlaylist().add(adVideo);
                        }
                        if (adVideo instanceof Sponsoring) {
                            sponsoringIsAndWasInPlaylist = true;
                        }
                    }
                    // With no usable postroll, nextAction goes straight on to AutoPlayActivity.
                    if (primeTimeSession.getPlaylist().isEmpty()) {
                        playListState = VideoController.PlayListState.FINISHED_POSTROLLS;
                        nextAction();
                    } else {
                        startPlay();
                    }
                }
            }

            @Override
            public void onMidrollsFetched(List<AdVideo> list) {
                Timber.d("onMidrollsFetched: ");
            }

            @Override
            public void onInventoryPixelsOnly(int i) {
                Timber.d("onInventoryPixelsOnly: ");
            }
        });

        String payCode = session.getAdContentId();
        List<String> keywords = session.getAdKeywords();
        if (session.isContentValid()) {
            pridenexAdProvider.setContentMetadata(payCode, "long_form", keywords);
        }
    }

    /**
     * Appends a random bumper for the station to the playlist when the collection has one with a
     * high-quality URL. Live takes the station saved for live TV ("rtl" if none is saved); VOD
     * takes the session station. The result is true whenever a station id was found, even if that
     * station had no usable bumper.
     */
    private boolean addBumper() {
        boolean bumperAdded = false;
        Bumper bumper = new Bumper();
        BumperCollection bumperCollection = NetworkServiceClient.INSTANCE.getBumperCollection();
        if (bumperCollection != null) {
            String stationId;
            if (video.isLive()) {
                stationId = PrefsHelper.getString("live_tv_selected_station", "rtl");
            } else {
                stationId = session.getStationId();
            }
            if (stationId != null) {
                de.seltato.everest.model.json.Bumper bumperJson = bumperCollection.getRandomBumperByStation
                        (stationId);
                if (bumperJson != null && !TextUtils.isEmpty(bumperJson.getUrlHq())) {
                    bumper.setSource(bumperJson.getUrlHq(), AbstractVideo.VideoQuality.HIGH);
                    primeTimeSession.getPlaylist().add(bumper);
                }
                // Set even when no bumper was added, so callers stop further attempts for the same
                // ad list.
                bumperAdded = true;
            }
        }
        return bumperAdded;
    }

    /**
     * Registration happens on each new fragment, so every phase gets the full plugin set. The logo
     * and badge plugins are registered only for VOD and only when the teaser data asks for them.
     */
    private void registerPlugins() {
        Timber.d("registerPlugins: ");
        videoFragment.registerPlugin(new StopMusicServicePlugin());
        videoFragment.registerPlugin(primeTimeSession.getPridenexReportingPlugin());
        registerTvAdClickPlugin();
        registerCornerLogoPlugin();
        registerProductPlacementPlugins();
        videoFragment.registerPlugin(primeTimeSession.getDwellReportingPlugin());
        videoFragment.registerPlugin(primeTimeSession.getHeartbeatPlugin());
        videoFragment.registerPlugin(primeTimeSession.getEventReportingPlugin());
    }

    /**
     * Opening the advertiser site reports the click to Pridenex reporting. The plugin's stop
     * action closes the player and saves content progress.
     */
    private void registerTvAdClickPlugin() {
        TvAdClickPlugin tvAdClickPlugin = new TvAdClickPlugin(this).setOnOpenWebsiteListener(() ->
                primeTimeSession.getPridenexReportingPlugin().onAdClicked()).setOnStopListener(() ->
                stopPlayer(true, true));
        videoFragment.registerPlugin(tvAdClickPlugin);
    }

    /**
     * Chooses one corner logo by the exact station key from the teaser data. Unknown keys, a
     * missing station and live playback get no logo.
     */
    private void registerCornerLogoPlugin() {
        if (!video.isLive()) {
            final EverestDataHelper.TeaserHeaderData teaserHeaderData = session.getTeaserHeaderData();
            if (teaserHeaderData != null && teaserHeaderData.station != null) {
                String aspect = teaserHeaderData.aspectRatio;
                switch (teaserHeaderData.station) {
                    case "rtl":
                        videoFragment.registerPlugin(new RTLCornerLogo(aspect));
                        break;
                    case "vox":
                        videoFragment.registerPlugin(new VOXCornerLogo(aspect));
                        break;
                    case "rtl2":
                        videoFragment.registerPlugin(new RTL2CornerLogo(aspect));
                        break;
                    case "nitro":
                        videoFragment.registerPlugin(new RTLNitroCornerLogo(aspect));
                        break;
                    case "superrtl":
                        videoFragment.registerPlugin(new SuperRTLCornerLogo(aspect));
                        break;
                    case "ntv":
                        videoFragment.registerPlugin(new NTVCornerLogo(aspect));
                        break;
                    case "rtlplus":
                        videoFragment.registerPlugin(new RTLPlusCornerLogo(aspect));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Each of the three badges is registered on its own flag, so several can appear together. Only
     * an aspect of exactly "4:3" selects the 4x3 drawable; any other value, including null, uses
     * 16x9.
     */
    private void registerProductPlacementPlugins() {
        if (!video.isLive()) {
            final EverestDataHelper.TeaserHeaderData teaserHeaderData = session.getTeaserHeaderData();
            if (teaserHeaderData != null) {
                String aspect = teaserHeaderData.aspectRatio;
                if (teaserHeaderData.productPlacement) {
                    if (TextUtils.equals("4:3", aspect)) {
                        videoFragment.registerPlugin(new ProductPlacement(R.drawable.product_placement_4x3, 8, 3));
                    } else {
                        videoFragment.registerPlugin(new ProductPlacement(R.drawable.product_placement_16x9, 8, 3));
                    }
                }
                if (teaserHeaderData.dontCall) {
                    if (TextUtils.equals("4:3", aspect)) {
                        videoFragment.registerPlugin(new DontCallBadge(R.drawable.dont_call_4x3, 30, 10));
                    } else {
                        videoFragment.registerPlugin(new DontCallBadge(R.drawable.dont_call_16x9, 30, 10));
                    }
                }
                if (teaserHeaderData.priceProvided) {
                    if (TextUtils.equals("4:3", aspect)) {
                        videoFragment.registerPlugin(new PriceProvided(R.drawable.priceprovided_4x3, 8, 3));
                    } else {
                        videoFragment.registerPlugin(new PriceProvided(R.drawable.priceprovided_16x9, 8, 3));
                    }
                }
            }
        }
    }

    /**
     * Null before the first phase has created a fragment.
     */
    public VideoState getCurrentVideoState() {
        return videoFragment != null ? videoFragment.getVideoState() : null;
    }

    /**
     * -- PLAYBACK
     */

    private void showProgressBar() {
        // Shown from onCreate until the first progress report or load-finished callback hides it.
        Timber.d("showProgressBar: SHOW");
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    final void hideProgressBar() {
        Timber.d("hideProgressBar: HIDE");
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Marks the preroll phase and builds its fragment. With an empty playlist, ads are requested
     * and playback begins in onPrerollFetched; otherwise the existing playlist plays at once.
     */
    private void startPrerolls() {
        Timber.d("startPrerolls: ");

        playListState = VideoController.PlayListState.START_PREROLL;

        initVideoFragment();
        // Invalid content skips every phase in turn: prerolls are marked finished, startContent
        // marks content finished, startPostrolls marks postrolls finished, and nextAction then
        // opens AutoPlayActivity.
        if (session.isContentValid()) {
            if (primeTimeSession.getPlaylist().isEmpty()) {
                videoFragment.setLayoutResource(R.layout.everest_video_fragment);
                primeTimeSession.getPridenexAdProvider().fetchPrerolls();
            } else {
                startPlay();
            }
        } else {
            Timber.d("startPrerolls: Invalid content");
            playListState = VideoController.PlayListState.FINISHED_PREROLLS;
            nextAction();
        }
    }

    /**
     * Content uses its own layout and requests a new license before the content is added to the
     * now empty playlist and played.
     */
    private void startContent() {
        Timber.d("startContent: ");

        playListState = VideoController.PlayListState.START_CONTENT;

        initVideoFragment();
        if (session.isContentValid()) {
            videoFragment.setLayoutResource(R.layout.everest_primetime_video_fragment);
            videoFragment.acquireNewLicense();
            primeTimeSession.addContentToPlaylist();
            startPlay();
        } else {
            Timber.d("prepareContentToStart: Invalid content");
            playListState = VideoController.PlayListState.FINISHED_CONTENT;
            nextAction();
        }
    }

    /**
     * Postrolls already finished in the session lead straight on to AutoPlayActivity. Otherwise
     * this mirrors startPrerolls, with ads arriving in onPostrollsFetched.
     */
    private void startPostrolls() {
        Timber.d("startPostrolls: ");

        if (session.arePostRollsFinished()) {
            playListState = VideoController.PlayListState.FINISHED_POSTROLLS;
            nextAction();
        } else {
            playListState = VideoController.PlayListState.START_POSTROLL;
            initVideoFragment();
            if (session.isContentValid()) {
                if (primeTimeSession.getPlaylist().isEmpty()) {
                    videoFragment.setLayoutResource(R.layout.everest_video_fragment);
                    primeTimeSession.getPridenexAdProvider().fetchPostrolls();
                } else {
                    startPlay();
                }
            } else {
                Timber.d("startPostrolls: Invalid content");
                playListState = VideoController.PlayListState.FINISHED_POSTROLLS;
                nextAction();
            }
        }
    }

    /**
     * Resets the statistics reported flag for the new segment and puts the fragment into the
     * layout. It then applies the resume position, the restored pause state and a one-time
     * controls display, in that order.
     */
    private void startPlay() {
        Timber.d("startPlay: ");
        MovieStatisticsController.INSTANCE.setReported(false);

        attachVideoFragment();

        // Resume seconds are converted to milliseconds; for example, 90 seconds becomes 90000.
        int continueSecond = video.getResumeSeconds() * 1000;

        if (videoFragment != null && continueSecond > 0) {
            // The early return also skips the pause and controls steps below when live content has
            // a resume position.
            if (video.isLive() && playListState == VideoController.PlayListState.START_CONTENT) {
                Timber.d("startPlay: Livestream in combination with content can't be continued");
                return;
            }
            Timber.d("startPlay: " + continueSecond);
            videoFragment.setContinueSecond(continueSecond);
        }

        // Set by the pause listener, so content paused before the activity was stopped comes back
        // paused.
        if (session.isPlayerPausedByPauseButton()) {
            Timber.d("startPlay: isPlayerPausedByPauseButton = true");
            videoFragment.setIsPausedAfterRestart(true);
        }

        // The session flag is consumed here, so the controls appear only on the first phase that
        // reaches this point.
        if (session.isShowControls()) {
            Timber.d("startPlay: isShowControls = true");
            session.setShowControls(false);
            videoFragment.showControls();
        }
    }

    /**
     * Replaces the container contents under a fixed tag, which removeVideoFragment looks up.
     * isDestroyed exists only from API 17, hence the version check. commitAllowingStateLoss lets
     * this run after the state has been saved without throwing.
     */
    private void attachVideoFragment() {
        Timber.d("attachVideoFragment: ");
        if (!isFinishing()) {
            if (Build.VERSION.SDK_INT < 17 || !isDestroyed()) {
                getSupportFragmentManager().beginTransaction().replace(R.id.player_video_container, videoFragment,
                        "VideoFragmentRTLiMediaPlayer").commitAllowingStateLoss();
            }
        }
    }

    /**
     * Always stops both validators. Progress is saved only when requested, the position is above
     * zero and a content phase is active, so ads never write watch progress.
     */
    public void stopPlayer(boolean finishActivity, boolean saveMovieStatistics) {
        Timber.d("stopPlayer: currentPositionInMillis: " + currentPosition);

        ConcurrencyValidator.getOrCreate().stop();
        BlockingValidator.getInstance().stop();

        if (saveMovieStatistics && currentPosition > 0 && isContentState()) {
            MovieStatisticsController.INSTANCE.trackProgress(video.getId(), false, duration, currentPosition);
        }

        if (finishActivity) {
            finish();
        }
    }

    /**
     * The FINISHED_CONTENT state is included so that progress can still be saved after the content
     * ends and before the postrolls begin.
     */
    final boolean isContentState() {
        return playListState == VideoController.PlayListState.START_CONTENT || playListState == VideoController
                .PlayListState.FINISHED_CONTENT;
    }

    /**
     * Pauses the player and removes it only if the activity is not finishing and the tagged
     * fragment is attached.
     */
    final void removeVideoFragment() {
        Timber.d("removeVideoFragment: ");
        // Any exception from the pause or the transaction is logged and swallowed, so teardown can
        // go on.
        try {
            if (!isFinishing() && videoFragment != null) {
                videoFragment.pause();
                if (getSupportFragmentManager().findFragmentByTag("VideoFragmentRTLiMediaPlayer") != null) {
                    getSupportFragmentManager().beginTransaction().remove(videoFragment).commitAllowingStateLoss();
                }
            }
        } catch (Exception ex) {
            Timber.d("removeVideoFragment: " + ex);
        }
    }

    /**
     * -- HELPERS
     */

    private void unsubscribeAll() {
        // Each subscription is cancelled only if it is still active.
        if (this.videoBarSubscription != null && !videoBarSubscription.isUnsubscribed()) {
            videoBarSubscription.unsubscribe();
        }
        if (this.epgSubscription != null && !epgSubscription.isUnsubscribed()) {
            epgSubscription.unsubscribe();
        }
        if (this.validatorStatusSubscription != null && !validatorStatusSubscription.isUnsubscribed()) {
            validatorStatusSubscription.unsubscribe();
        }
    }
}
