/*
 * Wraps a Koin lookup for PlayerUiPreferences in a function object; calling it picks the
 * component's scope or the root scope and returns what Koin resolves there.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package de.cyletra.player.ui

import de.cyletra.player.ui.core.PlayerUiPreferences
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PlayerUiPreferencesFactory(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val function: ParametersDefinition?,
) : () -> PlayerUiPreferences {
  override fun invoke(): PlayerUiPreferences {
    val scope =
      if (component is KoinScopeComponent) {
        component.scope
      } else {
        component.getKoin().scopeRegistry.rootScope
      }
    // A null function means the definition receives no injected parameters.
    return scope.get(PlayerUiPreferences::class, qualifier, function)
  }
}
