/*
 * Opens the app screen that a stored deep link points to, or passes the link on to another app.
 * handleDeepLink reads the authority, first value and universal path from preferences and picks a
 * route. Website hosts go through handleUniversalPath, which dispatches on the first URL path
 * segment. Other authorities are used directly as keywords. The openers pass their selection by
 * writing prefs_deeplink_* preference keys before they call a MainActivity show method, not
 * through arguments. Any link that matches no route ends in forwardToBrowser, which reopens the
 * stored URL outside this app.
 */
package de.seltato.everest.controller

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.TextUtils
import android.webkit.MimeTypeMap
import android.webkit.URLUtil

import androidx.fragment.app.FragmentActivity

import com.google.gson.Gson

import de.seltato.everest.R
import de.seltato.everest.activity.LoginActivity
import de.seltato.everest.activity.MainActivity
import de.seltato.everest.activity.RegistrationActivity
import de.seltato.everest.domain.AppSession
import de.seltato.everest.model.json.Genres
import de.seltato.everest.shared.utils.PrefsHelper

import timber.log.Timber

object DeepLinkController {
    /**
     * Removes every deep-link key, including deeplink_app_start, which nothing here reads. After
     * this, a further handleDeepLink call finds no authority and does nothing.
     */
    fun clearDeepLinkPrefs() {
        PrefsHelper.removePref("deeplink_app_start")
        PrefsHelper.removePref("deeplink_authority")
        PrefsHelper.removePref("deeplink_first_value")
        PrefsHelper.removePref("deeplink_second_value")
        PrefsHelper.removePref("deeplink_universal_path")
    }

    /**
     * The comparison is exact and case-sensitive, so a host that differs only in letter case is
     * not treated as a website and takes the keyword branch instead.
     */
    fun isWebsiteAuthority(authority: String): Boolean {
        return TextUtils.equals("www.streaming.example", authority) || TextUtils.equals("mobile.streaming.example", authority) || TextUtils.equals("acceptance.streaming.example", authority)
    }

    /**
     * For a keyword authority, deeplink_first_value is its argument. For example, authority
     * "livetv" with no first value opens live TV with the default station, and "az" with first
     * value "s1" opens the A–Z page with s1 tried as a station and then as a genre.
     */
    fun handleDeepLink(activity: MainActivity) {
        val lastPathSegment = PrefsHelper.getString("deeplink_authority")
        // When no link is pending, nothing is opened and nothing is cleared.
        if (lastPathSegment != null) {
            Timber.d("handleDeepLinking: $lastPathSegment")
            if (isWebsiteAuthority(lastPathSegment)) {
                handleUniversalPath(activity)
            } else {
                var firstValue = PrefsHelper.getString("deeplink_first_value")
                PrefsHelper.getString("deeplink_second_value")
                // Unknown keywords fall back to forwardToBrowser, which acts only if a valid
                // universal path was stored as well.
                when (lastPathSegment) {
                    "livetv", "live-tv" -> openLiveTv(activity, firstValue)
                    "az"                -> openAzPage(activity, firstValue, null)
                    "home"              -> openStation(activity, firstValue)
                    "privacy-center"    -> openPrivacyCenter(activity)
                    "meine-merkliste"   -> openWatchlist(activity)
                    else                -> forwardToBrowser(activity)
                }
            }
            // Runs after whichever route was taken, including the browser fallback. A link that
            // opened nothing is therefore still discarded.
            clearDeepLinkPrefs()
        }
    }

