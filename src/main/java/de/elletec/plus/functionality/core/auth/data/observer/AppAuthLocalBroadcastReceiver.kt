/*
 * Builds a broadcast PendingIntent that targets this receiver and, when that broadcast arrives,
 * hands the intent to the injected registration-result observer. The intent carries a request-code
 * extra, and onReceive forwards only intents whose extra equals that code. A missing extra reads
 * as Integer.MAX_VALUE, which never equals 7500908, so such intents and null intents are dropped.
 */
package de.elletec.plus.functionality.core.auth.data.observer

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AppAuthLocalBroadcastReceiver : Hilt_AppAuthLocalBroadcastReceiver() {

    companion object {
        private const val EXTRA_REQUEST_CODE = "EXTRA_REQUEST_CODE"

        // The same BroadcastReceiver may be used for multiple different pending intents,
        // so this "request code" is used to differentiate between them.
        private const val REQUEST_CODE = 7500908

        /**
         * On API 31 and later the intent is made mutable, which lets whoever sends the
         * PendingIntent add result extras; older versions pass no flags.
         */
        fun createPendingIntent(context: Context): PendingIntent {
            val intent = Intent(context, AppAuthLocalBroadcastReceiver::class.java).apply {
                putExtra(EXTRA_REQUEST_CODE, REQUEST_CODE)
            }
            val targetFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_MUTABLE
            } else {
                0
            }
            return PendingIntent.getBroadcast(
                context,
                REQUEST_CODE,
                intent,
                targetFlag
            )
        }
    }

    @Inject
    lateinit var appAuthRegistrationResultObserver: AppAuthRegistrationResultObserver

    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)
        intent?.let { i ->
            val requestCode = i.getIntExtra(EXTRA_REQUEST_CODE, Integer.MAX_VALUE)
            if (requestCode == REQUEST_CODE) {
                appAuthRegistrationResultObserver.notifyResultAvailable(i)
            }
        }
    }
}
