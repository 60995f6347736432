/*
 * Resolves a PlayerPipSubtitleVisibilityController through Koin each time it is invoked. The scope
 * is picked on each call: a scope component's own scope, or else the root scope, with the
 * qualifier and parameters forwarded unchanged.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package de.cyletra.player.ui

import de.cyletra.player.ui.pip.PlayerPipSubtitleVisibilityController
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PlayerPipSubtitleVisibilityControllerFactory(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val function: ParametersDefinition?,
) : () -> PlayerPipSubtitleVisibilityController {
  override fun invoke(): PlayerPipSubtitleVisibilityController {
    val scope =
      if (component is KoinScopeComponent) {
        component.scope
      } else {
        component.getKoin().scopeRegistry.rootScope
      }
    // Koin throws if nothing matching is defined for this type and qualifier.
    return scope.get(PlayerPipSubtitleVisibilityController::class, qualifier, function)
  }
}
