package de.elletec.plus.functionality.player.cast

import de.elletec.plus.functionality.player.cast.abstractions.CastConnectionController
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Emits the cast state (a CastState value) on every change.
 */
class CastSessionStateUseCase @Inject constructor(
    private val controller: CastConnectionController,
) {
    operator fun invoke(): Flow<Int> = controller.castStates
}
