/*
 * Maps each magazine teaser item kind (article, brand or issue) to its own magazine detail
 * tracking content, wrapping the item's rrn string as given.
 */
package de.elletec.plus.ui.common.extensions

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.magazine.entities.TeaserItem
import de.elletec.plus.functionality.tracking.analytics.entities.MagazineTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableContent

fun TeaserItem.trackableContentFromTeaserItem(): TrackableContent {
  return when (this) {
    is TeaserItem.Article -> MagazineTrackableContent.ArticleDetail(Rrn(rrn))
    is TeaserItem.Brand -> MagazineTrackableContent.BrandDetail(Rrn(rrn))
    is TeaserItem.Issue -> MagazineTrackableContent.IssueDetail(Rrn(rrn))
  }
}
