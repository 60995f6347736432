/*
 * Drives the live-TV overlay of a player. It inflates a control overlay, a metadata panel and a
 * station-logo bar, and attaches them to the player fragment and its containers. It also toggles
 * the overlay and the action bar between shown and hidden. The builder-style calls
 * setPlayerFragment and setVideo must come before setupViews, because setupViews dereferences the
 * video with !! and needs the fragment to attach the overlay. Clicking a station logo
 * re-highlights the logos and starts that station's live stream through VideoController.
 */
package de.seltato.everest.video.widevine.controller

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible

import de.cyletra.vp2gen.controller.ContentMediaBaseController
import de.cyletra.vp2gen.ui.PlayerFragment
import de.seltato.everest.R
import de.seltato.everest.domain.AppSession
import de.seltato.everest.domain.EverestDataHelper
import de.seltato.everest.extension.setImage
import de.seltato.everest.model.json.NowNext
import de.seltato.everest.model_premium.Video
import de.seltato.everest.util.ReportingUtils
import de.seltato.everest.util.SystemUiUtils
import de.seltato.everest.video.VideoController
import de.seltato.everest.video.VideoSession

import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.imageResource
import de.seltato.everest.util.AppEvents

open class ContentMediaLiveController(private val viewContext: Context) : ContentMediaBaseController(
    context = viewContext) {
    /**
     * Maps each station id to the generated view id of its logo, so logos can be found again by id
     * when highlighting; filled only by addStationViews.
     */
    private var stationViews = HashMap<String, Int>()
    private var video: Video? = null

    private var videoBarView: View? = null
    private var metaDataView: View? = null

    private var controlView: View? = null
    /**
     * These lazy lookups resolve once, at first access, so controlView must already be inflated by
     * then. A null result for the toolbar stays cached, and the stopButton cast throws instead.
     */
    private val toolbarFullScreen by lazy { controlView?.findViewById<Toolbar>(R.id.mediaControlToolbarFullscreen) }
    private val stopButton by lazy { controlView?.findViewById<View>(R.id.btnStop) as AppCompatImageButton }
    /**
     * Needs videoBarView to be inflated before first access, so addStationViews has to run after
     * the bar is created in setupViews.
     */
    private val stationSelectionLayout by lazy { videoBarView?.findViewById<View>(R.id.stationSelectionLayout) as LinearLayout }
    private val actionBar by lazy { activity?.supportActionBar }

    private val metaDataImageView by lazy { metaDataView?.findViewById<ImageView>(R.id.metaDataImageView) }
    private val titleTextView by lazy { metaDataView?.findViewById<TextView>(R.id.liveHeadline) }
    private val subTitleTextView by lazy { metaDataView?.findViewById<TextView>(R.id.liveSubHeadline) }

    /**
     * Copy of the latest VideoSession.nowNext taken in show(); refreshNowNextViews highlights the
     * station against this value.
     */
    private var nowNext: NowNext? = null

    override fun show() {
        super.show()
        if (isActivityDestroyed()) {
            return
        }

        // Only when the session holds now/next data does this refresh the overlay; a null or empty
        // title or subtitle hides its view, because isNotEmpty() == true is false for null.
        VideoSession.nowNext?.let {
            nowNext = it

            titleTextView?.text = nowNext?.title
            titleTextView?.isVisible = nowNext?.title?.isNotEmpty() == true
            subTitleTextView?.text = nowNext?.subtitle
            subTitleTextView?.isVisible = nowNext?.subtitle?.isNotEmpty() == true
            metaDataImageView?.setImage(nowNext?.image, 2)

            controlView?.visibility = View.VISIBLE
            refreshNowNextViews()
            controlView?.visibility = View.VISIBLE
        }

        actionBar?.show()
        if (isTV) {
            stopButton.requestFocus()
        }
        controlView?.visibility = View.VISIBLE
    }

    /**
     * Returns after the base hide if the activity is gone, so the action bar and overlay keep
     * their state in that case.
     */
    override fun hide() {
        super.hide()
        if (isActivityDestroyed()) {
            return
        }

        actionBar?.hide()
        controlView?.visibility = View.GONE
    }

    /**
     * Toggles between the two states using the base class flag arePlayerControlsVisible.
     */
    override fun switchControllerViewVisibility() {
        if (arePlayerControlsVisible) {
            hide()
        } else {
            show()
        }
    }

    private fun initControlView() {
        // Inflates only once and only with an activity present; the overlay starts GONE so that
        // show() is what reveals it.
        if (controlView == null && activity != null) {
            controlView = LayoutInflater.from(activity).inflate(de.seltato.tvnow.R.layout.widget_mediacontrol_livestream_landscape, null)
            initControllerView(controlView!!, viewContext, video!!.isLiveStream, video!!.isVodLiveStream)
            controlView?.visibility = View.GONE
        }
    }

    /**
     * Order matters: the control view is inflated first, then attached, then the toolbar is
     * resolved from it, and the station bar is inflated before addStationViews reads
     * stationSelectionLayout.
     */
    fun setupViews(): ContentMediaLiveController {
        initControlView()
        addControlViewToVideo()

        setupActionBar()

        metaDataView = (viewContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(de.seltato.tvnow.R.layout.player_metadata_live_tv, null, false)
        metaDataView?.let {
            setMetaDataIntoContainer(it)
        }

        videoBarView = (viewContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(de.seltato.tvnow.R.layout.player_live_tv_bar, null, false)
        videoBarView?.let {
            setVideoBarIntoContainer(it)
        }

        addStationViews()

        SystemUiUtils.hideSystemUi(this.activity!!)

        return this
    }

    fun setPlayerFragment(playerFragment: PlayerFragment?): ContentMediaLiveController {
        this.playerFragment = playerFragment
        return this
    }

    fun setVideo(video: Video): ContentMediaLiveController {
        this.video = video
        return this
    }

    private fun addControlViewToVideo() {
        if (playerFragment == null || controlView == null) return

        // Fills the video root and pins to the bottom, so the overlay covers the whole video area.
        val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.BOTTOM)
        playerFragment?.playerViewFragment?.videoRootView?.addView(controlView, lp)
    }

    private fun setupActionBar() {
        // Skips setup when the toolbar could not be found in the overlay or there is no activity.
        if (toolbarFullScreen == null || activity == null) return

        activity?.setSupportActionBar(toolbarFullScreen)
        toolbarFullScreen?.title = ""
        actionBar?.setDisplayShowCustomEnabled(true)
        actionBar?.setCustomView(de.seltato.tvnow.R.layout.actionbar_custom_layout_fullscreen)
        // The close button does not stop playback here; it posts a StopPlayerEvent on the default
        // EventBus for a subscriber to handle.
        toolbarFullScreen?.findViewById<ImageView>(R.id.btn_actionbar_close)?.setOnClickListener {
            EventBus.getDefault().post(AppEvents().StopPlayerEvent())
        }
    }

    private fun addStationViews() {
        // Adds a logo only for stations flagged as EPG items, each with a freshly generated view
        // id.
        AppSession.getAppConfig().listStations.filter { it.isEPGItem }.forEach { station ->
            val stationView = View.inflate(viewContext, de.seltato.tvnow.R.layout.player_station_view, null) as ImageView
            stationView.imageResource = EverestDataHelper.getStationLogoRes(station.stationId)
            stationView.id = View.generateViewId()
            stationView.setOnClickListener {
                // This refresh runs before the new stream starts, so it highlights the station
                // held in nowNext, not the one just clicked.
                refreshNowNextViews()
                onStationClicked(station.stationId)
            }

            stationViews.put(station.stationId, stationView.id)
            stationSelectionLayout.addView(stationView)
        }
    }

    // Resets all station logos, highlights the current station and updates the title from the EPG
    private fun refreshNowNextViews() {
        // Every logo is reset first, so at most one station ends up highlighted. With no nowNext,
        // all logos stay inactive.
        stationViews.forEach {
            setStationInactive(it.key, it.value)
        }

        val station = nowNext ?: return

        station.station?.let { setStationActive(it) }
        val epgList = VideoSession.epgItems?.epgArrayList ?: return

        // Linear scan where the first match wins. If nowNext.station is "b" and the list holds
        // stations [a, b], index 1 matches and its now title replaces the headline; with no match,
        // the title is left as it was.
        for (i in epgList.indices) {
            val key = epgList[i].station
            val value = epgList[i].now
            if (key == nowNext?.station) {
                value?.title?.let { titleTextView?.text = it }
                break
            }
        }
    }

    private fun setStationActive(station: String) {
        if (controlView == null) return

        // Station ids missing from the map, or views not found under controlView, are silently
        // ignored.
        stationViews[station]?.let { stationId ->
            controlView?.findViewById<ImageView>(stationId)?.apply {
                setImageResource(EverestDataHelper.getStationColorLogoRes(station))
                setBackgroundResource(de.seltato.tvnow.R.drawable.selector_livetv_station_active)
            }
        }
    }

    private fun setStationInactive(station: String, stationId: Int) {
        controlView?.findViewById<ImageView>(stationId)?.apply {
            setImageResource(EverestDataHelper.getStationLogoRes(station))
            setBackgroundResource(de.seltato.tvnow.R.drawable.selector_livetv_station)
        }
    }

    protected fun onStationClicked(station: String) {
        // Plays only when the EPG has an entry with a current programme for this station. The
        // stream starts immediately unless a resume is pending.
        VideoSession.epgItems?.getEpgFromStation(station)?.run {
            now?.let { nowObj ->
                val isStartImmediately = !VideoSession.isResumePending
                val reportingData = ReportingUtils.buildLiveReportingData(nowObj.station)
                VideoController.playLiveStream(this@ContentMediaLiveController.activity!!, nowObj, reportingData, isStartImmediately, true)
            }
        }
    }
}
