/*
 * Turns watch hero banners into display strings and analytics records. getWatchMetadata and
 * heroBannerWatchSubtitle branch over the five banner subtypes and join localized labels with
 * StringUtils.joinArrayWithSeparator, turning a null join result into an empty string. The
 * subtitle is the shorter form, without production year or season count. getFormatLabel,
 * getSeasonsText and getLiveEventText supply the parts for format and live-event banners.
 * trackableTeaserFromWatchBanner builds a TrackableTeaser from a banner and its position and set,
 * using the banner title and the trackable content derived here.
 */
package de.elletec.plus.ui.common.extensions

import android.content.Context
import de.elletec.plus.entities.videodetails.Category
import de.elletec.plus.entities.videodetails.ORIGINAL_CATEGORY_NUMBER
import de.elletec.plus.entities.videodetails.WatchFormatType
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerExternal
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerFormat
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerLiveEvent
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerLiveTvStation
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerMovie
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerWatch
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerWatchWithMetaInfo
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.interactor.common.utils.DateTimeUtils
import de.elletec.plus.ui.common.R
import de.elletec.plus.ui.common.utils.StringUtils
import de.elletec.plus.ui.common.utils.defaultHelper
import de.elletec.plus.ui.common.utils.formatEventTime

fun HeroBannerWatch.getWatchMetadata(context: Context): String = when (this) {
    is HeroBannerMovie -> {
        // For a movie the parts are the movie label, the first genre's category, the production
        // year and the formatted duration. With no genres, an empty string fills that slot.
        StringUtils.joinArrayWithSeparator(
            context,
            arrayOf(
                context.getString(R.string.watch_metadata_movie),
                genres.firstOrNull()?.category ?: "",
                productionYear,
                DateTimeUtils.formatDurationText(duration),
            ),
        ) ?: ""
    }

    is HeroBannerFormat -> {
        // Format banners carry genre names directly as strings, and getSeasonsText gives an empty
        // string for zero seasons.
        StringUtils.joinArrayWithSeparator(
            context,
            arrayOf(
                this.getFormatLabel(context),
                genres.firstOrNull() ?: "",
                productionYear,
                this.getSeasonsText(context),
            ),
        ) ?: ""
    }

    is HeroBannerLiveEvent -> {
        // Live events use the subcategory, falling back to the category only when the subcategory
        // is empty.
        StringUtils.joinArrayWithSeparator(
            context,
            arrayOf(
                if (subCategory.isEmpty()) category else subCategory,
                this.getLiveEventText(context),
            ),
        ) ?: ""
    }

    is HeroBannerLiveTvStation -> {
        // A null station category becomes an empty string. The time range from startTime to
        // endTime is built and formatted by the shared time helpers, with true passed to
        // formatEventTime.
        StringUtils.joinArrayWithSeparator(
            context,
            arrayOf(
                category ?: "",
                stationName,
                defaultHelper.createEventTimeStringFromInstants(startTime, this.endTime).formatEventTime(context, true),
            ),
        ) ?: ""
    }

    is HeroBannerExternal -> this.subtitle
}

/**
 * Only SERIES and SHOW have their own labels; every other format type gets the generic format
 * label.
 */
fun HeroBannerFormat.getFormatLabel(context: Context): String = when (this.formatType) {
    WatchFormatType.SERIES -> context.getString(R.string.watch_metadata_series)
    WatchFormatType.SHOW -> context.getString(R.string.watch_metadata_show)
    else -> context.getString(R.string.watch_metadata_format)
}

fun HeroBannerFormat.getSeasonsText(context: Context): String =
    if (this.numberOfOrdinalSeasons == 0) {
        ""
    } else {
        // Zero seasons gives no text at all. Otherwise the count both picks the plural form and
        // fills it in, e.g. 1 uses the singular form and 3 the plural, each with its number.
        context.resources.getQuantityString(
            R.plurals.watch_metadata_seasons,
            this.numberOfOrdinalSeasons,
            this.numberOfOrdinalSeasons,
        )
    }

