/*
 * Builds the screen paths, AGOF codes and event payloads that the app sends through
 * ReportingManager, and remembers the last reported page path. initializeReporting configures
 * ReportingManager with an AgofConfig and an AnalyticsConfig. The config's custom dimensions
 * compute their values inside getDimensionValue, so they read preferences and session state when
 * the library asks for them, not at start-up. Page reports go through reportPageView, which sends
 * an analytics screen hit with the path split into numbered dimensions, then a passive AGOF hit,
 * and then stores the path in lastPagePath. Event reporters use lastPagePath as their screen name,
 * so a page should be reported before the events that happen on it. Paths begin with a smartphone
 * or tablet prefix, and AGOF codes get a matching platform suffix.
 */
package de.seltato.everest.util

import android.app.Application
import android.net.Uri
import de.infonline.lib.IOLEventType
import de.seltato.everest.EverestApp
import de.seltato.everest.controller.KameleoonTracker
import de.seltato.everest.controller.TeaserDimensionController
import de.seltato.everest.domain.AppSession
import de.seltato.everest.extension.getNormalizedDateString
import de.seltato.everest.extension.whenEmptyNA
import de.seltato.everest.model.TeaserType
import de.seltato.everest.model.json.Teaser
import de.seltato.everest.model.json.User
import de.seltato.everest.model.pojo.ReportingData
import de.seltato.everest.model_premium.Reporting
import de.seltato.everest.model_premium.Video
import de.seltato.everest.shared.model.Station
import de.seltato.everest.shared.utils.PrefsHelper
import de.seltato.everest.shared.utils.StationUtils
import de.seltato.everest.video.VideoSession
import de.seltato.reporting.AnalyticsHelper
import de.seltato.reporting.ReportingManager
import de.seltato.reporting.config.AgofConfig
import de.seltato.reporting.config.AnalyticsConfig
import de.seltato.reporting.config.analytics.CustomDimension
import de.seltato.reporting.interfaces.AgofEventReportable
import de.seltato.reporting.interfaces.AgofReportable
import de.seltato.reporting.interfaces.AnalyticsCampaignReportable
import de.seltato.reporting.interfaces.AnalyticsEventDimensionsReportable
import de.seltato.reporting.interfaces.AnalyticsEventReportable
import de.seltato.reporting.interfaces.AnalyticsScreenDimensionsReportable
import de.seltato.reporting.interfaces.AnalyticsScreenReportable
import de.seltato.tvnow.R
import java.util.Locale

object ReportingUtils {
	/**
	 * Screen name attached to event reports. It starts as "na", so events sent before any page
	 * view carry "na". In this object only reportPageView assigns it; reportPageRefresh leaves it
	 * unchanged.
	 */
	var lastPagePath: String = "na"

	/**
	 * Configures both reporting channels and hands them to ReportingManager. The analytics config
	 * is built from the analytics XML resource, and its enabled flag follows
	 * EverestApp.isTrackingEnabled(). Fixed dimensions are registered by index before the
	 * Kameleoon tracker adds its own.
	 */
	@JvmStatic
	fun initializeReporting(context: Application, kameleoonTracker: KameleoonTracker) {
		val agofConfig = AgofConfig()
		agofConfig.setAgofId("AGOF_SITE_ID_PLACEHOLDER")

		val trackingConfig = AnalyticsConfig(R.xml.analytics)
		trackingConfig.setEnabled(EverestApp.isTrackingEnabled())
		// Dimension 1 is the device class. The when takes the first true branch, so the
		// TeaserDimensionController.phone check wins over isSmartphone.
		trackingConfig.setCustomDimension(1, object : CustomDimension {
			override fun getDimensionValue(): String {
				return when {
					TeaserDimensionController.phone -> "Smart TV"
					EverestApp.isSmartphone() -> "Smartphone"
					else -> "Tablet"
				}
			}
		})
		trackingConfig.setCustomDimension(8, object : CustomDimension {
			override fun getDimensionValue(): String {
				return when {
					// Dimension 8 is the login state, derived only from whether AppSession holds a
					// user token.
					AppSession.hasUserToken() -> "eingeloggt"
					else -> "nicht_eingeloggt"
				}
			}
		})
		trackingConfig.setCustomDimension(10, object : CustomDimension {
			override fun getDimensionValue(): String {
				// Dimension 10 prefers the stored user_state preference. The fallback comes from a
				// freshly constructed User and is evaluated eagerly, even when the preference
				// exists.
				return PrefsHelper.getStringOrDefault("user_state", User().getReportingMappedSubscriptionState())
			}
		})
		trackingConfig.setCustomDimension(11, object : CustomDimension {
			override fun getDimensionValue(): String {
				return "TVNOW_v2.0.14_r6884_65cfdd7b3_50200140"
			}
		})
		trackingConfig.setCustomDimension(21, object : CustomDimension {
			override fun getDimensionValue(): String {
				return PrefsHelper.getStringOrDefault("client_id", "na")
			}
		})
		trackingConfig.setCustomDimension(27, object : CustomDimension {
			override fun getDimensionValue(): String {
				// Dimension 27 is built from the video quality preferences; see
				// buildVideoQualityTag.
				return buildVideoQualityTag()
			}
		})

		// Runs after the fixed dimensions are set and before the config reaches ReportingManager,
		// so Kameleoon can add its dimensions to the same config object.
		kameleoonTracker.registerCustomDimensions(trackingConfig)

		trackingConfig.setTrackingId(PrefsHelper.getStringOrDefault("client_id", "na"))

		ReportingManager.getInstance(context)
			.withLogging(false)
			.withAgof(agofConfig)
			.withAnalytics(trackingConfig)

		if (EverestApp.isTrackingEnabled()) return

		var clientId = AnalyticsHelper.getClientId()

		// AnalyticsHelper.getClientId() may return null; that case is reported as "na".
		if (clientId == null) {
			clientId = "na"
		}

		// Copied into a val so that the anonymous object captures a non-null String, not the
		// mutable nullable var.
		val finalClientId = clientId
		trackingConfig.setCustomDimension(22, object : CustomDimension {
			override fun getDimensionValue(): String {
				return finalClientId
			}
		})
	}

