/*
 * Feeds downloaded audiobook widgets into a tracking-aware row adapter. Each row gets a view
 * holder that shows it. The injected trackable teaser builder serves two jobs: it builds analytics
 * teasers and it formats each row's metadata text. A row click first reports the position to the
 * base adapter's onTeaserClick and then passes the widget to the onItemClick callback.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.l0

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.ui.common.adapter.TeaserRowTrackingAdapter
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder
import de.elletec.plus.ui.mobile.audiobooks.databinding.ItemAudiobookLibraryDownloadedBinding
import de.elletec.plus.ui.mobile.audiobooks.library.common.AudiobookDownloadedTrackableTeaserBuilder
import de.elletec.plus.ui.mobile.audiobooks.library.common.AudiobookDownloadedWidget

@StabilityInferred(parameters = 0)
class AudiobookDownloadedWidgetListAdapter protected constructor(
    private val trackableTeaserBuilder: AudiobookDownloadedTrackableTeaserBuilder,
    private val onItemClick: (AudiobookDownloadedWidget) -> Unit,
) :
    TeaserRowTrackingAdapter<
            AudiobookDownloadedWidget,
            AudiobookDownloadedViewHolder>(),
    TrackableTeaserBuilder<AudiobookDownloadedWidget> {

    /**
     * Satisfies TrackableTeaserBuilder by delegating entirely to the injected builder.
     */
    override fun buildTeaser(
        data: AudiobookDownloadedWidget,
        teaserSet: TrackableTeaserSet,
        position: Int
    ): TrackableTeaser = trackableTeaserBuilder.buildTeaser(data, teaserSet, position)

    override fun onBindViewHolder(holder: AudiobookDownloadedViewHolder, position: Int) {
        // Passes the adapter position along so the click handler can report it for tracking.
        holder.bindWidget(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AudiobookDownloadedViewHolder(
        audiobookMetadataText = trackableTeaserBuilder::audiobookMetadataText,
        binding = ItemAudiobookLibraryDownloadedBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
        onTeaserWidgetClick = { item, position ->
            onTeaserClick(position)
            onItemClick(item)
        }
    )
}
