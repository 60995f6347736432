/*
 * Category screens for analytics, grouped under TrackableContent.Category, each forwarding its Rrn
 * to the sealed base; Podcast and Commercial default rrn to null.
 */
package de.elletec.plus.functionality.tracking.analytics.entities

import de.elletec.plus.entities.common.Rrn

sealed class CategoryTrackableContent(open val rrn: Rrn?) : TrackableContent.Category() {

    /**
     * rri is kept only here and is not passed to the base, so reading it needs the Special type.
     */
    data class Special(override val rrn: Rrn, val rri: String) : CategoryTrackableContent(rrn)

    data object TopicWorldOverview : CategoryTrackableContent(Rrn(""))

    data class TopicWorld(override val rrn: Rrn) : CategoryTrackableContent(rrn)

    data class Podcast protected constructor(override val rrn: Rrn? = null) : CategoryTrackableContent(rrn)

    data class Commercial protected constructor(override val rrn: Rrn? = null) : CategoryTrackableContent(rrn)
}
