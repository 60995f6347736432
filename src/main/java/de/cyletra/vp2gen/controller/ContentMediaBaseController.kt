/*
 * Drives the on-screen player controls and the next-episode teaser for a PlayerFragment found in
 * the hosting activity. initControllerView inflates a live or VoD control layout, binds its views
 * and wires buttons, the seek bar and the fragment's position callback. A Handler loop keyed by
 * FADE_OUT and SHOW_PROGRESS keeps the seek bar and elapsed-time label current while the controls
 * are visible and hides them after a timeout. show and resetTimer restart that cycle, and hide
 * stops the progress loop. The flags arePlayerControlsVisible, isNextEpisodeViewVisible and
 * isDragging are shared between the handler, the listeners and the slide animations.
 */
package de.cyletra.vp2gen.controller

import android.content.Context
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.MediaController
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import de.cyletra.vp2gen.R
import de.cyletra.vp2gen.interfaces.ContinuousPositionListener
import de.cyletra.vp2gen.interfaces.PlayerPlayPauseStopClickListener
import de.cyletra.vp2gen.ui.PlayerFragment
import de.cyletra.vp2gen.ui.VideoSettingsView
import de.cyletra.vp2gen.util.VideoPlayerUtils
import de.seltato.videoplayer.utils.Utils
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The main controller class to manage player controls.
 */
open class ContentMediaBaseController(context: Context) {

    companion object {

        /**
         * Milliseconds the controls stay visible after show or resetTimer before FADE_OUT hides
         * them.
         */
        private const val DEFAULT_TIMEOUT = 3000

        /**
         * Message code for one seek-bar refresh; it is distinct from FADE_OUT (1) so each can be
         * removed from the queue on its own.
         */
        private const val SHOW_PROGRESS : Int = 2

        /**
         * Readable from Java as a static, but only this class can change it.
         */
        @JvmStatic
        var FADE_OUT : Int = 1
            private set

        private const val SLIDE_ANIMATION_DURATION : Long = 350
    }

    /**
     * Created on the thread that builds the controller; handleMessage runs there, so FADE_OUT and
     * SHOW_PROGRESS work happens on that thread.
     */
    protected var messageHandler: Handler = MessageHandler(this)

    protected val isTV = context.resources.getBoolean(R.bool.is_tv)

    var playerPlayPauseStopClickListener: PlayerPlayPauseStopClickListener? = null

    protected var activity: AppCompatActivity? = null

    var playerFragment: PlayerFragment? = null

    protected var videoBarContainer: FrameLayout? = null

    protected var nextEpisodeOkClickListener: View.OnClickListener? = null

    internal var nextEpisodeViewContainer: ConstraintLayout? = null

    var videoSettingButton: ImageView? = null

    var playButton: ImageButton? = null

    var initWithSeekButtons : Boolean = false

    var skipForwardButton : ImageButton? = null

    var skipRewindButton: ImageButton? = null

    var arePlayerControlsVisible = false

    private var seekBar: AppCompatSeekBar? = null
    private var elapsedTimeTextView: TextView? = null

    protected var isDragging = false

    private var nextEpisodeCountDownTextView: AppCompatTextView? = null

    private var nextEpisodePlay: AppCompatButton? = null

    private var nextEpisodeCancel: AppCompatButton? = null

    private var nextEpisodeCanceled = false

    var isNextEpisodeViewVisible = false

    private var mediaControlWrapper: RelativeLayout? = null

    private var metaDataContainer: FrameLayout? = null

    private var nextEpisodeTeaserContainer : FrameLayout? = null

    // initWithVideoSettings
    val initWithVideoSettings : Boolean by lazy {playerFragment?.playerConfig?.withVideoSettings ?: false}

    /**
     * Without an AppCompatActivity, or without a fragment tagged "PlayerFragment", the activity,
     * fragment, listener and seek-button flag all keep their defaults.
     */
    init {
        // take activity
        if (context is AppCompatActivity) {
            activity = context
            val playerFragmentFromFragmentManager: Fragment? = activity?.supportFragmentManager?.findFragmentByTag("PlayerFragment")
            playerFragment = playerFragmentFromFragmentManager as? PlayerFragment
            playerFragment?.let {
                playerPlayPauseStopClickListener = it.playPauseStopClickListener
                it.playerConfig?.let { playerConfig->
                    initWithSeekButtons = playerConfig.withSeekButtons
                }
            }
        }
    }

