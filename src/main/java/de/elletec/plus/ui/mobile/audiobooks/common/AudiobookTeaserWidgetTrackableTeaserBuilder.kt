/*
 * Turns an AudiobookTeaserWidget into a TrackableTeaser for analytics, copying its title and
 * subtitle and wrapping its id as an Rrn for the audiobook-details content.
 */
package de.elletec.plus.ui.mobile.audiobooks.common
import javax.inject.Inject
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.tracking.analytics.entities.AudiobookTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder
import de.elletec.plus.ui.mobile.audiobooks.teaser.AudiobookTeaserWidget
import javax.inject.Singleton

@Singleton
public class AudiobookTeaserWidgetTrackableTeaserBuilder @Inject constructor() :
    TrackableTeaserBuilder<AudiobookTeaserWidget> {
  /**
   * Position and teaser set pass through unchanged, so the caller decides the teaser's place and
   * group.
   */
  override fun buildTeaser(
    data: AudiobookTeaserWidget,
    teaserSet: TrackableTeaserSet,
    position: Int,
  ): TrackableTeaser = TrackableTeaser(position, data.title, data.subTitle,
      teaserSet, AudiobookTrackableContent.AudiobookDetails(Rrn(data.id)))
}