	/**
	 * Root segment of the paths built here. For example, on a tablet buildLiveTvPath("rtl") gives
	 * "/tv_now_android_tab/rtl/live_tv".
	 */
	@JvmStatic
	fun getAppPathPrefix(): String {
		return if (EverestApp.isSmartphone()) "/tv_now_android" else "/tv_now_android_tab"
	}

	// Appends "s" on smartphones and "t" on tablets.
	@JvmStatic
	fun agofCodeForPlatform(agofCode: String): String {
		return if (EverestApp.isSmartphone()) agofCode + "s" else agofCode + "t"
	}

	/**
	 * Replaces spaces with underscores, lower-cases with Locale.ROOT so the result does not depend
	 * on the device locale, then drops anything other than ASCII letters and underscores. For
	 * example, "Später erinnern 2" becomes "spter_erinnern_".
	 */
	private fun sanitizeTrackingName(chooserTitle: String): String {
		return chooserTitle.replace(" ", "_").lowercase(Locale.ROOT).replace(Regex("[^A-Za-z_]"), "")
	}

	/**
	 * Maps a station key to a live-stream tag. A null key or any unlisted key, including "tvnow",
	 * gives "lvstr_nd".
	 */
	@JvmStatic
	fun getLiveViewTag(station: String?): String {
		return when (station) {
			"superrtl" -> "lvstr_srtl"
			"living" -> "lvstr_living"
			"passion" -> "lvstr_passion"
			"geo" -> "lvstr_geo"
			"ntv" -> "lvstr_ntv"
			"rtl" -> "lvstr_rtl"
			"vox" -> "lvstr_vox"
			"rtl2" -> "lvstr_rtl2"
			"crime" -> "lvstr_crime"
			"nitro" -> "lvstr_nitro"
			"nowus" -> "lvstr_nowus"
			"watchbox" -> "lvstr_watchbox"
			"toggoplus" -> "lvstr_toggoplus"
			"rtlplus" -> "lvstr_rtlplus"
			else -> "lvstr_nd"
		}
	}

	/**
	 * Covers the same keys as getLiveViewTag, except that "tvnow" is listed here and "toggoplus"
	 * is not. A null or unknown name gives "now_nd".
	 */
	@JvmStatic
	fun getNowTag(stationName: String?): String {
		return when (stationName) {
			"superrtl" -> "now_srtl"
			"living" -> "now_living"
			"passion" -> "now_passion"
			"geo" -> "now_geo"
			"ntv" -> "now_ntv"
			"rtl" -> "now_rtl"
			"vox" -> "now_vox"
			"rtl2" -> "now_rtl2"
			"crime" -> "now_crime"
			"nitro" -> "now_nitro"
			"nowus" -> "now_nowus"
			"tvnow" -> "now_tvnow"
			"watchbox" -> "now_watchbox"
			"rtlplus" -> "now_rtlplus"
			else -> "now_nd"
		}
	}

	/**
	 * Appends the paid (vtl) or free (vt) heartbeat path to baseurl without inserting a separator,
	 * so baseurl must already end with "/". For example, "base/" with paid=true gives
	 * "base/vtl/hb.do". A null baseurl yields "na".
	 */
	@JvmStatic
	fun buildHeartbeatUrl(baseurl: String?, paid: Boolean): String {
		baseurl?.let {
			val url = if (paid) baseurl + "vtl/hb.do" else baseurl + "vt/hb.do"
			url?.let { return url }
		}
		return "na"
	}

