/*
 * Starts playback of on-demand movies, prebuilt videos and live streams, choosing between the
 * local player activity and a cast session. Each entry point fills the shared `video` and
 * VideoSession state first, then runs gates (login, blockade, connectivity for on-demand), and
 * each gate shows UI and stops the flow when it trips. For on-demand content, a movie statistic is
 * fetched asynchronously, and a stored position leads to a resume dialog. The user's choice there
 * sets startAt and startType before the player opens or a cast starts. The other methods read all
 * state back through `video` and getVideo.
 */
package de.seltato.everest.video

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import de.seltato.everest.activity.LoginActivity
import de.seltato.everest.activity.PlayerExoActivity
import de.seltato.everest.controller.CastController
import de.seltato.everest.controller.ErrorBuilder
import de.seltato.everest.domain.AppSession
import de.seltato.everest.domain.NetworkServiceClient
import de.seltato.everest.extension.showError
import de.seltato.everest.model.json.Format
import de.seltato.everest.model.json.Movie
import de.seltato.everest.model.json.MovieStatistic
import de.seltato.everest.model.json.NowNext
import de.seltato.everest.model.pojo.ReportingData
import de.seltato.everest.model.pojo.ResumeOptions
import de.seltato.everest.model_premium.Video
import de.seltato.everest.shared.utils.AppUtils
import de.seltato.everest.shared.utils.PrefsHelper
import de.seltato.everest.util.AppEvents
import de.seltato.everest.util.ConnectivityUtils
import de.seltato.everest.util.ReportingUtils
import de.seltato.everest.view.dialog.CustomDialogFragment
import de.seltato.tvnow.R
import org.greenrobot.eventbus.EventBus
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import timber.log.Timber

/**
 * A singleton, so the current video and the session flags it touches are shared by every caller in
 * the process.
 */
object VideoController {

    private val castController = CastController
    /**
     * Holds the video being started, and every entry point replaces it. Until the first play it is
     * an empty Video, and the resume and cast helpers read it later.
     */
    private var video: Video = Video()

    /**
     * Returns the instance stored at call time, so the statistic callback and the dialog actions
     * change whatever video is current when they run.
     */
    fun getVideo(): Video = video

    fun playVideo(
        activity: FragmentActivity,
        video: Video,
        reporting: ReportingData,
        startType: Int,
        resumeOptions: ResumeOptions,
        launchActivity: Boolean
    ) {

        // The caller's object itself is stored and mutated below, so the caller sees the filled-in
        // fields.
        this.video = video
        this.video.apply {
            licenseServerUrl = AppSession.getAppConfig().playerLicenseServerUrl
            adserverUrl = AppSession.getAppConfig().prideNexHost ?: ""
            reportingData = reporting
            // Strips the path segment from the reporting comment, so "x/videoabrufe_vod" becomes
            // "x".
            ivwTag = reporting.comment.replace("/videoabrufe_vod", "")
            userToken = PrefsHelper.getStringOrDefault("user_token", "")
            this.startType = startType
        }

        // The session is reset and pointed at this video before any gate runs, so it refers to
        // this video even when login, blockade or connectivity stops the start.
        VideoSession.run {
            reset(true)
            currentVideo = video
            selectedMovieId = video.id
            isResumePending = false
        }

        // The gates run in a fixed order: login first, so blockade and offline errors only appear
        // for users with a token. The request code comes back to the calling activity's
        // onActivityResult.
        if (requireLogin(activity, 1010)) return
        if (checkBlockade(activity)) return
        if (checkOffline(activity)) return

        // The fetch only starts while isEnded is false and sets it to true first. It goes back to
        // false when the statistic holds a position, when the fetch fails or when a cast begins.
        if (!VideoSession.isEnded) {
            VideoSession.isEnded = true
            loadMovieStatistic(activity, resumeOptions, reporting, launchActivity)
            // The view is reported at once, without waiting for the asynchronous statistic.
            reportMovieView(video.id)
        }
    }

