/*
 * Answers questions about parsed teaser, navigation and live-TV JSON for the UI: whether items,
 * types and layouts are supported, which custom content a teaser set carries, and how broadcast
 * times render as German labels. Date helpers parse the "yyyy-MM-dd HH:mm:ss" pattern and return
 * the input, null or a fallback when parsing fails, instead of throwing. The live-teaser path
 * fills a LiveTeaserData holder from the now and next entries, then computes a progress percentage
 * from their start times. The image URL builders fill templates from AppSession's app config, and
 * the station mappers turn station ids into drawable resources. isFutureDate, getYear and getMonth
 * share one parser and one Calendar, so each call overwrites the time the previous one left there.
 */
package de.seltato.everest.domain

import de.seltato.everest.controller.TeaserDimensionController
import de.seltato.everest.model.json.Custom
import de.seltato.everest.model.json.Epg
import de.seltato.everest.model.json.LiveTv
import de.seltato.everest.model.json.Movie
import de.seltato.everest.model.json.NowNext
import de.seltato.everest.model.json.Teaser
import de.seltato.everest.model.json.TeaserSetItem
import de.seltato.everest.model_premium.Navigation
import de.seltato.everest.model_premium.TeaserSet
import de.seltato.tvnow.R

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.MissingFormatArgumentException

import timber.log.Timber

/**
 * <p>
 * Helper class for Everest JSON data
 * </p>
 */
object EverestDataHelper {

    /**
     * Only getLimit reads this value, and no code in this object assigns a new one.
     */
    private var limit: Int = 200

    private val sentinelValue = 555

