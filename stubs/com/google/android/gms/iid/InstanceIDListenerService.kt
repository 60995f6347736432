// Stand-in for Google Cloud Messaging's instance-ID service (play-services-iid, not served): push messaging, so
// nothing ever refreshes the token here; the service only offers the callback the app overrides.
package com.google.android.gms.iid

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class InstanceIDListenerService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    open fun onTokenRefresh() {}
}
