/*
 * Exposes two string values built from an AnalyticsOptions and an Android Context, each method
 * tagged with a @Param key and priority: a JSON device description assembled through
 * DeviceInfo.Builder, and the application name.
 */
package com.npaw.analytics.app.params

import android.content.Context
import com.npaw.core.data.DeviceInfo
import com.npaw.core.options.AnalyticsOptions
import com.npaw.core.util.Utils
import com.npaw.shared.core.params.Param
import org.json.JSONException

@Suppress("unused")
class AppParams(private val analyticsOptions: AnalyticsOptions, private val context: Context) {

    @Param(key = "deviceInfo", priority = 9)
    @Throws(JSONException::class)
    fun getDeviceInfoString(): String = DeviceInfo.Builder()
            .setDeviceBrand(analyticsOptions.deviceBrand)
            .setDeviceModel(analyticsOptions.deviceModel)
            .setDeviceType(analyticsOptions.deviceType, context)
            .setDeviceCode(analyticsOptions.deviceCode)
            .setDeviceOsName(analyticsOptions.deviceOsName)
            .setDeviceOsVersion(analyticsOptions.deviceOsVersion)
            .build().mapToJSONString()

    @Param(key = "navContext", priority = 10)
    fun getNavContext(): String? = Utils.getApplicationName(context)
}