/**
 * streamStart, displayStreamStart and streamEnd all go to the shared helper; how they are combined
 * is decided there.
 */
fun HeroBannerLiveEvent.getLiveEventText(context: Context): String =
    defaultHelper.getEventTimeTextForDisplay(
        context,
        streamStart,
        displayStreamStart,
        streamEnd,
    )

fun HeroBannerWatchWithMetaInfo.trackableTeaserFromWatchBanner(
    teaserIndex: Int,
    teaserSet: TrackableTeaserSet,
    teaserTitle: String?,
): TrackableTeaser {
  // position is teaserIndex as given, title is the banner's own title, text is teaserTitle or an
  // empty string when it is null, and content is whatever heroBannerWatchTrackableContent returns,
  // which may be null.
  return TrackableTeaser(
      position = teaserIndex,
      title = heroBanner.heroBannerWatchContentId(),
      text = teaserTitle.orEmpty(),
      set =  teaserSet,
      content = heroBanner.heroBannerWatchTrackableContent()
  )
}

/**
 * For movies and formats this is shorter than getWatchMetadata, with no production year and no
 * season count. Live events build the same parts as there, and live TV stations reuse
 * getWatchMetadata as a whole.
 */
fun HeroBannerWatch.heroBannerWatchSubtitle(context: Context): String? {
  return when (this) {
    is HeroBannerMovie -> {
      val mediaTypeLabel = context.getString(R.string.watch_metadata_movie)
      val genre = this.genres.firstOrNull()?.category.orEmpty()
      val duration = DateTimeUtils.formatDurationText(this.duration)
      StringUtils.joinArrayWithSeparator(context, arrayOf(mediaTypeLabel, genre, duration)).orEmpty()
    }

    is HeroBannerFormat -> {
      val format = getFormatLabel(context)
      val genre = this.genres.firstOrNull().orEmpty()
      StringUtils.joinArrayWithSeparator(context, arrayOf(format, genre)).orEmpty()
    }

    is HeroBannerLiveEvent -> {
      // ifEmpty makes the same subcategory-over-category choice as getWatchMetadata.
      val infoLine = this.subCategory.ifEmpty { this.category }
      val liveEvent = getLiveEventText(context)
      StringUtils.joinArrayWithSeparator(context, arrayOf(infoLine, liveEvent)).orEmpty()
    }

    is HeroBannerLiveTvStation -> {
      getWatchMetadata(context)
    }

    is HeroBannerExternal -> this.subtitle
  }
}

fun HeroBannerWatch.heroBannerWatchTrackableContent(): TrackableContent? {
  // Live TV stations are tracked by stationRrn instead of id, while all other subtypes use id.
  // Both paths call createTrackableContent with the banner's mediaType.
  return if (this is HeroBannerLiveTvStation) {
    createTrackableContent(mediaType = mediaType, id = stationRrn)
  } else {
    createTrackableContent(mediaType = mediaType, id = id)
  }
}

/**
 * Returns each subtype's title. The when has no else branch, so it must list every HeroBannerWatch
 * subtype to compile.
 */
private fun HeroBannerWatch.heroBannerWatchContentId(): String {
  return when (this) {
    is HeroBannerMovie -> title
    is HeroBannerFormat -> title
    is HeroBannerLiveEvent -> title
    is HeroBannerLiveTvStation -> title
    is HeroBannerExternal -> title
  }
}

/**
 * The TV original category of a banner: the category numbered [ORIGINAL_CATEGORY_NUMBER], or null.
 */
fun List<Category>.watchWidgetCategoryText(): String? =
  firstOrNull { it.number == ORIGINAL_CATEGORY_NUMBER }?.category

/**
 * Formats carry their category names in order, without numbers: the first one stands at
 * [ORIGINAL_CATEGORY_NUMBER].
 */
@JvmName("watchWidgetCategoryTextOfNames")
fun List<String>.watchWidgetCategoryText(): String? =
  getOrNull(ORIGINAL_CATEGORY_NUMBER - 1)
