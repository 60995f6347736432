/*
 * Supplies a PlayerRemoteConfigProvider on demand by resolving it from Koin at call time rather
 * than at construction.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package de.cyletra.player.ui

import de.cyletra.vp2gen.config.PlayerRemoteConfigProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class RemoteConfigProviderInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> PlayerRemoteConfigProvider {
    override fun invoke(): PlayerRemoteConfigProvider {
        // Because of the root-scope fallback, a plain KoinComponent only sees globally declared
        // definitions, not scoped ones.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }

        // The qualifier selects among several definitions of the same type.
        return scope.get(
            PlayerRemoteConfigProvider::class,
            qualifier,
            parameters
        )
    }
}
