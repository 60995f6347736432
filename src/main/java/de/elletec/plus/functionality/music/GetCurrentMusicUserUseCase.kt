package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.music.abstractions.MusicUserRepository

/**
 * Returns the repository's fetchCurrentUser result unchanged.
 */
class GetCurrentMusicUserUseCase(private val repo: MusicUserRepository) {
    fun currentUser() = repo.fetchCurrentUser()
}
