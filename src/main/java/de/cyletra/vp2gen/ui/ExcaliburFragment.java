/*
 * Drives video playback for the plugin system. The Builder wires in the broker, the listeners and
 * a fresh CutlistController holding the content video, and onCreate then creates the player and
 * dispatches setup. Player callbacks and a one-second tick loop started in onStart both enter
 * onPlayerStateChanged, which routes them through dispatchState to EventDispatcher. When a video
 * ends, playSequence pulls the next sequence from the cutlist until none remain, and then reports
 * that the content has finished. A view fragment must be set before onCreate, because
 * initializePlayer takes the player view from it.
 */
package de.cyletra.vp2gen.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.cyletra.vp2gen.PluginBroker;
import de.cyletra.vp2gen.R;
import de.cyletra.vp2gen.broker.EventDispatcher;
import de.cyletra.vp2gen.core.CutlistController;
import de.cyletra.vp2gen.core.VideoPlayer;
import de.cyletra.vp2gen.core.exo2.VideoPlayerExo2AwesomeImpl;
import de.cyletra.vp2gen.core.exo2.WidevineMediaDrmCallback;
import de.cyletra.vp2gen.interfaces.ContentFinishedListener;
import de.cyletra.vp2gen.interfaces.OnBufferingListener;
import de.cyletra.vp2gen.interfaces.PlayerStateListener;
import de.cyletra.vp2gen.model.AbstractVideo;
import de.cyletra.vp2gen.model.AdVideo;
import de.cyletra.vp2gen.model.ContentVideo;
import de.cyletra.vp2gen.model.meta.Cutlist;
import de.cyletra.vp2gen.model.meta.PlayerState;
import de.cyletra.vp2gen.model.meta.State;
import de.cyletra.vp2gen.model.meta.event.PlayerStateChangedEvent;
import de.cyletra.vp2gen.model.meta.event.TickEvent;
import de.cyletra.vp2gen.model.meta.event.VideoSizeChangedEvent;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Date;

public class ExcaliburFragment extends Fragment implements PlayerStateListener {

  /**
   * Runs the tick loop on the thread that created the fragment; stopTicking and
   * notifyContentFinished clear all of its pending callbacks.
   */
  private final Handler handler = new Handler();
  private PluginBroker broker;
  private CutlistController cutlistController;
  private ContentFinishedListener finishedListener;
  private boolean autoPlay;
  private VideoPlayer player;
  /**
   * Player state from the previous PlayerStateChangedEvent, which the buffering checks compare
   * against to detect moves into and out of BUFFERING; it is null until the first such event.
   */
  private PlayerState.State lastPlayerState;
  private ExcaliburViewFragment viewFragment;
  /**
   * Set by markEnded; once it is true, playSequence reports content finished instead of playing
   * the next sequence.
   */
  private boolean ended;
  /**
   * Guards player.initialize so it runs once until releasePlayer resets it, and tells
   * setViewFragment whether a player is already waiting for the view.
   */
  private boolean initialized;
  /**
   * Number of ticks during which a ContentVideo was PLAYING, copied into each tick's PlayerState.
   */
  private int contentTicks = 0;
  private OnBufferingListener bufferingListener;
  /**
   * Epoch milliseconds captured by generateSessionId.
   */
  private long startTime;
  private String sessionId;
  private WidevineMediaDrmCallback drmCallback;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Retaining the instance keeps this fragment, and with it the player, across activity
    // recreation; setup below runs only without saved state, so a recreated fragment does not
    // build a second player.
    setRetainInstance(true);

    // A new session id and start time are produced on every onCreate call.
    sessionId = generateSessionId();

