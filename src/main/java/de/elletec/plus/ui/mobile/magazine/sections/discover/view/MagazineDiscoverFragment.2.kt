package de.elletec.plus.ui.mobile.magazine.sections.discover.view

import android.view.View
import de.elletec.plus.functionality.magazine.entities.TeaserType
import de.elletec.plus.ui.mobile.magazine.common.adapter.DiscoverRowVariants

/**
 * # Extension View.setVisible
 *
 * Helper function to set a view's visibility based on a boolean
 *
 * @param visible Whether the view should be visible or not
 */
internal fun View.setVisible(visible: Boolean) {
    // GONE, not INVISIBLE, so a hidden view takes no layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * # Extension TeaserType.toRowVariant
 *
 * Helper function to convert a [TeaserType] to the correct [DiscoverRowVariants]
 *
 * @return The corresponding [DiscoverRowVariants] that should be used for the given [TeaserType]
 */
internal fun TeaserType.toRowVariant(): DiscoverRowVariants = when (this) {
    // Exhaustive when without else: adding a TeaserType breaks compilation until it is mapped
    // here.
    TeaserType.ARTICLE -> DiscoverRowVariants.NormalArticleRow
    TeaserType.ISSUE -> DiscoverRowVariants.NormalIssueRow
    TeaserType.BRAND -> DiscoverRowVariants.NormalBrandRow
    TeaserType.MIXED -> DiscoverRowVariants.MixedContentRow
}
