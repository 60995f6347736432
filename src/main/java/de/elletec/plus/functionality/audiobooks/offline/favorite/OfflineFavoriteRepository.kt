/*
 * Wraps the offline favorite datasource, keyed by profile and rrn. It passes reads (as a stream),
 * boolean upserts and deletes straight through.
 */
package de.elletec.plus.functionality.audiobooks.offline.favorite

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.offline.favorite.datasource.OfflineFavoriteDatasource
import de.elletec.plus.functionality.core.profile.entities.Profile
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class OfflineFavoriteRepository @Inject internal constructor(
    private val datasource: OfflineFavoriteDatasource,
) {
    /**
     * The parameters come in as rrn then profile, but the datasource takes profile first, so they
     * are reordered here.
     */
    suspend fun deleteFavorite(rrn: Rrn, profile: Profile) {
        datasource.deleteFavorite(
            profile, rrn,
        )
    }

    fun observeFavorite(profile: Profile, rrn: Rrn) = datasource.getOfflineFavorite(profile, rrn)

    suspend fun upsertFavorite(profile: Profile, rrn: Rrn, isFavorite: Boolean) {
        datasource.setFavorite(profile, rrn, isFavorite)
    }
}
