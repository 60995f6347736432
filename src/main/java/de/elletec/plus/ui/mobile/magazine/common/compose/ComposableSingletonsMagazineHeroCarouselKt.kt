/*
 * Adapts magazineCarouselItem to a lambda that takes an article teaser and an Int index, and
 * ignores the index.
 */
package de.elletec.plus.ui.mobile.magazine.common.compose

import androidx.compose.runtime.Composable
import de.elletec.plus.functionality.magazine.entities.TeaserItem

internal object ComposableSingletonsMagazineHeroCarouselKt {
    internal val heroCarouselPreview: @Composable ((TeaserItem.Article, Int) -> Unit) =
        { teaser, _ ->
            magazineCarouselItem(teaser)
        }
}