    /**
     * A null activity counts as destroyed; otherwise true while it is finishing or destroyed.
     * show, resetTimer, showAutoplay and hide all return early on true.
     */
    fun isActivityDestroyed(): Boolean {
        return if (activity == null) {
            true
        } else activity?.isFinishing() != false || activity?.isDestroyed() == true
    }

    open fun setNextEpisodeTeaserIntoContainer(view: View): Unit? {
        return nextEpisodeTeaserContainer?.addView(view)
    }

    protected fun setMetaDataIntoContainer(view: View): Unit? {
        return metaDataContainer?.addView(view)
    }

    protected fun setVideoBarIntoContainer(view: View): Unit? {
        return videoBarContainer?.addView(view)
    }

    fun setupPlayPauseButton(playerPlayPauseStopClickListener : PlayerPlayPauseStopClickListener, playButton : ImageButton?){
        // Stays visible even when the click handler is not set.
        playButton?.visibility = View.VISIBLE
        playButton?.setOnClickListener { playButtonOnClick(playerPlayPauseStopClickListener, playButton) }
    }

    fun setupStopButton(playerPlayPauseStopClickListener : PlayerPlayPauseStopClickListener, stopButton : ImageButton?){
        stopButton?.setOnClickListener { stopButtonOnClick(playerPlayPauseStopClickListener) }
    }

    fun setupSkipRewindButton (skipRewindButton : ImageButton?){
        if (initWithSeekButtons) {
            skipRewindButton?.visibility = View.VISIBLE
            skipRewindButton?.setOnClickListener { skipRewindOnClick() }
        }
    }

    fun setupSkipForwardButton (skipForwardButton : ImageButton?){
        if (initWithSeekButtons) {
            skipForwardButton?.visibility = View.VISIBLE
            skipForwardButton?.setOnClickListener { skipForwardOnclick() }
        }
    }

    /**
     * Without a player the else branch runs: the pause icon is shown and onPlayerPlayButtonClick
     * still fires. The tag holds the drawable id so the current icon can be read back.
     */
    fun playButtonOnClick(playerPlayPauseStopClickListener : PlayerPlayPauseStopClickListener, playButton : ImageButton) {
        playButton.requestFocus()
        val player = playerFragment?.player?.playerControl
        if (player != null && player.isPlaying) {
            player.pause()
            playButton.setImageResource(R.drawable.player_play)
            playButton.tag = R.drawable.player_play
            playerPlayPauseStopClickListener.onPlayerPausedButtonClick()
        } else {
            player?.start()
            playButton.setImageResource(R.drawable.player_pause)
            playButton.tag = R.drawable.player_pause
            playerPlayPauseStopClickListener.onPlayerPlayButtonClick()
        }
    }

    /**
     * Only a playing player is paused, and only then is the stop callback fired.
     */
    fun stopButtonOnClick(playerPlayPauseStopClickListener: PlayerPlayPauseStopClickListener) {
        val player = playerFragment?.player?.playerControl
        if (player != null) {
            if (player.isPlaying) {
                player.pause()
                playerPlayPauseStopClickListener.onPlayerStopButtonClick()
            }
        }
    }

    /**
     * Jumps 10000 ms ahead, keeps the controls up and focus on the button, then queues an
     * immediate progress refresh. It returns that queueing result, or null without a player.
     */
    fun skipForwardOnclick() : Boolean? {
        val player = playerFragment?.player?.playerControl
        return if (player != null) {
            val pos = player.currentPosition + 10000
            player.seekTo(pos)
            show()
            skipForwardButton?.requestFocus()
            messageHandler.sendEmptyMessage(SHOW_PROGRESS)
        } else null
    }

    /**
     * Mirrors skipForwardOnclick, moving 10000 ms back from the current position.
     */
    private fun skipRewindOnClick() : Boolean? {
        val player = playerFragment?.player?.playerControl
        return if (player != null) {
            val pos = player.currentPosition - 10000
            player.seekTo(pos)
            show()
            skipRewindButton?.requestFocus()
            messageHandler.sendEmptyMessage(SHOW_PROGRESS)
        } else null
    }

    /**
     * Syncs the icon and tag with the player's real state, for example after playback changes
     * outside a button press.
     */
    fun updatePlayPauseButton() {
        val player = playerFragment?.player?.playerControl ?: return

        if (player.isPlaying) {
            playButton?.setImageResource(R.drawable.player_pause)
            playButton?.tag = R.drawable.player_pause
        } else {
            playButton?.setImageResource(R.drawable.player_play)
            playButton?.tag = R.drawable.player_play
        }
    }

