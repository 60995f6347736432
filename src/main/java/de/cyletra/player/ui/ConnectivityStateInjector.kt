/*
 * Fetches the PlayerConnectivityStateProvider from Koin whenever it is called, with the component
 * passed in deciding which scope is searched.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package de.cyletra.player.ui

import de.cyletra.vp2gen.interfaces.PlayerConnectivityStateProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ConnectivityStateInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> PlayerConnectivityStateProvider {
    override fun invoke(): PlayerConnectivityStateProvider {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }

        // A null qualifier selects the unqualified definition, and null parameters mean none are
        // injected. Both are forwarded as they are.
        return scope.get(
            PlayerConnectivityStateProvider::class,
            qualifier,
            parameters
        )
    }
}
