package de.elletec.plus.functionality.player.cast

import de.elletec.plus.functionality.player.cast.abstractions.CastConnectionController
import javax.inject.Inject

class IsCastPlayerIdleUseCase @Inject constructor(
    private val controller: CastConnectionController,
) {
    operator fun invoke(): Boolean = controller.isCastIdle()
}