    fun playMovie(
        activity: FragmentActivity,
        movie: Movie?,
        reportingData: ReportingData,
        startType: Int,
        resumeOptions: ResumeOptions,
        launchActivity: Boolean
    ) {
        // When movie or its format is null, nothing is built and `video` keeps its previous value,
        // which the gates and the fetch below then use.
        prepareMovie(movie, reportingData, startType)

        // Cleared after prepareMovie's session reset, so it is not overwritten by it.
        VideoSession.isResumePending = false

        if (requireLogin(activity, 1010)) return

        if (checkBlockade(activity)) return
        if (checkOffline(activity)) return

        if (!VideoSession.isEnded) {
            VideoSession.isEnded = true
            loadMovieStatistic(activity, resumeOptions, reportingData, launchActivity)
            reportMovieView(movie?.id)
        }
    }

    /**
     * The live path reports the play before the login check and has no blockade or offline gate.
     * Its login request code is 1020.
     */
    fun playLiveStream(
        activity: FragmentActivity,
        now: NowNext,
        reportingData: ReportingData,
        withPreroll: Boolean,
        launchActivity: Boolean
    ) {
        Timber.d("hb startLivePlayer: ")
        ReportingUtils.reportVideoPlay(reportingData)

        // withPreroll only reaches the local-player path through the session reset and
        // isSkipPreroll. castVideo below always passes true.
        prepareLiveVideo(now, reportingData, withPreroll)

        if (requireLogin(activity, 1020)) return
        val connected = CastController.isCastConnected()
        if (connected) castVideo(true)
        else if (!connected) launchPlayer(activity, launchActivity)
    }

    /**
     * The statistic is requested on the io scheduler, and both callbacks run on the main thread,
     * where they can show dialogs and start activities.
     */
    private fun loadMovieStatistic(
        activity: FragmentActivity,
        resumeOptions: ResumeOptions,
        reportingData: ReportingData,
        launchActivity: Boolean
    ) {
        val movieId = video.id
        val userId = PrefsHelper.getString("user_id")

        NetworkServiceClient
            .everestService
            .getMovieStatisticFromMovie(movieId, userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Action1<MovieStatistic> { stats ->
                    val timecodeText = stats.timecodeInSeconds
                    // A missing timecode counts as "0", so playback starts without the resume
                    // dialog.
                    val timecodeInSeconds = Integer.parseInt(
                        if (timecodeText != null) timecodeText else "0"
                    )
                    Timber.d("loadMovieStatistic: movieId: $movieId | timecode: $timecodeInSeconds")
                    // Stored in seconds, for example a timecode "754" gives startAt 754, which
                    // resumePlayback later turns into 754000 ms for casting.
                    getVideo().startAt = timecodeInSeconds

                    // A stored position means the user is asked whether to resume
                    if (timecodeInSeconds > 0) {
                        VideoSession.isEnded = false
                        // Forces the play report for whichever button the user picks in the resume
                        // dialog.
                        reportingData.isReportVideoStart = true
                        startVodPlayer(activity, resumeOptions, reportingData, launchActivity)
                    } else {
                        // With no stored position there is no dialog, and the play is only
                        // reported if the caller already set isReportVideoStart.
                        checkCastAndPlay(activity, reportingData, launchActivity)
                    }
                },
                Action1<Throwable> { throwable ->
                    Timber.d("loadMovieStatistic: $throwable")
                    // A failed fetch does not block playback. It proceeds as if there were no
                    // stored position.
                    VideoSession.isEnded = false
                    checkCastAndPlay(activity, reportingData, launchActivity)
                }
            )
    }

    private fun checkCastAndPlay(
        activity: FragmentActivity,
        reportingData: ReportingData,
        launchActivity: Boolean
    ) {
        // Reports only when the caller asked for it. The resume path reports from its dialog
        // actions instead.
        if (reportingData.isReportVideoStart) {
            ReportingUtils.reportVideoPlay(reportingData)
        }
        if (castController.isCastConnected()) {
            VideoSession.isEnded = false
            // -1 is the same cast start value that startFromBeginning uses.
            castVideoAt(true, -1)
        } else {
            openPlayer(activity, launchActivity)
        }
    }

