/*
 * Converts between the domain OfflineFavorite and the OfflineFavoriteDb database types, handing
 * timestamp conversion to SqlTimestampMapper in both directions. toUpsert builds a write row from
 * a Profile's id, a raw rrn string and an Instant. toOfflineFavorite rebuilds the domain object
 * and wraps the stored string back into an Rrn.
 */
package de.elletec.plus.functionality.audiobooks.offline.favorite.datasource

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.offline.db.favorite.OfflineFavoriteDb
import de.elletec.plus.functionality.audiobooks.offline.favorite.model.OfflineFavorite
import de.elletec.plus.functionality.audiobooks.offline.mapper.SqlTimestampMapper
import de.elletec.plus.functionality.core.profile.entities.Profile
import kotlinx.datetime.Instant
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
internal class OfflineFavoriteMapper @Inject constructor(
    private val sqlTimestampMapper: SqlTimestampMapper,
) {

    @Suppress("BooleanPropertyInConstructor")
    fun toUpsert(profile: Profile, rrn: String, isFavorite: Boolean, updated: Instant) = OfflineFavoriteDb.Upsert(
        profileId = profile.id,
        rrn = rrn,
        isFavorite = isFavorite,
        updated = sqlTimestampMapper.instantToSqlTimestamp(updated),
    )

    /**
     * Null input yields null, so the datasource's single-row flow can report an absent row and
     * OfflineFavoritesFlow's mapNotNull drops it.
     */
    internal fun toOfflineFavorite(favoriteDb: OfflineFavoriteDb?) = favoriteDb?.let {
        OfflineFavorite(
            profileId = it.profileId,
            rrn = Rrn(it.rrn),
            isFavorite = it.isFavorite,
            updated = sqlTimestampMapper.fromSqlTimestamp(it.updated),
        )
    }
}
