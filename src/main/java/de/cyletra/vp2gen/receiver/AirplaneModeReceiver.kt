/*
 * Turns each broadcast it receives into a plugin event, fired through the injected
 * PluginEventManager: AirplaneModeEnabled when the intent's "state" extra is true, otherwise
 * AirplaneModeDisabled.
 */
package de.cyletra.vp2gen.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import de.cyletra.vp2gen.AirplaneModeDisabled
import de.cyletra.vp2gen.AirplaneModeEnabled
import de.cyletra.vp2gen.PluginEventManager
import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent

import org.koin.core.component.inject

/**
 * Handles state changes on airplane mode status. Both enabled and disabled cases are handled
 */
class AirplaneModeReceiver : BroadcastReceiver(), PlayerCoreContextAwareKoinComponent {
  private val eventManager by inject<PluginEventManager>()

  override fun onReceive(context: Context?, intent: Intent?) {
    // A null intent or a missing "state" extra both fall to the else branch, so they fire
    // AirplaneModeDisabled.
    if (intent?.getBooleanExtra("state", false) == true) {
      eventManager.fireEvent(AirplaneModeEnabled)
    } else {
      eventManager.fireEvent(AirplaneModeDisabled)
    }
  }
}
