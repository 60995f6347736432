package de.elletec.plus.ui.common.music.delegate.discover

import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.shared.teaser.entities.GeoBlockingMusicWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserAddArtistWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserTuneMyMusicWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicBase
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicSpecial
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicStandard

/**
 * Item contains various widget types. Based on the widget type, a different action needs to be taken when tapping it.
 */
internal suspend fun teaserItemClickAction(base: TeaserWidgetMusicBase, impl: MusicDiscoverPageDelegateImpl) {
	// Any widget subtype not listed here is matched by no branch and does nothing. Each branch
	// suspends the caller until its open, navigation or send returns.
	when (base) {
		is TeaserWidgetMusicStandard -> impl.openStandardTeaser(base)
		is TeaserWidgetMusicSpecial -> impl.openSpecialTeaser(base)
		is TeaserAddArtistWidget -> impl.navigationChannel.send(NavigationTarget.Mobile.SelectArtist)
		is TeaserTuneMyMusicWidget -> impl.navigateToTuneMyMusic()
		// Geo-blocked widgets have no click action.
		is GeoBlockingMusicWidget -> Unit
	}
}
