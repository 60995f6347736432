/*
 * Resolves the PlayerSettingsDisplayStateProvider through Koin whenever invoked. The caller's
 * component decides which scope is searched, and the qualifier and parameters given at
 * construction are reused on every call.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package de.cyletra.player.ui

import de.cyletra.player.ui.settings.PlayerSettingsDisplayStateProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SettingsDisplayStateInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> PlayerSettingsDisplayStateProvider {
    override fun invoke(): PlayerSettingsDisplayStateProvider {
        // Scope components resolve from their own scope; all others resolve from the root scope.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }

        return scope.get(
            PlayerSettingsDisplayStateProvider::class,
            qualifier,
            parameters
        )
    }
}
