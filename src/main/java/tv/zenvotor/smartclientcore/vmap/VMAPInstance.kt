/*
 * Runs VMAP setup through a JavaScript core inside an SCWebView, using a core interface taken from
 * the webview bridge at construction. setup hands any publisher facade to the webview, asks the
 * core to set up with the config, and returns either the playlist and slot APIs or a
 * SetupException. error fetches the core's error with a blocking webview call.
 */
package tv.zenvotor.smartclientcore.vmap

import android.os.Looper
import android.util.Log
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import tv.zenvotor.smartclientcore.AdSlotAPI
import tv.zenvotor.smartclientcore.GlobalConfig
import tv.zenvotor.smartclientcore.LOG_LEVEL
import tv.zenvotor.smartclientcore.PluginError
import tv.zenvotor.smartclientcore.SCWebView
import tv.zenvotor.smartclientcore.SetupException
import tv.zenvotor.smartclientcore.bridge.toObject
import tv.zenvotor.smartclientcore.coreDebug
import tv.zenvotor.smartclientcore.interfaces.AdSlotAPIInterface
import tv.zenvotor.smartclientcore.interfaces.FacadeBase
import tv.zenvotor.smartclientcore.vmap.interfaces.AdPlaylistAPIInterface
import tv.zenvotor.smartclientcore.vmap.interfaces.InternalVMAPInstanceInterface
import tv.zenvotor.smartclientcore.vmap.interfaces.VMAPInstanceInterface

class VMAPInstance(private val webView: SCWebView): VMAPInstanceInterface{
  internal var facade: FacadeBase? = null
  private var coreInstance: InternalVMAPInstanceInterface = webView.bridge.getJsInterface()

  override val error: PluginError?
    get() = runBlocking {
      var error: String? = null
      // Webview calls run on the main thread: already there, the empty context keeps the call on
      // runBlocking's own loop; otherwise it moves to Dispatchers.Main while the caller blocks.
      val call = async(if (Looper.myLooper() == Looper.getMainLooper()) EmptyCoroutineContext else Dispatchers.Main) {
        error = webView.call<String>("getVMAPInstanceError")
        // A null or empty reply means no error, so the getter yields null.
        if (!error.isNullOrEmpty()) error?.toObject<PluginError>() else null
      }
      call.await()
    }
  override suspend fun setup(pluginSetup: GlobalConfig): Pair<AdPlaylistAPIInterface, AdSlotAPIInterface> = suspendCoroutine {
    // Debug output is only written for JS-level messages
    val level = LOG_LEVEL.LIBRARY
    if (coreDebug && level == LOG_LEVEL.JS) {
      Log.d(VMAPInstance::class.java.simpleName, "setup")
    }
    coreDebug = pluginSetup.debug
    GlobalScope.launch(Dispatchers.Main) {
      val classSimpleName = this::class.java.simpleName
      facade?.also {
        if (coreDebug && level == LOG_LEVEL.JS) {
          Log.d(classSimpleName, "facade exists, adding interface, $it")
        }
        // The facade goes onto the proxy before setupVMAP runs, so it is already in place during
        // setup.
        webView.facadeProxy.publisherFacade = it
      }
      val apisOrError = coreInstance.setupVMAP(pluginSetup)
      if (coreDebug && level == LOG_LEVEL.JS) { Log.d(classSimpleName, "setup completed, returning apis, $apisOrError") }
      // The core signals success with the text "null"; any other text is parsed as a PluginError
      // and resumes the caller with a SetupException.
      if(apisOrError.toString() != "null") {
        if (coreDebug && level == LOG_LEVEL.JS) { Log.d(classSimpleName, "setup apisOrError was not null, throwing") }
        val error = apisOrError.toString().toObject<PluginError>()
        it.resumeWithException(SetupException(error))

      } else {
        if (coreDebug && level == LOG_LEVEL.JS) { Log.d(classSimpleName, "setup apisOrError was null string, continue normally") }
        // facade must be non-null by now; one AdSlotAPI instance feeds the playlist API and is
        // also returned as the second element.
        val adSlotAPIServer = AdSlotAPI(webView, facade!!, pluginSetup)
        it.resume(Pair(AdPlaylistAPI(webView, adSlotAPIServer),  adSlotAPIServer))
      }
    }
  }
}