	// Maps each path segment of the comment to consecutive dimension indices, starting at startLevel.
	@JvmStatic
	fun splitCommentIntoMap(comment: String, startLevel: Int): MutableMap<Int, String> {
		// For example, "/a/b/c/" with startLevel 2 is trimmed to "a/b/c" and gives {2:"a", 3:"b",
		// 4:"c"}. An empty comment gives an empty map.
		val map = HashMap<Int, String>()
		// dropLastWhile removes trailing empty pieces, for example from "a//". Empty segments
		// inside the path are kept and still use up a level.
		val strings = trimSlashes(comment).split("/").dropLastWhile { it.isEmpty() }.toTypedArray()
		var level = startLevel
		for (s in strings) {
			map[level++] = s
		}
		return map
	}

	@JvmStatic
	fun reportVideoPage(video: Video) {
		// The station's reporting tag is looked up in the app config's station list, with "na"
		// when it is null. The AGOF code is the video's image tag plus the platform suffix.
		val comment =  getAppPathPrefix() + "/" + (StationUtils.findStation(AppSession.getAppConfig().listStations, video.station).reporting ?: "na") + "/formate/" + video.agofFormatName + "/home"
		reportPageView(agofCodeForPlatform(video.agofImageTag), comment)
	}

	@JvmStatic
	fun getTeaserAgofTag(appTeaser: Teaser?, isVideo: Boolean): String {
		return if (isVideo) {
			appTeaser?.movie?.format?.szm?.agofVideo?.let { agofCodeForPlatform(it) } ?:
			appTeaser?.format?.szm?.agofVideo?.let { agofCodeForPlatform(it) } ?:
			"na"
		} else {
			appTeaser?.movie?.format?.szm?.agofBild?.let { agofCodeForPlatform(it) } ?:
			appTeaser?.format?.szm?.agofBild?.let { agofCodeForPlatform(it) } ?:
			"na"
		}
	}

	@JvmStatic
	fun buildTeaserPlayerPath(teaser: Teaser?, stationReportingTag: String?): String {
		// The station tag goes through whenEmptyNA, and a null tag becomes "na". For example, on a
		// smartphone with tag "rtl" and a Format teaser whose szm name is "x", the result is
		// "/tv_now_android/rtl/videoabrufe_vod/unsere_empfehlungen/x/player".
		return getAppPathPrefix() +
			"/" +
			(stationReportingTag?.whenEmptyNA() ?: "na") +
			"/videoabrufe_vod" +
			"/" +
			"unsere_empfehlungen" +
			"/" +
			getTeaserSzmName(teaser) +
			"/" +
			"player"
	}

	@JvmStatic
	fun buildTeaserBoardPlayerPath(teaser: Teaser?, stationReportingTag: String): String {
		// Unlike buildTeaserPlayerPath, the station tag is non-null and inserted unchanged, and
		// the segment is "unsere_empfehlungen_tafel".
		return getAppPathPrefix() +
			"/" +
			stationReportingTag +
			"/videoabrufe_vod" +
			"/" +
			"unsere_empfehlungen_tafel" +
			"/" +
			getTeaserSzmName(teaser) +
			"/" +
			"player"
	}

	@JvmStatic
	fun reportLiveTvPage(station: Station) {
		val comment = buildLiveTvPath(station.reporting)
		// The AGOF code embeds the station symbol followed by "livetv". Its prefix differs from
		// the code that buildLiveReportingData makes for playback.
		reportPageView(agofCodeForPlatform("dbrsmaf_ten_" + station.symbol + "livetv"), comment)
	}

	@JvmStatic
	fun buildLiveTvPath(stationReportingTag: String?): String {
		// For example, a null tag on a smartphone gives "/tv_now_android/na/live_tv".
		return getAppPathPrefix() +
			"/" +
			(stationReportingTag ?: "na") +
			"/live_tv"
	}

	@JvmStatic
	fun buildLiveTvVideoPath(stationReportingTag: String?): String {
		// Path used as the AGOF comment for live playback; see buildLiveReportingData.
		return getAppPathPrefix() +
			"/" +
			(stationReportingTag ?: "na") +
			"/videoabrufe_live/live_tv"
	}

	@JvmStatic
	fun buildPath(comment: String?): String {
		// A null comment is concatenated as the text "null", whereas the other builders substitute
		// "na".
		return getAppPathPrefix() +
			"/" +
			comment
	}