    fun initControllerView(controllerView : View, context: Context, isLiveStream: Boolean = false, isVoDLiveStream: Boolean = false) {

        // The live layout is used for both live and VoD-live streams. inflate with a null root
        // leaves layout params to the addView call below.
        val controlView = if (isLiveStream || isVoDLiveStream) LayoutInflater.from(context)
            .inflate(R.layout.player_controls_live, null) else LayoutInflater.from(context)
            .inflate(R.layout.player_controls_vod, null)

        (controllerView as ViewGroup).addView(controlView)

        mediaControlWrapper = controlView.findViewById(R.id.mediacontrol_wrapper) as RelativeLayout?

        elapsedTimeTextView = controlView.findViewById(R.id.elapsedTimeTextView)
        videoSettingButton = controlView.findViewById(R.id.btnVideoSettings)

        metaDataContainer = controlView.findViewById(R.id.metaDataContainer)
        videoBarContainer = controlView.findViewById(R.id.videoBarContainer)

        // Must run before the player wiring below so the next-episode views exist when the
        // position callback first fires.
        initNexEpisodeContainer()

        if (isLiveStream || isVoDLiveStream) {
            // Live layouts only have a stop button, so playButton points at it, and the skip
            // buttons and seek bar stay null.
            playButton = controlView.findViewById(R.id.btnStop)
        } else {
            playButton = controlView.findViewById(R.id.btnPlay)
            skipRewindButton = controlView.findViewById(R.id.btnSkipRewind)
            skipForwardButton = controlView.findViewById(R.id.btnSkipForward)
            initSeekbar(controlView)
        }

        val player = playerFragment?.player?.playerControl
        player?.let {
            // The listener must be non-null whenever a player exists, or !! throws. For a VoD live
            // stream isLiveStream is false here, so the stop button gets play/pause handling.
            initPlayerControlButtons(playerPlayPauseStopClickListener!!, isLiveStream)
            // First access evaluates the lazy flag from playerFragment, and later reads reuse it.
            if (initWithVideoSettings == true) {
                videoSettingButton?.let { videoSettingBtn ->
                    initVideoSettingsButton(context, videoSettingBtn, it, isLiveStream)
                }
            }
        }

        playerFragment?.continuousPositionListener = object : ContinuousPositionListener {
            override fun onContinuousPositionReached(nextEpisodeCountDownSecond: Int) {
                // The countdown text updates on every callback. The teaser slides in only if the
                // user never canceled it, it is not already shown and the controls are hidden.
                nextEpisodeCountDownTextView?.text = context.resources.getString(R.string.nextEpisodeCountDown, nextEpisodeCountDownSecond)
                if (!nextEpisodeCanceled && !isNextEpisodeViewVisible && !arePlayerControlsVisible) {
                    Timber.d("Position reached $nextEpisodeCountDownSecond")
                    nextEpisodeViewContainer?.let {
                        showAutoplay()
                    }
                }
            }

        }

        // Tapping the control area hides it.
        mediaControlWrapper?.setOnClickListener {
            hide()
        }
    }

    private fun initNexEpisodeContainer(){
        // These views come from the fragment's video root, not from the inflated control layout.
        nextEpisodeViewContainer = playerFragment?.playerViewFragment?.videoRootView?.findViewById(R.id.nextEpisodeViewContainer)
        nextEpisodeTeaserContainer = playerFragment?.playerViewFragment?.videoRootView?.findViewById(R.id.nextEpisodeTeaserContainer)
        nextEpisodeCountDownTextView = nextEpisodeViewContainer?.findViewById(R.id.nextEpisodeCountDownTextView)

        // Play-now and cancel buttons are shown and wired only on TV.
        if (isTV) {
            nextEpisodePlay = nextEpisodeViewContainer?.findViewById(R.id.btnPlayNow)
            nextEpisodeCancel = nextEpisodeViewContainer?.findViewById(R.id.btnCancel)
            nextEpisodePlay?.visibility = View.VISIBLE
            nextEpisodePlay?.setOnClickListener {
                nextEpisodeOkClickListener?.onClick(it)
            }
            nextEpisodeCancel?.visibility = View.VISIBLE
            nextEpisodeCancel?.setOnClickListener {
                // Nothing in this class resets the flag, so after one cancel the position callback
                // no longer brings the teaser back.
                nextEpisodeCanceled = true
                isNextEpisodeViewVisible = false
                nextEpisodeViewContainer?.let { it1 -> slideOut(it1) }
            }
        }
    }


