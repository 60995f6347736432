package de.cyletra.vp2gen.ui

import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Resolves a PlayerVideoConfigProvider from the component's own scope,
 * or from the root scope if the component has none.
 * @param component Koin component to resolve from
 * @param qualifier Koin Qualifier
 * @param parameters parameters to pass to resolved instance
 */
class `PlayerPlayoutConfigurator$special$$inlined$inject$default$4`(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PlayerVideoConfigProvider {

    /**
     * Resolution happens on every call rather than at construction, so a lookup failure surfaces
     * only when this is invoked.
     */
    override operator fun invoke(): PlayerVideoConfigProvider {
        // Which Scope is searched depends only on whether the component implements
        // KoinScopeComponent, checked anew on each call.
        val scope: Scope = if (component is KoinScopeComponent) component.f() else component.getKoin().j().d()
        val v: PlayerVideoConfigProvider = scope.e(PlayerVideoConfigProvider::class, qualifier, parameters)
        return v
    }
}
