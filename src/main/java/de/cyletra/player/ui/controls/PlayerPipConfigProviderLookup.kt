/*
 * Retrieves a PlayerPipConfigProvider from Koin on each invoke, for use as a lazy provider. A
 * KoinScopeComponent resolves from its own scope, and any other component from the root scope. The
 * qualifier and parameters are handed to get unchanged.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package de.cyletra.player.ui.controls

import de.cyletra.player.ui.pip.PlayerPipConfigProvider

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class PlayerPipConfigProviderLookup(
    private val component: KoinComponent, private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<PlayerPipConfigProvider?> {
    override fun invoke(): PlayerPipConfigProvider? {
        val koin =
            if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry
                .rootScope
        return koin.get(PlayerPipConfigProvider::class, qualifier, function)
    }
}
