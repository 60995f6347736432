package de.elletec.plus.ui.common.extensions

import android.content.Context
import android.widget.ImageView
import coil.load
import coil.request.ImageRequest
import de.elletec.plus.functionality.player.mediaprogress.entities.toPercentage
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMovieWithProgress
import de.elletec.plus.ui.common.utils.TimeUtils

/**
 * Loads [imageUrl] into this view through the app's Coil image loader; [builder] configures the request.
 */
fun ImageView.loadImage(imageUrl: Any?, builder: ImageRequest.Builder.() -> Unit = {}) {
    load(imageUrl, builder = builder)
}

fun ImageView.setImage(imageUrl: String?, builder: ImageRequest.Builder.() -> Unit = {}) {
    loadImage(imageUrl, builder)
}

/**
 * The remaining play time of a movie with progress, as its teaser's description.
 */
fun createDescription(teaserWidget: TeaserWidgetMovieWithProgress, context: Context): String =
    TimeUtils.formatRemainingTime(
        context,
        TimeUtils.computeRemainingSeconds(
            teaserWidget.mediaProgress.toPercentage(),
            teaserWidget.teaserWidgetMovie.duration
        )
    )
