/*
 * Keeps the app's single Google Cast state and turns the current on-demand video or live programme
 * into Cast load requests. Outside the full version, object initialisation registers with EventBus
 * and adds a cast-state listener and a session listener to the shared CastContext. A started
 * session registers the shared media callback and posts an event that this object receives itself;
 * it then reloads live or on-demand content when local playback has ended. The start methods run
 * the concurrency validator first and only then call the load methods, which build metadata and a
 * JSON custom-data object for the session's remote media client. Each remote status update copies
 * ad and station values from the receiver's custom data into this object's fields before a status
 * event is posted, and short JSON messages go back to the receiver on one custom namespace.
 */
package de.seltato.everest.controller

import android.net.Uri

import com.google.android.gms.cast.Cast
import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.images.WebImage

import de.cyletra.vp2gen.ui.PlayerFragment
import de.seltato.everest.EverestApp
import de.seltato.everest.domain.AppSession
import de.seltato.everest.domain.EverestDataHelper
import de.seltato.everest.domain.NetworkServiceClient
import de.seltato.everest.model.json.NowNext
import de.seltato.everest.model.json.Teaser
import de.seltato.everest.model_premium.Video
import de.seltato.everest.shared.utils.PrefsHelper
import de.seltato.everest.shared.utils.StationUtils
import de.seltato.everest.util.AppEvents
import de.seltato.everest.util.BugsnagHelper
import de.seltato.everest.util.ReportingUtils
import de.seltato.everest.video.ConcurrencyValidator
import de.seltato.everest.video.VideoController
import de.seltato.everest.video.VideoSession

import java.io.IOException

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

/**
 * Because this is a Kotlin object, the init block runs once, on first access, so listener
 * registration depends on something touching CastController early.
 */
object CastController {

    /**
     * Only read when loadVodCast is given -1, to take the start position from the local player.
     */
    private var playerFragment: PlayerFragment? = null
    private var teaser : Teaser? = null
    /**
     * Set by callers, and overwritten by updateCastValues from the receiver's custom data while a
     * live stream is loaded.
     */
    private var station : String? = null
    /**
     * Refreshed on every remote status update; false whenever the custom data lacks a "playingAd"
     * key or cannot be read.
     */
    private var playingAd = false
    /**
     * A single instance, so that unregisterCallback on session end removes the same object that
     * onSessionStarted registered.
     */
    private val remoteMediaCallback = RemoteMediaClientCallback()
    /**
     * Refreshed together with playingAd; empty when the receiver reports no "adUrl".
     */
    private var adUrl = ""
    private var loadState = ""

    fun getTeaser(): Teaser? {
        return teaser
    }

    fun setTeaser(t: Teaser?) {
        teaser = t
    }

    fun setStation(s: String?) {
        station = s
    }

    fun getStation(): String? {
        return station
    }

    fun getAdUrl(): String {
        return adUrl
    }

    fun isPlayingAd(): Boolean {
        return playingAd
    }

    /**
     * Returns the "videoid" that the load methods put into custom data, or an empty string when
     * idle or nothing can be read. With no session, getPlayerState gives 0 rather than IDLE, so
     * the else branch runs, finds no custom data and also yields "". A missing "videoid" key makes
     * getString throw a JSONException, which the catch turns into "".
     */
    fun getCastedMediaId(): String {
        return try {
            if(getPlayerState() == MediaStatus.PLAYER_STATE_IDLE) {
                ""
            } else {
                val customData = getCustomData()
                customData?.getString("videoid") ?: ""
            }
        } catch (exp: Exception) {
            Timber.e("getCastedMediaId: $exp")
            ""
        }
    }

    private fun getCustomData(): JSONObject? {
        return getRemoteMediaClient()?.mediaInfo?.customData
    }

