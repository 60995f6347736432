package de.elletec.plus.functionality.core.braze

import de.elletec.plus.functionality.core.braze.abstractions.BrazeRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetBrazeUnreadCardsCountUseCase @Inject constructor(
    private val repository: BrazeRepository,
) {
    /** The number of content cards the user has not seen yet. */
    fun execute(): Flow<Int> = repository.getContentCards()
}
