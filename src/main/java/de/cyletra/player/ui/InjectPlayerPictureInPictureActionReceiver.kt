/*
 * Resolves the PlayerPictureInPictureActionReceiver from Koin each time invoke is called, so
 * whether the same receiver comes back depends on its Koin definition.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package de.cyletra.player.ui

import de.cyletra.player.ui.pip.PlayerPictureInPictureActionReceiver
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Property injector for [PlayerPictureInPictureActionReceiver]. Parametrisable.
 */
class InjectPlayerPictureInPictureActionReceiver(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) {
    operator fun invoke(
    ): PlayerPictureInPictureActionReceiver {
        // Scoped components answer from their own scope, others from the root scope, reached
        // through the opted-in internal registry.
        return (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
            PlayerPictureInPictureActionReceiver::class, qualifier, function
        )
    }
}
