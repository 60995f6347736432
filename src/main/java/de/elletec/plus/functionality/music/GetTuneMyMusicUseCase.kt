package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.music.abstractions.TuneMyMusicRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetTuneMyMusicUseCase @Inject constructor(
    private val repo: TuneMyMusicRepository
) {
    /**
     * Returns the repository's import list stream as is, with no mapping.
     */
    fun observeTuneMyMusic(): Flow<List<TuneMyMusicImport>> {
        return repo.fetchTuneMyMusicImports()
    }
}
