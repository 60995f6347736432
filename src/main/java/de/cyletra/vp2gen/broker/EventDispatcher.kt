/*
 * Routes player lifecycle, input and timing events to a PluginBroker by wrapping each event in a
 * new trigger object and calling execute with a condition time of BEFORE, ON or AFTER. Every
 * dispatch passes the player and the optional cutlist controller. Each also passes a State, which
 * either the caller supplies or getStateFromPlayer reads from the player at dispatch time.
 * dispatchTick fires five timing triggers in a fixed order. dispatchBeforePreparePlayer is the one
 * asynchronous path: it waits on a background thread and then prepares the player on the UI
 * thread.
 */
package de.cyletra.vp2gen.broker

import de.cyletra.vp2gen.PluginBroker
import de.cyletra.vp2gen.broker.trigger.ContentFinished
import de.cyletra.vp2gen.broker.trigger.DwellSecond
import de.cyletra.vp2gen.broker.trigger.EverySecond
import de.cyletra.vp2gen.broker.trigger.NSATrigger
import de.cyletra.vp2gen.broker.trigger.OnKeyDown
import de.cyletra.vp2gen.broker.trigger.OnKeyUp
import de.cyletra.vp2gen.broker.trigger.Percent
import de.cyletra.vp2gen.broker.trigger.PlayerStopped
import de.cyletra.vp2gen.broker.trigger.Prepare
import de.cyletra.vp2gen.broker.trigger.Second
import de.cyletra.vp2gen.broker.trigger.SecondsLeft
import de.cyletra.vp2gen.broker.trigger.SurfacChanged
import de.cyletra.vp2gen.broker.trigger.SurfaceClicked
import de.cyletra.vp2gen.broker.trigger.VideoChanged
import de.cyletra.vp2gen.broker.trigger.VideoFinished
import de.cyletra.vp2gen.broker.trigger.VideoPlayerError
import de.cyletra.vp2gen.broker.trigger.VideoSizeChanged
import de.cyletra.vp2gen.core.CutlistController
import de.cyletra.vp2gen.core.exo2.ExoPlayer as VideoPlayer
import de.cyletra.vp2gen.model.meta.State

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

import timber.log.Timber

object EventDispatcher {
    // region Variables
    private const val TAG = "EventDispatcher"
    // endregion

    // region Public methods
    /* Terminate the plugins.
     */
    fun terminate(pluginBroker: PluginBroker) {
        // Delegates wholly to the broker; this object keeps no state of its own that would need
        // resetting afterwards.
        pluginBroker.terminate()
    }

    /**
     * Shares the VideoSizeChanged trigger with dispatchVideoSizeChanged, so only the BEFORE versus
     * AFTER condition time tells plugins which phase they are in.
     */
    fun dispatchBeforeVideoSizeChanged(pluginBroker: PluginBroker, player: VideoPlayer, cutlistController: CutlistController?, state: State) {
        pluginBroker.execute(PluginBroker.When.ConditionTime.BEFORE, VideoSizeChanged(), player, cutlistController, state)
    }

    fun dispatchVideoSizeChanged(pluginBroker: PluginBroker, player: VideoPlayer, cutlistController: CutlistController?, state: State) {
        pluginBroker.execute(PluginBroker.When.ConditionTime.AFTER, VideoSizeChanged(), player, cutlistController, state)
    }

    /**
     * Five separate execute calls share one State, so EverySecond plugins run first, followed by
     * those for Percent, Second, DwellSecond and SecondsLeft; reordering these lines changes which
     * plugins act on the player first.
     */
    fun dispatchTick(pluginBroker: PluginBroker, player: VideoPlayer, cutlistController: CutlistController?, state: State) {
        pluginBroker.execute(PluginBroker.When.ConditionTime.ON, EverySecond(), player, cutlistController, state)
        pluginBroker.execute(PluginBroker.When.ConditionTime.ON, Percent(), player, cutlistController, state)
        pluginBroker.execute(PluginBroker.When.ConditionTime.ON, Second(), player, cutlistController, state)
        pluginBroker.execute(PluginBroker.When.ConditionTime.ON, DwellSecond(), player, cutlistController, state)
        pluginBroker.execute(PluginBroker.When.ConditionTime.ON, SecondsLeft(), player, cutlistController, state)
    }

    /**
     * Waits off the UI thread for up to five seconds, then hands player preparation to the UI
     * thread. With a null broker or zero registered executors it skips the wait and goes straight
     * to preparation.
     */
    fun dispatchBeforePreparePlayer(pluginBroker: PluginBroker?, autostart: Boolean) {
        // A raw thread keeps the wait of up to five seconds off the calling thread.
        Thread {
            // A null broker gives zero, which the check below treats as nothing to wait for.
            val count: Int = pluginBroker?.registeredExecutorsCount ?: 0
            run {
                // CountDownLatch rejects a negative count with IllegalArgumentException, which
                // would be thrown here before the try block, and then no preparation would happen.
                val latch = CountDownLatch(count)

                // Wait at most five seconds, then prepare the player on the UI thread
                try {
                    if (count > 0) {
                        // The boolean that await returns on timeout is ignored, so preparation
                        // proceeds whether or not the latch opened.
                        latch.await(5, TimeUnit.SECONDS)
                    }
                } catch (e: InterruptedException) {
                    Timber.tag(TAG).e(e, "ThreadInterrupt in CountDownLatch")
                    // Re-sets the interrupt flag that await cleared when it threw; the finally
                    // block still runs and goes on to prepare the player.
                    Thread.currentThread().interrupt()
                } finally {
                    val playerFragment = pluginBroker?.playerFragment
                    val fragment = playerFragment?.playerViewFragment
                    val activity = playerFragment?.activity

                    // Posts nothing when the activity is missing or finishing, so no UI work is
                    // queued for an activity that is going away.
                    if (playerFragment != null && activity != null && !activity.isFinishing) {
                        activity.runOnUiThread {
                            if (fragment != null) {
                                // The cast throws ClassCastException on the UI thread if the
                                // fragment's player is not this ExoPlayer type.
                                playerFragment.preparePlayer(autostart, playerFragment.player as VideoPlayer, fragment)
                            }
                        }
                    }
                }
            }
        }.start()
    }

