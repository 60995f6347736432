// Stand-in for Google Cloud Messaging's listener service (play-services-gcm, not served): push messaging, so no
// message arrives here; the service only offers the callback the app overrides.
package com.google.android.gms.gcm

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder

open class GcmListenerService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    open fun onMessageReceived(from: String?, data: Bundle?) {}
}
