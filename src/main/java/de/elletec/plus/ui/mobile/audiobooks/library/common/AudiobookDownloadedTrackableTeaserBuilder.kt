/*
 * Turns a downloaded-audiobook widget into a tracking teaser for analytics. buildTeaser takes the
 * teaser text from buildSubtitle, which hands the localized audiobook label and the widget to the
 * metadata mapper, so the text reads "label • duration", or just the label when the duration is
 * null.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.common
import javax.inject.Inject
import android.content.Context
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.tracking.analytics.entities.AudiobookTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder
import de.elletec.plus.ui.mobile.audiobooks.library.R
import javax.inject.Singleton

@Singleton
class AudiobookDownloadedTrackableTeaserBuilder @Inject constructor(
    private val context: Context,
    private val mapper: AudiobookMetadataMapper
) : TrackableTeaserBuilder<AudiobookDownloadedWidget> {
    fun buildSubtitle(data: AudiobookDownloadedWidget): String {
        return mapper.withDuration(data, context.getString(R.string.audiobooks_audiobook))
    }

    /**
     * Position and teaser set pass through as given, and the content points at the audiobook's
     * details through an Rrn that wraps the widget id.
     */
    override fun buildTeaser(
        data: AudiobookDownloadedWidget,
        teaserSet: TrackableTeaserSet,
        position: Int
    ) = TrackableTeaser(
        position = position,
        title = data.title,
        text = buildSubtitle(data),
        set = teaserSet,
        content = AudiobookTrackableContent.AudiobookDetails(rrn = Rrn(data.id))
    )
}
