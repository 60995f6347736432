/*
 * Turns one snapshot of nine combined values into a PodcastChoiceChipState and emits it to the
 * given collector, so each upstream change yields one fresh state. The snapshot holds three
 * feature toggles followed by six booleans.
 */
package de.elletec.plus.ui.mobile.favorites.podcasts.library

import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle
import kotlinx.coroutines.flow.FlowCollector

internal class ChipStateCombiner {
    suspend fun combine(
        collector: FlowCollector<PodcastChoiceChipState>,
        values: Array<Any?>,
    ) {
        // Positions must match the source order given to ChipStateCombineFlow. A shorter array
        // throws IndexOutOfBoundsException, and a value of the wrong type throws
        // ClassCastException.
        val d4ToggleEnabled = values[0] as FeatureToggle
        val ackToggleEnabled = values[1] as FeatureToggle
        val followL2ToggleEnabled = values[2] as FeatureToggle
        // The booleans are read from index 8 down to 3, so slot 3 is followL2SystemBesideAll and
        // slot 8 is the notification flag.
        val podcastNotificationToggleEnabled = values[8] as Boolean
        val hasDownloads = values[7] as Boolean
        val hasU27Podcasts = values[6] as Boolean
        val d4SystemBesideAll = values[5] as Boolean
        val followL3SystemBesideAll = values[4] as Boolean
        val followL2SystemBesideAll = values[3] as Boolean
        // Example: with slots 3 and 7 true and the rest false, showNotificationL3Chip and
        // showSubscribeL3Chip are true. followEpisodeL2ChoiceChipChecked is false because
        // hasDownloads is set.
        collector.emit(
            PodcastChoiceChipState(
                followL2ChoiceChipEnabled = d4ToggleEnabled.isEnabled() && !d4SystemBesideAll && !hasDownloads,
                followL2ChoiceChipChecked = followL3SystemBesideAll,
                followEpisodeL2ChoiceChipChecked = followL2SystemBesideAll && !followL3SystemBesideAll && !hasDownloads,
                showDownloadL2Chip = d4SystemBesideAll && followL2SystemBesideAll,
                notificationL3ChoiceChipEnable = followL2ToggleEnabled.isEnabled() && followL2SystemBesideAll && !d4SystemBesideAll && !followL3SystemBesideAll,
                showNotificationL3Chip = hasDownloads && followL2SystemBesideAll,
                downloadL3ChoiceChipChecked = ackToggleEnabled.isEnabled() && d4SystemBesideAll,
                showSubscribeL2Chip = hasU27Podcasts && followL2SystemBesideAll,
                showSubscribeL3Chip = hasDownloads && followL2SystemBesideAll,
                showDownloadL3Chip = podcastNotificationToggleEnabled && followL2SystemBesideAll,
            ),
        )
    }
}
