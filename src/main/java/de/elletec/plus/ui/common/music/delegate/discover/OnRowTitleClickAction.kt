package de.elletec.plus.ui.common.music.delegate.discover

import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowMusic

/**
 * Navigates to the row's show-more target, if the row has one.
 */
internal suspend fun onRowTitleClickAction(music: TeaserRowMusic, impl: MusicDiscoverPageDelegateImpl) {
	// A null target makes the title click a no-op; nothing is navigated or sent.
	music.showMoreTarget?.let { impl.navigateToUniversalScreen(it) }
}