    /**
     * Runs only outside the full version, so in the full version no cast or session events are
     * ever received here.
     */
    init {
        if(!EverestApp.isFullVersion()) {
            // EventBus throws if a subscriber registers twice, hence the check.
            if(!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
            // A RuntimeException from CastContext, for example when Cast is unavailable on the
            // device, is reported instead of failing object initialisation.
            try {
                CastContext.getSharedInstance(EverestApp.getInstance()).addCastStateListener(CastStateListenerImpl())
                val impl = SessionManagerListenerImpl()
                CastContext.getSharedInstance(EverestApp.getInstance())?.sessionManager?.addSessionManagerListener(impl)
            } catch (exp: RuntimeException) {
                BugsnagHelper.notifyInfoCast("CastController", exp.localizedMessage)
            }
        }
    }

    /**
     * Every query in this object goes through this lookup, so all of them degrade to null or
     * default values when there is no session or CastContext throws.
     */
    private fun getCurrentCastSession(): CastSession? {
        return try {
            CastContext.getSharedInstance(EverestApp.getInstance())?.sessionManager?.currentCastSession
        } catch (exp: Exception) {
            BugsnagHelper.notifyInfoCast("CastController", exp.localizedMessage)
            null
        }
    }

    /**
     * Returns MediaInfo.STREAM_TYPE_INVALID when there is no session, client or loaded media.
     */
    fun getStreamType(): Int {
        return getRemoteMediaClient()?.mediaInfo?.streamType ?: MediaInfo.STREAM_TYPE_INVALID
    }

    fun getRemoteMediaClient(): RemoteMediaClient? {
        val cs = getCurrentCastSession()
        return cs?.remoteMediaClient
    }

    /**
     * Returns "" when there is no session or the session has no device.
     */
    fun getCastDeviceName(): String {
        var deviceName = ""
        val currentCastSession = getCurrentCastSession()
        if(currentCastSession != null) {
            deviceName = currentCastSession.castDevice?.friendlyName ?: ""
        }
        return deviceName
    }

    /**
     * Receives the event that SessionManagerListenerImpl posts on session start. If local playback
     * has already ended, the current content is sent to the new session: live content is sent
     * as-is, and on-demand content gets -1 so the position is taken from the local player.
     */
    @Subscribe
    fun onEventMainThread(event: AppEvents.CastSessionStartedEvent) {
        val video = VideoSession.currentVideo
        val isLive: Boolean
        isLive = video?.isLiveStream ?: false

        Timber.d("onEventMainThread: CastSessionStartedEvent")
        if(VideoSession.isEnded) {
            if(isLive) {
                loadLiveCast(false)
            } else {
                loadVodCast(-1, false)
            }
        }
    }

    fun setPlayerFragment(fragment: PlayerFragment?) {
        this.playerFragment = fragment
    }

    /**
     * Loading happens only in the validator's success callback, so nothing is cast until the
     * concurrency check passes; a failed check posts CastConcurrentEvent instead.
     */
    fun startVodCast(startpositionMs: Int, runFirstPreroll: Boolean) {
        val validator = ConcurrencyValidator.getOrCreate()
        validator.setValidatorListener(object: VideoController.ValidatorListener {
            override fun onValidated() {
                Timber.d("startVodCast: ConcurrencyValidator: onFinished: ")
                loadVodCast(startpositionMs, runFirstPreroll)
            }

            override fun onValidationError(throwable: Throwable) {
                Timber.d("startVodCast: ConcurrencyValidator: onError: ")
                EventBus.getDefault().post(AppEvents.CastConcurrentEvent())
            }
        })
        validator.initialCheck()
    }

    /**
     * Always false in the full version. Otherwise it reports whether the current session is
     * connected, and false when there is no session or CastContext throws.
     */
    fun isCastConnected(): Boolean {
        if(!EverestApp.isFullVersion()) {
            return when(EverestApp.isFullVersion()) {
                true -> {
                    false
                }
                false -> {
                    try {
                        CastContext.getSharedInstance(EverestApp.getInstance())?.sessionManager?.currentCastSession?.isConnected
                                ?: false
                    } catch (exception: Exception) {
                        BugsnagHelper.notifyInfoCast("CastController", exception.localizedMessage)
                        false
                    }
                }
            }
        } else {
            return false
        }
    }

    // ------------------------------------------------------------------------------------------------------
    //
    //  Video on Deman Casting
    //
    // ------------------------------------------------------------------------------------------------------

    fun loadVodCast(startpositionMs: Int, runFirstPreroll: Boolean) {
        // Does nothing, not even posting the start event, when there is no current video or it has
        // no DASH manifest URL.
        val video = VideoSession.currentVideo
        val dashUrl = video?.manifest?.dash

        if(video == null || dashUrl == null) {
            return
        }

        Timber.d("startVodCast: headerData.headline: ${video.title}")
        var startPosition = 0

        // The value -1 means "continue from the local player". Its currentPosition is truncated to
        // an Int and multiplied by 1000; for example, 12.7 becomes 12 and then 12000, which is
        // then passed as the load position.
        if(startpositionMs == -1) {
            startPosition = playerFragment?.player?.state?.playerState?.currentPosition?.toInt()?.times(1000) ?: 0
        } else {
            startPosition = startpositionMs
        }

        val movieMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
        // The title is required here; a video without a title throws NullPointerException at this
        // point.
        movieMetadata.putString(MediaMetadata.KEY_TITLE, video.title!!)
        val abdt = video.alternateBroadcastDateText
        // The sub-headline is used when the alternate date text is absent or empty. In
        // every other case the alternate text itself is put as the subtitle.
        if(abdt == null || abdt.isEmpty()) {
            movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, video.subHeadline ?: "")
        } else {
            movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, video.alternateBroadcastDateText!!);
        }

