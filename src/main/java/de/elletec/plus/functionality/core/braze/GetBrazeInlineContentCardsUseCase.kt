package de.elletec.plus.functionality.core.braze

import de.elletec.plus.functionality.core.braze.abstractions.BrazeRepository
import de.elletec.plus.functionality.core.braze.entities.BrazeInlineContentCard
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetBrazeInlineContentCardsUseCase @Inject constructor(
    private val repository: BrazeRepository,
) {
    /** The inline content cards the messaging SDK holds for the current user. */
    fun getInlineContentCards(): Flow<List<BrazeInlineContentCard>> = repository.getInlineContentCards()
}