    /**
     * A null player yields a null State, which the ON dispatches below then hand on to execute
     * unchanged.
     */
    fun getStateFromPlayer(videoPlayer: VideoPlayer?): State? {
        return videoPlayer?.state
    }

    fun dispatchVideoChanged(pluginBroker: PluginBroker, videoPlayer: VideoPlayer, cutlistController: CutlistController?) {
        // The state is read from the player at the moment of dispatch, unlike the size, tick and
        // finish dispatches, which take it from the caller.
        pluginBroker.execute(PluginBroker.When.ConditionTime.ON, VideoChanged(), videoPlayer, cutlistController, getStateFromPlayer(videoPlayer))
    }

    fun dispatchSurfaceClicked(pluginBroker: PluginBroker, videoPlayer: VideoPlayer, cutlistController: CutlistController?) {
        pluginBroker.execute(PluginBroker.When.ConditionTime.ON, SurfaceClicked(), videoPlayer, cutlistController, getStateFromPlayer(videoPlayer))
    }

    fun dispatchOnKeyUp(pluginBroker: PluginBroker, videoPlayer: VideoPlayer, cutlistController: CutlistController?) {
        pluginBroker.execute(PluginBroker.When.ConditionTime.ON, OnKeyUp(), videoPlayer, cutlistController, getStateFromPlayer(videoPlayer))
    }

    fun dispatchOnKeyDown(pluginBroker: PluginBroker, videoPlayer: VideoPlayer, cutlistController: CutlistController?) {
        pluginBroker.execute(PluginBroker.When.ConditionTime.ON, OnKeyDown(), videoPlayer, cutlistController, getStateFromPlayer(videoPlayer))
    }

    fun dispatchContentFinishedEvent(pluginBroker: PluginBroker, videoPlayer: VideoPlayer, cutlistController: CutlistController?) {
        pluginBroker.execute(PluginBroker.When.ConditionTime.ON, ContentFinished(), videoPlayer, cutlistController, getStateFromPlayer(videoPlayer))
    }

    fun dispatchSurfaceChanged(pluginBroker: PluginBroker, videoPlayer: VideoPlayer, cutlistController: CutlistController?) {
        // Uses the SurfacChanged trigger, whose spelling is the type's name.
        pluginBroker.execute(PluginBroker.When.ConditionTime.ON, SurfacChanged(), videoPlayer, cutlistController, getStateFromPlayer(videoPlayer))
    }

    /**
     * BEFORE counterpart of dispatchAfterVideoFinished; both use the VideoFinished trigger with a
     * caller-supplied State.
     */
    fun dispatchBeforeVideoFinished(pluginBroker: PluginBroker, videoPlayer: VideoPlayer, cutlistController: CutlistController?, state: State) {
        pluginBroker.execute(PluginBroker.When.ConditionTime.BEFORE, VideoFinished(), videoPlayer, cutlistController, state)
    }

    /**
     * Accepts a nullable State, so an error can be reported even when no player state is
     * available.
     */
    fun dispatchError(pluginBroker: PluginBroker, videoPlayer: VideoPlayer, cutlistController: CutlistController?, state: State?) {
        pluginBroker.execute(PluginBroker.When.ConditionTime.ON, VideoPlayerError(), videoPlayer, cutlistController, state)
    }

    fun dispatchNSA(pluginBroker: PluginBroker, videoPlayer: VideoPlayer, cutlistController: CutlistController?, state: State) {
        pluginBroker.execute(PluginBroker.When.ConditionTime.ON, NSATrigger(), videoPlayer, cutlistController, state)
    }

    fun dispatchStopEvent(pluginBroker: PluginBroker, videoPlayer: VideoPlayer, cutlistController: CutlistController?) {
        // AFTER phase of PlayerStopped; dispatchBeforeStopEvent sends the BEFORE phase of the same
        // trigger.
        pluginBroker.execute(PluginBroker.When.ConditionTime.AFTER, PlayerStopped(), videoPlayer, cutlistController, getStateFromPlayer(videoPlayer))
    }

    fun dispatchBeforeStopEvent(pluginBroker: PluginBroker, videoPlayer: VideoPlayer, cutlistController: CutlistController?) {
        pluginBroker.execute(PluginBroker.When.ConditionTime.BEFORE, PlayerStopped(), videoPlayer, cutlistController, getStateFromPlayer(videoPlayer))
    }

    fun dispatchAfterPrepared(pluginBroker: PluginBroker, videoPlayer: VideoPlayer, cutlistController: CutlistController?, state: State) {
        // Only the AFTER phase of Prepare is dispatched; the waiting before preparation goes
        // through dispatchBeforePreparePlayer instead.
        pluginBroker.execute(PluginBroker.When.ConditionTime.AFTER, Prepare(), videoPlayer, cutlistController, state)
    }

    fun dispatchAfterVideoFinished(pluginBroker: PluginBroker, videoPlayer: VideoPlayer, cutlistController: CutlistController?, state: State) {
        pluginBroker.execute(PluginBroker.When.ConditionTime.AFTER, VideoFinished(), videoPlayer, cutlistController, state)
    }
    // endregion
}
