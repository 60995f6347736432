/*
 * Fetches a GCM token for the app's sender ID and registers it with PushManager. IntentService
 * runs this work on its worker thread. startRegistration is the entry point: it sends an intent
 * tagged with ACTION_REGISTER. onHandleIntent ignores null intents and any other action. An
 * IOException from the token fetch is only logged, so there is no retry here.
 */
package de.seltato.everest.push

import android.app.IntentService
import android.content.Context
import android.content.Intent
import com.google.android.gms.iid.InstanceID
import de.seltato.everest.domain.PushManager
import de.seltato.tvnow.R
import java.io.IOException
import timber.log.Timber

class PushRegistrationIntentService : IntentService(PushRegistrationIntentService.tag) {

    override fun onHandleIntent(intent: Intent?) {
        if (null != intent) {
            val action = intent.action

            val instanceID = InstanceID.getInstance(this)

            if (ACTION_REGISTER == action) {
                val senderId = this.resources.getString(R.string.gcm_defaultSenderId)
                try {
                    // getToken blocks on network I/O, which is why it runs in onHandleIntent and
                    // not on the main thread.
                    val token = instanceID.getToken(senderId, "GCM")
                    PushManager.registerDevice(senderId, token)
                } catch (e: IOException) {
                    Timber.e("onHandleIntent: $e")
                }
            }
        }
    }

    companion object {
        /**
         * Passed to the IntentService constructor as the worker thread's name.
         */
        private val tag = PushRegistrationIntentService::class.java.simpleName
        val ACTION_REGISTER = "de.seltato.everest.push.action.ACTION_REGISTER"

        fun startRegistration(context: Context) {
            val registrationIntent = Intent(context, PushRegistrationIntentService::class.java)
            registrationIntent.action = ACTION_REGISTER
            context.startService(registrationIntent)
        }
    }
}
