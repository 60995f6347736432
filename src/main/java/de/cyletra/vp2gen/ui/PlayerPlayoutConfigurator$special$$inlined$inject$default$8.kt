package de.cyletra.vp2gen.ui

import de.cyletra.vp2gen.PluginEventManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Resolves a PluginEventManager from the component's own scope,
 * or from the root scope if the component has none.
 * @param component Koin component to resolve from
 * @param qualifier Koin Qualifier
 * @param parameters parameters to pass to resolved instance
 */
class `PlayerPlayoutConfigurator$special$$inlined$inject$default$8`(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PluginEventManager {

    /**
     * No result is kept between calls, so each invoke performs the whole lookup again.
     */
    override operator fun invoke(): PluginEventManager {
        // The branch is taken per call from the component's runtime type, KoinScopeComponent or
        // only KoinComponent.
        val scope: Scope = if (component is KoinScopeComponent) component.f() else component.getKoin().j().d()
        val v: PluginEventManager = scope.e(PluginEventManager::class, qualifier, parameters)
        return v
    }
}
