package de.cyletra.vp2gen.ui

import de.cyletra.vp2gen.error.PlayerErrorReportingController
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Resolves a PlayerErrorReportingController from the component's own scope,
 * or from the root scope if the component has none.
 * @param component Koin component to resolve from
 * @param qualifier Koin Qualifier
 * @param parameters parameters to pass to resolved instance
 */
class `PlayerPlayoutConfigurator$special$$inlined$inject$default$6`(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PlayerErrorReportingController {

    /**
     * This class holds no instance itself. Each call repeats the lookup, so wrapping it is the
     * only way to resolve once.
     */
    override operator fun invoke(): PlayerErrorReportingController {
        // A KoinScopeComponent takes its Scope from f(). Any other component reaches a Scope
        // through getKoin() instead.
        val scope: Scope = if (component is KoinScopeComponent) component.f() else component.getKoin().j().d()
        val v: PlayerErrorReportingController = scope.e(PlayerErrorReportingController::class, qualifier, parameters)
        return v
    }
}