    /**
     * Views are reported with a numeric id. A null id is skipped, and an id that does not parse as
     * an Int is only logged.
     */
    private fun reportMovieView(movieId: String?) {
        if (movieId != null) {
            try {
                val parsedId = Integer.parseInt(movieId)
                NetworkServiceClient.reportMovieView(parsedId)
            } catch (e: Exception) {
                Timber.d("reportMovieView: $e")
            }
        }
    }

    /**
     * Returns true after showing the dialog, which stops the caller. Retry only dismisses, so the
     * user has to start playback again. The other button opens the Wi-Fi settings in a new task.
     */
    private fun checkOffline(activity: FragmentActivity): Boolean {
        val context = AppUtils.context
        if (!ConnectivityUtils.isConnected(context)) {
            activity.showError {
                setMessageKey("mobile.internet.failed")
                setPositiveText(activity.getString(R.string.error_retry))
                setNegativeText(activity.getString(R.string.error_wlan_settings))
                setPositiveAction {
                    dismissDialog()
                }
                setNegativeAction {
                    val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    activity.startActivity(intent)
                }
            }
            return true
        }
        return false
    }

    /**
     * Without a user token the login screen opens for a result, and true tells the caller to stop.
     */
    private fun requireLogin(activity: Activity, requestCode: Int): Boolean {
        if (!AppSession.hasUserToken()) {
            val intent = Intent(activity, LoginActivity::class.java)
            activity.startActivityForResult(intent, requestCode)
            return true
        }
        return false
    }

    private fun checkBlockade(activity: FragmentActivity): Boolean {
        // Reads the stored `video`, so for playMovie it checks the video built by prepareMovie.
        if (hasBlockadeText(video.blockadeText)) {
            showBlockedPopup(activity, video.blockadeText)
            return true
        }
        return false
    }

    /**
     * Builds a fresh Video from the movie and its format. Missing strings become "", and a missing
     * format id becomes "0". The session is then reset and pointed at the new object.
     */
    private fun prepareMovie(
        movie: Movie?,
        reportingData: ReportingData,
        startType: Int
    ) {
        if (movie == null || movie.format == null) return

        val vid = Video()
        val format: Format? = movie.format

        vid.apply {
            isLiveStream = false
            isVodLiveStream = movie.isLiveStream
            blockadeText = movie.blockadeText
            id = movie.id
            formatId = format?.id ?: "0"
            ivwTag = reportingData.comment.replace("/videoabrufe_vod", "")
            duration = movie.duration
            manifest.dash = movie.dash ?: ""
            manifest.dashHD = movie.dashHD ?: ""
            userToken = PrefsHelper.getStringOrDefault("user_token", "")
            licenseServerUrl = AppSession.getAppConfig().playerLicenseServerUrl
            adserverUrl = AppSession.getAppConfig().prideNexHost ?: ""
            prideNexAdTag = format?.prideNexAdTag ?: ""
            prideNexTags = movie.prideNexTags
            headline = movie.title ?: ""

            val broadcastDate = movie.alternateBroadcastDateText
            // A non-empty alternate broadcast text wins. Null or empty text falls back to the
            // movie's subheadline.
            subHeadline = if (broadcastDate != null && !broadcastDate.isEmpty()) broadcastDate
            else movie.subHeadline

            isDontCall = movie.isDontCall
            isPriceProvided = movie.isPriceProvided
            isProductPlacement = movie.isProductPlacement
            aspectRatio = movie.aspectRatio
            station = format?.station ?: ""
            timeType = movie.timeType
            cornerLogo = movie.cornerLogo ?: ""
            fsk = movie.fsk
            fskRaw = movie.fskRaw
            this.reportingData = reportingData
            formatTitle = format?.title ?: ""
            bumperUrl = format?.bumperUrl ?: ""
            bumperHqUrl = format?.bumperHqUrl ?: ""
            isDrm = movie.isDrm
            isStrictDrm1080p = movie.isStrictDrm1080p
            this.startType = startType
        }

        video = vid

        VideoSession.run {
            reset(true)
            currentVideo = vid
            selectedMovieId = movie.id
        }
    }

