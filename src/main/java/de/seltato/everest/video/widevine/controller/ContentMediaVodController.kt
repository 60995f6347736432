/*
 * Builds and drives the on-screen playback controls for on-demand video: a controller overlay
 * inserted into the player fragment's view tree, a metadata strip, a horizontal video bar of
 * teasers and an inline next-episode teaser. Callers chain attachPlayerFragment and attachVideo
 * before create(), which inflates every view, hands each to a base-class container and wires the
 * listeners. After that, show(), hide() and showAutoplay() fill the views and toggle them. The
 * next episode and the teaser list are read from VideoSession when they are needed, and playback
 * of another item goes through VideoController with fresh reporting data.
 */
package de.seltato.everest.video.widevine.controller

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.cyletra.vp2gen.controller.ContentMediaBaseController
import de.cyletra.vp2gen.ui.PlayerFragment
import de.seltato.everest.R
import de.seltato.everest.adapter.CoverFlowAdapter
import de.seltato.everest.controller.TeaserDimensionController
import de.seltato.everest.domain.AppSession
import de.seltato.everest.extension.setImage
import de.seltato.everest.interfaces.OnItemClickListener
import de.seltato.everest.model.json.Teaser
import de.seltato.everest.model.pojo.ReportingData
import de.seltato.everest.model.pojo.ResumeOptions
import de.seltato.everest.model_premium.Video
import de.seltato.everest.util.ScreenUtils
import de.seltato.everest.shared.utils.StationUtils
import de.seltato.everest.util.AppEvents
import de.seltato.everest.util.ReportingUtils
import de.seltato.everest.util.SystemUiUtils
import de.seltato.everest.video.VideoController
import de.seltato.everest.video.VideoSession
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class ContentMediaVodController(context: Context) : ContentMediaBaseController(context) {

    /**
     * Set only through attachPlayerFragment; attachControllerView adds the overlay to this
     * fragment's view tree, and the fast-forward and rewind runnables read the player from it.
     */
    private var vodPlayerFragment: PlayerFragment? = null
    private val appContext = context
    private var metaDataView: View? = null
    /**
     * Inflated in create() and handed to the base class's video bar container; the setter stays
     * private so other classes can only read it.
     */
    var videoBarView: View? = null
        private set
    private var autoplayView: View? = null
    /**
     * Supplies the metadata texts and logo in show(), and the live-stream flags read in
     * inflateControllerView. It must be attached before create(), because those flags are
     * force-unwrapped there.
     */
    private var video: Video? = null
    private var controllerView: View? = null
    private var coverFlowAdapter: CoverFlowAdapter? = null
    /**
     * Limits the autoplay "show" report to one per controller instance, however often showAutoplay
     * runs.
     */
    private var reportedAutoplay = false
    /**
     * Read by show() to choose between visible and invisible for the video bar, and by
     * showControls and hideControls to skip their animation. hide() resets it to false.
     */
    private var videoBarHidden = false

    /**
     * Each lazy view lookup keeps its first result. If one is read before create() has assigned
     * its parent view, it stays null from then on.
     */
    private val titleTextView: TextView? by lazy {
        metaDataView?.findViewById(R.id.videoplayerHeadline) as? TextView
    }
    private val subTitle: TextView? by lazy {
        metaDataView?.findViewById(R.id.videoplayerSubHeadline) as? TextView
    }
    private val fskTextView: TextView? by lazy {
        metaDataView?.findViewById(R.id.videoplayerFsk) as? TextView
    }
    private val autoplayInfo: TextView? by lazy {
        autoplayView?.findViewById(R.id.autoplayInfo) as? TextView
    }

    private val autoplayImageView: ImageView? by lazy {
        autoplayView?.findViewById<ImageView>(R.id.autoplayImageView)
    }
    private val metaDataImageView: ImageView? by lazy {
        metaDataView?.findViewById<ImageView>(R.id.metaDataImageView)
    }
    private val toolbarFullScreen: Toolbar? by lazy {
        controllerView?.findViewById<Toolbar>(R.id.mediaControlToolbarFullscreen)
    }
    private val videoBarRecyclerView: RecyclerView? by lazy {
        videoBarView?.findViewById<RecyclerView>(R.id.videoBarRecyclerview)
    }
    private val seekBarRow: LinearLayout? by lazy {
        controllerView?.findViewById<LinearLayout>(R.id.seekbarRow)
    }

    /**
     * The first read must come after setupActionBar has installed the fullscreen toolbar;
     * otherwise the lazy value keeps whatever bar the activity had before.
     */
    private val actionBar: ActionBar? by lazy {
        activity?.supportActionBar
    }

    override fun show() {
        super.show()
        Timber.d("ContentMediaVodController show")

        // Returns early so that no view is touched once the hosting activity is gone. The base
        // show() has still run at this point.
        if (isActivityDestroyed()) {
            return
        }

        // Loads the format logo for the attached video into the metadata strip, with the format id
        // placed into the image path.
        metaDataImageView?.setImage("https://images.example/format/${video?.formatId}_02logo/%x/image.jpg", 2)

        videoBarView?.visibility = if (videoBarHidden) View.INVISIBLE else View.VISIBLE

        // meta data
        titleTextView?.text = video?.formatTitle
        if (titleTextView != null) {
            // Hides the headline when the title is null or empty, so that a blank line takes no
            // space. The subheadline and age-rating text below follow the same rule.
            titleTextView!!.isVisible = video?.formatTitle?.isNotEmpty() ?: false
        }
        subTitle?.text = video?.subHeadline
        if (subTitle != null) {
            subTitle!!.isVisible = video?.subHeadline?.isNotEmpty() ?: false
        }
        controllerView?.visibility = View.VISIBLE
        fskTextView?.text = video?.fsk
        if (fskTextView != null) {
            fskTextView!!.isVisible = video?.fsk?.isNotEmpty() ?: false
        }
        // show action bar.
        actionBar?.show()

        // Puts focus on the play button, so that remote or keyboard navigation starts from there
        // whenever the controls appear.
        playButton?.requestFocus()

        updatePlayPauseButton()
        // Builds the video bar only on the first call. Later calls find coverFlowAdapter already
        // set and do nothing.
        setupVideoBar()
    }

    override fun showAutoplay() {
        super.showAutoplay()

        if (!reportedAutoplay) {
            ReportingUtils.reportAutoplayEvent("show")
            reportedAutoplay = true
        }

        // Widens the next-episode logo to 1.3 times the shared teaser width. For example, a teaser
        // width of 200 gives 260. The logo is loaded only when the image view exists.
        if (autoplayImageView != null) {
            val lp = autoplayImageView!!.layoutParams

            if (lp != null) {
                lp.width = (TeaserDimensionController.teaser.width * 1.3).toInt()
            }

            autoplayImageView?.setImage("https://images.example/format/${VideoSession.nextVideo?.formatId}_02logo/%x/image.jpg", 2)
        }

        // Reads the next video from VideoSession each time, so the subheadline reflects whatever
        // the session holds now.
        autoplayInfo?.text = VideoSession.nextVideo?.subHeadline
    }

    override fun hide() {
        super.hide()
        if (isActivityDestroyed()) {
            return
        }

        // On TV, moves the seek bar and the video bar to their hidden offset at once (duration 0)
        // before the whole overlay is hidden.
        if (isTV) hideControls(0)

        // hide action bar.
        actionBar?.hide()
        // Resets the flag so that the next show() makes the video bar visible again and lets the
        // slide animations run.
        videoBarHidden = false
        // hide control screen.

        controllerView?.visibility = View.GONE
    }

    override fun switchControllerViewVisibility() {
        // Toggles between the two states using the base class's visibility flag, so each call
        // reverses the previous one.
        if (arePlayerControlsVisible) {
            hide()
        } else {
            show()
        }
    }

    private fun inflateControllerView() {
        // Inflates the overlay only once and only while an activity exists. It starts as GONE and
        // is first made visible by show().
        if (controllerView == null && activity != null) {
            val inflater = LayoutInflater.from(activity)
            val view = inflater.inflate(de.seltato.tvnow.R.layout.widget_mediacontrol_vod, null)
            controllerView = view
            initControllerView(
                view,
                appContext,
                video?.isLiveStream!!,
                video?.isVodLiveStream!!
            )
            view.visibility = View.GONE
        }
    }

    /**
     * The steps must run in this order. The overlay has to be inflated before it can be attached,
     * and before setupActionBar looks up its toolbar. It also needs an activity, which is
     * force-unwrapped for the immersive-mode call.
     */
    fun create(): ContentMediaVodController {
        inflateControllerView()
        attachControllerView()
        setupActionBar()

        // set immersive mode for new control view.
        SystemUiUtils.hideSystemUi(activity!!)

        val inflaterMetaStrip =
            appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        metaDataView =
            inflaterMetaStrip.inflate(de.seltato.tvnow.R.layout.player_metadata_vod, null, false)

        // Hands the freshly inflated metadata strip to the base class, which places it in its own
        // container.
        setMetaDataIntoContainer(metaDataView!!)

        val inflaterVideoBar =
            appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        videoBarView =
            inflaterVideoBar.inflate(de.seltato.tvnow.R.layout.player_videobar, null, false)
        setVideoBarIntoContainer(videoBarView!!)

        val inflaterEpisodesStrip =
            appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        autoplayView =
            inflaterEpisodesStrip.inflate(de.seltato.tvnow.R.layout.player_autoplay_inline, null, false)
        // The inline teaser starts the next video with the same user-start path as the OK listener
        // below. If the session has no next video when it is clicked, nothing happens.
        autoplayView?.let {
            setNextEpisodeTeaserIntoContainer(it)
            // This listener looks up the next video at click time.
            it.setOnClickListener {
                val nextVideo = VideoSession.nextVideo
                if (nextVideo != null) {
                    playVideoByUser(nextVideo)
                }
            }
        }

        // Like the inline view, this looks up the next video at click time.
        nextEpisodeOkClickListener = (View.OnClickListener {
            val nextVideo = VideoSession.nextVideo
            if (nextVideo != null) {
                playVideoByUser(nextVideo)
            }
        })

        // On TV, starts the seek bar and video bar 100 dp below their resting place. This is the
        // same offset that animateOut targets, so animateIn later slides them up to 0.
        if (isTV) {
            seekBarRow?.translationY = ScreenUtils.dpToPxFloat(100f).toFloat()
            videoBarContainer?.translationY = ScreenUtils.dpToPxFloat(100f).toFloat()
        }

        // Compares the parents of the old and new focused views to detect focus crossing the video
        // bar's boundary. Entering the bar slides the controls in over 350 ms, and leaving it
        // slides them out. Moves inside the bar trigger neither.
        controllerView?.viewTreeObserver?.addOnGlobalFocusChangeListener(ViewTreeObserver.OnGlobalFocusChangeListener { oldFocus, newFocus ->
            Timber.d("addOnGlobalFocusChangeListener \n $oldFocus \n $newFocus")
            if (isTV && newFocus?.parent == videoBarRecyclerView && oldFocus?.parent != videoBarRecyclerView) {
                showControls(350)
            } else if (isTV && oldFocus?.parent == videoBarRecyclerView && newFocus?.parent != videoBarRecyclerView) {
                hideControls(350)
            }
        })

        return this
    }

    private fun showControls(duration: Long) {
        // While the video bar is flagged hidden, neither method animates anything.
        if (videoBarHidden) return

        if (seekBarRow != null) {
            animateIn(seekBarRow!!, duration)
        }
        if (videoBarContainer != null) {
            animateIn(videoBarContainer!!, duration)
        }
    }

    private fun hideControls(duration: Long) {
        if (videoBarHidden) return

        if (seekBarRow != null) {
            animateOut(seekBarRow!!, duration)
        }
        if (videoBarContainer != null) {
            animateOut(videoBarContainer!!, duration)
        }
    }

    /**
     * Animates translationY to a fixed 100 dp offset from wherever the view currently is. Because
     * the target is absolute, repeated calls do not push the view further down.
     */
    fun animateOut(view: View, duration: Long) {
        val animation = ObjectAnimator.ofFloat(
            view,
            "translationY",
            ScreenUtils.dpToPxFloat(100f).toFloat()
        )
        animation.duration = duration
        animation.interpolator = AccelerateInterpolator()
        animation.start()
    }

    /**
     * Animates translationY back to 0 with deceleration, the opposite of animateOut.
     */
    fun animateIn(view: View, duration: Long) {
        val animation =
            ObjectAnimator.ofFloat(view, "translationY", ScreenUtils.dpToPxFloat(0f).toFloat())
        animation.duration = duration
        animation.interpolator = DecelerateInterpolator()
        animation.start()
    }

    /**
     * Returns this so that attachPlayerFragment, attachVideo and create can be chained.
     */
    fun attachPlayerFragment(playerFragm: PlayerFragment?): ContentMediaVodController {
        vodPlayerFragment = playerFragm
        return this
    }

    fun attachVideo(vid: Video): ContentMediaVodController {
        video = vid
        return this
    }

    private fun attachControllerView() {
        val localControllerView = controllerView

        // Does nothing without both a fragment and an inflated overlay. The overlay is inserted at
        // child index 2 with match-parent size, so it draws above the first two children of the
        // video root.
        if (vodPlayerFragment != null && localControllerView != null) {
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.BOTTOM
            )
            vodPlayerFragment?.playerViewFragment?.videoRootView?.addView(localControllerView, 2, params)
        }
    }

    private fun setupActionBar() {
        if (toolbarFullScreen != null && activity != null) {
            // Installs the fullscreen toolbar as the support action bar, clears its title and
            // swaps in a custom layout that holds the close button.
            activity?.setSupportActionBar(toolbarFullScreen)
            toolbarFullScreen?.title = ""
            actionBar?.setDisplayShowCustomEnabled(true)
            actionBar?.setCustomView(
                de.seltato.tvnow.R.layout.actionbar_custom_layout_fullscreen
            )

            val btnClose = toolbarFullScreen?.findViewById<ImageView>(R.id.btn_actionbar_close)
            btnClose?.setOnClickListener(View.OnClickListener {
                // Closing does not stop playback here. It posts StopPlayerEvent on the default
                // EventBus for whatever subscribes to it.
                val stopPlayerEvent = AppEvents().StopPlayerEvent()
                EventBus.getDefault().post(stopPlayerEvent)
            })
        }
    }

    private fun setupVideoBar() {
        if (videoBarRecyclerView == null) return

        if (coverFlowAdapter == null) {
            videoBarRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    Timber.d("onScrollStateChanged: newState: $newState")

                    // If there is no player control, the callback returns before touching the
                    // fade-out message.
                    val ph = messageHandler
                    val controller = playerFragment?.player?.getPlayerControl()
                        ?: return

                    // When scrolling comes to rest, fading the controls out is scheduled after 5
                    // seconds. Any other scroll state removes pending FADE_OUT messages, so the
                    // controls stay while the user browses.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        ph?.sendEmptyMessageDelayed(
                            ContentMediaBaseController.FADE_OUT,
                            5000
                        )
                    } else {
                        ph?.removeMessages(ContentMediaBaseController.FADE_OUT)
                    }
                }
            })

            val teaserWidth = TeaserDimensionController.teaser.width
            // Derives a 16:9 card height from the teaser width, and the bar height adds the item
            // spacing twice. For example, a width of 320 gives 320 / 16 * 9 = 180, plus two
            // spacings.
            val cardHeight =
                (teaserWidth.toFloat() / 16 * 9).toInt()
            val scrollBarHeight =
                cardHeight + appContext.resources.getDimension(de.seltato.tvnow.R.dimen.teaser_item_to_item_spacing).toInt() * 2

            val layoutManager = LinearLayoutManager(activity)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL

            val coverFlowAdapter = CoverFlowAdapter()

            coverFlowAdapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(teaser: Teaser?) {
                    playTeaser(teaser)
                }
            })
            coverFlowAdapter.setVideoBarMode(true)

            coverFlowAdapter.setTeaserWidth(teaserWidth)
            // Fills the adapter with the session's teaser list at build time; setupVideoBar does
            // not fill it again.
            coverFlowAdapter.replaceTeasers(VideoSession.teasers)
            coverFlowAdapter.registerEventBus()

            // Storing the adapter makes later setupVideoBar calls return without adding a second
            // scroll listener or decoration.
            this.coverFlowAdapter = coverFlowAdapter

            val divider: Drawable? =
                AppCompatResources.getDrawable(appContext, de.seltato.tvnow.R.drawable.spacer)
            divider?.let {
                val decoration =
                    DividerItemDecoration(appContext, LinearLayoutManager.HORIZONTAL)
                decoration.setDrawable(it)
                videoBarRecyclerView?.addItemDecoration(decoration)
            }

            videoBarRecyclerView?.let {
                it.layoutManager = layoutManager
                it.setHasFixedSize(true)
                it.adapter = this.coverFlowAdapter
                it.layoutParams?.height = scrollBarHeight
                it.visibility = View.VISIBLE

                // Scrolls so the teaser that VideoSession reports as selected is in view when the
                // bar first appears.
                it.scrollToPosition(VideoSession.findSelectedTeaserIndex())
            }
        }
    }

    private fun playTeaser(teaser: Teaser?) {
        // Only teasers that carry a movie are played. The movie's format and station are
        // force-unwrapped when the reporting station is looked up.
        if (teaser?.movie != null) {
            Timber.d("coverFlowAdapterOnItemClick: " + teaser.movie?.title)
            val stations = AppSession.getAppConfig().listStations
            val station = StationUtils.findStation(stations, teaser.movie!!.format!!.station)
            val reporting = station.reporting

            val data = ReportingData()
            data.agofCode = ReportingUtils.getTeaserAgofTag(teaser, true)
            data.comment = ReportingUtils.buildTeaserPlayerPath(teaser, reporting)
            data.isReportVideoStart = true

            val resumeOptions =
                ResumeOptions(false, false)
            // Clears the session's ended flag before starting the new movie. The resume options
            // passed along are both false.
            VideoSession.isEnded = false
            VideoController.playMovie(
                activity!!,
                teaser.movie,
                data,
                2,
                resumeOptions,
                true
            )
        }
    }

    private fun playVideoByUser(video: Video) {
        // Reports the autoplay action as user-started, then builds reporting data from the video
        // itself, with video-start reporting switched on.
        ReportingUtils.reportAutoplayEvent("startedByUser")

        val reportingData = ReportingUtils.buildVideoReportingData(video)
        reportingData.isReportVideoStart = true
        val resumeOptions =
            ResumeOptions(false, false)
        VideoSession.isEnded = false
        VideoController.playVideo(
            activity!!,
            video,
            reportingData,
            0,
            resumeOptions,
            true
        )
    }


    /**
     * Each run seeks 10 seconds ahead, rounded down to an even second, and re-posts itself after 1
     * second. It repeats until the position reaches the duration or the player control is gone.
     */
    private val ffRunnable: Runnable = object : Runnable {
        override fun run() {
            val playerControl = vodPlayerFragment?.player?.getPlayerControl() ?: return

            if (playerControl.duration > playerControl.currentPosition) {
                playerControl?.seekTo(roundToEvenSecond(playerControl.currentPosition + 10000))
                handler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * The rewind counterpart: seeks 10 seconds back each second while the position is above 0.
     */
    private val rewindRunnable: Runnable = object : Runnable {
        override fun run() {
            val playerControl = vodPlayerFragment?.player?.getPlayerControl() ?: return

            if (playerControl.currentPosition > 0) {
                playerControl?.seekTo(roundToEvenSecond(playerControl.currentPosition - 10000))
                handler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * Truncates to whole seconds, then drops an odd second. For example, 13500 ms gives 13
     * seconds, which becomes 12000, and 12345 ms gives 12000. Division truncates toward zero, so
     * negative input moves away from zero: -5000 gives -6000.
     */
    fun roundToEvenSecond(ms: Int): Int {
        var sec = ms / 1000
        if (sec % 2 != 0) {
            sec -= 1
        }

        return sec * 1000
    }

    /**
     * The fast-forward and rewind runnables re-post themselves on this handler, at 1-second
     * intervals.
     */
    private val handler: Handler = Handler()

    companion object {
    }
}
