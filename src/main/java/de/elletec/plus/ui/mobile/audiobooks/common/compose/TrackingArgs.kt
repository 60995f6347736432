package de.elletec.plus.ui.mobile.audiobooks.common.compose

import androidx.compose.runtime.Stable
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder

// File: TrackingArgs
@Stable
data class TrackingArgs<T>(
    val position: Int,
    val trackableTeaserBuilder: TrackableTeaserBuilder<T>,
    val onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
)
