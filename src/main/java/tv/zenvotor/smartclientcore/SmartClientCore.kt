/*
 * Keeps one shared core whose construction builds an SCWebView, and offers static helpers for
 * version strings, OM SDK activity updates and reading the current error from the web view. The
 * connect method waits on an IO coroutine for the web view's ready signal, then on the main scope
 * creates a CoreInstance bound to the given facade and calls the JavaScript connect. A reply that
 * prints as "null" resumes the caller with the instance; any other reply is parsed as a
 * PluginError and resumed as a ConnectException. The whole wait is bounded by a 15-second timeout.
 */
package tv.zenvotor.smartclientcore

import android.util.Log
import com.iab.omid.library.smartcliptv.Omid
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import tv.zenvotor.smartclientcore.bridge.toObject
import tv.zenvotor.smartclientcore.interfaces.CoreInstanceInterface
import tv.zenvotor.smartclientcore.interfaces.CoreInterface
import tv.zenvotor.smartclientcore.interfaces.FacadeBase
import tv.zenvotor.smartclientcore.interfaces.MediaError

class SmartClientCore
{
    companion object {
        const val version = "6.4.8"
        const val sdkVersion = "3.2.6-1"

        val facadeVersion : String by lazy { "3.2" }

        fun getOmsdkVersion() : String {
            return Omid.getVersion()
        }

        val supportedFacadeVersions : Array<String> get() = arrayOf("3.1", "3.2")

        /**
         * Shared by error and connect; constructing it runs the init block, which builds the web
         * view they both use.
         */
        internal val core = SmartClientCore()

        val error : MediaError? get() {
            // Holds whatever the callback stores before call returns; if the callback has not run
            // by then, the getter returns null.
            var result : MediaError? = null
            core.webView.call<MediaError?>("getError") {wrapper ->  result = wrapper}
            return result
        }

        fun updateLastActivity() {
            val l = LOG_LEVEL.LIBRARY
            val TAG = javaClass.simpleName
            try {
                if (Omid.isActive()) { Omid.updateLastActivity() }
            } catch (e: Throwable) {
                if (getCoreDebug() && l == LOG_LEVEL.JS) Log.d(TAG, "updateLastActivity failed: $e")
            }
        }

        /**
         * The timeout is converted to milliseconds; if block never resumes the continuation in
         * time, withTimeout cancels the wait and throws TimeoutCancellationException.
         */
        private suspend inline fun <T> suspendCoroutineWithTimeout(
            timeout: Long,
            unit: TimeUnit,
            crossinline block: (Continuation<T>) -> Unit
        ): T = withTimeout(unit.toMillis(timeout)) {
            suspendCancellableCoroutine { block(it) }
        }

        suspend fun connect(facade: FacadeBase): CoreInstanceInterface {
            val timeoutValue: Long = 15
            val timeoutUnit = TimeUnit.SECONDS

            return suspendCoroutineWithTimeout (timeoutValue, timeoutUnit) {continuation ->
                var l = LOG_LEVEL.LIBRARY
                val TAG = javaClass.simpleName
                // if the webView never gets ready the continuation stays open until the timeout hits
                CoroutineScope(Dispatchers.IO).launch {
                // The blocking await runs on an IO thread so the suspended caller's thread is not
                // held while waiting.
                if (core.webView.ready.await(timeoutValue, timeoutUnit)) {
                    if (getCoreDebug() && l == LOG_LEVEL.JS) Log.d(TAG, "webView ready")
                    // Instance creation and the JavaScript bridge call are moved onto the main
                    // scope.
                    MainScope().launch {
                        val scopeTag = javaClass.simpleName
                        val instance = CoreInstance(core.webView)
                        instance.facade = facade
                        // obtain object from js
                        val bridge =  core.webView.bridge

                        // connect using interface
                        val ci: CoreInterface = bridge.getJsInterface<CoreInterface>()
                        // A throw from the JavaScript side becomes the caller's failure, and the
                        // launch block stops there.
                        val instanceOrError = try { ci.connect("androidFacade") } catch (e: Throwable) { continuation.resumeWith(Result.failure(e)); return@launch }
                        // Success is signalled by the reply's string form being exactly "null";
                        // any other text, for example an error JSON object, is treated as a
                        // PluginError.
                        if (instanceOrError.toString() != "null") {
                            if (getCoreDebug() && l == LOG_LEVEL.JS == true) Log.d(scopeTag, "connect instanceOrError was not null, throwing $instanceOrError")
                            val error_json = instanceOrError.toString().toObject<PluginError>()
                            continuation.resumeWith(Result.failure(ConnectException(error_json)))
                        } else {
                            if (getCoreDebug() && l == LOG_LEVEL.JS == true) Log.d(scopeTag, "connect instanceOrError was null string, continue normally")
                            continuation.resumeWith(Result.success(instance))
                        }
                    }
                }
                }
            }
        }
    }

    var webView : SCWebView

    init
    {
        var l = LOG_LEVEL.LIBRARY
        val TAG = javaClass.simpleName
        if (getCoreDebug() && l == LOG_LEVEL.JS) Log.d(TAG, "init")
        // The object returned by initialize() is what gets stored, so the later ready and bridge
        // calls act on that object.
        webView = SCWebView().initialize()
        if (getCoreDebug() && l == LOG_LEVEL.JS) Log.d(TAG, "init done, $webView")
    }

}
