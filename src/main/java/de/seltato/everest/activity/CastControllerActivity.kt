/*
 * Runs the remote-control screen shown while casting, binding the Cast UIMediaController to the
 * title, seek bar, play/pause and loading views. prepareStream picks a VOD or live layout from the
 * cast session's stream type, which intent extras can override. For VOD it fills CastAdapter with
 * format recommendations from DbManager. For live it loads EPG entries and repeats the fetch
 * through a 5-second timer. EventBus cast events refresh the screen or close it, and onCreate runs
 * prepareStream before setting up the controls and list, which read streamType, fsk and
 * formatList.
 */
package de.seltato.everest.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController

import de.seltato.everest.EverestApp
import de.seltato.everest.R
import de.seltato.everest.adapter.CastAdapter
import de.seltato.everest.controller.CastController
import de.seltato.everest.controller.TeaserDimensionController
import de.seltato.everest.db.DbManager
import de.seltato.everest.db.gen.Format
import de.seltato.everest.domain.AppSession
import de.seltato.everest.domain.EverestDataHelper
import de.seltato.everest.domain.NetworkServiceClient
import de.seltato.everest.interfaces.OnItemClickWithPositionListener
import de.seltato.everest.model.TeaserType
import de.seltato.everest.model.json.Epg
import de.seltato.everest.model.json.EpgItems
import de.seltato.everest.model.json.Szm
import de.seltato.everest.model.json.Teaser
import de.seltato.everest.model_premium.Video
import de.seltato.everest.util.AppEvents
import de.seltato.everest.util.ImageViewUtils
import de.seltato.everest.util.ReportingUtils
import de.seltato.everest.video.ConcurrencyValidator
import de.seltato.everest.video.VideoSession
import de.seltato.everest.view.actionview.ActionView
import de.seltato.everest.view.mosaic.GridCastRecoDecoration

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONException
import org.json.JSONObject

import rx.Observable
import rx.Observer
import rx.Subscription

import timber.log.Timber

class CastControllerActivity : BaseActivity() {
    /**
     * Stays null when casting is disabled; every bind call below goes through ?. so the views are
     * then left unbound.
     */
    private var mediaController: UIMediaController? = null
    /**
     * Kept as a Lazy object next to the delegated property, so the drawable is only loaded the
     * first time the VOD branch of adjustUiVisibility reads seekBarThumbDrawable.
     */
    private val seekBarThumbLazy = lazy { AppCompatResources.getDrawable(this@CastControllerActivity, de.seltato.tvnow.R.drawable.seekbar_thumb) }
    private val seekBarThumbDrawable by seekBarThumbLazy
    /**
     * Created on first access; prepareVodItems, loadEpg and setupRecyclerViews all feed the same
     * instance.
     */
    private val castAdapterLazy = lazy { CastAdapter() }
    private val castAdapter by castAdapterLazy

    /**
     * Set once any CastMetaDataUpdatedEvent arrives and passed along in the destroy event from
     * onDestroy.
     */
    private var metaDataUpdated = false
    /**
     * True when the intent had no extras or when prepareStream ran with ignoreBundle;
     * adjustUiVisibility shows the list only when this is true and no ad is playing.
     */
    private var extrasMissing = false
    private lateinit var formatList: ArrayList<Format>
    private lateinit var epgList: ArrayList<Epg>
    /**
     * Starts as NONE; prepareRecyclerItems copies the session type into it, then extras flags may
     * override it, and it selects the branch in prepareStream, adjustUiVisibility and the click
     * listener.
     */
    private var streamType = MediaInfo.STREAM_TYPE_NONE
    private var epgRefreshSubscription: Subscription? = null
    private var epgFetchSubscription: Subscription? = null
    /**
     * Guards against a second pending timer, so at most one refresh is pending from refreshEpg;
     * cancelEpgRefresh clears it together with the subscription.
     */
    private var refreshScheduled = false
    private var headerTitle: String = ""
    /**
     * 1 on compact layouts, 4 on tablets, otherwise 2; the header at position 0 always takes the
     * full row.
     */
    private var spanCount: Int = 0
    private var liveStartDate: String = ""
    private var liveEndDate: String = ""
    private var liveStartTime: String = ""
    private var liveEndTime: String = ""
    /**
     * Percentage of the live broadcast already elapsed; it keeps its last value when the dates
     * cannot be parsed or the broadcast is over.
     */
    private var liveProgress: Int = 0
    private var fsk: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created before prepareStream, because prepareVodItems and loadEpg write into them.
        formatList = ArrayList()
        epgList = ArrayList()

