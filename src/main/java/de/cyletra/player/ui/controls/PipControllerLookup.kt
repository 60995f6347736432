/*
 * Resolves a PipController from Koin each time it is invoked, so it can serve as a lazy provider.
 * A KoinScopeComponent uses its own scope, and any other component uses the root scope. The
 * qualifier and parameters are passed to get unchanged.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package de.cyletra.player.ui.controls

import de.cyletra.player.ui.config.PipController

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class PipControllerLookup(
    private val component: KoinComponent, private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<PipController?> {
    override fun invoke(): PipController? {
        val koin =
            if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry
                .rootScope
        return koin.get(PipController::class, qualifier, function)
    }
}