    if (savedInstanceState == null) {
      try {
        this.player = new VideoPlayerExo2AwesomeImpl(getActivity());
        this.player.setPlayerStateListener(this);
        this.player.setDrmCallback(drmCallback);
        initializePlayer();
        EventDispatcher.dispatchSetup(broker, player, cutlistController, autoPlay, player.getState());
      } catch (Exception e) {
        EventDispatcher.dispatchError(broker, player, cutlistController, null);
        Log.e("ExoFragment", "exception during setup", e);
      }
    }
  }

  public long getStartTime() {
    return startTime;
  }

  public String getSessionId() {
    return sessionId;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_video, container, false);
    return rootView;
  }

  @Override
  public void onStart() {
    super.onStart();
    // The tick loop runs only while the fragment is started; onStop removes it.
    startTicking();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onStop() {
    stopTicking();
    super.onStop();
  }

  @Override
  public void onDestroy() {
    // Destroy is dispatched before release, so plugins still see the player; both steps are
    // skipped when no broker or player exists.
    if (broker != null && player != null) {
      EventDispatcher.dispatchDestroy(broker, player, cutlistController);
      releasePlayer();
    }
    super.onDestroy();
  }


  /**
   * Player events go through dispatchState and errors go to dispatchError. Any state that neither
   * marks as handled, including INITIALIZED, buffering and non-player, non-error states, falls
   * through to a generic player-state dispatch. Nothing is dispatched without a broker.
   */
  @Override
  public void onPlayerStateChanged(State eventState) {
    boolean dispatched = false;
    if (broker != null) {
      if (eventState.isPlayerEvent()) {
        dispatched = dispatchState(eventState);
      } else if (eventState.isError()) {
        EventDispatcher.dispatchError(broker, player, cutlistController, eventState);
        dispatched = true;
      }
      if (!dispatched) {
        EventDispatcher.dispatchPlayerState(broker, player, cutlistController, eventState);
      }
    }
  }


  /**
   * Does nothing until the player and its control exist.
   */
  public void play() {
    if (player != null && player.getPlayerControl() != null) {
      player.getPlayerControl().start();
    }
  }

  public void pause() {
    if (player != null && player.getPlayerControl() != null) {
      player.getPlayerControl().pause();
    }
  }

  /**
   * An ad whose characteristic is INVENTORY is never played: its sequence is finished and reported
   * completed at once, and the method recurses, so a run of such ads is skipped in one call. The
   * recursive call passes true, so the next playable sequence starts even if the caller asked for
   * false. With cutlist [inventory ad, preroll], a call with false skips the ad and starts the
   * preroll playing.
   */
  public void playSequence(boolean playWhenReady) {
    Cutlist.VideoSequence videoSequence = cutlistController.nextSequence();
    if (videoSequence != null && !ended) {
      AbstractVideo videoToPlay = videoSequence.getVideo();
      attachClickListener();
      player.setVideoSequence(videoSequence);
      if (videoToPlay instanceof AdVideo
          && AdVideo.Characteristic.INVENTORY.equals(((AdVideo) videoToPlay).getCharacteristic())) {
        cutlistController.finishSequence(player.getState());
        EventDispatcher.dispatchSequenceCompleted(broker, player, cutlistController, player.getState());
        playSequence(true);
      } else {
        player.setPlayWhenReady(playWhenReady);
      }
    } else {
      notifyContentFinished();
    }
  }


  /**
   * Before initialization only the reference is stored, and initializePlayer uses it later; after
   * it, the player moves to the new view and plugins are told a view was attached.
   */
  public void setViewFragment(ExcaliburViewFragment viewFragment) {
    this.viewFragment = viewFragment;
    if (initialized) {
      player.setPlayerView(this.viewFragment.getPlayerView());
      EventDispatcher.dispatchViewAttached(broker, player, cutlistController);
    }
  }

  /**
   * Does not stop the current video; it takes effect at the next playSequence call, which then
   * reports content finished.
   */
  public void markEnded() {
    this.ended = true;
    EventDispatcher.dispatchEnd(broker);
  }

  public PluginBroker getPluginBroker() {
    return broker;
  }

  public void attachViewFragment(ExcaliburViewFragment viewFragment) {
    setViewFragment(viewFragment);
  }

  public ExcaliburViewFragment getViewFragment() {
    return viewFragment;
  }

  /**
   * Requires the player that onCreate creates.
   */
  public State getState() {
    return player.getState();
  }

  /**
   * 130 random bits in base 32 give at most 26 digits (130 / 5 bits per digit); the result is cut
   * to at most 25 characters, or fewer when leading random bits are zero. The session start time
   * is recorded as a side effect.
   */
  private String generateSessionId() {
    startTime = new Date().getTime();
    BigInteger bigInteger = new BigInteger(130, new SecureRandom());
    String randomString = bigInteger.toString(32);
    String sessionId = randomString.substring(0, Math.min(randomString.length(), 25));
    return sessionId;
  }

  private void startTicking() {
    // Each second the runnable stamps the current player state with a TickEvent, updates the
    // content tick count, feeds the state through onPlayerStateChanged, then reposts itself; once
    // the player is null it stops reposting.
    handler.postDelayed(new Runnable() {
      public void run() {
        if (player != null) {
          State tickState = player.getState();
          tickState.setEvent(new TickEvent());
          countContentTicks(tickState);
          onPlayerStateChanged(tickState);
          handler.postDelayed(this, 1000);
        }
      }
    }, 1000);
  }

  private void initializePlayer() throws Exception {
    if (player != null) {
      Log.i("ExoFragment", "initialized::" + initialized);
      if (!initialized) {
        initialized = true;
        // The view is set before initialize, so the player has a view to render into once it
        // starts.
        player.setPlayerView(viewFragment.getPlayerView());
        player.initialize();
      }
      // The click listener is attached on every call, even when the player was already
      // initialized.
      attachClickListener();
    }
  }

  private void releasePlayer() {
    if (player != null) {
      player.release();
      // Clearing the flag lets a later initializePlayer set the player up again.
      initialized = false;
    }
  }

  private void stopTicking() {
    // Passing null removes every callback and message on this handler, not only the tick runnable.
    handler.removeCallbacksAndMessages(null);
  }

  /**
   * Counts only while a ContentVideo is PLAYING, so ad time and paused or buffering content are
   * skipped, but writes the running total into every tick. Five ad seconds followed by three
   * playing content seconds give totals 0,0,0,0,0,1,2,3.
   */
  private void countContentTicks(State tickState) {
    if (tickState != null) {
      PlayerState playerState = tickState.getPlayerState();
      if (playerState != null) {
        Cutlist.VideoSequence videoSequence = playerState.getVideoSequence();
        if (videoSequence != null && videoSequence.getVideo() instanceof ContentVideo) {
          if (playerState.getState().equals(PlayerState.State.PLAYING)) {
            contentTicks++;
          }
        }
        playerState.setContentTicks(contentTicks);
      }
    }
  }

  /**
   * Returns true only when the event is fully handled here, so onPlayerStateChanged does not also
   * send a generic player-state dispatch. Ticks, size changes and ENDED return true; INITIALIZED,
   * buffering edges and every other state change return false.
   */
  private boolean dispatchState(State eventState) {
    boolean dispatched = false;
    if (eventState != null) {
      if (eventState.getPlayerState() != null && eventState.getPlayerState().getVideoSequence() != null
          && eventState.getPlayerState().getVideoSequence().getVideo() != null
          && eventState.getPlayerState().getVideoSequence().getVideo().getId() != null) {
        // lastVideoId starts null, so the first video that has an id always counts as a change.
        if (!eventState.getPlayerState().getVideoSequence().getVideo().getId().toString().equals(lastVideoId)) {
          EventDispatcher.dispatchVideoChanged(broker, player, cutlistController);
        }
        lastVideoId = eventState.getPlayerState().getVideoSequence().getVideo().getId().toString();
      }

      if (eventState.getEvent() instanceof TickEvent) {
        EventDispatcher.dispatchTick(broker, player, cutlistController, eventState);
        dispatched = true;
      } else if (eventState.getEvent() instanceof VideoSizeChangedEvent) {
        EventDispatcher.dispatchVideoSizeChanged(broker, player, cutlistController, eventState);
        EventDispatcher.dispatchResize(broker, player, cutlistController, eventState);
        dispatched = true;
      } else if (eventState.getEvent() instanceof PlayerStateChangedEvent) {
        dispatched = true;
        // ENDED finishes the current sequence in the cutlist, reports it completed and starts the
        // next one right away.
        if (eventState.getPlayerState().getState().equals(PlayerState.State.ENDED)) {
          EventDispatcher.dispatchVideoEnded(broker, player, cutlistController, eventState);
          cutlistController.finishSequence(eventState);
          EventDispatcher.dispatchSequenceCompleted(broker, player, cutlistController, eventState);
          playSequence(true);
        } else if (eventState.getPlayerState().getState().equals(PlayerState.State.INITIALIZED)) {
          EventDispatcher.dispatchInitialized(broker, player, cutlistController, eventState);
          dispatched = false;
        } else {
          // The listener fires only on edges, when BUFFERING is entered from another state or
          // left, not on repeated BUFFERING states.
          if (bufferingListener != null) {
            if (isBufferingStarted(eventState)) {
              bufferingListener.onBuffering(true);
              dispatched = false;
            } else if (isBufferingStopped(eventState)) {
              bufferingListener.onBuffering(false);
              dispatched = false;
            } else {
              dispatched = false;
            }
          } else {
            dispatched = false;
          }
        }
        // Recorded after the buffering checks, so those checks compare against the previous state.
        lastPlayerState = eventState.getPlayerState().getState();
      }
    }
    return dispatched;
  }

  private boolean isBufferingStopped(State eventState) {
    // False when there is no previous state, because null never equals BUFFERING.
    return !eventState.getPlayerState().getState().equals(PlayerState.State.BUFFERING)
        && PlayerState.State.BUFFERING.equals(lastPlayerState);
  }

  private boolean isBufferingStarted(State eventState) {
    // Also true for a first BUFFERING with no previous state.
    return eventState.getPlayerState().getState().equals(PlayerState.State.BUFFERING)
        && !PlayerState.State.BUFFERING.equals(lastPlayerState);
  }

  private void attachClickListener() {
    // Clicks on the view fragment's root go to plugins; this is skipped while that root does not
    // exist yet.
    if (viewFragment.getRootView() != null) {
      this.viewFragment.getRootView().setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          EventDispatcher.dispatchClick(broker, player, cutlistController);
        }
      });
    }
  }

  private void notifyContentFinished() {
    EventDispatcher.dispatchContentFinished(broker, player, cutlistController);
    // The handler is cleared only when a finished listener is set, which ends the tick loop;
    // without a listener, ticks continue after content finishes.
    if (finishedListener != null) {
      finishedListener.onContentFinished();
      handler.removeCallbacksAndMessages(null);
    }
  }

  // ---------------------------- Builder -----------------------------------------//

  String lastVideoId = null;

  /**
   * build needs a broker, because it registers the new fragment with it; each build creates its
   * own CutlistController seeded with the content video.
   */
  public static class Builder {
    private PluginBroker broker;
    private ContentVideo contentVideo;
    private ContentFinishedListener finishedListener;
    private boolean autoPlay;
    private OnBufferingListener bufferingListener;
    private WidevineMediaDrmCallback drmCallback;

    public Builder setBroker(PluginBroker broker) {
      this.broker = broker;
      return this;
    }

    public Builder setContentVideo(ContentVideo contentVideo) {
      this.contentVideo = contentVideo;
      return this;
    }

    public Builder setAutoPlay(boolean autoPlay) {
      this.autoPlay = autoPlay;
      return this;
    }

    public Builder setBufferingListener(OnBufferingListener bufferingListener) {
      this.bufferingListener = bufferingListener;
      return this;
    }

    public Builder setFinishedListener(ContentFinishedListener finishedListener) {
      this.finishedListener = finishedListener;
      return this;
    }

    public ExcaliburFragment build() {
      ExcaliburFragment fragment = new ExcaliburFragment();
      fragment.broker = this.broker;
      this.broker.setFragment(fragment);
      fragment.autoPlay = this.autoPlay;
      CutlistController cutlistController1 = new CutlistController();
      cutlistController1.setContentVideo(contentVideo);
      fragment.cutlistController = cutlistController1;
      fragment.finishedListener = this.finishedListener;
      fragment.bufferingListener = this.bufferingListener;
      fragment.drmCallback = this.drmCallback;
      return fragment;
    }

    public Builder setDrmCallback(WidevineMediaDrmCallback drmCallback) {
      this.drmCallback = drmCallback;
      return this;
    }
  }
}