    private fun prepareLiveVideo(
        now: NowNext,
        reportingData: ReportingData,
        withPreroll: Boolean
    ) {
        // Live videos always get id "0", startAt 0 and startType 0, and the "/videoabrufe_live"
        // segment is stripped from the tag.
        val vid = Video()

        vid.apply {
            isLiveStream = true
            ivwTag = reportingData.comment.replace("/videoabrufe_live", "")
            station = now.station ?: ""
            startAt = 0
            id = "0"
            userToken = PrefsHelper.getStringOrDefault("user_token", "")
            manifest.dash = now.liveStreamDash ?: ""
            manifest.dashHD = now.liveStreamDashHD ?: ""
            licenseServerUrl = AppSession.getAppConfig().playerLicenseServerUrl
            adserverUrl = AppSession.getAppConfig().prideNexHost ?: ""
            prideNexAdTag = now.prideNexAdTag ?: ""
            prideNexTags = now.prideNexTags
            headline = now.title ?: ""
            startType = 0
            timeType = 0
            this.reportingData = reportingData
            formatTitle = now.title ?: ""
            // True only when the setting equals "2". Null or any other value gives false.
            isStrictDrm1080p = "2" == now.livestreamMovieDrmSetting
        }

        video = vid

        // Only set when no preroll is wanted; otherwise the flag keeps Video's default.
        if (!withPreroll) {
            vid.isSkipPreroll = true
        }

        // Unlike the on-demand paths, the session is reset after currentVideo and nowNext are
        // assigned, and with withPreroll instead of true.
        VideoSession.run {
            currentVideo = vid
            nowNext = now
            reset(withPreroll)
        }
    }

    // "1" selects the localized default message, any longer text is shown as is
    private fun hasBlockadeText(blockadeText: String?): Boolean =
        blockadeText == "1" || (blockadeText?.length ?: 0) > 1

    /**
     * A null activity shows nothing. "1" shows the localized default message by key, and any other
     * text is shown verbatim.
     */
    private fun showBlockedPopup(activity: FragmentActivity?, blockadeText: String?) {
        if (activity == null) return
        if (blockadeText == "1") {
            activity.showError {
                setMessageKey("mobile.movies.blockadetext")
                setPositiveAction {
                    dismissDialog()
                }
            }
        } else {
            activity.showError {
                setMessage(blockadeText)
                setPositiveAction {
                    dismissDialog()
                }
            }
        }
    }

    /**
     * Both branches offer the same restart and resume choices. The option flag only picks a
     * CustomDialogFragment over the showError dialog.
     */
    private fun startVodPlayer(
        activity: FragmentActivity,
        options: ResumeOptions,
        data: ReportingData,
        launchActivity: Boolean
    ) {
        Timber.d("startVodPlayer: Show progress dialog")
        val showRemoveFromListOption = options.isShowRemoveFromListOption

        if (showRemoveFromListOption) {
            showResumeDialog(activity, options.isCancelable, data, launchActivity)
        }

        if (!showRemoveFromListOption) {
            setupCustomDialogButton(activity, options.isCancelable, data, launchActivity)
        }
    }

    private fun setupCustomDialogButton(
        activity: FragmentActivity,
        cancelable: Boolean,
        data: ReportingData,
        launchActivity: Boolean
    ) {
        // No dialog is shown on an activity that is finishing, so playback does not start at all
        // in that case.
        if (activity.isFinishing) return

        activity.showError {
            setTitle(ErrorBuilder.lookupLocalizedMessage("player.resume.title"))
            setPositiveText(ErrorBuilder.lookupLocalizedMessage("player.resume.restart"))
            setNegativeText(ErrorBuilder.lookupLocalizedMessage("player.resume.skip"))
            setMessage(ErrorBuilder.lookupLocalizedMessage("player.resume.text"))
            setPositiveAction {
                // Restart reports before starting, while resume below sets startType 3 first and
                // reports after playback is triggered.
                if (data.isReportVideoStart) ReportingUtils.reportVideoPlay(data)
                startFromBeginning(activity, launchActivity)
                dismissDialog()
            }
            setNegativeAction {
                getVideo().startType = 3
                resumePlayback(activity, launchActivity)
                if (data.isReportVideoStart) ReportingUtils.reportVideoPlay(data)
                dismissDialog()
            }
        }
    }

