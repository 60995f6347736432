/*
 * Describes a topic-world teaser that renders as a square and navigates by its path rather than
 * its id, so its link is never null.
 */
package de.elletec.plus.ui.mobile.common.teaser

import de.elletec.plus.functionality.core.navigation.entities.NavigationLink

data class TopicWorldTeaserData(
    override val id: String,
    val title: String,
    val description: String?,
    val imageUrl: String,
    val logoUrl: String?,
    val path: String,
) : TeaserData() {

    override val navigationLink: NavigationLink?
        get() = NavigationLink.TopicWorld(path = path)

    override val heightType: MPTeaserHeightType
        get() = MPTeaserHeightType.SQUARE
}
