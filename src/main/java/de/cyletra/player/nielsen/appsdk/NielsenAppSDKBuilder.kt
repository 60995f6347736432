/*
 * Creates an AppSdk from the application context, a config object and a notifier, and returns it
 * wrapped in a facade that callers use instead of the SDK.
 */
package de.cyletra.player.nielsen.appsdk

import android.content.Context
import com.nielsen.app.sdk.AppSdk
import com.nielsen.app.sdk.IAppNotifier
import de.cyletra.player.nielsen.model.NielsenConfigJSONObject

class NielsenAppSDKBuilder(
    private val applicationContext: Context
) {
    fun createFacade(
        nielsenConfigJSONObject: NielsenConfigJSONObject,
        iAppNotifier: IAppNotifier
    ): NielsenAppSDKFacade {
        val appSdk = AppSdk(applicationContext, nielsenConfigJSONObject, iAppNotifier)
        return NielsenAppSDKFacade(appSdk)
    }
}
