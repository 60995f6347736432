/*
 * Defers the lookup of PipController until invoked: a scoped component resolves from its own
 * scope, and any other KoinComponent falls back to the root scope, with qualifier and parameters
 * passed through.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package de.cyletra.player.ui

import de.cyletra.player.ui.config.PipController
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class PipControllerFactory(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val function: ParametersDefinition?,
) : () -> PipController {
  override fun invoke(): PipController {
    val scope =
      if (component is KoinScopeComponent) {
        component.scope
      } else {
        component.getKoin().scopeRegistry.rootScope
      }
    // Every invocation repeats the lookup, so whether the same instance comes back depends on how
    // the type is defined in the module.
    return scope.get(PipController::class, qualifier, function)
  }
}
