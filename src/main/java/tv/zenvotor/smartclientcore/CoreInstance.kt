/*
 * Runs core setup through the web view's JavaScript interface and turns the result into either an
 * AdSlotAPI or a SetupException. setup suspends the caller and hands the work to a coroutine on a
 * private single-thread executor, so calls into coreInstance run on one thread. The facade field
 * is shared state that must be set before setup: it is installed on the web view's facade proxy
 * and then passed to AdSlotAPI with a non-null assertion.
 */
package tv.zenvotor.smartclientcore

import android.util.Log

import java.util.concurrent.Executors

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

import tv.zenvotor.smartclientcore.bridge.toObject
import tv.zenvotor.smartclientcore.interfaces.AdSlotAPIInterface
import tv.zenvotor.smartclientcore.interfaces.CoreInstanceInterface
import tv.zenvotor.smartclientcore.interfaces.FacadeBase
import tv.zenvotor.smartclientcore.interfaces.InternalCoreInstanceInterface

class CoreInstance(
    private val webView: SCWebView,
    private var coreInstance: InternalCoreInstanceInterface = webView.bridge.getJsInterface()
): CoreInstanceInterface {

    /**
     * Because the executor has a single thread, concurrent setup calls run their bodies one after
     * another, in the order they were launched.
     */
    private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    private val coreInstanceScope = CoroutineScope(dispatcher)

//region facade
    /** internal facade */
    internal var facade: FacadeBase? = null
//endregion

//region implementation

    /**
     * Sets up the core with the given config on the core's own single thread.
     *
     * @returns the {@link AdSlotAPIInterface}; fails with a SetupException when the core reports an error.
     */
    override suspend fun setup(pluginSetup: GlobalConfig): AdSlotAPIInterface = suspendCoroutine { continuation ->

        if(coreDebug && LOG_LEVEL.LIBRARY == LOG_LEVEL.JS) Log.d(CoreInstance::class.java.simpleName, "setup")

        // coreDebug is updated before the launch, so logging inside the coroutine follows the new
        // flag, while the log line above still uses the previous value.
        coreDebug = pluginSetup.debug

        coreInstanceScope.launch {
            val facade = this@CoreInstance.facade
            // The facade is read once into a local variable. When there is no facade, the proxy
            // keeps whatever it already held.
            if(facade != null) {
                if(coreDebug && LOG_LEVEL.LIBRARY == LOG_LEVEL.JS) Log.d(this.javaClass.simpleName, "facade exists, adding interface, $facade")
                webView.facadeProxy.publisherFacade = facade
            }

            // If the core call throws, setup fails with that same throwable. return@launch then
            // stops further handling, so the continuation is not resumed a second time.
            val apiOrError = try { coreInstance.setup(pluginSetup) } catch (e: Throwable) { continuation.resumeWithException(e); return@launch }

            if(coreDebug && LOG_LEVEL.LIBRARY == LOG_LEVEL.JS) Log.d(this.javaClass.simpleName, "setup completed, returning api, $apiOrError")

            // If apiOrError is not null, reject it!
            if(apiOrError.toString() != "null") {
                if(coreDebug && LOG_LEVEL.LIBRARY == LOG_LEVEL.JS) Log.d(this.javaClass.simpleName, "setup apiOrError was not null, throwing $apiOrError")
                // Any result whose string form is not "null" is treated as PluginError JSON. That
                // error is parsed and becomes the cause of the SetupException.
                continuation.resumeWithException(SetupException(apiOrError.toString().toObject<PluginError>()))
            } else {
                if(coreDebug && LOG_LEVEL.LIBRARY == LOG_LEVEL.JS) Log.d(this.javaClass.simpleName, "setup apiOrError was null string, continue normally")

                // The facade is read from the field again at this point rather than taken from the
                // local variable.
                val adSlotAPI = AdSlotAPI(
                    webView = webView,
                    facadeBase = this@CoreInstance.facade!!,
                    config = pluginSetup
                )

                // Else, return AdSlotAPI
                continuation.resume(adSlotAPI)
            }
        }
    }
//endregion
}