    private fun showResumeDialog(
        activity: FragmentActivity,
        cancelable: Boolean,
        data: ReportingData,
        launchActivity: Boolean
    ) {
        if (activity.isFinishing) return

        // Each button dismisses the dialog before acting, so the player opens with the dialog
        // gone.
        val dialog = CustomDialogFragment()
        dialog.setTitle(ErrorBuilder.lookupLocalizedMessage("player.resume.title"))
        dialog.setDescription(ErrorBuilder.lookupLocalizedMessage("player.resume.text"))
        dialog.setFirstText(ErrorBuilder.lookupLocalizedMessage("player.resume.restart"))
        dialog.setSecondText(ErrorBuilder.lookupLocalizedMessage("player.resume.skip"))
        dialog.setFirstClickListener {
            dialog.dismiss()
            if (data.isReportVideoStart) ReportingUtils.reportVideoPlay(data)
            startFromBeginning(activity, launchActivity)
        }
        dialog.setSecondClickListener {
            dialog.dismiss()
            if (data.isReportVideoStart) ReportingUtils.reportVideoPlay(data)
            // startType 3 is set before resumePlayback so the player or cast reads the resume
            // start type.
            getVideo().startType = 3
            resumePlayback(activity, launchActivity)
        }
        dialog.showDialog(activity)
    }

    private fun resumePlayback(activity: Activity, launchActivity: Boolean) {
        // Locally the player is opened with startAt unchanged in seconds. Casting converts it, for
        // example 120 s becomes 120000.
        val connected = castController.isCastConnected()
        if (connected) {
            // startAt is kept in seconds, the cast position in milliseconds
            castVideoAt(true, video.startAt * 1000)
        } else if (!connected) {
            openPlayer(activity, launchActivity)
        }
    }

    /**
     * Restart uses -1 as the cast start value but 0 as startAt for the local player.
     */
    private fun startFromBeginning(activity: Activity, launchActivity: Boolean) {
        if (castController.isCastConnected()) {
            video.startAt = -1
            castVideoAt(true, -1)
        } else {
            video.startAt = 0
            openPlayer(activity, launchActivity)
        }
    }

    private fun openPlayer(activity: Activity, launchActivity: Boolean) {
        launchPlayer(activity, launchActivity)
    }

    /**
     * With launchActivity set, a running player is told to stop through the event bus, and the
     * calling activity is finished after the player starts, so the player takes its place. Result
     * code 222 returns to the caller otherwise.
     */
    fun launchPlayer(activity: Activity, launchActivity: Boolean) {
        Intent().setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        val playerIntent = Intent(activity, PlayerExoActivity::class.java)
        if (launchActivity) {
            EventBus.getDefault().post(AppEvents().StopPlayerEvent())
        }
        activity.startActivityForResult(playerIntent, 222)
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        if (launchActivity) {
            activity.finish()
        }
    }

    /**
     * The local player is stopped through the event bus and any cast preroll is stopped before the
     * on-demand cast starts at the given position.
     */
    private fun castVideoAt(withPreroll: Boolean, startAt: Int) {
        EventBus.getDefault().post(AppEvents().StopPlayerEvent())
        val controller = castController
        controller.sendPrerollStop()
        controller.startVodCast(startAt, withPreroll)
    }

    /**
     * Only the local player is stopped here, and no preroll stop is sent before the live cast.
     */
    private fun castVideo(withPreroll: Boolean) {
        EventBus.getDefault().post(AppEvents().StopPlayerEvent())
        val controller = castController
        controller.startLiveCast(withPreroll)
    }

    /**
     * Reports the outcome of a validation: onValidated on success, or onValidationError with the
     * cause.
     */
    interface ValidatorListener {
        fun onValidated()
        fun onValidationError(throwable: Throwable)
    }
}
