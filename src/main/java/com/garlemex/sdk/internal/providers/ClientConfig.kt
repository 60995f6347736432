package com.garlemex.sdk.internal.providers

import android.content.Context
import com.garlemex.sdk.internal.events.config.AppConfig
import com.garlemex.sdk.internal.events.config.ContextSource
import com.garlemex.sdk.internal.functions.DefaultFunctionProvider
import com.garlemex.sdk.internal.functions.DeviceTypeMapper
import com.garlemex.sdk.internal.functions.FunctionProvider
import com.garlemex.sdk.internal.subschema.SubSchemaPlatform.Client.AppFamily
import com.garlemex.sdk.internal.subschema.SubSchemaPlatform.Client.SubApp200
import com.garlemex.sdk.internal.subschema.SubSchemaPlatform.Client.SubApp201
import com.garlemex.sdk.internal.subschema.SubSchemaPlatform.Client.SubApp202
import com.garlemex.sdk.internal.events.version.AppVersionProvider

/**
 * All AppConfig values and the device type are read once at construction. Later changes to the
 * config are not seen.
 */
class ClientConfig(context: Context, config: AppConfig) : ContentProviders {

    private val appId = config.appId()

    private val versionProvider = AppVersionProvider(context)

    private val deviceType: AppFamily =
        DeviceTypeMapper.toDeviceType(
            config.platform()
        )

    private val token: String? = config.token()

    private val extras: List<ContextSource>? = config.extras()

    private val functionProvider: FunctionProvider = DefaultFunctionProvider()

    override fun getApplication(): SubApp200 = SubApp200(
        id = appId,
        version = versionProvider(),
        deviceType = deviceType
    )

    override fun getClientInfo(): SubApp201 {
        // Builds the same SubApp200 as getApplication. A change to one must be mirrored in the
        // other.
        val application = SubApp200(
            id = appId,
            version = versionProvider(),
            deviceType = deviceType
        )
        val token = token
        return SubApp201(
            application = application,
            token = token,
            sdks = extras?.let {
                // An empty extras list is sent as null, the same as absent extras. sdks is
                // therefore never an empty list.
                if (it.isEmpty()) {
                    null
                } else {
                    it.map(functionProvider.create())
                }
            }
        )
    }

    /**
     * Calls getClientInfo afresh each time, so the extras are mapped again on every call.
     */
    override fun getDeviceInfo(): SubApp202 =
        SubApp202(
            clientInfo = getClientInfo(),
            networkType = "dmax"
        )
}
