/*
 * Supplies a PlayerPictureInPictureActionsGenerator from Koin on each invoke, passing along the
 * optional qualifier and parameter definition given at construction.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package de.cyletra.player.ui

import de.cyletra.player.ui.pip.PlayerPictureInPictureActionsGenerator
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Property injector for [PlayerPictureInPictureActionsGenerator]. Parametrisable.
 */
class InjectPlayerPictureInPictureActionsGenerator(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) {
    operator fun invoke(
    ): PlayerPictureInPictureActionsGenerator {
        // A KoinScopeComponent resolves within its own scope; any other component goes to the root
        // scope through the internal-marked registry the opt-in allows.
        return (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
            PlayerPictureInPictureActionsGenerator::class, qualifier, function
        )
    }
}
