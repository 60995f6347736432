/*
 * Describes a teaser for content outside the app, opened through its target URL and laid out at
 * portrait height.
 */
package de.elletec.plus.ui.mobile.common.teaser

import de.elletec.plus.functionality.core.navigation.entities.NavigationLink
import de.elletec.plus.functionality.shared.teaser.entities.WatchImage
import de.elletec.plus.functionality.shared.teaser.entities.WatchTeaserImages

data class ExternalTeaserData(
    override val id: String,
    val title: String,
    val subtitle: String,
    private val description: String?,
    val watchTeaserImages: WatchTeaserImages,
    private val logo: WatchImage?,
    private val targetUrl: String,
) : TeaserData() {

    /**
     * A new link is built from targetUrl on each read. The targetUrl, description and logo stay
     * private to this class.
     */
    override val navigationLink: NavigationLink
        get() = NavigationLink.External(targetUrl)

    override val heightType: MPTeaserHeightType
        get() = MPTeaserHeightType.PORTRAIT
}
