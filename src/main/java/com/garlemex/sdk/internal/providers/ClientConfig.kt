/*
 * Supplies the app descriptors for events from the app config and the Android context, in three
 * nested levels. App200 holds name, version and family; App201 wraps an App200 with the package
 * name and the mapped context sources; App202 wraps an App201 with a fixed dmax value. The family
 * is computed once at construction. The version is read from the package manager on first use and
 * then cached by AppVersionProvider.
 */
package com.garlemex.sdk.internal.providers

import android.content.Context
import com.garlemex.sdk.internal.feature.settings.AppConfig
import com.garlemex.sdk.internal.feature.settings.ContextSource
import com.garlemex.sdk.internal.functions.DefaultFunctionProvider
import com.garlemex.sdk.internal.functions.DeviceTypeMapper
import com.garlemex.sdk.internal.functions.FunctionProvider
import com.garlemex.sdk.internal.subschema.SubSchemaPlatform
import com.garlemex.sdk.internal.subschema.SubSchemaPlatform.App.AppFamily
import com.garlemex.sdk.internal.subschema.SubSchemaPlatform.App.App200
import com.garlemex.sdk.internal.subschema.SubSchemaPlatform.App.App201
import com.garlemex.sdk.internal.subschema.SubSchemaPlatform.App.App202
import com.garlemex.sdk.internal.events.version.AppVersionProvider

class ClientConfig(context: Context, config: AppConfig) : ContentProviders {

    private val appId = config.appId

    private val versionProvider = AppVersionProvider(context)

    /**
     * This is mapped once at construction and reused by every descriptor built afterwards.
     */
    private val deviceType: AppFamily =
        DeviceTypeMapper.toDeviceType(
            config.platformId
        )

    private val token: String? = config.packageName

    private val extras: List<ContextSource>? = config.contextSources

    private val functionProvider: FunctionProvider = DefaultFunctionProvider()

    /**
     * A null appId becomes an empty name.
     */
    override fun app200(): App200 = App200(
        name = appId.orEmpty(),
        version = versionProvider(),
        family = deviceType
    )

    override fun app201(): App201 {
        // Builds the same App200 as app200. A change to one must be mirrored in the
        // other.
        val application = App200(
            name = appId.orEmpty(),
            version = versionProvider(),
            family = deviceType
        )
        val token = token
        return App201(
            inheritedApp = application,
            applicationId = token,
            sdks = extras?.let {
                // An empty list and a null list both yield null sdks, so receivers never get an
                // empty list.
                if (it.isEmpty()) {
                    null
                } else {
                    // create() is called once per app201 call, and the function it returns is
                    // applied to each context source in list order.
                    it.map(functionProvider.create() as (ContextSource) -> SubSchemaPlatform.App.Sdk.Sdk201)
                }
            }
        )
    }

    /**
     * Calls app201 afresh each time, so the extras are mapped again on every call.
     */
    override fun app202(): App202 =
        App202(
            inheritedApp = app201(),
            dmax = "dmax"
        )
}
