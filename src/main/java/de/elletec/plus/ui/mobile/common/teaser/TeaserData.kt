/*
 * Sealed base for the teaser kinds, each of which supplies an id, an optional navigation link and
 * a height type.
 */
package de.elletec.plus.ui.mobile.common.teaser

import de.elletec.plus.functionality.core.navigation.entities.NavigationLink

sealed class TeaserData {

    abstract val id: String

    abstract val navigationLink: NavigationLink?

    abstract val heightType: MPTeaserHeightType
}
