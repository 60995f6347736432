/*
 * Reacts to instance ID token refreshes by starting a fresh push registration.
 */
package de.seltato.everest.push

import com.google.android.gms.iid.InstanceIDListenerService

class PushInstanceIDListenerService : InstanceIDListenerService() {
    override fun onTokenRefresh() {
        PushRegistrationIntentService.startRegistration(this)
    }
}
