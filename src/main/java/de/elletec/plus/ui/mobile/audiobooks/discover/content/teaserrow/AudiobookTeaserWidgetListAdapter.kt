/*
 * Turns a list of AudiobookTeaserWidget into AudiobookTeaserRowViewHolder items for one teaser
 * row, with list handling coming from TeaserRowTrackingAdapter. It also serves as a
 * TrackableTeaserBuilder by passing that work to the injected builder. A click on a holder first
 * calls the inherited onTeaserClick with the position, then hands the widget to onItemClick.
 */
package de.elletec.plus.ui.mobile.audiobooks.discover.content.teaserrow

import android.view.LayoutInflater
import android.view.ViewGroup
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.ui.common.adapter.TeaserRowTrackingAdapter
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder
import de.elletec.plus.ui.mobile.audiobooks.teaser.AudiobookTeaserWidget
import de.elletec.plus.ui.mobile.common.databinding.ItemSquareBinding

class AudiobookTeaserWidgetListAdapter protected constructor(
    private val teaserBuilder: TrackableTeaserBuilder<AudiobookTeaserWidget>,
    private val onItemClick: ((AudiobookTeaserWidget) -> Unit),
) :
    TeaserRowTrackingAdapter<AudiobookTeaserWidget, AudiobookTeaserRowViewHolder>(),
    TrackableTeaserBuilder<AudiobookTeaserWidget> {

    /**
     * Passes the arguments unchanged to teaserBuilder, so this adapter adds nothing to the built
     * teaser.
     */
    override fun buildTeaser(
        data: AudiobookTeaserWidget,
        teaserSet: TrackableTeaserSet,
        position: Int
    ): TrackableTeaser {
        return teaserBuilder.buildTeaser(data, teaserSet, position)
    }

    override fun onBindViewHolder(holder: AudiobookTeaserRowViewHolder, position: Int) {
        // The same position is handed to the holder, so its click callback later reports this
        // index.
        holder.bind(getItem(position), position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AudiobookTeaserRowViewHolder {
        // Inflated with attachToRoot false, because RecyclerView attaches the view itself; each
        // holder gets its own click lambda.
        return AudiobookTeaserRowViewHolder(
            ItemSquareBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        ) { item, position ->
            // Track the click before forwarding the selected widget
            onTeaserClick(position)
            onItemClick(item)
        }
    }
}
