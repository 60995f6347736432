/*
 * Returns a PlayerPictureInPictureCallback from Koin whenever invoked, holding only the lookup
 * inputs, not the result.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package de.cyletra.player.ui

import de.cyletra.player.ui.pip.PlayerPictureInPictureCallback
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectPlayerPictureInPictureCallback(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) {
    operator fun invoke(
    ): PlayerPictureInPictureCallback {
        // Picks the component's own scope when it has one and the root scope otherwise; the root
        // lookup is why the file opts in.
        return (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
            PlayerPictureInPictureCallback::class, qualifier, function
        )
    }
}
