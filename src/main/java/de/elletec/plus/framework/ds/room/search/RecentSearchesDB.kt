/*
 * A Room table row for one recent search of a profile, with a mapper that drops createdAt when
 * building RecentSearchInfo.
 */
package de.elletec.plus.framework.ds.room.search

import androidx.room.Entity
import de.elletec.plus.entities.search.RecentSearchInfo

@Entity
data class RecentSearchesDB(
    val contentId: String,
    val profileId: String,
    val createdAt: Long,
)

fun RecentSearchesDB.toRecentSearchInfo(): RecentSearchInfo = RecentSearchInfo(
    contentId = contentId,
    profileId = profileId
)