        //
        //  Images
        //
        val movieId = video.id
        // Images whose URL builder returns null are skipped. getImageUrl later returns the first
        // image added to the metadata.
        var imageUrl = EverestDataHelper.buildBaseImageUrl(movieId, TeaserDimensionController.contentWidth, TeaserDimensionController.contentHeight)
        if (imageUrl != null) {
            movieMetadata.addImage(WebImage(Uri.parse(imageUrl)))
        }
        imageUrl = EverestDataHelper.buildBaseImageUrl(movieId, TeaserDimensionController.contentWidth, TeaserDimensionController.contentHeight)
        if (imageUrl != null) {
            movieMetadata.addImage(WebImage(Uri.parse(imageUrl)))
        }

        // Content is sent as a buffered DASH stream. The custom data carries the video id and ad
        // flags that the receiver and getCastedMediaId rely on.
        val mediaInfo = MediaInfo.Builder(dashUrl)
                .setContentType("application/dash+xml")
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setMetadata(movieMetadata)
                .setCustomData(createVodCustomData(video, runFirstPreroll))
                .build()

        val session = getCurrentCastSession()
        if(session != null) {
            // Autoplay is on and the position is in milliseconds. With no session or client
            // nothing is loaded, yet the start event below is still posted.
            session.remoteMediaClient?.load(mediaInfo,true, startPosition.toLong())
        }

        EventBus.getDefault().post(AppEvents.StartVodCastEvent())

