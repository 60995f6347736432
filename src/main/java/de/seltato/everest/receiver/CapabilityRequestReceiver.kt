/*
 * Tells the launcher package named in the intent that this app supports sign-in by broadcasting a
 * capabilities intent. The broadcast is sent when this receiver fires, and it is also sent
 * whenever sendCapabilityRequest is called directly. The extras tell the launcher to start
 * MainActivity in a new task with ACTION_VIEW when the user signs in.
 */
package de.seltato.everest.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import de.seltato.tvnow.R
import de.seltato.everest.activity.MainActivity

class CapabilityRequestReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        sendCapabilityRequest(context)
    }

    companion object {

        fun sendCapabilityRequest(context: Context) {
            val intent = Intent()

            // setPackage limits delivery to that single package instead of every matching
            // receiver.
            intent.setPackage("com.amazon.tv.launcher")
            intent.action = "com.amazon.device.CAPABILITIES"
            intent.putExtra("amazon.intent.extra.SIGNIN_INTENT_ACTION", Intent.ACTION_VIEW)
            intent.putExtra("amazon.intent.extra.SIGNIN_INTENT_PACKAGE", "de.seltato.tvnow")
            intent.putExtra("amazon.intent.extra.SIGNIN_INTENT_CLASS", MainActivity::class.java.canonicalName)
            intent.putExtra("amazon.intent.extra.SIGNIN_INTENT_FLAGS", Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("amazon.intent.extra.PARTNER_ID", "YOUR_PARTNER_ID")
            intent.putExtra("amazon.intent.extra.DISPLAY_NAME", context.getString(R.string.app_name))

            context.sendBroadcast(intent)
        }
    }
}
