/*
 * Gets a PlayerHeartBeatBuilder from Koin each time the injector is invoked; nothing is stored
 * between calls.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package de.cyletra.player.ui

import de.cyletra.player.heartbeat.PlayerHeartBeatBuilder
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Property injector for [PlayerHeartBeatBuilder]. Parametrisable.
 */
class InjectPlayerHeartBeatBuilder(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) {
    operator fun invoke(
    ): PlayerHeartBeatBuilder {
        // Scope-owning components resolve locally, all others through the root scope, which needs
        // the internal Koin API opted into above.
        return (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
            PlayerHeartBeatBuilder::class, qualifier, function
        )
    }
}