    fun initPlayerControlButtons(playerPlayPauseStopClickListener: PlayerPlayPauseStopClickListener, isLiveStream : Boolean = false) {
        if (isLiveStream) {
            playButton?.let { setupStopButton(playerPlayPauseStopClickListener, it) }
        } else {
            playButton?.let { setupPlayPauseButton(playerPlayPauseStopClickListener, it) }
            skipForwardButton?.let { setupSkipForwardButton(it) }
            skipRewindButton?.let { setupSkipRewindButton(it) }
        }
    }

    /**
     * Only the VoD path calls this, so live layouts keep seekBar null.
     */
    private fun initSeekbar(playerControlsView : View){
        seekBar = playerControlsView.findViewById(R.id.seekBar)
        seekBar?.let {
            it.visibility = View.VISIBLE
            elapsedTimeTextView?.visibility = View.VISIBLE

            it.setPadding(0, 0, 0, 0)
            // Progress is in thousandths of the duration, so 250 means a quarter of the way
            // through.
            it.max = 1000

            it.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromuser: Boolean) {
                    playerFragment?.player?.let { playerComponent ->
                        playerComponent.playerControl?.let {playerControl ->
                            if (!fromuser) {
                                // We're not interested in programmatically generated changes to
                                // the progress bar's position.
                                return
                            }
                            // Long maths avoids Int overflow. With duration 3600000 ms, 3600000 *
                            // 1000 exceeds Int.MAX_VALUE. Progress 250 then gives 900000 ms.
                            val duration = playerControl.duration.toLong()
                            val newPosition = duration * progress / 1000L
                            playerControl.seekTo(newPosition.toInt())
                            elapsedTimeTextView?.text = formatElapsedTimeText(newPosition.toInt(), duration.toInt())
                        }
                    }
                }

                // Cancels the pending hide and the progress loop so the controls stay up and the
                // thumb is not moved under the finger.
                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    show()
                    messageHandler.removeMessages(FADE_OUT)

                    isDragging = true
                    messageHandler.removeMessages(SHOW_PROGRESS)
                }

                // isDragging is cleared first because setProgress does nothing while it is set.
                // show then re-arms the fade timeout.
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    isDragging = false
                    setProgress()
                    show()

