/*
 * Wraps a watch sub-navigation entry, holding its id and the label read from its title resource,
 * and turns it into a trackable teaser for analytics at a given list position.
 */
package de.elletec.plus.ui.mobile.common.recycler.watch

import android.content.Context

import de.elletec.plus.functionality.shared.teaser.entities.WatchSubNavigationItemInfo
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet

class SubNavigationItem(
    val info: WatchSubNavigationItemInfo,
    private val trackableTeaserSet: TrackableTeaserSet,
    context: Context
) {
    val itemId: String = info.id
    val label: String = context.getString(info.titleRes)
    private var subtitle: String? = null

    /**
     * A null subtitle is passed on as an empty string, so the teaser always gets a non-null
     * subtitle.
     */
    fun toTrackableTeaser(position: Int) = TrackableTeaser(position, label, subtitle ?: "", trackableTeaserSet)
}
