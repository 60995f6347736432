package de.elletec.plus.functionality.music.usecase.flow

import de.elletec.plus.functionality.music.abstractions.flow.MusicFlowMoodRepository
import de.elletec.plus.functionality.music.entities.DeezerFlowMood
import de.elletec.plus.functionality.music.entities.DeezerFlowMoodContextInput
import de.elletec.plus.utils.core.loading.LoadEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * The flow moods the music service offers for a dynamic page such as the discover page.
 */
class GetFlowMoodsUseCase @Inject constructor(
    private val repository: MusicFlowMoodRepository,
) {
    fun execute(): Flow<LoadEvent<List<DeezerFlowMood>>> =
        repository.moodFlow(DeezerFlowMoodContextInput.DYNAMIC_PAGE)
}
