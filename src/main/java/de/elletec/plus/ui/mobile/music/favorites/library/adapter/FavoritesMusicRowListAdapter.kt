/*
 * Declares the favourites row adapter as a plain subclass of BaseMusicRowListAdapter, passing the
 * tracking listener, the item click callback and the row title click callback straight through
 * without overriding anything.
 */
package de.elletec.plus.ui.mobile.music.favorites.library.adapter

import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowMusic
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicBase
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.ui.mobile.common.recycler.music.BaseMusicRowListAdapter

class FavoritesMusicRowListAdapter (
    onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
    onItemClick: ((item: TeaserWidgetMusicBase, index: Int) -> Unit),
    onTitleClick: ((row: TeaserRowMusic) -> Unit),
) : BaseMusicRowListAdapter(onTrackableTeaserEventListener, onItemClick, onTitleClick)