    /**
     * Shared by isFutureDate, getYear and getMonth. The other parsers make their own
     * SimpleDateFormat with the default locale.
     */
    private val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.GERMAN)
    /**
     * Holds the time parsed by the last successful call of isFutureDate, getYear or getMonth. The
     * fallbacks in getYear and getMonth read whatever it still holds, which is the creation time
     * if nothing has parsed yet.
     */
    private val calendar = Calendar.getInstance()

    /**
     * False when the item has no teaserSetInformation, no teaser list or an empty one; otherwise
     * true as soon as one teaser passes isValidTeaser.
     */
    fun hasValidTeaser(currentItem: TeaserSetItem): Boolean {
        val teasers = currentItem.teaserSetInformation?.teasers ?: return false
        return teasers.any { isValidTeaser(it) }
    }

    /**
     * A teaser with a format or a movie always passes. Without either, it passes only if it has a
     * custom block that reports itself valid for the cover flow.
     */
    fun isValidTeaser(teaser: Teaser): Boolean {
        if ((null == teaser.format) && (null == teaser.movie)) {
            val custom = teaser.custom
            if (null == custom || !custom.isValidCustomForCoverFlow) {
                return false
            }
        }
        return true
    }

    /**
     * True if at least one item's type is in the isValidType list; an empty item list gives false.
     */
    fun hasValidItem(teaserSet: TeaserSet): Boolean {
        return teaserSet.items.any { isValidType(it.type) }
    }

    fun isValidType(type: String): Boolean {
        return type in listOf(
            "format", "episode", "film", "show",
            "station", "livetv", "lastseen", "static"
        )
    }

    /**
     * A narrower list than isValidType: station, livetv and lastseen are not accepted here.
     */
    fun isValidCompactType(type: String): Boolean {
        return type in listOf(
            "format", "episode", "film", "show",
            "static"
        )
    }

    /**
     * The phone list is the tablet list without "top10", so a top10 module is rejected on phones.
     */
    fun isValidLayout(moduleLayout: String): Boolean {
        return if (TeaserDimensionController.phone) moduleLayout in listOf(
            "highlight", "landscape_small", "landscape_large",
            "stationrow", "livetv", "lastseen",
            "banner"
        )
        else moduleLayout in listOf(
            "highlight", "top10", "landscape_small",
            "landscape_large", "stationrow", "livetv",
            "lastseen", "banner"
        )
    }

    fun isValidFormatLayout(moduleLayout: String): Boolean {
        return moduleLayout in listOf(
            "format_highlight", "format_highlight_film",
            "format_annual_navigation", "format_season_navigation",
            "format_detail", "landscape_small",
            "landscape_large", "banner"
        )
    }

    /**
     * Null when teasers are missing or empty, or when the first entry or its custom block is null.
     * Only the first teaser is looked at, never later ones.
     */
    fun getFirstCustom(currentItem: TeaserSetItem): Custom? {
        return currentItem.teaserSetInformation?.teasers?.takeIf { it.isNotEmpty() }?.get(0)?.custom
    }

    /**
     * The comparison is written with the constant on the left, so a missing custom gives false
     * rather than an exception.
     */
    fun isImageCustom(currentItem: TeaserSetItem): Boolean {
        val custom = getFirstCustom(currentItem)
        return Custom.IMAGE == custom?.type
    }

    /**
     * True only for an HTML custom whose plain text is neither null nor empty.
     */
    fun hasHtmlText(currentItem: TeaserSetItem): Boolean {
        val custom = getFirstCustom(currentItem)
        return null != custom && custom.type == Custom.HTML && !custom.html.plainText.isNullOrEmpty()
    }

    fun hasWelcomeHeadline(currentItem: TeaserSetItem): Boolean {
        val custom = getFirstCustom(currentItem)
        return null != custom && custom.type == Custom.WELCOME && !custom.welcome.headline.isNullOrEmpty()
    }

    /**
     * A null or malformed string lands in the catch and counts as not in the future. Otherwise the
     * parsed instant is compared with the current time, and equal times give false.
     */
    fun isFutureDate(date: String?): Boolean {
        try {
            calendar.time = dateTimeFormat.parse(date)
        } catch (e: Exception) {
            Timber.d("isPreview: $e")
            return false
        }
        return calendar.timeInMillis > System.currentTimeMillis()
    }

    /**
     * On parse failure the year comes from the first annual navigation item; without one, it falls
     * back to the shared calendar's year, which may be left over from an earlier call.
     */
    fun getYear(date: String?, navigation: Navigation?): String {
        try {
            calendar.time = dateTimeFormat.parse(date)
        } catch (e: Exception) {
            Timber.d("getYear: $e")
            return navigation?.annualItems?.firstOrNull()?.year ?: calendar.get(Calendar.YEAR).toString()
        }
        return calendar.get(Calendar.YEAR).toString()
    }

    /**
     * Calendar.MONTH is zero-based, so one is added: January yields "1", matching the keys that
     * getMonthName expects. On parse failure the first month id of the first annual item is used,
     * then the shared calendar's month.
     */
    fun getMonth(date: String?, navigation: Navigation?): String {
        try {
            calendar.time = dateTimeFormat.parse(date)
        } catch (e: Exception) {
            Timber.d("getMonth: $e")
            return navigation?.annualItems?.firstOrNull()?.months?.firstOrNull()?.id
                ?: (calendar.get(Calendar.MONTH) + 1).toString()
        }
        return (calendar.get(Calendar.MONTH) + 1).toString()
    }

    fun getLimit(): Int {
        return limit
    }

    /**
     * Compares the broadcast's year and day of year against today, yesterday and tomorrow, so days
     * across a year boundary are matched correctly. For example, a start at 20:15:00 on the
     * current day gives "Heute, 20:15".
     */
    fun getFormattedBroadcastStartDate(broadcastStartDate: String): String {
        try {
            // Parsing uses the device locale, while all output below is formatted with the German
            // locale.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val date = dateFormat.parse(broadcastStartDate)

            val broadcastCal = Calendar.getInstance()
            broadcastCal.time = date

            val todayCal = Calendar.getInstance()
            val yesterdayCal = Calendar.getInstance()
            yesterdayCal.add(Calendar.DATE, -1)
            val tomorrowCal = Calendar.getInstance()
            tomorrowCal.add(Calendar.DATE, 1)

            val sdfTime = SimpleDateFormat("HH:mm", Locale.GERMAN)

            // The branches are tried in order and at most one day can match. Any other day falls
            // to the full weekday, date and time form.
            return when {
                broadcastCal.get(Calendar.YEAR) == todayCal.get(Calendar.YEAR) &&
                        broadcastCal.get(Calendar.DAY_OF_YEAR) == todayCal.get(Calendar.DAY_OF_YEAR) ->
                    "Heute, ${sdfTime.format(date)}"
                broadcastCal.get(Calendar.YEAR) == yesterdayCal.get(Calendar.YEAR) &&
                        broadcastCal.get(Calendar.DAY_OF_YEAR) == yesterdayCal.get(Calendar.DAY_OF_YEAR) ->
                    "Gestern, ${sdfTime.format(date)}"
                broadcastCal.get(Calendar.YEAR) == tomorrowCal.get(Calendar.YEAR) &&
                        broadcastCal.get(Calendar.DAY_OF_YEAR) == tomorrowCal.get(Calendar.DAY_OF_YEAR) ->
                    "Morgen, ${sdfTime.format(date)}"
                else -> {
                    // "EE" gives the short German weekday name in front of the full date and time.
                    val formatter = SimpleDateFormat("EE dd.MM.yyyy HH:mm", Locale.GERMAN)
                    formatter.format(date)
                }
            }
        } catch (e: ParseException) {
            Timber.e("getFormattedBroadcastStartDate: $e")
        }
        // Reached only after a ParseException, so an unparseable input is returned exactly as it
        // came in.
        return broadcastStartDate
    }

    /**
     * Returns seven labels, "Heute", "Gestern" and then the dates two to six days back, newest
     * first. Index i therefore matches getDayLabel(i) for i from 0 to 6.
     */
    fun getRecentDayLabels(): ArrayList<String> {
        val sdf = SimpleDateFormat("EE dd.MM.", Locale.GERMAN)
        val dynamicDates = ArrayList<String>()
        dynamicDates.add("Heute")
        dynamicDates.add("Gestern")

        val calendar = Calendar.getInstance()
        // Steps over yesterday first, so the first pass of the loop lands two days back.
        calendar.add(Calendar.DATE, -1)
        for (i in 1..5) {
            calendar.add(Calendar.DATE, -1)
            dynamicDates.add(sdf.format(calendar.time))
        }
        return dynamicDates
    }
    
    /**
     * Keeps the current time of day and moves only the date; a negative argument moves it into the
     * future.
     */
    fun getCalendarDaysAgo(daysAgo: Int): Calendar {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, -1 * daysAgo)
        return calendar
    }
    
    /**
     * Labels 0 and 1 as words; any other value, including negative ones, is formatted as a German
     * short weekday and day.month.
     */
    fun getDayLabel(daysAgo: Int): String {
        val sdf = SimpleDateFormat("EE dd.MM.", Locale.GERMAN)
        val calendar = Calendar.getInstance()
        
        return when (daysAgo) {
            0 -> "Heute"
            1 -> "Gestern"
            else -> {
                calendar.add(Calendar.DATE, -1 * daysAgo)
                sdf.format(calendar.time)
            }
        }
    }
    
    /**
     * Empty input gives null, and unparseable input is returned unchanged. A value of "2000-01-01
     * 06:05:00" gives "06:05".
     */
    fun getFormattedTime(date: String): String? {
        if (date.isEmpty())
            return null
        try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val broadcastDate = dateFormat.parse(date)
            val formatter = SimpleDateFormat("HH:mm", Locale.GERMAN)
            return formatter.format(broadcastDate)
        }
        catch (e: ParseException) {
            Timber.e("getFormattedTime: $e")
        }
        return date
    }

    /**
     * Unlike getFormattedTime, both empty and unparseable input give null, so callers only need to
     * check for null.
     */
    fun parseBroadcastDate(date: String): Date? {
        if (date.isEmpty())
            return null
        try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            return dateFormat.parse(date)
        }
        catch (e: ParseException) {
            Timber.e("getFormattedDate: $e")
        }
        return null
    }

    /**
     * The now and next entries are filled separately, and either may be missing. Progress is
     * computed only when both start times parse; otherwise it stays at the holder's default of 0.
     */
    fun getEpgTeaserData(epg: Epg): LiveTeaserData {
        val data = LiveTeaserData()
        val now = epg.now
        val next = epg.next

        var beginNow: Date? = null
        var beginNext: Date? = null
        val sdfTime = SimpleDateFormat("HH:mm", Locale.GERMAN)

        if (null != now) {
            beginNow = parseBroadcastStart(now)
            beginNow?.let { data.setCurrentStartTime(sdfTime.format(it)) }
            data.setCurrentTitle(now.title)
            data.setCurrentSubtitle(now.subtitle)
        }

        if (null != next) {
            beginNext = parseBroadcastStart(next)
            beginNext?.let { data.setNextStartTime(sdfTime.format(it)) }
            data.setNextTitle(next.title)
            data.setNextSubtitle(next.subtitle)
        }

        // Progress needs both ends of the current broadcast, because the next entry's start is
        // used as the end of the current one.
        if (null != beginNow && null != beginNext) {
            updateProgress(data, beginNow, beginNext)
        }

        return data
    }

    /**
     * Like getEpgTeaserData, but titles default to an empty string, subtitles get season and
     * episode prefixes, and image and station are taken from the now entry only.
     */
    fun getLiveTvTeaserData(liveTv: LiveTv): LiveTeaserData {
        val data = LiveTeaserData()
        val now = liveTv.now
        val next = liveTv.next

        var beginNow: Date? = null
        var beginNext: Date? = null
        val sdfTime = SimpleDateFormat("HH:mm", Locale.GERMAN)

        if (null != now) {
            beginNow = parseBroadcastStart(now)
            beginNow?.let { data.setCurrentStartTime(sdfTime.format(it)) }
            data.setCurrentTitle(now.title ?: "")
            applySeasonEpisodeInfo(data, now)
            data.setImage(now.image)
            data.setStation(now.station)
        }

        if (null != next) {
            beginNext = parseBroadcastStart(next)
            beginNext?.let { data.setNextStartTime(sdfTime.format(it)) }
            data.setNextTitle(next.title ?: "")
            // applySeasonEpisodeInfo always writes into the current subtitle, so the now subtitle
            // is saved, cleared, filled from the next entry, copied to nextSubtitle and then
            // restored. Without the clearing, a next entry with no subtitle data would copy the
            // now subtitle into nextSubtitle.
            val currentSubtitle = data.getCurrentSubtitle()
            data.setCurrentSubtitle(null)
            applySeasonEpisodeInfo(data, next)
            data.setNextSubtitle(data.getCurrentSubtitle())
            data.setCurrentSubtitle(currentSubtitle)
        }

        if (null != beginNow && null != beginNext) {
            updateProgress(data, beginNow, beginNext)
        }

        return data
    }

    /**
     * With season 2, episode 5 and subtitle "X" this writes "S 2 E 5 | X". Season and episode are
     * used only when both are present; otherwise only the subtitle is written, and nothing is
     * written when that is null too.
     */
    private fun applySeasonEpisodeInfo(data: LiveTeaserData, next: NowNext) {
        if (null != next.season && null != next.episode) {
            val seasonEpisode = "S ${next.season} E ${next.episode}"
            if (null != next.subtitle) {
                data.setCurrentSubtitle("$seasonEpisode | ${next.subtitle}")
            } else {
                data.setCurrentSubtitle(seasonEpisode)
            }
        } else if (null != next.subtitle) {
            data.setCurrentSubtitle(next.subtitle)
        }
    }

    /**
     * Progress is the elapsed time as a percent of the span from the now start to the next start,
     * and it is not limited to the range 0 to 100.
     */
    private fun updateProgress(data: LiveTeaserData, beginNow: Date, beginNext: Date) {
        val duration = beginNext.time - beginNow.time
        val past = System.currentTimeMillis() - beginNow.time
        if (duration == 0L) {
            data.setProgress(0)
        } else {
            // Example: starts at 20:00 and 21:00 give a duration of 3,600,000 ms and steps of
            // 36,000 ms; 15 minutes in, past is 900,000, so the progress is 25. Both divisions are
            // integer divisions, so fractions are dropped.
            data.setProgress((past / (duration / 100)).toInt())
        }
        Timber.d(
            "getLiveTeaserData: nextDate.getTime(): ${beginNext.time} | nowDate.getTime(): ${beginNow.time} | " +
                    "System.currentTimeMillis(): ${System.currentTimeMillis()} | duration: $duration | "
                    + "past: $past | data.remain: ${data.getProgress()}"
        )
    }

    /**
     * Any exception, including one from a missing start date, is logged and turned into null,
     * which keeps the caller from computing progress.
     */
    private fun parseBroadcastStart(next: NowNext): Date? {
        try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            return dateFormat.parse(next.broadcastStartDate)
        } catch (e: Exception) {
            Timber.e("getDate: $e")
            return null
        }
    }

    /**
     * A missing movie id is turned into "0", so the base image template is always used with either
     * the real id or "0".
     */
    fun getMovieImageUrl(movie: Movie, imageWidth: Int, imageHeight: Int): String? {
        val movieId = movie.id?.toString() ?: "0"
        return if (null != movieId) {
            buildBaseImageUrl(movieId, imageWidth, imageHeight)
        } else if (null != movie.format) {
            buildBaseImageFormatLogoUrl(movie.format?.id.toString(), imageWidth, imageHeight)
        } else {
            null
        }
    }

    /**
     * The config template receives three arguments in this order: id, width and height. The result
     * is null when the config has no template or the template asks for more arguments than that.
     */
    fun buildBaseImageUrl(movieId: String?, imageWidth: Int, imageHeight: Int): String? {
        try {
            AppSession.getAppConfig().baseImage?.let { baseImageTemplate ->
                return String.format(Locale.GERMAN, baseImageTemplate, movieId, imageWidth, imageHeight)
            }
        } catch (e: MissingFormatArgumentException) {
            Timber.e("buildBaseImageUrl: $e")
        }
        return null
    }

    fun buildBaseImageFormatLogoUrl(formatId: String, imageWidth: Int, imageHeight: Int): String? {
        try {
            AppSession.getAppConfig().baseImageFormatLogo?.let { baseImageFormatLogoTemplate ->
                return String.format(Locale.GERMAN, baseImageFormatLogoTemplate, formatId, imageWidth, imageHeight)
            }
        } catch (e: MissingFormatArgumentException) {
            Timber.e("buildBaseImageFormatLogoUrl: $e")
        }
        return null
    }

    /**
     * Uses the EPG template with "0_" placed before the station id. Unlike the two builders above,
     * it catches every exception, so any formatting error gives null.
     */
    fun buildBaseImageFallbackUrl(station: String, imageWidth: Int, imageHeight: Int): String? {
        try {
            AppSession.getAppConfig().baseImageEpg?.let { baseImageEpgTemplate ->
                return String.format(Locale.GERMAN, baseImageEpgTemplate, "0_$station", imageWidth, imageHeight)
            }
        } catch (e: Exception) {
            Timber.e("buildBaseImageFallbackUrl: $e")
        }
        return null
    }

    /**
     * A missing teaser set yields a new empty list rather than null, so callers can iterate the
     * result without checks.
     */
    fun getTeasers(item: TeaserSetItem): List<Teaser?> {
        return item.teaserSetInformation?.teasers ?: ArrayList<Teaser?>()
    }

    /**
     * A missing layout is reported as 0.
     */
    fun getLayout(currentItem: TeaserSetItem): Int {
        return currentItem.layout ?: 0
    }

    /**
     * Expects the one-based month numbers that getMonth produces. Any other value, including null,
     * "12" or an out-of-range number, gives "DEZEMBER".
     */
    fun getMonthName(month: String?): String {
        return when (month) {
            "1" -> "JANUAR"
            "2" -> "FEBRUAR"
            "3" -> "MÄRZ"
            "4" -> "APRIL"
            "5" -> "MAI"
            "6" -> "JUNI"
            "7" -> "JULI"
            "8" -> "AUGUST"
            "9" -> "SEPTEMBER"
            "10" -> "OKTOBER"
            "11" -> "NOVEMBER"
            else -> "DEZEMBER"
        }
    }

    /**
     * A mutable holder filled by getEpgTeaserData and getLiveTvTeaserData. Every field starts null
     * and progress starts at 0 until one of the setters runs.
     */
    class LiveTeaserData {
        private var image: String? = null
        private var currentStartTime: String? = null
        private var station: String? = null
        private var currentTitle: String? = null
        private var currentSubtitle: String? = null
        private var nextStartTime: String? = null
        private var nextTitle: String? = null
        private var nextSubtitle: String? = null
        /**
         * A percentage set by updateProgress, left at 0 when either start time is missing.
         */
        private var progress = 0

        fun setImage(image: String?) {
            this.image = image
        }

        fun getCurrentStartTime(): String? {
            return currentStartTime
        }

        fun setCurrentStartTime(currentStartTime: String?) {
            this.currentStartTime = currentStartTime
        }

        fun getStation(): String? {
            return station
        }

        fun setStation(station: String?) {
            this.station = station
        }

        fun getCurrentTitle(): String? {
            return currentTitle
        }

        fun setCurrentTitle(currentTitle: String?) {
            this.currentTitle = currentTitle
        }

        fun getCurrentSubtitle(): String? {
            return currentSubtitle
        }

        fun setCurrentSubtitle(currentSubtitle: String?) {
            this.currentSubtitle = currentSubtitle
        }

        fun getNextStartTime(): String? {
            return nextStartTime
        }

        fun setNextStartTime(nextStartTime: String?) {
            this.nextStartTime = nextStartTime
        }

        fun getNextTitle(): String? {
            return nextTitle
        }

        fun setNextTitle(nextTitle: String?) {
            this.nextTitle = nextTitle
        }

        fun getNextSubtitle(): String? {
            return nextSubtitle
        }

        fun setNextSubtitle(nextSubtitle: String?) {
            this.nextSubtitle = nextSubtitle
        }

        /**
         * The value passed in here is the elapsed percentage, not a remaining amount.
         */
        fun setProgress(remain: Int) {
            this.progress = remain
        }

        fun getProgress(): Int {
            return progress
        }
    }

    /**
     * Maps a station id to its monochrome logo. Any id not listed, including an empty one, falls
     * through to the default drawable in the else branch.
     */
    fun getStationLogoRes(id: String): Int {
        return when (id) {
            "superrtl" -> R.drawable.ic_station_superrtl
            "living" -> R.drawable.ic_station_rtlliving
            "passion" -> R.drawable.ic_station_passion
            "geo" -> R.drawable.ic_station_geo
            "ntv" -> R.drawable.ic_station_ntv
            "vox" -> R.drawable.ic_station_vox
            "rtl2" -> R.drawable.ic_station_rtl_2
            "crime" -> R.drawable.ic_station_rtlcrime
            "nitro" -> R.drawable.ic_station_nitro
            "nowus" -> R.drawable.ic_station_nowus
            "toggoplus" -> R.drawable.ic_station_toggoplus
            "rtlplus" -> R.drawable.ic_station_rtlplus
            else -> R.drawable.ic_station_rtl
        }
    }

    /**
     * Has the same id keys and the same fallback as getStationLogoRes, but returns the color
     * variants, so both mappings must be changed together.
     */
    fun getStationColorLogoRes(id: String): Int {
        return when (id) {
            "superrtl" -> R.drawable.ic_station_superrtl_color
            "living" -> R.drawable.ic_station_rtlliving_color
            "passion" -> R.drawable.ic_station_passion_color
            "geo" -> R.drawable.ic_station_geo_color
            "ntv" -> R.drawable.ic_station_ntv_color
            "vox" -> R.drawable.ic_station_vox_color
            "rtl2" -> R.drawable.ic_station_rtl_2_color
            "crime" -> R.drawable.ic_station_rtlcrime_color
            "nitro" -> R.drawable.ic_station_nitro_color
            "nowus" -> R.drawable.ic_station_nowus_color
            "toggoplus" -> R.drawable.ic_station_toggoplus_color
            "rtlplus" -> R.drawable.ic_station_rtlplus_color
            else -> R.drawable.ic_station_rtl_color
        }
    }
}
