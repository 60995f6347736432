package de.elletec.plus.ui.mobile.favorites.podcasts.library

import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle

/**
 * Triple the follow-episode selectable-chip flow should emit.
 */
internal fun followEpisodeChoiceChipState(
    initialState: Boolean,
    isFollowFeatureEnabled: FeatureToggle,
    isNewEpisode: Boolean,
) = Triple<Boolean, Boolean, Boolean>(initialState, isFollowFeatureEnabled.isEnabled, isNewEpisode)
