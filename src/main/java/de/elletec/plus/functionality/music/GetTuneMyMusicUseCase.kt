package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.music.entities.TuneMyMusic
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.functionality.music.abstractions.TuneMyMusicRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetTuneMyMusicUseCase @Inject constructor(
    private val repo: TuneMyMusicRepository
) {
    /**
     * Returns the repository's import link stream as is, with no mapping.
     */
    fun observeTuneMyMusic(): Flow<LoadEvent<TuneMyMusic>> {
        return repo.fetchTuneMyMusicImports()
    }
}
