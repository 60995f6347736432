package de.cyletra.vp2gen.ui

import de.cyletra.vp2gen.coroutines.PlayerCoroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Resolves a PlayerCoroutineScope from the component's own scope,
 * or from the root scope if the component has none.
 * @param component Koin component to resolve from
 * @param qualifier Koin Qualifier
 * @param parameters parameters to pass to resolved instance
 */
class `PlayerPlayoutConfigurator$special$$inlined$inject$default$7`(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PlayerCoroutineScope {

    /**
     * The lookup runs on each invoke, not when this object is built, so errors appear at first
     * use.
     */
    override operator fun invoke(): PlayerCoroutineScope {
        val scope: Scope = if (component is KoinScopeComponent) component.f() else component.getKoin().j().d()
        // The requested type is fixed to PlayerCoroutineScope, and the qualifier and parameters
        // are forwarded exactly as supplied.
        val v: PlayerCoroutineScope = scope.e(PlayerCoroutineScope::class, qualifier, parameters)
        return v
    }
}
