/*
 * Provides PlayerUiConfigController instances on request by resolving them from Koin, so nothing
 * is looked up until the factory is actually called.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package de.cyletra.player.ui

import de.cyletra.player.ui.config.PlayerUiConfigController
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PlayerUiConfigControllerFactory(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val function: ParametersDefinition?,
) : () -> PlayerUiConfigController {
  override fun invoke(): PlayerUiConfigController {
    // Checked on every call, since the component's type decides which scope's definitions are
    // visible.
    val scope =
      if (component is KoinScopeComponent) {
        component.scope
      } else {
        component.getKoin().scopeRegistry.rootScope
      }
    return scope.get(PlayerUiConfigController::class, qualifier, function)
  }
}