        loadState = "loaded"
    }

    /**
     * Same validation gate as startVodCast, but ends in loadLiveCast.
     */
    fun startLiveCast(runFirstPreroll: Boolean) {
        val validator = ConcurrencyValidator.getOrCreate()
        validator.setValidatorListener(object: VideoController.ValidatorListener {
            override fun onValidated() {
                Timber.d("startLiveCast: ConcurrencyValidator: onFinished: ")
                loadLiveCast(runFirstPreroll)
            }

            override fun onValidationError(throwable: Throwable) {
                Timber.d("startLiveCast: ConcurrencyValidator: onError: ")
                EventBus.getDefault().post(AppEvents.CastConcurrentEvent())
            }
        })
        validator.initialCheck()
    }

    fun loadLiveCast(runFirstPreroll: Boolean) {
        // Nothing happens unless the current NowNext has a title, a Chromecast URL and a station.
        val now: NowNext? = VideoSession.nowNext

        if(now?.title != null && now.chromecastUrl != null && now.station != null) {

            Timber.d("startLiveCast: now.getTitle(): ${now.title}")

            val movieMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
            movieMetadata.putString(MediaMetadata.KEY_TITLE, now.title!!)
            if (now.subtitle != null) {
                movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, now.subtitle!!)
            }

            // Two images are added: the programme image first, then a station-based fallback at
            // 1080x1080.
            val fallbackImageUrl = EverestDataHelper.buildBaseImageFallbackUrl(now.station!!, 1080, 1080)
            movieMetadata.addImage(WebImage(Uri.parse(now.image)))
            movieMetadata.addImage(WebImage(Uri.parse(fallbackImageUrl)))

            // Live content is sent as a Smooth Streaming manifest with the live stream type and
            // position 0.
            val mediaInfo = MediaInfo.Builder(now.chromecastUrl!!)
                    .setContentType("application/vnd.ms-sstr+xml")
                    .setStreamType(MediaInfo.STREAM_TYPE_LIVE)
                    .setMetadata(movieMetadata)
                    .setCustomData(createLiveCustomData(now, runFirstPreroll))
                    .build()

            val session = getCurrentCastSession()
            if (session != null) {
                session.remoteMediaClient?.load(mediaInfo, true, 0)
            }

            EventBus.getDefault().post(AppEvents.StartLiveCastEvent())

            loadState = "loaded"
        }
    }

    /**
     * Unlike loadLiveCast, this method checks only the title and skips the concurrency check, the
     * start event and loadState. Callers must supply a non-null station and Chromecast URL,
     * because the !! operators below throw NullPointerException otherwise. Ads are never
     * requested, since playAds is false.
     */
    fun castNowNext(now : NowNext?) {
        if(now == null) return
        if(now.title != null) {

            Timber.d("startLiveCast: now.getTitle(): ${now.title}")

            val movieMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
            movieMetadata.putString(MediaMetadata.KEY_TITLE, now.title!!)
            if (now.subtitle != null) {
                movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, now.subtitle!!)
            }

            val fallbackImageUrl = EverestDataHelper.buildBaseImageFallbackUrl(now.station!!, 1080, 1080)
            movieMetadata.addImage(WebImage(Uri.parse(now.image)))
            movieMetadata.addImage(WebImage(Uri.parse(fallbackImageUrl)))

            val customData = createLiveCustomData(now, false)

            val mediaInfo = MediaInfo.Builder(now.chromecastUrl!!)
                    .setContentType("application/vnd.ms-sstr+xml")
                    .setStreamType(MediaInfo.STREAM_TYPE_LIVE)
                    .setMetadata(movieMetadata)
                    .setCustomData(createLiveCustomData(now, false))
                    .build()

            val session = getCurrentCastSession()
            if (session != null) {
                // The custom data is passed both inside the MediaInfo and as the load request's
                // own custom data.
                session.remoteMediaClient?.load(mediaInfo, true, 0, customData)
            }

        }
    }

    // ------------------------------------------------------------------------------------------------------
    //
    //  Custom Data
    //
    // ------------------------------------------------------------------------------------------------------

    private fun createVodCustomData(video: Video, runFirstPreroll: Boolean): JSONObject? {
        // Builds the JSON the receiver reads for on-demand playback. With org.json, putting a null
        // value removes the key, so fields missing on the video are simply absent. On a
        // JSONException the method returns null, and the media is built without custom data.
        Timber.d("createCustomDataVod: ")
        try {
            val customData = JSONObject()
            customData.put("cornerlogo", video.station)
            customData.put("user", PrefsHelper.getString("user_token"))
            customData.put("device", AppSession.getDeviceId())
            // This key is read back by getCastedMediaId to tell which video the receiver is
            // playing.
            customData.put("videoid", video.id)
            customData.put("genres", video.genres)
            customData.put("ivw", video.ivwTag)
            customData.put("station", video.station)
            customData.put("agof_offer", "YOUR_AGOF_OFFER_ID")
            customData.put("pp", video.isProductPlacement)
            customData.put("bna", video.isDontCall)
            customData.put("gb", video.isPriceProvided)
            customData.put("videoservice", ReportingUtils.getNowTag(video.station))
            customData.put("status", 2)
            customData.put("paystatus", video.timeType)
            customData.put("bumper", getBumperUrl(video.station))
            customData.put("adtag", video.prideNexAdTag)
            // This flag tells the receiver whether to play the first preroll.
            customData.put("playAds", runFirstPreroll)
            customData.put("fsk", video.fsk)
            customData.put("optout", PrefsHelper.isAdTrackingEnabled())
            return customData
        } catch (exp: JSONException) {
            exp.printStackTrace()
        }
        return null
    }

    /**
     * Picks a random bumper for the station and returns its high-quality URL. It returns "" when
     * the station is null, no bumper collection is loaded, or no bumper matches.
     */
    private fun getBumperUrl(station: String?): String {
        return if(station != null) {
            val bumperCollection = NetworkServiceClient.bumperCollection
            bumperCollection?.getRandomBumperByStation(station)?.urlHq ?: ""
        } else {
            ""
        }
    }

    /**
     * Builds the live counterpart of createVodCustomData. Product placement, "bna" and "gb" are
     * always false and paystatus is always 0. The ivw path comes from the reporting value of the
     * station looked up in the app config's station list.
     */
    private fun createLiveCustomData(now: NowNext, runFirstPreroll: Boolean): JSONObject? {
        try {
            val listStations = AppSession.getAppConfig().listStations
            val customData = JSONObject()
            // This "station" value is what updateCastValues copies back into the station field
            // while a live stream is playing.
            customData.put("station", now.station)
            customData.put("user", PrefsHelper.getString("user_token"))
            customData.put("device", AppSession.getDeviceId())
            customData.put("videoid", now.livestreamMovieId)
            customData.put("ivw", ReportingUtils.buildLiveTvPath(StationUtils.findStation(listStations, now.station).reporting))
            customData.put("agof_offer", "YOUR_AGOF_OFFER_ID")
            customData.put("pp", false)
            customData.put("bna", false)
            customData.put("gb", false)
            customData.put("videoservice", ReportingUtils.getLiveViewTag(now.station))
            customData.put("paystatus", 0)
            customData.put("status", 2)
            customData.put("bumper", getBumperUrl(now.station))
            customData.put("adtag", now.prideNexAdTag)
            customData.put("playAds", runFirstPreroll)
            customData.put("optout", PrefsHelper.isAdTrackingEnabled())

            // The programme's start and end dates are sent only when known.
            if(now.broadcastStartDate != null) {
                customData.put("startDate", now.broadcastStartDate)
            }
            if(now.endDate != null) {
                customData.put("endDate", now.endDate)
            }

            return customData
        } catch (exp: JSONException) {
            exp.printStackTrace()
        }
        return null
    }

    // ------------------------------------------------------------------------------------------------------
    //
    //  Cast
    //
    // ------------------------------------------------------------------------------------------------------

    private class CastStateListenerImpl : Cast.MessageReceivedCallback, CastStateListener {
        /**
         * CastConnectedEvent is posted already in the CONNECTING state, before the session is
         * usable.
         */
        override fun onCastStateChanged(newState: Int) {
            if (newState == CastState.CONNECTING) {
                EventBus.getDefault().post(AppEvents().CastConnectedEvent())
            }

            // The message callback can be attached only once a connected session exists. It
            // listens on the same namespace that sendDataMessage uses.
            if (newState == CastState.CONNECTED) {
                try {
                    getCurrentCastSession()?.setMessageReceivedCallbacks("urn:x-cast:com.example.player", this)
                } catch (e: IOException) {
                    Timber.d("Exception while creating CustomDataChannel" + ": $e")
                }
            }
        }

        /**
         * Only the message "concurrent" has an effect: it posts the same CastConcurrentEvent as a
         * failed local validation. Any other message is only logged.
         */
        override fun onMessageReceived(castDevice: CastDevice, namespace: String, message: String) {
            Timber.d("CastController: Message received: $message")
            when(message) {
                "concurrent" -> {
                    EventBus.getDefault().post(AppEvents.CastConcurrentEvent())
                }

                else -> {

                }
            }
        }
    }

    internal class RemoteMediaClientCallback : RemoteMediaClient.Callback() {
        override fun onMetadataUpdated() {
            Timber.d("onMetadataUpdated: --------------------------------------------------------")
            EventBus.getDefault().post(AppEvents().CastMetaDataUpdatedEvent())
        }
        override fun onQueueStatusUpdated() {}
        override fun onPreloadStatusUpdated() {}
        override fun onSendingRemoteMediaRequest() {}
        override fun onAdBreakStatusUpdated() { }
        /**
         * The idle events are posted first. Then the ad and station fields are refreshed, and
         * CastStatusUpdatedEvent follows only after that, so its subscribers read current values
         * from isPlayingAd, getAdUrl and getStation.
         */
        override fun onStatusUpdated() {
            Timber.d("onStatusUpdated: ----------------------------------------------------------")
            Timber.d("getPlayerStatus: ${getPlayerState()} | getIdleReason: ${getIdleReason()}")
            when (getIdleReason()) {
                MediaStatus.IDLE_REASON_FINISHED -> {
                    EventBus.getDefault().post(AppEvents().CastIdleFinishedEvent())
                }
                MediaStatus.IDLE_REASON_CANCELED -> {
                    EventBus.getDefault().post(AppEvents().CastIdleCancelledEvent())
                }
            }
            updateCastValues(object: OnParsingFinishedListener {
                override fun onParsingFinished() {
                    EventBus.getDefault().post(AppEvents().CastStatusUpdatedEvent())
                }
            })
        }
    }

    private class SessionManagerListenerImpl : SessionManagerListener<Session> {
        /**
         * The callback is registered on the client of the current session found through
         * CastContext, not taken from the session parameter.
         */
        override fun onSessionStarted(session: Session, sessionId: String) {
            Timber.d("onSessionStarted")
            val remoteMediaClient = getRemoteMediaClient()
            remoteMediaClient?.registerCallback(remoteMediaCallback)
            EventBus.getDefault().post(AppEvents().CastSessionStartedEvent())
        }

        override fun onSessionResuming(session: Session, sessionId: String) {
        }

        /**
         * Unregisters the shared callback, then passes the end error code on to subscribers.
         */
        override fun onSessionEnded(session: Session, error: Int) {
            Timber.d("onSessionEnded: error: $error")
            val remoteMediaClient = getRemoteMediaClient()
            remoteMediaClient?.unregisterCallback(remoteMediaCallback)
            EventBus.getDefault().post(AppEvents().CastSessionEndedEvent(error))
        }

        /**
         * The approximate stream position is read while the session still exists, so subscribers
         * can resume locally from it; it is 0 when there is no client.
         */
        override fun onSessionEnding(session: Session) {
            Timber.d("onSessionEnding")
            val remoteMediaClient = getRemoteMediaClient()
            val position = remoteMediaClient?.approximateStreamPosition ?: 0L
            EventBus.getDefault().post(AppEvents().CastSessionEndingEvent(position))
        }

        override fun onSessionResumed(session: Session, wasSuspended: Boolean) {}
        override fun onSessionResumeFailed(session: Session, error: Int) {}
        override fun onSessionStarting(session: Session) {}
        override fun onSessionSuspended(session: Session, reason: Int) {}
        override fun onSessionStartFailed(session: Session, error: Int) {}
    }

    /**
     * Returns 0 when there is no client or status; 0 matches neither IDLE_REASON_FINISHED nor
     * IDLE_REASON_CANCELED, so onStatusUpdated posts no idle event in that case.
     */
    fun getIdleReason(): Int {
        return getRemoteMediaClient()?.mediaStatus?.idleReason ?: 0
    }

    /**
     * Used only to supply the namespace for outgoing messages; incoming messages on this namespace
     * are handled by CastStateListenerImpl.
     */
    class CustomDataChannel : Cast.MessageReceivedCallback {
        fun getNamespace(): String {
            return "urn:x-cast:com.example.player"
        }

        override fun onMessageReceived(castDevice: CastDevice, namespace: String, message: String) {
        }
    }

    /**
     * Returns 0 when there is no client or status; this differs from PLAYER_STATE_IDLE, which
     * getCastedMediaId checks for.
     */
    fun getPlayerState(): Int {
        return getRemoteMediaClient()?.mediaStatus?.playerState ?: 0
    }

    /**
     * Returns the URL of the first image in the loaded media's metadata. It returns null when
     * nothing is loaded or there are no images. If loaded media has no metadata, the !! throws
     * NullPointerException.
     */
    fun getImageUrl(): String? {
        val mediaInfo = getRemoteMediaClient()?.mediaInfo

        if (mediaInfo != null) {
            val metadata = mediaInfo.metadata
            val images = metadata!!.images
            Timber.d("getImage: streamDuration:${mediaInfo.streamDuration}")
            if (images != null && images.isNotEmpty()) {
                for(image in images) {
                    Timber.d("getImage: image.getUrl(): ${image.url}")
                }
                val image = images[0]
                return image.url!!.toString()
            }
        }
        return null
    }

    /**
     * Sends the message only when a session exists. An unsuccessful send is logged with the
     * message text, and any exception is logged and swallowed.
     */
    private fun sendDataMessage(message: String) {
        val CUSTOM_DATA_CHANNEL = CustomDataChannel()
        try {
            val session = getCurrentCastSession()
            if (session != null) {
                val result = session.sendMessage(CUSTOM_DATA_CHANNEL.getNamespace(), message)
                if(result != null) {
                    result.setResultCallback(object : ResultCallback<Status> {
                        override fun onResult(status: Status) {
                            onStatusResult(status)
                        }
                        private fun onStatusResult(status: Status) {
                            if (!status.isSuccess) {
                                Timber.d("sendDataMessage: $message")
                            }
                        }
                    })
                }
            }
        } catch (e: Exception) {
            Timber.d("sendDataMessage: " + e.message)
        }
    }

    /**
     * Sends {"preroll":"stop"} to the receiver.
     */
    fun sendPrerollStop() {
        val json = JSONObject()
        try {
            json.put("preroll", "stop")
            val message = json.toString()
            sendDataMessage(message)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Sends {"clickedAdUrl": url} to the receiver.
     */
    fun sendAdClickedMessage(url: String) {
        val json = JSONObject()
        try {
            json.put("clickedAdUrl", url)
            val message = json.toString()
            sendDataMessage(message)
        } catch (e: JSONException) {
            Timber.e("sendAdClickedMessage: $e")
        }
    }

    /**
     * The fields are reset before parsing, so a missing key or missing custom data leaves
     * playingAd false and adUrl empty. The station is overwritten only for live streams, so
     * on-demand updates keep the station set by callers.
     */
    private fun updateCastValues(listener: OnParsingFinishedListener?) {
        Timber.d("updateCastValues: ------")
        val streamType = this.getStreamType()
        playingAd = false
        adUrl = ""
        try {
            // A missing custom-data object is turned into a NullPointerException so that it joins
            // the catch path below and skips the parsing.
            val customData = getCustomData() ?: throw NullPointerException()
            // Only the keys are logged, the custom data carries the user token
            Timber.d("onNext: getCustomDataFromMediaInfo: ${customData.keys().asSequence().toList()}")
            if(customData.has("playingAd")) {
                playingAd = customData.getBoolean("playingAd")
            }
            if(customData.has("adUrl")) {
                adUrl = customData.getString("adUrl")
            }
            if(streamType == MediaInfo.STREAM_TYPE_LIVE) {
                if(customData.has("station")) {
                    station = customData.getString("station")
                }
            }
            Timber.d("updateCastValues: playingAd: $playingAd | adUrl: $adUrl")
        } catch (exp: NullPointerException) {
            Timber.e("updateCastValues: $exp")
        } catch (exp: JSONException) {
            Timber.e("updateCastValues: $exp")
        }
        // The listener is called even when parsing failed, so the status event in onStatusUpdated
        // is always posted.
        listener?.onParsingFinished()
    }

    /**
     * This interface is the callback through which updateCastValues reports that the fields have
     * been refreshed.
     */
    interface OnParsingFinishedListener {
        fun onParsingFinished()
    }
}
