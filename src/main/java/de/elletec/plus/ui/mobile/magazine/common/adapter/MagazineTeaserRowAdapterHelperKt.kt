@file:JvmName("MagazineTeaserRowAdapterHelperKt")

package de.elletec.plus.ui.mobile.magazine.common.adapter

import de.elletec.plus.functionality.magazine.entities.TeaserItem
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.interactor.common.utils.DateTimeUtils
import de.elletec.plus.ui.common.extensions.trackableContentFromTeaserItem

/**
 * Example: brand "X" with date "D" gives "X • vom D". With only a date it gives "vom D", and with
 * neither it gives "".
 */
internal fun buildSubtitle(
    brandName: String?,
    formattedDate: String?,
): String {
    // Null or empty parts are dropped before joining, so no separator is left dangling.
    val list = listOf(
        brandName,
        if (!formattedDate.isNullOrEmpty()) "vom $formattedDate" else null,
    )
    return list
        .filterNotNull()
        .filter { it.isNotEmpty() }
        .joinToString(" • ")
}

/**
 * Maps a [TeaserItem], along with its position and the context of its
 * [TrackableTeaserSet], to a [TrackableTeaser] instance. This teaser can include various metadata
 * like title, description, and [TrackableContent], depending on the type of [TeaserItem].
 *
 * @param teaserSet The [TrackableTeaserSet] in which this teaser is part of.
 * @param position The position of the [TeaserItem] within its [TrackableTeaserSet].
 * @return A [TrackableTeaser] instance representing the tracked [TeaserItem] item.
 */
fun TeaserItem.toTrackableTeaser(
    teaserSet: TrackableTeaserSet,
    position: Int,
): TrackableTeaser {
    // Issues get the same "publication title" text as their row, plus a subtitle built from brand
    // and date. Other items use their own title, and a null description becomes "".
    val (title, description) = when (this) {
        is TeaserItem.Issue -> "$publication $title" to buildSubtitle(brandName, DateTimeUtils.run { publicationDate.formatShortDate() })
        else -> title to description.orEmpty()
    }
    return TrackableTeaser(
        position = position,
        title = title,
        text = description,
        set = teaserSet,
        content = trackableContentFromTeaserItem(),
    )
}