	@JvmStatic
	fun reportSplashScreen() {
		// Sent only as a passive analytics screen hit. No AGOF report is made, and lastPagePath is
		// not updated.
		ReportingManager.reportPassive(object : AnalyticsScreenReportable {
			override fun getScreenName(): String = getAppPathPrefix() + "/splashscreen"
		})
	}

	@JvmStatic
	fun reportServiceScreen() {
		// Like reportSplashScreen: a passive screen hit only, with lastPagePath unchanged.
		ReportingManager.reportPassive(object : AnalyticsScreenReportable {
			override fun getScreenName(): String = getAppPathPrefix() + "/servicepage"
		})
	}

	@JvmStatic
	fun reportVideoEvent(
		video: Video,
		label: String,
		playerTyp: String
	) {
		// Content event on the last reported page. The category separates live streams from
		// on-demand video.
		ReportingManager.reportAnalytics(object : AnalyticsEventDimensionsReportable {
			override fun getScreenName(): String = lastPagePath
			override fun getEventDimensions(): Map<Int, String> {
				val map = hashMapOf<Int, String>()

				// Live streams ignore timeType. Otherwise getEpisodeTypeName maps it; for example,
				// 5 gives "pay_justmissed".
				val episodeType = if (video.isLiveStream) "livestream" else getEpisodeTypeName(video.timeType)

				map[15] = episodeType
				// Dimension 16 is sent as the constant "na".
				map[16] = "na"
				map[24] = video.formatTitle.whenEmptyNA()
				map[30] = playerTyp.whenEmptyNA()
				map[31] = video.id.whenEmptyNA()
				// The start type defaults to "user" when the video has no reportingData or its
				// startTyp is null.
				map[32] = video.reportingData?.startTyp ?: "user"
				map[33] = video.headline.whenEmptyNA()
				return map
			}

			override fun getCategory(): String {
				return if (video.isLiveStream) "livestreammessung" else "videomessung"
			}

			override fun getLabel(): String {
				return label
			}

			override fun getAction(): String {
				return "content"
			}

			override fun getValue(): Long {
				return 0
			}
		})
	}

	@JvmStatic
	fun getTeaserTitle(appTeaser: Teaser?, isMovtv: Boolean = false): String =
		(when (appTeaser?.type) {
			TeaserType.Format -> appTeaser?.format?.title
			TeaserType.Live -> appTeaser?.custom?.liveTv?.now?.title
			TeaserType.Special -> appTeaser?.custom?.special?.title
			TeaserType.Manual -> appTeaser?.custom?.manualTeaser?.pageTitle
			TeaserType.Episode -> {
				if (isMovtv) {
					("${appTeaser?.movie?.format?.title ?: "na"}| ${appTeaser?.movie?.broadcastStartDate?.getNormalizedDateString() ?: "na"}")
				} else {
					appTeaser?.movie?.format?.title
				}
			}

			else -> null
		} ?: "na").whenEmptyNA()

	@JvmStatic
	fun getTeaserSzmName(appTeaser: Teaser?): String =
		when (appTeaser?.type) {
			TeaserType.Format -> appTeaser?.format?.szm?.name
			TeaserType.Episode -> appTeaser?.movie?.format?.szm?.name
			else -> null
		} ?: "na"

	@JvmStatic
	fun reportStationPage(selectedStation: Station, isStationChange: Boolean) {
		val reportingTag: String? = selectedStation.reporting
		val comment = buildHomePath(reportingTag)
		val agofTag: String =
			agofCodeForPlatform(buildHomeTag(selectedStation.symbol))

		// A station change is reported as a refresh (passive analytics screen plus a direct AGOF
		// report, with lastPagePath untouched); otherwise it is a full page view.
		if (isStationChange) {
			reportPageRefresh(agofTag, comment)
		} else {
			reportPageView(agofTag, comment)
		}
	}

	@JvmStatic
	fun reportReportingPage(reporting: Reporting?) {
		// A null reporting gives agofCodeForPlatform("na"), for example "nas" on a smartphone. The
		// comment interpolates ivwComment directly, so a null value appears as the text "null".
		val agofTag: String = agofCodeForPlatform(reporting?.agof_default ?: "na")
		val comment = "${getAppPathPrefix()}/${reporting?.ivwComment}"
		reportPageView(agofTag, comment)
	}

	@JvmStatic
	fun buildHomePath(stationReportingTag: String?): String {
		// The "tv_now" tag maps to the top-level home without a station segment. For example,
		// "vox" gives prefix + "/vox/home", and null gives prefix + "/na/home".
		return if (stationReportingTag != null) {
			if (stationReportingTag == "tv_now") {
				getAppPathPrefix() + "/home"
			} else {
				getAppPathPrefix() + "/" + stationReportingTag + "/home"
			}
		} else {
			getAppPathPrefix() + "/na" + "/home"
		}
	}

