/*
 * An OnTrackableTeaserEventListener whose click and view handlers both return Unit without doing
 * anything, so teaser tracking events are discarded.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.overview

import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser

internal class WatchPreviewTeaserListener : OnTrackableTeaserEventListener {
  override fun onTeaserClicked(teaser: TrackableTeaser) = Unit

  override fun onTeaserViewed(teaser: TrackableTeaser) = Unit
}
