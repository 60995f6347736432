/*
 * Turns a bindable magazine teaser item into a TrackableTeaser for analytics, and returns null for
 * anything other than an article, issue or brand item. The title is taken from the item, the
 * description from its subtitle, and the item's id is wrapped in an Rrn inside a content type that
 * matches the item's kind.
 */
package de.elletec.plus.ui.mobile.magazine.common.adapter
import javax.inject.Inject
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.tracking.analytics.entities.MagazineTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder
import de.elletec.plus.ui.mobile.magazine.common.adapter.teaseritems.TeaserArticleItem
import de.elletec.plus.ui.mobile.magazine.common.adapter.teaseritems.TeaserBrandItem
import de.elletec.plus.ui.mobile.magazine.common.adapter.teaseritems.TeaserIssueItem

/**
 * Builds a [TrackableTeaser] from an [AbsBindableTeaserItem<*, *>], using [MagazineTrackableContent].
 */
class MagazineTrackableTeaserBuilder @Inject constructor() : TrackableTeaserBuilder<AbsBindableTeaserItem<*, *>> {
    override fun buildTeaser(
        data: AbsBindableTeaserItem<*, *>,
        teaserSet: TrackableTeaserSet,
        position: Int,
    ): TrackableTeaser? {
        // Any other AbsBindableTeaserItem subclass returns null before its title or id is read.
        if (data !is TeaserArticleItem && data !is TeaserIssueItem && data !is TeaserBrandItem) {
            return null
        }

        val title = data.title
        // A null subtitle becomes an empty string, so the description passed on is never null.
        val description = data.subtitle ?: ""

        // For example, a TeaserIssueItem becomes IssueDetail holding an Rrn built from its id.
        val trackableContent = when (data) {
            is TeaserArticleItem -> MagazineTrackableContent.ArticleDetail(Rrn(data.id))
            is TeaserIssueItem -> MagazineTrackableContent.IssueDetail(Rrn(data.id))
            is TeaserBrandItem -> MagazineTrackableContent.BrandDetail(Rrn(data.id))
            else -> null
        }

        // The arguments are positional, so they must stay in the order position, title, text, set,
        // content.
        return TrackableTeaser(position, title, description, teaserSet, trackableContent)
    }
}