	@JvmStatic
	fun buildHomeTag(selectedStation: String?): String {
		// Only the "tvn" symbol uses the dbrhmaf_ prefix; for example, "vox" gives
		// "dbrsmaf_ten_voxhome". Null gives "na", which callers then pass through
		// agofCodeForPlatform.
		return if (selectedStation != null) {
			if (selectedStation == "tvn") {
				"dbrhmaf_ten_" + selectedStation + "home"
			} else {
				"dbrsmaf_ten_" + selectedStation + "home"
			}
		} else {
			"na"
		}
	}

	@JvmStatic
	fun reportSearchPage() {
		reportPageView(
			agofCodeForPlatform("dbrsmaf_ssu_tvnsuche"),
			getAppPathPrefix() + "/suche"
		)
	}

	@JvmStatic
	fun reportPage(agofCode: String, secondLevelTag: String) {
		// secondLevelTag is appended directly, so it must bring its own leading slash. For
		// example, "/kids" gives prefix + "/kids/home".
		reportPageView(
			agofCodeForPlatform(agofCode),
			getAppPathPrefix() + secondLevelTag + "/home"
		)
	}

	@JvmStatic
	fun reportSubPage(agofCode: String, secondLevelTag: String) {
		// Builds the same AGOF code and path as reportPage for the same arguments.
		reportPageView(
			agofCodeForPlatform(agofCode),
			getAppPathPrefix() + secondLevelTag + "/home"
		)
	}

	@JvmStatic
	fun reportPageComment(agofCode: String, comment: String) {
		// The caller supplies the full path; only the platform suffix is added to the AGOF code
		// here.
		reportPageView(agofCodeForPlatform(agofCode), comment)
	}

	@JvmStatic
	fun reportAtoZPage(isStationChange: Boolean) {
		val comment = getAppPathPrefix() + "/stoebern/a_z"
		val agofTag = agofCodeForPlatform("dbrsmaf_ten_tvnaz")
		// Same choice as reportStationPage: a refresh on station change, otherwise a page view.
		if (isStationChange) {
			reportPageRefresh(agofTag, comment)
		} else {
			reportPageView(agofTag, comment)
		}
	}

	@JvmStatic
	fun reportMissedBroadcastPage() {
		reportPageView(
			agofCodeForPlatform("dbrsmaf_ten_tvnowverpasst"),
			getAppPathPrefix() + "/stoebern/sendung_verpasst"
		)
	}

	@JvmStatic
	fun reportMissedBroadcastEvent(action: String, label: String) {
		// Event in the sendung_verpasst category, with caller-supplied action and label.
		ReportingManager.reportAnalytics(object : AnalyticsEventReportable {
			override fun getScreenName(): String = lastPagePath
			override fun getAction(): String = action
			override fun getLabel(): String = label
			override fun getCategory(): String = "sendung_verpasst"
			override fun getValue(): Long = 0
		})
	}

	@JvmStatic
	fun reportMissedBroadcastAction(action: String, label: String) {
		// Sends the same payload as reportMissedBroadcastEvent for the same arguments.
		ReportingManager.reportAnalytics(object : AnalyticsEventReportable {
			override fun getScreenName(): String = lastPagePath
			override fun getAction(): String = action
			override fun getLabel(): String = label
			override fun getCategory(): String = "sendung_verpasst"
			override fun getValue(): Long = 0
		})
	}

	@JvmStatic
	fun reportClickTime(timeframe: Int) {
		ReportingManager.reportAnalytics(object : AnalyticsEventReportable {
			override fun getScreenName(): String = lastPagePath
			// timeframe indexes five day slots, 0 to 4. Any other value sends an empty label.
			override fun getLabel(): String = when (timeframe) {
				0 -> "0-6"
				1 -> "6-11"
				2 -> "11-15"
				3 -> "15-20"
				4 -> "20-0"
				else -> ""
			}

			override fun getCategory(): String = "sendung_verpasst"
			override fun getAction(): String = "klick_uhrzeit"
			override fun getValue(): Long = 0
		})
	}

	@JvmStatic
	fun reportChromecastEvent(comment: String, label: String) {
		ReportingManager.reportAnalytics(object : AnalyticsEventDimensionsReportable {
			override fun getScreenName(): String = lastPagePath
			// The comment path becomes dimensions starting at index 2, the same numbering
			// reportPageView uses for screen dimensions.
			override fun getEventDimensions(): Map<Int, String> = splitCommentIntoMap(comment, 2)
			override fun getLabel(): String = label
			override fun getCategory(): String = "player"
			override fun getAction(): String = "chromecast"
			override fun getValue(): Long = 0
		})
	}

