/*
 * Looks up a PlayerCoroutineScope from Koin on every invoke, so it works as a deferred provider. A
 * component that is a KoinScopeComponent resolves from its own scope, and otherwise from the root
 * scope. The qualifier and parameters go to get as given.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package de.cyletra.player.ui.controls

import de.cyletra.vp2gen.coroutines.PlayerCoroutineScope

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class PlayerCoroutineScopeLookup(
    private val component: KoinComponent, private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<PlayerCoroutineScope?> {
    override fun invoke(): PlayerCoroutineScope? {
        val koin =
            if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry
                .rootScope
        return koin.get(PlayerCoroutineScope::class, qualifier, function)
    }
}
