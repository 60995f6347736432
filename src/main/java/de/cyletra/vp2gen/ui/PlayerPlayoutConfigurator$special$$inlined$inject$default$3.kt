package de.cyletra.vp2gen.ui

import de.cyletra.vp2gen.config.PlayerConfigProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Resolves a PlayerConfigProvider from the component's own scope,
 * or from the root scope if the component has none.
 * @param component Koin component to resolve from
 * @param qualifier Koin Qualifier
 * @param parameters parameters to pass to resolved instance
 */
class `PlayerPlayoutConfigurator$special$$inlined$inject$default$3`(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PlayerConfigProvider {

    /**
     * Nothing is cached here: every invoke repeats the lookup and returns whatever that Scope
     * hands back.
     */
    override operator fun invoke(): PlayerConfigProvider {
        val scope: Scope = if (component is KoinScopeComponent) component.f() else component.getKoin().j().d()
        // The qualifier and parameters are forwarded unchanged, nulls included, with the type key
        // fixed to PlayerConfigProvider.
        val v: PlayerConfigProvider = scope.e(PlayerConfigProvider::class, qualifier, parameters)
        return v
    }
}
