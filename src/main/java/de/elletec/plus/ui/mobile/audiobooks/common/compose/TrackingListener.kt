package de.elletec.plus.ui.mobile.audiobooks.common.compose

import androidx.compose.runtime.Stable
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener

/**
 * Stable holder of the listener that receives the teaser views and clicks of the audiobook rows.
 */
@Stable
class TrackingListener(
    val onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
)
