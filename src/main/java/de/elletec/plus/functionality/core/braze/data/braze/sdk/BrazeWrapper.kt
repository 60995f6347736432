/*
 * Gives injectable instance methods in place of the Braze SDK's static calls, and each method
 * passes the given Context straight through.
 */
package de.elletec.plus.functionality.core.braze.data.braze.sdk

import javax.inject.Inject
import android.content.Context
import com.braze.Braze
import de.elletec.plus.functionality.advertisingInfo.entities.AdvertisingInfo

internal class BrazeWrapper @Inject constructor() {
    fun disableSdk(context: Context) = Braze.disableSdk(context)
    fun enableSdk(context: Context) = Braze.enableSdk(context)
    fun getBraze(context: Context) = Braze.getInstance(context)
    /**
     * Passes the id and the limit-ad-tracking flag from AdvertisingInfo to the SDK unchanged.
     */
    fun setGoogleAdvertisingId2(
        context: Context,
        advertisingInfo: AdvertisingInfo,
    ) = Braze.getInstance(context).setGoogleAdvertisingId(advertisingInfo.id, advertisingInfo.isLimitAdTrackingEnabled)
}
