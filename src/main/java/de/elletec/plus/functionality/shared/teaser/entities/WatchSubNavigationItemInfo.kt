/*
 * Describes one sub-navigation entry as a teaser widget: its navigation type plus Int values for
 * title, icons and color.
 */
package de.elletec.plus.functionality.shared.teaser.entities

import de.elletec.plus.entities.watch.WatchExploreSubNavigationType

data class WatchSubNavigationItemInfo(
    val subNavigationType: WatchExploreSubNavigationType,
    override val id: String,
    val titleRes: Int,
    val icon: Int,
    val focusedIcon: Int,
    val colorRes: Int
) : TeaserWidget
