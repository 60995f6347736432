/*
 * Exposes the current music user lookup from MusicUserRepository and returns its result unchanged.
 */
package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.music.abstractions.MusicUserRepository
import javax.inject.Inject

class GetCurrentMusicUserUseCase @Inject constructor(private val repo: MusicUserRepository) {
    fun currentUser() = repo.fetchCurrentUser()
}
