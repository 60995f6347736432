/*
 * Turns a bindable list item into playback parameters by unwrapping the teaser widget that each
 * supported item holds and handing it, with the given player config, to that widget's own
 * toVideoPlayerParams.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.common.extension

import de.elletec.plus.functionality.core.navigation.entities.VideoPlayerParams
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfig
import de.elletec.plus.ui.common.adapter.content.AbsBindableItem
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.TeaserFormatEpisode
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.TeaserFormatEpisodeWithProgressItem
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.TeaserMovieWithProgressItem

fun AbsBindableItem<*, *>.toVideoPlayerParams(playerConfig: PlayerConfig): VideoPlayerParams? {
    // Any other item type yields null, so callers must handle items that cannot start playback.
    return when (this) {
        is TeaserFormatEpisode -> { this.teaserWidget.toVideoPlayerParams(playerConfig) }
        is TeaserFormatEpisodeWithProgressItem -> { this.teaserWidget.teaserWidgetFormatEpisode.toVideoPlayerParams(playerConfig) }
        is TeaserMovieWithProgressItem -> {this.teaserWidget.teaserWidgetMovie.toVideoPlayerParams(playerConfig)}
        else -> null
    }
}
