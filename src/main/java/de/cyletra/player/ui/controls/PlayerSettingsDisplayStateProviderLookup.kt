/*
 * Resolves a PlayerSettingsDisplayStateProvider from Koin every time it is invoked, so a caller
 * can defer the lookup. If the component is a KoinScopeComponent its scope is used, and otherwise
 * the root scope is used. The qualifier and parameters function are forwarded to get as they are.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package de.cyletra.player.ui.controls

import de.cyletra.player.ui.settings.PlayerSettingsDisplayStateProvider

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class PlayerSettingsDisplayStateProviderLookup(
    private val component: KoinComponent, private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<PlayerSettingsDisplayStateProvider?> {
    override fun invoke(): PlayerSettingsDisplayStateProvider? {
        val koin =
            if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry
                .rootScope
        return koin.get(PlayerSettingsDisplayStateProvider::class, qualifier, function)
    }
}
