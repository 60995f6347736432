/*
 * Looks up the PipController lazily. Each invoke asks Koin again, from the component's scope if it
 * is a KoinScopeComponent and otherwise from the root scope.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package de.cyletra.player.ui

import de.cyletra.player.ui.config.PipController
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class PipControllerInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> PipController {
    override fun invoke(): PipController {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }

        // Koin's get throws when no matching PipController definition is found, so the failure
        // surfaces at call time rather than at construction.
        return scope.get(
            PipController::class,
            qualifier,
            parameters
        )
    }
}
