/*
 * Holds one ad verification entry from the parsed ad and turns it into the OM SDK script resource
 * that session setup consumes.
 */
package tv.zenvotor.smartclientcore

import android.util.Log
import com.iab.omid.library.smartcliptv.adsession.VerificationScriptResource
import tv.zenvotor.smartclientcore.bridge.JSONConvertible
import java.net.MalformedURLException
import java.net.URL

data class AdVerification(val vendor : String,
                          val verificationParameters : String,
                          val javascriptResource: JavascriptResource,
                          val tracking: Map<String, Array<Tracker>>): JSONConvertible {
    /**
     * Computed on every read, not cached, so each access builds a new resource.
     */
    internal val verificationScriptResource
        @Throws(MalformedURLException::class)
        get() : VerificationScriptResource {
            if (coreDebug && LOG_LEVEL.LIBRARY == LOG_LEVEL.JS) Log.d("OMSDK", "verificationScriptResource for $vendor and params: $verificationParameters")
            // The vendor-keyed factory is used only when parameters are non-empty; otherwise the
            // script is created from its URL alone and the vendor is not passed.
            return if (verificationParameters.isNotEmpty()) {
                if (coreDebug && LOG_LEVEL.LIBRARY == LOG_LEVEL.JS) Log.d("OMSDK", "creating with params: $verificationParameters")
                // The URL is rebuilt from the resource URL's string form, so a malformed value
                // throws MalformedURLException from this getter.
                VerificationScriptResource.createVerificationScriptResourceWithParameters(vendor, URL(javascriptResource.url.toString()), verificationParameters)
            } else {
                if (coreDebug && LOG_LEVEL.LIBRARY == LOG_LEVEL.JS) Log.d("OMSDK", "creating without params")
                VerificationScriptResource.createVerificationScriptResourceWithoutParameters(URL(javascriptResource.url.toString()))
            }
        }
}
