/*
 * Fetches a PlayerErrorReportingProvider from Koin whenever it is invoked, serving as a lazy
 * provider. Scope-aware components resolve through their own scope, and other components through
 * the root scope, which needs the internal-API opt-in above. The qualifier and parameters are
 * forwarded to get.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package de.cyletra.player.ui.controls

import de.cyletra.vp2gen.error.PlayerErrorReportingProvider

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class PlayerErrorReportingProviderLookup(
    private val component: KoinComponent, private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<PlayerErrorReportingProvider?> {
    override fun invoke(): PlayerErrorReportingProvider? {
        val koin =
            if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry
                .rootScope
        return koin.get(PlayerErrorReportingProvider::class, qualifier, function)
    }
}
