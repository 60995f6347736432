/*
 * Magazine screens for analytics, grouped under TrackableContent.Magazine; the singleton list
 * screens carry no rrn, while the article, issue and brand detail screens pass a non-null Rrn up.
 */
package de.elletec.plus.functionality.tracking.analytics.entities

import de.elletec.plus.entities.common.Rrn

sealed class MagazineTrackableContent(open val rrn: Rrn? = null) : TrackableContent.Magazine() {
    object Library : MagazineTrackableContent()
    object BrandList : MagazineTrackableContent()
    object MagazineExplore : MagazineTrackableContent()
    data class IssueReader protected constructor(override val rrn: Rrn? = null) : MagazineTrackableContent(rrn)

    /**
     * preview stays null unless given and is not passed to the base, so reading it needs the
     * ArticleDetail type.
     */
    data class ArticleDetail(override val rrn: Rrn, val preview: Boolean? = null) : MagazineTrackableContent(rrn)
    data class IssueDetail(override val rrn: Rrn) : MagazineTrackableContent(rrn)
    data class BrandDetail(override val rrn: Rrn) : MagazineTrackableContent(rrn)

}
