/*
 * Stores and observes whether one audiobook, identified by an Rrn, is an offline favorite for a
 * given profile. Rows in the DAO are addressed by the profile's id and the Rrn's string value.
 * Writes go through the mapper into an upsert row stamped with the injected clock's current time.
 * Reads map each emitted DAO row back into an OfflineFavorite.
 */
package de.elletec.plus.functionality.audiobooks.offline.favorite.datasource

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.offline.db.favorite.OfflineFavoriteDao
import de.elletec.plus.functionality.audiobooks.offline.favorite.model.OfflineFavorite
import de.elletec.plus.functionality.core.profile.entities.Profile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Clock
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
internal class OfflineFavoriteDatasource @Inject constructor(
    private val offlineFavoriteDao: OfflineFavoriteDao,
    private val mapper: OfflineFavoriteMapper,
    private val clock: Clock,
) {

    /**
     * Passing false still writes a row with isFavorite false; removing the row is left to
     * deleteFavorite.
     */
    suspend fun setFavorite(profile: Profile, rrn: Rrn, isFavorite: Boolean) =
        offlineFavoriteDao.upsert(mapper.toUpsert(profile, rrn.value, isFavorite, clock.now()))

    suspend fun deleteFavorite(profile: Profile, rrn: Rrn) =
        offlineFavoriteDao.delete(
            profileId = profile.id,
            rrn = rrn.value,
        )

    /**
     * Emits null whenever the DAO emits null for this profile and rrn, because the mapper passes
     * null through.
     */
    fun getOfflineFavorite(profile: Profile, rrn: Rrn): Flow<OfflineFavorite?> =
        offlineFavoriteDao.observe(profileId = profile.id, rrn = rrn.value)
            .map { mapper.toOfflineFavorite(it) }
}
