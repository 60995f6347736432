/*
 * Turns the teaser stored on the view model into one navigation event and then resets the stored
 * teaser. Movies lead to movie details, and both episode teaser kinds lead to the details of their
 * parent format.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.discover

import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.TeaserFormatEpisode
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.TeaserFormatEpisodeWithProgressItem
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.TeaserMovieWithProgressItem

// Opens the details of the selected teaser, then clears the selection.
internal suspend fun handlePlayerStartEvent(model: WatchDiscoverViewModel) {
    // Explicit casts follow each check because selectedTeaser is a mutable property, which Kotlin
    // cannot smart-cast.
    if (model.selectedTeaser is TeaserMovieWithProgressItem) {
        model.navigationEvents.emit(
            NavigationTarget.Mobile.MovieDetails(
                (model.selectedTeaser as TeaserMovieWithProgressItem).teaserWidget.id
            )
        )
    }
    // These are separate ifs, not else-ifs; a null selection matches none of them and emits
    // nothing.
    if (model.selectedTeaser is TeaserFormatEpisodeWithProgressItem) {
        model.navigationEvents.emit(
            NavigationTarget.Mobile.FormatDetails(
                (model.selectedTeaser as TeaserFormatEpisodeWithProgressItem).teaserWidget.formatEpisode.parentId
            )
        )
    }
    if (model.selectedTeaser is TeaserFormatEpisode) {
        model.navigationEvents.emit(
            NavigationTarget.Mobile.FormatDetails(
                (model.selectedTeaser as TeaserFormatEpisode).episode.parentId
            )
        )
    }
    // Runs after any emit, so repeating the event without a new selection navigates nowhere.
    model.selectedTeaser = null
}