        setContentView(de.seltato.tvnow.R.layout.activity_cast)
        // Runs before setupPlayerControls, which reads TeaserDimensionController.castRecoTeaser to
        // size the image container.
        TeaserDimensionController.layoutAll()

        if (!EverestApp.isCastDisabled()) {
            mediaController = UIMediaController(this@CastControllerActivity)
        }

        // Honours intent extras on first start; it must run before setupRecyclerViews, whose
        // decoration and format list depend on streamType.
        prepareStream(false)
        setupPlayerControls()
        setupRecyclerViews()
        setupToolbar()

        EventBus.getDefault().register(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(de.seltato.tvnow.R.menu.cast_player_menu, menu)

        if (!EverestApp.isCastDisabled()) {
            try {
                // Any exception is only logged, so the menu still appears without the route
                // button.
                CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.media_route_menu_item)
            } catch (e: Exception) {
                Timber.d("onCreateOptionsMenu: $e")
            }
        }

        return true
    }

    override fun onPause() {
        super.onPause()

        // A live stream being cast marks VideoSession as pending resume when the screen goes to
        // the background.
        if (CastController.getStreamType() == MediaInfo.STREAM_TYPE_LIVE) {
            VideoSession.isResumePending = true
        }

        // Cancel epg refresh
        cancelEpgRefresh()
    }

    /**
     * Returns true for every item, including ones that are not handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }

        return true
    }

    override fun onDestroy() {
        if (mediaController != null) {
            mediaController!!.dispose()
            mediaController = null
        }

        // Stops a pending EPG fetch so its callback no longer touches the adapter or views of a
        // destroyed activity.
        epgFetchSubscription?.unsubscribe()
        cancelEpgRefresh()

        // Posted before unregistering, carrying whether metadata changed while this screen was
        // open.
        EventBus.getDefault().post(AppEvents().CastControllerActivityOnDestroyEvent(metaDataUpdated))
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe
    fun onEventMainThread(castSessionEndingEvent: AppEvents.CastSessionEndingEvent) {
        if (CastController.getStreamType() == MediaInfo.STREAM_TYPE_LIVE) {
            VideoSession.isResumePending = true
        }
    }

    @Subscribe
    fun onEventMainThread(castSessionEndedEvent: AppEvents.CastSessionEndedEvent) {
        Timber.d("onEventMainThread: CastSessionEndedEvent")
        ReportingUtils.reportChromecastEvent(ReportingUtils.lastPagePath, "off")
        ConcurrencyValidator.getOrCreate().stopWithoutResettingValidatorListener()
        finish()
    }

    @Subscribe
    fun onEventMainThread(castConcurrentEvent: AppEvents.CastConcurrentEvent) {
        finish()
    }

    @Subscribe
    fun onEventMainThread(castIdleFinishedEvent: AppEvents.CastIdleFinishedEvent) {
        finish()
    }

    @Subscribe
    fun onEventMainThread(castMetaDataUpdatedEvent: AppEvents.CastMetaDataUpdatedEvent) {
        Timber.d("onEventMainThread: CastMetaDataUpdatedEvent")

        loadTeaserImage()
        prepareStream(true)
        metaDataUpdated = true
        adjustUiForAd()
    }

    @Subscribe
    fun onEventMainThread(castStatusUpdatedEvent: AppEvents.CastStatusUpdatedEvent) {
        Timber.d("onEventMainThread: CastStatusUpdatedEvent")

        updateConnectedWith()
        adjustUiForAd()

        if (CastController.getPlayerState() == MediaStatus.PLAYER_STATE_UNKNOWN) {
            finish()
        }
    }

    private fun loadTeaserImage() {
        // With no image URL nothing is loaded; otherwise the fallback teaser drawable covers load
        // failures.
        CastController.getImageUrl()?.let {
            ImageViewUtils.loadImage(this, findViewById<ImageView>(R.id.castTeaserImageView)!!, it, de.seltato.tvnow.R.drawable.fallback_teaser)
        }
    }

    private fun prepareRecyclerItems() {
        // Keeps the previous streamType while an ad plays or the session reports INVALID, so an ad
        // break does not switch the layout between VOD and live.
        val castStreamType = CastController.getStreamType()

        if (castStreamType != MediaInfo.STREAM_TYPE_INVALID && !CastController.isPlayingAd()) {
            streamType = castStreamType
        }

        Timber.d("prepareRecyclerItems: streamType: $streamType | castStreamType: $castStreamType")
    }

    /**
     * Ad mode shows the ad overlay, dims the header, disables seeking and hides the title; the
     * click button appears only when an ad URL exists. The non-ad branch does not re-enable the
     * seek bar; adjustUiVisibility does that for VOD.
     */
    private fun adjustUiForAd() {
        if (CastController.isPlayingAd()) {
            Timber.d("adjustUiDependingOnPlayingAd: true")
            findViewById<LinearLayout>(R.id.castAdClickedLayout)!!.visibility = View.VISIBLE
            findViewById<View>(R.id.castHeaderDim)!!.visibility = View.VISIBLE
            findViewById<SeekBar>(R.id.castSeekbar)!!.isEnabled = false
            findViewById<TextView>(R.id.castTitleTextView)?.visibility = View.GONE
            findViewById<AppCompatButton>(R.id.castAdClickedButton)!!.visibility = if (CastController.getAdUrl().isEmpty()) View.GONE else View.VISIBLE
        } else {
            Timber.d("adjustUiDependingOnPlayingAd: false")
            findViewById<LinearLayout>(R.id.castAdClickedLayout)!!.visibility = View.GONE
            findViewById<View>(R.id.castHeaderDim)!!.visibility = View.GONE
            findViewById<TextView>(R.id.castTitleTextView)!!.visibility = View.VISIBLE
        }
    }

    /**
     * Example: extras with extra_cast_is_live and ignoreBundle false give LIVE whatever the
     * session reports. VOD is checked first, so it wins if both flags are set. Without either
     * flag, the session value from prepareRecyclerItems stays. Any other type skips both branches
     * and leaves headerTitle unchanged.
     */
    private fun prepareStream(ignoreBundle: Boolean) {
        // Take the stream type from the cast session unless an ad is playing
        prepareRecyclerItems()

        var bundle: Bundle? =  intent.extras

        // Without extras, continue with an empty bundle
        if (bundle == null) {
            bundle = Bundle()
            extrasMissing = true
        } else {
            // A metadata-driven call counts like missing extras, which makes the list visible in
            // adjustUiVisibility.
            extrasMissing = ignoreBundle
        }

        if (!ignoreBundle) {
            when {
                bundle.getBoolean("extra_cast_is_vod") -> streamType = MediaInfo.STREAM_TYPE_BUFFERED
                bundle.getBoolean("extra_cast_is_live") -> streamType = MediaInfo.STREAM_TYPE_LIVE
            }
        }

        // Cancelled before branching so that a switch from live to VOD stops the timer; the live
        // branch restarts it through loadEpg.
        cancelEpgRefresh()

        when (streamType) {
            MediaInfo.STREAM_TYPE_BUFFERED -> {
                headerTitle = getString(de.seltato.tvnow.R.string.cc_item_vod_header_title)
                prepareVodItems(bundle)
            }
            MediaInfo.STREAM_TYPE_LIVE -> {
                headerTitle = getString(de.seltato.tvnow.R.string.cc_item_live_header_title)
                prepareLiveItems(bundle)
            }
        }

        // Update visibility (at this point, streamType should be final)
        adjustUiVisibility(extrasMissing)
    }

    private fun prepareVodItems(bundle: Bundle?) {
        // Header data from the intent is the fallback; values in the receiver's media custom data
        // replace it below.
        val video = bundle?.get("extra_cast_vod_header_data") as? Video
        var genres = video?.genres.toString()
        fsk = video?.fsk ?: ""

        try {
            // getString throws JSONException for a missing key, so if "genres" is absent the "fsk"
            // lookup is skipped and the intent value stays.
            genres = getMediaCustomData()?.getString("genres") ?: genres
            fsk = getMediaCustomData()?.getString("fsk") ?: fsk
        } catch (e: JSONException) {
            Timber.e("prepareVodItems: $e")
        }

        findViewById<TextView>(R.id.castFskTextView)?.text = fsk

        if (genres.isNotEmpty()) {
            // Compact layouts get at most 5 recommended formats, others at most 30.
            formatList = if (EverestApp.isCompactLayout()) {
                ArrayList(DbManager.listFormatsLimited(genres, 5))
            } else {
                ArrayList(DbManager.listFormatsLimited(genres, 30))
            }

            castAdapter.setHeaderTitle(headerTitle)

            // Formats reach the adapter here only when the session itself reports BUFFERED;
            // setupRecyclerViews passes formatList again on first start.
            if (CastController.getStreamType() == MediaInfo.STREAM_TYPE_BUFFERED) {
                Timber.d("prepareVodItems: castAdapter.addVodRecoItems(formatList)")
                castAdapter.setFormats(formatList)
            }
        }
    }

    private fun prepareLiveItems(bundle: Bundle?) {
        // When called from the refresh timer the bundle is null, so both dates start empty and
        // only custom data can fill them.
        liveStartDate = bundle?.getString("extra_cast_live_start_date") ?: ""
        liveEndDate = bundle?.getString("extra_cast_live_end_date") ?: ""

        try {
            liveStartDate = getMediaCustomData()?.getString("startDate") ?: liveStartDate
            liveEndDate = getMediaCustomData()?.getString("endDate") ?: liveEndDate
            // A station found in custom data replaces the one stored in CastController before the
            // EPG is loaded.
            getMediaCustomData()?.getString("station")?.let { CastController.setStation(it) }
        } catch (e: JSONException) {
            Timber.e("prepareLiveItems: $e")
        }

        // Load the EPG for the live header and list
        loadEpg()
    }

    private fun getMediaCustomData(): JSONObject? {
        // Yields null when there is no remote client, no loaded media or no custom data; each
        // caller fetches it again rather than caching it.
        val client: RemoteMediaClient? = CastController.getRemoteMediaClient()
        return client?.mediaInfo?.customData
    }

    private fun loadEpg() {
        // The header is drawn from the current dates first, before the network result arrives.
        updateLiveHeaderViews()

        // Update EPG
        val station = CastController.getStation()
        Timber.d("loadEpg: $station")
        epgFetchSubscription = NetworkServiceClient.fetchEpgItems().subscribe(
                { responseObject ->
                    if (responseObject is EpgItems) {
                        val epgItems = responseObject.epgArrayList
                        val stationList = AppSession.getAppConfig().listStations

                        epgList.clear()
                        // Keeps one entry per configured station, in config order; the first
                        // matching EPG wins when a station appears twice, and stations without EPG
                        // data are dropped.
                        for (appStation in stationList) {
                            val epg = epgItems.firstOrNull {
                                (it.station == appStation.stationId) && (appStation.stationId != "tvnow") // the "tvnow" station is skipped
                            }

                            epg?.let {
                                epgList.add(it)
                            }
                        }

                        CastController.setStation(station)
                        castAdapter.setEpgItems(epgList)
                        // Scheduling only after a successful response means a failed fetch, which
                        // is only logged, ends the refresh loop.
                        refreshEpg()

                    }
                },
                { throwable -> Timber.d("prepareLiveItems: $throwable") }
        )
    }

    /**
     * Together with loadEpg this forms the loop loadEpg, a 5-second timer, prepareLiveItems(null),
     * then loadEpg again, until cancelEpgRefresh stops it.
     */
    private fun refreshEpg() {
        Timber.d("refreshEpg: ")
        if (!refreshScheduled) {
            refreshScheduled = true
            // Observable.timer emits once and completes; only onCompleted acts, and onNext is left
            // empty.
            epgRefreshSubscription = Observable.timer(5, TimeUnit.SECONDS).subscribe(object : Observer<Long> {
                override fun onCompleted() {
                    Timber.d("refreshEpg: onCompleted: ")
                    if (refreshScheduled) {
                        refreshScheduled = false
                        // Hopped to the main thread because prepareLiveItems updates views and
                        // RxJava 1's timer runs on a computation scheduler by default.
                        runOnUiThread { prepareLiveItems(null) }
                    }
                }

                override fun onError(e: Throwable) {
                    Timber.e("onError: $e")
                }

                override fun onNext(aLong: Long) {

                }
            })
        }
    }

    private fun setupRecyclerViews() {
        Timber.d("setupRecyclerViews: ")

        // Example: on a tablet without compact layout spanCount is 4, so the header fills one row
        // and items sit four per row.
        spanCount = if (EverestApp.isCompactLayout()) 1 else (if (TeaserDimensionController.tablet) 4 else 2)

        // The decoration gets a flag telling it whether the stream is VOD, taken from streamType
        // at setup time.
        val castDecoration = GridCastRecoDecoration(this, streamType == MediaInfo.STREAM_TYPE_BUFFERED)
        castDecoration.setSpanCount(spanCount)

        val castLayoutManager = GridLayoutManager(this, spanCount)
        castLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position == 0) spanCount else 1
            }
        }

        // The literal 1 equals MediaInfo.STREAM_TYPE_BUFFERED, so this matches the VOD check used
        // elsewhere.
        if (streamType == 1) {
            Timber.d("setupRecyclerViews: castAdapter.addVodRecoItems(formatList)")
            castAdapter.setFormats(formatList)
        }

        castAdapter.setHeaderTitle(headerTitle)

        castAdapter.setItemClickListener(object : OnItemClickWithPositionListener {
            override fun onItemClickWithPosition(position: Int) {
                // position - 1 for header
                val finalPosition = position - 1

                when (streamType) {
                    MediaInfo.STREAM_TYPE_BUFFERED -> {
                        // Positions past the list end are ignored, for example clicks that land
                        // outside the loaded items.
                        if (finalPosition >= formatList.size) {
                            return
                        }

                        val format = formatList[finalPosition]
                        // Rebuilds the database format as a JSON-model Teaser of type Format,
                        // including its tracking fields, and hands it to CastController before
                        // closing.
                        val teaser = Teaser()
                        teaser.type = TeaserType.Format

                        val szm = Szm(format.szmAgofBild, format.szmAgofVideo, format.szmName, null)
                        val formatMetaData = de.seltato.everest.model.json.Format()
                        formatMetaData.title = format.title
                        formatMetaData.id = format.formatId.toString()
                        formatMetaData.station = format.station
                        formatMetaData.szm = szm

                        teaser.format = formatMetaData

                        CastController.setTeaser(teaser)

                        finish()
                    }
                    MediaInfo.STREAM_TYPE_LIVE -> {
                        if (finalPosition >= epgList.size) {
                            return
                        }

                        // The chosen station's current programme is stored, cast through
                        // castNowNext, and reported as a live play; a missing programme reports an
                        // empty station.
                        val now = epgList[finalPosition].now

                        CastController.setStation(now?.station)

                        // Scrolls back to the header so the newly cast programme's details are in
                        // view.
                        findViewById<RecyclerView>(R.id.castActivityRecyclerView)!!.smoothScrollToPosition(0)
                        CastController.castNowNext(now)

                        val stationWithVideo = now?.station ?: ""

                        ReportingUtils.reportVideoPlay(ReportingUtils.buildLiveReportingData(stationWithVideo))
                    }
                }
            }
        })

        // Decoration, layout manager and adapter are attached only after the adapter has its
        // header, formats and click listener.
        findViewById<RecyclerView>(R.id.castActivityRecyclerView)!!.addItemDecoration(castDecoration)
        findViewById<RecyclerView>(R.id.castActivityRecyclerView)!!.layoutManager = castLayoutManager
        findViewById<RecyclerView>(R.id.castActivityRecyclerView)!!.adapter = castAdapter
    }

    private fun setupPlayerControls() {
        // Size the teaser image container
        val imageContainerLayoutParams = (findViewById<FrameLayout>(R.id.castTeaserImageContainer)!!.layoutParams)
        // Copies the existing params into RelativeLayout params so the container can take the cast
        // teaser width and height.
        val imageContainerRelativeLayoutParams = RelativeLayout.LayoutParams(imageContainerLayoutParams)
        imageContainerRelativeLayoutParams.width = TeaserDimensionController.castRecoTeaser.width
        imageContainerRelativeLayoutParams.height = TeaserDimensionController.castRecoTeaser.height
        findViewById<FrameLayout>(R.id.castTeaserImageContainer)!!.layoutParams = imageContainerRelativeLayoutParams

        adjustUiForAd()
        updateConnectedWith()
        loadTeaserImage()

        // Get icons
        val pauseCircleDrawable = ContextCompat.getDrawable(EverestApp.getAppContext(), de.seltato.tvnow.R.drawable.player_big_pause_icon)
        val playCircleDrawable = ContextCompat.getDrawable(EverestApp.getAppContext(), de.seltato.tvnow.R.drawable.player_big_play_icon)
        val stopCircleDrawable = ContextCompat.getDrawable(EverestApp.getAppContext(), de.seltato.tvnow.R.drawable.player_big_stop_icon)

        // Get and setup progressbar
        findViewById<ProgressBar>(R.id.castProgressbar)!!.indeterminateDrawable.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.MULTIPLY)

        // The title and subtitle follow the current cast item's metadata once bound.
        mediaController?.bindTextViewToMetadataOfCurrentItem(findViewById<TextView>(R.id.castTitleTextView)!!, MediaMetadata.KEY_TITLE)
        mediaController?.bindTextViewToMetadataOfCurrentItem(findViewById<TextView>(R.id.castSubtitleTextView)!!, MediaMetadata.KEY_SUBTITLE)

        findViewById<TextView>(R.id.castSubtitleTextView)!!.visibility = View.VISIBLE

        // fsk comes from prepareVodItems, which runs earlier in onCreate; it stays empty for live
        // streams.
        findViewById<TextView>(R.id.castFskTextView)!!.text = fsk
        findViewById<TextView>(R.id.castFskTextView)!!.visibility = View.VISIBLE

        mediaController?.bindViewToLoadingIndicator(findViewById<View>(R.id.castProgressbar)!!)
        // The !! on the three drawables throws if any icon resource fails to load.
        mediaController?.bindImageViewToPlayPauseToggle(
                findViewById<ImageButton>(R.id.castPlayPauseToggle)!!,
                playCircleDrawable!!,
                pauseCircleDrawable!!,
                stopCircleDrawable!!,
                null,
                true)

        // The button only acts when an ad URL exists; see onAdClicked.
        findViewById<AppCompatButton>(R.id.castAdClickedButton)!!.setOnClickListener { onAdClicked() }
    }

    private fun updateConnectedWith() {
        val text = findViewById<TextView?>(R.id.castConnectedWithTextView)
        text?.let {
            // While buffering the label shows a loading text; otherwise it names the cast device.
            if (CastController.getPlayerState() != MediaStatus.PLAYER_STATE_BUFFERING) {
                it.text = getString(de.seltato.tvnow.R.string.cast_casting_to_device, CastController.getCastDeviceName())
            } else {
                it.setText(de.seltato.tvnow.R.string.cc_loading)
            }
        }
    }

    /**
     * Example: extras present at first start and no ad give ignoreBundle false, so the list stays
     * hidden until a metadata update calls this with true.
     */
    private fun adjustUiVisibility(ignoreBundle: Boolean) {
        Timber.d("adjustUiVisibility: streamType: $streamType | isAd: ${CastController.isPlayingAd()}")

        var showRecyclerView = ignoreBundle

        if (CastController.isPlayingAd()) {
            findViewById<TextView>(R.id.castStartTextView)!!.visibility = View.VISIBLE
            findViewById<TextView>(R.id.castEndTextView)!!.visibility = View.VISIBLE
            findViewById<TextView>(R.id.castStartLiveTextView)!!.visibility = View.GONE
            findViewById<TextView>(R.id.castLiveEndTextView)!!.visibility = View.GONE

            mediaController?.bindTextViewToStreamDuration(findViewById<TextView>(R.id.castEndTextView)!!)
            mediaController?.bindTextViewToStreamPosition(findViewById<TextView>(R.id.castStartTextView)!!, true)
            mediaController?.bindSeekBar(findViewById<SeekBar>(R.id.castSeekbar)!!)

            // A transparent thumb hides the seek handle during ads; the VOD branch restores the
            // shared lazy thumb.
            findViewById<SeekBar>(R.id.castSeekbar)!!.thumb = ColorDrawable(Color.TRANSPARENT)
            findViewById<SeekBar>(R.id.castSeekbar)!!.isEnabled = false
            findViewById<SeekBar>(R.id.castSeekbar)!!.visibility = View.VISIBLE
            findViewById<SeekBar>(R.id.castSeekbarLive)!!.visibility = View.GONE

            findViewById<TextView>(R.id.castFskTextView)!!.visibility = View.GONE

            // The list stays hidden while an ad is playing
            showRecyclerView = false
        } else {
            when (streamType) {
                MediaInfo.STREAM_TYPE_BUFFERED -> {
                    findViewById<TextView>(R.id.castStartTextView)!!.visibility = View.VISIBLE
                    findViewById<TextView>(R.id.castEndTextView)!!.visibility = View.VISIBLE
                    findViewById<TextView>(R.id.castStartLiveTextView)!!.visibility = View.GONE
                    findViewById<TextView>(R.id.castLiveEndTextView)!!.visibility = View.GONE
                    findViewById<TextView>(R.id.castLiveTextView)!!.visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.castVodControls)!!.visibility = View.VISIBLE

                    mediaController?.bindTextViewToStreamDuration(findViewById<TextView>(R.id.castEndTextView)!!)
                    mediaController?.bindTextViewToStreamPosition(findViewById<TextView>(R.id.castStartTextView)!!, true)
                    mediaController?.bindSeekBar(findViewById<SeekBar>(R.id.castSeekbar)!!)

                    findViewById<SeekBar>(R.id.castSeekbar)!!.thumb = seekBarThumbDrawable
                    findViewById<SeekBar>(R.id.castSeekbar)!!.isEnabled = true
                    findViewById<SeekBar>(R.id.castSeekbar)!!.visibility = View.VISIBLE
                    findViewById<SeekBar>(R.id.castSeekbarLive)!!.visibility = View.GONE

                    findViewById<TextView>(R.id.castFskTextView)!!.visibility = View.VISIBLE
                }
                // Live uses a separate read-only seek bar showing broadcast progress, with start
                // and end times from updateLiveHeaderViews.
                MediaInfo.STREAM_TYPE_LIVE -> {
                    findViewById<TextView>(R.id.castStartTextView)!!.visibility = View.GONE
                    findViewById<TextView>(R.id.castEndTextView)!!.visibility = View.GONE
                    findViewById<TextView>(R.id.castStartLiveTextView)!!.visibility = View.VISIBLE
                    findViewById<TextView>(R.id.castLiveEndTextView)!!.visibility = View.VISIBLE

                    findViewById<TextView>(R.id.castStartLiveTextView)!!.text = liveStartTime
                    findViewById<TextView>(R.id.castLiveEndTextView)!!.text = liveEndTime

                    findViewById<SeekBar>(R.id.castSeekbarLive)!!.isEnabled = false
                    findViewById<SeekBar>(R.id.castSeekbarLive)!!.visibility = View.VISIBLE
                    findViewById<SeekBar>(R.id.castSeekbar)!!.visibility = View.GONE
                }
            }
        }

        findViewById<RecyclerView>(R.id.castActivityRecyclerView)!!.visibility = if (showRecyclerView) View.VISIBLE else View.GONE
    }

    private fun updateLiveHeaderViews() {
        // Empty dates leave the previous formatted times in place.
        if (liveStartDate.isNotEmpty()) liveStartTime = EverestDataHelper.getFormattedTime(liveStartDate) ?: ""
        if (liveEndDate.isNotEmpty()) liveEndTime = EverestDataHelper.getFormattedTime(liveEndDate) ?: ""

        val safeStartDate = EverestDataHelper.parseBroadcastDate(liveStartDate)
        val safeEndDate = EverestDataHelper.parseBroadcastDate(liveEndDate)

        if (safeStartDate != null && safeEndDate != null) {
            // Example: a one-hour broadcast lasts 3,600,000 ms, so each percent is 36,000 ms;
            // 1,800,000 ms after start the progress is 50.
            val lengthInMillis = safeEndDate.time - safeStartDate.time
            val itemLengthThreshold = lengthInMillis / 100
            val differenceFromStart = System.currentTimeMillis() - safeStartDate.time

            when {
                // Once the end has passed, liveProgress keeps its previous value.
                System.currentTimeMillis() > safeEndDate.time -> {
                    Timber.d("updateLiveHeaderViews: Format is expired!")
                }
                else -> {
                    liveProgress = (differenceFromStart / itemLengthThreshold).toInt()
                }
            }
        }

        findViewById<TextView>(R.id.castStartLiveTextView)!!.text = liveStartTime
        findViewById<TextView>(R.id.castLiveEndTextView)!!.text = liveEndTime
        findViewById<SeekBar>(R.id.castSeekbarLive)!!.progress = liveProgress
        findViewById<SeekBar>(R.id.castSeekbarLive)!!.isEnabled = false

        Timber.d("prepareLiveItems: startTime: $liveStartTime | endTime: $liveEndTime | currentProgress: $liveProgress" + "%")
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.castActivityToolbar))

        // The title is blanked because the custom action bar layout replaces it; its button closes
        // the screen.
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setCustomView(de.seltato.tvnow.R.layout.actionbar_cast_custom_layout)
        findViewById<Toolbar>(R.id.castActivityToolbar)!!.findViewById<ActionView>(R.id.actionbar_button)!!.setOnClickListener { finish() }
    }

    private fun cancelEpgRefresh() {
        refreshScheduled = false
        // After unsubscribing, a timer still pending never reaches onCompleted; the cleared flag
        // lets the next refreshEpg call schedule a new timer.
        epgRefreshSubscription?.unsubscribe()
    }

    private fun onAdClicked() {
        // Without an ad URL neither the receiver message nor the browser intent is sent.
        if (CastController.getAdUrl().isEmpty()) {
            return
        }

        CastController.sendAdClickedMessage(CastController.getAdUrl())

        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(CastController.getAdUrl()))
        // A device without an app for the URL only logs the failure; the ad-click message has
        // already been sent.
        try {
            startActivity(browserIntent)
        } catch (e: ActivityNotFoundException) {
            Timber.e("onAdClicked: $e")
        }
    }
}