    /**
     * Each matched segment opens its screen and returns. Segments with no match, station ids that
     * are not configured and exceptions all drop through to forwardToBrowser at the end.
     */
    fun handleUniversalPath(activity: MainActivity) {
        val universalPath = PrefsHelper.getString("deeplink_universal_path")
        universalPath?.let {
            val uriSegments = Uri.parse(it).pathSegments
            // The bare site root, with or without a trailing slash, returns here without opening
            // anything and without the browser fallback.
            if (TextUtils.equals("http://www.streaming.example", it)
                || TextUtils.equals("http://www.streaming.example/", it)
                || TextUtils.equals("https://www.streaming.example", it)
                || TextUtils.equals("https://www.streaming.example/", it)
                || TextUtils.equals("https://mobile.streaming.example", it)
                || TextUtils.equals("https://mobile.streaming.example/", it)) {
                return
            } else if (!uriSegments.isEmpty()) {
                // If an opener throws, the error is logged and the link goes to the browser. For
                // example, "/specials" without a second segment or a more-menu list shorter than
                // five entries throws an index error.
                try {
                    if (uriSegments[0] != null) {
                        when (uriSegments[0]) {
                            "hilfe"             -> {
                                openMoreMenuItem(activity)
                                return
                            }
                            "registration",
                            "registrierung"     -> {
                                openRegistrationIfNeeded(activity)
                                return
                            }
                            "specials"          -> {
                                openSpecialPage(activity, uriSegments)
                                return
                            }
                            "serien", "filme", "shows" -> {
                                openFormatOrEpisode(activity, uriSegments)
                                return
                            }
                            "genres", "az"      -> {
                                // The segment at index 3 is the genre and the segment at index 1
                                // is the station or genre; index 2 is not read. "/az/s1" passes
                                // (s1, null), "/genres/a/b/c" passes (a, c), and a bare "/az"
                                // opens the page with no preselection.
                                if (uriSegments.size > 3 && uriSegments[3] != null) {
                                    openAzPage(activity, uriSegments[1], uriSegments[3])
                                } else if (uriSegments.size > 1 && uriSegments[1] != null) {
                                    openAzPage(activity, uriSegments[1], null)
                                } else {
                                    openAzPage(activity, null, null)
                                }
                                return
                            }
                            "livetv", "live-tv" -> {
                                if (uriSegments.size > 1 && uriSegments[1] != null) {
                                    openLiveTv(activity, uriSegments[1])
                                } else {
                                    openLiveTv(activity, null)
                                }
                                return
                            }
                            "login"             -> {
                                openLoginIfNeeded(activity)
                                return
                            }
                            "home"              -> {
                                // getOrNull returns null for a bare "/home" instead of throwing,
                                // and openStation receives that null.
                                openStation(activity, uriSegments.getOrNull(1))
                                return
                            }
                            "privacy-center"    -> {
                                openPrivacyCenter(activity)
                                return
                            }
                            "meine-merkliste"   -> {
                                openWatchlist(activity)
                                return
                            }
                            "nowtv"             -> {
                                // Goes to the same watchlist section as the previous case.
                                openWatchlist(activity)
                                return
                            }
                            "sendung-verpasst"  -> {
                                // Uses the same ladder as the genre case:
                                // "/sendung-verpasst/s1/d1" passes both values, and shorter paths
                                // pass nulls.
                                if (uriSegments.size > 2 && uriSegments[2] != null) {
                                    openMissedBroadcast(activity, uriSegments[1], uriSegments[2])
                                } else if (uriSegments.size > 1 && uriSegments[1] != null) {
                                    openMissedBroadcast(activity, uriSegments[1], null)
                                } else {
                                    openMissedBroadcast(activity, null, null)
                                }
                                return
                            }
                            else                -> {
                                // An unknown first segment is tried as a configured station id
                                // after the alias is normalized. openStation gets the raw segment
                                // and normalizes it again. An empty station list, or no match,
                                // leaves the loop and the link falls through to the browser.
                                var inputStationId = uriSegments[0]
                                for (station in AppSession.getAppConfig().listStations) {
                                    if (TextUtils.equals("rtlnitro", inputStationId)) inputStationId = "nitro"  // "rtlnitro" is processed as "nitro"
                                    val stationId = station.stationId
                                    if (TextUtils.equals(stationId, inputStationId)) {
                                        openStation(activity, uriSegments[0])
                                        return
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    Timber.e("handleDeepLinking: $e")
                }
            }
        }
        forwardToBrowser(activity)
    }

    private fun openMoreMenuItem(activity: MainActivity) {
        // Opens the fifth more-menu entry by fixed index. An index error from a shorter list is
        // caught by handleUniversalPath.
        activity.openMoreWebView(AppSession.getAppConfig().listMoreMenu[4],true)
    }

    private fun openPrivacyCenter(activity: MainActivity) {
        activity.showMoreSection(R.id.privacyCenterFragment, true)
    }

    private fun openLoginIfNeeded(activity: FragmentActivity) {
        // Users who already hold a token are not sent to login again. Otherwise the login screen
        // starts with a fade transition.
        if (AppSession.hasUserToken()) return
        activity.startActivity(Intent(activity, LoginActivity::class.java))
        activity.overridePendingTransition(de.seltato.tvnow.R.anim.fade_in, de.seltato.tvnow.R.anim.fade_out)
    }

    private fun openRegistrationIfNeeded(activity: FragmentActivity) {
        // Uses the same token guard and fade transition as openLoginIfNeeded, but for
        // registration.
        if (AppSession.hasUserToken()) return
        activity.startActivity(Intent(activity, RegistrationActivity::class.java))
        activity.overridePendingTransition(de.seltato.tvnow.R.anim.fade_in, de.seltato.tvnow.R.anim.fade_out)
    }

    /**
     * The loop only logs the configured station that matches the normalized id. The only
     * navigation is the live TV call for the single id checked below; every other id opens
     * nothing.
     */
    private fun openStation(activity: MainActivity, stationIdInput: String?) {
        var stationId = stationIdInput
        if (TextUtils.equals("rtlnitro", stationId)) stationId = "nitro"  // "rtlnitro" is processed as "nitro"
        Timber.d("handleDeepLinking: lastPathSegment: $stationId")
        for (station in AppSession.getAppConfig().listStations) {
            val singleStationId = station.stationId
            if (TextUtils.equals(singleStationId, stationId)) {
                Timber.d("handleDeepLinking: stationId: $singleStationId")
                break
            }
        }
        if (TextUtils.equals("toggoplus", stationId)) {
            openLiveTv(activity, stationId)
        }
    }

    /**
     * A null or empty id is replaced by the default station. The alias is stored normalized, so
     * "rtlnitro" is saved as "nitro". The selection reaches the live TV section only through this
     * preference, which is written before showLiveTvSection.
     */
    private fun openLiveTv(activity: MainActivity, stationIdInput: String?) {
        var prefLiveTvSelection: String? = stationIdInput
        if (prefLiveTvSelection.isNullOrEmpty()) prefLiveTvSelection = "rtl"  // default to RTL if no station is given
        PrefsHelper.saveString("prefs_deeplink_live_tv_station_selected", if (TextUtils.equals("rtlnitro", prefLiveTvSelection)) "nitro" else prefLiveTvSelection)
        activity.showLiveTvSection()
    }

    /**
     * The first argument is tried as a station id, and if no configured station matches, it is
     * translated as a genre id instead. A non-empty genreInput then overwrites any genre saved
     * from the first argument. For example, ("s1", "g1") with s1 configured saves station s1 and
     * the name of g1, while ("g2", null) saves only the name of g2.
     */
    private fun openAzPage(activity: MainActivity, stationId: String?, genreInput: String?) {
        var prefStationSelection: String? = if (TextUtils.equals("rtlnitro", stationId)) "nitro"  // "rtlnitro" is processed as "nitro"
        else stationId
        if (!prefStationSelection.isNullOrEmpty()) {  // try station first, otherwise take genre
            var foundValidStation = false
            for (station in AppSession.getAppConfig().listStations) {
                val stationId = station.stationId
                if (TextUtils.equals(stationId, prefStationSelection)) {
                    Timber.d("handleDeepLinking: stationId: $stationId")
                    PrefsHelper.saveString("prefs_deeplink_az_station_selected", prefStationSelection)
                    foundValidStation = true
                    break
                }
            }
            // findGenreName returns null when no genre list is cached, and that null is passed on
            // to saveString as it is.
            if (!foundValidStation) PrefsHelper.saveString("prefs_deeplink_az_genre_selected", findGenreName(prefStationSelection))
        }
        if (!genreInput.isNullOrEmpty()) {
            PrefsHelper.saveString("prefs_deeplink_az_genre_selected", findGenreName(genreInput))
        }
        activity.showVariousSection(R.id.broadcastsAZFragment, true)
    }

    private fun openWatchlist(activity: MainActivity) {
        activity.showMyContentSection()
    }

    private fun openMissedBroadcast(activity: MainActivity, stationIdInput: String?, dateInput: String?) {
        // The station id is saved only when one was given; the missed-broadcasts section is opened
        // either way.
        if (stationIdInput != null) {
            PrefsHelper.saveString("prefs_deeplink_missed_station_selected", stationIdInput)
        }
        activity.showVariousSection(R.id.missedFragment, true)
    }

    /**
     * Parses the genre list cached as JSON under "genre" each time it is called. It returns null
     * when nothing is cached, and otherwise whatever Genres.getName gives for the id.
     */
    private fun findGenreName(idInput: String?): String? {
        var genreId = idInput
        val genreJson = PrefsHelper.getString("genre")
        return genreJson?.let {
            val genreListFromPref = Gson().fromJson(genreJson, Genres::class.java)
            genreListFromPref.getName(genreId)
        }
    }

    /**
     * The number of segments picks the target: two open a format, three open a format at a season
     * or year-month, and four open an episode. Any other count does nothing. Ids are the text
     * after the first hyphen, so "my-show-123" gives "show-123".
     */
    private fun openFormatOrEpisode(activity: MainActivity, uriSegments: List<String>) {
        Timber.d("handleFormat: $uriSegments")
        if (uriSegments.size == 2) {  // format
            val formatId = uriSegments[1].substringAfter("-")
            Bundle().also { args ->
                args.putString("extra_format_id", formatId)
                args.putString("extra_teaser_type", "format")
                activity.navigateToHomeDetail(args)
            }
        } else if (uriSegments.size == 3) {  // format with year-month or season
            val formatId = uriSegments[1].substringAfter("-")
            // The third segment is split at its first hyphen. "12-03" is read as year 12 and month
            // "3" after removePrefix. "staffel-2" has no number before the hyphen, so season 2 is
            // used.
            val seasonOrYear = uriSegments[2].substringBefore("-")
            val monthOrSeason = uriSegments[2].substringAfter("-")
            Bundle().also { args ->
                args.putString("extra_format_id", formatId)
                args.putString("extra_teaser_type", "format")
                val year = seasonOrYear.toIntOrNull()
                if (year != null) {
                    args.putString("extra_navigation_year", year.toString())
                    args.putString("extra_navigation_month", monthOrSeason.removePrefix("0"))
                    args.putBoolean("extra_navigation_select_first", true)
                } else {
                    val season = monthOrSeason.toIntOrNull()
                    // A segment without a hyphen is compared whole, because substringAfter returns
                    // the full string when the delimiter is missing. "weitere" gives season 0, and
                    // any other text that is not a number gives 1.
                    args.putInt("extra_navigation_season", if(monthOrSeason == "weitere") 0 else season?:1)
                    args.putBoolean("extra_navigation_select_first", true)
                }
                activity.navigateToHomeDetail(args)
            }
        } else if (uriSegments.size == 4) {  // format with specific episode id
            val formatId = uriSegments[1].substringAfter("-")
            val episodeId = uriSegments[3].substringAfter("-")
            Bundle().also { args ->
                args.putString("extra_teaser_type", "episode")
                args.putString("extra_format_id", formatId)
                args.putString("extra_episdoe_id", episodeId)
                activity.navigateToHomeDetail(args)
            }
        }
    }

    private fun openSpecialPage(activity: MainActivity, uriSegments: List<String>) {
        // Builds a relative path of the form page/<first>/<second>, so "/specials/xyz" becomes
        // "page/specials/xyz". Segments after the second are dropped.
        var specialsUrl = "page" + "/" + uriSegments[0]
        specialsUrl += "/"
        specialsUrl += uriSegments[1]
        Bundle().also { args ->
            args.putString("extra_url", specialsUrl)
            args.putString("extra_type", "special")
            activity.navigateToHomeStation(args)
        }
    }

    /**
     * Reads the URL again from preferences instead of taking a parameter, so it acts only while
     * the deep-link keys are still set; handleDeepLink clears them afterwards. A missing or
     * invalid URL returns at once. Both version branches stop this app from catching its own link
     * again.
     */
    fun forwardToBrowser(activity: FragmentActivity?) {
        val universalPath = PrefsHelper.getString("deeplink_universal_path")
        if (!URLUtil.isValidUrl(universalPath)) return
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(universalPath)
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                setType(type)
                data = Uri.parse(universalPath)
            }
            val pm = activity!!.packageManager
            // Every handler except this package is collected. The first becomes the chooser's main
            // intent and the rest go into EXTRA_INITIAL_INTENTS, so three other handlers give one
            // main intent and two extras.
            val appsList = pm.queryIntentActivities(intent, 0)
            val targetedIntents = mutableListOf<Intent>()
            val packageName = activity.packageName
            for (resolveInfo in appsList) {
                val activityInfo = resolveInfo.activityInfo
                val targetedPackageName = activityInfo.packageName
                if (packageName != targetedPackageName) {
                    val targetedIntent = Intent(Intent.ACTION_VIEW)
                    targetedIntent.setDataAndType(intent.data, intent.type)
                    targetedIntent.setPackage(intent.`package`)
                    targetedIntent.component = ComponentName(targetedPackageName, activityInfo.name)
                    targetedIntents.add(targetedIntent)
                }
            }
            // If no other handler exists, nothing is started and the activity stays open.
            if (targetedIntents.size > 0) {
                val chooserIntent = Intent.createChooser(targetedIntents.removeAt(0), "Open with")
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedIntents.toTypedArray<Parcelable>())
                activity.startActivity(chooserIntent)
                activity.finish()
            }
        } else {
            // temporarily disable the own component so the link is not handled by this app
            val packageManager = activity!!.packageManager
            val name = ComponentName(activity, MainActivity::class.java)
            // From M onward, MainActivity is disabled so the system resolves the VIEW intent to a
            // different app. DONT_KILL_APP keeps this process running while the setting changes.
            packageManager.setComponentEnabledSetting(name, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
            val openIntent = Intent(Intent.ACTION_VIEW, Uri.parse(universalPath))
            activity.startActivity(openIntent)
            // The Handler binds to the calling thread's looper, so this needs a thread that has
            // one. The component is enabled again 500 ms after the launch.
            Handler().postDelayed({
                packageManager.setComponentEnabledSetting(name, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
            }, 500)
        }
    }
}
