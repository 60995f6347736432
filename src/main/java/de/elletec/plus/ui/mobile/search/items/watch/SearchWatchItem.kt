package de.elletec.plus.ui.mobile.search.items.watch

import android.content.Context
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import coil.request.ImageRequest
import de.elletec.plus.entities.imagesize.ImageDimenRatioWithBase
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.entities.imagesize.RatioBase
import de.elletec.plus.entities.videodetails.Genre
import de.elletec.plus.framework.utils.toImageSizePx
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveEvent
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMovie
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatch
import de.elletec.plus.ui.common.extensions.resources
import de.elletec.plus.ui.common.utils.StringUtils
import de.elletec.plus.ui.mobile.search.R

/**
 * A watch result of the search (movie, format, live event, station, fast channel): the widget it shows.
 */
interface SearchWatchItem {
    val widget: TeaserWidgetWatch

    /** The subtitle the last bind showed, empty before. */
    val subtitleOrEmpty: String
        get() = ""
}

/** The poster size of a search result tile: the teaser width, vertical ratio. */
internal fun ViewBinding.searchImageSize(): ImageSizePx =
    ImageDimenRatioWithBase(R.string.dimension_ratio_vertical, R.dimen.teaser_item_image_width, RatioBase.Width)
        .toImageSizePx(resources)

/** The poster size of a search result list row: the list poster width, vertical ratio. */
internal fun ViewBinding.computeImageSize(): ImageSizePx =
    ImageDimenRatioWithBase(R.string.dimension_ratio_vertical, R.dimen.search_list_vertical_poster_width, RatioBase.Width)
        .toImageSizePx(resources)

/** "Movie · first genre", as the watch teasers show it. */
internal fun TeaserWidgetMovie.buildSubtitle(context: Context): String =
    StringUtils.joinArrayWithSeparator(
        context,
        arrayOf(context.getString(R.string.media_type_movie), (genres.firstOrNull() as? Genre)?.title.orEmpty()),
    ).orEmpty()

/** "Category · sub category" of a live event. */
internal fun TeaserWidgetLiveEvent.watchSubtitle(context: Context): String =
    StringUtils.joinArrayWithSeparator(context, arrayOf(category, subCategory)).orEmpty()

/** Loaded posters are cropped to fill the view, failed ones are fitted instead; no placeholder. */
internal fun ImageView.posterLoadedListener(): ImageRequest.Builder.() -> Unit = {
    listener(
        onError = { _, _ -> scaleType = ImageView.ScaleType.FIT_CENTER },
        onSuccess = { _, _ -> scaleType = ImageView.ScaleType.CENTER_CROP },
    )
    placeholder(null)
}