	@JvmStatic
	fun reportSearchEvent(action: String, label: String, custom: String) {
		ReportingManager.reportAnalytics(object : AnalyticsEventDimensionsReportable {
			override fun getScreenName(): String = lastPagePath
			// The free-form custom value is sent as dimension 13 only.
			override fun getEventDimensions(): Map<Int, String> = mapOf(13 to custom)
			override fun getAction(): String = action
			override fun getLabel(): String = label
			override fun getCategory(): String = "Suche"
			override fun getValue(): Long = 0
		})
	}

	@JvmStatic
	fun reportAutoplayEvent(label: String) {
		ReportingManager.reportAnalytics(object : AnalyticsEventReportable {
			override fun getScreenName(): String = lastPagePath
			override fun getLabel(): String = label
			override fun getCategory(): String = "player"
			override fun getAction(): String = "autoplay"
			override fun getValue(): Long = 0
		})
	}

	@JvmStatic
	fun reportAtoZEvent(action: String, label: String) {
		ReportingManager.reportAnalytics(object : AnalyticsEventReportable {
			override fun getScreenName(): String = lastPagePath
			override fun getAction(): String = action
			override fun getLabel(): String = label
			override fun getCategory(): String = "sendungen_az"
			override fun getValue(): Long = 0
		})
	}

	@JvmStatic
	fun trimSlashes(comment: String): String {
		var stringBuilder = StringBuilder(comment)
		if (comment.startsWith("/")) {
			stringBuilder = stringBuilder.deleteCharAt(0)
		}
		if (comment.endsWith("/")) {
			stringBuilder.deleteCharAt(stringBuilder.length - 1)
		}
		return stringBuilder.toString()
	}

	@JvmStatic
	fun reportRegistrationPage() {
		// Shares its AGOF code with reportRegistrationConfirmPage; only the path differs.
		val agofCode = agofCodeForPlatform("dbrsmaf_tuk_tvnregistrierung")
		val comment = getAppPathPrefix() + "/registrierung/dateneingabe"
		reportPageView(agofCode, comment)
	}

	@JvmStatic
	fun reportLoginPage() {
		val agofCode = agofCodeForPlatform("dbrsmaf_tuk_tvnlogin")
		val comment = getAppPathPrefix() + "/login"
		reportPageView(agofCode, comment)
	}

	@JvmStatic
	fun reportRegistrationConfirmPage() {
		val agofCode = agofCodeForPlatform("dbrsmaf_tuk_tvnregistrierung")
		val comment = getAppPathPrefix() + "/registrierung/mail_bestaetigen"
		reportPageView(agofCode, comment)
	}

	private fun reportPageView(agofCode: String, comment: String) {
		// Analytics gets the path as screen name and as dimensions from index 2. For example,
		// "/tv_now_android/rtl/home" gives {2:"tv_now_android", 3:"rtl", 4:"home"}.
		ReportingManager.reportAnalytics(object : AnalyticsScreenDimensionsReportable {
			override fun getScreenName(): String = comment
			override fun getScreenDimensions(): Map<Int, String> = splitCommentIntoMap(comment, 2)
		})
		// The AGOF hit goes through reportPassive, unlike reportPageRefresh, which uses report.
		ReportingManager.reportPassive(object : AgofReportable {
			override fun getComment(): String = comment
			override fun getAgofCode(): String = agofCode
		})
		// Set after both hits, so events reported from now on use this page as their screen name.
		lastPagePath = comment
	}

	@JvmStatic
	fun reportVideoPlay(reportingData: ReportingData) {
		// Sends an AGOF VideoPlay event built from a ReportingData, such as the ones returned by
		// buildVideoReportingData or buildLiveReportingData.
		ReportingManager.reportAgof(object : AgofEventReportable {
			override fun getEventType(): IOLEventType = IOLEventType.VideoPlay
			override fun getComment(): String = reportingData.comment
			override fun getAgofCode(): String = reportingData.agofCode
		})
	}

	@JvmStatic
	fun buildVideoReportingData(video: Video): ReportingData {
		val reportingData = ReportingData()
		val station = StationUtils.findStation(AppSession.getAppConfig().listStations, video.station)
		reportingData.agofCode = agofCodeForPlatform(video.agofVideoTag)
		// On-demand playback path; the station tag falls back to "na". For example: prefix +
		// "/rtl/videoabrufe_vod/formate/<agofFormatName>/player".
		reportingData.comment =
			getAppPathPrefix() +
				"/" +
				(station.reporting ?: "na") +
				"/videoabrufe_vod" +
				"/formate/" +
				video.agofFormatName +
				"/player"
		return reportingData
	}

