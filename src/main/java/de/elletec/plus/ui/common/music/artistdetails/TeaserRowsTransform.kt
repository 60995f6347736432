/*
 * Builds the teaser rows by combining the view model's discography and related-artists loading
 * states, the delegate's permissions and the discover header with teaserRows.
 */
package de.elletec.plus.ui.common.music.artistdetails

import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowMusic
import de.elletec.plus.ui.common.music.delegate.auth.MusicAuthDelegate
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

// Replaces the teaser rows with a fresh combination each time the upstream flag changes.
internal class TeaserRowsTransform(
    private val model: MusicArtistDetailsViewModel,
    private val delegate: MusicAuthDelegate,
) {

    suspend operator fun invoke(collector: FlowCollector<List<TeaserRowMusic>>, value: Boolean) {
        // emitAll returns only when the combined flow completes, and combine emits nothing until
        // every source flow has produced its first value.
        collector.emitAll(
            combine(
                model.discographyLoadingState,
                model.relatedArtistsLoadingState,
                delegate.permissions,
                model.discoverHeader,
                teaserRows(model)
            )
        )
    }

}
