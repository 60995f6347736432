/*
 * Resolves an audiobook's favorite flag for a profile. It first looks for a successful online
 * result and writes that result to the offline store. If there is no online result, it reads the
 * offline copy. If there is neither, it returns not favorite.
 */
package de.elletec.plus.functionality.audiobooks.offline.favorite

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.entities.Audiobook
import de.elletec.plus.functionality.audiobooks.favorites.repository.AudiobooksFavoritesRepository
import de.elletec.plus.functionality.audiobooks.offline.mapper.AudiobookFavoriteMapper
import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import javax.inject.Singleton
import javax.inject.Inject

/**
 * A use case to retrieve the favorite status of an audiobook, preferring the online source
 * and falling back to the offline copy.
 */
@Singleton
class GetFavoriteUseCase @Inject constructor(
    private val offlineFavoriteRepository: OfflineFavoriteRepository,
    private val audiobooksFavoritesRepository: AudiobooksFavoritesRepository,
    private val audiobookFavoriteMapper: AudiobookFavoriteMapper,
) {

    /**
     * This takes only the first emission of the offline stream. A missing entry maps to null, so
     * invoke falls through to its default.
     */
    private suspend fun getFavoriteFromOffline(
        profile: Profile,
        rrn: Rrn,
    ) = offlineFavoriteRepository
        .observeFavorite(profile, rrn)
        .map {
            it?.let(audiobookFavoriteMapper::toFavorite)
        }
        .firstOrNull()

    /**
     * Loading and error events are dropped. The first Success data is stored offline before it is
     * returned, so later offline reads match it. If the stream ends with no Success, the result is
     * null.
     */
    private suspend fun getFavoriteFromOnlineAndWriteThrough(profile: Profile, rrn: Rrn) = audiobooksFavoritesRepository
        .observeIsFavorite(rrn)
        .mapNotNull { (it as? LoadEvent.Success)?.data }
        .onEach {
            offlineFavoriteRepository.upsertFavorite(profile, rrn, it.value)
        }
        .firstOrNull()

    /**
     * The sources are tried in order: online, then offline, then Favorite(false).
     */
    suspend operator fun invoke(profile: Profile, rrn: Rrn): Audiobook.Favorite {
        return getFavoriteFromOnlineAndWriteThrough(profile, rrn)
            ?: getFavoriteFromOffline(profile, rrn)
            ?: Audiobook.Favorite(false)
    }
}