	@JvmStatic
	fun buildLiveReportingData(selectedStation: String?): ReportingData {
		// The station is looked up by key. Its symbol goes into the AGOF code and its reporting
		// tag into the live playback path.
		val station = StationUtils.findStation(AppSession.getAppConfig().listStations, selectedStation)
		val reportingData = ReportingData()
		reportingData.agofCode = agofCodeForPlatform("dvrsmaf_ten_" + station.symbol + "livetv")
		reportingData.comment = buildLiveTvVideoPath(station.reporting)
		return reportingData
	}

	fun reportPageRefresh(category: String, comment: String) {
		// The category parameter is used as the AGOF code. lastPagePath is not updated, so later
		// events keep the previous page's path.
		ReportingManager.reportPassive(object : AnalyticsScreenReportable {
			override fun getScreenName(): String = comment
		})

		ReportingManager.report(object : AgofReportable {
			override fun getAgofCode(): String = category
			override fun getComment(): String = comment
		})
	}

	@JvmStatic
	fun handleCampaignUri(uri: Uri) {
		val source = uri.getQueryParameter("utm_source")
		val medium = uri.getQueryParameter("utm_medium")
		val campaign = uri.getQueryParameter("utm_campaign")

		// Does nothing unless at least one utm parameter is present.
		if (source == null && medium == null && campaign == null) {
			return
		}

		// source may be null here when only utm_medium or utm_campaign was given.
		PrefsHelper.saveString("x-client-referrer", source)

		// The full URI is sent as the campaign URL, with a null screen name and an empty campaign
		// screen name.
		ReportingManager.reportPassive(object : AnalyticsCampaignReportable {
			override fun getScreenName(): String? {
				return null
			}

			override fun getCampaignUrl(): String {
				return uri.toString()
			}

			override fun getCampaignScreenName(): String {
				return ""
			}
		})
	}

	@JvmStatic
	fun clearReferrer() {
		// The stored referrer is removed only while VideoSession.isEnded is false.
		if (!VideoSession.isEnded) {
			PrefsHelper.removePref("x-client-referrer")
		}
	}

	private fun buildVideoQualityTag() : String {
		// Combines the stored quality title (default "Hoch") with the Wi-Fi flag (default true).
		// For example, "Sehr hoch" with Wi-Fi on gives "radio-button:sehr_hoch|wlan-schalter:an".
		val qualityMappedAudience = when(PrefsHelper.getStringOrDefault("videoQualityTitle", "Hoch")) {
			"Standard" -> "radio-button:standard"
			"Hoch" -> "radio-button:hoch"
			"Sehr hoch" -> "radio-button:sehr_hoch"
			"Niedrig" -> "radio-button:niedrig"
			else -> null
		}

		val wifiMappedAudience = when(PrefsHelper.getBoolean("videoQualityWifiEnabled", true)) {
			true -> "an"
			false -> "aus"
		}

		// An unrecognised quality title gives "na", whatever the Wi-Fi flag is.
		return if (qualityMappedAudience != null) "$qualityMappedAudience|wlan-schalter:$wifiMappedAudience" else "na"
	}

	@JvmStatic
	fun getEpisodeTypeName(timeType: Int): String {
		// Unlisted values fall through as their decimal text; for example, 12 gives "12".
		return when (timeType) {
			0 -> "default"
			1 -> "free_preview"
			2 -> "free_justmissed"
			3 -> "free_archive"
			4 -> "pay_preview"
			5 -> "pay_justmissed"
			6 -> "pay_archive"
			7 -> "free_trailer_vermarktet"
			8 -> "free_trailer_nicht_vermarktet"
			9 -> "free_trailer"
			else -> timeType.toString()
		}
	}

	@JvmStatic
	fun reportTeaserImpression(
		teaser: Teaser?,
		position: Int,
		objectPosition: Int,
		blockHeadline: String
	) {

		// Live teasers use "Jetzt live" as the component name instead of the block headline.
		val teaserCompName = if (teaser?.type == TeaserType.Live) "Jetzt live" else blockHeadline

		val map = hashMapOf<Int, String>()
		map[24] = getTeaserTitle(teaser)
		// Positions arrive zero-based and are reported one-based. For example, objectPosition 0
		// and position 2 give dimension 18 "1" and dimension 19 "3".
		map[18] = (objectPosition+1).toString()
		map[19] = (position+1).toString()
		map[20] = teaserCompName.whenEmptyNA()

		// Becomes the event action. Special and Manual teasers prefer custom internalName over
		// their title, and unlisted types use internalName or "na".
		val category = when (teaser?.type) {
			TeaserType.Live -> "livestream"
			TeaserType.Special -> {
				(teaser?.custom?.internalName ?: teaser?.custom?.special?.title) ?: "na"
			}
			TeaserType.Manual -> {
				(teaser?.custom?.internalName ?: teaser?.custom?.manualTeaser?.pageTitle) ?: "na"
			}
			TeaserType.Episode -> "episode"
			TeaserType.Format -> "format"
			else -> teaser?.custom?.internalName ?: "na"
		}

		// Given reportAnalyticsEvent's parameter order, "teaser" is the event category and the
		// computed value is the action.
		reportAnalyticsEvent(map, "teaser", category)
	}

