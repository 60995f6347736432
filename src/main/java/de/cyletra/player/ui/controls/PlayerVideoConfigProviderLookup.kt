/*
 * Obtains a PlayerVideoConfigProvider from Koin at each invoke, acting as a lazy provider.
 * Components with their own scope resolve there, and the rest resolve from the root scope, whose
 * registry needs the internal-API opt-in. The qualifier and parameters pass straight to get.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package de.cyletra.player.ui.controls

import de.cyletra.vp2gen.config.PlayerVideoConfigProvider

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class PlayerVideoConfigProviderLookup(
    private val component: KoinComponent, private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<PlayerVideoConfigProvider?> {
    override fun invoke(): PlayerVideoConfigProvider? {
        val koin =
            if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry
                .rootScope
        return koin.get(PlayerVideoConfigProvider::class, qualifier, function)
    }
}
