package tv.zenvotor.smartclientcore.vmap

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import com.iab.omid.library.smartcliptv.Omid
import tv.zenvotor.smartclientcore.ConnectException
import tv.zenvotor.smartclientcore.LOG_LEVEL
import tv.zenvotor.smartclientcore.PluginError
import tv.zenvotor.smartclientcore.SCWebView
import tv.zenvotor.smartclientcore.bridge.toObject
import tv.zenvotor.smartclientcore.interfaces.FacadeBase
import tv.zenvotor.smartclientcore.log
import tv.zenvotor.smartclientcore.vmap.interfaces.VMAPInstanceInterface
import tv.zenvotor.smartclientcore.vmap.interfaces.VMAPInterface

/**
 * Entry point of the VMAP client core. Holds the [SCWebView] in which the plugin runs.
 *
 * @property webView A SCWebView object.
 * @constructor Initializes the given SCWebView object, using runBlocking, since it is called by
 *              the Constructor [SmartClientCore].
 */
class SmartClientCore {

    private lateinit var webView: SCWebView

    /**
     * Initializes [webView], using runBlocking, since it is called by the Constructor
     * [SmartClientCore].
     */
    init {
        log(LOG_LEVEL.LIBRARY) { "vmap init" }

        // Blocks the calling thread until the web view is initialized.
        runBlocking {
            this@SmartClientCore.webView = SCWebView().initialize()
        }
        log(LOG_LEVEL.LIBRARY) { "vmap init done, ${this@SmartClientCore.webView}" }
    }

    /**
     * Static API of the VMAP client core.
     */
    companion object Core {

        const val version = "6.4.8 (VMAP 0.4 Beta)"
        const val sdkVersion = "3.2.6-1"

        /**
         * A global [SmartClientCore] value.
         */
        private val core = SmartClientCore()

        /**
         * Each read returns a new array, so changes by a caller do not affect later reads.
         */
        val supportedFacadeVersions: Array<String>
            get() = arrayOf("3.1", "3.2")

        val facadeVersion by lazy { "3.2" }

        private suspend inline fun <T> suspendCoroutineWithTimeout(
                timeout: Long,
                unit: TimeUnit,
                crossinline block: (Continuation<T>) -> Unit
        ): T {
            // For example, 15 seconds becomes 15000 milliseconds.
            return withTimeout(unit.toMillis(timeout)) {
                suspendCancellableCoroutine<T>(block = block);
            }
        }

        /**
         * Connects the given facade to the VMAP plugin through the web view bridge, once the
         * web view is ready.
         *
         * @return The VMAP instance on success; fails with a [ConnectException] if the plugin
         *         reports an error.
         */
        suspend fun connect(facade: FacadeBase): VMAPInstanceInterface {
            // If nothing resumes the continuation within 15 seconds, withTimeout cancels it and
            // throws.
            return suspendCoroutineWithTimeout(15L, TimeUnit.SECONDS) { c ->

                if (core.webView.ready.await(
                                15L,
                                TimeUnit.SECONDS
                        )
                ) {
                    // Bridge work runs on the main dispatcher, separate from the thread that
                    // waited for readiness.
                    MainScope().launch {
                        val vmapInstance = VMAPInstance(core.webView)
                        vmapInstance.facade = facade

                        val vmapInterface = core.webView.bridge.getJsInterface<VMAPInterface>()

                        val instanceOrError = vmapInterface.connectVMAP("androidFacade");

                        // null.toString() is the string "null", so a reply of "null" means
                        // success. Any other reply is parsed as a PluginError.
                        if (instanceOrError.toString() != null.toString()) {

                            log(
                                    LOG_LEVEL.LIBRARY,
                                    message = { "connect instanceOrError was not null, throwing ${instanceOrError.toString().toObject<PluginError>()}" }
                            )
                            c.resumeWithException(
                                    ConnectException(
                                            instanceOrError.toString().toObject<PluginError>()
                                    )
                            );
                        } else {
                            log(
                                    LOG_LEVEL.LIBRARY,
                                    message = { "connect instanceOrError was null string, continue normally" }
                            )
                            c.resume(vmapInstance)
                        }
                    }
                }

            }
        }

        fun updateLastActivity() {
            // Any exception thrown by Omid is logged and not passed on.
            runCatching {
                if (Omid.isActive()) {
                    Omid.updateLastActivity()
                }
            }.onFailure { log(
                    LOG_LEVEL.LIBRARY,
                    message = { "updateLastActivity failed: $it" })
            }
        }

        fun getOmsdkVersion(): String {
            return Omid.getVersion()
        }
    }
}