	@JvmStatic
	fun reportRatingPrompt(action: String, label: String) {
		ReportingManager.reportAnalytics(object : AnalyticsEventReportable {
			override fun getScreenName(): String = lastPagePath
			override fun getAction(): String = action
			// The label is normalised with sanitizeTrackingName before sending.
			override fun getLabel(): String = sanitizeTrackingName(label)
			override fun getCategory(): String = "bewertungsaufforderung"
			override fun getValue(): Long = 0
		})
	}

	private fun reportAnalyticsEvent(
		map: HashMap<Int, String>,
		category: String,
		action: String
	) {
		// The dimension map is returned as passed in, and the label is the constant
		// "redaktionell".
		ReportingManager.reportAnalytics(object : AnalyticsEventDimensionsReportable {
			override fun getScreenName(): String = lastPagePath
			override fun getEventDimensions(): Map<Int, String> = map
			override fun getCategory(): String = category
			override fun getAction(): String = action
			override fun getLabel(): String = "redaktionell"
			override fun getValue(): Long = 0
		})
	}

	fun reportTabBarNavigation(newSelection: Any) {

		// newSelection is compared with == against the navigation item ids, so only a value equal
		// to one of those Int ids matches; anything else gives "na".
		val clickName = when {
			newSelection == de.seltato.everest.R.id.navigation_home -> "home"
			newSelection == de.seltato.everest.R.id.navigation_various -> "stoebern"
			newSelection == de.seltato.everest.R.id.navigation_livetv -> "live_tv"
			newSelection == de.seltato.everest.R.id.navigation_mycontent -> "merkliste"
			newSelection == de.seltato.everest.R.id.navigation_more -> "mehr"
			else -> "na"
		}

		ReportingManager.reportAnalytics(object : AnalyticsEventReportable {
			override fun getScreenName(): String = lastPagePath
			override fun getAction(): String = clickName
			override fun getCategory(): String = "navigation"
			// Navigation events carry an empty label; the tab name is sent as the action.
			override fun getLabel(): String = ""
			override fun getValue(): Long = 0
		})

	}

	@JvmStatic
	fun reportMehrSubmenu(name: String) {
		ReportingManager.reportAnalytics(object : AnalyticsEventReportable {
			override fun getScreenName(): String = lastPagePath
			override fun getLabel(): String = name
			override fun getCategory(): String = "navigation"
			override fun getAction(): String = "mehr_unterpunkte"
			override fun getValue(): Long = 0
		})
	}

	@JvmStatic
	fun reportPrivacyCenter(action: String, label: String) {
		ReportingManager.reportAnalytics(object : AnalyticsEventReportable {
			override fun getScreenName(): String = lastPagePath
			override fun getAction(): String = action
			override fun getLabel(): String = label
			override fun getCategory(): String = "privacy_center"
			override fun getValue(): Long = 0
		})
	}

	@JvmStatic
	fun reportAccountSettings(label: String) {
		ReportingManager.reportAnalytics(object : AnalyticsEventReportable {
			override fun getScreenName(): String = lastPagePath
			override fun getLabel(): String = label
			override fun getCategory(): String = "accountverwaltung"
			override fun getAction(): String = "kommunikationseinstellungen"
			override fun getValue(): Long = 0
		})
	}

	@JvmStatic
	fun reportVideoQuality(label: String) {
		ReportingManager.reportAnalytics(object : AnalyticsEventReportable {
			override fun getScreenName(): String = lastPagePath
			// The label is lower-cased with Locale.ROOT, so it does not depend on the device
			// locale.
			override fun getLabel(): String = label.lowercase(Locale.ROOT)
			override fun getCategory(): String = "videoqualitaet"
			override fun getAction(): String = "radio-button"
			override fun getValue(): Long = 0
		})
	}

	@JvmStatic
	fun reportWlanSwitch(switch: Boolean) {
		ReportingManager.reportAnalytics(object : AnalyticsEventReportable {
			override fun getScreenName(): String = lastPagePath
			// The label for the switched-on state is "ein", whereas buildVideoQualityTag writes
			// "an" for the same setting.
			override fun getLabel(): String = when (switch) {
				true -> "ein"
				false -> "aus"
			}
			override fun getCategory(): String = "videoqualitaet"
			override fun getAction(): String = "wlan-schalter"
			override fun getValue(): Long = 0
		})
	}
}