                    messageHandler.sendEmptyMessage(SHOW_PROGRESS)
                }
            })
        }
    }

    /**
     * Pausing and the fragment's stop-tracking call happen only for non-live content. The controls
     * are hidden either way.
     */
    private fun initVideoSettingsButton(context: Context, videoSettingsButton : ImageView, playerControl: MediaController.MediaPlayerControl, isLiveStream: Boolean){
        videoSettingsButton.visibility = View.VISIBLE

        videoSettingsButton.setOnClickListener {
            VideoSettingsView(context)

            if (!isLiveStream) {
                playerControl.pause()
                playerFragment?.stopNielsenTracking()
            }

            hide()
        }
    }

    /**
     * Shows the controls and restarts the 3000 ms fade. A visible next-episode teaser is slid out
     * because the two are not shown together.
     */
    open fun show() {
        if (isActivityDestroyed()) {
            return
        }
        arePlayerControlsVisible = true
        setProgress()
        if (isNextEpisodeViewVisible) {
            nextEpisodeViewContainer?.let{
                slideOut(it)
                isNextEpisodeViewVisible = false
            }
        }
        messageHandler.sendEmptyMessage(SHOW_PROGRESS)
        // The message is obtained before removeMessages, which only clears queued messages, so
        // this new message is unaffected and becomes the only pending FADE_OUT.
        val msg = messageHandler.obtainMessage(FADE_OUT)

        messageHandler.removeMessages(FADE_OUT)
        messageHandler.sendMessageDelayed(msg, DEFAULT_TIMEOUT.toLong())
    }

    /**
     * Same steps as show, so a call keeps the controls visible for another full timeout.
     */
    open fun resetTimer() {
        if (isActivityDestroyed()) {
            return
        }
        arePlayerControlsVisible = true
        setProgress()
        if (isNextEpisodeViewVisible) {
            nextEpisodeViewContainer?.let{
                slideOut(it)
                isNextEpisodeViewVisible = false
            }
        }
        messageHandler.sendEmptyMessage(SHOW_PROGRESS)
        val msg = messageHandler.obtainMessage(FADE_OUT)
        messageHandler.removeMessages(FADE_OUT)
        messageHandler.sendMessageDelayed(msg, DEFAULT_TIMEOUT.toLong())
    }

    /**
     * Focus goes to play-now so a remote can confirm at once; that button is only bound on TV.
     */
    open fun showAutoplay() {
        if (isActivityDestroyed()) {
            return
        }
        nextEpisodeViewContainer?.let{
            slideIn(it)
            nextEpisodePlay?.requestFocus()
        }
    }

    /**
     * Slides in from one view-width offset to the final position over 350 ms. It marks the teaser
     * visible, which blocks further slide-ins from the position callback.
     */
    fun slideIn(view: View){
        view.visibility = View.VISIBLE
        val animate = TranslateAnimation(view.width.toFloat(), 0.0f, 0.0f, 0.0f)
        animate.duration = SLIDE_ANIMATION_DURATION
        view.startAnimation(animate)
        isNextEpisodeViewVisible = true
    }

    /**
     * The view is made invisible before the animation starts. isNextEpisodeViewVisible is left for
     * the caller to clear.
     */
    fun slideOut(view: View){
        view.visibility = View.INVISIBLE
        val animate = TranslateAnimation(0.0f, view.width.toFloat(), 0.0f, 0.0f)
        animate.duration = SLIDE_ANIMATION_DURATION
        view.startAnimation(animate)
    }

    /**
     * Stopping SHOW_PROGRESS ends the refresh loop. The actual hiding runs in a coroutine tied to
     * the activity lifecycle.
     */
    open fun hide(){
        if (isActivityDestroyed()) {
            return
        }
        arePlayerControlsVisible = false
        activity!!.lifecycleScope.launch { VideoPlayerUtils.hide(activity) }
        messageHandler.removeMessages(SHOW_PROGRESS)
    }

    /**
     * Returns the player position in ms, or 0 when there is no player, the user is dragging, or
     * the position has reached the duration.
     */
    private fun setProgress(): Int {
        val player = playerFragment?.player?.playerControl
        if (player != null) {
            if (!isDragging) {
                val position = player.currentPosition
                val duration = player.duration
                if (position < duration) {
                    if (seekBar != null) {
                        // A zero or negative duration leaves the thumb where it is instead of
                        // dividing by zero. Position 90000 of 360000 gives 250.
                        if (duration > 0) {
                            // use long to avoid overflow
                            val pos = 1000L * position / duration
                            seekBar!!.progress = pos.toInt()
                        }
                        val percent = player.bufferPercentage
                        // Buffer percent 0–100 is scaled to the 0–1000 range, so 45 gives 450.
                        seekBar?.secondaryProgress = percent * 10
                    }
                    elapsedTimeTextView?.text = formatElapsedTimeText(position, duration)

                    return position
                }
                return 0
            }
        }
        return 0
    }

    /**
     * Integer division truncates to whole seconds, so 61999 ms shows as second 61.
     */
    fun formatElapsedTimeText(position: Int, duration: Int) : String {
        // both use the same format and always show hours
        val durationText = Utils.convertSecondsToTimeStringAlwaysShowHours((duration / 1000).toLong())
        val positionText = Utils.convertSecondsToTimeStringAlwaysShowHours((position / 1000).toLong())
        return "$positionText / $durationText"
    }

    /**
     * Empty hook for subclasses.
     */
    open fun switchControllerViewVisibility() {
    }

    /**
     * Holds the controller it was built with and dispatches the two message codes to it.
     */
    private class MessageHandler(view: ContentMediaBaseController?) :
        Handler() {
        private val controller: ContentMediaBaseController?

        init {
            controller = view
        }

        override fun handleMessage(msg: Message) {
            // With no controller, every message is dropped.
            if(controller == null) return

            val pos: Int
            when (msg.what) {
                FADE_OUT -> controller.hide()
                SHOW_PROGRESS -> {
                    pos = controller.setProgress()
                    // The loop re-arms itself only while the controls are visible and no drag is
                    // in progress. pos 12345 gives a 655 ms delay, so refreshes line up with whole
                    // seconds.
                    if (!controller.isDragging && controller.arePlayerControlsVisible) {
                        val msgProgress = obtainMessage(SHOW_PROGRESS)
                        sendMessageDelayed(msgProgress, (1000 - pos % 1000).toLong())
                    }
                }
                else -> {
                }
            }
        }
    }
}
